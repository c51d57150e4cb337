/*
 * Wraps the fragment_application_question layout: a ConstraintLayout root with a position name
 * TextView, a LinearLayout for questions, a save TextView and a back ImageView. Both inflate
 * overloads route their new root into bind, which looks up the four children and passes them with
 * the root to the private constructor, so a returned binding always has all five references set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for fragment_application_question, whose root is a ConstraintLayout.
 */
public final class FragmentApplicationQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView positionName;

  /**
   * This is the container LinearLayout; the binding holds the container itself and no reference to
   * its child views.
   */
  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ImageView titleBack;

  private FragmentApplicationQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView positionName, @NonNull LinearLayout questionLayout,
      @NonNull TextView saveButton, @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.positionName = positionName;
    this.questionLayout = questionLayout;
    this.saveButton = saveButton;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns it rather than parent, which keeps
    // bind's cast valid. When attachToParent is true, it is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_application_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go position_name, question_layout, save_button, title_back. A null result breaks out
    // with id still naming it; for example, an absent save_button yields a message ending in
    // id/save_button.
    missingId: {
      id = R.id.position_name;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentApplicationQuestionBinding((ConstraintLayout) rootView, positionName,
          questionLayout, saveButton, titleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
