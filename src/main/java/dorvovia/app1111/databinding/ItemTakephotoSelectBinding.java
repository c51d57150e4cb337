/*
 * Gives typed access to the photo image, the title text and an inner ConstraintLayout of an
 * item_takephoto_select row. Both inflate overloads produce the tree and call bind. bind finds
 * each child by id and, if one is absent, throws NullPointerException carrying its resource name
 * instead of returning a partial binding.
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

/**
 * Binding for item_takephoto_select, whose root is a ConstraintLayout.
 */
public final class ItemTakephotoSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id lookup in bind, not taken from the root as rootView is.
   */
  @NonNull
  public final ConstraintLayout itemSelectphoto;

  @NonNull
  public final ImageView ivItemPhoto;

  @NonNull
  public final TextView tvItemTitle;

  private ItemTakephotoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSelectphoto, @NonNull ImageView ivItemPhoto,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itemSelectphoto = itemSelectphoto;
    this.ivItemPhoto = ivItemPhoto;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakephotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakephotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater only borrows the parent's layout params. A
    // true attachToParent then adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_takephoto_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakephotoSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes every null result jump to the throw. id is set before each lookup,
    // so a missing tv_item_title after two successful lookups is the id reported.
    missingId: {
      id = R.id.item_selectphoto;
      ConstraintLayout itemSelectphoto = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectphoto == null) {
        break missingId;
      }

      id = R.id.iv_item_photo;
      ImageView ivItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPhoto == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemTakephotoSelectBinding((ConstraintLayout) rootView, itemSelectphoto,
          ivItemPhoto, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
