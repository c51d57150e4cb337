/*
 * Binds the item_education_shortdes_resume layout, a LinearLayout root with ten children: eight
 * text views and two LinearLayouts. Either inflate overload creates the tree and hands it to bind;
 * bind may also be called on a tree inflated elsewhere. bind looks up the ten children in a fixed
 * order, throws NullPointerException naming the first one it cannot find, and otherwise stores
 * them through the private constructor. The fields are final, so one binding always points at the
 * one tree it was built from, and any change to the layout's ids must be matched here or bind
 * fails at runtime.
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

public final class ItemEducationShortdesResumeBinding implements ViewBinding {
  /**
   * Same view getRoot returns; bind casts the tree's top view, so it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView educationDaterange;

  /**
   * A LinearLayout child, distinct from the root; bind requires it to be present.
   */
  @NonNull
  public final LinearLayout educationDepartmentLayout;

  @NonNull
  public final TextView educationDescription;

  @NonNull
  public final TextView educationGraduation;

  /**
   * Another LinearLayout child, checked in bind like the text views.
   */
  @NonNull
  public final LinearLayout educationInfoLayout;

  @NonNull
  public final TextView educationInfoText;

  @NonNull
  public final TextView educationLevelTitle;

  @NonNull
  public final TextView educationMajor;

  @NonNull
  public final TextView educationMinor;

  @NonNull
  public final TextView educationSchoolname;

  /**
   * Private, so the only way in is bind, which has confirmed every argument is non-null.
   */
  private ItemEducationShortdesResumeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView educationDaterange, @NonNull LinearLayout educationDepartmentLayout,
      @NonNull TextView educationDescription, @NonNull TextView educationGraduation,
      @NonNull LinearLayout educationInfoLayout, @NonNull TextView educationInfoText,
      @NonNull TextView educationLevelTitle, @NonNull TextView educationMajor,
      @NonNull TextView educationMinor, @NonNull TextView educationSchoolname) {
    this.rootView = rootView;
    this.educationDaterange = educationDaterange;
    this.educationDepartmentLayout = educationDepartmentLayout;
    this.educationDescription = educationDescription;
    this.educationGraduation = educationGraduation;
    this.educationInfoLayout = educationInfoLayout;
    this.educationInfoText = educationInfoText;
    this.educationLevelTitle = educationLevelTitle;
    this.educationMajor = educationMajor;
    this.educationMinor = educationMinor;
    this.educationSchoolname = educationSchoolname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationShortdesResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationShortdesResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, reaches bind; the parent still
    // shapes layout params when given.
    View root = inflater.inflate(R.layout.item_education_shortdes_resume, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationShortdesResumeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.education_daterange;
      // The search runs beneath each direct child of the root, so a view is found at any depth.
      TextView educationDaterange = ViewBindings.findChildViewById(rootView, id);
      if (educationDaterange == null) {
        break missingId;
      }

      id = R.id.education_department_layout;
      LinearLayout educationDepartmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationDepartmentLayout == null) {
        break missingId;
      }

      id = R.id.education_description;
      TextView educationDescription = ViewBindings.findChildViewById(rootView, id);
      if (educationDescription == null) {
        break missingId;
      }

      // Failures stop at the first gap: if education_graduation and education_minor were both
      // missing, only education_graduation appears in the message, because the later lookups never
      // run.
      id = R.id.education_graduation;
      TextView educationGraduation = ViewBindings.findChildViewById(rootView, id);
      if (educationGraduation == null) {
        break missingId;
      }

      id = R.id.education_info_layout;
      LinearLayout educationInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationInfoLayout == null) {
        break missingId;
      }

      id = R.id.education_info_text;
      TextView educationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (educationInfoText == null) {
        break missingId;
      }

      id = R.id.education_level_title;
      TextView educationLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelTitle == null) {
        break missingId;
      }

      id = R.id.education_major;
      TextView educationMajor = ViewBindings.findChildViewById(rootView, id);
      if (educationMajor == null) {
        break missingId;
      }

      id = R.id.education_minor;
      TextView educationMinor = ViewBindings.findChildViewById(rootView, id);
      if (educationMinor == null) {
        break missingId;
      }

      id = R.id.education_schoolname;
      TextView educationSchoolname = ViewBindings.findChildViewById(rootView, id);
      if (educationSchoolname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new ItemEducationShortdesResumeBinding((LinearLayout) rootView, educationDaterange,
          educationDepartmentLayout, educationDescription, educationGraduation,
          educationInfoLayout, educationInfoText, educationLevelTitle, educationMajor,
          educationMinor, educationSchoolname);
    }
    // Reached only by a break, with id set to the failed lookup, producing for example Missing
    // required view with ID: dorvovia.app1111:id/education_major.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
