/*
 * Holds references to the three children of the empty-state layout for an application box: an
 * icon, a text and a find-job button. Inflation goes through inflate, which delegates to bind.
 * bind searches the root's descendants for each ID in turn. It returns a binding only when the
 * icon, the text and the button are all present. Callers reach the root layout through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_application_box_empty, whose root is a LinearLayout.
 */
public final class ViewApplicationBoxEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView findJobButton;

  private ViewApplicationBoxEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyText, @NonNull TextView findJobButton) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.findJobButton = findJobButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationBoxEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationBoxEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the layout parameters while attachment stays
    // under the control of the flag below. parent must not be null when the flag is true.
    View root = inflater.inflate(R.layout.view_application_box_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationBoxEmptyBinding bind(@NonNull View rootView) {
    // The labeled block acts as a single exit for failed lookups. Any null result jumps straight
    // to the exception code after the block, and id is left at the ID that was not found.
    int id;
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.find_job_button;
      TextView findJobButton = ViewBindings.findChildViewById(rootView, id);
      if (findJobButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's outermost element must be a LinearLayout
      // or a ClassCastException is thrown.
      return new ViewApplicationBoxEmptyBinding((LinearLayout) rootView, emptyIcon, emptyText,
          findJobButton);
    }
    // The exception message combines a fixed prefix with the resource name, such as
    // package:id/find_job_button when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
