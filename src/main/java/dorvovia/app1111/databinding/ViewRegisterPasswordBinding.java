/*
 * Binds the password-registration layout, exposing ten child views beneath a LinearLayout root.
 * These are a check box, five text views, two plain EditText inputs and two CustomEditText views
 * from the app's own view package. Either inflate overload builds the tree and passes it to bind,
 * which looks each child up in field order. The instance is built only after all ten are found,
 * and a failed lookup throws a NullPointerException naming the first missing id, so no partial
 * binding is ever returned.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomEditText;

/**
 * Binding for view_register_password, whose root is a LinearLayout.
 */
public final class ViewRegisterPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox btAgain;

  @NonNull
  public final TextView countEngChtText;

  @NonNull
  public final TextView lastPage;

  @NonNull
  public final TextView memberRule;

  /**
   * Found under its own id, separate from registerCheckPasswordEdit. The two references come from
   * distinct lookups, and this code does not tie them together.
   */
  @NonNull
  public final CustomEditText registerCheckPassword;

  @NonNull
  public final EditText registerCheckPasswordEdit;

  @NonNull
  public final TextView registerCheckPasswordErrorText;

  @NonNull
  public final EditText registerPasswordEdit;

  @NonNull
  public final TextView registerPasswordError;

  @NonNull
  public final CustomEditText registerSetPassword;

  private ViewRegisterPasswordBinding(@NonNull LinearLayout rootView, @NonNull CheckBox btAgain,
      @NonNull TextView countEngChtText, @NonNull TextView lastPage, @NonNull TextView memberRule,
      @NonNull CustomEditText registerCheckPassword, @NonNull EditText registerCheckPasswordEdit,
      @NonNull TextView registerCheckPasswordErrorText, @NonNull EditText registerPasswordEdit,
      @NonNull TextView registerPasswordError, @NonNull CustomEditText registerSetPassword) {
    this.rootView = rootView;
    this.btAgain = btAgain;
    this.countEngChtText = countEngChtText;
    this.lastPage = lastPage;
    this.memberRule = memberRule;
    this.registerCheckPassword = registerCheckPassword;
    this.registerCheckPasswordEdit = registerCheckPasswordEdit;
    this.registerCheckPasswordErrorText = registerCheckPasswordErrorText;
    this.registerPasswordEdit = registerPasswordEdit;
    this.registerPasswordError = registerPasswordError;
    this.registerSetPassword = registerSetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the returned view is its LinearLayout root.
   * Attaching is done by addView afterwards and needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static ViewRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_register_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run top to bottom, and id is updated before each one. Example: if
    // register_check_password is found but register_check_password_edit is missing, the block is
    // left with id set to R.id.register_check_password_edit. The message then names that view, and
    // the four later lookups are skipped.
    missingId: {
      id = R.id.bt_again;
      CheckBox btAgain = ViewBindings.findChildViewById(rootView, id);
      if (btAgain == null) {
        break missingId;
      }

      id = R.id.count_eng_cht_text;
      TextView countEngChtText = ViewBindings.findChildViewById(rootView, id);
      if (countEngChtText == null) {
        break missingId;
      }

      id = R.id.last_page;
      TextView lastPage = ViewBindings.findChildViewById(rootView, id);
      if (lastPage == null) {
        break missingId;
      }

      id = R.id.member_rule;
      TextView memberRule = ViewBindings.findChildViewById(rootView, id);
      if (memberRule == null) {
        break missingId;
      }

      id = R.id.register_check_password;
      // Assigning the generic result to CustomEditText inserts a cast, so a view of another type
      // under this id throws ClassCastException here rather than returning null.
      CustomEditText registerCheckPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerCheckPassword == null) {
        break missingId;
      }

      id = R.id.register_check_password_edit;
      EditText registerCheckPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (registerCheckPasswordEdit == null) {
        break missingId;
      }

      id = R.id.register_check_password_error_text;
      TextView registerCheckPasswordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (registerCheckPasswordErrorText == null) {
        break missingId;
      }

      id = R.id.register_password_edit;
      EditText registerPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordEdit == null) {
        break missingId;
      }

      id = R.id.register_password_error;
      TextView registerPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordError == null) {
        break missingId;
      }

      id = R.id.register_set_password;
      CustomEditText registerSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerSetPassword == null) {
        break missingId;
      }

      // Reached only when all ten views are non-null, which is what the @NonNull fields rely on.
      return new ViewRegisterPasswordBinding((LinearLayout) rootView, btAgain, countEngChtText,
          lastPage, memberRule, registerCheckPassword, registerCheckPasswordEdit,
          registerCheckPasswordErrorText, registerPasswordEdit, registerPasswordError,
          registerSetPassword);
    }
    // getResourceName converts the numeric id saved above into a readable name of the form
    // package:id/entry for the message. If the id is unknown to these resources, getResourceName
    // itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
