/*
 * Wraps layout item_selected_image_resume, whose root must be a ConstraintLayout, and exposes a
 * nested ConstraintLayout and two AppCompatImageViews. Both inflate overloads delegate to bind.
 * bind finds clImageSelector, imgPreview and imgRemove in that order and throws
 * NullPointerException naming the first that is missing. It uses the same clImageSelector id name
 * as ItemSelectImageResumeBinding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemSelectedImageResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImageSelector;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final AppCompatImageView imgRemove;

  private ItemSelectedImageResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImageSelector, @NonNull AppCompatImageView imgPreview,
      @NonNull AppCompatImageView imgRemove) {
    this.rootView = rootView;
    this.clImageSelector = clImageSelector;
    this.imgPreview = imgPreview;
    this.imgRemove = imgRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedImageResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so root layout params from any parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedImageResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. The view is added afterwards only when attachToParent
    // is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_selected_image_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedImageResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clImageSelector;
      // A null lookup breaks out with id still set to clImageSelector, and the later lookups are
      // skipped.
      ConstraintLayout clImageSelector = ViewBindings.findChildViewById(rootView, id);
      if (clImageSelector == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      // The search runs below rootView only, so the root itself cannot satisfy this id.
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      // If imgRemove is missing, the exception names imgRemove, even though clImageSelector and
      // imgPreview were already found.
      AppCompatImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed in is not a ConstraintLayout.
      return new ItemSelectedImageResumeBinding((ConstraintLayout) rootView, clImageSelector,
          imgPreview, imgRemove);
    }
    // getResourceName converts the stored id into its name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
