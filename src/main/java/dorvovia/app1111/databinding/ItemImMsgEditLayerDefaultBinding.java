/*
 * Binds the item_im_msg_edit_layer_default layout, a ConstraintLayout root with two ImageViews and
 * a TextView, to a holder with typed final fields. Both inflate overloads end in bind. bind
 * resolves the three children in order and builds the holder only when all are present. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemImMsgEditLayerDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageEditText;

  @NonNull
  public final TextView tvItemMsg;

  private ItemImMsgEditLayerDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDelete, @NonNull ImageView imageEditText,
      @NonNull TextView tvItemMsg) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageEditText = imageEditText;
    this.tvItemMsg = tvItemMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMsgEditLayerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no LayoutParams, so its layout_ attributes
    // from the XML apply only after a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMsgEditLayerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root that bind expects instead of
    // parent; attaching is done by addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_im_msg_edit_layer_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMsgEditLayerDefaultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checked in the order image_delete, image_edit_text, tv_item_msg; if image_delete is absent
    // the block exits on the first check, and the message names it whatever the state of the other
    // two.
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_edit_text;
      ImageView imageEditText = ViewBindings.findChildViewById(rootView, id);
      if (imageEditText == null) {
        break missingId;
      }

      id = R.id.tv_item_msg;
      TextView tvItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMsg == null) {
        break missingId;
      }

      // Reached only with all three views found; a root that is not a ConstraintLayout fails at
      // this cast with ClassCastException.
      return new ItemImMsgEditLayerDefaultBinding((ConstraintLayout) rootView, imageDelete,
          imageEditText, tvItemMsg);
    }
    // The id at the break is mapped to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
