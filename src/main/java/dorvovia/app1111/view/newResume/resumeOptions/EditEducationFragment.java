/*
 * Edits one entry of a resume's education list and then saves the whole list to the server.
 * onCreate takes the entry at the given index out of the passed EducationData, or starts a blank
 * one. onViewCreated then runs initView, which loads the option lists and wires each widget to
 * listeners that write straight into that single EducationInfo, followed by initData, which fills
 * the widgets from it. School, department and country choices open other screens, and their picks
 * come back through searchPosition, onResult and countryChooseCallBack; education level and study
 * dates use stacked bottom sheets. Saving validates with checkInput, merges getEducationInfo back
 * into the list at pos and sends it; on success it notifies the ResumeNeedWriteListener and goes
 * back.
 */
package dorvovia.app1111.view.newResume.resumeOptions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.CustomLib.view.MultiPicker.DateData;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobData.EducationData;
import com.lorderel.api.data.JobData.JobConditionsData;
import com.lorderel.api.data.JobData.ResumeStatusResult;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;
import com.lorderel.api.data.JobPost.EducationInfo;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;
import com.google.gson.Gson;

import dorvovia.app1111.ChangeType;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.DataEnum.EducationDistrictCode;
import dorvovia.app1111.InterViewCallback.OnChooseNationCallBack;
import dorvovia.app1111.InterViewCallback.ResumeNeedWriteListener;
import dorvovia.app1111.InterViewCallback.SearchCallback;
import dorvovia.app1111.InterViewCallback.TextWatcherCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.ViewResumeEditEduactionBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CustomView.CustomDatePicker;
import dorvovia.app1111.view.CustomView.CustomEditText;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.CustomView.StudyTimeView;
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter;
import dorvovia.app1111.view.Login.Register.ChooseCountryFragment;
import dorvovia.app1111.view.newResume.ResumeBaseFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Implements SearchCallback so the school and department search screens can hand their picks to
 * searchPosition, and OnChooseNationCallBack so the study-area picker opened from the country row
 * can report to countryChooseCallBack.
 */
public class EditEducationFragment extends ResumeBaseFragment implements SearchCallback, OnChooseNationCallBack{
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String EDUCATION_DATA = "education_data";
    private static final String EDUCATION_INFO_INDEX = "education_info_index";
    private ViewResumeEditEduactionBinding binding;
    private CustomBottomSheet datesBottomSheet;
    /**
     * On save, callApiSendEducationData replaces or appends this fragment's entry in its detail
     * list and sends the whole object, so the other entries go out unchanged alongside it.
     */
    private EducationData educationData; //最初始的資料 用於回傳時達設定欄位與順序
    private BaseMenuType mCurrentType;
    /**
     * mEducationInfo is the single record that every listener writes into; getEducationInfo copies
     * the free-text fields into it just before saving.
     */
    private EducationInfo mEducationInfo, mOriginalEducation;
    private ArrayList<BaseOptionType> mEducationDepartmentTypes;
    /**
     * Filled in initView from ChangeType's resume menu lists. All of them except
     * mEducationSystemTypes are passed through menuTranslate, so the system list keeps its stored
     * descriptions.
     */
    private ArrayList<BaseMenuType> mEducationTypes, mEducationLevelTypes, mEducationDistristTypes, mEducationSystemTypes;
    private RadioGroup optionSystem;
    /**
     * mCurStartCalendar is reset from education_sdate in setCalendarDate and in addEndDatePicker,
     * where it supplies the chosen start date shown above the end-date step.
     */
    private Calendar mCurStartCalendar, mCurEndCalendar;
    /**
     * Storage format of education_sdate and education_edate; displayDateFormat below is the
     * on-screen form, built in initView from a translated pattern.
     */
    final private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private SimpleDateFormat displayDateFormat;
    /**
     * Education-level numbers compared with type, which holds the entry's educationUp.
     * setDatePicker picks its date ranges from them, and addEndDatePicker uses LEARNING to switch
     * the end-date title.
     */
    private final int GRADUATION = 2, INDUSTRY = 1, LEARNING = 0 ;
    /**
     * isSelectOption is set on each school-name tap and kept, so onResult can open the search with
     * the same kind once a freshly fetched school list arrives.
     */
    private int type = GRADUATION, isSelectOption;
    private TextView saveButton;
    private CustomResumeEditText educationLevelEditText, schoolNameEditText, nameMainmJor, nameMinor, titleEducationInfo;
    private RelativeLayout layoutSecondmajor;
    private LinearLayout alternativesLayout;
    private RelativeLayout newEducation;
    private LinearLayout layoutDepartment;
    private RelativeLayout itemMajor, itemMinor;
    private ImageView deleteMinor;
    private TextView inputDepartmentMajor, inputDepartmentSecond;
    /**
     * Set the first time each department-name field takes focus, so focusChangeListener paints the
     * error shading only on a field the user has already visited.
     */
    private boolean nameMainmJorChanged=false, nameMinorJorChanged=false;
    private RadioButton radioButtonOn, radioButtonOff;
    private StudyTimeView studyTimeView;
    private RelativeLayout countryLayout;
    private TextView countryText;
    private ResumeNeedWriteListener resumeNeedWriteListener;
    /**
     * Default until initData finds step-three data under RESUME_RSTEP_3 in dataManager; its Mnd
     * value drives the application radio buttons.
     */
    private JobConditionsData jobConditionsData = new JobConditionsData();
    /**
     * Index into educationData's detail list. It is -1 unless set from the arguments, and it is
     * reassigned to the new entry's index when a save appends.
     */
    private int pos = -1;
    /**
     * Writes Mnd as "2" for the apply button and "0" for the other. setAlternativesLayout reads it
     * back, treating "2" as on and any other non-null value as off.
     */
    private View.OnClickListener radioButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_application) {
                jobConditionsData.setMnd("2");
            } else if (id == R.id.btn_un_application) {
                jobConditionsData.setMnd("0");
            }
        }
    };

    /**
     * Packs the whole education list plus the index to edit. An index outside the list makes
     * onCreate start a blank entry, and the save then appends it.
     */
    public static EditEducationFragment newInstance(EducationData data, int pos){
        EditEducationFragment editEducationFragment = new EditEducationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EDUCATION_DATA, data);
        bundle.putInt(EDUCATION_INFO_INDEX, pos);
        editEducationFragment.setArguments(bundle);
        return editEducationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: arguments must be present, since initView reads mEducationInfo without a
        // null check; newInstance always supplies them.
        if(getArguments() != null){
            educationData = (EducationData) getArguments().getSerializable(EDUCATION_DATA);
            pos = getArguments().getInt(EDUCATION_INFO_INDEX);
            if (educationData.getDetailEducation() != null) {
                try {
                    // An index outside the list throws here, and the catch turns that into a fresh
                    // entry whose educationUp is GRADUATION, which initView then copies into type.
                    // Example: a list of two entries opened with pos 2 edits a new third entry.
                    mEducationInfo = educationData.getDetailEducation().get(pos);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    mEducationInfo = new EducationInfo();
                    mEducationInfo.setEducationUp(GRADUATION);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only inflated here; initView wires the views later, from onViewCreated.
        binding = ViewResumeEditEduactionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding together with the view; a recreated view gets fresh listeners through
        // onViewCreated.
        binding = null;
    }

    /**
     * Must run before initData, because it assigns the widget fields, the option lists and
     * displayDateFormat that initData, setMajor and setCalendarDate read. It wires listeners and
     * sets labels and the district and note text from mEducationInfo; the main field values are
     * filled by initData.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        binding.title.setText(getTranslatedText(R.string.resume_educationInfo));
        binding.requiredItemHeader.setText(getTranslatedText(R.string.resume_requiredItems));
        binding.titleMajor.setText(getTranslatedText(R.string.resume_major));
        binding.addMinorButtonText.setText(getTranslatedText(R.string.resume_addDepartment));
        binding.titleMajorCategory.setText(getTranslatedText(R.string.g_departmentType));
        binding.titleMajorCategoryOptional.setText(getTranslatedText(R.string.resume_optional));
        binding.titleMinor.setText(getTranslatedText(R.string.resume_doubleMajorMinor));
        binding.titleMinorCategory.setText(getTranslatedText(R.string.g_departmentType));
        binding.titleMinorCategoryOptional.setText(getTranslatedText(R.string.resume_optional));
        binding.optionItemHeader.setText(getTranslatedText(R.string.resume_optionalItems));
        binding.studyTimeView.setTitle(getTranslatedText(R.string.resume_studyTime));
        binding.countryTitle.setText(getTranslatedText(R.string.resume_studyArea));
        binding.bottomLayout.saveButton.setText(getTranslatedText(R.string.resume_save));

        binding.schoolDaytime.setText(getTranslatedText(R.string.resume_dayDivision));
        binding.schoolNighttime.setText(getTranslatedText(R.string.resume_nightDivision));
        binding.schoolInservice.setText(getTranslatedText(R.string.resume_inServiceProgram));

        binding.studyTimeView.setStudyStartTimeHint(getTranslatedText(R.string.resume_selectSeptember));
        binding.studyTimeView.setStudyEndTimeHint(getTranslatedText(R.string.resume_selectJune));
        binding.inputDepartmentMajor.setHint(getTranslatedText(R.string.resume_pleaseFill));
        binding.inputMinor.setHint(getTranslatedText(R.string.resume_pleaseFill));

        // Back leaves without calling the save API.
        binding.titleBack.setOnClickListener(view -> gotoBack());

        // init Data.

        displayDateFormat = new SimpleDateFormat(getTranslatedText(R.string.resume_yyyyMonth), Locale.getDefault());

        // The argument passed to getResumeMenuTypeList selects which menu list is loaded; 13 to 16
        // fill the four menu fields below.
        mEducationTypes = ListExtensionKt.menuTranslate(
                ChangeType.getInstance().getResumeMenuTypeList(13));


        mEducationLevelTypes = ListExtensionKt.menuTranslate(
                ChangeType.getInstance().getResumeMenuTypeList(14));


        mEducationSystemTypes = ChangeType.getInstance().getResumeMenuTypeList(15);

        mEducationDistristTypes = ListExtensionKt.menuTranslate(
                ChangeType.getInstance().getResumeMenuTypeList(16));

        // Department options that are searched by number when preselecting majors and when
        // rebuilding the major slots in searchPosition.
        mEducationDepartmentTypes = ListExtensionKt.optionTranslate(
                ChangeType.getInstance().getMajorList());
        // type follows the entry's educationUp from here on, and addEducationLevelView updates it
        // again when a new level is chosen.
        type = mEducationInfo.getEducationUp();


        saveButton = binding.bottomLayout.saveButton;
        // The save API is called only when checkInput passes; otherwise checkInput has already
        // painted the failing fields.
        saveButton.setOnClickListener(view -> {
            if (checkInput()) {
                callApiSendEducationData();
            }
        });



        // 學歷 (同resume 頁面的教育程度)
        educationLevelEditText = binding.educationLevelEdittext; //選單學歷
        educationLevelEditText.setEditTitle(getTranslatedText(R.string.g_educationLevel));
        educationLevelEditText.setEditHint(getTranslatedText(R.string.g_pleaseSelect));
        // Opens a two-step sheet. In the first step the user chooses the education; its check
        // button stores the first checked item and then appends the level step built by
        // addEducationLevelView. mList holds the current choice, so it appears already checked.
        educationLevelEditText.setOnClickListener(view -> {
            ArrayList<BaseMenuType> mList = getDeslist(mEducationInfo.getEducation(), mEducationTypes);

            setCustomBottomViewSheet(getTranslatedText(R.string.g_educationLevel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With nothing checked, the previous education is kept, but the level step is
                    // still added.
                    if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0) {
                        mCurrentType = bottomSheetCheckBoxAdapter.getDes().get(0);
                        mEducationInfo.setEducation(mCurrentType.getNo());
                        mEducationInfo.setEducationN(mCurrentType.getDes());
                    }
                    addEducationLevelView();
                }
            }, mEducationTypes, mList, true);
            CustomBottomSheet customBottomSheet = getCustomBottomSheet();
            customBottomSheet.show();
            // When a current choice exists, the check button is pressed in code right after the
            // sheet is shown, so the sheet opens straight on the level step with the education
            // already confirmed.
            if (mList.size() > 0) {
                customBottomSheet.getCheckButton().callOnClick();
            }
        });

        schoolNameEditText = binding.schoolNameEdittext;
        schoolNameEditText.setEditTitle(getTranslatedText(R.string.g_schoolName));
        schoolNameEditText.setEditHint(getTranslatedText(R.string.g_pleaseSelect));
        schoolNameEditText.setOnClickListener(view -> {
            new ArrayList<>();
            // Reset first, so an education code with no case below, such as 7 or 8, searches with
            // kind 0. Example: education 1 gives 1004, 5 gives 1003, and 0 or 9 give 1005.
            isSelectOption = 0;
            DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.RESUME_SCHOOL_EDUCATION,
                    mEducationInfo.getEducation());
            switch (mEducationInfo.getEducation()) {
                case 0:
                case 2:
                case 3:
                    isSelectOption = 1005;
                    break;
                case 1:
                    isSelectOption = 1004;
                    break;
                case 4:
                case 5:
                case 6:
                    isSelectOption = 1003;
                    break;
                case 9:
                    isSelectOption = 1005;
                    break;
            }
            // With no cached school list, the list is fetched first and onResult opens the search
            // once it arrives; otherwise the cached list opens the search now with nothing
            // preselected.
            if (PreferenceHelper.INSTANCE.getSearchSchoolList().isEmpty()) {
                getSchoolList();
            } else {
                ArrayList<BaseOptionType> mTypeLists = new ArrayList<>();
                searchTypeAndTrade(PreferenceHelper.INSTANCE.getSearchSchoolList(), mTypeLists,
                        this,
                        isSelectOption,
                        1,
                        false,
                        true);
            }
        });


        titleEducationInfo = binding.titleEducationInfo;
        titleEducationInfo.setEditTitle(getTranslatedText(R.string.resume_educationDirections));
        // Caps the note at 200 characters. The count label below starts from the stored note's
        // length, and the watcher keeps it current.
        titleEducationInfo.setMaxCount(200);
        TextView educationContextCount = binding.educationInfoContextCount;
        if (mEducationInfo.getEducationNote() != null && mEducationInfo.getEducationNote().length() > 0) {
            titleEducationInfo.getEditText().setText(mEducationInfo.getEducationNote());
            educationContextCount.setText("" + mEducationInfo.getEducationNote().length());
        } else {
            titleEducationInfo.setEditHint(getTranslatedText(R.string.resume_filleEduTips));
        }

        titleEducationInfo.setOnFocusChangeListener(focusChangeListener);
        // Keeps the count label in step with each edit. The hint shows only while the field is
        // empty and is cleared otherwise, so it does not sit behind typed text.
        titleEducationInfo.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                educationContextCount.setText("" + charSequence.length());
                if (charSequence.length() <= 0) {
                    titleEducationInfo.setEditHint(getTranslatedText(R.string.resume_filleEduTips));
                } else {
                    titleEducationInfo.setEditHint("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        newEducation = binding.resumeNeweducation;
        // Reveals the second department block. deleteMinor hides it again, and so does
        // showAddMajor when the education allows no second department.
        newEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMinorLayoutVisible(true);
            }
        });

        layoutSecondmajor = binding.layoutMinor;// 輔系 or 雙主修
        deleteMinor = binding.deleteMinor;//移除 輔系 or 雙主修
        deleteMinor.setOnClickListener(myOnclickListener);

        layoutDepartment = binding.layoutDepartment;//科系
        inputDepartmentMajor = binding.inputDepartmentMajor;
        inputDepartmentSecond = binding.inputMinor;

        nameMainmJor = binding.nameMainmajor;
        nameMainmJor.setEditTitle(getTranslatedText(R.string.g_departmentName));
        // The main department name is capped at 25 characters and the second one at 40;
        // focusChangeListener paints the backgrounds of both.
        nameMainmJor.setMaxCount(25);
        nameMainmJor.setEditHint(getTranslatedText(R.string.resume_pleaseFill));
        nameMainmJor.setOnFocusChangeListener(focusChangeListener);
        nameMainmJor.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        nameMinor = binding.nameMinor;
        nameMinor.setEditTitle(getTranslatedText(R.string.g_departmentName));
        nameMinor.setMaxCount(40);
        nameMinor.setEditHint(getTranslatedText(R.string.resume_pleaseFill));
        nameMinor.setOnFocusChangeListener(focusChangeListener);
        nameMinor.setOnTextChangeListener(new TextWatcherCallBack() {
            @Override
            public void beforeTextChanged(View view, CharSequence text, int start, int end, int after) {

            }

            @Override
            public void onTextChanged(CustomEditText text, CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(View view, Editable text) {

            }

            @Override
            public void onTextChanged(CustomResumeEditText text, CharSequence s, int start, int before, int count) {

            }
        });

        optionSystem = binding.optionSystem;
        countryLayout = binding.countryLayout;
        // Tapping the study-area row opens the country picker through myOnclickListener.
        countryLayout.setOnClickListener(myOnclickListener);
        countryText = binding.countryText;

        // A stored district name means the entry already has an area. The domestic code shows the
        // translated domestic menu entry, and any other code shows the abroad label plus the
        // stored name. Without a name, the district defaults to 0 with the picker_taiwanOnly
        // label, which countryText then shows.
        if (mEducationInfo.getEducationDistrictN() != null) {

            if (mEducationInfo.getEducationDistrict() == EducationDistrictCode.DOMESTIC.getCode()) {
                mEducationDistristTypes.stream().filter(it -> it.getNo() == EducationDistrictCode.DOMESTIC.getCode())
                        .findFirst()
                        .ifPresent(data -> countryText.setText(data.getDes()));
            } else {
                 countryText.setText(getTranslatedText(R.string.resume_abroad) + "/" + getTranslatedText(mEducationInfo.getEducationDistrictN()));
            }


        } else {
            mEducationInfo.setEducationDistrict(0);
            mEducationInfo.setEducationDistrictN(getTranslatedText(R.string.picker_taiwanOnly));
            countryText.setText(mEducationInfo.getEducationDistrictN());
        }

        // Maps the three buttons by position to the first three system entries, so it relies on
        // that list being ordered day, night, in-service. initData goes the other way, by codes 1,
        // 2 and 4.
        optionSystem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.school_daytime) {
                    mEducationInfo.setEducationSystem(mEducationSystemTypes.get(0).getNo());
                    mEducationInfo.setEducationSystemN(mEducationSystemTypes.get(0).getDes());
                } else if (checkedId == R.id.school_nighttime) {
                    mEducationInfo.setEducationSystem(mEducationSystemTypes.get(1).getNo());
                    mEducationInfo.setEducationSystemN(mEducationSystemTypes.get(1).getDes());
                } else if (checkedId == R.id.school_inservice) {
                    mEducationInfo.setEducationSystem(mEducationSystemTypes.get(2).getNo());
                    mEducationInfo.setEducationSystemN(mEducationSystemTypes.get(2).getDes());
                }
            }
        });

        itemMajor = binding.itemMajor;
        // Preselects the current main department. The first comma-separated code in major is
        // looked up in the department options, and it is skipped when it is 0. RESUME_MAJOR is set
        // to 0 so that searchPosition writes the pick into slot 0. Example: a major of "12,34"
        // preselects the option numbered 12, if one exists.
        itemMajor.setOnClickListener(view -> {
            ArrayList<BaseOptionType> mList = new ArrayList<>();
            if (mEducationInfo.getMajor() != null && !mEducationInfo.getMajor().isEmpty()) {
                String[] arrMajor = mEducationInfo.getMajor().split(",");
                if (Integer.valueOf(arrMajor[0]).intValue() != 0) {
                    for (int i = 0; i < mEducationDepartmentTypes.size(); i++) {
                        BaseOptionType trade = mEducationDepartmentTypes.get(i);
                        if (trade.getNo() == Integer.valueOf(arrMajor[0]).intValue()) {
                            mList.add(trade);
                        }
                    }
                }
            }
            DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_MAJOR, 0);
            searchTypeAndTrade(PreferenceHelper.INSTANCE.getMajorList(),
                    mList, this,
                    11,
                    1,
                    false, true);
        });

        itemMinor = binding.itemMinor;
        // Works like the main department tap, but for the second code, slot 1 and search kind
        // 1001. A major of "12" or "12,0" leaves nothing preselected.
        itemMinor.setOnClickListener(view -> {
            ArrayList<BaseOptionType> mList = new ArrayList<>();
            String[] mMajor = mEducationInfo.getMajor().split(",");
            if (mMajor.length > 1 && Integer.valueOf(mMajor[1]).intValue() != 0) {
                for (int j = 0; j < mEducationDepartmentTypes.size(); j++) {
                    BaseOptionType trade2 = mEducationDepartmentTypes.get(j);
                    if (trade2.getNo() == Integer.valueOf(mMajor[1]).intValue()) {
                        mList.add(trade2);
                    }
                }
            }

            DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_MAJOR, 1);

            searchTypeAndTrade(PreferenceHelper.INSTANCE.getMajorList(),
                    mList, this,
                    1001,
                    1,
                    false, true);
        });

        studyTimeView = binding.studyTimeView;
        // Opens the start-date step; the end-date step is added only after the start is confirmed.
        studyTimeView.setOnClickListener(view -> setDateBottomSheet());

        //應徵條件
        alternativesLayout = binding.applicationAlternativesLayout;
        radioButtonOn = binding.btnApplication;
        radioButtonOff = binding.btnUnApplication;
        // Both buttons share one listener that writes Mnd; setAlternativesLayout decides whether
        // their block is visible.
        radioButtonOn.setOnClickListener(radioButtonClickListener);
        radioButtonOff.setOnClickListener(radioButtonClickListener);
    }

    /**
     * Handles the delete button of the second department and the study-area row.
     */
    private View.OnClickListener myOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Removing the second department keeps only the first comma-separated part of majorN,
            // majorDes and major, and clears both second-department fields. Example: major "12,34"
            // becomes "12" and majorN "A,B" becomes "A". split on a non-empty string always
            // returns at least one element.
            if (id == R.id.delete_minor) {
                layoutSecondmajor.setVisibility(View.GONE);
                newEducation.setVisibility(View.VISIBLE);
                ArrayList<String> mMajor = new ArrayList<>(Arrays.asList(mEducationInfo.getMajorN().split(",")));
                ArrayList<String> mMajorDes = new ArrayList<>(Arrays.asList(mEducationInfo.getMajorDes().split(",")));
                ArrayList<String> mMajorNo = new ArrayList<>(Arrays.asList(mEducationInfo.getMajor().split(",")));
                if (mMajor.size() >= 1) {
                    inputDepartmentSecond.setText("");
                    mEducationInfo.setMajorN(mMajor.get(0));
                }
                if (mMajorDes.size() >= 1) {
                    nameMinor.getEditText().setText("");
                    mEducationInfo.setMajorDes(mMajorDes.get(0));
                }
                if (mMajorNo.size() >= 1) {
                    mEducationInfo.setMajor(mMajorNo.get(0));
                }
            } else if (id == R.id.country_layout) {
                // The picker reports back through countryChooseCallBack, with this fragment as the
                // callback.
                ChooseCountryFragment fragment = ChooseCountryFragment.newInstance(EditEducationFragment.this);
                fragment.setTitleName(getTranslatedText(R.string.resume_studyArea));
                gotoNextPage(fragment, null, true);
            }
        }
    };

    /**
     * Each call repaints all three fields, not only the one in the event. The focus flag b is
     * ignored, so losing focus also counts as entering the field. A visited department field shows
     * the error background when it holds one character or fewer, and the normal one otherwise; the
     * note field never shows an error.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (view.equals(nameMainmJor.getEditText())) {
                nameMainmJorChanged = true;
                nameMainmJor.setEditBackgroundEditing();
            } else if (nameMainmJorChanged && nameMainmJor.getEditText().length() <= 1) {
                nameMainmJor.setEditBackgroundError();
            } else {
                nameMainmJor.setEditBackgroundNormal();
            }

            if (view.equals(nameMinor.getEditText())) {
                nameMinorJorChanged = true;
                nameMinor.setEditBackgroundEditing();
            } else if (nameMinorJorChanged && nameMinor.getEditText().length() <= 1) {
                nameMinor.setEditBackgroundError();
            } else {
                nameMinor.setEditBackgroundNormal();
            }
            if(view.equals(titleEducationInfo.getEditText())){
                titleEducationInfo.setEditBackgroundEditing();
            }else {
                titleEducationInfo.setEditBackgroundNormal();
            }
        }
    };


    /**
     * Checks the visible text, not mEducationInfo, so a level counts as chosen as soon as the
     * field shows any text.
     */
    private boolean isEducationLevelValid() {
        return !educationLevelEditText.getEditText().getText().toString().isEmpty();
    }

    /**
     * A school name needs at least two characters.
     */
    private boolean isSchoolNameValid() {
        return schoolNameEditText.getEditText().getText().toString().length() >= 2;
    }

    private boolean isMajorNameValid() {
        return !nameMainmJor.getEditText().getText().toString().isEmpty();
    }

    private boolean isMinorNameValid() {
        return !nameMinor.getEditText().getText().toString().isEmpty();
    }

    /**
     * All four checks run before any marking, so every failing field is marked in one pass instead
     * of stopping at the first. The second department name is required only while its block is
     * visible.
     */
    private boolean checkInput() {
        boolean educationLevel = isEducationLevelValid();
        boolean schoolName = isSchoolNameValid();
        boolean majorName = isMajorNameValid();
        boolean minorName = (layoutSecondmajor.getVisibility() == View.GONE ||
                (layoutSecondmajor.getVisibility() == View.VISIBLE && isMinorNameValid()));

        if (educationLevel) {
            educationLevelEditText.setEditBackgroundNormal();
        } else {
            educationLevelEditText.setErrText(getTranslatedText(R.string.resume_selectEducationLevel));
            educationLevelEditText.setEditBackgroundError();
        }

        if (schoolName) {
            schoolNameEditText.setEditBackgroundNormal();
        } else {
            schoolNameEditText.setErrText(getTranslatedText(R.string.resume_selectSchoolName));
            schoolNameEditText.setEditBackgroundError();
        }

        if (majorName) {
            nameMainmJor.setEditBackgroundNormal();
        } else {
            nameMainmJor.setErrText(getTranslatedText(R.string.resume_enterDepartmentName));
            nameMainmJor.setEditBackgroundError();
        }

        if (minorName) {
            nameMinor.setEditBackgroundNormal();
        } else {
            nameMinor.setErrText(getTranslatedText(R.string.resume_enterDepartmentName));
            nameMinor.setEditBackgroundError();
        }

        return educationLevel && schoolName && majorName && minorName;
    }

    /**
     * Paints a group of views in normal colors when both flags are false, and in error colors
     * otherwise, skipping any null view. It returns true only in the first case.
     */
    private boolean checkSchoolTimeStatus(boolean b, boolean b1, View schoolTimeStatus, TextView errorText, TextView bottomView,
                                          TextView otherBottomView,
                                          View topView, TextView bottomError) {
        if(!b && !b1){
            if (schoolTimeStatus != null) {
                schoolTimeStatus.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            }
            if (errorText != null){
                errorText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray));
            }
            if (bottomView != null){
                bottomView.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            }
            if (otherBottomView != null){
                otherBottomView.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            }
            if (topView != null){
                topView.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.line));
            }
            if(bottomError!=null){
                bottomError.setVisibility(View.GONE);
            }
        }else {
            if(schoolTimeStatus!=null){
                schoolTimeStatus.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.needbackgrounderror));
            }
            if(errorText!=null){
                errorText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.needtexterror));
            }
            if(bottomView!=null){
                bottomView.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.needbackgrounderror));
            }
            if(otherBottomView!=null){
                otherBottomView.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.needbackgrounderror));
            }
            if(topView!=null){
                topView.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.needtexterror));
            }
            if(bottomError!=null){
                bottomError.setVisibility(View.VISIBLE);
            }
        }
        return !b && !b1;
    }


    private boolean isStudyTimeValid() {
        return !studyTimeView.getStudyStartTimeText().isEmpty() && !studyTimeView.getStudyEndTimeText().isEmpty();
    }

    private boolean iLlearning() {
        new DateData();
        Calendar c = Calendar.getInstance();
        return isTimeBigger(c.get(Calendar.YEAR) + "/" + c.get(Calendar.MONTH) + "/1");
    }

    //畢業日是否晚於指定日期
    private boolean isTimeBigger(String dateStr) {
        // Both strings must be in yyyy/MM/dd form; if either fails to parse, the result is false.
        // The comparison is strict, so an equal date also gives false.
        String endDateStr = mEducationInfo.getEducation_edate();
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date endDate = null;
        Date compareDate = null;
        try {
            compareDate = formatter.parse(dateStr);
            endDate = formatter.parse(endDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (compareDate != null && endDate != null) {
            return endDate.after(compareDate);
        }
        return false;
    }


    //是否輸入科系
    private boolean shouldEnterDepartment(int mEducation){
        // Only education code 1 skips department entry; showAddMajor also hides the block for code
        // 0.
        return mEducation != 1;
    }

    //是否需要新增新科系
    private boolean shouldEnterNewDepartment(int mEducation){
        // Codes 2, 7 and 9 allow no second department.
        return mEducation != 2 && mEducation != 7 && mEducation != 9;
    }

    private void setAlternativesLayout(){
        // The local educationData holds only the entry being edited and shadows the field, so
        // checkAlternatives judges this entry alone and the full list is left untouched.
        BasicInfoData basicInfoData = (BasicInfoData) dataManager.getData(DataManagerKey.RESUME_RSTEP_1);
        EducationData educationData = new EducationData();
        educationData.getDetailEducation().add(mEducationInfo);

         if(checkAlternatives(basicInfoData, educationData)) {
            // A null Mnd leaves both buttons as they are; "2" checks the apply button and any
            // other value checks the other one.
            if(jobConditionsData.getMnd()!= null)
            switch (jobConditionsData.getMnd()){
                case "2":
                    radioButtonOn.setChecked(true);
                    break;
                default:
                    radioButtonOff.setChecked(true);
                    break;
            }
            alternativesLayout.setVisibility(View.VISIBLE);

        }else {
            alternativesLayout.setVisibility(View.GONE);
        }
    }

    private void initData() {

        // A non-null school marks an entry that has data to show. A null school goes through
        // clearData, which sets school to "" and calls initData again; the nested call takes this
        // branch, and the outer call then runs the steps below a second time.
        if (mEducationInfo.getSchool() != null) {
            if (mEducationInfo.getEducationUpN() != null && !mEducationInfo.getEducationUpN().isEmpty()) {
                // Shows "education(level)" with both parts translated when a level name exists,
                // and the education alone otherwise.
                educationLevelEditText.getEditText().setText(getTranslatedText(mEducationInfo.getEducationN()) + "(" +
                        getTranslatedText(mEducationInfo.getEducationUpN()) + ")");
            } else {
                educationLevelEditText.getEditText().setText(getTranslatedText(mEducationInfo.getEducationN()));
            }
            schoolNameEditText.getEditText().setText(getTranslatedText(mEducationInfo.getSchool()));

            // Stored system codes 1, 2 and 4 check the day, night and in-service buttons; any
            // other code leaves the group as it is. Checking a button fires optionSystem's
            // listener, which rewrites educationSystem and its name from the list entry at that
            // position.
            switch (mEducationInfo.getEducationSystem()) {
                case 1:
                    binding.schoolDaytime.setChecked(true);
                    break;
                case 2:
                    binding.schoolNighttime.setChecked(true);
                    break;
                case 4:
                    binding.schoolInservice.setChecked(true);
                    break;
            }

            setMajor();
            setCalendarDate();

        } else {
            clearData();
        }
        // Read before setAlternativesLayout below, so the radio buttons reflect the stored Mnd.
        if(dataManager.getData(DataManagerKey.RESUME_RSTEP_3)!= null){
           jobConditionsData = (JobConditionsData) dataManager.getData(DataManagerKey.RESUME_RSTEP_3);
        }
        showAddMajor();
        setAlternativesLayout();
    }

    //region Bottom Sheet
    private void setDateBottomSheet() {
        // The start-date step opens on the stored start date, or on a default chosen by
        // setDatePicker when none is usable.
        String currentDate = Utils.excludeDefaultEducationDate(mEducationInfo.getEducation_sdate());

        CustomDatePicker strDatePicker = setDatePicker(currentDate, 0, type);

        datesBottomSheet = new CustomBottomSheet(getBaseActivity(),
                8,
                getTranslatedText(R.string.resume_enrollmentDate),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The start date is stored before the end step is built, because
                        // setDatePicker reads education_sdate to set the end picker's earliest
                        // date.
                        String startDateStr = strDatePicker.getSelectDate();
                        mEducationInfo.setEducation_sdate(startDateStr);
                        addEndDatePicker();
                    }
                }, strDatePicker, true);
        datesBottomSheet.getCheckButton().setSelected(true);
        datesBottomSheet.getRightTextView().setVisibility(View.INVISIBLE);
        datesBottomSheet.show();
    }

    private void addEndDatePicker() {
        // Built with startOrEnd 1, so its range follows the start date just stored.
        // mCurStartCalendar is refreshed from that start to label the appended step.
        String currentDate = Utils.excludeDefaultEducationDate(mEducationInfo.getEducation_edate());
        CustomDatePicker endDatePicker = setDatePicker(currentDate, 1, type);
        mCurStartCalendar = getCalendar(mEducationInfo.getEducation_sdate(), dateFormat);
        int graduationRawText = R.string.resume_graduationDate;
        if (datesBottomSheet != null) {
            // A level equal to LEARNING titles the step as expected graduation; other levels use
            // the graduation-date title.
            if(type == LEARNING ){
                graduationRawText = R.string.resume_expectedGraduationDate;
            }
            String endDateTitle = getTranslatedText(graduationRawText);
            datesBottomSheet.addView(endDateTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String endDateStr = endDatePicker.getSelectDate();
                    mEducationInfo.setEducation_sdate(mEducationInfo.getEducation_sdate());
                    mEducationInfo.setEducation_edate(endDateStr);
                    // Confirming the end date refreshes the study-time text, rechecks the
                    // application block against the new dates and closes the sheet with both
                    // steps.
                    setCalendarDate();
                    setAlternativesLayout();  //設置其他條件。
                    datesBottomSheet.dismiss();
                }
            }, getCalendarString(mCurStartCalendar, displayDateFormat), endDatePicker, true);
        }
    }

    private void addEducationLevelView() {
        // Builds the level step that is appended to the education sheet. A missing level name
        // defaults educationUp to the first level entry, so one item always starts checked.
        RecyclerView rv = new RecyclerView(getBaseActivity());
        rv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        if (mEducationInfo.getEducationUpN() == null || mEducationInfo.getEducationUpN().isEmpty()) {
            mEducationInfo.setEducationUp(mEducationLevelTypes.get(0).getNo());
            mEducationInfo.setEducationUpN(mEducationLevelTypes.get(0).getDes());
        }
        ArrayList<BaseMenuType> mList = getDeslist(mEducationInfo.getEducationUp(), mEducationLevelTypes);
        BottomSheetCheckBoxAdapter adapter = new BottomSheetCheckBoxAdapter(getBaseActivity(),
                mEducationLevelTypes, mList, true, null);
        rv.setAdapter(adapter);
        customBottomSheet.getCheckButton().setSelected(true);

        customBottomSheet.addView(getTranslatedText(R.string.g_educationLevel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changing the level clears both study dates, since setDatePicker derives the
                // allowed ranges from type; an unchanged level keeps them.
                if(adapter.getDes().size()>0){
                    if(mEducationInfo.getEducationUp() != adapter.getDes().get(0).getNo()){
                        mEducationInfo.setEducation_sdate("");
                        mEducationInfo.setEducation_edate("");
                        studyTimeView.setStudyStartTimeText("");
                        studyTimeView.setStudyEndTimeText("");
                    }
                }

                if(adapter.getDes()!=null && adapter.getDes().size()>0) {
                    // type takes the new level, so later date pickers use its ranges; the field
                    // then shows "education(level)".
                    type = adapter.getDes().get(0).getNo();
                    mEducationInfo.setEducationUp(type);
                    mEducationInfo.setEducationUpN(adapter.getDes().get(0).getDes());
                    educationLevelEditText.getEditText().setText(mEducationInfo.getEducationN() + "(" + mEducationInfo.getEducationUpN() + ")");
                }
                // setMajor runs again because the chosen education may force or hide department
                // fields.
                setMajor();//refresh.
                setAlternativesLayout();
                customBottomSheet.dismiss();
            }
        }, mEducationInfo.getEducationN(), rv, true);
    }

    // startOrEnd：0 為入學日，1 為畢業日
    private CustomDatePicker setDatePicker(String dateStr, int startOrEnd, int type) {
        // Builds a month picker whose selected date and bounds depend on type and startOrEnd. With
        // current year Y and month M, the GRADUATION start picker runs from a fixed earliest bound
        // to Y-1/M/1 and opens on Y-10/9/1. The INDUSTRY start picker ends at Y/M/1 instead. The
        // end pickers of both levels end at Y/M/1 and open on Y-6/6/1.
        dateStr = dateStr == null ? "" : dateStr;
        String currentStr;
        String startStr;
        String endStr;
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        DateData defaultDraftDate = new DateData();

        Calendar c = Calendar.getInstance();
        int _year = c.get(Calendar.YEAR);
        int _month = c.get(Calendar.MONTH) + 1;
        int _day = c.get(Calendar.DAY_OF_MONTH);

        if (!dateStr.isEmpty()) {
            currentStr = dateStr;
        } else {
            currentStr = _year + "/" + _month + "/" + "1";
        }
        switch (type) {
            case INDUSTRY:
            case GRADUATION:
                startStr = "1943/01/01";
                // For the end picker, GRADUATION's earliest date is the first of the start month
                // one year later; for example, a start of Y0/09/01 allows Y0+1/9/1 at the
                // earliest. INDUSTRY, or a start date that fails to parse, uses the stored start
                // itself as the earliest date.
                if (startOrEnd == 1) {
                    Date mSchoolStartDate = null;
                    try {
                        mSchoolStartDate = formatter.parse(mEducationInfo.getEducation_sdate());
                        if (mSchoolStartDate != null) {
                            mSchoolStartDate.setYear(mSchoolStartDate.getYear() + 1);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // 畢業：畢業日最早為入學日隔年
                    if (type == GRADUATION && mSchoolStartDate != null) {
                        startStr = mSchoolStartDate.getYear() + 1900 + "/" + (mSchoolStartDate.getMonth() + 1) + "/" + "1";
                    } else {
                        startStr = mEducationInfo.getEducation_sdate();
                    }
                    currentStr = _year - 6 + "/" + "6/1";
                } else {
                    currentStr = _year - 10 + "/" + "9/1";
                }
                if (startOrEnd == 0 && type == GRADUATION) {
                    endStr = _year - 1 + "/" + _month + "/" + "1";
                } else {
                    endStr = _year + "/" + _month + "/" + "1";
                }
                break;
            // LEARNING lets the start fall anywhere from ten years back up to this month, opening
            // on Y-10/9/1, and lets the expected end fall from this month to Y+10/12/1, opening on
            // Y+1/6/1.
            case LEARNING:
                if (startOrEnd == 0) {
                    startStr = _year - 10 + "/" + "1" + "/" + "1";
                    endStr = _year + "/" + _month + "/" + "1";
                    currentStr = _year - 10 + "/" + "9/1";
                } else {
                    startStr = _year + "/" + _month + "/" + "1";
                    endStr = _year + 10 + "/" + "12/1";
                    currentStr = _year + 1 + "/" + "6/1";
                }
                break;
            // Any other level gets fixed wide bounds.
            default:
                startStr = "1943/01/01";
                endStr = "2100/12/01";
                break;
        }

        // A stored date always wins; the defaults from the switch apply only when no date is
        // given.
        if (dateStr.isEmpty()) {
            dateStr = currentStr;
        }
        // If any of the three strings fails to parse, the dates set before the failure stay and
        // the rest keep DateData's defaults.
        try {
            Date mCurDate = formatter.parse(dateStr);
            Date mStartDate = formatter.parse(startStr);
            Date mEndDate = formatter.parse(endStr);
            defaultDraftDate.setSelectDate(mCurDate);
            defaultDraftDate.setStartDate(dateToLong(mStartDate));
            defaultDraftDate.setEndDate(dateToLong(mEndDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        CustomDatePicker datePicker = new CustomDatePicker(getBaseActivity());
        // Looks up the day field by the platform's android:id/day name and hides it, so only year
        // and month remain; when the field is not found, the day stays visible.
        View dayPickerView = datePicker.findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
        if (dayPickerView != null) {
            dayPickerView.setVisibility(View.GONE);
        }
        datePicker.setDefultDate(defaultDraftDate);
        return datePicker;
    }

    //endregion

    private void setCalendarDate() {
        // Dates are stored as yyyy/MM/dd and shown in displayDateFormat; an empty value clears the
        // matching text in studyTimeView.
        String startDate = Utils.excludeDefaultEducationDate(mEducationInfo.getEducation_sdate());
        if (!startDate.isEmpty()) {
            mCurStartCalendar = getCalendar(startDate, dateFormat);
            studyTimeView.setStudyStartTimeText(getCalendarString(mCurStartCalendar, displayDateFormat));

        } else {
            studyTimeView.setStudyStartTimeText("");
        }

        String endDate = Utils.excludeDefaultEducationDate(mEducationInfo.getEducation_edate());
        if (!endDate.isEmpty()) {
            mCurEndCalendar = getCalendar(endDate, dateFormat);
            studyTimeView.setStudyEndTimeText(getCalendarString(mCurEndCalendar, displayDateFormat));
        } else {
            studyTimeView.setStudyEndTimeText("");
        }
    }

    /**
     * Resets the entry to a blank form with the day system and domestic district as defaults, then
     * calls initData again. school is set to "" so that the nested call fills the widgets instead
     * of coming back here.
     */
    private void clearData() {
        mEducationInfo.setEducation(0);
        //預設學制為日
        for (BaseMenuType data : mEducationSystemTypes) {
            if (data.getNo() == 1) {
                mEducationInfo.setEducationSystem(data.getNo());
                mEducationInfo.setEducationSystemN(data.getDes());
                break;
            }
        }
        //預設就讀地區為國內
        for (BaseMenuType _data : mEducationDistristTypes) {
            if (_data.getNo() == 0) {
                mEducationInfo.setEducationDistrict(_data.getNo());
                mEducationInfo.setEducationDistrictN(_data.getDes());
                break;
            }
        }
        mEducationInfo.setSchool("");
        mEducationInfo.setMajor("");
        mEducationInfo.setMajorN("");
        mEducationInfo.setMajorDes("");
        mEducationInfo.setEducation_sdate("");
        mEducationInfo.setEducation_edate("");
        educationLevelEditText.getEditText().setText(mEducationInfo.getEducationN());

        binding.schoolDaytime.setChecked(true);
        newEducation.setVisibility(View.VISIBLE);
        layoutSecondmajor.setVisibility(View.GONE);
        initData();
    }

    /**
     * Merges the edited entry into the list, logs an analytics click, clears the practice fields
     * when checkInternship is false, and then sends the whole list.
     */
    private void callApiSendEducationData() {
        // A pos inside the list replaces the entry at that index, keeping the other entries in
        // their original order. A negative or past-the-end pos appends a new entry, and pos then
        // names it, so a retry after a refused save replaces it instead of adding it again.
        if(pos>=0 && pos<educationData.getDetailEducation().size()){
            ArrayList<EducationInfo> detailEducationInfoList = new ArrayList<>();
            for (int i=0; i<educationData.getDetailEducation().size(); i++){
                if(i==pos){
                    detailEducationInfoList.add(getEducationInfo());
                }else {
                    detailEducationInfoList.add(educationData.getDetailEducation().get(i));
                }
            }
            educationData.setDetailEducation(detailEducationInfoList);
        }else {
            pos = educationData.getDetailEducation().size();
            educationData.getDetailEducation().add(getEducationInfo());
        }
        showProgressView();
        // FIREBASE_FROM names the screen that opened this editor. Codes 1 and 2 log the add and
        // single-save events of the full education list, and code 3 logs the next or save event
        // depending on isNewMember. The key is then set to 0, which matches no case, so an entry
        // logs at most once.
        if(DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.FIREBASE_FROM) != null) {
            switch ((int) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.FIREBASE_FROM)) {
                case 1:
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_my_resume_look_all_edu_add_save), CatchLogEvent.CLICK);
                    break;

                case 2:
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_my_resume_look_all_edu_single_save), CatchLogEvent.CLICK);
                    break;

                case 3:
                    if (isNewMember) {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_my_resume_edu_next), CatchLogEvent.CLICK);
                    } else {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_my_resume_edu_save), CatchLogEvent.CLICK);
                    }
                    break;
            }
            DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.FIREBASE_FROM, 0);
        }
        // When checkInternship rejects the list, the practice value and its name are cleared and
        // the list is also stored under API_JOB_ACTION_RESUME_EDUCATION; otherwise nothing is
        // stored here.
        if(!checkInternship(educationData)){
            educationData.setPractice("");
            educationData.setPracticeN("");
            dataManager.setData(DataManagerKey.API_JOB_ACTION_RESUME_EDUCATION, educationData);
        }
        showProgressView();
        // Sends with the resumeGuid and userData held by the base fragment. The callback runs
        // onResult first, so the base handling sees every response.
        ApiManager.getInstance().sendResumeEducationData(ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION, educationData,
                resumeGuid, userData,  data -> {
                    dismissProgressView();
                    onResult(data);
                    ResumeStatusResult rtnData = ((ResumeStatusResult) data.getRtnData());
                    // Only an explicit false status stops here, showing the server message and
                    // keeping the screen open; a missing result or status counts as success.
                    if (rtnData != null && rtnData.getStatus() != null) {
                        if (!rtnData.isStatus()) {
                            showCustomDialog(getTranslatedText(R.string.g_systemMessage), rtnData.getMessage(),
                                    null);
                            return;
                        }
                    }
                    // On success the listener, if set, receives the response and the merged list
                    // before the screen is left.
                    if (resumeNeedWriteListener != null) {
                        resumeNeedWriteListener.EducationDetailListener(data, educationData);
                    }
                    gotoBack();
                });
    }

    //資料載入完，再初始。
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come before initData, because initData writes into the widget fields and
        // reads the lists that initView assigns.
        initView();
        initData();
    }

    private void getSchoolList() {
        // The reply arrives in onResult under API_JOB_ACTION_GET_SCHOOL_LIST.
        ApiManager.getInstance().getSchoolList(ApiAction.API_JOB_ACTION_GET_SCHOOL_LIST, this);
    }

    /**
     * Receives the study-area pick. Number 0 shows the domestic menu entry, and any other number
     * shows the abroad entry's label and the country name. Example: a pick numbered 5 and named X
     * shows "<entry 1 label>/X" and stores district 5 with name X, which initView later rebuilds
     * as the abroad label plus X.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void countryChooseCallBack(BaseOptionType data) {
        if(data.getNo() == 0 /*國內*/){
            mEducationDistristTypes.stream().filter(it -> it.getNo() == 0).findFirst().ifPresent(it->countryText.setText(it.getDes()));
        }else {
            mEducationDistristTypes.stream().filter(it -> it.getNo() == 1).findFirst().ifPresent(it-> countryText.setText(it.getDes()+"/"+data.getName()) );
        }

        mEducationInfo.setEducationDistrict(data.getNo());
        mEducationInfo.setEducationDistrictN(data.getName());
    }
    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME ;
    }

    @Override
    public void onResult(ResultHttpData data) {
        // Base handling runs first; only a non-empty school list is handled here.
        super.onResult(data);
        if (data.getTag() == ApiAction.API_JOB_ACTION_GET_SCHOOL_LIST && data.getRtnData() != null) {
            BaseOptionType[] _list = (BaseOptionType[]) data.getRtnData();
            ArrayList<BaseOptionType> mTypeLists = new ArrayList<>();
            if (_list != null && _list.length > 0) {
                // The list is cached as JSON in PreferenceHelper, so later taps skip the fetch,
                // and the search opens with the isSelectOption of the tap that started the fetch.
                // An empty reply caches nothing and opens nothing, so the next tap fetches again.
                ArrayList<BaseOptionType> schoolList = new ArrayList<>(Arrays.asList(_list));
                Gson gson = new Gson();
                PreferenceHelper.INSTANCE.setSearchSchoolList(gson.toJson(schoolList));
                searchTypeAndTrade(PreferenceHelper.INSTANCE.getSearchSchoolList(),
                        mTypeLists, this, isSelectOption, 1,
                        false, true);
            }
        }
    }

    /*
    搜尋後設定科系或學校
     */
    @Override
    public void searchPosition(int typeFrom, ArrayList<BaseOptionType> arrayList) {

        // Called by the search screens with the chosen items; an empty pick changes nothing.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        StringBuilder major = new StringBuilder();
        StringBuilder majorN = new StringBuilder();
        switch (typeFrom) {
            // 11：主修科系；1001：雙主修或輔系
            case 11:
            case 1001:
                // Without the slot set by the department taps there is nothing to update; the key
                // is removed again at the end of this case.
                if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_MAJOR) == null) {
                    return;
                }
                int number = (int) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_MAJOR);
                // Rebuilds both slots from the stored codes. Each slot starts as number 0 with an
                // empty name and takes the department option whose number matches its code, so
                // unknown codes stay blank. The first picked item then replaces the slot whose
                // index is held in RESUME_MAJOR.
                String[] arrMajor = mEducationInfo.getMajor().split(",");
                ArrayList<BaseOptionType> mMajorList = new ArrayList<>();
                mMajorList.add(BaseOptionTypeKt.newBaseOptionType(0, ""));
                mMajorList.add(BaseOptionTypeKt.newBaseOptionType(0, ""));
                if (!arrMajor[0].isEmpty()) {
                    for (int i = 0; i < arrMajor.length; i++) {
                        for (BaseOptionType major_ : mEducationDepartmentTypes) {
                            if (Integer.parseInt(arrMajor[i]) == major_.getNo()) {
                                mMajorList.set(i, major_);
                                break;
                            }
                        }
                    }
                }
                if (mMajorList.size() == 0 || (typeFrom == 1001 &&
                        mMajorList.size() <= 1)) {
                    mMajorList.add(arrayList.get(0));
                } else {
                    mMajorList.set(number, arrayList.get(0));
                }
                inputDepartmentMajor.setText(mMajorList.get(0).getName());
                inputDepartmentSecond.setText(mMajorList.get(1).getName());

                String[] mMajorDes = mEducationInfo.getMajorDes().split(",");
                // The second block shows when slot 1 holds a real department or when a second
                // description already exists.
                setMinorLayoutVisible((mMajorList.get(1).getNo()!= 0) || (mMajorDes.length ==2));

                // Always joins two parts, so picking only a main department stores, for example,
                // major "12,0" and majorN "Name,". That 0 is why the taps above skip a zero code,
                // and split drops the trailing empty name when majorN is read back.
                for (int i = 0; i < mMajorList.size(); i++) {
                    BaseOptionType majorptionData = mMajorList.get(i);
                    major = major.append(majorptionData.getNo());
                    majorN = majorN.append(majorptionData.getName());
                    if (i < mMajorList.size() - 1) {
                        major = major.append(",");
                        majorN = majorN.append(",");
                    }
                }
                mEducationInfo.setMajor(major.toString());
                mEducationInfo.setMajorN(majorN.toString());

                // Cleared so that a later search callback cannot reuse a stale slot.
                DataManager.getInstance(getBaseActivity()).removeData(DataManagerKey.RESUME_MAJOR);
                break;

            //學校搜尋
            case 1003:
            case 1004:
            case 1005:
                // School searches take the last item of the pick and show it in the school field.
                mEducationInfo.setSchool(arrayList.get(arrayList.size()-1).getName());
                schoolNameEditText.getEditText().setText(mEducationInfo.getSchool());
                break;
        }
    }

    private void showAddMajor() {

        // When a second department is allowed, its block shows only if majorN or majorDes already
        // has two comma-separated parts; otherwise both the block and its add button are hidden.
        if (shouldEnterNewDepartment(mEducationInfo.getEducation())) {

            String[] mMajor = mEducationInfo.getMajorN().split(",");

            String[] mMajorDes = mEducationInfo.getMajorDes().split(",");

            setMinorLayoutVisible(mMajor.length == 2 || mMajorDes.length == 2);

        } else {
            newEducation.setVisibility(View.GONE);
            layoutSecondmajor.setVisibility(View.GONE);
        }

       // 科系資料
        boolean shouldShowMajor = shouldEnterDepartment(mEducationInfo.getEducation());
        // The department block shows only for an education code other than 0 and 1.
        if(shouldShowMajor && mEducationInfo.getEducation() != 0){
            layoutDepartment.setVisibility(View.VISIBLE);
        }else {
            layoutDepartment.setVisibility(View.GONE);
        }
    }

    private void setMajor() {
        // Department names are translated part by part for display, while the descriptions are
        // used as typed.
        String[] mMajor = mEducationInfo.getMajorN().split(",");
        mMajor = Arrays.stream(mMajor).map(it -> getTranslatedText(it)).toArray(String[]::new);
        String[] mMajorDes = mEducationInfo.getMajorDes().split(",");
        // Codes 9 and 1 force the general department. Its code and untranslated name are stored,
        // the translated name is shown, and the main name field takes the first description or the
        // translated general word. The department row stays tappable only for code 1.
        if (mEducationInfo.getEducation() == 9 || mEducationInfo.getEducation() == 1) {
            inputDepartmentMajor.setText(getTranslatedText(getString(R.string.resume_general_synthesis)));
            mEducationInfo.setMajor("180101");
            mEducationInfo.setMajorN(getString(R.string.resume_general_synthesis));
            if (mMajorDes.length > 0 && !mMajorDes[0].isEmpty()) {
                nameMainmJor.getEditText().setText(mMajorDes[0]);
            } else {
                nameMainmJor.getEditText().setText(getTranslatedText(getBaseActivity().getString(R.string.general)));
            }
            if (mEducationInfo.getEducation() == 9) {
                itemMajor.setClickable(false);
            }else {
                itemMajor.setClickable(true);
            }
        } else {
            itemMajor.setClickable(true);
            // Shows up to two department names and descriptions from the stored comma-separated
            // lists; a part count other than 1 or 2 fills nothing.
            setMinorLayoutVisible(mMajor.length == 2 || mMajorDes.length == 2);

            if (mMajor.length == 2) {
                inputDepartmentMajor.setText(mMajor[0]);
                inputDepartmentSecond.setText(mMajor[1]);
            }else if (mMajor.length == 1){
                inputDepartmentMajor.setText(mMajor[0]);
            }

            if (mMajorDes.length == 2) {
                nameMainmJor.getEditText().setText(mMajorDes[0]);
                nameMinor.getEditText().setText(mMajorDes[1]);
            }else if(mMajorDes.length == 1){
                nameMainmJor.getEditText().setText(mMajorDes[0]);
            }

        }
        // showAddMajor runs last and may hide the second block again for codes that allow none.
        showAddMajor();
    }

    //顯示雙主修or還是輔系
    private void setMinorLayoutVisible(boolean visible) {
        if(visible)  {
            newEducation.setVisibility(View.GONE);
            layoutSecondmajor.setVisibility(View.VISIBLE);
        }else {
            newEducation.setVisibility(View.VISIBLE);
            layoutSecondmajor.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the school field has text and either the education is 1, or the main
     * department name has more than one character and, while the second block is visible, the
     * second name does too.
     */
    public boolean checkShowSave() {
        boolean isSameData = true;
        boolean isEnableData = true;
        if (!schoolNameEditText.getEditText().getText().toString().isEmpty()) {
             isEnableData = true;
        }else {
            isEnableData = false;
        }
        if ((mEducationInfo.getEducation() == 1 ||
                (nameMainmJor.getEditText().length() > 1 && ((layoutSecondmajor.getVisibility() == View.VISIBLE && nameMinor.getEditText().length() > 1) ||
                        layoutSecondmajor.getVisibility() != View.VISIBLE))) && isEnableData && isSameData) {

            return true;
        }
        return false;
    }

    /**
     * Copies the school, note and department names from the widgets into mEducationInfo and
     * returns that same object. Only non-empty names go into the list handed to getStrings, so
     * with both names empty the old majorDes stays; a main name "A" with an empty second name
     * passes just "A".
     */
    public EducationInfo getEducationInfo() {
        mEducationInfo.setSchool(schoolNameEditText.getEditText().getText().toString());
        mEducationInfo.setEducationNote(titleEducationInfo.getEditText().getText().toString());
        ArrayList<String> majorDesList = new ArrayList<>();
        String namemainmJor =  nameMainmJor.getEditText().getText().toString();
        String nameminor = nameMinor.getEditText().getText().toString();
        if(!namemainmJor.isEmpty()){
            majorDesList.add(namemainmJor);
        }
        if(!nameminor.isEmpty()){
            majorDesList.add(nameminor);
        }
        if(majorDesList.size()>0){
            mEducationInfo.setMajorDes(getStrings(majorDesList));

        }
        return mEducationInfo;
    }

    public JobConditionsData getJobConditionsData(){
        return jobConditionsData;
    }

    /**
     * The listener receives the response and the merged list after a successful save.
     */
    public void setResumeNeedWriteListener(ResumeNeedWriteListener resumeNeedWriteListener) {
        this.resumeNeedWriteListener = resumeNeedWriteListener;
    }
}
