/*
 * Holds the LinearLayout root of the resume_dialog_resumenocomplete layout behind the ViewBinding
 * interface; both inflate overloads funnel into bind, which only null-checks and casts the root
 * because this binding exposes no child views.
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

public final class ResumeDialogResumenocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ResumeDialogResumenocompleteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeDialogResumenocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDialogResumenocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards so the layout root, not the parent, is
    // returned; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.resume_dialog_resumenocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDialogResumenocompleteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ResumeDialogResumenocompleteBinding((LinearLayout) rootView);
  }
}
