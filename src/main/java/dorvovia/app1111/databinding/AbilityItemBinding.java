/*
 * Wraps an inflated ability item layout whose root is a LinearLayout and exposes its point_layout
 * child as a typed field. Either inflate method builds the view tree and hands it to bind. bind
 * looks up the child and builds the holder. A missing child ends in a NullPointerException that
 * names its resource.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class AbilityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pointLayout;

  private AbilityItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pointLayout) {
    this.rootView = rootView;
    this.pointLayout = pointLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. The view is
    // added by hand below only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.ability_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbilityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.point_layout;
      LinearLayout pointLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout1 == null) {
        break missingId;
      }

      return new AbilityItemBinding((LinearLayout) rootView, pointLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
