/*
 * Holds typed, non-null references to the 127 required child views of the resume_reviewed_fragment
 * layout, plus its ConstraintLayout root. inflate creates the view tree and passes its root to
 * bind. bind looks each child up by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Otherwise bind hands all the views to the private
 * constructor in one positional call. The fields are final and public, so screen code reads and
 * fills the views through them directly; the binding holds no data and sets no text, listeners or
 * adapters itself.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for resume_reviewed_fragment, whose root is a ConstraintLayout.
 */
public final class ResumeReviewedFragmentBinding implements ViewBinding {
  /**
   * It is the object bind received, cast to ConstraintLayout, and it can be reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyPositionTitle;

  /**
   * The LinearLayout fields give access to whole container groups, for adding child views or
   * changing the visibility of a block. The TextView fields give access to single text views.
   */
  @NonNull
  public final LinearLayout autobiographyItemLayout;

  @NonNull
  public final TextView autobiographyTitle;

  @NonNull
  public final TextView baseDataTitle;

  @NonNull
  public final TextView chineseinputmethodTitle;

  @NonNull
  public final TextView chinesetypingTitle;

  @NonNull
  public final TextView computerrelatedTitle;

  @NonNull
  public final TextView dispatchText;

  /**
   * Many fields come in pairs, one ending in Title and one without, and each is bound to its own
   * id. The binding does not link the two, so changing one leaves the other untouched.
   */
  @NonNull
  public final TextView dispatchTextTitle;

  @NonNull
  public final TextView educationTitle;

  @NonNull
  public final TextView englishtypingTitle;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final TextView fileTitle;

  /**
   * The name suggests an icon, but bind casts the view under icon_print to TextView, so that view
   * must be a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView iconPrint;

  @NonNull
  public final TextView jobConditionTitle;

  /**
   * language_list and the next field's language_list_layout are two distinct ids. A view carries
   * only one id, so these are two separate LinearLayouts and both must exist.
   */
  @NonNull
  public final LinearLayout languageList;

  @NonNull
  public final LinearLayout languageListLayout;

  @NonNull
  public final TextView languageListTitle;

  @NonNull
  public final LinearLayout layoutAutobiography;

  @NonNull
  public final LinearLayout layoutEducation;

  /**
   * This is a TextView despite the layout prefix in its name; unlike most layout* fields it is not
   * a container.
   */
  @NonNull
  public final TextView layoutEducationNodata;

  @NonNull
  public final LinearLayout layoutWorkExperience;

  /**
   * This container is separate from layoutWorkExperience above, since the two ids differ only by
   * the trailing _layout and each is looked up on its own.
   */
  @NonNull
  public final LinearLayout layoutWorkExperienceLayout;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final TextView linkTitle;

  @NonNull
  public final TextView memberAddress;

  @NonNull
  public final TextView memberAddressTitle;

  @NonNull
  public final TextView memberAuxiliaryTools;

  /**
   * The auxiliary-tools group has three views: the value, this container and a title. bind
   * requires all three, so removing any one of them from the XML makes bind throw.
   */
  @NonNull
  public final LinearLayout memberAuxiliaryToolsLayout;

  @NonNull
  public final TextView memberAuxiliaryToolsTitle;

  @NonNull
  public final TextView memberBirthdayTitle;

  @NonNull
  public final LinearLayout memberCarLayout;

  @NonNull
  public final TextView memberCategoryTitle;

  /**
   * The id behind this field is member_cell_phone_layout, while the next field uses
   * member_cellphone. Both spellings are matched exactly as written.
   */
  @NonNull
  public final LinearLayout memberCellPhoneLayout;

  @NonNull
  public final TextView memberCellphone;

  @NonNull
  public final TextView memberCellphoneTitle;

  @NonNull
  public final TextView memberChineseInputMethod;

  @NonNull
  public final TextView memberChineseTyping;

  @NonNull
  public final TextView memberComputerRelated;

  @NonNull
  public final TextView memberContactTimeTitle;

  @NonNull
  public final TextView memberDisabilityHandbook;

  @NonNull
  public final TextView memberDisabilityHandbookTitle;

  @NonNull
  public final TextView memberEnglishTyping;

  @NonNull
  public final TextView memberHandicapped;

  @NonNull
  public final LinearLayout memberHandicappedLayout;

  /**
   * memberHandicapped has two containers, this one and memberHandicappedLayout, and each is bound
   * to its own id.
   */
  @NonNull
  public final LinearLayout memberHandicappedTextLayout;

  @NonNull
  public final TextView memberHandicappedTitle;

  @NonNull
  public final TextView memberHavecar;

  @NonNull
  public final TextView memberHavecarTitle;

  @NonNull
  public final TextView memberHeightWeight;

  @NonNull
  public final LinearLayout memberHeightWeightLayout;

  @NonNull
  public final TextView memberHeightWeightTitle;

  @NonNull
  public final TextView memberHolidayTitle;

  @NonNull
  public final TextView memberIdealIndustry;

  @NonNull
  public final LinearLayout memberIdealIndustryLayout;

  @NonNull
  public final TextView memberIdealIndustryTitle;

  @NonNull
  public final TextView memberJobDescription;

  @NonNull
  public final LinearLayout memberJobDescriptionLayout;

  @NonNull
  public final TextView memberJobDescriptionTitle;

  @NonNull
  public final TextView memberJobTitleTitle;

  @NonNull
  public final TextView memberLicense;

  @NonNull
  public final LinearLayout memberLicenseLayout;

  @NonNull
  public final TextView memberLicenseTitle;

  @NonNull
  public final TextView memberMarriage;

  @NonNull
  public final TextView memberMarriageTitle;

  @NonNull
  public final LinearLayout memberMilitaryLayout;

  @NonNull
  public final TextView memberMilitaryService;

  @NonNull
  public final TextView memberMilitaryServiceTitle;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberNatureTitle;

  @NonNull
  public final TextView memberNumber;

  @NonNull
  public final TextView memberNumberTitle;

  @NonNull
  public final TextView memberOtherContact;

  @NonNull
  public final TextView memberOtherContactTitle;

  @NonNull
  public final LinearLayout memberOtherLayout;

  @NonNull
  public final TextView memberOtherSkill;

  @NonNull
  public final TextView memberOtherStatus;

  @NonNull
  public final TextView memberOtherStatusTitle;

  @NonNull
  public final TextView memberOtherlicense;

  @NonNull
  public final TextView memberOtherworkskill;

  @NonNull
  public final TextView memberPhone;

  @NonNull
  public final LinearLayout memberPhoneLayout;

  @NonNull
  public final TextView memberPhoneTitle;

  /**
   * This is one of only two ImageView fields, with titleBack. Nothing in this class sets an image
   * on it.
   */
  @NonNull
  public final ImageView memberPhoto;

  @NonNull
  public final TextView memberProfessionCertify;

  @NonNull
  public final TextView memberSalary;

  @NonNull
  public final TextView memberSalaryTitle;

  @NonNull
  public final TextView memberSex;

  @NonNull
  public final TextView memberSexTitle;

  @NonNull
  public final LinearLayout memberSkillLayout;

  @NonNull
  public final TextView memberSkillTitle;

  /**
   * This is a different view from updatedAtTitle further down; the two ids do not share a prefix,
   * so they are looked up independently.
   */
  @NonNull
  public final TextView memberUpdateTime;

  @NonNull
  public final TextView memberWorkDay;

  @NonNull
  public final TextView memberWorkDayTitle;

  @NonNull
  public final TextView memberWorkHoursTitle;

  @NonNull
  public final TextView memberWorkLocationTitle;

  @NonNull
  public final TextView memberWorkYear;

  @NonNull
  public final TextView memberWorkYearTitle;

  @NonNull
  public final TextView memberWorkskill;

  @NonNull
  public final TextView otherComputerSkillTitle;

  @NonNull
  public final TextView otherlicenseTitle;

  @NonNull
  public final TextView otherworkskillTitle;

  /**
   * pageTitle is bound alongside a separate titleBack ImageView; this class wires no click
   * handling between them.
   */
  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView personalDataTitle;

  @NonNull
  public final TextView professionCertifyTitle;

  @NonNull
  public final LinearLayout recommenderLayout;

  @NonNull
  public final TextView recommenderTitle;

  /**
   * It is bound without an adapter or layout manager, and a RecyclerView shows no items until the
   * caller sets both.
   */
  @NonNull
  public final RecyclerView recyclerLink;

  /**
   * The same holds here: recyclerWorks arrives with no adapter or layout manager attached.
   */
  @NonNull
  public final RecyclerView recyclerWorks;

  @NonNull
  public final TextView resumeReviewedOnly;

  @NonNull
  public final LinearLayout selfImprovementLayout;

  /**
   * This is the third RecyclerView; like the other two, it comes with no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView selfImprovementRecyclerView;

  @NonNull
  public final TextView selfImprovementTitle;

  /**
   * It is looked up by R.id.title_back, the same id name that ResumeRefererLayoutBinding uses.
   * R.id constants are app-wide, so both bindings search for the same integer, each within its own
   * root.
   */
  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView updatedAtTitle;

  @NonNull
  public final TextView workExperienceTitle;

  @NonNull
  public final TextView workskillTitle;

  /**
   * From here on the fields leave the alphabetical order used above. Declaration order has no
   * effect at run time, but the constructor parameters and the call in bind follow the same order
   * and must keep matching it.
   */
  @NonNull
  public final TextView memberJob;

  /**
   * This is a separate view from memberBirthdayTitle, since member_birthday and
   * member_birthday_title are different ids.
   */
  @NonNull
  public final TextView memberBirthday;

  @NonNull
  public final TextView memberContactTime;

  @NonNull
  public final TextView memberEmail;

  @NonNull
  public final TextView memberNature;

  /**
   * This is not the same view as memberJobTitleTitle, because member_job_title and
   * member_job_title_title are separate ids. Since both are TextViews, mixing them up would put
   * text into the wrong view without any error.
   */
  @NonNull
  public final TextView memberJobTitle;

  @NonNull
  public final TextView memberCategory;

  /**
   * memberWorkLocation and memberWorkLocationTitle are both TextViews bound to separate ids, so
   * each must be set on its own.
   */
  @NonNull
  public final TextView memberWorkLocation;

  @NonNull
  public final TextView memberWorkHours;

  @NonNull
  public final TextView memberHoliday;

  /**
   * The constructor is private, so an instance can come only from bind or inflate, which ensure
   * every argument was found. Almost all of the 127 view parameters are TextView or LinearLayout.
   * A reordering here that is not mirrored in the call in bind therefore still compiles and
   * silently binds views to the wrong fields.
   */
  private ResumeReviewedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyPositionTitle, @NonNull LinearLayout autobiographyItemLayout,
      @NonNull TextView autobiographyTitle, @NonNull TextView baseDataTitle,
      @NonNull TextView chineseinputmethodTitle, @NonNull TextView chinesetypingTitle,
      @NonNull TextView computerrelatedTitle, @NonNull TextView dispatchText,
      @NonNull TextView dispatchTextTitle, @NonNull TextView educationTitle,
      @NonNull TextView englishtypingTitle, @NonNull LinearLayout fileLayout,
      @NonNull TextView fileTitle, @NonNull TextView iconPrint, @NonNull TextView jobConditionTitle,
      @NonNull LinearLayout languageList, @NonNull LinearLayout languageListLayout,
      @NonNull TextView languageListTitle, @NonNull LinearLayout layoutAutobiography,
      @NonNull LinearLayout layoutEducation, @NonNull TextView layoutEducationNodata,
      @NonNull LinearLayout layoutWorkExperience, @NonNull LinearLayout layoutWorkExperienceLayout,
      @NonNull LinearLayout linkLayout, @NonNull TextView linkTitle,
      @NonNull TextView memberAddress, @NonNull TextView memberAddressTitle,
      @NonNull TextView memberAuxiliaryTools, @NonNull LinearLayout memberAuxiliaryToolsLayout,
      @NonNull TextView memberAuxiliaryToolsTitle, @NonNull TextView memberBirthdayTitle,
      @NonNull LinearLayout memberCarLayout, @NonNull TextView memberCategoryTitle,
      @NonNull LinearLayout memberCellPhoneLayout, @NonNull TextView memberCellphone,
      @NonNull TextView memberCellphoneTitle, @NonNull TextView memberChineseInputMethod,
      @NonNull TextView memberChineseTyping, @NonNull TextView memberComputerRelated,
      @NonNull TextView memberContactTimeTitle, @NonNull TextView memberDisabilityHandbook,
      @NonNull TextView memberDisabilityHandbookTitle, @NonNull TextView memberEnglishTyping,
      @NonNull TextView memberHandicapped, @NonNull LinearLayout memberHandicappedLayout,
      @NonNull LinearLayout memberHandicappedTextLayout, @NonNull TextView memberHandicappedTitle,
      @NonNull TextView memberHavecar, @NonNull TextView memberHavecarTitle,
      @NonNull TextView memberHeightWeight, @NonNull LinearLayout memberHeightWeightLayout,
      @NonNull TextView memberHeightWeightTitle, @NonNull TextView memberHolidayTitle,
      @NonNull TextView memberIdealIndustry, @NonNull LinearLayout memberIdealIndustryLayout,
      @NonNull TextView memberIdealIndustryTitle, @NonNull TextView memberJobDescription,
      @NonNull LinearLayout memberJobDescriptionLayout, @NonNull TextView memberJobDescriptionTitle,
      @NonNull TextView memberJobTitleTitle, @NonNull TextView memberLicense,
      @NonNull LinearLayout memberLicenseLayout, @NonNull TextView memberLicenseTitle,
      @NonNull TextView memberMarriage, @NonNull TextView memberMarriageTitle,
      @NonNull LinearLayout memberMilitaryLayout, @NonNull TextView memberMilitaryService,
      @NonNull TextView memberMilitaryServiceTitle, @NonNull TextView memberName,
      @NonNull TextView memberNatureTitle, @NonNull TextView memberNumber,
      @NonNull TextView memberNumberTitle, @NonNull TextView memberOtherContact,
      @NonNull TextView memberOtherContactTitle, @NonNull LinearLayout memberOtherLayout,
      @NonNull TextView memberOtherSkill, @NonNull TextView memberOtherStatus,
      @NonNull TextView memberOtherStatusTitle, @NonNull TextView memberOtherlicense,
      @NonNull TextView memberOtherworkskill, @NonNull TextView memberPhone,
      @NonNull LinearLayout memberPhoneLayout, @NonNull TextView memberPhoneTitle,
      @NonNull ImageView memberPhoto, @NonNull TextView memberProfessionCertify,
      @NonNull TextView memberSalary, @NonNull TextView memberSalaryTitle,
      @NonNull TextView memberSex, @NonNull TextView memberSexTitle,
      @NonNull LinearLayout memberSkillLayout, @NonNull TextView memberSkillTitle,
      @NonNull TextView memberUpdateTime, @NonNull TextView memberWorkDay,
      @NonNull TextView memberWorkDayTitle, @NonNull TextView memberWorkHoursTitle,
      @NonNull TextView memberWorkLocationTitle, @NonNull TextView memberWorkYear,
      @NonNull TextView memberWorkYearTitle, @NonNull TextView memberWorkskill,
      @NonNull TextView otherComputerSkillTitle, @NonNull TextView otherlicenseTitle,
      @NonNull TextView otherworkskillTitle, @NonNull TextView pageTitle,
      @NonNull TextView personalDataTitle, @NonNull TextView professionCertifyTitle,
      @NonNull LinearLayout recommenderLayout, @NonNull TextView recommenderTitle,
      @NonNull RecyclerView recyclerLink, @NonNull RecyclerView recyclerWorks,
      @NonNull TextView resumeReviewedOnly, @NonNull LinearLayout selfImprovementLayout,
      @NonNull RecyclerView selfImprovementRecyclerView, @NonNull TextView selfImprovementTitle,
      @NonNull ImageView titleBack, @NonNull TextView updatedAtTitle,
      @NonNull TextView workExperienceTitle, @NonNull TextView workskillTitle,
      @NonNull TextView memberJob, @NonNull TextView memberBirthday, @NonNull TextView memberContactTime, @NonNull TextView memberEmail, @NonNull TextView memberNature, @NonNull TextView memberJobTitle, @NonNull TextView memberCategory, @NonNull TextView memberWorkLocation, @NonNull TextView memberWorkHours, @NonNull TextView memberHoliday) {
    // These are plain stores in declaration order; nothing is checked or copied here, because the
    // null checks were already done in bind.
    this.rootView = rootView;
    this.applyPositionTitle = applyPositionTitle;
    this.autobiographyItemLayout = autobiographyItemLayout;
    this.autobiographyTitle = autobiographyTitle;
    this.baseDataTitle = baseDataTitle;
    this.chineseinputmethodTitle = chineseinputmethodTitle;
    this.chinesetypingTitle = chinesetypingTitle;
    this.computerrelatedTitle = computerrelatedTitle;
    this.dispatchText = dispatchText;
    this.dispatchTextTitle = dispatchTextTitle;
    this.educationTitle = educationTitle;
    this.englishtypingTitle = englishtypingTitle;
    this.fileLayout = fileLayout;
    this.fileTitle = fileTitle;
    this.iconPrint = iconPrint;
    this.jobConditionTitle = jobConditionTitle;
    this.languageList = languageList;
    this.languageListLayout = languageListLayout;
    this.languageListTitle = languageListTitle;
    this.layoutAutobiography = layoutAutobiography;
    this.layoutEducation = layoutEducation;
    this.layoutEducationNodata = layoutEducationNodata;
    this.layoutWorkExperience = layoutWorkExperience;
    this.layoutWorkExperienceLayout = layoutWorkExperienceLayout;
    this.linkLayout = linkLayout;
    this.linkTitle = linkTitle;
    this.memberAddress = memberAddress;
    this.memberAddressTitle = memberAddressTitle;
    this.memberAuxiliaryTools = memberAuxiliaryTools;
    this.memberAuxiliaryToolsLayout = memberAuxiliaryToolsLayout;
    this.memberAuxiliaryToolsTitle = memberAuxiliaryToolsTitle;
    this.memberBirthdayTitle = memberBirthdayTitle;
    this.memberCarLayout = memberCarLayout;
    this.memberCategoryTitle = memberCategoryTitle;
    this.memberCellPhoneLayout = memberCellPhoneLayout;
    this.memberCellphone = memberCellphone;
    this.memberCellphoneTitle = memberCellphoneTitle;
    this.memberChineseInputMethod = memberChineseInputMethod;
    this.memberChineseTyping = memberChineseTyping;
    this.memberComputerRelated = memberComputerRelated;
    // Each assignment pairs a field with the parameter of the same name. A typo that stores one
    // TextView parameter into another TextView field compiles and leaves a view unreachable
    // through the binding.
    this.memberContactTimeTitle = memberContactTimeTitle;
    this.memberDisabilityHandbook = memberDisabilityHandbook;
    this.memberDisabilityHandbookTitle = memberDisabilityHandbookTitle;
    this.memberEnglishTyping = memberEnglishTyping;
    this.memberHandicapped = memberHandicapped;
    this.memberHandicappedLayout = memberHandicappedLayout;
    this.memberHandicappedTextLayout = memberHandicappedTextLayout;
    this.memberHandicappedTitle = memberHandicappedTitle;
    this.memberHavecar = memberHavecar;
    this.memberHavecarTitle = memberHavecarTitle;
    this.memberHeightWeight = memberHeightWeight;
    this.memberHeightWeightLayout = memberHeightWeightLayout;
    this.memberHeightWeightTitle = memberHeightWeightTitle;
    this.memberHolidayTitle = memberHolidayTitle;
    this.memberIdealIndustry = memberIdealIndustry;
    this.memberIdealIndustryLayout = memberIdealIndustryLayout;
    this.memberIdealIndustryTitle = memberIdealIndustryTitle;
    this.memberJobDescription = memberJobDescription;
    this.memberJobDescriptionLayout = memberJobDescriptionLayout;
    this.memberJobDescriptionTitle = memberJobDescriptionTitle;
    this.memberJobTitleTitle = memberJobTitleTitle;
    this.memberLicense = memberLicense;
    this.memberLicenseLayout = memberLicenseLayout;
    this.memberLicenseTitle = memberLicenseTitle;
    this.memberMarriage = memberMarriage;
    this.memberMarriageTitle = memberMarriageTitle;
    this.memberMilitaryLayout = memberMilitaryLayout;
    this.memberMilitaryService = memberMilitaryService;
    this.memberMilitaryServiceTitle = memberMilitaryServiceTitle;
    this.memberName = memberName;
    this.memberNatureTitle = memberNatureTitle;
    this.memberNumber = memberNumber;
    this.memberNumberTitle = memberNumberTitle;
    this.memberOtherContact = memberOtherContact;
    this.memberOtherContactTitle = memberOtherContactTitle;
    this.memberOtherLayout = memberOtherLayout;
    this.memberOtherSkill = memberOtherSkill;
    this.memberOtherStatus = memberOtherStatus;
    this.memberOtherStatusTitle = memberOtherStatusTitle;
    this.memberOtherlicense = memberOtherlicense;
    this.memberOtherworkskill = memberOtherworkskill;
    this.memberPhone = memberPhone;
    this.memberPhoneLayout = memberPhoneLayout;
    this.memberPhoneTitle = memberPhoneTitle;
    this.memberPhoto = memberPhoto;
    this.memberProfessionCertify = memberProfessionCertify;
    this.memberSalary = memberSalary;
    this.memberSalaryTitle = memberSalaryTitle;
    this.memberSex = memberSex;
    this.memberSexTitle = memberSexTitle;
    this.memberSkillLayout = memberSkillLayout;
    this.memberSkillTitle = memberSkillTitle;
    this.memberUpdateTime = memberUpdateTime;
    this.memberWorkDay = memberWorkDay;
    this.memberWorkDayTitle = memberWorkDayTitle;
    this.memberWorkHoursTitle = memberWorkHoursTitle;
    this.memberWorkLocationTitle = memberWorkLocationTitle;
    this.memberWorkYear = memberWorkYear;
    this.memberWorkYearTitle = memberWorkYearTitle;
    this.memberWorkskill = memberWorkskill;
    this.otherComputerSkillTitle = otherComputerSkillTitle;
    this.otherlicenseTitle = otherlicenseTitle;
    this.otherworkskillTitle = otherworkskillTitle;
    this.pageTitle = pageTitle;
    this.personalDataTitle = personalDataTitle;
    this.professionCertifyTitle = professionCertifyTitle;
    this.recommenderLayout = recommenderLayout;
    this.recommenderTitle = recommenderTitle;
    this.recyclerLink = recyclerLink;
    this.recyclerWorks = recyclerWorks;
    this.resumeReviewedOnly = resumeReviewedOnly;
    this.selfImprovementLayout = selfImprovementLayout;
    this.selfImprovementRecyclerView = selfImprovementRecyclerView;
    this.selfImprovementTitle = selfImprovementTitle;
    this.titleBack = titleBack;
    this.updatedAtTitle = updatedAtTitle;
    this.workExperienceTitle = workExperienceTitle;
    this.workskillTitle = workskillTitle;
    // These ten assignments follow the trailing parameters. All ten are TextViews, so each name
    // must stay paired with its own parameter.
    this.memberJob = memberJob;
    this.memberBirthday = memberBirthday;
    this.memberContactTime = memberContactTime;
    this.memberEmail = memberEmail;
    this.memberNature = memberNature;
    this.memberJobTitle = memberJobTitle;
    this.memberCategory = memberCategory;
    this.memberWorkLocation = memberWorkLocation;
    this.memberWorkHours = memberWorkHours;
    this.memberHoliday = memberHoliday;
  }

  /**
   * Implements ViewBinding by returning the root that bind was given, and it returns the same
   * instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeReviewedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so the root gets no layout
    // parameters from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeReviewedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.resume_reviewed_fragment, parent, false);
    // Attaching is done by hand here, and a true attachToParent needs a non-null parent because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * It looks the views up in a fixed order and reports only the first missing one, so fixing that
   * id and binding again may reveal the next. It works on any view whose descendants carry these
   * ids, not only a freshly inflated tree, but the root itself must be a ConstraintLayout.
   */
  @NonNull
  public static ResumeReviewedFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the code after it can still read the last id tried.
    int id;
    // Every break below leaves this labeled block and skips the return, so control reaches the
    // throw only when some lookup returned null.
    missingId: {
      // Each step sets id before searching, which lets the throw after the block name the view
      // that was not found.
      id = R.id.apply_position_title;
      // Only rootView's descendants are searched. If several descendants share an id, the first
      // one found in child order is bound and the others are ignored.
      TextView applyPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyPositionTitle == null) {
        break missingId;
      }

      id = R.id.autobiography_item_layout;
      // The result is cast to the variable's type on assignment, so a view of another class under
      // autobiography_item_layout throws a ClassCastException here instead of the missing-view
      // exception.
      LinearLayout autobiographyItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (autobiographyItemLayout == null) {
        break missingId;
      }

      id = R.id.autobiography_title;
      TextView autobiographyTitle = ViewBindings.findChildViewById(rootView, id);
      if (autobiographyTitle == null) {
        break missingId;
      }

      id = R.id.base_data_title;
      TextView baseDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDataTitle == null) {
        break missingId;
      }

      id = R.id.chineseinputmethod_title;
      TextView chineseinputmethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (chineseinputmethodTitle == null) {
        break missingId;
      }

      id = R.id.chinesetyping_title;
      TextView chinesetypingTitle = ViewBindings.findChildViewById(rootView, id);
      if (chinesetypingTitle == null) {
        break missingId;
      }

      id = R.id.computerrelated_title;
      TextView computerrelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (computerrelatedTitle == null) {
        break missingId;
      }

      id = R.id.dispatch_text;
      TextView dispatchText = ViewBindings.findChildViewById(rootView, id);
      if (dispatchText == null) {
        break missingId;
      }

      id = R.id.dispatch_text_title;
      TextView dispatchTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (dispatchTextTitle == null) {
        break missingId;
      }

      // Up to workskill_title, the lookups run in alphabetical order of id. For example, if both
      // education_title and member_sex were missing, the message would name education_title,
      // because it is checked first.
      id = R.id.education_title;
      TextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      id = R.id.englishtyping_title;
      TextView englishtypingTitle = ViewBindings.findChildViewById(rootView, id);
      if (englishtypingTitle == null) {
        break missingId;
      }

      id = R.id.file_layout;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.file_title;
      TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      // The view under icon_print is cast to TextView; an ImageView under that id would fail here
      // with a ClassCastException.
      id = R.id.icon_print;
      TextView iconPrint = ViewBindings.findChildViewById(rootView, id);
      if (iconPrint == null) {
        break missingId;
      }

      id = R.id.job_condition_title;
      TextView jobConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobConditionTitle == null) {
        break missingId;
      }

      // This lookup and the next one, for language_list_layout, must both succeed, because each id
      // has to name its own view.
      id = R.id.language_list;
      LinearLayout languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.language_list_layout;
      LinearLayout languageListLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageListLayout == null) {
        break missingId;
      }

      id = R.id.language_list_title;
      TextView languageListTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageListTitle == null) {
        break missingId;
      }

      id = R.id.layout_autobiography;
      LinearLayout layoutAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutobiography == null) {
        break missingId;
      }

      id = R.id.layout_education;
      LinearLayout layoutEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducation == null) {
        break missingId;
      }

      // The view under layout_education_nodata is cast to TextView, so the layout must not use a
      // container for this id.
      id = R.id.layout_education_nodata;
      TextView layoutEducationNodata = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducationNodata == null) {
        break missingId;
      }

      id = R.id.layout_work_experience;
      LinearLayout layoutWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkExperience == null) {
        break missingId;
      }

      id = R.id.layout_work_experience_layout;
      LinearLayout layoutWorkExperienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkExperienceLayout == null) {
        break missingId;
      }

      id = R.id.link_layout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.member_address;
      TextView memberAddress = ViewBindings.findChildViewById(rootView, id);
      if (memberAddress == null) {
        break missingId;
      }

      id = R.id.member_address_title;
      TextView memberAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberAddressTitle == null) {
        break missingId;
      }

      id = R.id.member_auxiliary_tools;
      TextView memberAuxiliaryTools = ViewBindings.findChildViewById(rootView, id);
      if (memberAuxiliaryTools == null) {
        break missingId;
      }

      id = R.id.member_auxiliary_tools_layout;
      LinearLayout memberAuxiliaryToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberAuxiliaryToolsLayout == null) {
        break missingId;
      }

      id = R.id.member_auxiliary_tools_title;
      TextView memberAuxiliaryToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberAuxiliaryToolsTitle == null) {
        break missingId;
      }

      id = R.id.member_birthday_title;
      TextView memberBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.member_car_layout;
      LinearLayout memberCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberCarLayout == null) {
        break missingId;
      }

      id = R.id.member_category_title;
      TextView memberCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberCategoryTitle == null) {
        break missingId;
      }

      // member_cell_phone_layout is matched exactly as written; renaming it in the layout, for
      // example to match member_cellphone's spelling, makes this lookup return null.
      id = R.id.member_cell_phone_layout;
      LinearLayout memberCellPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberCellPhoneLayout == null) {
        break missingId;
      }

      id = R.id.member_cellphone;
      TextView memberCellphone = ViewBindings.findChildViewById(rootView, id);
      if (memberCellphone == null) {
        break missingId;
      }

      id = R.id.member_cellphone_title;
      TextView memberCellphoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberCellphoneTitle == null) {
        break missingId;
      }

      id = R.id.member_chinese_input_method;
      TextView memberChineseInputMethod = ViewBindings.findChildViewById(rootView, id);
      if (memberChineseInputMethod == null) {
        break missingId;
      }

      id = R.id.member_chinese_typing;
      TextView memberChineseTyping = ViewBindings.findChildViewById(rootView, id);
      if (memberChineseTyping == null) {
        break missingId;
      }

      id = R.id.member_computer_related;
      TextView memberComputerRelated = ViewBindings.findChildViewById(rootView, id);
      if (memberComputerRelated == null) {
        break missingId;
      }

      id = R.id.member_contact_time_title;
      TextView memberContactTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberContactTimeTitle == null) {
        break missingId;
      }

      id = R.id.member_disability_handbook;
      TextView memberDisabilityHandbook = ViewBindings.findChildViewById(rootView, id);
      if (memberDisabilityHandbook == null) {
        break missingId;
      }

      id = R.id.member_disability_handbook_title;
      TextView memberDisabilityHandbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberDisabilityHandbookTitle == null) {
        break missingId;
      }

      id = R.id.member_english_typing;
      TextView memberEnglishTyping = ViewBindings.findChildViewById(rootView, id);
      if (memberEnglishTyping == null) {
        break missingId;
      }

      // Three views share the member_handicapped prefix: this text view, an outer layout and a
      // text layout. Each lookup is separate, and all three must exist.
      id = R.id.member_handicapped;
      TextView memberHandicapped = ViewBindings.findChildViewById(rootView, id);
      if (memberHandicapped == null) {
        break missingId;
      }

      id = R.id.member_handicapped_layout;
      LinearLayout memberHandicappedLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberHandicappedLayout == null) {
        break missingId;
      }

      id = R.id.member_handicapped_text_layout;
      LinearLayout memberHandicappedTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberHandicappedTextLayout == null) {
        break missingId;
      }

      id = R.id.member_handicapped_title;
      TextView memberHandicappedTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberHandicappedTitle == null) {
        break missingId;
      }

      id = R.id.member_havecar;
      TextView memberHavecar = ViewBindings.findChildViewById(rootView, id);
      if (memberHavecar == null) {
        break missingId;
      }

      id = R.id.member_havecar_title;
      TextView memberHavecarTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberHavecarTitle == null) {
        break missingId;
      }

      id = R.id.member_height_weight;
      TextView memberHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (memberHeightWeight == null) {
        break missingId;
      }

      id = R.id.member_height_weight_layout;
      LinearLayout memberHeightWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberHeightWeightLayout == null) {
        break missingId;
      }

      id = R.id.member_height_weight_title;
      TextView memberHeightWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberHeightWeightTitle == null) {
        break missingId;
      }

      id = R.id.member_holiday_title;
      TextView memberHolidayTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberHolidayTitle == null) {
        break missingId;
      }

      id = R.id.member_ideal_industry;
      TextView memberIdealIndustry = ViewBindings.findChildViewById(rootView, id);
      if (memberIdealIndustry == null) {
        break missingId;
      }

      id = R.id.member_ideal_industry_layout;
      LinearLayout memberIdealIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberIdealIndustryLayout == null) {
        break missingId;
      }

      id = R.id.member_ideal_industry_title;
      TextView memberIdealIndustryTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberIdealIndustryTitle == null) {
        break missingId;
      }

      id = R.id.member_job_description;
      TextView memberJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (memberJobDescription == null) {
        break missingId;
      }

      id = R.id.member_job_description_layout;
      LinearLayout memberJobDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberJobDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.member_job_description_title;
      TextView memberJobDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberJobDescriptionTitle == null) {
        break missingId;
      }

      // member_job_title_title is distinct from member_job_title, which is searched near the end
      // of this method; a missing member_job_title_title is reported first.
      id = R.id.member_job_title_title;
      TextView memberJobTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberJobTitleTitle == null) {
        break missingId;
      }

      id = R.id.member_license;
      TextView memberLicense = ViewBindings.findChildViewById(rootView, id);
      if (memberLicense == null) {
        break missingId;
      }

      id = R.id.member_license_layout;
      LinearLayout memberLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLicenseLayout == null) {
        break missingId;
      }

      id = R.id.member_license_title;
      TextView memberLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberLicenseTitle == null) {
        break missingId;
      }

      id = R.id.member_marriage;
      TextView memberMarriage = ViewBindings.findChildViewById(rootView, id);
      if (memberMarriage == null) {
        break missingId;
      }

      id = R.id.member_marriage_title;
      TextView memberMarriageTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberMarriageTitle == null) {
        break missingId;
      }

      id = R.id.member_military_layout;
      LinearLayout memberMilitaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberMilitaryLayout == null) {
        break missingId;
      }

      id = R.id.member_military_service;
      TextView memberMilitaryService = ViewBindings.findChildViewById(rootView, id);
      if (memberMilitaryService == null) {
        break missingId;
      }

      id = R.id.member_military_service_title;
      TextView memberMilitaryServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberMilitaryServiceTitle == null) {
        break missingId;
      }

      // Plain value views such as member_name are required just like the containers; a missing
      // text view stops binding as surely as a missing group does.
      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_nature_title;
      TextView memberNatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberNatureTitle == null) {
        break missingId;
      }

      id = R.id.member_number;
      TextView memberNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberNumber == null) {
        break missingId;
      }

      id = R.id.member_number_title;
      TextView memberNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberNumberTitle == null) {
        break missingId;
      }

      id = R.id.member_other_contact;
      TextView memberOtherContact = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherContact == null) {
        break missingId;
      }

      id = R.id.member_other_contact_title;
      TextView memberOtherContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherContactTitle == null) {
        break missingId;
      }

      id = R.id.member_other_layout;
      LinearLayout memberOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherLayout == null) {
        break missingId;
      }

      id = R.id.member_other_skill;
      TextView memberOtherSkill = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherSkill == null) {
        break missingId;
      }

      id = R.id.member_other_status;
      TextView memberOtherStatus = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherStatus == null) {
        break missingId;
      }

      id = R.id.member_other_status_title;
      TextView memberOtherStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherStatusTitle == null) {
        break missingId;
      }

      id = R.id.member_otherlicense;
      TextView memberOtherlicense = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherlicense == null) {
        break missingId;
      }

      id = R.id.member_otherworkskill;
      TextView memberOtherworkskill = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherworkskill == null) {
        break missingId;
      }

      id = R.id.member_phone;
      TextView memberPhone = ViewBindings.findChildViewById(rootView, id);
      if (memberPhone == null) {
        break missingId;
      }

      id = R.id.member_phone_layout;
      LinearLayout memberPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoneLayout == null) {
        break missingId;
      }

      id = R.id.member_phone_title;
      TextView memberPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoneTitle == null) {
        break missingId;
      }

      // The view under member_photo is cast to ImageView, one of only two ImageView lookups in
      // this method.
      id = R.id.member_photo;
      ImageView memberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoto == null) {
        break missingId;
      }

      id = R.id.member_profession_certify;
      TextView memberProfessionCertify = ViewBindings.findChildViewById(rootView, id);
      if (memberProfessionCertify == null) {
        break missingId;
      }

      id = R.id.member_salary;
      TextView memberSalary = ViewBindings.findChildViewById(rootView, id);
      if (memberSalary == null) {
        break missingId;
      }

      id = R.id.member_salary_title;
      TextView memberSalaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberSalaryTitle == null) {
        break missingId;
      }

      id = R.id.member_sex;
      TextView memberSex = ViewBindings.findChildViewById(rootView, id);
      if (memberSex == null) {
        break missingId;
      }

      id = R.id.member_sex_title;
      TextView memberSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberSexTitle == null) {
        break missingId;
      }

      id = R.id.member_skill_layout;
      LinearLayout memberSkillLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberSkillLayout == null) {
        break missingId;
      }

      id = R.id.member_skill_title;
      TextView memberSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberSkillTitle == null) {
        break missingId;
      }

      id = R.id.member_update_time;
      TextView memberUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (memberUpdateTime == null) {
        break missingId;
      }

      id = R.id.member_work_day;
      TextView memberWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkDay == null) {
        break missingId;
      }

      id = R.id.member_work_day_title;
      TextView memberWorkDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkDayTitle == null) {
        break missingId;
      }

      id = R.id.member_work_hours_title;
      TextView memberWorkHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkHoursTitle == null) {
        break missingId;
      }

      id = R.id.member_work_location_title;
      TextView memberWorkLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkLocationTitle == null) {
        break missingId;
      }

      id = R.id.member_work_year;
      TextView memberWorkYear = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkYear == null) {
        break missingId;
      }

      id = R.id.member_work_year_title;
      TextView memberWorkYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkYearTitle == null) {
        break missingId;
      }

      id = R.id.member_workskill;
      TextView memberWorkskill = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkskill == null) {
        break missingId;
      }

      id = R.id.other_computer_skill_title;
      TextView otherComputerSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherComputerSkillTitle == null) {
        break missingId;
      }

      id = R.id.otherlicense_title;
      TextView otherlicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherlicenseTitle == null) {
        break missingId;
      }

      id = R.id.otherworkskill_title;
      TextView otherworkskillTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherworkskillTitle == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.personal_data_title;
      TextView personalDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalDataTitle == null) {
        break missingId;
      }

      id = R.id.profession_certify_title;
      TextView professionCertifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (professionCertifyTitle == null) {
        break missingId;
      }

      id = R.id.recommender_layout;
      LinearLayout recommenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommenderLayout == null) {
        break missingId;
      }

      id = R.id.recommender_title;
      TextView recommenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommenderTitle == null) {
        break missingId;
      }

      // This is the first of three RecyclerView lookups. Finding the view attaches nothing to it.
      id = R.id.recycler_link;
      RecyclerView recyclerLink = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLink == null) {
        break missingId;
      }

      id = R.id.recycler_works;
      RecyclerView recyclerWorks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWorks == null) {
        break missingId;
      }

      id = R.id.resume_reviewed_only;
      TextView resumeReviewedOnly = ViewBindings.findChildViewById(rootView, id);
      if (resumeReviewedOnly == null) {
        break missingId;
      }

      // self_improvement_layout and self_improvement_recycler_view are required separately, so the
      // list's container and the list itself must both be present.
      id = R.id.self_improvement_layout;
      LinearLayout selfImprovementLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfImprovementLayout == null) {
        break missingId;
      }

      id = R.id.self_improvement_recycler_view;
      RecyclerView selfImprovementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selfImprovementRecyclerView == null) {
        break missingId;
      }

      id = R.id.self_improvement_title;
      TextView selfImprovementTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfImprovementTitle == null) {
        break missingId;
      }

      // This is the same R.id.title_back integer that ResumeRefererLayoutBinding searches for, but
      // the lookup stays within this rootView, so a title_back in another tree is never matched.
      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.updated_at_title;
      TextView updatedAtTitle = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtTitle == null) {
        break missingId;
      }

      id = R.id.work_experience_title;
      TextView workExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceTitle == null) {
        break missingId;
      }

      id = R.id.workskill_title;
      TextView workskillTitle = ViewBindings.findChildViewById(rootView, id);
      if (workskillTitle == null) {
        break missingId;
      }

      // The last ten lookups come after workskill_title rather than in alphabetical place. A
      // missing member_birthday, for example, is reported only if every id above it was found.
      id = R.id.member_job;
      TextView memberJob = ViewBindings.findChildViewById(rootView, id);
      if (memberJob == null) {
        break missingId;
      }

      id = R.id.member_birthday;
      TextView memberBirthday = ViewBindings.findChildViewById(rootView, id);
      if (memberBirthday == null) {
        break missingId;
      }

      id = R.id.member_contact_time;
      TextView memberContactTime = ViewBindings.findChildViewById(rootView, id);
      if (memberContactTime == null) {
        break missingId;
      }

      id = R.id.member_email;
      TextView memberEmail = ViewBindings.findChildViewById(rootView, id);
      if (memberEmail == null) {
        break missingId;
      }

      id = R.id.member_nature;
      TextView memberNature = ViewBindings.findChildViewById(rootView, id);
      if (memberNature == null) {
        break missingId;
      }

      id = R.id.member_job_title;
      TextView memberJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberJobTitle == null) {
        break missingId;
      }

      id = R.id.member_category;
      TextView memberCategory = ViewBindings.findChildViewById(rootView, id);
      if (memberCategory == null) {
        break missingId;
      }

      id = R.id.member_work_location;
      TextView memberWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkLocation == null) {
        break missingId;
      }

      id = R.id.member_work_hours;
      TextView memberWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkHours == null) {
        break missingId;
      }

      // This is the final lookup; if it fails, the throw names member_holiday, which means every
      // earlier view was found.
      id = R.id.member_holiday;
      TextView memberHoliday = ViewBindings.findChildViewById(rootView, id);
      if (memberHoliday == null) {
        break missingId;
      }

      // Reached only when all 127 lookups succeed. The cast to ConstraintLayout is the last check
      // and throws a ClassCastException if the layout's root is another type. Arguments are passed
      // by position and must follow the constructor's parameter order exactly.
      return new ResumeReviewedFragmentBinding((ConstraintLayout) rootView, applyPositionTitle,
          autobiographyItemLayout, autobiographyTitle, baseDataTitle, chineseinputmethodTitle,
          chinesetypingTitle, computerrelatedTitle, dispatchText, dispatchTextTitle,
          educationTitle, englishtypingTitle, fileLayout, fileTitle, iconPrint, jobConditionTitle,
          languageList, languageListLayout, languageListTitle, layoutAutobiography,
          layoutEducation, layoutEducationNodata, layoutWorkExperience,
          layoutWorkExperienceLayout, linkLayout, linkTitle, memberAddress, memberAddressTitle,
          memberAuxiliaryTools, memberAuxiliaryToolsLayout, memberAuxiliaryToolsTitle,
          memberBirthdayTitle, memberCarLayout, memberCategoryTitle, memberCellPhoneLayout,
          memberCellphone, memberCellphoneTitle, memberChineseInputMethod, memberChineseTyping,
          memberComputerRelated, memberContactTimeTitle, memberDisabilityHandbook,
          memberDisabilityHandbookTitle, memberEnglishTyping, memberHandicapped,
          memberHandicappedLayout, memberHandicappedTextLayout, memberHandicappedTitle,
          memberHavecar, memberHavecarTitle, memberHeightWeight, memberHeightWeightLayout,
          memberHeightWeightTitle, memberHolidayTitle, memberIdealIndustry,
          memberIdealIndustryLayout, memberIdealIndustryTitle, memberJobDescription,
          memberJobDescriptionLayout, memberJobDescriptionTitle, memberJobTitleTitle,
          memberLicense, memberLicenseLayout, memberLicenseTitle, memberMarriage,
          memberMarriageTitle, memberMilitaryLayout, memberMilitaryService,
          memberMilitaryServiceTitle, memberName, memberNatureTitle, memberNumber,
          memberNumberTitle, memberOtherContact, memberOtherContactTitle, memberOtherLayout,
          memberOtherSkill, memberOtherStatus, memberOtherStatusTitle, memberOtherlicense,
          memberOtherworkskill, memberPhone, memberPhoneLayout, memberPhoneTitle, memberPhoto,
          memberProfessionCertify, memberSalary, memberSalaryTitle, memberSex, memberSexTitle,
          memberSkillLayout, memberSkillTitle, memberUpdateTime, memberWorkDay,
          memberWorkDayTitle, memberWorkHoursTitle, memberWorkLocationTitle, memberWorkYear,
          memberWorkYearTitle, memberWorkskill, otherComputerSkillTitle, otherlicenseTitle,
          otherworkskillTitle, pageTitle, personalDataTitle, professionCertifyTitle,
          recommenderLayout, recommenderTitle, recyclerLink, recyclerWorks, resumeReviewedOnly,
          selfImprovementLayout, selfImprovementRecyclerView, selfImprovementTitle, titleBack,
          updatedAtTitle, workExperienceTitle, workskillTitle, memberJob, memberBirthday, memberContactTime, memberEmail, memberNature, memberJobTitle, memberCategory, memberWorkLocation, memberWorkHours, memberHoliday);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, for
    // example ending in id/member_photo when that view is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message reads "Missing required view
    // with ID: " followed by that name, so only the message tells it apart from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
