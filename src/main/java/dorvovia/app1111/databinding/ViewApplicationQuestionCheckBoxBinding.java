/*
 * Wraps a layout whose root is itself the only view of interest, a single CheckBox. The binding
 * needs no child lookups. The inflate overloads pass the inflated root to bind. bind only checks
 * for null and casts.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import dorvovia.app1111.R;

/**
 * Binding for view_application_question_check_box, whose root is a CheckBox.
 */
public final class ViewApplicationQuestionCheckBoxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ViewApplicationQuestionCheckBoxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationQuestionCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationQuestionCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets parent set the layout parameters. addView performs the attachment
    // and requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.view_application_question_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationQuestionCheckBoxBinding bind(@NonNull View rootView) {
    // There are no children to resolve, so the only failure case checked is a null root, reported
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a CheckBox.
    return new ViewApplicationQuestionCheckBoxBinding((CheckBox) rootView);
  }
}
