/*
 * Wraps the apps_grid layout, whose root must be a LinearLayout holding a GridView with id
 * appGrid, in a binding reached through inflate or bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class AppsGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView appGrid;

  private AppsGridBinding(@NonNull LinearLayout rootView, @NonNull GridView appGrid) {
    this.rootView = rootView;
    this.appGrid = appGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes stay unapplied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and the view is attached separately; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.apps_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsGridBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id still in "id".
    int id;
    // With one required child, the only failure path reports the appGrid id.
    missingId: {
      id = R.id.appGrid;
      GridView appGrid = ViewBindings.findChildViewById(rootView, id);
      if (appGrid == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is some other view type.
      return new AppsGridBinding((LinearLayout) rootView, appGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
