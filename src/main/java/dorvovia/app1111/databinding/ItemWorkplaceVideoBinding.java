/*
 * Binds a video item whose ConstraintLayout root holds a cover image, a play-icon image and an
 * info text. Either inflate overload inflates the layout and passes the new root to bind. bind
 * checks the three IDs in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find.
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
 * Binding for item_workplace_video, whose root is a ConstraintLayout.
 */
public final class ItemWorkplaceVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgPlayIcon;

  @NonNull
  public final TextView tvInfo;

  /**
   * The constructor is private and called only from bind, so an instance never exists with a
   * missing child and each field stays fixed after construction.
   */
  private ItemWorkplaceVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCover,
      @NonNull ImageView imgPlayIcon, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgPlayIcon = imgPlayIcon;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkplaceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkplaceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes inflate return the new root for bind. The optional addView
    // after it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_workplace_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkplaceVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the failing lookup. Later lookups
    // are skipped, so only one missing view is ever reported.
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_play_icon;
      ImageView imgPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // All three children were found. The root is cast to ConstraintLayout here, and a root of
      // another type fails with ClassCastException.
      return new ItemWorkplaceVideoBinding((ConstraintLayout) rootView, imgCover, imgPlayIcon,
          tvInfo);
    }
    // The numeric ID is mapped to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
