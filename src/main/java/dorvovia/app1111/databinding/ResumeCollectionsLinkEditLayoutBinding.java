/*
 * Gives typed access to the views of resume_collections_link_edit_layout, which includes two
 * nested layouts bound as their own objects. The inflate overloads create the tree and hand its
 * root to bind. bind checks each required id and wraps the bottom_layout and bottom_remind_layout
 * children in ViewResumeEditBottomLayoutBinding and BottomRemindLayoutBinding. It throws naming
 * the first missing view. The root also serves as collectLayout, so that field and getRoot return
 * the same object.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

public final class ResumeCollectionsLinkEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the bottom_layout child; it is bound first, so a view missing inside it is
   * reported before any view of this layout is checked.
   */
  @NonNull
  public final ViewResumeEditBottomLayoutBinding bottomLayout;

  /**
   * Nested binding for the bottom_remind_layout child, built right after bottomLayout; its views
   * are reached through it.
   */
  @NonNull
  public final BottomRemindLayoutBinding bottomRemindLayout;

  @NonNull
  public final ConstraintLayout collectLayout;

  @NonNull
  public final RelativeLayout dataLayout;

  /**
   * linkAddress and linkName are typed as CustomResumeEditText, so callers get that class's
   * methods without a cast.
   */
  @NonNull
  public final CustomResumeEditText linkAddress;

  @NonNull
  public final CustomResumeEditText linkName;

  /**
   * linkNameContextCount and linkNameTotalCount are plain TextViews; this class only holds them
   * and sets no text.
   */
  @NonNull
  public final TextView linkNameContextCount;

  @NonNull
  public final TextView linkNameTotalCount;

  @NonNull
  public final ImageView requiredIcon;

  @NonNull
  public final TextView requiredTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final RelativeLayout titlebarLink;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * collectLayout.
   */
  private ResumeCollectionsLinkEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewResumeEditBottomLayoutBinding bottomLayout,
      @NonNull BottomRemindLayoutBinding bottomRemindLayout,
      @NonNull ConstraintLayout collectLayout, @NonNull RelativeLayout dataLayout,
      @NonNull CustomResumeEditText linkAddress, @NonNull CustomResumeEditText linkName,
      @NonNull TextView linkNameContextCount, @NonNull TextView linkNameTotalCount,
      @NonNull ImageView requiredIcon, @NonNull TextView requiredTitle, @NonNull TextView title,
      @NonNull AppCompatImageView titleBack, @NonNull RelativeLayout titlebarLink) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomRemindLayout = bottomRemindLayout;
    this.collectLayout = collectLayout;
    this.dataLayout = dataLayout;
    this.linkAddress = linkAddress;
    this.linkName = linkName;
    this.linkNameContextCount = linkNameContextCount;
    this.linkNameTotalCount = linkNameTotalCount;
    this.requiredIcon = requiredIcon;
    this.requiredTitle = requiredTitle;
    this.title = title;
    this.titleBack = titleBack;
    this.titlebarLink = titlebarLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the caller must attach the returned root itself.
   */
  @NonNull
  public static ResumeCollectionsLinkEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and the root is added by hand only when
   * attachToParent is true; in that case parent must not be null.
   */
  @NonNull
  public static ResumeCollectionsLinkEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_collections_link_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids under rootView in a fixed order and builds the binding only when every
   * view is found. A miss breaks out of the labeled block with id still set to the failed lookup.
   * For example, if both link_name and title are absent, only link_name is named, since it is
   * checked first.
   */
  @NonNull
  public static ResumeCollectionsLinkEditLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      ViewResumeEditBottomLayoutBinding bindingBottomLayout = ViewResumeEditBottomLayoutBinding.bind(bottomLayout);

      id = R.id.bottom_remind_layout;
      View bottomRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRemindLayout == null) {
        break missingId;
      }
      BottomRemindLayoutBinding bindingBottomRemindLayout = BottomRemindLayoutBinding.bind(bottomRemindLayout);

      // The root becomes collectLayout by cast alone, after both nested layouts are bound; a root
      // that is not a ConstraintLayout throws ClassCastException here rather than a missing-view
      // error.
      ConstraintLayout collectLayout = (ConstraintLayout) rootView;

      id = R.id.data_layout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.link_address;
      CustomResumeEditText linkAddress = ViewBindings.findChildViewById(rootView, id);
      if (linkAddress == null) {
        break missingId;
      }

      id = R.id.link_name;
      CustomResumeEditText linkName = ViewBindings.findChildViewById(rootView, id);
      if (linkName == null) {
        break missingId;
      }

      id = R.id.link_name_context_count;
      TextView linkNameContextCount = ViewBindings.findChildViewById(rootView, id);
      if (linkNameContextCount == null) {
        break missingId;
      }

      id = R.id.link_name_total_count;
      TextView linkNameTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (linkNameTotalCount == null) {
        break missingId;
      }

      id = R.id.required_icon;
      ImageView requiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (requiredIcon == null) {
        break missingId;
      }

      id = R.id.required_title;
      TextView requiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (requiredTitle == null) {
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

      id = R.id.titlebar_link;
      RelativeLayout titlebarLink = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLink == null) {
        break missingId;
      }

      return new ResumeCollectionsLinkEditLayoutBinding((ConstraintLayout) rootView,
          bindingBottomLayout, bindingBottomRemindLayout, collectLayout, dataLayout, linkAddress,
          linkName, linkNameContextCount, linkNameTotalCount, requiredIcon, requiredTitle, title,
          titleBack, titlebarLink);
    }
    // Only a break reaches this point, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
