/*
 * Binds the multiple-choice question layout, exposing the question text and the LinearLayout that
 * holds the options. The inflate overloads create the tree and delegate to bind. bind looks up
 * options_layout first and then question. It returns a binding only when both are found, and
 * otherwise throws naming the first absent ID.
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

/**
 * Binding for view_application_multiple_choice_question, whose root is a LinearLayout.
 */
public final class ViewApplicationMultipleChoiceQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * optionsLayout is a child of the root, separate from rootView, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView question;

  private ViewApplicationMultipleChoiceQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionsLayout, @NonNull TextView question) {
    this.rootView = rootView;
    this.optionsLayout = optionsLayout;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationMultipleChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationMultipleChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent contributes only layout parameters; the explicit
    // addView below attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_application_multiple_choice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationMultipleChoiceQuestionBinding bind(@NonNull View rootView) {
    // Because id is reassigned before each lookup, a failure in the question lookup reports
    // question even though options_layout was found.
    int id;
    missingId: {
      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewApplicationMultipleChoiceQuestionBinding((LinearLayout) rootView,
          optionsLayout, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
