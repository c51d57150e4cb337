/*
 * Wraps a layout whose root is a single RadioButton and whose binding has no child fields.
 * Inflation hands the root to bind, which validates it and casts it. getRoot returns that same
 * RadioButton.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import dorvovia.app1111.R;

/**
 * Binding for view_application_question_radio_button, whose root is a RadioButton.
 */
public final class ViewApplicationQuestionRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ViewApplicationQuestionRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationQuestionRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationQuestionRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of the inflate call, so parent only provides layout parameters. The
    // addView below attaches, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_application_question_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationQuestionRadioButtonBinding bind(@NonNull View rootView) {
    // Since no child IDs are looked up, a null root is the only input this method rejects
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view other than a RadioButton fails this cast with ClassCastException.
    return new ViewApplicationQuestionRadioButtonBinding((RadioButton) rootView);
  }
}
