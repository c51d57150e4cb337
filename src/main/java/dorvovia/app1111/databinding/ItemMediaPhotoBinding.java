/*
 * Binds the item_media_photo layout, whose ConstraintLayout root holds two image views and one
 * AppCompatTextView. inflate produces the views, and bind checks the three ids in turn. bind
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * id not found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemMediaPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCircleNumber;

  @NonNull
  public final AppCompatImageView imgPhoto;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this id must be an
   * AppCompatTextView, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatTextView tvCircleNumber;

  private ItemMediaPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCircleNumber, @NonNull AppCompatImageView imgPhoto,
      @NonNull AppCompatTextView tvCircleNumber) {
    this.rootView = rootView;
    this.imgCircleNumber = imgCircleNumber;
    this.imgPhoto = imgPhoto;
    this.tvCircleNumber = tvCircleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by inflate. A null parent with
    // attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.item_media_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // If imgPhoto is missing, imgCircleNumber has already been found, tvCircleNumber is skipped,
    // and the message names imgPhoto.
    missingId: {
      id = R.id.imgCircleNumber;
      AppCompatImageView imgCircleNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleNumber == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tvCircleNumber;
      AppCompatTextView tvCircleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout.
      return new ItemMediaPhotoBinding((ConstraintLayout) rootView, imgCircleNumber, imgPhoto,
          tvCircleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
