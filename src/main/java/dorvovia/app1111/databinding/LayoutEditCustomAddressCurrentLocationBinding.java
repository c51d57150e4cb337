/*
 * Binds the current-location section of the address editor: a ConstraintLayout root with a custom
 * address edit text and a text view. It is used standalone through inflate, or, as in the outer
 * address layout, by passing an already-found section root to bind. Either way, bind requires both
 * children and throws a NullPointerException naming the first one absent.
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
import dorvovia.app1111.view.Search.partTimeSearchRecommend.components.CustomAddressEditText;

public final class LayoutEditCustomAddressCurrentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAddressEditText edCurrentLocation;

  @NonNull
  public final TextView tvCurrentLocation;

  private LayoutEditCustomAddressCurrentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAddressEditText edCurrentLocation, @NonNull TextView tvCurrentLocation) {
    this.rootView = rootView;
    this.edCurrentLocation = edCurrentLocation;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditCustomAddressCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCustomAddressCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the section root; attaching is then done by hand, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_custom_address_current_location, parent, 
          false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditCustomAddressCurrentLocationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.edCurrentLocation;
      // The view under this id must be a CustomAddressEditText, or this assignment fails with
      // ClassCastException.
      CustomAddressEditText edCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (edCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      // The cast requires the section root to be a ConstraintLayout.
      return new LayoutEditCustomAddressCurrentLocationBinding((ConstraintLayout) rootView,
          edCurrentLocation, tvCurrentLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
