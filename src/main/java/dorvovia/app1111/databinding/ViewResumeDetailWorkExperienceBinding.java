/*
 * Holds typed references to the four TextViews of the work-experience detail layout: company,
 * position, date range and total. The inflate overloads load the layout and pass its LinearLayout
 * root to bind, which checks that each text exists before constructing the binding, so no field
 * can be null afterwards.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewResumeDetailWorkExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final TextView workExperienceTotal;

  /**
   * Private: bind is the only path that creates instances, so the non-null fields hold only after
   * its checks.
   */
  private ViewResumeDetailWorkExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyName, @NonNull TextView dateRange,
      @NonNull TextView positionName, @NonNull TextView workExperienceTotal) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.dateRange = dateRange;
    this.positionName = positionName;
    this.workExperienceTotal = workExperienceTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeDetailWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach; the result stays detached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeDetailWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.view_resume_detail_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeDetailWorkExperienceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be reported by name.
    int id;
    missingId: {
      // Order decides the error: with both company_name and date_range missing, only company_name
      // is reported, because the first break skips the rest.
      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.date_range;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.position_name;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.work_experience_total;
      TextView workExperienceTotal = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceTotal == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout root type; a different root fails here even when
      // all four texts were found.
      return new ViewResumeDetailWorkExperienceBinding((LinearLayout) rootView, companyName,
          dateRange, positionName, workExperienceTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
