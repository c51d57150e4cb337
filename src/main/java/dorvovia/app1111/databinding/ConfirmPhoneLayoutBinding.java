/*
 * Gives typed access to the confirm_phone_layout views, whose root is a ConstraintLayout. Both
 * inflate overloads hand the new root to bind, which looks up nine children by id in a fixed order
 * and throws at the first one absent, naming it. The root itself fills layout_2 as well as
 * rootView, so that field and getRoot return the same object. Instances come only from bind, so
 * all ten fields are non-null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ConfirmPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindDataTitle;

  @NonNull
  public final LinearLayout bindEmailEditLayout;

  @NonNull
  public final TextView bindStrWord;

  @NonNull
  public final Button checkConfirmPhone;

  @NonNull
  public final LinearLayout confirmEmailLayout;

  @NonNull
  public final EditText confirmPhoneEdit;

  @NonNull
  public final TextView confirmPhoneNumber;

  /**
   * Refers to the same view as rootView; bind fills both from its argument.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final Button resendPhoneCode;

  @NonNull
  public final TextView verificationCodeTitle;

  private ConfirmPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindDataTitle, @NonNull LinearLayout bindEmailEditLayout,
      @NonNull TextView bindStrWord, @NonNull Button checkConfirmPhone,
      @NonNull LinearLayout confirmEmailLayout, @NonNull EditText confirmPhoneEdit,
      @NonNull TextView confirmPhoneNumber, @NonNull ConstraintLayout layout_2,
      @NonNull Button resendPhoneCode, @NonNull TextView verificationCodeTitle) {
    this.rootView = rootView;
    this.bindDataTitle = bindDataTitle;
    this.bindEmailEditLayout = bindEmailEditLayout;
    this.bindStrWord = bindStrWord;
    this.checkConfirmPhone = checkConfirmPhone;
    this.confirmEmailLayout = confirmEmailLayout;
    this.confirmPhoneEdit = confirmPhoneEdit;
    this.confirmPhoneNumber = confirmPhoneNumber;
    this.layout_2 = layout_2;
    this.resendPhoneCode = resendPhoneCode;
    this.verificationCodeTitle = verificationCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only shapes layout params, and
    // addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.confirm_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPhoneLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required child is checked in turn; a null result breaks out with id still holding the
    // lookup that failed, and later views are not searched.
    missingId: {
      id = R.id.bind_data_Title;
      TextView bindDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindDataTitle == null) {
        break missingId;
      }

      id = R.id.bind_email_edit_layout;
      LinearLayout bindEmailEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailEditLayout == null) {
        break missingId;
      }

      id = R.id.bind_strWord;
      TextView bindStrWord = ViewBindings.findChildViewById(rootView, id);
      if (bindStrWord == null) {
        break missingId;
      }

      id = R.id.check_confirm_phone;
      Button checkConfirmPhone = ViewBindings.findChildViewById(rootView, id);
      if (checkConfirmPhone == null) {
        break missingId;
      }

      id = R.id.confirm_email_layout;
      LinearLayout confirmEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailLayout == null) {
        break missingId;
      }

      id = R.id.confirm_phone_edit;
      EditText confirmPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneEdit == null) {
        break missingId;
      }

      id = R.id.confirm_phone_number;
      TextView confirmPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneNumber == null) {
        break missingId;
      }

      // Taken by cast, not lookup: findChildViewById searches only the children of rootView, so it
      // could not return the root. id is not touched here, so it is never what a later failure
      // reports.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      id = R.id.resend_phone_code;
      Button resendPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (resendPhoneCode == null) {
        break missingId;
      }

      id = R.id.verification_code_title;
      TextView verificationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layout_2; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ConfirmPhoneLayoutBinding((ConstraintLayout) rootView, bindDataTitle,
          bindEmailEditLayout, bindStrWord, checkConfirmPhone, confirmEmailLayout,
          confirmPhoneEdit, confirmPhoneNumber, layout_2, resendPhoneCode, verificationCodeTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, a missing
    // resend_phone_code yields a message ending in id/resend_phone_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
