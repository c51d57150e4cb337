/*
 * Binds the application-box hint layout and exposes its single text view, tv_add_application_box.
 * The inflate overloads produce the root and hand it to bind. bind either returns a binding whose
 * field is non-null or throws an exception naming the missing ID. getRoot gives back the
 * ConstraintLayout that was bound.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_application_box_hint, whose root is a ConstraintLayout.
 */
public final class ViewApplicationBoxHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddApplicationBox;

  private ViewApplicationBoxHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddApplicationBox) {
    this.rootView = rootView;
    this.tvAddApplicationBox = tvAddApplicationBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationBoxHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationBoxHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that parent only supplies layout parameters;
    // addView below attaches when requested. That addView fails if parent is null.
    View root = inflater.inflate(R.layout.view_application_box_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationBoxHintBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is tv_add_application_box, so any exception thrown from this method names
    // that ID.
    missingId: {
      id = R.id.tv_add_application_box;
      TextView tvAddApplicationBox = ViewBindings.findChildViewById(rootView, id);
      if (tvAddApplicationBox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewApplicationBoxHintBinding((ConstraintLayout) rootView, tvAddApplicationBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
