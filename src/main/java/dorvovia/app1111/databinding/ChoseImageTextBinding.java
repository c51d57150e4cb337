/*
 * Binds chose_image_text: a RelativeLayout root, also exposed as itemLayout, containing an
 * ImageView and a TextView. bind looks up item_img, takes itemLayout from the root, then looks up
 * item_text. It throws naming whichever of the two ids is missing first. Both inflate overloads
 * funnel into bind.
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

public final class ChoseImageTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemText;

  private ChoseImageTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImg,
      @NonNull RelativeLayout itemLayout, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoseImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoseImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; attaching happens by hand and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chose_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoseImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // The root itself serves as itemLayout, so no lookup or id update happens here and this step
      // cannot fail.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the view given to bind is another
      // type.
      return new ChoseImageTextBinding((RelativeLayout) rootView, itemImg, itemLayout, itemText);
    }
    // Reports item_img or item_text, depending on which lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
