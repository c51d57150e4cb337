/*
 * Binds the login_fragment layout, a ConstraintLayout root with twenty-three required children.
 * They include two EditText inputs, several TextViews and ImageViews, two plain Views, a
 * LoginButton from com.facebook.login.widget, and an included resume-import result layout. inflate
 * creates the tree detached and passes it to bind, which resolves every child by ID and builds the
 * binding only when none is missing; otherwise it throws, naming the first absent ID. The included
 * layout is wrapped in its own LayoutSignupResumeImportResultBinding, so its views are reached
 * through layoutResumeImportResult. The binding hands out typed references and does not read,
 * write or listen to any of them.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.login.widget.LoginButton;
import dorvovia.app1111.R;

/**
 * Binding for login_fragment, whose root is a ConstraintLayout.
 */
public final class LoginFragmentBinding implements ViewBinding {
  /**
   * ConstraintLayout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  /**
   * The view under btnTrueFb must really be a LoginButton. findChildViewById casts generically, so
   * a different widget type under that ID fails with ClassCastException inside bind.
   */
  @NonNull
  public final LoginButton btnTrueFb;

  @NonNull
  public final ImageView descriptionImage;

  /**
   * Declared as a plain View, so any widget type may sit under id_line_view; no type-specific
   * calls are available through this field.
   */
  @NonNull
  public final View idLineView;

  @NonNull
  public final ImageView imgFacebookLogin;

  @NonNull
  public final ImageView imgGoogleLogin;

  @NonNull
  public final ImageView imgLineLogin;

  /**
   * A nested binding rather than a View: bind finds the included layout's root and passes it to
   * LayoutSignupResumeImportResultBinding.bind.
   */
  @NonNull
  public final LayoutSignupResumeImportResultBinding layoutResumeImportResult;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView loginForgetPsw;

  @NonNull
  public final TextView loginRegisterButton;

  @NonNull
  public final View passwordLineView;

  @NonNull
  public final TextView resumeImportButton;

  @NonNull
  public final ImageView showPassword;

  @NonNull
  public final TextView tvNotMemberYet;

  @NonNull
  public final TextView tvQuickLogin;

  @NonNull
  public final TextView txtMemberRule;

  /**
   * The two EditText fields are the only editable inputs among the bound views.
   */
  @NonNull
  public final EditText userIdEditText;

  @NonNull
  public final RelativeLayout userIdLayout;

  @NonNull
  public final TextView userIdTitle;

  @NonNull
  public final EditText userPasswordEditText;

  @NonNull
  public final RelativeLayout userPasswordLayout;

  @NonNull
  public final TextView userPasswordTitle;

  /**
   * Private, and takes twenty-three view arguments plus the root, filled positionally by bind.
   * Adding a view means updating the parameter list, the field list and the call in bind together.
   */
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backPressIcon,
      @NonNull LoginButton btnTrueFb, @NonNull ImageView descriptionImage, @NonNull View idLineView,
      @NonNull ImageView imgFacebookLogin, @NonNull ImageView imgGoogleLogin,
      @NonNull ImageView imgLineLogin,
      @NonNull LayoutSignupResumeImportResultBinding layoutResumeImportResult,
      @NonNull TextView loginButton, @NonNull TextView loginForgetPsw,
      @NonNull TextView loginRegisterButton, @NonNull View passwordLineView,
      @NonNull TextView resumeImportButton, @NonNull ImageView showPassword,
      @NonNull TextView tvNotMemberYet, @NonNull TextView tvQuickLogin,
      @NonNull TextView txtMemberRule, @NonNull EditText userIdEditText,
      @NonNull RelativeLayout userIdLayout, @NonNull TextView userIdTitle,
      @NonNull EditText userPasswordEditText, @NonNull RelativeLayout userPasswordLayout,
      @NonNull TextView userPasswordTitle) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.btnTrueFb = btnTrueFb;
    this.descriptionImage = descriptionImage;
    this.idLineView = idLineView;
    this.imgFacebookLogin = imgFacebookLogin;
    this.imgGoogleLogin = imgGoogleLogin;
    this.imgLineLogin = imgLineLogin;
    this.layoutResumeImportResult = layoutResumeImportResult;
    this.loginButton = loginButton;
    this.loginForgetPsw = loginForgetPsw;
    this.loginRegisterButton = loginRegisterButton;
    this.passwordLineView = passwordLineView;
    this.resumeImportButton = resumeImportButton;
    this.showPassword = showPassword;
    this.tvNotMemberYet = tvNotMemberYet;
    this.tvQuickLogin = tvQuickLogin;
    this.txtMemberRule = txtMemberRule;
    this.userIdEditText = userIdEditText;
    this.userIdLayout = userIdLayout;
    this.userIdTitle = userIdTitle;
    this.userPasswordEditText = userPasswordEditText;
    this.userPasswordLayout = userPasswordLayout;
    this.userPasswordTitle = userPasswordTitle;
  }

  /**
   * Gives back the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; the caller adds the root to a container later.
   */
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following line so that inflate returns the layout's root, not
    // parent; parent still informs the root's layout params.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // parent.addView runs only here, so a null parent is acceptable only while attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in the order written and stops at the first miss without checking later IDs.
   * After one missing view is added back, the next run may report another.
   */
  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path can read the ID last tried.
    int id;
    // break missingId exits this block, skipping the return and reaching the throw below it.
    missingId: {
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.btnTrueFb;
      LoginButton btnTrueFb = ViewBindings.findChildViewById(rootView, id);
      if (btnTrueFb == null) {
        break missingId;
      }

      id = R.id.description_image;
      ImageView descriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImage == null) {
        break missingId;
      }

      // Looked up as View, matching the field type, so only existence is checked for this one, not
      // its class.
      id = R.id.id_line_view;
      View idLineView = ViewBindings.findChildViewById(rootView, id);
      if (idLineView == null) {
        break missingId;
      }

      id = R.id.imgFacebookLogin;
      ImageView imgFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebookLogin == null) {
        break missingId;
      }

      id = R.id.imgGoogleLogin;
      ImageView imgGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleLogin == null) {
        break missingId;
      }

      id = R.id.imgLineLogin;
      ImageView imgLineLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLineLogin == null) {
        break missingId;
      }

      // The include is found by its ID in this tree as a plain View, so if it is absent the error
      // names layout_resume_import_result.
      id = R.id.layout_resume_import_result;
      View layoutResumeImportResultRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeImportResultRoot == null) {
        break missingId;
      }
      // The nested bind is called only after its root was found above, so it never receives null.
      LayoutSignupResumeImportResultBinding layoutResumeImportResult = LayoutSignupResumeImportResultBinding.bind(layoutResumeImportResultRoot);

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_forget_psw;
      TextView loginForgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetPsw == null) {
        break missingId;
      }

      id = R.id.login_register_button;
      TextView loginRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterButton == null) {
        break missingId;
      }

      id = R.id.password_line_view;
      View passwordLineView = ViewBindings.findChildViewById(rootView, id);
      if (passwordLineView == null) {
        break missingId;
      }

      id = R.id.resume_import_button;
      TextView resumeImportButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeImportButton == null) {
        break missingId;
      }

      id = R.id.show_password;
      ImageView showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.tv_not_member_yet;
      TextView tvNotMemberYet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMemberYet == null) {
        break missingId;
      }

      id = R.id.tvQuickLogin;
      TextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      id = R.id.txt_member_rule;
      TextView txtMemberRule = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberRule == null) {
        break missingId;
      }

      id = R.id.user_id_edit_text;
      EditText userIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (userIdEditText == null) {
        break missingId;
      }

      id = R.id.user_id_layout;
      RelativeLayout userIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIdLayout == null) {
        break missingId;
      }

      id = R.id.user_id_title;
      TextView userIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (userIdTitle == null) {
        break missingId;
      }

      id = R.id.user_password_edit_text;
      EditText userPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordEditText == null) {
        break missingId;
      }

      id = R.id.user_password_layout;
      RelativeLayout userPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordLayout == null) {
        break missingId;
      }

      id = R.id.user_password_title;
      TextView userPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordTitle == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast fails with ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new LoginFragmentBinding((ConstraintLayout) rootView, backPressIcon, btnTrueFb,
          descriptionImage, idLineView, imgFacebookLogin, imgGoogleLogin, imgLineLogin,
          layoutResumeImportResult, loginButton, loginForgetPsw, loginRegisterButton,
          passwordLineView, resumeImportButton, showPassword, tvNotMemberYet, tvQuickLogin,
          txtMemberRule, userIdEditText, userIdLayout, userIdTitle, userPasswordEditText,
          userPasswordLayout, userPasswordTitle);
    }
    // The failing ID is turned into its resource name; if show_password were absent, the name
    // would end in id/show_password.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a LoginFragmentBinding with an absent required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
