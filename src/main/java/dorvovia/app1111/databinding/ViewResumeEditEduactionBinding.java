/*
 * Gives typed access to view_resume_edit_eduaction, a ConstraintLayout-rooted layout. bind
 * resolves 37 ids in alphabetical order of their names, and one of them, bottom_layout, is wrapped
 * in a nested ViewResumeEditBottomLayoutBinding that also requires save_button. The first id that
 * cannot be found aborts the whole bind with a NullPointerException naming that id, so no partial
 * binding is ever returned. inflate creates the view tree, optionally attaches it, and then hands
 * it to bind. Fields are final and set once, so a binding stays tied to the exact views it found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.CustomView.StudyTimeView;

/**
 * Binding for view_resume_edit_eduaction, whose root is a ConstraintLayout.
 */
public final class ViewResumeEditEduactionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that class; it is the
   * same object that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addMinorButtonText;

  @NonNull
  public final LinearLayout applicationAlternativesLayout;

  /**
   * A nested binding rather than a view; its own root is the view found under bottom_layout, and
   * its saveButton is reached through it.
   */
  @NonNull
  public final ViewResumeEditBottomLayoutBinding bottomLayout;

  /**
   * btnApplication and btnUnApplication are found by their own ids, independent of any group
   * lookup, so each must exist anywhere under the root.
   */
  @NonNull
  public final RadioButton btnApplication;

  @NonNull
  public final RadioButton btnUnApplication;

  @NonNull
  public final RelativeLayout countryLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final ImageView deleteMinor;

  @NonNull
  public final TextView educationInfoContextCount;

  /**
   * Typed as a project view class; because the lookup is generic, a view with this id that is not
   * a CustomResumeEditText makes bind fail with a ClassCastException instead of a missing-id
   * error.
   */
  @NonNull
  public final CustomResumeEditText educationLevelEdittext;

  @NonNull
  public final TextView inputDepartmentMajor;

  @NonNull
  public final TextView inputMinor;

  @NonNull
  public final RelativeLayout itemMajor;

  @NonNull
  public final RelativeLayout itemMinor;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final RelativeLayout layoutMinor;

  @NonNull
  public final CustomResumeEditText nameMainmajor;

  @NonNull
  public final CustomResumeEditText nameMinor;

  @NonNull
  public final TextView optionItemHeader;

  /**
   * optionSystem and the school radio buttons below are each resolved separately by id, so the
   * binding does not depend on how the buttons are nested in the layout.
   */
  @NonNull
  public final RadioGroup optionSystem;

  @NonNull
  public final TextView requiredItemHeader;

  @NonNull
  public final RelativeLayout resumeNeweducation;

  @NonNull
  public final RadioButton schoolDaytime;

  @NonNull
  public final RadioButton schoolInservice;

  @NonNull
  public final CustomResumeEditText schoolNameEdittext;

  @NonNull
  public final RadioButton schoolNighttime;

  /**
   * Another project view type, subject to the same cast rule as the CustomResumeEditText fields.
   */
  @NonNull
  public final StudyTimeView studyTimeView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final CustomResumeEditText titleEducationInfo;

  @NonNull
  public final TextView titleMajor;

  @NonNull
  public final TextView titleMajorCategory;

  @NonNull
  public final TextView titleMajorCategoryOptional;

  @NonNull
  public final TextView titleMinor;

  @NonNull
  public final TextView titleMinorCategory;

  @NonNull
  public final TextView titleMinorCategoryOptional;

  /**
   * Private, and reached only from bind after all 37 views and the nested bottom binding exist, so
   * each parameter is non-null by construction.
   */
  private ViewResumeEditEduactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addMinorButtonText, @NonNull LinearLayout applicationAlternativesLayout,
      @NonNull ViewResumeEditBottomLayoutBinding bottomLayout, @NonNull RadioButton btnApplication,
      @NonNull RadioButton btnUnApplication, @NonNull RelativeLayout countryLayout,
      @NonNull TextView countryText, @NonNull TextView countryTitle, @NonNull ImageView deleteMinor,
      @NonNull TextView educationInfoContextCount,
      @NonNull CustomResumeEditText educationLevelEdittext, @NonNull TextView inputDepartmentMajor,
      @NonNull TextView inputMinor, @NonNull RelativeLayout itemMajor,
      @NonNull RelativeLayout itemMinor, @NonNull LinearLayout layoutDepartment,
      @NonNull RelativeLayout layoutMinor, @NonNull CustomResumeEditText nameMainmajor,
      @NonNull CustomResumeEditText nameMinor, @NonNull TextView optionItemHeader,
      @NonNull RadioGroup optionSystem, @NonNull TextView requiredItemHeader,
      @NonNull RelativeLayout resumeNeweducation, @NonNull RadioButton schoolDaytime,
      @NonNull RadioButton schoolInservice, @NonNull CustomResumeEditText schoolNameEdittext,
      @NonNull RadioButton schoolNighttime, @NonNull StudyTimeView studyTimeView,
      @NonNull TextView title, @NonNull ImageView titleBack,
      @NonNull CustomResumeEditText titleEducationInfo, @NonNull TextView titleMajor,
      @NonNull TextView titleMajorCategory, @NonNull TextView titleMajorCategoryOptional,
      @NonNull TextView titleMinor, @NonNull TextView titleMinorCategory,
      @NonNull TextView titleMinorCategoryOptional) {
    this.rootView = rootView;
    this.addMinorButtonText = addMinorButtonText;
    this.applicationAlternativesLayout = applicationAlternativesLayout;
    this.bottomLayout = bottomLayout;
    this.btnApplication = btnApplication;
    this.btnUnApplication = btnUnApplication;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.countryTitle = countryTitle;
    this.deleteMinor = deleteMinor;
    this.educationInfoContextCount = educationInfoContextCount;
    this.educationLevelEdittext = educationLevelEdittext;
    this.inputDepartmentMajor = inputDepartmentMajor;
    this.inputMinor = inputMinor;
    this.itemMajor = itemMajor;
    this.itemMinor = itemMinor;
    this.layoutDepartment = layoutDepartment;
    this.layoutMinor = layoutMinor;
    this.nameMainmajor = nameMainmajor;
    this.nameMinor = nameMinor;
    this.optionItemHeader = optionItemHeader;
    this.optionSystem = optionSystem;
    this.requiredItemHeader = requiredItemHeader;
    this.resumeNeweducation = resumeNeweducation;
    this.schoolDaytime = schoolDaytime;
    this.schoolInservice = schoolInservice;
    this.schoolNameEdittext = schoolNameEdittext;
    this.schoolNighttime = schoolNighttime;
    this.studyTimeView = studyTimeView;
    this.title = title;
    this.titleBack = titleBack;
    this.titleEducationInfo = titleEducationInfo;
    this.titleMajor = titleMajor;
    this.titleMajorCategory = titleMajorCategory;
    this.titleMajorCategoryOptional = titleMajorCategoryOptional;
    this.titleMinor = titleMinor;
    this.titleMinorCategory = titleMinorCategory;
    this.titleMinorCategoryOptional = titleMinorCategoryOptional;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, letting callers use
   * constraint-specific APIs without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeEditEduactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves later; it passes no parent and
    // no attach request.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeEditEduactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false to the inflater gives the root layout params for that
    // container without attaching it yet. Attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_resume_edit_eduaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a lookup failure throws while the partly valid view is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewResumeEditEduactionBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view. If
    // both country_text and title were absent, the message would name country_text, because it is
    // checked earlier in the alphabetical order.
    int id;
    missingId: {
      id = R.id.add_minor_button_text;
      TextView addMinorButtonText = ViewBindings.findChildViewById(rootView, id);
      if (addMinorButtonText == null) {
        break missingId;
      }

      id = R.id.application_alternatives_layout;
      LinearLayout applicationAlternativesLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicationAlternativesLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // Found as a plain View, because its real type is checked by the nested bind and not here.
      View bottomLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutRoot == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If save_button is missing, the
      // exception comes from the nested binding and names save_button, and later ids in this
      // method are never checked.
      ViewResumeEditBottomLayoutBinding bottomLayout = ViewResumeEditBottomLayoutBinding.bind(bottomLayoutRoot);

      id = R.id.btn_application;
      // Lookups under rootView search its descendants; a failed search returns null rather than
      // throwing, which is why every lookup is followed by its own null check.
      RadioButton btnApplication = ViewBindings.findChildViewById(rootView, id);
      if (btnApplication == null) {
        break missingId;
      }

      id = R.id.btn_un_application;
      RadioButton btnUnApplication = ViewBindings.findChildViewById(rootView, id);
      if (btnUnApplication == null) {
        break missingId;
      }

      id = R.id.country_layout;
      RelativeLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.delete_minor;
      ImageView deleteMinor = ViewBindings.findChildViewById(rootView, id);
      if (deleteMinor == null) {
        break missingId;
      }

      id = R.id.education_info_context_count;
      TextView educationInfoContextCount = ViewBindings.findChildViewById(rootView, id);
      if (educationInfoContextCount == null) {
        break missingId;
      }

      id = R.id.education_level_edittext;
      CustomResumeEditText educationLevelEdittext = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelEdittext == null) {
        break missingId;
      }

      id = R.id.input_department_major;
      TextView inputDepartmentMajor = ViewBindings.findChildViewById(rootView, id);
      if (inputDepartmentMajor == null) {
        break missingId;
      }

      id = R.id.input_minor;
      TextView inputMinor = ViewBindings.findChildViewById(rootView, id);
      if (inputMinor == null) {
        break missingId;
      }

      id = R.id.item_major;
      RelativeLayout itemMajor = ViewBindings.findChildViewById(rootView, id);
      if (itemMajor == null) {
        break missingId;
      }

      id = R.id.item_minor;
      RelativeLayout itemMinor = ViewBindings.findChildViewById(rootView, id);
      if (itemMinor == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.layout_minor;
      RelativeLayout layoutMinor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinor == null) {
        break missingId;
      }

      id = R.id.name_mainmajor;
      // nameMainmajor and nameMinor share one type, so swapping their ids in the layout would
      // still bind without error but give each field the other's view.
      CustomResumeEditText nameMainmajor = ViewBindings.findChildViewById(rootView, id);
      if (nameMainmajor == null) {
        break missingId;
      }

      id = R.id.name_minor;
      CustomResumeEditText nameMinor = ViewBindings.findChildViewById(rootView, id);
      if (nameMinor == null) {
        break missingId;
      }

      id = R.id.option_item_header;
      TextView optionItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionItemHeader == null) {
        break missingId;
      }

      id = R.id.option_system;
      RadioGroup optionSystem = ViewBindings.findChildViewById(rootView, id);
      if (optionSystem == null) {
        break missingId;
      }

      id = R.id.required_item_header;
      TextView requiredItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (requiredItemHeader == null) {
        break missingId;
      }

      id = R.id.resume_neweducation;
      RelativeLayout resumeNeweducation = ViewBindings.findChildViewById(rootView, id);
      if (resumeNeweducation == null) {
        break missingId;
      }

      id = R.id.school_daytime;
      RadioButton schoolDaytime = ViewBindings.findChildViewById(rootView, id);
      if (schoolDaytime == null) {
        break missingId;
      }

      id = R.id.school_inservice;
      RadioButton schoolInservice = ViewBindings.findChildViewById(rootView, id);
      if (schoolInservice == null) {
        break missingId;
      }

      id = R.id.school_name_edittext;
      CustomResumeEditText schoolNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameEdittext == null) {
        break missingId;
      }

      id = R.id.school_nighttime;
      RadioButton schoolNighttime = ViewBindings.findChildViewById(rootView, id);
      if (schoolNighttime == null) {
        break missingId;
      }

      id = R.id.study_time_view;
      // The StudyTimeView lookup follows the same null-then-break rule, and a class mismatch here
      // fails during the assignment.
      StudyTimeView studyTimeView = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeView == null) {
        break missingId;
      }

      id = R.id.title;
      // The id title is also used by other layouts in the app, but the search stays under this
      // binding's own rootView, so the match comes from this tree.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_education_info;
      CustomResumeEditText titleEducationInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleEducationInfo == null) {
        break missingId;
      }

      id = R.id.title_major;
      TextView titleMajor = ViewBindings.findChildViewById(rootView, id);
      if (titleMajor == null) {
        break missingId;
      }

      id = R.id.title_major_category;
      TextView titleMajorCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleMajorCategory == null) {
        break missingId;
      }

      id = R.id.title_major_category_optional;
      TextView titleMajorCategoryOptional = ViewBindings.findChildViewById(rootView, id);
      if (titleMajorCategoryOptional == null) {
        break missingId;
      }

      id = R.id.title_minor;
      TextView titleMinor = ViewBindings.findChildViewById(rootView, id);
      if (titleMinor == null) {
        break missingId;
      }

      id = R.id.title_minor_category;
      TextView titleMinorCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleMinorCategory == null) {
        break missingId;
      }

      id = R.id.title_minor_category_optional;
      // Last of the alphabetical lookups; reaching the return below means every required view was
      // found.
      TextView titleMinorCategoryOptional = ViewBindings.findChildViewById(rootView, id);
      if (titleMinorCategoryOptional == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout. A view of another type
      // with all the right children still fails here with a ClassCastException.
      return new ViewResumeEditEduactionBinding((ConstraintLayout) rootView, addMinorButtonText,
          applicationAlternativesLayout, bottomLayout, btnApplication, btnUnApplication,
          countryLayout, countryText, countryTitle, deleteMinor, educationInfoContextCount,
          educationLevelEdittext, inputDepartmentMajor, inputMinor, itemMajor, itemMinor,
          layoutDepartment, layoutMinor, nameMainmajor, nameMinor, optionItemHeader, optionSystem,
          requiredItemHeader, resumeNeweducation, schoolDaytime, schoolInservice,
          schoolNameEdittext, schoolNighttime, studyTimeView, title, titleBack,
          titleEducationInfo, titleMajor, titleMajorCategory, titleMajorCategoryOptional,
          titleMinor, titleMinorCategory, titleMinorCategoryOptional);
    }
    // getResourceName turns the stored int id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
