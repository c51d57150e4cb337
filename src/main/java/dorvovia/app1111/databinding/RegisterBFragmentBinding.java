/*
 * Binds the register_b_fragment layout: a ConstraintLayout root with a CustomStepLayout, three
 * step labels, title and action-bar views, and three included sub-layouts, each wrapped in its own
 * nested binding. inflate creates the tree and hands its root to bind. bind finds each child by id
 * in a fixed order and turns the three included roots into ViewRegisterPasswordBinding,
 * ViewRegisterPersonalInfoBinding and ViewRegisterPhoneVerifyBinding. It then returns a holder of
 * eleven child references plus the root, or throws a NullPointerException naming the first id it
 * could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomStepLayout;

public final class RegisterBFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomStepLayout customStepLayout;

  /**
   * Holds the binding for the view found by R.id.password_layout, not the view itself. The
   * included layout's root and children are reached through that binding.
   */
  @NonNull
  public final ViewRegisterPasswordBinding passwordLayout;

  @NonNull
  public final ViewRegisterPersonalInfoBinding personalInfoLayout;

  @NonNull
  public final ViewRegisterPhoneVerifyBinding phoneVerifyLayout;

  @NonNull
  public final RelativeLayout registerActionBar;

  @NonNull
  public final ImageView registerBack;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private RegisterBFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomStepLayout customStepLayout, @NonNull ViewRegisterPasswordBinding passwordLayout,
      @NonNull ViewRegisterPersonalInfoBinding personalInfoLayout,
      @NonNull ViewRegisterPhoneVerifyBinding phoneVerifyLayout,
      @NonNull RelativeLayout registerActionBar, @NonNull ImageView registerBack,
      @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customStepLayout = customStepLayout;
    this.passwordLayout = passwordLayout;
    this.personalInfoLayout = personalInfoLayout;
    this.phoneVerifyLayout = phoneVerifyLayout;
    this.registerActionBar = registerActionBar;
    this.registerBack = registerBack;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, not parent. bind needs that
    // root, and parent, when given, still shapes its layout parameters.
    View root = inflater.inflate(R.layout.register_b_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // id is set before every lookup so that, after a break, the code below can report the exact
    // view that was absent. The order of these steps decides which id is named when several are
    // missing.
    missingId: {
      id = R.id.custom_step_layout;
      CustomStepLayout customStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (customStepLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      // Looked up as a plain View because this block only needs the included layout's root to pass
      // on.
      View passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind is not caught here and leaves this method
      // unchanged. Later lookups are then never reached.
      ViewRegisterPasswordBinding binding_passwordLayout = ViewRegisterPasswordBinding.bind(passwordLayout);

      id = R.id.personal_info_layout;
      View personalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoLayout == null) {
        break missingId;
      }
      // The same pattern as the password layout: find the included root, then wrap it in its own
      // binding before moving on.
      ViewRegisterPersonalInfoBinding binding_personalInfoLayout = ViewRegisterPersonalInfoBinding.bind(personalInfoLayout);

      id = R.id.phone_verify_layout;
      View phoneVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyLayout == null) {
        break missingId;
      }
      // The third and last included layout. Only after this call does the method return to plain
      // view lookups.
      ViewRegisterPhoneVerifyBinding binding_phoneVerifyLayout = ViewRegisterPhoneVerifyBinding.bind(phoneVerifyLayout);

      id = R.id.register_actionBar;
      RelativeLayout registerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (registerActionBar == null) {
        break missingId;
      }

      id = R.id.register_back;
      ImageView registerBack = ViewBindings.findChildViewById(rootView, id);
      if (registerBack == null) {
        break missingId;
      }

      id = R.id.step_1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups and the three nested binds have returned. The cast
      // requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new RegisterBFragmentBinding((ConstraintLayout) rootView, customStepLayout,
          binding_passwordLayout, binding_personalInfoLayout, binding_phoneVerifyLayout,
          registerActionBar, registerBack, step1, step2, step3, titleLayout, tvTitle);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message ends in something like id/step_3 rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
