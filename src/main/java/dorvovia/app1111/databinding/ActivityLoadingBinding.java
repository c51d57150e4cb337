/*
 * Binds the loading screen layout, rooted at a FrameLayout, to typed fields for a logo image, a
 * progress bar, slogan text, and a remote image view and video view. bind checks each child by id.
 * It either returns a holder with every field set or throws a NullPointerException naming the
 * first absent id. logoMainLayout is not looked up; it is the root itself, so it and getRoot refer
 * to the same view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.FitXYVideoView;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final FrameLayout logoMainLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView randomSlogan;

  @NonNull
  public final ImageView remoteImageView;

  @NonNull
  public final FitXYVideoView remoteVideoView;

  private ActivityLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView logoImage,
      @NonNull FrameLayout logoMainLayout, @NonNull ProgressBar progress,
      @NonNull TextView randomSlogan, @NonNull ImageView remoteImageView,
      @NonNull FitXYVideoView remoteVideoView) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.logoMainLayout = logoMainLayout;
    this.progress = progress;
    this.randomSlogan = randomSlogan;
    this.remoteImageView = remoteImageView;
    this.remoteVideoView = remoteVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout parameters. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root that is not a FrameLayout fails
      // with ClassCastException even if the later children are present.
      FrameLayout logoMainLayout = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.random_slogan;
      TextView randomSlogan = ViewBindings.findChildViewById(rootView, id);
      if (randomSlogan == null) {
        break missingId;
      }

      id = R.id.remote_image_view;
      ImageView remoteImageView = ViewBindings.findChildViewById(rootView, id);
      if (remoteImageView == null) {
        break missingId;
      }

      id = R.id.remote_video_view;
      FitXYVideoView remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      return new ActivityLoadingBinding((FrameLayout) rootView, logoImage, logoMainLayout, progress,
          randomSlogan, remoteImageView, remoteVideoView);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message. An id
    // unknown to the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
