/*
 * Holds direct references to the views of the change-password screen: three nested row bindings
 * plus the image and text views around them, all under one ConstraintLayout root. inflate builds
 * the view tree from fragment_change_password without attaching it, attaches it only when asked,
 * and hands the root to bind. bind looks up each required child by id in a fixed order and calls
 * the private constructor only after all of them are found, so every public field of an instance
 * is non-null. The first id that cannot be found ends the lookup with a NullPointerException that
 * names that id.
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

/**
 * Binding for fragment_change_password, whose root is a ConstraintLayout.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkPassword, newPassword and oldPassword share one binding type but each wraps a different
   * included row found by its own id, so their inner views have the same names yet are separate
   * instances.
   */
  @NonNull
  public final ItemChangepasswordBinding checkPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ItemChangepasswordBinding newPassword;

  @NonNull
  public final ItemChangepasswordBinding oldPassword;

  @NonNull
  public final TextView tvChangePasswordBtn;

  @NonNull
  public final TextView tvChangePasswordContent;

  @NonNull
  public final TextView tvCheckPasswordError;

  @NonNull
  public final TextView tvNewPasswordError;

  @NonNull
  public final TextView tvNewPasswordRule;

  @NonNull
  public final TextView tvOldPasswordError;

  /**
   * Private so that instances come only from bind, which has already checked every view for
   * presence before calling it.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChangepasswordBinding checkPassword, @NonNull ImageView imgBack,
      @NonNull ItemChangepasswordBinding newPassword,
      @NonNull ItemChangepasswordBinding oldPassword, @NonNull TextView tvChangePasswordBtn,
      @NonNull TextView tvChangePasswordContent, @NonNull TextView tvCheckPasswordError,
      @NonNull TextView tvNewPasswordError, @NonNull TextView tvNewPasswordRule,
      @NonNull TextView tvOldPasswordError) {
    this.rootView = rootView;
    this.checkPassword = checkPassword;
    this.imgBack = imgBack;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.tvChangePasswordBtn = tvChangePasswordBtn;
    this.tvChangePasswordContent = tvChangePasswordContent;
    this.tvCheckPasswordError = tvCheckPasswordError;
    this.tvNewPasswordError = tvNewPasswordError;
    this.tvNewPasswordRule = tvNewPasswordRule;
    this.tvOldPasswordError = tvOldPasswordError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent, which
    // is what bind needs; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree holds these ids passes the lookups, but the final cast requires the
   * view itself to be a ConstraintLayout.
   */
  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; after a break it names the first missing view,
    // which the code after the block reports.
    int id;
    // Each break jumps past the return to the throw below, so no later lookup runs.
    missingId: {
      id = R.id.check_password;
      View checkPasswordRoot = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordRoot == null) {
        break missingId;
      }
      // The included row is bound as soon as its root is found, before the next id is checked.
      ItemChangepasswordBinding checkPassword = ItemChangepasswordBinding.bind(checkPasswordRoot);

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.new_password;
      View newPasswordRoot = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRoot == null) {
        break missingId;
      }
      ItemChangepasswordBinding newPassword = ItemChangepasswordBinding.bind(newPasswordRoot);

      id = R.id.old_password;
      View oldPasswordRoot = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordRoot == null) {
        break missingId;
      }
      ItemChangepasswordBinding oldPassword = ItemChangepasswordBinding.bind(oldPasswordRoot);

      id = R.id.tv_change_password_btn;
      TextView tvChangePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordBtn == null) {
        break missingId;
      }

      id = R.id.tv_change_password_content;
      TextView tvChangePasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordContent == null) {
        break missingId;
      }

      id = R.id.tv_check_password_error;
      TextView tvCheckPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_new_password_error;
      TextView tvNewPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_new_password_rule;
      TextView tvNewPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordRule == null) {
        break missingId;
      }

      id = R.id.tv_old_password_error;
      TextView tvOldPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordError == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, checkPassword,
          imgBack, newPassword, oldPassword, tvChangePasswordBtn, tvChangePasswordContent,
          tvCheckPasswordError, tvNewPasswordError, tvNewPasswordRule, tvOldPasswordError);
    }
    // getResourceName gives the package:type/entry form, so if check_password, imgBack and
    // new_password are present but old_password is absent, the message ends in id/old_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
