/*
 * Wraps the home_custom_tab layout, a LinearLayout root holding an ImageView and a TextView. Both
 * inflate overloads inflate detached, optionally add the root to a parent, and end in bind. bind
 * requires both ids and throws a NullPointerException naming the first one it cannot find.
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

public final class HomeCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set once in the constructor, so it always refers to the view found in the tree
   * passed to bind.
   */
  @NonNull
  public final ImageView editPen;

  @NonNull
  public final TextView requestStatus;

  private HomeCustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView editPen,
      @NonNull TextView requestStatus) {
    this.rootView = rootView;
    this.editPen = editPen;
    this.requestStatus = requestStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root joins the parent only through the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCustomTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // edit_pen is looked up first, so if both views are missing, the message names edit_pen.
      id = R.id.edit_pen;
      ImageView editPen = ViewBindings.findChildViewById(rootView, id);
      if (editPen == null) {
        break missingId;
      }

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires a LinearLayout root.
      return new HomeCustomTabBinding((LinearLayout) rootView, editPen, requestStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
