/*
 * Binds the view_resume_required layout, whose root is a LinearLayout, to an object holding four
 * ResumeDetailItemView children. bind finds them by ID under that root, and both inflate overloads
 * route through it, so every instance has all four fields set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.ResumeDetailItemView;

/**
 * Binding for view_resume_required, whose root is a LinearLayout.
 */
public final class ViewResumeRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ResumeDetailItemView basicInfoView;

  @NonNull
  public final ResumeDetailItemView educationInfoView;

  @NonNull
  public final ResumeDetailItemView jobConditionView;

  @NonNull
  public final ResumeDetailItemView workExperienceView;

  /**
   * Private; bind is the single place that constructs the binding, after each child has been
   * found.
   */
  private ViewResumeRequiredBinding(@NonNull LinearLayout rootView,
      @NonNull ResumeDetailItemView basicInfoView, @NonNull ResumeDetailItemView educationInfoView,
      @NonNull ResumeDetailItemView jobConditionView,
      @NonNull ResumeDetailItemView workExperienceView) {
    this.rootView = rootView;
    this.basicInfoView = basicInfoView;
    this.educationInfoView = educationInfoView;
    this.jobConditionView = jobConditionView;
    this.workExperienceView = workExperienceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Attaching, when asked, happens in the next step through addView
    // on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_resume_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeRequiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basic_info_view;
      // The lookup is typed to ResumeDetailItemView. A view with this ID of another class fails
      // the implicit cast here instead of returning null.
      ResumeDetailItemView basicInfoView = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoView == null) {
        break missingId;
      }

      id = R.id.education_info_view;
      ResumeDetailItemView educationInfoView = ViewBindings.findChildViewById(rootView, id);
      if (educationInfoView == null) {
        break missingId;
      }

      id = R.id.job_condition_view;
      ResumeDetailItemView jobConditionView = ViewBindings.findChildViewById(rootView, id);
      if (jobConditionView == null) {
        break missingId;
      }

      id = R.id.work_experience_view;
      ResumeDetailItemView workExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, matching the type getRoot declares.
      return new ViewResumeRequiredBinding((LinearLayout) rootView, basicInfoView,
          educationInfoView, jobConditionView, workExperienceView);
    }
    // Suppose basic_info_view is present but job_condition_view and work_experience_view are
    // missing. The message then names job_condition_view, the first absent ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
