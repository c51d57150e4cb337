/*
 * Holds typed references to the views of the bottom_remind_layout layout, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and then pass its root to
 * bind, and bind is the only place an instance is created. bind resolves ten child ids in a fixed
 * order. It builds the object only when every lookup succeeds and otherwise throws, naming the
 * first id it could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for bottom_remind_layout, whose root is a LinearLayout.
 */
public final class BottomRemindLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionsNotice;

  @NonNull
  public final TextView littleReminder;

  @NonNull
  public final ImageView noticeArrow;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final LinearLayout resumeCollectionNoticeView;

  @NonNull
  public final TextView resumeTvhint1;

  @NonNull
  public final TextView resumeTvhint2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * Private, so bind is the only way to create an instance. Every argument has already been
   * checked non-null there, and the fields are final, so the references stay fixed for the life of
   * the binding.
   */
  private BottomRemindLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionsNotice, @NonNull TextView littleReminder,
      @NonNull ImageView noticeArrow, @NonNull TextView noticeView,
      @NonNull LinearLayout resumeCollectionNoticeView, @NonNull TextView resumeTvhint1,
      @NonNull TextView resumeTvhint2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5) {
    this.rootView = rootView;
    this.collectionsNotice = collectionsNotice;
    this.littleReminder = littleReminder;
    this.noticeArrow = noticeArrow;
    this.noticeView = noticeView;
    this.resumeCollectionNoticeView = resumeCollectionNoticeView;
    this.resumeTvhint1 = resumeTvhint1;
    this.resumeTvhint2 = resumeTvhint2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so a caller that passes false gets a detached view.
    View root = inflater.inflate(R.layout.bottom_remind_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRemindLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the search, so when a lookup returns null the break
    // leaves id holding exactly that id for the message below. Checks stop at the first miss: if
    // little_reminder and text5 are both absent, only little_reminder is reported.
    missingId: {
      id = R.id.collections_notice;
      LinearLayout collectionsNotice = ViewBindings.findChildViewById(rootView, id);
      if (collectionsNotice == null) {
        break missingId;
      }

      id = R.id.little_reminder;
      TextView littleReminder = ViewBindings.findChildViewById(rootView, id);
      if (littleReminder == null) {
        break missingId;
      }

      id = R.id.notice_arrow;
      ImageView noticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (noticeArrow == null) {
        break missingId;
      }

      id = R.id.notice_view;
      TextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.resume_collectionNotice_view;
      LinearLayout resumeCollectionNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (resumeCollectionNoticeView == null) {
        break missingId;
      }

      id = R.id.resume_tvhint1;
      TextView resumeTvhint1 = ViewBindings.findChildViewById(rootView, id);
      if (resumeTvhint1 == null) {
        break missingId;
      }

      id = R.id.resume_tvhint2;
      TextView resumeTvhint2 = ViewBindings.findChildViewById(rootView, id);
      if (resumeTvhint2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. It runs only after all ten
      // children are found, so a missing child is reported before a wrong root type could raise
      // ClassCastException.
      return new BottomRemindLayoutBinding((LinearLayout) rootView, collectionsNotice,
          littleReminder, noticeArrow, noticeView, resumeCollectionNoticeView, resumeTvhint1,
          resumeTvhint2, text3, text4, text5);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in a form such as id/text3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
