/*
 * Binds the register_bind_layout layout: a ConstraintLayout root with a back icon, a title text, a
 * FrameLayout title area, and an included layout wrapped as a ConfirmPhoneLayoutBinding. inflate
 * builds the tree and passes its root to bind. bind resolves the four children by id in order and
 * wraps the included one in its nested binding. If any lookup comes back null, it throws a
 * NullPointerException naming the missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class RegisterBindLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final TextView bindActionTitle;

  /**
   * A nested binding rather than a view. It is built from the view found under
   * R.id.check_phone_code_layout.
   */
  @NonNull
  public final ConfirmPhoneLayoutBinding checkPhoneCodeLayout;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private, so construction happens only through bind once every child has been found.
   */
  private RegisterBindLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backPressIcon, @NonNull TextView bindActionTitle,
      @NonNull ConfirmPhoneLayoutBinding checkPhoneCodeLayout,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.bindActionTitle = bindActionTitle;
    this.checkPhoneCodeLayout = checkPhoneCodeLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view rather than parent. That is
    // the view bind expects to search.
    View root = inflater.inflate(R.layout.register_bind_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBindLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Because id is set before each lookup, a break here leaves it holding the id that failed.
    // That is the value reported below.
    missingId: {
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.bind_action_title;
      TextView bindActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindActionTitle == null) {
        break missingId;
      }

      id = R.id.check_phone_code_layout;
      View checkPhoneCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkPhoneCodeLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method as is; it is not caught
      // or converted here.
      ConfirmPhoneLayoutBinding binding_checkPhoneCodeLayout = ConfirmPhoneLayoutBinding.bind(checkPhoneCodeLayout);

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException if it is
      // not.
      return new RegisterBindLayoutBinding((ConstraintLayout) rootView, backPressIcon,
          bindActionTitle, binding_checkPhoneCodeLayout, titleLayout);
    }
    // getResourceName yields the package:type/entry form, so the message names the view, for
    // example ending in id/title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
