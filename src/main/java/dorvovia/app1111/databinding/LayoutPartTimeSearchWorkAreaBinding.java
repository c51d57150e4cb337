/*
 * Gives typed access to the fourteen required views of layout_part_time_search_work_area under a
 * NestedScrollView root, one of which is wrapped in a nested LayoutEditCustomAddressBinding.
 * Inflation always goes through bind, which resolves each view by id in a fixed order and either
 * builds the whole binding or throws, naming the first id it could not find. No partly filled
 * instance can exist, since the constructor is private and only bind calls it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;

public final class LayoutPartTimeSearchWorkAreaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardByRegionSelector;

  @NonNull
  public final ConstraintLayout clDivider;

  /**
   * Holds another binding object rather than a view; bind builds it with
   * LayoutEditCustomAddressBinding.bind from the view found under the editCustomAddressView id.
   */
  @NonNull
  public final LayoutEditCustomAddressBinding editCustomAddressView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgByRegionSelected;

  @NonNull
  public final CircleImageView imgByRegionSelectedNumber;

  @NonNull
  public final MaterialDivider leftDivider;

  @NonNull
  public final MaterialDivider rightDivider;

  @NonNull
  public final RecyclerView rvCustomAddress;

  @NonNull
  public final TextView tvByRegionSelectedText;

  @NonNull
  public final TextView tvByRegionTitle;

  @NonNull
  public final TextView tvCustomAddressTitle;

  @NonNull
  public final TextView tvDividerText;

  @NonNull
  public final TextView tvTitleText;

  /**
   * Only bind calls this, after every argument has been checked for null, which is what backs the
   * NonNull annotations on the public fields.
   */
  private LayoutPartTimeSearchWorkAreaBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardByRegionSelector, @NonNull ConstraintLayout clDivider,
      @NonNull LayoutEditCustomAddressBinding editCustomAddressView,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView imgByRegionSelected,
      @NonNull CircleImageView imgByRegionSelectedNumber, @NonNull MaterialDivider leftDivider,
      @NonNull MaterialDivider rightDivider, @NonNull RecyclerView rvCustomAddress,
      @NonNull TextView tvByRegionSelectedText, @NonNull TextView tvByRegionTitle,
      @NonNull TextView tvCustomAddressTitle, @NonNull TextView tvDividerText,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.cardByRegionSelector = cardByRegionSelector;
    this.clDivider = clDivider;
    this.editCustomAddressView = editCustomAddressView;
    this.imgArrow = imgArrow;
    this.imgByRegionSelected = imgByRegionSelected;
    this.imgByRegionSelectedNumber = imgByRegionSelectedNumber;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.rvCustomAddress = rvCustomAddress;
    this.tvByRegionSelectedText = tvByRegionSelectedText;
    this.tvByRegionTitle = tvByRegionTitle;
    this.tvCustomAddressTitle = tvCustomAddressTitle;
    this.tvDividerText = tvDividerText;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartTimeSearchWorkAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartTimeSearchWorkAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater size the root with the
    // parent's layout params while the add is left to the next lines; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_part_time_search_work_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartTimeSearchWorkAreaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below names the missing one.
    int id;
    // The block has one normal exit, the return; every break lands on the error path below with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.cardByRegionSelector;
      MaterialCardView cardByRegionSelector = ViewBindings.findChildViewById(rootView, id);
      if (cardByRegionSelector == null) {
        break missingId;
      }

      id = R.id.clDivider;
      ConstraintLayout clDivider = ViewBindings.findChildViewById(rootView, id);
      if (clDivider == null) {
        break missingId;
      }

      id = R.id.editCustomAddressView;
      // This is fetched as a plain View and handed to the nested bind below, which builds the
      // typed wrapper.
      View editCustomAddressView = ViewBindings.findChildViewById(rootView, id);
      if (editCustomAddressView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method at once, before imgArrow and
      // the later ids are searched, and is not turned into this method's missing-view error.
      LayoutEditCustomAddressBinding binding_editCustomAddressView = LayoutEditCustomAddressBinding.bind(editCustomAddressView);

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgByRegionSelected;
      AppCompatImageView imgByRegionSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgByRegionSelected == null) {
        break missingId;
      }

      id = R.id.imgByRegionSelectedNumber;
      // CircleImageView comes from the app's own widget package; the lookup's generic return type
      // lets the assignment compile without a cast, so a view of another class under this id fails
      // with ClassCastException here.
      CircleImageView imgByRegionSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgByRegionSelectedNumber == null) {
        break missingId;
      }

      id = R.id.leftDivider;
      MaterialDivider leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.rightDivider;
      MaterialDivider rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.rvCustomAddress;
      RecyclerView rvCustomAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomAddress == null) {
        break missingId;
      }

      id = R.id.tvByRegionSelectedText;
      TextView tvByRegionSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (tvByRegionSelectedText == null) {
        break missingId;
      }

      id = R.id.tvByRegionTitle;
      TextView tvByRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvByRegionTitle == null) {
        break missingId;
      }

      id = R.id.tvCustomAddressTitle;
      TextView tvCustomAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvDividerText;
      TextView tvDividerText = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerText == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // The root cast assumes a NestedScrollView; bind called on another view type that happens to
      // contain all fourteen ids throws ClassCastException here instead of the missing-view error.
      return new LayoutPartTimeSearchWorkAreaBinding((NestedScrollView) rootView,
          cardByRegionSelector, clDivider, binding_editCustomAddressView, imgArrow,
          imgByRegionSelected, imgByRegionSelectedNumber, leftDivider, rightDivider,
          rvCustomAddress, tvByRegionSelectedText, tvByRegionTitle, tvCustomAddressTitle,
          tvDividerText, tvTitleText);
    }
    // For example, if every view up to rvCustomAddress is found but tvByRegionSelectedText is
    // absent, id equals R.id.tvByRegionSelectedText and the message ends with
    // id/tvByRegionSelectedText, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
