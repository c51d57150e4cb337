/*
 * Binds the web_bottom_sheet_layout layout, a RelativeLayout root holding a close ImageView and a
 * FrameLayout container, to final fields. inflate passes the root to bind. bind needs both
 * children and otherwise throws, naming the first one it could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class WebBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FrameLayout webBottomSheetContainer;

  private WebBottomSheetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull FrameLayout webBottomSheetContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.webBottomSheetContainer = webBottomSheetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches on the next lines, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.web_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if close_btn is found but the container is absent, id holds
    // R.id.web_bottom_sheet_container at the break, so the message ends with that id's resource
    // name.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.web_bottom_sheet_container;
      FrameLayout webBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (webBottomSheetContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new WebBottomSheetLayoutBinding((RelativeLayout) rootView, closeBtn,
          webBottomSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
