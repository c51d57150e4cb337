/*
 * Gives typed access to the taiwan_layout views: six image buttons, a frame layout and the
 * constraint layout root. Inflation goes through the two inflate methods or starts at bind with an
 * existing view. bind finds the seven children by id and reuses the root itself for mainLayout,
 * throwing an exception that names the first id it cannot resolve.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * rootView and mainLayout refer to the same ConstraintLayout object, so either can be used to
 * change the root.
 */
public final class TaiwanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCentral;

  @NonNull
  public final ImageButton btnEast;

  @NonNull
  public final ImageButton btnIsland;

  @NonNull
  public final ImageButton btnNorth;

  @NonNull
  public final ImageButton btnOutside;

  @NonNull
  public final ImageButton btnSouth;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  private TaiwanLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCentral, @NonNull ImageButton btnEast,
      @NonNull ImageButton btnIsland, @NonNull ImageButton btnNorth,
      @NonNull ImageButton btnOutside, @NonNull ImageButton btnSouth,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.btnCentral = btnCentral;
    this.btnEast = btnEast;
    this.btnIsland = btnIsland;
    this.btnNorth = btnNorth;
    this.btnOutside = btnOutside;
    this.btnSouth = btnSouth;
    this.frameLayout = frameLayout;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaiwanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaiwanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout parameters from parent;
    // the explicit addView below then attaches it, and needs parent non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.taiwan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaiwanLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Buttons are looked up in the order central, east, island, north, outside, south, then the
    // frame layout; a missing btn_north, for example, leaves id at btn_north after central, east
    // and island succeed.
    missingId: {
      id = R.id.btn_central;
      ImageButton btnCentral = ViewBindings.findChildViewById(rootView, id);
      if (btnCentral == null) {
        break missingId;
      }

      id = R.id.btn_east;
      ImageButton btnEast = ViewBindings.findChildViewById(rootView, id);
      if (btnEast == null) {
        break missingId;
      }

      id = R.id.btn_island;
      ImageButton btnIsland = ViewBindings.findChildViewById(rootView, id);
      if (btnIsland == null) {
        break missingId;
      }

      id = R.id.btn_north;
      ImageButton btnNorth = ViewBindings.findChildViewById(rootView, id);
      if (btnNorth == null) {
        break missingId;
      }

      id = R.id.btn_outside;
      ImageButton btnOutside = ViewBindings.findChildViewById(rootView, id);
      if (btnOutside == null) {
        break missingId;
      }

      id = R.id.btn_south;
      ImageButton btnSouth = ViewBindings.findChildViewById(rootView, id);
      if (btnSouth == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // mainLayout is not searched for: the root view itself is used, so no lookup can fail for
      // it, and the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new TaiwanLayoutBinding((ConstraintLayout) rootView, btnCentral, btnEast, btnIsland,
          btnNorth, btnOutside, btnSouth, frameLayout, mainLayout);
    }
    // Reached only after a break, so id always holds one of the seven child ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
