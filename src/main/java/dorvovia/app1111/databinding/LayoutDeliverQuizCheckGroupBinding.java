/*
 * Binds the quiz check-group layout, a LinearLayout root that holds a content container and a
 * content text view. inflate builds R.layout.layout_deliver_quiz_check_group and passes the result
 * to bind. bind looks up both children by id and either returns a binding with both set or throws
 * a NullPointerException naming the first missing id.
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

public final class LayoutDeliverQuizCheckGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested container, separate from the root layout that getRoot returns.
   */
  @NonNull
  public final LinearLayout quizContentLayout;

  @NonNull
  public final TextView quizContentText;

  private LayoutDeliverQuizCheckGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout quizContentLayout, @NonNull TextView quizContentText) {
    this.rootView = rootView;
    this.quizContentLayout = quizContentLayout;
    this.quizContentText = quizContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverQuizCheckGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverQuizCheckGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that bind gets the new root rather than the parent.
    View root = inflater.inflate(R.layout.layout_deliver_quiz_check_group, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverQuizCheckGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.quizContentLayout;
      LinearLayout quizContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizContentLayout == null) {
        break missingId;
      }

      id = R.id.quizContentText;
      // Reached only when quizContentLayout was found, so a miss here reports
      // R.id.quizContentText.
      TextView quizContentText = ViewBindings.findChildViewById(rootView, id);
      if (quizContentText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutDeliverQuizCheckGroupBinding((LinearLayout) rootView, quizContentLayout,
          quizContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
