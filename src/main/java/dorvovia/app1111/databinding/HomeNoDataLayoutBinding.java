/*
 * Wraps an inflated home_no_data_layout view so callers reach its LinearLayout root through
 * getRoot. Both inflate overloads end in bind, which only checks for null and casts, because this
 * binding looks up no child views.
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

/**
 * Binding for home_no_data_layout, whose root is a LinearLayout.
 */
public final class HomeNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeNoDataLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The add happens below only when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNoDataLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeNoDataLayoutBinding((LinearLayout) rootView);
  }
}
