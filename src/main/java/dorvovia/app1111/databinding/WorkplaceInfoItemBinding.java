/*
 * Binds the workplace_info_item layout, a RelativeLayout root holding five named views, two of
 * them LinearLayouts. Either inflate overload builds the tree and calls bind. bind looks up each
 * child by id in a fixed order and returns a binding only when all five exist, otherwise throwing
 * with the first missing one's name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;

public final class WorkplaceInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final CustomImageView workPlaceItemImage;

  @NonNull
  public final LinearLayout workPlaceItemMain;

  @NonNull
  public final TextView workPlaceItemText;

  /**
   * Private and reached only from bind, which has already checked every argument for null.
   */
  private WorkplaceInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout moreLayout, @NonNull ImageView videoImage,
      @NonNull CustomImageView workPlaceItemImage, @NonNull LinearLayout workPlaceItemMain,
      @NonNull TextView workPlaceItemText) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
    this.videoImage = videoImage;
    this.workPlaceItemImage = workPlaceItemImage;
    this.workPlaceItemMain = workPlaceItemMain;
    this.workPlaceItemText = workPlaceItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkplaceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkplaceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent only supplies layout parameters; addView below
    // attaches it when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.workplace_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkplaceInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is more_layout, video_image, work_place_item_image, work_place_item_main,
    // work_place_item_text. For example, if only video_image and work_place_item_text are missing,
    // the block stops at video_image, and that is the id the error reports.
    missingId: {
      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.work_place_item_image;
      CustomImageView workPlaceItemImage = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceItemImage == null) {
        break missingId;
      }

      id = R.id.work_place_item_main;
      LinearLayout workPlaceItemMain = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceItemMain == null) {
        break missingId;
      }

      id = R.id.work_place_item_text;
      TextView workPlaceItemText = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceItemText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens after all lookups, so a wrong root type throws
      // ClassCastException only when every child was present.
      return new WorkplaceInfoItemBinding((RelativeLayout) rootView, moreLayout, videoImage,
          workPlaceItemImage, workPlaceItemMain, workPlaceItemText);
    }
    // id still holds the failed lookup's value, so the resource name here is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
