/*
 * Wraps the progress layout, a RelativeLayout root holding one ImageView, and exposes that image
 * as circleProgress. inflate builds the view tree and bind checks for the single required child.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class CustomProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleProgress;

  /**
   * Private; instances exist only after bind has found the image.
   */
  private CustomProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView circleProgress) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; attaching waits for the check below.
    View root = inflater.inflate(R.layout.custom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // With only one lookup, a failure here always reports circle_progress.
    missingId: {
      id = R.id.circle_progress;
      ImageView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new CustomProgressBinding((RelativeLayout) rootView, circleProgress);
    }
    // Turns the id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
