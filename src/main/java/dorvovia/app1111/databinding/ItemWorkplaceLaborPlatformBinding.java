/*
 * Binds a labor-platform item whose ConstraintLayout root contains one ImageView and two
 * TextViews. bind looks the three children up by ID in declaration order and builds the binding
 * only if all are present. The inflate overloads inflate the layout detached, optionally add it to
 * a parent, and then delegate to bind.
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
 * Binding for item_workplace_labor_platform, whose root is a ConstraintLayout.
 */
public final class ItemWorkplaceLaborPlatformBinding implements ViewBinding {
  /**
   * The root, stored already cast to ConstraintLayout; getRoot returns it so callers can reach the
   * whole item view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLabor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemWorkplaceLaborPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLabor, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLabor = imgLabor;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkplaceLaborPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkplaceLaborPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the item root, not parent. Attaching is
    // done explicitly below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_workplace_labor_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkplaceLaborPlatformBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just searched, so the
    // exception below reports the first absent view. For example, if tvDate is missing, tv_title
    // is never searched.
    missingId: {
      id = R.id.img_labor;
      ImageView imgLabor = ViewBindings.findChildViewById(rootView, id);
      if (imgLabor == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after every child has been found; the root's cast to ConstraintLayout
      // happens here, last.
      return new ItemWorkplaceLaborPlatformBinding((ConstraintLayout) rootView, imgLabor, tvDate,
          tvTitle);
    }
    // The reported name comes from the root's resources, so it matches the resource entry for the
    // missing ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
