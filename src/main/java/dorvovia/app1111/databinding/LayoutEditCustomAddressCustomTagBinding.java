/*
 * Binds the custom-tag section of the address editor: a ConstraintLayout root with two
 * CustomAddressEditText fields and two TextViews. Views come from inflate, or from bind on an
 * existing section root, as the outer address binding does. bind resolves the four children in
 * order and either returns a complete binding or throws a NullPointerException naming the first id
 * it could not find.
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

public final class LayoutEditCustomAddressCustomTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAddressEditText edAddressTag;

  @NonNull
  public final CustomAddressEditText edDetailAddress;

  @NonNull
  public final TextView tvAddressTag;

  @NonNull
  public final TextView tvDetailAddress;

  /**
   * Private, so every instance has passed the four lookups in bind.
   */
  private LayoutEditCustomAddressCustomTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAddressEditText edAddressTag,
      @NonNull CustomAddressEditText edDetailAddress, @NonNull TextView tvAddressTag,
      @NonNull TextView tvDetailAddress) {
    this.rootView = rootView;
    this.edAddressTag = edAddressTag;
    this.edDetailAddress = edDetailAddress;
    this.tvAddressTag = tvAddressTag;
    this.tvDetailAddress = tvDetailAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditCustomAddressCustomTagBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the view detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCustomAddressCustomTagBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the section root itself. With attachToParent true
    // the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_edit_custom_address_custom_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditCustomAddressCustomTagBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Edit fields are looked up before text views. If edAddressTag and tvAddressTag are both
      // missing, the block is left at the first, so the message names edAddressTag only.
      id = R.id.edAddressTag;
      CustomAddressEditText edAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (edAddressTag == null) {
        break missingId;
      }

      id = R.id.edDetailAddress;
      CustomAddressEditText edDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edDetailAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTag;
      TextView tvAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTag == null) {
        break missingId;
      }

      id = R.id.tvDetailAddress;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LayoutEditCustomAddressCustomTagBinding((ConstraintLayout) rootView, edAddressTag,
          edDetailAddress, tvAddressTag, tvDetailAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
