/*
 * Binds forget_page_1, a layout with a LinearLayout root holding a CustomEditText and four
 * TextViews. It is used on its own through inflate, or as the nested binding that
 * ForgetFragmentBinding.bind creates from the layout_page1 include root. bind resolves the five
 * children in order and throws on the first absent one.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomEditText;

/**
 * Binding for forget_page_1, whose root is a LinearLayout.
 */
public final class ForgetPage1Binding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots of the dialog bindings, so getRoot
   * returns a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with the forget_edit_id id must be a CustomEditText or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomEditText forgetEditId;

  @NonNull
  public final TextView forgetNextButton;

  @NonNull
  public final TextView forgetStatusText;

  @NonNull
  public final TextView otherVerifyMethod;

  @NonNull
  public final TextView registerNow;

  private ForgetPage1Binding(@NonNull LinearLayout rootView, @NonNull CustomEditText forgetEditId,
      @NonNull TextView forgetNextButton, @NonNull TextView forgetStatusText,
      @NonNull TextView otherVerifyMethod, @NonNull TextView registerNow) {
    this.rootView = rootView;
    this.forgetEditId = forgetEditId;
    this.forgetNextButton = forgetNextButton;
    this.forgetStatusText = forgetStatusText;
    this.otherVerifyMethod = otherVerifyMethod;
    this.registerNow = registerNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No root attachment happens inside this inflate call, so the returned tree is always the
    // page's own LinearLayout.
    View root = inflater.inflate(R.layout.forget_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPage1Binding bind(@NonNull View rootView) {
    int id;
    // When reached from ForgetFragmentBinding, rootView is the include's root, so these searches
    // cover only the page's views.
    missingId: {
      id = R.id.forget_edit_id;
      CustomEditText forgetEditId = ViewBindings.findChildViewById(rootView, id);
      if (forgetEditId == null) {
        break missingId;
      }

      id = R.id.forget_next_button;
      TextView forgetNextButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetNextButton == null) {
        break missingId;
      }

      id = R.id.forget_status_text;
      TextView forgetStatusText = ViewBindings.findChildViewById(rootView, id);
      if (forgetStatusText == null) {
        break missingId;
      }

      id = R.id.other_verify_method;
      TextView otherVerifyMethod = ViewBindings.findChildViewById(rootView, id);
      if (otherVerifyMethod == null) {
        break missingId;
      }

      id = R.id.register_now;
      TextView registerNow = ViewBindings.findChildViewById(rootView, id);
      if (registerNow == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException when the view given, such as the
      // layout_page1 include root, has another type.
      return new ForgetPage1Binding((LinearLayout) rootView, forgetEditId, forgetNextButton,
          forgetStatusText, otherVerifyMethod, registerNow);
    }
    // The message is built the same way as in the outer bindings, so an absent forget_next_button
    // yields the prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
