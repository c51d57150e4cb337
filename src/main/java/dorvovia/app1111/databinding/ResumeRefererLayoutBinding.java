/*
 * Gives typed, non-null access to the views of the resume_referer_layout layout. inflate builds
 * the view tree and hands its root to bind. bind looks up each required child by id, wraps the
 * bottom_layout child in its own nested binding, and passes everything to the private constructor.
 * If a required child is absent, bind throws a NullPointerException that names the first missing
 * id; it never returns a partly filled binding. Every field is final and set once, so one binding
 * describes one view tree for its whole life.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

/**
 * Binding for resume_referer_layout, whose root is a ConstraintLayout.
 */
public final class ResumeRefererLayoutBinding implements ViewBinding {
  /**
   * It is the same object bind received, cast to ConstraintLayout, and callers can read it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * It is not a View but the binding of the included bottom_layout sub-layout, so the views inside
   * it are reached through that binding's own fields.
   */
  @NonNull
  public final ViewResumeEditBottomLayoutBinding bottomLayout;

  @NonNull
  public final TextView contactInfoTitle;

  @NonNull
  public final CustomResumeEditText layoutReferrerCellphone;

  @NonNull
  public final CustomResumeEditText layoutReferrerCompany;

  @NonNull
  public final CustomResumeEditText layoutReferrerEmail;

  @NonNull
  public final CustomResumeEditText layoutReferrerJobtitle;

  @NonNull
  public final CustomResumeEditText layoutReferrerName;

  @NonNull
  public final CustomResumeEditText layoutReferrerTelephone;

  @NonNull
  public final TextView requiredItemHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null. Six parameters share the type CustomResumeEditText, so the order here
   * must match the call in bind exactly; a swap still compiles but binds views to the wrong
   * fields.
   */
  private ResumeRefererLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewResumeEditBottomLayoutBinding bottomLayout, @NonNull TextView contactInfoTitle,
      @NonNull CustomResumeEditText layoutReferrerCellphone,
      @NonNull CustomResumeEditText layoutReferrerCompany,
      @NonNull CustomResumeEditText layoutReferrerEmail,
      @NonNull CustomResumeEditText layoutReferrerJobtitle,
      @NonNull CustomResumeEditText layoutReferrerName,
      @NonNull CustomResumeEditText layoutReferrerTelephone, @NonNull TextView requiredItemHeader,
      @NonNull TextView title, @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contactInfoTitle = contactInfoTitle;
    this.layoutReferrerCellphone = layoutReferrerCellphone;
    this.layoutReferrerCompany = layoutReferrerCompany;
    this.layoutReferrerEmail = layoutReferrerEmail;
    this.layoutReferrerJobtitle = layoutReferrerJobtitle;
    this.layoutReferrerName = layoutReferrerName;
    this.layoutReferrerTelephone = layoutReferrerTelephone;
    this.requiredItemHeader = requiredItemHeader;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeRefererLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeRefererLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // parent is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.resume_referer_layout, parent, false);
    // Attaching is done by hand here, and a true attachToParent requires a non-null parent because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ResumeRefererLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so when the block is left early it still
    // names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the return and lands on the throw
    // below, so only the first missing id in this order is reported.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches rootView's descendants but not rootView itself.
      View bottomLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutRoot == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method, before the
      // remaining ids are checked.
      ViewResumeEditBottomLayoutBinding bottomLayout = ViewResumeEditBottomLayoutBinding.bind(bottomLayoutRoot);

      id = R.id.contact_info_title;
      TextView contactInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoTitle == null) {
        break missingId;
      }

      id = R.id.layout_referrer_cellphone;
      // The result is cast to CustomResumeEditText on assignment, so a view of another class under
      // this id raises a ClassCastException here rather than the missing-view exception.
      CustomResumeEditText layoutReferrerCellphone = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerCellphone == null) {
        break missingId;
      }

      id = R.id.layout_referrer_company;
      CustomResumeEditText layoutReferrerCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerCompany == null) {
        break missingId;
      }

      id = R.id.layout_referrer_email;
      CustomResumeEditText layoutReferrerEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerEmail == null) {
        break missingId;
      }

      id = R.id.layout_referrer_jobtitle;
      CustomResumeEditText layoutReferrerJobtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerJobtitle == null) {
        break missingId;
      }

      id = R.id.layout_referrer_name;
      CustomResumeEditText layoutReferrerName = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerName == null) {
        break missingId;
      }

      id = R.id.layout_referrer_telephone;
      CustomResumeEditText layoutReferrerTelephone = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferrerTelephone == null) {
        break missingId;
      }

      id = R.id.required_item_header;
      TextView requiredItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (requiredItemHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // This cast runs only after all eleven lookups succeed, and it throws a ClassCastException
      // if the root is not a ConstraintLayout.
      return new ResumeRefererLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          contactInfoTitle, layoutReferrerCellphone, layoutReferrerCompany, layoutReferrerEmail,
          layoutReferrerJobtitle, layoutReferrerName, layoutReferrerTelephone, requiredItemHeader,
          title, titleBack);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/title_back,
    // so the message can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
