/*
 * Binds the true/false question layout, exposing the question text and the RadioGroup that holds
 * the answer choices. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * question first and radioGroup second. It returns a binding only when both exist, so neither
 * field is ever null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_application_true_false_question, whose root is a LinearLayout.
 */
public final class ViewApplicationTrueFalseQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView question;

  @NonNull
  public final RadioGroup radioGroup;

  private ViewApplicationTrueFalseQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView question, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.question = question;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationTrueFalseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationTrueFalseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's role to layout parameters. The explicit addView
    // below attaches only when requested and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_application_true_false_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationTrueFalseQuestionBinding bind(@NonNull View rootView) {
    // A failed lookup jumps past the return with id still set to the missing view's ID. The
    // exception message is built from that ID.
    int id;
    missingId: {
      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // This ID is radioGroup, so a missing group is reported under that resource name.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ViewApplicationTrueFalseQuestionBinding((LinearLayout) rootView, question,
          radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
