/*
 * Binds the custom-address editing layout: a ConstraintLayout root holding a save button, a delete
 * card, a body container, a horizontal tag strip, three chip labels and three included address
 * sections. bind looks up the plain views directly. For each included layout, it finds the
 * layout's root view by id and hands it to that layout's own bind, so nested bindings are built as
 * part of the outer one. The first missing view ends binding with a NullPointerException, and no
 * partial binding is returned.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;
import dorvovia.app1111.view.Search.partTimeSearchRecommend.components.CustomAddressLoadingButton;

public final class LayoutEditCustomAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAddressLoadingButton btnSaveAddress;

  @NonNull
  public final MaterialCardView cardDelete;

  @NonNull
  public final ConstraintLayout clBody;

  /**
   * The three label fields share one binding type, each wrapping a separate chip view found under
   * its own id.
   */
  @NonNull
  public final ItemPartTimeSearchJobChipBinding labelCurrentLocationTag;

  @NonNull
  public final ItemPartTimeSearchJobChipBinding labelCustomTag;

  @NonNull
  public final ItemPartTimeSearchJobChipBinding labelSchoolTag;

  /**
   * Each section field is a full binding for an included layout, giving access to that section's
   * own views through its fields.
   */
  @NonNull
  public final LayoutEditCustomAddressCurrentLocationBinding layoutCurrentLocationTag;

  @NonNull
  public final LayoutEditCustomAddressCustomTagBinding layoutCustomTag;

  @NonNull
  public final LayoutEditCustomAddressSchoolBinding layoutSchoolTag;

  @NonNull
  public final HorizontalScrollView scrollTag;

  /**
   * Private; built only by bind once every view and nested binding exists.
   */
  private LayoutEditCustomAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAddressLoadingButton btnSaveAddress, @NonNull MaterialCardView cardDelete,
      @NonNull ConstraintLayout clBody,
      @NonNull ItemPartTimeSearchJobChipBinding labelCurrentLocationTag,
      @NonNull ItemPartTimeSearchJobChipBinding labelCustomTag,
      @NonNull ItemPartTimeSearchJobChipBinding labelSchoolTag,
      @NonNull LayoutEditCustomAddressCurrentLocationBinding layoutCurrentLocationTag,
      @NonNull LayoutEditCustomAddressCustomTagBinding layoutCustomTag,
      @NonNull LayoutEditCustomAddressSchoolBinding layoutSchoolTag,
      @NonNull HorizontalScrollView scrollTag) {
    this.rootView = rootView;
    this.btnSaveAddress = btnSaveAddress;
    this.cardDelete = cardDelete;
    this.clBody = clBody;
    this.labelCurrentLocationTag = labelCurrentLocationTag;
    this.labelCustomTag = labelCustomTag;
    this.labelSchoolTag = labelSchoolTag;
    this.layoutCurrentLocationTag = layoutCurrentLocationTag;
    this.layoutCustomTag = layoutCustomTag;
    this.layoutSchoolTag = layoutSchoolTag;
    this.scrollTag = scrollTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditCustomAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCustomAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. When attachToParent is true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_edit_custom_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditCustomAddressBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSaveAddress;
      // The view found under this id must be a CustomAddressLoadingButton, or the assignment fails
      // with ClassCastException.
      CustomAddressLoadingButton btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      id = R.id.cardDelete;
      MaterialCardView cardDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardDelete == null) {
        break missingId;
      }

      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.labelCurrentLocationTag;
      // Included layouts are fetched as plain Views, since only their root is known here; the
      // typed wrapper comes from the nested bind below.
      View labelCurrentLocationTag = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentLocationTag == null) {
        break missingId;
      }
      ItemPartTimeSearchJobChipBinding binding_labelCurrentLocationTag = ItemPartTimeSearchJobChipBinding.bind(labelCurrentLocationTag);

      id = R.id.labelCustomTag;
      View labelCustomTag = ViewBindings.findChildViewById(rootView, id);
      if (labelCustomTag == null) {
        break missingId;
      }
      ItemPartTimeSearchJobChipBinding binding_labelCustomTag = ItemPartTimeSearchJobChipBinding.bind(labelCustomTag);

      id = R.id.labelSchoolTag;
      View labelSchoolTag = ViewBindings.findChildViewById(rootView, id);
      if (labelSchoolTag == null) {
        break missingId;
      }
      ItemPartTimeSearchJobChipBinding binding_labelSchoolTag = ItemPartTimeSearchJobChipBinding.bind(labelSchoolTag);

      id = R.id.layoutCurrentLocationTag;
      View layoutCurrentLocationTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentLocationTag == null) {
        break missingId;
      }
      // LayoutEditCustomAddressCurrentLocationBinding.bind throws its own NullPointerException if
      // edCurrentLocation or tvCurrentLocation is missing inside the section. In that case the
      // message names that inner id rather than layoutCurrentLocationTag.
      LayoutEditCustomAddressCurrentLocationBinding binding_layoutCurrentLocationTag = LayoutEditCustomAddressCurrentLocationBinding.bind(layoutCurrentLocationTag);

      id = R.id.layoutCustomTag;
      View layoutCustomTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomTag == null) {
        break missingId;
      }
      // The custom-tag section's bind likewise requires its two edit texts and two text views, in
      // that order.
      LayoutEditCustomAddressCustomTagBinding binding_layoutCustomTag = LayoutEditCustomAddressCustomTagBinding.bind(layoutCustomTag);

      id = R.id.layoutSchoolTag;
      View layoutSchoolTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchoolTag == null) {
        break missingId;
      }
      LayoutEditCustomAddressSchoolBinding binding_layoutSchoolTag = LayoutEditCustomAddressSchoolBinding.bind(layoutSchoolTag);

      // Checked last, so a missing scrollTag is reported only after all nested sections have
      // bound.
      id = R.id.scrollTag;
      HorizontalScrollView scrollTag = ViewBindings.findChildViewById(rootView, id);
      if (scrollTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new LayoutEditCustomAddressBinding((ConstraintLayout) rootView, btnSaveAddress,
          cardDelete, clBody, binding_labelCurrentLocationTag, binding_labelCustomTag,
          binding_labelSchoolTag, binding_layoutCurrentLocationTag, binding_layoutCustomTag,
          binding_layoutSchoolTag, scrollTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
