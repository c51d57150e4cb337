/*
 * Binds the resume_recruitcondition_view tree. inflate builds it from the layout and calls bind,
 * which looks each required child id up beneath the ConstraintLayout root. bind stops at the first
 * id missing with a NullPointerException naming it, and otherwise stores every view in a public
 * final field. The fields mix Material components, a ConstraintLayout Group, a RecyclerView, radio
 * controls and app-defined CustomEditText inputs, so each id in the layout must carry a view of
 * the matching class. Callers use getRoot() to place the tree and the fields to read and update
 * it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.CustomEditText;

/**
 * Binding for resume_recruitcondition_view, whose root is a ConstraintLayout.
 */
public final class ResumeRecruitconditionViewBinding implements ViewBinding {
  /**
   * Private; getRoot() returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material ChipGroup lays out Chip children. No chip is bound here, so chips are added or read
   * through this group.
   */
  @NonNull
  public final ChipGroup cgRecommendJobCategory;

  @NonNull
  public final MaterialCardView cvRelatedKeyword;

  @NonNull
  public final RadioButton doJobNowNo;

  /**
   * doJobNowYes and doJobNowNo are bound separately from the group. A RadioGroup keeps at most one
   * of its RadioButton children checked, and the nesting comes from the layout, not this class.
   */
  @NonNull
  public final RadioGroup doJobNowRadioGroup;

  @NonNull
  public final TextView doJobNowTitle;

  @NonNull
  public final RadioButton doJobNowYes;

  /**
   * CustomEditText is an app view class. Each et field needs a view of that class or a subclass
   * under its id, or the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final CustomEditText etCanWorkDay;

  @NonNull
  public final CustomEditText etIndustryKind;

  @NonNull
  public final CustomEditText etJobApplyKeyword;

  @NonNull
  public final CustomEditText etJobArea;

  @NonNull
  public final CustomEditText etJobCategory;

  @NonNull
  public final CustomEditText etJobDescription;

  @NonNull
  public final CustomEditText etJobType;

  @NonNull
  public final CustomEditText etSalary;

  @NonNull
  public final CustomEditText etVacation;

  @NonNull
  public final CustomEditText etWorkTime;

  @NonNull
  public final TextView jobCount;

  @NonNull
  public final RadioButton rbAgree;

  @NonNull
  public final RadioButton rbUnagree;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * toggling it shows or hides several views together. Which ids it references is set in the
   * layout.
   */
  @NonNull
  public final Group recommendJobCategoryGroup;

  /**
   * Binding only finds this RecyclerView. An adapter, and a layout manager unless the layout
   * declares one, must be set by the caller before any items appear.
   */
  @NonNull
  public final RecyclerView rvRelatedKeyword;

  /**
   * save and saveButton are distinct TextViews under the ids save and save_button, and bind
   * requires both.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleWishOfDispatch;

  @NonNull
  public final TextView tvChosewrite;

  @NonNull
  public final TextView tvNeedwrite;

  @NonNull
  public final TextView tvRecommendJobCategory;

  @NonNull
  public final TextView tvUnfilledPrompt;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed a null
   * check there.
   */
  private ResumeRecruitconditionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cgRecommendJobCategory, @NonNull MaterialCardView cvRelatedKeyword,
      @NonNull RadioButton doJobNowNo, @NonNull RadioGroup doJobNowRadioGroup,
      @NonNull TextView doJobNowTitle, @NonNull RadioButton doJobNowYes,
      @NonNull CustomEditText etCanWorkDay, @NonNull CustomEditText etIndustryKind,
      @NonNull CustomEditText etJobApplyKeyword, @NonNull CustomEditText etJobArea,
      @NonNull CustomEditText etJobCategory, @NonNull CustomEditText etJobDescription,
      @NonNull CustomEditText etJobType, @NonNull CustomEditText etSalary,
      @NonNull CustomEditText etVacation, @NonNull CustomEditText etWorkTime,
      @NonNull TextView jobCount, @NonNull RadioButton rbAgree, @NonNull RadioButton rbUnagree,
      @NonNull Group recommendJobCategoryGroup, @NonNull RecyclerView rvRelatedKeyword,
      @NonNull TextView save, @NonNull TextView saveButton, @NonNull TextView title,
      @NonNull ImageView titleBack,
      @NonNull TextView titleWishOfDispatch, @NonNull TextView tvChosewrite,
      @NonNull TextView tvNeedwrite, @NonNull TextView tvRecommendJobCategory,
      @NonNull TextView tvUnfilledPrompt) {
    this.rootView = rootView;
    this.cgRecommendJobCategory = cgRecommendJobCategory;
    this.cvRelatedKeyword = cvRelatedKeyword;
    this.doJobNowNo = doJobNowNo;
    this.doJobNowRadioGroup = doJobNowRadioGroup;
    this.doJobNowTitle = doJobNowTitle;
    this.doJobNowYes = doJobNowYes;
    this.etCanWorkDay = etCanWorkDay;
    this.etIndustryKind = etIndustryKind;
    this.etJobApplyKeyword = etJobApplyKeyword;
    this.etJobArea = etJobArea;
    this.etJobCategory = etJobCategory;
    this.etJobDescription = etJobDescription;
    this.etJobType = etJobType;
    this.etSalary = etSalary;
    this.etVacation = etVacation;
    this.etWorkTime = etWorkTime;
    this.jobCount = jobCount;
    this.rbAgree = rbAgree;
    this.rbUnagree = rbUnagree;
    this.recommendJobCategoryGroup = recommendJobCategoryGroup;
    this.rvRelatedKeyword = rvRelatedKeyword;
    this.save = save;
    this.saveButton = saveButton;
    this.title = title;
    this.titleBack = titleBack;
    this.titleWishOfDispatch = titleWishOfDispatch;
    this.tvChosewrite = tvChosewrite;
    this.tvNeedwrite = tvNeedwrite;
    this.tvRecommendJobCategory = tvRecommendJobCategory;
    this.tvUnfilledPrompt = tvUnfilledPrompt;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeRecruitconditionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeRecruitconditionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.resume_recruitcondition_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ResumeRecruitconditionViewBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Ids here mix camelCase, such as cgRecommendJobCategory, and snake_case, such as
      // et_can_work_day, while field names are camelCase either way. Search the layout by the R.id
      // name, not the field name.
      id = R.id.cgRecommendJobCategory;
      ChipGroup cgRecommendJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (cgRecommendJobCategory == null) {
        break missingId;
      }

      id = R.id.cvRelatedKeyword;
      MaterialCardView cvRelatedKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cvRelatedKeyword == null) {
        break missingId;
      }

      id = R.id.doJobNowNo;
      RadioButton doJobNowNo = ViewBindings.findChildViewById(rootView, id);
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
      RadioButton doJobNowYes = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowYes == null) {
        break missingId;
      }

      id = R.id.et_can_work_day;
      CustomEditText etCanWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (etCanWorkDay == null) {
        break missingId;
      }

      id = R.id.et_industry_kind;
      CustomEditText etIndustryKind = ViewBindings.findChildViewById(rootView, id);
      if (etIndustryKind == null) {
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

      id = R.id.et_job_category;
      CustomEditText etJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (etJobCategory == null) {
        break missingId;
      }

      id = R.id.et_job_description;
      CustomEditText etJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (etJobDescription == null) {
        break missingId;
      }

      id = R.id.etJobType;
      CustomEditText etJobType = ViewBindings.findChildViewById(rootView, id);
      if (etJobType == null) {
        break missingId;
      }

      id = R.id.et_salary;
      CustomEditText etSalary = ViewBindings.findChildViewById(rootView, id);
      if (etSalary == null) {
        break missingId;
      }

      id = R.id.et_vacation;
      CustomEditText etVacation = ViewBindings.findChildViewById(rootView, id);
      if (etVacation == null) {
        break missingId;
      }

      id = R.id.et_work_time;
      CustomEditText etWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (etWorkTime == null) {
        break missingId;
      }

      id = R.id.job_count;
      TextView jobCount = ViewBindings.findChildViewById(rootView, id);
      if (jobCount == null) {
        break missingId;
      }

      id = R.id.rb_agree;
      RadioButton rbAgree = ViewBindings.findChildViewById(rootView, id);
      if (rbAgree == null) {
        break missingId;
      }

      id = R.id.rb_unagree;
      RadioButton rbUnagree = ViewBindings.findChildViewById(rootView, id);
      if (rbUnagree == null) {
        break missingId;
      }

      // Group is a View subclass, so it is found by id like any other child.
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

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // title and title_back are looked up only beneath this rootView, so the same ids in other
      // layouts do not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_wish_of_dispatch;
      TextView titleWishOfDispatch = ViewBindings.findChildViewById(rootView, id);
      if (titleWishOfDispatch == null) {
        break missingId;
      }

      id = R.id.tv_chosewrite;
      TextView tvChosewrite = ViewBindings.findChildViewById(rootView, id);
      if (tvChosewrite == null) {
        break missingId;
      }

      id = R.id.tv_needwrite;
      TextView tvNeedwrite = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedwrite == null) {
        break missingId;
      }

      id = R.id.tvRecommendJobCategory;
      TextView tvRecommendJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendJobCategory == null) {
        break missingId;
      }

      id = R.id.tv_unfilled_prompt;
      TextView tvUnfilledPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfilledPrompt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and the cast throws ClassCastException if
      // rootView is not a ConstraintLayout. Many arguments share a type, so their order must match
      // the constructor exactly or views end up in the wrong fields.
      return new ResumeRecruitconditionViewBinding((ConstraintLayout) rootView,
          cgRecommendJobCategory, cvRelatedKeyword, doJobNowNo, doJobNowRadioGroup, doJobNowTitle,
          doJobNowYes, etCanWorkDay, etIndustryKind, etJobApplyKeyword, etJobArea, etJobCategory,
          etJobDescription, etJobType, etSalary, etVacation, etWorkTime, jobCount, rbAgree,
          rbUnagree, recommendJobCategoryGroup, rvRelatedKeyword, save, saveButton, title, titleBack,
          titleWishOfDispatch, tvChosewrite, tvNeedwrite, tvRecommendJobCategory, tvUnfilledPrompt);
    }
    // Resolved only on failure, giving a name such as dorvovia.app1111:id/et_salary.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
