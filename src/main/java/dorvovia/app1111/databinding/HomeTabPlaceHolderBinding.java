/*
 * Binds home_tab_place_holder, a layout with no views picked out by id, so the holder exposes only
 * its LinearLayout root. Both inflate methods end in bind, which only checks for null and casts.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.R;

public final class HomeTabPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeTabPlaceHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_tab_place_holder, parent, false);
    // parent must be non-null here, since it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabPlaceHolderBinding bind(@NonNull View rootView) {
    // Explicit guard so that a null argument fails with the message rootView instead of failing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new HomeTabPlaceHolderBinding((LinearLayout) rootView);
  }
}
