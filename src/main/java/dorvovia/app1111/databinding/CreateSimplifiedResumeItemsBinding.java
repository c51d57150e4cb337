/*
 * Gives typed access to the create_simplified_resume_items layout, a LinearLayout root with
 * twenty-two required descendants: headers, radio buttons and radio groups, seven CustomEditText
 * fields, a chip group, a card, a RecyclerView and a constraint Group. Both inflate overloads pass
 * the inflated root to bind, which searches for each child by id in the same order as the fields
 * and throws a NullPointerException naming the first id it cannot find. Only a complete set
 * reaches the private constructor, so callers can use every field without null checks.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.CustomEditText;

public final class CreateSimplifiedResumeItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material ChipGroup; bind only locates it, so its chips are whatever the layout declares or a
   * caller adds.
   */
  @NonNull
  public final ChipGroup cgRecommendJobCategory;

  @NonNull
  public final TextView conditionHeader;

  @NonNull
  public final MaterialCardView cvRelatedKeyword;

  /**
   * Held apart from doJobNowRadioGroup, so callers can check or read this button directly instead
   * of through the group's checked id.
   */
  @NonNull
  public final AppCompatRadioButton doJobNowNo;

  @NonNull
  public final RadioGroup doJobNowRadioGroup;

  @NonNull
  public final TextView doJobNowTitle;

  @NonNull
  public final AppCompatRadioButton doJobNowYes;

  @NonNull
  public final TextView educationHeader;

  @NonNull
  public final RadioGroup educationSystemView;

  /**
   * The seven CustomEditText fields share one type; findChildViewById returns a generic result, so
   * a view with this id but another class fails in bind with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CustomEditText etEducationLevel;

  @NonNull
  public final CustomEditText etJobApplyKeyword;

  @NonNull
  public final CustomEditText etJobArea;

  @NonNull
  public final CustomEditText etJobDuty;

  @NonNull
  public final CustomEditText etJobType;

  @NonNull
  public final CustomEditText etMajorName;

  @NonNull
  public final CustomEditText etSchoolName;

  /**
   * A ConstraintLayout Group is itself a View in the hierarchy, so it is found by id like the
   * others even though its role is to act on the views it references.
   */
  @NonNull
  public final Group recommendJobCategoryGroup;

  /**
   * bind attaches no adapter, so the list stays empty until a caller sets one.
   */
  @NonNull
  public final RecyclerView rvRelatedKeyword;

  /**
   * The three school_* buttons are separate fields from educationSystemView; bind does not check
   * that they sit inside that group.
   */
  @NonNull
  public final AppCompatRadioButton schoolDaytime;

  @NonNull
  public final AppCompatRadioButton schoolInservice;

  @NonNull
  public final AppCompatRadioButton schoolNighttime;

  @NonNull
  public final TextView tvRecommendJobCategory;

  /**
   * Private: bind is the only caller, and it calls this only after all twenty-two lookups have
   * succeeded.
   */
  private CreateSimplifiedResumeItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup cgRecommendJobCategory, @NonNull TextView conditionHeader,
      @NonNull MaterialCardView cvRelatedKeyword, @NonNull AppCompatRadioButton doJobNowNo,
      @NonNull RadioGroup doJobNowRadioGroup, @NonNull TextView doJobNowTitle,
      @NonNull AppCompatRadioButton doJobNowYes, @NonNull TextView educationHeader,
      @NonNull RadioGroup educationSystemView, @NonNull CustomEditText etEducationLevel,
      @NonNull CustomEditText etJobApplyKeyword, @NonNull CustomEditText etJobArea,
      @NonNull CustomEditText etJobDuty, @NonNull CustomEditText etJobType,
      @NonNull CustomEditText etMajorName, @NonNull CustomEditText etSchoolName,
      @NonNull Group recommendJobCategoryGroup, @NonNull RecyclerView rvRelatedKeyword,
      @NonNull AppCompatRadioButton schoolDaytime, @NonNull AppCompatRadioButton schoolInservice,
      @NonNull AppCompatRadioButton schoolNighttime, @NonNull TextView tvRecommendJobCategory) {
    this.rootView = rootView;
    this.cgRecommendJobCategory = cgRecommendJobCategory;
    this.conditionHeader = conditionHeader;
    this.cvRelatedKeyword = cvRelatedKeyword;
    this.doJobNowNo = doJobNowNo;
    this.doJobNowRadioGroup = doJobNowRadioGroup;
    this.doJobNowTitle = doJobNowTitle;
    this.doJobNowYes = doJobNowYes;
    this.educationHeader = educationHeader;
    this.educationSystemView = educationSystemView;
    this.etEducationLevel = etEducationLevel;
    this.etJobApplyKeyword = etJobApplyKeyword;
    this.etJobArea = etJobArea;
    this.etJobDuty = etJobDuty;
    this.etJobType = etJobType;
    this.etMajorName = etMajorName;
    this.etSchoolName = etSchoolName;
    this.recommendJobCategoryGroup = recommendJobCategoryGroup;
    this.rvRelatedKeyword = rvRelatedKeyword;
    this.schoolDaytime = schoolDaytime;
    this.schoolInservice = schoolInservice;
    this.schoolNighttime = schoolNighttime;
    this.tvRecommendJobCategory = tvRecommendJobCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateSimplifiedResumeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSimplifiedResumeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, when given, only supplies layout params, and
    // addView below attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.create_simplified_resume_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateSimplifiedResumeItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss. Example: if etJobArea is absent, the
    // eleven views before it are found, the twelfth lookup returns null, id still equals
    // R.id.etJobArea, and the ten views after it are never searched.
    missingId: {
      // Each findChildViewById call searches the children of rootView afresh, so calling bind
      // again on the same root repeats all twenty-two searches; keeping the returned binding
      // avoids that.
      id = R.id.cgRecommendJobCategory;
      ChipGroup cgRecommendJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (cgRecommendJobCategory == null) {
        break missingId;
      }

      id = R.id.condition_header;
      TextView conditionHeader = ViewBindings.findChildViewById(rootView, id);
      if (conditionHeader == null) {
        break missingId;
      }

      id = R.id.cvRelatedKeyword;
      MaterialCardView cvRelatedKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cvRelatedKeyword == null) {
        break missingId;
      }

      id = R.id.doJobNowNo;
      AppCompatRadioButton doJobNowNo = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowNo == null) {
        break missingId;
      }

      id = R.id.doJobNowRadioGroup;
      RadioGroup doJobNowRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowRadioGroup == null) {
        break missingId;
      }

      id = R.id.doJobNowTitle;
      TextView doJobNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowTitle == null) {
        break missingId;
      }

      id = R.id.doJobNowYes;
      AppCompatRadioButton doJobNowYes = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowYes == null) {
        break missingId;
      }

      id = R.id.education_header;
      TextView educationHeader = ViewBindings.findChildViewById(rootView, id);
      if (educationHeader == null) {
        break missingId;
      }

      id = R.id.education_system_view;
      RadioGroup educationSystemView = ViewBindings.findChildViewById(rootView, id);
      if (educationSystemView == null) {
        break missingId;
      }

      id = R.id.etEducationLevel;
      CustomEditText etEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (etEducationLevel == null) {
        break missingId;
      }

      id = R.id.etJobApplyKeyword;
      CustomEditText etJobApplyKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etJobApplyKeyword == null) {
        break missingId;
      }

      id = R.id.etJobArea;
      CustomEditText etJobArea = ViewBindings.findChildViewById(rootView, id);
      if (etJobArea == null) {
        break missingId;
      }

      id = R.id.etJobDuty;
      CustomEditText etJobDuty = ViewBindings.findChildViewById(rootView, id);
      if (etJobDuty == null) {
        break missingId;
      }

      id = R.id.etJobType;
      CustomEditText etJobType = ViewBindings.findChildViewById(rootView, id);
      if (etJobType == null) {
        break missingId;
      }

      id = R.id.etMajorName;
      CustomEditText etMajorName = ViewBindings.findChildViewById(rootView, id);
      if (etMajorName == null) {
        break missingId;
      }

      id = R.id.etSchoolName;
      CustomEditText etSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolName == null) {
        break missingId;
      }

      id = R.id.recommendJobCategoryGroup;
      Group recommendJobCategoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendJobCategoryGroup == null) {
        break missingId;
      }

      id = R.id.rvRelatedKeyword;
      RecyclerView rvRelatedKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedKeyword == null) {
        break missingId;
      }

      id = R.id.school_daytime;
      AppCompatRadioButton schoolDaytime = ViewBindings.findChildViewById(rootView, id);
      if (schoolDaytime == null) {
        break missingId;
      }

      id = R.id.school_inservice;
      AppCompatRadioButton schoolInservice = ViewBindings.findChildViewById(rootView, id);
      if (schoolInservice == null) {
        break missingId;
      }

      id = R.id.school_nighttime;
      AppCompatRadioButton schoolNighttime = ViewBindings.findChildViewById(rootView, id);
      if (schoolNighttime == null) {
        break missingId;
      }

      id = R.id.tvRecommendJobCategory;
      TextView tvRecommendJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendJobCategory == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new CreateSimplifiedResumeItemsBinding((LinearLayout) rootView, cgRecommendJobCategory,
          conditionHeader, cvRelatedKeyword, doJobNowNo, doJobNowRadioGroup, doJobNowTitle,
          doJobNowYes, educationHeader, educationSystemView, etEducationLevel, etJobApplyKeyword,
          etJobArea, etJobDuty, etJobType, etMajorName, etSchoolName, recommendJobCategoryGroup,
          rvRelatedKeyword, schoolDaytime, schoolInservice, schoolNighttime,
          tvRecommendJobCategory);
    }
    // Only reached through a break; getResourceName maps the failing id to a package:type/entry
    // string, for example one ending id/etJobArea in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
