/*
 * Wraps a layout whose only view is a check box, giving callers a typed reference to it through
 * getRoot.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.R;

public final class LayoutDeliverQuizCheckBoxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  private LayoutDeliverQuizCheckBoxBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverQuizCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the check box is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverQuizCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the check box itself. Attaching happens below only
    // when it is asked for.
    View root = inflater.inflate(R.layout.layout_deliver_quiz_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverQuizCheckBoxBinding bind(@NonNull View rootView) {
    // This is the only validation, since the layout has no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatCheckBox.
    return new LayoutDeliverQuizCheckBoxBinding((AppCompatCheckBox) rootView);
  }
}
