/*
 * Binds the crop-image screen layout, whose root is a LinearLayout, to typed fields for its
 * buttons, image views, crop view, hint text and two button rows. The inflate methods build the
 * view tree from acticity_crop_image and pass it to bind. bind looks up each child by id in a
 * fixed order and stops at the first one that is absent. The root is exposed twice, as rootView
 * through getRoot and as the public main field. Callers get either a fully populated holder or an
 * exception, never a partial one.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import dorvovia.app1111.R;

public final class ActicityCropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cropButton;

  @NonNull
  public final ImageView cropImageCompleteView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView noImageText;

  @NonNull
  public final Button reCropButton;

  @NonNull
  public final Button rotateButton;

  @NonNull
  public final LinearLayout step1ButtonLayout;

  @NonNull
  public final LinearLayout step2ButtonLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field it sets is non-null.
   */
  private ActicityCropImageBinding(@NonNull LinearLayout rootView, @NonNull Button cropButton,
      @NonNull ImageView cropImageCompleteView, @NonNull CropImageView cropImageView,
      @NonNull LinearLayout main, @NonNull TextView noImageText, @NonNull Button reCropButton,
      @NonNull Button rotateButton, @NonNull LinearLayout step1ButtonLayout,
      @NonNull LinearLayout step2ButtonLayout, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.cropButton = cropButton;
    this.cropImageCompleteView = cropImageCompleteView;
    this.cropImageView = cropImageView;
    this.main = main;
    this.noImageText = noImageText;
    this.reCropButton = reCropButton;
    this.rotateButton = rotateButton;
    this.step1ButtonLayout = step1ButtonLayout;
    this.step2ButtonLayout = step2ButtonLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActicityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActicityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only shapes layout parameters. When
    // attachToParent is true, the view is added manually below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.acticity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActicityCropImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block is left by break it names the child that was
    // missing. Reaching the return means every child was found.
    missingId: {
      id = R.id.cropButton;
      Button cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.cropImageCompleteView;
      ImageView cropImageCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageCompleteView == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // The root doubles as main and is cast here. A root that is not a LinearLayout throws
      // ClassCastException before noImageText and the later views are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.noImageText;
      TextView noImageText = ViewBindings.findChildViewById(rootView, id);
      if (noImageText == null) {
        break missingId;
      }

      id = R.id.reCropButton;
      Button reCropButton = ViewBindings.findChildViewById(rootView, id);
      if (reCropButton == null) {
        break missingId;
      }

      id = R.id.rotateButton;
      Button rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.step1ButtonLayout;
      LinearLayout step1ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (step1ButtonLayout == null) {
        break missingId;
      }

      id = R.id.step2ButtonLayout;
      LinearLayout step2ButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (step2ButtonLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ActicityCropImageBinding((LinearLayout) rootView, cropButton,
          cropImageCompleteView, cropImageView, main, noImageText, reCropButton, rotateButton,
          step1ButtonLayout, step2ButtonLayout, submitButton);
    }
    // Example: if cropButton is found but cropImageCompleteView is not, id still holds
    // R.id.cropImageCompleteView, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
