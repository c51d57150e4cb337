/*
 * Exposes the views of the fragment_capture_photo layout: a ConstraintLayout root holding a
 * CameraX PreviewView, a CropOverlayView, a RecyclerView of previews, a nested ConstraintLayout of
 * controls, back and capture ImageViews, and complete, count and hint TextViews. inflate creates
 * the tree and passes its root to bind, which resolves all nine children in order before calling
 * the private constructor. A returned binding therefore has every field set, and a missing child
 * ends bind with an exception naming it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.view.newResume.ai_import.CropOverlayView;

/**
 * Binding for fragment_capture_photo, whose root is a ConstraintLayout.
 */
public final class FragmentCapturePhotoBinding implements ViewBinding {
  /**
   * This is the root of the layout, distinct from clController, which is a ConstraintLayout found
   * below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final CropOverlayView overlay;

  @NonNull
  public final RecyclerView rvPreviews;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHint;

  private FragmentCapturePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnComplete, @NonNull PreviewView cameraPreview,
      @NonNull ConstraintLayout clController, @NonNull ImageView imgBack,
      @NonNull ImageView imgCapture, @NonNull CropOverlayView overlay,
      @NonNull RecyclerView rvPreviews, @NonNull TextView tvCount, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.cameraPreview = cameraPreview;
    this.clController = clController;
    this.imgBack = imgBack;
    this.imgCapture = imgCapture;
    this.overlay = overlay;
    this.rvPreviews = rvPreviews;
    this.tvCount = tvCount;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapturePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapturePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not parent. bind casts
    // that root, and attaching happens afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_capture_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapturePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run btnComplete, camera_preview, clController, imgBack, img_capture, overlay,
    // rvPreviews, tv_count, tvHint. The first null breaks out with id on that view, so if overlay
    // and tvHint are both absent, only overlay is reported.
    missingId: {
      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      // The result is typed as PreviewView, so a view with this id but of another type fails with
      // ClassCastException instead of the missing-view message.
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.clController;
      ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_capture;
      ImageView imgCapture = ViewBindings.findChildViewById(rootView, id);
      if (imgCapture == null) {
        break missingId;
      }

      id = R.id.overlay;
      CropOverlayView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rvPreviews;
      RecyclerView rvPreviews = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviews == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new FragmentCapturePhotoBinding((ConstraintLayout) rootView, btnComplete,
          cameraPreview, clController, imgBack, imgCapture, overlay, rvPreviews, tvCount, tvHint);
    }
    // getResourceName gives the full name of the id left by the break, such as one ending in
    // id/camera_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
