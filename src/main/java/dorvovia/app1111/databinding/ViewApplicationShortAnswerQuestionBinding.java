/*
 * Binds the short-answer question layout and exposes an EditText for input, the question text and
 * a count text view. The inflate overloads create the tree and pass the root to bind. bind
 * resolves edit_text, question and txt_count in that order. The first one that is missing aborts
 * construction with an exception naming it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_application_short_answer_question, whose root is a LinearLayout.
 */
public final class ViewApplicationShortAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView txtCount;

  private ViewApplicationShortAnswerQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull TextView question, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.editText = editText;
    this.question = question;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationShortAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationShortAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so parent affects only layout parameters. The conditional
    // addView performs any attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_application_short_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationShortAnswerQuestionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if edit_text and question are found but
    // txt_count is not, the break leaves id at R.id.txt_count, and that name appears in the
    // exception.
    int id;
    missingId: {
      // findChildViewById returns null when no descendant of the root has this ID. The null result
      // triggers the break.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // All three views are known to be non-null here; the root itself must be a LinearLayout for
      // the cast to succeed.
      return new ViewApplicationShortAnswerQuestionBinding((LinearLayout) rootView, editText,
          question, txtCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
