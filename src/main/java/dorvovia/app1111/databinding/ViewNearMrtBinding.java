/*
 * Binds the near_mrt row layout, a LinearLayout root holding a label and a SwitchCompat toggle.
 * Instances come only from bind, so both fields are set only when both lookups succeed.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_near_mrt, whose root is a LinearLayout.
 */
public final class ViewNearMrtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nearMrt;

  @NonNull
  public final SwitchCompat nearMrtSwitch;

  private ViewNearMrtBinding(@NonNull LinearLayout rootView, @NonNull TextView nearMrt,
      @NonNull SwitchCompat nearMrtSwitch) {
    this.rootView = rootView;
    this.nearMrt = nearMrt;
    this.nearMrtSwitch = nearMrtSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static ViewNearMrtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNearMrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_near_mrt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNearMrtBinding bind(@NonNull View rootView) {
    int id;
    // The label is searched first. If near_mrt is present but near_mrt_switch is not, id already
    // holds the switch's id when the block is left, so the message names the switch.
    missingId: {
      id = R.id.near_mrt;
      TextView nearMrt = ViewBindings.findChildViewById(rootView, id);
      if (nearMrt == null) {
        break missingId;
      }

      id = R.id.near_mrt_switch;
      // Assigning the generic lookup result to SwitchCompat inserts a cast, so a view of another
      // type under near_mrt_switch throws ClassCastException here instead of yielding null.
      SwitchCompat nearMrtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nearMrtSwitch == null) {
        break missingId;
      }

      return new ViewNearMrtBinding((LinearLayout) rootView, nearMrt, nearMrtSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
