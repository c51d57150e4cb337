/*
 * Wraps the item_part_time_search_custom_address layout, whose root is a MaterialCardView, and
 * exposes its children as typed final fields. The inflate overloads create the view tree and hand
 * the root to bind. bind casts the root, looks up six required children in order and builds the
 * binding through the private constructor. A missing child makes bind throw with the resource name
 * of the first view not found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ItemPartTimeSearchCustomAddressBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root itself here rather than looking
   * it up by id.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Group groupAddress;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final AppCompatTextView tvNewAddress;

  @NonNull
  public final TextView tvSubtitleText;

  @NonNull
  public final TextView tvTitleText;

  private ItemPartTimeSearchCustomAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull Group groupAddress,
      @NonNull AppCompatImageView imgEdit, @NonNull AppCompatImageView imgSelect,
      @NonNull AppCompatTextView tvNewAddress, @NonNull TextView tvSubtitleText,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.card = card;
    this.groupAddress = groupAddress;
    this.imgEdit = imgEdit;
    this.imgSelect = imgSelect;
    this.tvNewAddress = tvNewAddress;
    this.tvSubtitleText = tvSubtitleText;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static ItemPartTimeSearchCustomAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater. parent is passed only for layout params, and the root
   * is added by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemPartTimeSearchCustomAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_part_time_search_custom_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null breaks out with id left on that view. If
   * tvNewAddress is missing, the three earlier lookups pass and the thrown message names
   * tvNewAddress.
   */
  @NonNull
  public static ItemPartTimeSearchCustomAddressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException before any missing child is reported.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.groupAddress;
      Group groupAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tvNewAddress;
      AppCompatTextView tvNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddress == null) {
        break missingId;
      }

      id = R.id.tvSubtitleText;
      TextView tvSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      return new ItemPartTimeSearchCustomAddressBinding((MaterialCardView) rootView, card,
          groupAddress, imgEdit, imgSelect, tvNewAddress, tvSubtitleText, tvTitleText);
    }
    // Runs only after a break; getResourceName gives the full package:type/entry name for the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
