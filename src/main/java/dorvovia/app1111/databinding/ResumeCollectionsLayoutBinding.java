/*
 * Gives typed access to the views of resume_collections_layout so callers can reach them without
 * their own id lookups. Both inflate overloads create the view tree and pass its root to bind.
 * bind searches under that root for each required id in turn and stops at the first one it cannot
 * find, throwing an error that names it. The root view fills two fields, rootView and baseLayout.
 * The bottom_remind_layout child is wrapped in its own BottomRemindLayoutBinding, so one object
 * covers both layouts.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import dorvovia.app1111.R;

public final class ResumeCollectionsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as baseLayout, because bind casts the one root view
   * for both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseLayout;

  /**
   * Binding for the included bottom remind layout; that layout's views are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final BottomRemindLayoutBinding bottomRemindLayout;

  @NonNull
  public final View collectionsLine2;

  @NonNull
  public final NestedScrollView dataLayout;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout layoutResumeHeight;

  @NonNull
  public final RecyclerView listCollections;

  @NonNull
  public final AppCompatImageView newfileIcon;

  @NonNull
  public final TextView newfileText;

  @NonNull
  public final AppBarLayout resumeActionBar;

  @NonNull
  public final RelativeLayout resumeNewfile;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView titleBack;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling it.
   */
  private ResumeCollectionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseLayout, @NonNull BottomRemindLayoutBinding bottomRemindLayout,
      @NonNull View collectionsLine2, @NonNull NestedScrollView dataLayout, @NonNull TextView edit,
      @NonNull LinearLayout layoutResumeHeight, @NonNull RecyclerView listCollections,
      @NonNull AppCompatImageView newfileIcon, @NonNull TextView newfileText,
      @NonNull AppBarLayout resumeActionBar, @NonNull RelativeLayout resumeNewfile,
      @NonNull RelativeLayout resumeTitleBar, @NonNull TextView title,
      @NonNull AppCompatImageView titleBack) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.bottomRemindLayout = bottomRemindLayout;
    this.collectionsLine2 = collectionsLine2;
    this.dataLayout = dataLayout;
    this.edit = edit;
    this.layoutResumeHeight = layoutResumeHeight;
    this.listCollections = listCollections;
    this.newfileIcon = newfileIcon;
    this.newfileText = newfileText;
    this.resumeActionBar = resumeActionBar;
    this.resumeNewfile = resumeNewfile;
    this.resumeTitleBar = resumeTitleBar;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ResumeCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params, because false is always passed to the
   * inflater; the root is then added by hand when attachToParent is set, so a true flag with a
   * null parent fails at addView.
   */
  @NonNull
  public static ResumeCollectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_collections_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and builds the binding only when
   * all of them are found. A miss breaks out of the labeled block while id still holds that
   * lookup. For example, if only title is absent, the message carries the resource name of title.
   * rootView must be a ConstraintLayout, or the first cast fails.
   */
  @NonNull
  public static ResumeCollectionsLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is used as baseLayout without any search, so no missing-id check applies to it; a
      // root of another type throws ClassCastException before any lookup runs.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;
      id = R.id.bottom_remind_layout;
      View bottomRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRemindLayout == null) {
        break missingId;
      }
      // Binding the included layout here checks its required views now; a view missing inside it
      // throws from the nested bind, not from this method's error path.
      BottomRemindLayoutBinding bindingBottomRemindLayout = BottomRemindLayoutBinding.bind(bottomRemindLayout);

      id = R.id.collections_line2;
      View collectionsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (collectionsLine2 == null) {
        break missingId;
      }

      id = R.id.data_layout;
      NestedScrollView dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.layout_resume_height;
      LinearLayout layoutResumeHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeHeight == null) {
        break missingId;
      }

      id = R.id.list_collections;
      RecyclerView listCollections = ViewBindings.findChildViewById(rootView, id);
      if (listCollections == null) {
        break missingId;
      }

      id = R.id.newfile_icon;
      AppCompatImageView newfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (newfileIcon == null) {
        break missingId;
      }

      id = R.id.newfile_text;
      TextView newfileText = ViewBindings.findChildViewById(rootView, id);
      if (newfileText == null) {
        break missingId;
      }

      id = R.id.resume_action_bar;
      AppBarLayout resumeActionBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeActionBar == null) {
        break missingId;
      }

      id = R.id.resume_newfile;
      RelativeLayout resumeNewfile = ViewBindings.findChildViewById(rootView, id);
      if (resumeNewfile == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      return new ResumeCollectionsLayoutBinding((ConstraintLayout) rootView, baseLayout,
          bindingBottomRemindLayout, collectionsLine2, dataLayout, edit, layoutResumeHeight,
          listCollections, newfileIcon, newfileText, resumeActionBar, resumeNewfile, resumeTitleBar,
          title, titleBack);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
