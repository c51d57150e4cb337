/*
 * Builds a typed holder for the phone-verification registration layout, either by inflating
 * R.layout.view_register_phone_verify or by binding a root that is already inflated. Each inflate
 * overload ends in bind, which looks up thirty child views by id, one after another, and only then
 * calls the private constructor with the root and those views. The first lookup that finds nothing
 * ends binding with a NullPointerException carrying that id's resource name, so no partly filled
 * holder is ever returned. The root must be a ConstraintLayout, which getRoot returns with its
 * exact type.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Holds the root ConstraintLayout and the thirty child views that bind found. The constructor is
 * private and its only caller is bind, so every instance has passed all lookups.
 */
public final class ViewRegisterPhoneVerifyBinding implements ViewBinding {
  /**
   * The root of the layout, available to callers only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is final, is filled once by the constructor, and is non-null in
   * any instance that bind returns.
   */
  @NonNull
  public final TextView backLogin;

  @NonNull
  public final LinearLayout bindCodeLayout;

  @NonNull
  public final TextView bindCodeTitle;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup; only a
   * missing id fails.
   */
  @NonNull
  public final View bindDivider;

  @NonNull
  public final LinearLayout bindEmailEditLayout;

  @NonNull
  public final LinearLayout bindLayout;

  @NonNull
  public final TextView bindStrWord;

  @NonNull
  public final TextView bindStrWordErr;

  /**
   * Declared as EditText, so subclasses placed under this id in the layout also bind without
   * error.
   */
  @NonNull
  public final EditText confirmPhoneEdit;

  @NonNull
  public final TextView confirmPhoneNumber;

  @NonNull
  public final LinearLayout contactLayout;

  /**
   * Like bindDivider, accepts any View class; the field name is used exactly as the id spells it.
   */
  @NonNull
  public final View didiverView;

  @NonNull
  public final TextView getVerifyCode;

  @NonNull
  public final LinearLayout goBackLayout;

  @NonNull
  public final TextView registerBindErrorText;

  @NonNull
  public final EditText registerBindInput;

  @NonNull
  public final RelativeLayout registerBindLayout;

  @NonNull
  public final TextView registerBindMailErrorText;

  @NonNull
  public final TextView registerBindTitle;

  @NonNull
  public final TextView registerNextButton;

  @NonNull
  public final LinearLayout registerPhoneLayout;

  @NonNull
  public final LinearLayout serviceConnectLayout;

  @NonNull
  public final ImageView telphoneicon;

  @NonNull
  public final ImageView timeicon;

  @NonNull
  public final TextView tvIsMember;

  @NonNull
  public final TextView tvQuestionHint;

  @NonNull
  public final TextView tvServiceTel;

  @NonNull
  public final TextView tvServiceTelNumber;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvServiceTimeWeekend;

  /**
   * Copies each argument into the field of the same name in the order bind passes them. Adding or
   * removing a view means editing the fields, this parameter list and the call in bind together,
   * or values land in the wrong fields.
   */
  private ViewRegisterPhoneVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backLogin, @NonNull LinearLayout bindCodeLayout,
      @NonNull TextView bindCodeTitle, @NonNull View bindDivider,
      @NonNull LinearLayout bindEmailEditLayout, @NonNull LinearLayout bindLayout,
      @NonNull TextView bindStrWord, @NonNull TextView bindStrWordErr,
      @NonNull EditText confirmPhoneEdit, @NonNull TextView confirmPhoneNumber,
      @NonNull LinearLayout contactLayout, @NonNull View didiverView,
      @NonNull TextView getVerifyCode, @NonNull LinearLayout goBackLayout,
      @NonNull TextView registerBindErrorText, @NonNull EditText registerBindInput,
      @NonNull RelativeLayout registerBindLayout, @NonNull TextView registerBindMailErrorText,
      @NonNull TextView registerBindTitle, @NonNull TextView registerNextButton,
      @NonNull LinearLayout registerPhoneLayout, @NonNull LinearLayout serviceConnectLayout,
      @NonNull ImageView telphoneicon, @NonNull ImageView timeicon, @NonNull TextView tvIsMember,
      @NonNull TextView tvQuestionHint, @NonNull TextView tvServiceTel,
      @NonNull TextView tvServiceTelNumber, @NonNull TextView tvServiceTime,
      @NonNull TextView tvServiceTimeWeekend) {
    this.rootView = rootView;
    this.backLogin = backLogin;
    this.bindCodeLayout = bindCodeLayout;
    this.bindCodeTitle = bindCodeTitle;
    this.bindDivider = bindDivider;
    this.bindEmailEditLayout = bindEmailEditLayout;
    this.bindLayout = bindLayout;
    this.bindStrWord = bindStrWord;
    this.bindStrWordErr = bindStrWordErr;
    this.confirmPhoneEdit = confirmPhoneEdit;
    this.confirmPhoneNumber = confirmPhoneNumber;
    this.contactLayout = contactLayout;
    this.didiverView = didiverView;
    this.getVerifyCode = getVerifyCode;
    this.goBackLayout = goBackLayout;
    this.registerBindErrorText = registerBindErrorText;
    this.registerBindInput = registerBindInput;
    this.registerBindLayout = registerBindLayout;
    this.registerBindMailErrorText = registerBindMailErrorText;
    this.registerBindTitle = registerBindTitle;
    this.registerNextButton = registerNextButton;
    this.registerPhoneLayout = registerPhoneLayout;
    this.serviceConnectLayout = serviceConnectLayout;
    this.telphoneicon = telphoneicon;
    this.timeicon = timeicon;
    this.tvIsMember = tvIsMember;
    this.tvQuestionHint = tvQuestionHint;
    this.tvServiceTel = tvServiceTel;
    this.tvServiceTelNumber = tvServiceTelNumber;
    this.tvServiceTime = tvServiceTime;
    this.tvServiceTimeWeekend = tvServiceTimeWeekend;
  }

  /**
   * Returns the root as a ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build layout
   * params from, and the view is left unattached.
   */
  @NonNull
  public static ViewRegisterPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach the view itself; attaching happens below, only when
   * attachToParent is true. A null parent with attachToParent true fails at addView before any
   * binding takes place.
   */
  @NonNull
  public static ViewRegisterPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, still supplies the layout params type for the root, even though
    // attach is false.
    View root = inflater.inflate(R.layout.view_register_phone_verify, parent, false);
    if (attachToParent) {
      // The view joins the parent as its last child before bind runs, so it stays attached even if
      // bind later throws.
      parent.addView(root);
    }
    // Binding happens after attaching, on the same root that was just inflated.
    return bind(root);
  }

  /**
   * Accepts a root only if it is a ConstraintLayout; any other type passes every lookup and then
   * fails the cast with ClassCastException. The lookups search only below the root, so the root's
   * own id is never matched. Each assignment narrows the generic result, so a view of the wrong
   * class under an id throws ClassCastException at that line.
   */
  @NonNull
  public static ViewRegisterPhoneVerifyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, with id naming the view that was not found.
    int id;
    // Runs the lookups top to bottom and stops at the first miss. For example, if both bind_layout
    // and tvServiceTime are absent, only bind_layout is reported, because it comes earlier.
    missingId: {
      id = R.id.back_login;
      TextView backLogin = ViewBindings.findChildViewById(rootView, id);
      if (backLogin == null) {
        break missingId;
      }

      id = R.id.bind_code_layout;
      LinearLayout bindCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindCodeLayout == null) {
        break missingId;
      }

      id = R.id.bind_code_title;
      TextView bindCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindCodeTitle == null) {
        break missingId;
      }

      id = R.id.bind_divider;
      // Because this lookup asks only for View, no class mismatch can fail it; it breaks out only
      // when the id is absent.
      View bindDivider = ViewBindings.findChildViewById(rootView, id);
      if (bindDivider == null) {
        break missingId;
      }

      id = R.id.bind_email_edit_layout;
      LinearLayout bindEmailEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailEditLayout == null) {
        break missingId;
      }

      id = R.id.bind_layout;
      LinearLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      // This id mixes snake and camel case, so the R.id name differs in form from the field name
      // bindStrWord.
      id = R.id.bind_strWord;
      TextView bindStrWord = ViewBindings.findChildViewById(rootView, id);
      if (bindStrWord == null) {
        break missingId;
      }

      id = R.id.bind_strWord_err;
      TextView bindStrWordErr = ViewBindings.findChildViewById(rootView, id);
      if (bindStrWordErr == null) {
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

      id = R.id.contact_layout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      // The id and the field share this spelling, and both are used as they stand.
      id = R.id.didiverView;
      View didiverView = ViewBindings.findChildViewById(rootView, id);
      if (didiverView == null) {
        break missingId;
      }

      id = R.id.get_verify_code;
      TextView getVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCode == null) {
        break missingId;
      }

      id = R.id.go_back_layout;
      LinearLayout goBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (goBackLayout == null) {
        break missingId;
      }

      id = R.id.register_bind_error_text;
      TextView registerBindErrorText = ViewBindings.findChildViewById(rootView, id);
      if (registerBindErrorText == null) {
        break missingId;
      }

      id = R.id.register_bind_input;
      EditText registerBindInput = ViewBindings.findChildViewById(rootView, id);
      if (registerBindInput == null) {
        break missingId;
      }

      id = R.id.register_bind_layout;
      RelativeLayout registerBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerBindLayout == null) {
        break missingId;
      }

      id = R.id.register_bind_mail_error_text;
      TextView registerBindMailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (registerBindMailErrorText == null) {
        break missingId;
      }

      id = R.id.register_bind_title;
      TextView registerBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerBindTitle == null) {
        break missingId;
      }

      id = R.id.register_next_button;
      TextView registerNextButton = ViewBindings.findChildViewById(rootView, id);
      if (registerNextButton == null) {
        break missingId;
      }

      id = R.id.register_phone_layout;
      LinearLayout registerPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneLayout == null) {
        break missingId;
      }

      // From here down the ids are camel case, unlike the snake_case ids earlier in this block.
      id = R.id.serviceConnectLayout;
      LinearLayout serviceConnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceConnectLayout == null) {
        break missingId;
      }

      id = R.id.telphoneicon;
      ImageView telphoneicon = ViewBindings.findChildViewById(rootView, id);
      if (telphoneicon == null) {
        break missingId;
      }

      id = R.id.timeicon;
      ImageView timeicon = ViewBindings.findChildViewById(rootView, id);
      if (timeicon == null) {
        break missingId;
      }

      id = R.id.tvIsMember;
      TextView tvIsMember = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMember == null) {
        break missingId;
      }

      id = R.id.tvQuestionHint;
      TextView tvQuestionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHint == null) {
        break missingId;
      }

      id = R.id.tvServiceTel;
      TextView tvServiceTel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTel == null) {
        break missingId;
      }

      id = R.id.tvServiceTelNumber;
      TextView tvServiceTelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTelNumber == null) {
        break missingId;
      }

      id = R.id.tvServiceTime;
      TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tvServiceTimeWeekend;
      TextView tvServiceTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTimeWeekend == null) {
        break missingId;
      }

      // Reached only after all thirty lookups found a view. The cast to ConstraintLayout is the
      // first and only check on the root's own type.
      return new ViewRegisterPhoneVerifyBinding((ConstraintLayout) rootView, backLogin,
          bindCodeLayout, bindCodeTitle, bindDivider, bindEmailEditLayout, bindLayout, bindStrWord,
          bindStrWordErr, confirmPhoneEdit, confirmPhoneNumber, contactLayout, didiverView,
          getVerifyCode, goBackLayout, registerBindErrorText, registerBindInput, registerBindLayout,
          registerBindMailErrorText, registerBindTitle, registerNextButton, registerPhoneLayout,
          serviceConnectLayout, telphoneicon, timeicon, tvIsMember, tvQuestionHint, tvServiceTel,
          tvServiceTelNumber, tvServiceTime, tvServiceTimeWeekend);
    }
    // The block is left only through a break, so id holds the lookup that failed. getResourceName
    // turns it into the package:type/entry form, so a missing back_login gives a name ending in
    // id/back_login.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, and the message ends with the full resource
    // name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
