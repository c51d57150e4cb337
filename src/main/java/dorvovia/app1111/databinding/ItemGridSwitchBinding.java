/*
 * Wraps a view tree inflated from the item_grid_switch layout so its ConstraintLayout root and
 * five child views can be used as typed fields. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It builds the holder only when all five are found; otherwise
 * it throws a NullPointerException that names the first id it could not find. Callers keep the
 * returned instance and reach the views through its final fields or getRoot.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;

public final class ItemGridSwitchBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgGridMenu;

  @NonNull
  public final CircleImageView imgNotify;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvGridMenu;

  @NonNull
  public final TextView tvNowExperience;

  private ItemGridSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgGridMenu, @NonNull CircleImageView imgNotify,
      @NonNull LinearLayout llType, @NonNull TextView tvGridMenu,
      @NonNull TextView tvNowExperience) {
    this.rootView = rootView;
    this.imgGridMenu = imgGridMenu;
    this.imgNotify = imgNotify;
    this.llType = llType;
    this.tvGridMenu = tvGridMenu;
    this.tvNowExperience = tvNowExperience;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's LayoutParams from, so its
    // layout_ attributes take effect only once a caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent, which bind needs, while a non-null parent still supplies LayoutParams; attaching
    // happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_grid_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if imgGridMenu and imgNotify are found but llType is not, id holds R.id.llType at
    // the break, so the message names llType even if tvGridMenu or tvNowExperience are also
    // absent.
    missingId: {
      id = R.id.imgGridMenu;
      AppCompatImageView imgGridMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgGridMenu == null) {
        break missingId;
      }

      id = R.id.imgNotify;
      CircleImageView imgNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgNotify == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tvGridMenu;
      TextView tvGridMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvGridMenu == null) {
        break missingId;
      }

      id = R.id.tvNowExperience;
      TextView tvNowExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvNowExperience == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ItemGridSwitchBinding((ConstraintLayout) rootView, imgGridMenu, imgNotify, llType,
          tvGridMenu, tvNowExperience);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
