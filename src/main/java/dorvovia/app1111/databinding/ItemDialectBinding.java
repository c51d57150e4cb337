/*
 * Binds the item_dialect layout, exposing its RelativeLayout root, one image, five text views and
 * two nested RelativeLayouts as final fields. Callers either inflate a new tree with one of the
 * inflate overloads or pass an existing tree to bind; both routes reach bind, which looks up the
 * eight children in a fixed order and throws at the first one it cannot find. The private
 * constructor only stores references, so a returned binding always holds eight non-null children.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemDialectBinding implements ViewBinding {
  /**
   * Top of the bound tree, handed back unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteDialect;

  @NonNull
  public final TextView inputDialect;

  @NonNull
  public final TextView inputLevel;

  /**
   * A RelativeLayout found inside the root, not the root itself; bind requires it like any other
   * child.
   */
  @NonNull
  public final RelativeLayout itemChoosedialect;

  @NonNull
  public final TextView itemClear;

  @NonNull
  public final RelativeLayout itemLevel;

  @NonNull
  public final TextView titleDialect;

  @NonNull
  public final TextView tvLevel;

  /**
   * Only bind calls this, after all eight lookups succeeded, so no argument here is null.
   */
  private ItemDialectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteDialect,
      @NonNull TextView inputDialect, @NonNull TextView inputLevel,
      @NonNull RelativeLayout itemChoosedialect, @NonNull TextView itemClear,
      @NonNull RelativeLayout itemLevel, @NonNull TextView titleDialect,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.deleteDialect = deleteDialect;
    this.inputDialect = inputDialect;
    this.inputLevel = inputLevel;
    this.itemChoosedialect = itemChoosedialect;
    this.itemClear = itemClear;
    this.itemLevel = itemLevel;
    this.titleDialect = titleDialect;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view; the parent only contributes layout
    // params and is attached manually when asked.
    View root = inflater.inflate(R.layout.item_dialect, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.delete_dialect;
      // Order matters for the error only: with delete_dialect present and both input_dialect and
      // tv_level missing, the message names input_dialect and the rest are not checked.
      ImageView deleteDialect = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialect == null) {
        break missingId;
      }

      id = R.id.input_dialect;
      TextView inputDialect = ViewBindings.findChildViewById(rootView, id);
      if (inputDialect == null) {
        break missingId;
      }

      id = R.id.input_level;
      TextView inputLevel = ViewBindings.findChildViewById(rootView, id);
      if (inputLevel == null) {
        break missingId;
      }

      id = R.id.item_choosedialect;
      RelativeLayout itemChoosedialect = ViewBindings.findChildViewById(rootView, id);
      if (itemChoosedialect == null) {
        break missingId;
      }

      id = R.id.item_clear;
      TextView itemClear = ViewBindings.findChildViewById(rootView, id);
      if (itemClear == null) {
        break missingId;
      }

      id = R.id.item_level;
      RelativeLayout itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.title_dialect;
      TextView titleDialect = ViewBindings.findChildViewById(rootView, id);
      if (titleDialect == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the top view of the tree is a RelativeLayout.
      return new ItemDialectBinding((RelativeLayout) rootView, deleteDialect, inputDialect,
          inputLevel, itemChoosedialect, itemClear, itemLevel, titleDialect, tvLevel);
    }
    // id holds the lookup that failed, so the message names that one view, for example Missing
    // required view with ID: dorvovia.app1111:id/item_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
