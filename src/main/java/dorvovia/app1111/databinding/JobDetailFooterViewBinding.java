/*
 * Binds a footer layout whose LinearLayout root has no child views exposed by ID, so the binding
 * holds only the root. bind checks the root for null and casts it; the inflate overloads inflate
 * the layout detached and pass the result to bind.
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
 * Binding for job_detail_footer_view, whose root is a LinearLayout.
 */
public final class JobDetailFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JobDetailFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned view is the footer root itself. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.job_detail_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDetailFooterViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a null root fails here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new JobDetailFooterViewBinding((LinearLayout) rootView);
  }
}
