/*
 * Wraps the home_collect layout: a ConstraintLayout root with a LinearLayout and a RecyclerView
 * that bind must both find. inflate always creates the tree detached and adds it to the parent
 * only on request. bind reports the first of the two ids it cannot find in a NullPointerException.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class HomeCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout, so callers get container and View methods on it, not Button ones.
   */
  @NonNull
  public final LinearLayout changeButton;

  @NonNull
  public final RecyclerView recyclerQuicklyCallback;

  private HomeCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout changeButton, @NonNull RecyclerView recyclerQuicklyCallback) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.recyclerQuicklyCallback = recyclerQuicklyCallback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent serves only to build the root's layout parameters before
    // the optional addView.
    View root = inflater.inflate(R.layout.home_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCollectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // change_button is checked before recycler_quickly_callback, so when both are missing the
      // error names change_button.
      id = R.id.change_button;
      LinearLayout changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.recycler_quickly_callback;
      RecyclerView recyclerQuicklyCallback = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuicklyCallback == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new HomeCollectBinding((ConstraintLayout) rootView, changeButton,
          recyclerQuicklyCallback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
