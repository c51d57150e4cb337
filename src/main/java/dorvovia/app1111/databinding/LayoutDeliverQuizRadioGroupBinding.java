/*
 * Wraps an inflated quiz layout whose root is a LinearLayout and exposes its RadioGroup and
 * TextView as typed fields. Both inflate overloads end in bind, which looks up each required child
 * by id and builds the binding only when all are found; otherwise it throws, naming the first
 * missing id.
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

public final class LayoutDeliverQuizRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup quizContentLayout;

  @NonNull
  public final TextView quizContentText;

  private LayoutDeliverQuizRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup quizContentLayout, @NonNull TextView quizContentText) {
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
  public static LayoutDeliverQuizRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverQuizRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is returned rather than the parent.
    // Attaching, if asked for, happens in the next step, which needs a non-null parent or it
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_deliver_quiz_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverQuizRadioGroupBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.quizContentLayout;
      RadioGroup quizContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizContentLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so if both views are missing, id still holds quizContentLayout
      // when the block is left; if only the text is missing, it holds quizContentText.
      id = R.id.quizContentText;
      TextView quizContentText = ViewBindings.findChildViewById(rootView, id);
      if (quizContentText == null) {
        break missingId;
      }

      // The cast needs the root view to be a LinearLayout, else ClassCastException.
      return new LayoutDeliverQuizRadioGroupBinding((LinearLayout) rootView, quizContentLayout,
          quizContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
