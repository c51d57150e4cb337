/*
 * Wraps layout item_select_image_resume, whose root must be a ConstraintLayout, and exposes three
 * children: a nested ConstraintLayout, an image view and a text view. Callers build it with
 * inflate or with bind on a view they already have. bind resolves the children in the order
 * clImageSelector, imgIcon, tvHint and throws on the first that is absent. A binding is therefore
 * either complete or never created.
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

public final class ItemSelectImageResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImageSelector;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView tvHint;

  private ItemSelectImageResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImageSelector, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.clImageSelector = clImageSelector;
    this.imgIcon = imgIcon;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: layout params from a parent are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then attaches with addView; that call
    // throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_select_image_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so the catch-all code after the block knows which
      // one failed.
      id = R.id.clImageSelector;
      ConstraintLayout clImageSelector = ViewBindings.findChildViewById(rootView, id);
      if (clImageSelector == null) {
        break missingId;
      }

      // Reached only after clImageSelector was found. A missing imgIcon breaks out with id set to
      // imgIcon.
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Last lookup. After it passes, every field of the new binding is non-null.
      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemSelectImageResumeBinding((ConstraintLayout) rootView, clImageSelector, imgIcon,
          tvHint);
    }
    // Only a break from the block reaches here, and id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
