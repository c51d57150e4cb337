/*
 * Wraps the view tree inflated from the add_condition_fragment layout and exposes its 47 required
 * children as typed final fields, so callers can reach them without repeated lookups and casts.
 * Control runs from inflate to bind. inflate builds the tree, optionally attaches it, then calls
 * bind, which finds every child by ID and hands them all to the private constructor. bind can also
 * be called directly on a tree inflated elsewhere. If any child is absent, no binding object is
 * created and bind throws with the missing ID's resource name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and a returned
 * instance has every field set.
 */
public final class AddConditionFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot. bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below refers to one child view, matched by ID in bind. The fields are final,
   * so a binding stays tied to the one tree it was built from and must be rebuilt if that tree is
   * inflated again.
   */
  @NonNull
  public final ImageView addImageArea;

  /**
   * editExclude and editInclude are the only EditText fields here. Their typed text is held by the
   * views themselves, not by this class.
   */
  @NonNull
  public final EditText editExclude;

  @NonNull
  public final EditText editInclude;

  @NonNull
  public final LinearLayout excludeCompanyLayout;

  @NonNull
  public final LinearLayout excludeIndustryLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgEdit;

  /**
   * layoutArea, layoutToSeeMore and searchButton are RelativeLayouts, unlike the LinearLayout
   * containers. bind assigns each lookup to a local of the declared type, so if a view's type in
   * the XML stops matching, the assignment fails at runtime with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutArea;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutCompSkill;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout layoutEducation;

  @NonNull
  public final LinearLayout layoutForeignLanguage;

  @NonNull
  public final LinearLayout layoutHoliday;

  @NonNull
  public final LinearLayout layoutManagement;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutNature;

  @NonNull
  public final LinearLayout layoutPosition;

  @NonNull
  public final LinearLayout layoutProfessionCertify;

  @NonNull
  public final LinearLayout layoutSpecialCondition;

  @NonNull
  public final RelativeLayout layoutToSeeMore;

  @NonNull
  public final LinearLayout layoutWorkExperience;

  @NonNull
  public final LinearLayout layoutWorkTreatment;

  @NonNull
  public final LinearLayout layoutWorkWelfare;

  @NonNull
  public final RelativeLayout searchButton;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textCompSkill;

  @NonNull
  public final TextView textDepartment;

  @NonNull
  public final TextView textEducation;

  @NonNull
  public final TextView textExcludeCompany;

  @NonNull
  public final TextView textExcludeTrade;

  @NonNull
  public final TextView textForeignLanguage;

  @NonNull
  public final TextView textHolidaySystem;

  @NonNull
  public final TextView textManagement;

  @NonNull
  public final TextView textNature;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textProfessionCertify;

  @NonNull
  public final TextView textSpecialCondition;

  @NonNull
  public final TextView textWorkExperience;

  @NonNull
  public final TextView textWorkTime;

  @NonNull
  public final TextView textWorkTreatment;

  @NonNull
  public final TextView textWorkWelfare;

  @NonNull
  public final TextView titleArea;

  @NonNull
  public final TextView txtClean;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final LinearLayout workTimeLayout;

  /**
   * Only stores references; all checks happen in bind. The argument order in bind must match this
   * parameter list exactly, because many neighbouring parameters share a type and a swap would
   * still compile while wiring the wrong views.
   */
  private AddConditionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImageArea, @NonNull EditText editExclude,
      @NonNull EditText editInclude, @NonNull LinearLayout excludeCompanyLayout,
      @NonNull LinearLayout excludeIndustryLayout, @NonNull ImageView imgClose,
      @NonNull ImageView imgEdit, @NonNull RelativeLayout layoutArea,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutCompSkill,
      @NonNull LinearLayout layoutDepartment, @NonNull LinearLayout layoutEducation,
      @NonNull LinearLayout layoutForeignLanguage, @NonNull LinearLayout layoutHoliday,
      @NonNull LinearLayout layoutManagement, @NonNull LinearLayout layoutMore,
      @NonNull LinearLayout layoutNature, @NonNull LinearLayout layoutPosition,
      @NonNull LinearLayout layoutProfessionCertify,
      @NonNull LinearLayout layoutSpecialCondition, @NonNull RelativeLayout layoutToSeeMore,
      @NonNull LinearLayout layoutWorkExperience, @NonNull LinearLayout layoutWorkTreatment,
      @NonNull LinearLayout layoutWorkWelfare, @NonNull RelativeLayout searchButton,
      @NonNull TextView textArea, @NonNull TextView textCategory, @NonNull TextView textCompSkill,
      @NonNull TextView textDepartment, @NonNull TextView textEducation,
      @NonNull TextView textExcludeCompany, @NonNull TextView textExcludeTrade,
      @NonNull TextView textForeignLanguage, @NonNull TextView textHolidaySystem,
      @NonNull TextView textManagement, @NonNull TextView textNature, @NonNull TextView textPosition,
      @NonNull TextView textProfessionCertify, @NonNull TextView textSpecialCondition,
      @NonNull TextView textWorkExperience, @NonNull TextView textWorkTime,
      @NonNull TextView textWorkTreatment, @NonNull TextView textWorkWelfare,
      @NonNull TextView titleArea, @NonNull TextView txtClean, @NonNull TextView txtName,
      @NonNull LinearLayout workTimeLayout) {
    this.rootView = rootView;
    this.addImageArea = addImageArea;
    this.editExclude = editExclude;
    this.editInclude = editInclude;
    this.excludeCompanyLayout = excludeCompanyLayout;
    this.excludeIndustryLayout = excludeIndustryLayout;
    this.imgClose = imgClose;
    this.imgEdit = imgEdit;
    this.layoutArea = layoutArea;
    this.layoutCategory = layoutCategory;
    this.layoutCompSkill = layoutCompSkill;
    this.layoutDepartment = layoutDepartment;
    this.layoutEducation = layoutEducation;
    this.layoutForeignLanguage = layoutForeignLanguage;
    this.layoutHoliday = layoutHoliday;
    this.layoutManagement = layoutManagement;
    this.layoutMore = layoutMore;
    this.layoutNature = layoutNature;
    this.layoutPosition = layoutPosition;
    this.layoutProfessionCertify = layoutProfessionCertify;
    this.layoutSpecialCondition = layoutSpecialCondition;
    this.layoutToSeeMore = layoutToSeeMore;
    this.layoutWorkExperience = layoutWorkExperience;
    this.layoutWorkTreatment = layoutWorkTreatment;
    this.layoutWorkWelfare = layoutWorkWelfare;
    this.searchButton = searchButton;
    this.textArea = textArea;
    this.textCategory = textCategory;
    this.textCompSkill = textCompSkill;
    this.textDepartment = textDepartment;
    this.textEducation = textEducation;
    this.textExcludeCompany = textExcludeCompany;
    this.textExcludeTrade = textExcludeTrade;
    this.textForeignLanguage = textForeignLanguage;
    this.textHolidaySystem = textHolidaySystem;
    this.textManagement = textManagement;
    this.textNature = textNature;
    this.textPosition = textPosition;
    this.textProfessionCertify = textProfessionCertify;
    this.textSpecialCondition = textSpecialCondition;
    this.textWorkExperience = textWorkExperience;
    this.textWorkTime = textWorkTime;
    this.textWorkTreatment = textWorkTreatment;
    this.textWorkWelfare = textWorkWelfare;
    this.titleArea = titleArea;
    this.txtClean = txtClean;
    this.txtName = txtName;
    this.workTimeLayout = workTimeLayout;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to attach or hand back as
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static AddConditionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand afterwards, so the returned binding wraps
   * the inflated layout rather than parent. parent, when given, still supplies layout params for
   * the root. When attachToParent is true, parent must be non-null, because addView is called on
   * it.
   */
  @NonNull
  public static AddConditionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_condition_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws because a view is missing, root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout. Lookups follow field-name order and stop at the
   * first absent ID. For example, with both txt_clean and txt_name missing, the error names only
   * txt_clean.
   */
  @NonNull
  public static AddConditionFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // with its ID kept in "id" for the error message.
    int id;
    // Breaking out of this labeled block is the only path to the throw below, and the return
    // inside it is the only success exit, so a partly filled binding is never returned.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so none of these IDs can be matched by the root.
      id = R.id.add_image_area;
      ImageView addImageArea = ViewBindings.findChildViewById(rootView, id);
      if (addImageArea == null) {
        break missingId;
      }

      id = R.id.edit_exclude;
      EditText editExclude = ViewBindings.findChildViewById(rootView, id);
      if (editExclude == null) {
        break missingId;
      }

      id = R.id.edit_include;
      EditText editInclude = ViewBindings.findChildViewById(rootView, id);
      if (editInclude == null) {
        break missingId;
      }

      id = R.id.exclude_company_layout;
      LinearLayout excludeCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyLayout == null) {
        break missingId;
      }

      id = R.id.exclude_industry_layout;
      LinearLayout excludeIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.layout_area;
      RelativeLayout layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_comp_skill;
      LinearLayout layoutCompSkill = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompSkill == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.layout_education;
      LinearLayout layoutEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducation == null) {
        break missingId;
      }

      id = R.id.layout_foreign_language;
      LinearLayout layoutForeignLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutForeignLanguage == null) {
        break missingId;
      }

      id = R.id.layout_holiday;
      LinearLayout layoutHoliday = ViewBindings.findChildViewById(rootView, id);
      if (layoutHoliday == null) {
        break missingId;
      }

      id = R.id.layout_management;
      LinearLayout layoutManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutManagement == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_nature;
      LinearLayout layoutNature = ViewBindings.findChildViewById(rootView, id);
      if (layoutNature == null) {
        break missingId;
      }

      id = R.id.layout_position;
      LinearLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.layout_profession_certify;
      LinearLayout layoutProfessionCertify = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfessionCertify == null) {
        break missingId;
      }

      id = R.id.layout_special_condition;
      LinearLayout layoutSpecialCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialCondition == null) {
        break missingId;
      }

      id = R.id.layout_to_see_more;
      RelativeLayout layoutToSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutToSeeMore == null) {
        break missingId;
      }

      id = R.id.layout_work_experience;
      LinearLayout layoutWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkExperience == null) {
        break missingId;
      }

      id = R.id.layout_work_treatment;
      LinearLayout layoutWorkTreatment = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkTreatment == null) {
        break missingId;
      }

      id = R.id.layout_work_welfare;
      LinearLayout layoutWorkWelfare = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkWelfare == null) {
        break missingId;
      }

      id = R.id.search_button;
      RelativeLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.text_area;
      TextView textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.text_category;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.text_comp_skill;
      TextView textCompSkill = ViewBindings.findChildViewById(rootView, id);
      if (textCompSkill == null) {
        break missingId;
      }

      id = R.id.text_department;
      TextView textDepartment = ViewBindings.findChildViewById(rootView, id);
      if (textDepartment == null) {
        break missingId;
      }

      id = R.id.text_education;
      TextView textEducation = ViewBindings.findChildViewById(rootView, id);
      if (textEducation == null) {
        break missingId;
      }

      id = R.id.text_exclude_company;
      TextView textExcludeCompany = ViewBindings.findChildViewById(rootView, id);
      if (textExcludeCompany == null) {
        break missingId;
      }

      id = R.id.text_exclude_trade;
      TextView textExcludeTrade = ViewBindings.findChildViewById(rootView, id);
      if (textExcludeTrade == null) {
        break missingId;
      }

      id = R.id.text_foreign_language;
      TextView textForeignLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textForeignLanguage == null) {
        break missingId;
      }

      id = R.id.text_holiday_system;
      TextView textHolidaySystem = ViewBindings.findChildViewById(rootView, id);
      if (textHolidaySystem == null) {
        break missingId;
      }

      id = R.id.text_management;
      TextView textManagement = ViewBindings.findChildViewById(rootView, id);
      if (textManagement == null) {
        break missingId;
      }

      id = R.id.text_nature;
      TextView textNature = ViewBindings.findChildViewById(rootView, id);
      if (textNature == null) {
        break missingId;
      }

      id = R.id.text_position;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.text_profession_certify;
      TextView textProfessionCertify = ViewBindings.findChildViewById(rootView, id);
      if (textProfessionCertify == null) {
        break missingId;
      }

      id = R.id.text_special_condition;
      TextView textSpecialCondition = ViewBindings.findChildViewById(rootView, id);
      if (textSpecialCondition == null) {
        break missingId;
      }

      id = R.id.text_work_experience;
      TextView textWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (textWorkExperience == null) {
        break missingId;
      }

      id = R.id.text_work_time;
      TextView textWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (textWorkTime == null) {
        break missingId;
      }

      id = R.id.text_work_treatment;
      TextView textWorkTreatment = ViewBindings.findChildViewById(rootView, id);
      if (textWorkTreatment == null) {
        break missingId;
      }

      id = R.id.text_work_welfare;
      TextView textWorkWelfare = ViewBindings.findChildViewById(rootView, id);
      if (textWorkWelfare == null) {
        break missingId;
      }

      id = R.id.title_area;
      TextView titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.txt_clean;
      TextView txtClean = ViewBindings.findChildViewById(rootView, id);
      if (txtClean == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.work_time_layout;
      LinearLayout workTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTimeLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A tree whose root is not a
      // LinearLayout therefore fails with ClassCastException, not with the missing-view error.
      return new AddConditionFragmentBinding((LinearLayout) rootView, addImageArea, editExclude,
          editInclude, excludeCompanyLayout, excludeIndustryLayout, imgClose, imgEdit, layoutArea,
          layoutCategory, layoutCompSkill, layoutDepartment, layoutEducation,
          layoutForeignLanguage, layoutHoliday, layoutManagement, layoutMore, layoutNature,
          layoutPosition, layoutProfessionCertify, layoutSpecialCondition, layoutToSeeMore,
          layoutWorkExperience, layoutWorkTreatment, layoutWorkWelfare, searchButton, textArea,
          textCategory, textCompSkill, textDepartment, textEducation, textExcludeCompany,
          textExcludeTrade, textForeignLanguage, textHolidaySystem, textManagement, textNature,
          textPosition, textProfessionCertify, textSpecialCondition, textWorkExperience,
          textWorkTime, textWorkTreatment, textWorkWelfare, titleArea, txtClean, txtName,
          workTimeLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout mismatch must catch NullPointerException; no
    // other exception type signals a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
