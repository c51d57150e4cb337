/*
 * Binds the register_success_layout layout: a ConstraintLayout root with eleven required children,
 * among them a CustomStepLayout, three step labels, a ProgressBar, a welcome image and texts, and
 * title containers. inflate builds the tree and hands the root to bind, and bind may also be
 * called on a root inflated elsewhere. bind checks the children one by one in a fixed order. It
 * returns an immutable holder of all of them, or throws a NullPointerException naming the first id
 * it could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomStepLayout;

/**
 * Instances are immutable: every reference is final and set once, in the private constructor.
 */
public final class RegisterSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final CustomStepLayout customStepLayout;

  @NonNull
  public final ImageView imgWelcome;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout registerSeccussTitle;

  @NonNull
  public final TextView registerUsername;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView welcome1111;

  /**
   * Private, so bind is the only entry point. By the time it runs, bind has verified that none of
   * these arguments is null.
   */
  private RegisterSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backPressIcon, @NonNull CustomStepLayout customStepLayout,
      @NonNull ImageView imgWelcome, @NonNull ProgressBar progress,
      @NonNull LinearLayout registerSeccussTitle, @NonNull TextView registerUsername,
      @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3,
      @NonNull RelativeLayout titleLayout, @NonNull TextView welcome1111) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.customStepLayout = customStepLayout;
    this.imgWelcome = imgWelcome;
    this.progress = progress;
    this.registerSeccussTitle = registerSeccussTitle;
    this.registerUsername = registerUsername;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.titleLayout = titleLayout;
    this.welcome1111 = welcome1111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout so callers can use the root's concrete type directly.
    return rootView;
  }

  @NonNull
  public static RegisterSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; no container is available to turn its layout_ attributes into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root, which bind
    // searches. Passing true would return parent instead.
    View root = inflater.inflate(R.layout.register_success_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSuccessLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The order of these steps fixes which view is reported when several are absent. If both
    // progress and welcome_1111 are missing, the message names progress, because the block breaks
    // at the first null.
    missingId: {
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.custom_step_layout;
      CustomStepLayout customStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (customStepLayout == null) {
        break missingId;
      }

      id = R.id.img_welcome;
      ImageView imgWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imgWelcome == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.register_seccuss_title;
      LinearLayout registerSeccussTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerSeccussTitle == null) {
        break missingId;
      }

      id = R.id.register_username;
      TextView registerUsername = ViewBindings.findChildViewById(rootView, id);
      if (registerUsername == null) {
        break missingId;
      }

      // step_1, step_2 and step_3 are each looked up separately. A missing one stops the search
      // right there, so later steps are never checked.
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

      id = R.id.welcome_1111;
      TextView welcome1111 = ViewBindings.findChildViewById(rootView, id);
      if (welcome1111 == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new RegisterSuccessLayoutBinding((ConstraintLayout) rootView, backPressIcon,
          customStepLayout, imgWelcome, progress, registerSeccussTitle, registerUsername, step1,
          step2, step3, titleLayout, welcome1111);
    }
    // The resource name has the package:type/entry form, so a failure for R.id.register_username
    // produces a message ending in id/register_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
