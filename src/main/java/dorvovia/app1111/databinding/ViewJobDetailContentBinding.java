/*
 * Binds the job-detail content layout, which exposes no child views to code, so the binding
 * carries only its LinearLayout root.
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
 * Binding for view_job_detail_content, whose root is a LinearLayout.
 */
public final class ViewJobDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewJobDetailContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the inflated root is handed
   * straight to its addView.
   */
  @NonNull
  public static ViewJobDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_job_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobDetailContentBinding bind(@NonNull View rootView) {
    // No child lookup takes place. The only checks are this null test, which raises a
    // NullPointerException with the message rootView, and the cast below, which throws
    // ClassCastException for any root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewJobDetailContentBinding((LinearLayout) rootView);
  }
}
