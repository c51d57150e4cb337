/*
 * Binds image_item, a RelativeLayout root holding a CustomImageView, an inner RelativeLayout
 * group, a title TextView and a second ImageView. inflate loads the layout and calls bind. bind
 * looks the four children up by id in a fixed order and builds the holder only if all of them are
 * present; otherwise it throws, naming the first missing id.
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
import dorvovia.app1111.view.CustomView.CustomImageView;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomImageView; findChildViewById infers its result type from the variable, so a
   * view of another class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final CustomImageView companyImage;

  @NonNull
  public final RelativeLayout imageGroupLayout;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final ImageView videoImage;

  private ImageItemBinding(@NonNull RelativeLayout rootView, @NonNull CustomImageView companyImage,
      @NonNull RelativeLayout imageGroupLayout, @NonNull TextView imageTitle,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.companyImage = companyImage;
    this.imageGroupLayout = imageGroupLayout;
    this.imageTitle = imageTitle;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept in `id` and reported after the block.
    int id;
    // The lookup order fixes which id is reported. For example, with image_title and video_Image
    // both absent, only image_title appears in the message.
    missingId: {
      id = R.id.company_image;
      CustomImageView companyImage = ViewBindings.findChildViewById(rootView, id);
      if (companyImage == null) {
        break missingId;
      }

      id = R.id.image_group_layout;
      RelativeLayout imageGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupLayout == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      // The id is matched by its exact resource name, mixed case included.
      id = R.id.video_Image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The root is cast here, after all four children have been found.
      return new ImageItemBinding((RelativeLayout) rootView, companyImage, imageGroupLayout,
          imageTitle, videoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
