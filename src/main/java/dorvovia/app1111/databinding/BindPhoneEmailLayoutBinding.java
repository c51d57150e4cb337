/*
 * View binding for bind_phone_email_layout. bind finds each required child by id under a given
 * root and passes them all to the private constructor, so a binding always has every field set.
 * Both inflate methods inflate the layout and then call bind. If the layout lacks any of these
 * ids, bind throws instead of building a partial binding. getRoot returns the root, which bind
 * casts to ConstraintLayout.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for bind_phone_email_layout, whose root is a ConstraintLayout.
 */
public final class BindPhoneEmailLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the root by the id whose snake-case form matches
   * its name; none is ever null.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText bindEmailEdit;

  @NonNull
  public final EditText bindPhoneEdit;

  @NonNull
  public final LinearLayout btnBindEmail;

  @NonNull
  public final LinearLayout btnBindPhone;

  @NonNull
  public final TextView contactUsMessage;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ImageView imageBindEmail;

  @NonNull
  public final ImageView imageBindPhone;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView phoneNunberTitle;

  /**
   * Found under the root like the others, so it is a descendant of the root and not the root
   * itself.
   */
  @NonNull
  public final NestedScrollView rootScrollview;

  @NonNull
  public final TextView telServiceHolidayAndWeekend;

  @NonNull
  public final TextView telServiceHours;

  @NonNull
  public final TextView telServiceMondayToFriday;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final TextView tvBindPhone;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private BindPhoneEmailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull EditText bindEmailEdit, @NonNull EditText bindPhoneEdit,
      @NonNull LinearLayout btnBindEmail, @NonNull LinearLayout btnBindPhone,
      @NonNull TextView contactUsMessage, @NonNull TextView emailTitle,
      @NonNull ImageView imageBindEmail, @NonNull ImageView imageBindPhone,
      @NonNull TextView pageTitle, @NonNull TextView phoneNunberTitle,
      @NonNull NestedScrollView rootScrollview, @NonNull TextView telServiceHolidayAndWeekend,
      @NonNull TextView telServiceHours, @NonNull TextView telServiceMondayToFriday,
      @NonNull TextView tvBindEmail, @NonNull TextView tvBindPhone) {
    // The parameter order must match the call in bind.
    this.rootView = rootView;
    this.back = back;
    this.bindEmailEdit = bindEmailEdit;
    this.bindPhoneEdit = bindPhoneEdit;
    this.btnBindEmail = btnBindEmail;
    this.btnBindPhone = btnBindPhone;
    this.contactUsMessage = contactUsMessage;
    this.emailTitle = emailTitle;
    this.imageBindEmail = imageBindEmail;
    this.imageBindPhone = imageBindPhone;
    this.pageTitle = pageTitle;
    this.phoneNunberTitle = phoneNunberTitle;
    this.rootScrollview = rootScrollview;
    this.telServiceHolidayAndWeekend = telServiceHolidayAndWeekend;
    this.telServiceHours = telServiceHours;
    this.telServiceMondayToFriday = telServiceMondayToFriday;
    this.tvBindEmail = tvBindEmail;
    this.tvBindPhone = tvBindPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static BindPhoneEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, which
    // bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.bind_phone_email_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneEmailLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block at the first missing view, and the later ids
    // are not checked.
    missingId: {
      // Lookups run in field order, so the error always names the first absent id in this
      // sequence.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bind_email_edit;
      EditText bindEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailEdit == null) {
        break missingId;
      }

      id = R.id.bind_phone_edit;
      EditText bindPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneEdit == null) {
        break missingId;
      }

      id = R.id.btn_bind_email;
      LinearLayout btnBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnBindEmail == null) {
        break missingId;
      }

      id = R.id.btn_bind_phone;
      LinearLayout btnBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnBindPhone == null) {
        break missingId;
      }

      id = R.id.contact_us_message;
      TextView contactUsMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactUsMessage == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.image_bind_email;
      ImageView imageBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageBindEmail == null) {
        break missingId;
      }

      id = R.id.image_bind_phone;
      ImageView imageBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageBindPhone == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.phone_nunber_title;
      TextView phoneNunberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNunberTitle == null) {
        break missingId;
      }

      id = R.id.root_scrollview;
      NestedScrollView rootScrollview = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollview == null) {
        break missingId;
      }

      id = R.id.tel_service_holiday_and_weekend;
      TextView telServiceHolidayAndWeekend = ViewBindings.findChildViewById(rootView, id);
      if (telServiceHolidayAndWeekend == null) {
        break missingId;
      }

      id = R.id.tel_service_hours;
      TextView telServiceHours = ViewBindings.findChildViewById(rootView, id);
      if (telServiceHours == null) {
        break missingId;
      }

      id = R.id.tel_service_monday_to_friday;
      TextView telServiceMondayToFriday = ViewBindings.findChildViewById(rootView, id);
      if (telServiceMondayToFriday == null) {
        break missingId;
      }

      id = R.id.tv_bind_email;
      TextView tvBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBindEmail == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new BindPhoneEmailLayoutBinding((ConstraintLayout) rootView, back, bindEmailEdit,
          bindPhoneEdit, btnBindEmail, btnBindPhone, contactUsMessage, emailTitle, imageBindEmail,
          imageBindPhone, pageTitle, phoneNunberTitle, rootScrollview,
          telServiceHolidayAndWeekend, telServiceHours, telServiceMondayToFriday, tvBindEmail,
          tvBindPhone);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned; the exception's message carries the missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
