/*
 * Gives typed access to view_resume_edit_bottom_layout, a LinearLayout that holds a single
 * required save_button. The other bindings in this package call its bind on the view they find
 * under the id bottom_layout, so a failure here can surface from inside their bind calls.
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
 * Binding for view_resume_edit_bottom_layout, whose root is a LinearLayout.
 */
public final class ViewResumeEditBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveButton;

  private ViewResumeEditBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeEditBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root carries no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeEditBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while the
    // false flag leaves attaching to the explicit addView below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_resume_edit_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeEditBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other view type fails
      // here with a ClassCastException rather than the missing-id exception.
      return new ViewResumeEditBottomLayoutBinding((LinearLayout) rootView, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
