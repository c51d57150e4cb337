/*
 * Holds typed references to the views of more_work_layout, so callers use fields instead of
 * repeated findViewById calls. The two inflate methods build the view tree from
 * R.layout.more_work_layout and pass its root to bind. bind looks up each required id under that
 * root, wraps the two included sub-layouts in their own binding classes, and creates the instance
 * through the private constructor. bind stops with a NullPointerException that names the first id
 * it cannot find, so an instance exists only when every lookup succeeded. All references are final
 * and set once, so they are not refreshed if views are later removed from the tree.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;

/**
 * Binding for more_work_layout, whose root is a ConstraintLayout.
 */
public final class MoreWorkLayoutBinding implements ViewBinding {
  /**
   * The layout root, cast from the View given to bind. It is private and reachable only through
   * getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and is non-null once bind
   * returns. The fields are ordered alphabetically by name, and bind's lookups and the
   * constructor's parameters follow the same order, so adding a view means adding it at the same
   * position in all of them.
   */
  @NonNull
  public final TextView basicOnditions;

  /**
   * Typed as CheckBox, so its checked state can be read and set directly without a cast.
   */
  @NonNull
  public final CheckBox checkBoxAlreadySaw;

  @NonNull
  public final CheckBox checkBoxSend;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView department;

  @NonNull
  public final LinearLayout departmentLayout;

  @NonNull
  public final TextView departmentText;

  @NonNull
  public final TextView education;

  @NonNull
  public final LinearLayout educationLayout;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView excludeCompanyCountNew;

  @NonNull
  public final LinearLayout excludeCompanyLayoutNew;

  @NonNull
  public final TextView excludeCompanyNew;

  @NonNull
  public final TextView excludeIndustryCountNew;

  @NonNull
  public final LinearLayout excludeIndustryLayoutNew;

  /**
   * Typed as LinearLayout, while the neighbouring excludeCompanyNew is a TextView. The view with
   * id exclude_industry_new must be a LinearLayout or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout excludeIndustryNew;

  @NonNull
  public final TextView excludeKeyNew;

  @NonNull
  public final TextView foreignLanguage;

  @NonNull
  public final LinearLayout foreignLanguageLayout;

  @NonNull
  public final TextView foreignLanguageText;

  @NonNull
  public final TextView holidaySystem;

  @NonNull
  public final LinearLayout holidaySystemLayout;

  @NonNull
  public final TextView holidaySystemText;

  @NonNull
  public final TextView identityCategory;

  @NonNull
  public final LinearLayout identityCategoryLayout;

  @NonNull
  public final TextView identityCategoryText;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView industryCategory;

  @NonNull
  public final LinearLayout industryCategoryLayout;

  @NonNull
  public final TextView industryCategoryText;

  /**
   * A binding of an included layout rather than a single view. The views inside the include are
   * reached through this object's own fields.
   */
  @NonNull
  public final ViewIncludeResumePartBinding layoutIncludeResumePart;

  @NonNull
  public final TextView location;

  /**
   * Also a nested binding. Its id is written in camelCase, unlike the snake_case ids around it,
   * and the R.id constant keeps that exact spelling.
   */
  @NonNull
  public final ViewNearMrtBinding nearMrtLayout;

  @NonNull
  public final TextView partTimePeriod;

  @NonNull
  public final LinearLayout partTimePeriodLayout;

  @NonNull
  public final TextView partTimePeriodText;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final TextView searchBarWork;

  @NonNull
  public final TextView searchButton;

  /**
   * Typed as LinearLayout although its neighbours are TextViews, so the view with id
   * search_keyword must be a LinearLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout searchKeyword;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView searchWork;

  /**
   * CircleImageView from the app's core_lib widget package. Because the field names that exact
   * class, the layout must declare it or a subclass.
   */
  @NonNull
  public final CircleImageView searchWorkCount;

  @NonNull
  public final LinearLayout searchWorkLayout;

  @NonNull
  public final TextView tvAlreadyExcludeCompany;

  @NonNull
  public final TextView tvAlreadyExcludeIndustry;

  @NonNull
  public final TextView tvCompanyHideCount;

  @NonNull
  public final TextView tvExcludeIndustry;

  @NonNull
  public final TextView tvIndustryHideCount;

  @NonNull
  public final TextView workArea;

  /**
   * Same CircleImageView type as searchWorkCount, with the same requirement on the layout XML.
   */
  @NonNull
  public final CircleImageView workAreaCount;

  @NonNull
  public final LinearLayout workAreaLayout;

  @NonNull
  public final TextView workAreaText;

  @NonNull
  public final TextView workExperience;

  @NonNull
  public final LinearLayout workExperienceLayout;

  @NonNull
  public final TextView workExperienceText;

  @NonNull
  public final TextView workRestriction;

  @NonNull
  public final TextView workTime;

  @NonNull
  public final LinearLayout workTimeLayout;

  @NonNull
  public final TextView workTimeText;

  @NonNull
  public final TextView workTreatment;

  @NonNull
  public final LinearLayout workTreatmentLayout;

  @NonNull
  public final TextView workTreatmentText;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null.
   * That is why the parameters carry NonNull without any check here.
   */
  private MoreWorkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView basicOnditions, @NonNull CheckBox checkBoxAlreadySaw,
      @NonNull CheckBox checkBoxSend, @NonNull TextView clearBtn, @NonNull TextView department,
      @NonNull LinearLayout departmentLayout, @NonNull TextView departmentText,
      @NonNull TextView education, @NonNull LinearLayout educationLayout,
      @NonNull TextView educationText, @NonNull TextView excludeCompanyCountNew,
      @NonNull LinearLayout excludeCompanyLayoutNew, @NonNull TextView excludeCompanyNew,
      @NonNull TextView excludeIndustryCountNew, @NonNull LinearLayout excludeIndustryLayoutNew,
      @NonNull LinearLayout excludeIndustryNew, @NonNull TextView excludeKeyNew,
      @NonNull TextView foreignLanguage, @NonNull LinearLayout foreignLanguageLayout,
      @NonNull TextView foreignLanguageText, @NonNull TextView holidaySystem,
      @NonNull LinearLayout holidaySystemLayout, @NonNull TextView holidaySystemText,
      @NonNull TextView identityCategory, @NonNull LinearLayout identityCategoryLayout,
      @NonNull TextView identityCategoryText, @NonNull ImageView imgCancel,
      @NonNull TextView industryCategory, @NonNull LinearLayout industryCategoryLayout,
      @NonNull TextView industryCategoryText,
      @NonNull ViewIncludeResumePartBinding layoutIncludeResumePart, @NonNull TextView location,
      @NonNull ViewNearMrtBinding nearMrtLayout, @NonNull TextView partTimePeriod,
      @NonNull LinearLayout partTimePeriodLayout, @NonNull TextView partTimePeriodText,
      @NonNull ImageView searchBarImg, @NonNull TextView searchBarWork,
      @NonNull TextView searchButton, @NonNull LinearLayout searchKeyword,
      @NonNull TextView searchText, @NonNull TextView searchWork,
      @NonNull CircleImageView searchWorkCount, @NonNull LinearLayout searchWorkLayout,
      @NonNull TextView tvAlreadyExcludeCompany, @NonNull TextView tvAlreadyExcludeIndustry,
      @NonNull TextView tvCompanyHideCount, @NonNull TextView tvExcludeIndustry,
      @NonNull TextView tvIndustryHideCount, @NonNull TextView workArea,
      @NonNull CircleImageView workAreaCount, @NonNull LinearLayout workAreaLayout,
      @NonNull TextView workAreaText, @NonNull TextView workExperience,
      @NonNull LinearLayout workExperienceLayout, @NonNull TextView workExperienceText,
      @NonNull TextView workRestriction, @NonNull TextView workTime,
      @NonNull LinearLayout workTimeLayout, @NonNull TextView workTimeText,
      @NonNull TextView workTreatment, @NonNull LinearLayout workTreatmentLayout,
      @NonNull TextView workTreatmentText) {
    // Only stores references. No view is touched or configured, so any initial state comes from
    // the layout XML.
    this.rootView = rootView;
    this.basicOnditions = basicOnditions;
    this.checkBoxAlreadySaw = checkBoxAlreadySaw;
    this.checkBoxSend = checkBoxSend;
    this.clearBtn = clearBtn;
    this.department = department;
    this.departmentLayout = departmentLayout;
    this.departmentText = departmentText;
    this.education = education;
    this.educationLayout = educationLayout;
    this.educationText = educationText;
    this.excludeCompanyCountNew = excludeCompanyCountNew;
    this.excludeCompanyLayoutNew = excludeCompanyLayoutNew;
    this.excludeCompanyNew = excludeCompanyNew;
    this.excludeIndustryCountNew = excludeIndustryCountNew;
    this.excludeIndustryLayoutNew = excludeIndustryLayoutNew;
    this.excludeIndustryNew = excludeIndustryNew;
    this.excludeKeyNew = excludeKeyNew;
    this.foreignLanguage = foreignLanguage;
    this.foreignLanguageLayout = foreignLanguageLayout;
    this.foreignLanguageText = foreignLanguageText;
    this.holidaySystem = holidaySystem;
    this.holidaySystemLayout = holidaySystemLayout;
    this.holidaySystemText = holidaySystemText;
    this.identityCategory = identityCategory;
    this.identityCategoryLayout = identityCategoryLayout;
    this.identityCategoryText = identityCategoryText;
    this.imgCancel = imgCancel;
    this.industryCategory = industryCategory;
    this.industryCategoryLayout = industryCategoryLayout;
    this.industryCategoryText = industryCategoryText;
    this.layoutIncludeResumePart = layoutIncludeResumePart;
    this.location = location;
    this.nearMrtLayout = nearMrtLayout;
    this.partTimePeriod = partTimePeriod;
    this.partTimePeriodLayout = partTimePeriodLayout;
    this.partTimePeriodText = partTimePeriodText;
    this.searchBarImg = searchBarImg;
    this.searchBarWork = searchBarWork;
    this.searchButton = searchButton;
    this.searchKeyword = searchKeyword;
    this.searchText = searchText;
    this.searchWork = searchWork;
    this.searchWorkCount = searchWorkCount;
    this.searchWorkLayout = searchWorkLayout;
    this.tvAlreadyExcludeCompany = tvAlreadyExcludeCompany;
    this.tvAlreadyExcludeIndustry = tvAlreadyExcludeIndustry;
    this.tvCompanyHideCount = tvCompanyHideCount;
    this.tvExcludeIndustry = tvExcludeIndustry;
    this.tvIndustryHideCount = tvIndustryHideCount;
    this.workArea = workArea;
    this.workAreaCount = workAreaCount;
    this.workAreaLayout = workAreaLayout;
    this.workAreaText = workAreaText;
    this.workExperience = workExperience;
    this.workExperienceLayout = workExperienceLayout;
    this.workExperienceText = workExperienceText;
    this.workRestriction = workRestriction;
    this.workTime = workTime;
    this.workTimeLayout = workTimeLayout;
    this.workTimeText = workTimeText;
    this.workTreatment = workTreatment;
    this.workTreatmentLayout = workTreatmentLayout;
    this.workTreatmentText = workTreatmentText;
  }

  /**
   * Returns the same object bind received, cast to ConstraintLayout, so getRoot() is the inflated
   * or supplied root itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The XML root's layout_ attributes are ignored because no parent
   * builds LayoutParams from them, so a later addView without params uses the container's
   * defaults.
   */
  @NonNull
  public static MoreWorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. A non-null parent is used only to
    // turn the XML root's layout_ attributes into LayoutParams.
    View root = inflater.inflate(R.layout.more_work_layout, parent, false);
    // Attachment happens here instead. attachToParent true requires a non-null parent, because
    // parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so after attaching, getRoot on the result
    // is the child just added to parent.
    return bind(root);
  }

  @NonNull
  public static MoreWorkLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the lookup
    // that failed.
    int id;
    // A break out of missingId skips the return at the end of the block and falls through to the
    // error path below.
    missingId: {
      // Each lookup assigns id before searching. If several ids are missing, the error names only
      // the earliest one in this sequence.
      id = R.id.basic_onditions;
      // findChildViewById searches the children of rootView, not rootView itself. The generic
      // result is cast to TextView at this assignment, so a view of another type with this id
      // throws ClassCastException instead of reaching the null check.
      TextView basicOnditions = ViewBindings.findChildViewById(rootView, id);
      if (basicOnditions == null) {
        break missingId;
      }

      // Every block repeats the same three steps: set id, look up with the expected type, break on
      // null.
      id = R.id.check_box_already_saw;
      CheckBox checkBoxAlreadySaw = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAlreadySaw == null) {
        break missingId;
      }

      id = R.id.check_box_send;
      CheckBox checkBoxSend = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSend == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.department_layout;
      LinearLayout departmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.department_text;
      TextView departmentText = ViewBindings.findChildViewById(rootView, id);
      if (departmentText == null) {
        break missingId;
      }

      id = R.id.education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.education_layout;
      LinearLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.education_text;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      // The lookup type must match the field type exactly. Changing a view's class in the XML
      // needs the field, the constructor parameter and this local changed together.
      id = R.id.exclude_company_count_new;
      TextView excludeCompanyCountNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyCountNew == null) {
        break missingId;
      }

      id = R.id.exclude_company_layout_new;
      LinearLayout excludeCompanyLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyLayoutNew == null) {
        break missingId;
      }

      id = R.id.exclude_company_new;
      TextView excludeCompanyNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyNew == null) {
        break missingId;
      }

      id = R.id.exclude_industry_count_new;
      TextView excludeIndustryCountNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryCountNew == null) {
        break missingId;
      }

      id = R.id.exclude_industry_layout_new;
      LinearLayout excludeIndustryLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryLayoutNew == null) {
        break missingId;
      }

      id = R.id.exclude_industry_new;
      // Expects a LinearLayout here, matching the field, even though most exclude_ ids nearby
      // resolve to TextViews.
      LinearLayout excludeIndustryNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryNew == null) {
        break missingId;
      }

      id = R.id.exclude_key_new;
      TextView excludeKeyNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeKeyNew == null) {
        break missingId;
      }

      id = R.id.foreign_language;
      TextView foreignLanguage = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguage == null) {
        break missingId;
      }

      id = R.id.foreign_language_layout;
      LinearLayout foreignLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguageLayout == null) {
        break missingId;
      }

      id = R.id.foreign_language_text;
      TextView foreignLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguageText == null) {
        break missingId;
      }

      id = R.id.holiday_system;
      TextView holidaySystem = ViewBindings.findChildViewById(rootView, id);
      if (holidaySystem == null) {
        break missingId;
      }

      id = R.id.holiday_system_layout;
      LinearLayout holidaySystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (holidaySystemLayout == null) {
        break missingId;
      }

      id = R.id.holiday_system_text;
      TextView holidaySystemText = ViewBindings.findChildViewById(rootView, id);
      if (holidaySystemText == null) {
        break missingId;
      }

      id = R.id.identity_category;
      TextView identityCategory = ViewBindings.findChildViewById(rootView, id);
      if (identityCategory == null) {
        break missingId;
      }

      id = R.id.identity_category_layout;
      LinearLayout identityCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityCategoryLayout == null) {
        break missingId;
      }

      id = R.id.identity_category_text;
      TextView identityCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (identityCategoryText == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.industry_category;
      TextView industryCategory = ViewBindings.findChildViewById(rootView, id);
      if (industryCategory == null) {
        break missingId;
      }

      id = R.id.industry_category_layout;
      LinearLayout industryCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryLayout == null) {
        break missingId;
      }

      id = R.id.industry_category_text;
      TextView industryCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryText == null) {
        break missingId;
      }

      // For an include, the id on the include tag names the included layout's root. A plain View
      // is fetched because the included root is typed by its own binding class.
      id = R.id.layout_include_resume_part;
      View layoutIncludeResumePartRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeResumePartRoot == null) {
        break missingId;
      }
      // Delegates to the included layout's bind, which looks up that layout's views under
      // layoutIncludeResumePartRoot. Any exception it throws is not caught here and leaves this
      // method unchanged.
      ViewIncludeResumePartBinding layoutIncludeResumePart = ViewIncludeResumePartBinding.bind(layoutIncludeResumePartRoot);

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // R.id.nearMrtLayout must match the camelCase id in the layout XML exactly. A snake_case
      // rename there would break this reference.
      id = R.id.nearMrtLayout;
      View nearMrtLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (nearMrtLayoutRoot == null) {
        break missingId;
      }
      // Same delegation as for the resume part: the nested binding resolves its own children under
      // nearMrtLayoutRoot.
      ViewNearMrtBinding nearMrtLayout = ViewNearMrtBinding.bind(nearMrtLayoutRoot);

      id = R.id.part_time_period;
      TextView partTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (partTimePeriod == null) {
        break missingId;
      }

      id = R.id.part_time_period_layout;
      LinearLayout partTimePeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (partTimePeriodLayout == null) {
        break missingId;
      }

      id = R.id.part_time_period_text;
      TextView partTimePeriodText = ViewBindings.findChildViewById(rootView, id);
      if (partTimePeriodText == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_bar_work;
      TextView searchBarWork = ViewBindings.findChildViewById(rootView, id);
      if (searchBarWork == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      LinearLayout searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_work;
      TextView searchWork = ViewBindings.findChildViewById(rootView, id);
      if (searchWork == null) {
        break missingId;
      }

      // Checks for the exact custom class. Replacing it in the XML with a plain ImageView would
      // fail at this assignment.
      id = R.id.search_work_count;
      CircleImageView searchWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (searchWorkCount == null) {
        break missingId;
      }

      id = R.id.search_work_layout;
      LinearLayout searchWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchWorkLayout == null) {
        break missingId;
      }

      // The tv_ ids near the end are matched as TextViews like the rest. Only the order of the
      // blocks, not the id style, decides which missing id gets reported.
      id = R.id.tv_already_exclude_company;
      TextView tvAlreadyExcludeCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyExcludeCompany == null) {
        break missingId;
      }

      id = R.id.tv_already_exclude_industry;
      TextView tvAlreadyExcludeIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyExcludeIndustry == null) {
        break missingId;
      }

      id = R.id.tv_company_hide_count;
      TextView tvCompanyHideCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyHideCount == null) {
        break missingId;
      }

      id = R.id.tv_exclude_industry;
      TextView tvExcludeIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvExcludeIndustry == null) {
        break missingId;
      }

      id = R.id.tv_industry_hide_count;
      TextView tvIndustryHideCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryHideCount == null) {
        break missingId;
      }

      id = R.id.work_area;
      TextView workArea = ViewBindings.findChildViewById(rootView, id);
      if (workArea == null) {
        break missingId;
      }

      id = R.id.work_area_count;
      CircleImageView workAreaCount = ViewBindings.findChildViewById(rootView, id);
      if (workAreaCount == null) {
        break missingId;
      }

      id = R.id.work_area_layout;
      LinearLayout workAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (workAreaLayout == null) {
        break missingId;
      }

      id = R.id.work_area_text;
      TextView workAreaText = ViewBindings.findChildViewById(rootView, id);
      if (workAreaText == null) {
        break missingId;
      }

      id = R.id.work_experience;
      TextView workExperience = ViewBindings.findChildViewById(rootView, id);
      if (workExperience == null) {
        break missingId;
      }

      id = R.id.work_experience_layout;
      LinearLayout workExperienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceLayout == null) {
        break missingId;
      }

      id = R.id.work_experience_text;
      TextView workExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceText == null) {
        break missingId;
      }

      id = R.id.work_restriction;
      TextView workRestriction = ViewBindings.findChildViewById(rootView, id);
      if (workRestriction == null) {
        break missingId;
      }

      id = R.id.work_time;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      id = R.id.work_time_layout;
      LinearLayout workTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTimeLayout == null) {
        break missingId;
      }

      id = R.id.work_time_text;
      TextView workTimeText = ViewBindings.findChildViewById(rootView, id);
      if (workTimeText == null) {
        break missingId;
      }

      id = R.id.work_treatment;
      TextView workTreatment = ViewBindings.findChildViewById(rootView, id);
      if (workTreatment == null) {
        break missingId;
      }

      id = R.id.work_treatment_layout;
      LinearLayout workTreatmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTreatmentLayout == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, control reaches the constructor call instead of the error
      // path.
      id = R.id.work_treatment_text;
      TextView workTreatmentText = ViewBindings.findChildViewById(rootView, id);
      if (workTreatmentText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast to
      // ConstraintLayout here, so a tree whose root is another type throws ClassCastException.
      // Many arguments share the type TextView, so swapping two would still compile; keep them in
      // constructor order.
      return new MoreWorkLayoutBinding((ConstraintLayout) rootView, basicOnditions,
          checkBoxAlreadySaw, checkBoxSend, clearBtn, department, departmentLayout,
          departmentText, education, educationLayout, educationText, excludeCompanyCountNew,
          excludeCompanyLayoutNew, excludeCompanyNew, excludeIndustryCountNew,
          excludeIndustryLayoutNew, excludeIndustryNew, excludeKeyNew, foreignLanguage,
          foreignLanguageLayout, foreignLanguageText, holidaySystem, holidaySystemLayout,
          holidaySystemText, identityCategory, identityCategoryLayout, identityCategoryText,
          imgCancel, industryCategory, industryCategoryLayout, industryCategoryText,
          layoutIncludeResumePart, location, nearMrtLayout, partTimePeriod, partTimePeriodLayout,
          partTimePeriodText, searchBarImg, searchBarWork, searchButton, searchKeyword,
          searchText, searchWork, searchWorkCount, searchWorkLayout, tvAlreadyExcludeCompany,
          tvAlreadyExcludeIndustry, tvCompanyHideCount, tvExcludeIndustry, tvIndustryHideCount,
          workArea, workAreaCount, workAreaLayout, workAreaText, workExperience,
          workExperienceLayout, workExperienceText, workRestriction, workTime, workTimeLayout,
          workTimeText, workTreatment, workTreatmentLayout, workTreatmentText);
    }
    // Example: if check_box_send is absent, the two lookups before it succeed and the break leaves
    // id equal to R.id.check_box_send. getResourceName then returns a name of the form
    // package:id/check_box_send for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding. The message carries the
    // readable resource name rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
