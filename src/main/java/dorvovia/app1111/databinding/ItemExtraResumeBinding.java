/*
 * Binds the item_extra_resume layout, a LinearLayout root holding five text views and a nested
 * LinearLayout. The inflate overloads inflate that layout and pass it to bind; bind looks up the
 * six children in a fixed order and either throws at the first one missing or returns a binding
 * holding all of them. The binding reuses the education_daterange and education_level_title ids
 * also used by the education item layouts; lookups stay within this tree.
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

public final class ItemExtraResumeBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; the top view of the layout must be a LinearLayout for the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView educationDaterange;

  @NonNull
  public final TextView educationDaterangeTitle;

  @NonNull
  public final TextView educationLevelTitle;

  @NonNull
  public final TextView extraJob;

  /**
   * A LinearLayout child inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout extraJobLayout;

  @NonNull
  public final TextView extraJobTitle;

  /**
   * Called only from bind after all six lookups succeeded.
   */
  private ItemExtraResumeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView educationDaterange, @NonNull TextView educationDaterangeTitle,
      @NonNull TextView educationLevelTitle, @NonNull TextView extraJob,
      @NonNull LinearLayout extraJobLayout, @NonNull TextView extraJobTitle) {
    this.rootView = rootView;
    this.educationDaterange = educationDaterange;
    this.educationDaterangeTitle = educationDaterangeTitle;
    this.educationLevelTitle = educationLevelTitle;
    this.extraJob = extraJob;
    this.extraJobLayout = extraJobLayout;
    this.extraJobTitle = extraJobTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the inflated view and bind works on
    // it.
    View root = inflater.inflate(R.layout.item_extra_resume, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraResumeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.education_daterange;
      // Since id is set before each lookup, a break always reports the view that was just
      // searched; with extra_job and extra_job_title both absent, extra_job is reported.
      TextView educationDaterange = ViewBindings.findChildViewById(rootView, id);
      if (educationDaterange == null) {
        break missingId;
      }

      id = R.id.education_daterange_title;
      TextView educationDaterangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationDaterangeTitle == null) {
        break missingId;
      }

      id = R.id.education_level_title;
      TextView educationLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelTitle == null) {
        break missingId;
      }

      id = R.id.extra_job;
      TextView extraJob = ViewBindings.findChildViewById(rootView, id);
      if (extraJob == null) {
        break missingId;
      }

      id = R.id.extra_job_layout;
      LinearLayout extraJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraJobLayout == null) {
        break missingId;
      }

      id = R.id.extra_job_title;
      TextView extraJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraJobTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the top view is not a LinearLayout.
      return new ItemExtraResumeBinding((LinearLayout) rootView, educationDaterange,
          educationDaterangeTitle, educationLevelTitle, extraJob, extraJobLayout, extraJobTitle);
    }
    // getResourceName turns the failing id into a full name such as
    // dorvovia.app1111:id/extra_job_layout for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
