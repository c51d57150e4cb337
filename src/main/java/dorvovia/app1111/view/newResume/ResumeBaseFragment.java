/*
 * Base fragment for the resume editing screens, holding the menu option lists, validation styling,
 * date pickers and text formatting that the concrete resume pages share. Each time a view is
 * created, onCreateView loads every option list through setupData and reads the cached resume from
 * DataManager, so subclasses can use the lists and resumeGuid once their views exist. The
 * collection link and file lists are static and shared by every instance. Many helpers turn stored
 * codes back into display text: comma-separated numbers into menu descriptions, onboarding day
 * counts into availability labels, and salary records into HTML snippets with colored amounts.
 * Edit state is shown through paired coloring helpers, and a local broadcast tells listeners
 * whether saving is allowed.
 */
package dorvovia.app1111.view.newResume;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCancelCallBack;
import com.lorderel.CustomLib.view.MultiPicker.DateData;
import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobData.EducationData;
import com.lorderel.api.data.JobData.FileAttachmentData;
import com.lorderel.api.data.JobData.JobConditionsData;
import com.lorderel.api.data.JobData.LinkAttachmentItem;
import com.lorderel.api.data.JobData.ResumeData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.EducationInfoWrite;
import com.lorderel.api.data.JobPost.WorkDetailInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.ChangeType;
import dorvovia.app1111.InterViewCallback.SearchCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.view.CustomView.CustomDatePicker;
import dorvovia.app1111.view.Search.SearchBaseFragment;
import dorvovia.app1111.view.Search.SearchJobPositionFragment;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ResumeBaseFragment extends SearchBaseFragment {

    /**
     * Type codes for getDatePicker, each choosing a different selectable range; DATE_MILITARY has
     * no case of its own and falls to the default 65-year range.
     */
    public static final int DATE_BIRTHDAY = 0;
    public static final int DATE_MILITARY = 1;
    public static final int DATE_CANWORKDAY = 2;
    public static final int DATE_VETERAN = 3;

    /**
     * Static, so the links and files are shared across all resume fragment instances, and
     * getCollectionTotalCount sees additions made from any page.
     */
    protected static List<LinkAttachmentItem> mCollectionsLinkList = new ArrayList<>();          //作品集連結
    protected static ArrayList<FileAttachmentData> mCollectionsFileList = new ArrayList<>();    //作品集檔案

    public ArrayList<BaseMenuType> mWorkTimeTypes;    // 工作時段代號
    public ArrayList<BaseMenuType> mVacationTypes;   //是否可休假
    public ArrayList<BaseMenuType> mGotoWorkDayTypes;   //可上班日
    public ArrayList<BaseMenuType> mSalaryTypes;          //月薪選項
    public ArrayList<BaseMenuType> mMilitaryTypes;        //役別
    public ArrayList<BaseMenuType> mMarryTypes;        //婚姻狀況
    public ArrayList<BaseOptionType> mDutyTypes;          //職類
    public ArrayList<BaseOptionType> mTradesTypes;        //產業
    public ArrayList<BaseOptionType> mCityTypes;          //地區
    public ArrayList<BaseOptionType> mCompSkillTypes;     //電腦專長
    public ArrayList<BaseOptionType> mWorkAbilityTypes;   //工作能力
    public ArrayList<BaseOptionType> mLicenseTypes;       //專業證照
    public ArrayList<BaseMenuType> mCarTypes;             //自用車選項
    public ArrayList<BaseMenuType> mCarlicenseTypes;      //持有駕照選項
    public ArrayList<BaseMenuType> mExperienceYearTypes;  //工作年資
    public ArrayList<BaseMenuType> mInternShipTypes;      //實習地點
    public ArrayList<BaseMenuType> mJobTypes;             //求職條件
    public ArrayList<BaseMenuType> mArrWorkType;

    public ArrayList<BaseMenuType> disabledTypes;         //身心障礙類別
    public ArrayList<BaseMenuType> toolsTypes;            //輔助工具需求
    public ArrayList<BaseMenuType> aborigineTypes;        //原住民類別

    //外語能力-語言 一般地方
    public ArrayList<BaseMenuType> mLangTypes;

    //外語能力-語言聽說讀寫
    public ArrayList<BaseMenuType> mLanglevelTypes;

    //外語能力-方言
    public ArrayList<BaseMenuType> mDialectTypes;

    //外語能力-方言聽說讀寫
    public ArrayList<BaseMenuType> mDialectlevelTypes;

    //輸入法
    public ArrayList<BaseMenuType> mKeymethodTypes;

    //中文打字速度
    public ArrayList<BaseMenuType> mKeySpeedChtTypes;

    //英文打字速度
    public ArrayList<BaseMenuType> mKeySpeedEngTypes;

    /**
     * Set only when DataManager holds resume data at view creation; otherwise it keeps its
     * previous value, which starts as null.
     */
    public String resumeGuid;
    private ResumeData resumeData;
    private EditText splitText;

    private ArrayList<BaseMenuType> charactertpes;

    /**
     * Normalizes a stored value for display: null, empty, or the text "0" all become an empty
     * string, and any other value is returned unchanged.
     */
    String getChangeCommaText(String change){
        String newRet = "";
        if (change != null && !change.isEmpty() && !change.equals("0")){
            newRet = change;
        }

        return newRet;
    }
    /**
     * Exact token membership test on a comma-separated number list: "1,1024" with 1024 is true,
     * while "10240" with 1024 is false because each token must match the whole number.
     */
    private boolean checkInt(String jack, int per){
        boolean isIn = false;
        String[] towers = jack.split(",");
        for (String tower : towers) {
            if (tower.equals(String.valueOf(per))) {
                isIn = true;
                break;
            }
        }

        return isIn;
    }

    /**
     * Rebuilds every option list from ChangeType on each onCreateView; some lists pass through
     * menuTranslate and others are kept as returned, so their descriptions differ in how they are
     * translated.
     */
    private void setupData(){
        mInternShipTypes = ChangeType.getInstance().getResumeMenuTypeList(30);
        mJobTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(9));
        mArrWorkType = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(33));
        mWorkTimeTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(11));
        mVacationTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(12));
        mDutyTypes = ChangeType.getInstance().getDutyList(1);
        mTradesTypes = ChangeType.getInstance().getTradeList();
        mCityTypes =  ChangeType.getInstance().getCityList();
        mCompSkillTypes = ChangeType.getInstance().getComputerSkillList();
        mWorkAbilityTypes = ChangeType.getInstance().getWorkAbilityList();
        mLicenseTypes = ChangeType.getInstance().getCertifyList();
        mMarryTypes = ChangeType.getInstance().getResumeMenuTypeList(0);
        disabledTypes = ChangeType.getInstance().getResumeMenuTypeList(4);
        toolsTypes = ChangeType.getInstance().getResumeMenuTypeList(5);
        charactertpes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(3));
        aborigineTypes = ChangeType.getInstance().getResumeMenuTypeList(6);
        mCarTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(8));
        mCarlicenseTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(7));
        mSalaryTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(10));
        // The onboarding list gets extra entries and prefixed descriptions here, and canWorkDay
        // depends on that layout.
        mGotoWorkDayTypes = getGotoWorkDayTypes(ChangeType.getInstance().getResumeMenuTypeList(29));
        mExperienceYearTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(18));
        //外語資訊
        mLangTypes = ChangeType.getInstance().getResumeMenuTypeList(22);
        mLanglevelTypes = ChangeType.getInstance().getResumeMenuTypeList(23);
        mDialectTypes = ChangeType.getInstance().getResumeMenuTypeList(24);
        mDialectlevelTypes = ChangeType.getInstance().getResumeMenuTypeList(25);
        //打字能力
        mKeymethodTypes = ChangeType.getInstance().getResumeMenuTypeList(28);
        mKeySpeedChtTypes = ChangeType.getInstance().getResumeMenuTypeList(26);
        mKeySpeedEngTypes = ChangeType.getInstance().getResumeMenuTypeList(27);
        mMilitaryTypes = ChangeType.getInstance().getResumeMenuTypeList(1);
    }

    /**error**/
    protected boolean changeViewStatus(boolean iserror, View backgroundView, TextView textview, TextView contentview, View lineview , TextView errorTextView){
        if (!iserror){
            if (backgroundView != null) {
                backgroundView.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            }
            if (textview != null) {
                textview.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.normal_text_color));
            }
            if (contentview != null) {
                contentview.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            }
            if (lineview != null) {
                lineview.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.line));

            }
            if (errorTextView != null) {
                errorTextView.setVisibility(View.GONE);
            }
        }else{

            if (backgroundView != null) {
                backgroundView.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.needbackgrounderror));
            }
            if (textview != null) {
                textview.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.needtexterror));
            }
            if (contentview != null) {
                contentview.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.needbackgrounderror));
            }
            if (lineview != null) {
                lineview.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.needtexterror));
            }
            if (errorTextView != null) {
                errorTextView.setVisibility(View.VISIBLE);
            }
        }
        return iserror;
    }

    /**resume基本資料**/
    public String SAVE_BROADCAST = "save_broadcast";
    public String CANSAVE = "can_save";
    /**
     * Sends the save-enabled state through LocalBroadcastManager, so it reaches only receivers
     * registered inside this app process for the SAVE_BROADCAST action.
     */
    void sendSaveBroadcast(boolean can_save) {
        Intent intent = new Intent();
        intent.setAction(SAVE_BROADCAST);
        intent.putExtra(CANSAVE, can_save);
        LocalBroadcastManager.getInstance(getBaseActivity()).sendBroadcast(intent);
    }

    /**
     * Starts true and becomes false on the first onResume, staying false afterward; it lets code
     * tell initial view setup apart from later user edits.
     */
    public boolean isSetting = true;

    /**個人資料**/
    public UserData userData = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the user data only when the inherited getter returns one, so userData stays null
        // otherwise and saveUserPhotoData would then have nothing to update.
        if (getUserData() != null) {
            userData = getUserData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The lists must be loaded before the superclass builds the view, because subclass setup
        // can read them during view creation.
        getBaseActivity().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.white));
        setupData();
        // The resume is read from the shared DataManager cache rather than from arguments, so it
        // reflects whatever another screen last stored under RESUME_DATA.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_DATA) != null) {
            resumeData = (ResumeData) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_DATA);
            resumeGuid = resumeData.getResumeGuid();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        isSetting = false;
    }

    /**
     * Parses a JSON list of options and opens the position search page with the current
     * selections; Gson returns null for null or empty JSON, and in that case nothing opens.
     */
    public void searchTypeAndTrade(String editData, ArrayList<BaseOptionType> nowData, final SearchCallback callback, int backString, int nextString, boolean check,boolean history) {
        Type type = new TypeToken<ArrayList<BaseOptionType>>() {}.getType();
        ArrayList<BaseOptionType> arrType = new Gson().fromJson(editData, type);
        if (arrType != null) {
            SearchJobPositionFragment dutyFragment = new SearchJobPositionFragment();
            dutyFragment.setData(arrType, nowData, callback, backString, nextString,check );
            gotoNextPage(dutyFragment, null, true);
        }
    }

    /**
     * Loads the option list for the given work type from preferences before opening the search
     * page; keepHistory chooses between the gotoNextPage overload called with null and true and
     * the single-argument one.
     */
    public void searchTypeAndTrade(int workType, ArrayList<BaseOptionType> nowData, final SearchCallback callback, int backString, int nextString, boolean check, boolean history, boolean keepHistory) {
        // 類型 6 與類型 2 共用同一份清單
        int listType = workType == 6 ? 2 : workType;
        // Work type 6 reads the stored list of type 2, so both open the same choices.
        String editData = PreferenceHelper.INSTANCE.getWorkTypeList(listType);
        Type type = new TypeToken<ArrayList<BaseOptionType>>() {}.getType();
        ArrayList<BaseOptionType> arrType = new Gson().fromJson(editData, type);
        if (arrType != null) {
            SearchJobPositionFragment dutyFragment = new SearchJobPositionFragment();
            dutyFragment.setData(arrType, nowData, callback, backString, nextString, check);
            if (keepHistory){
                gotoNextPage(dutyFragment, null, true);
            }else{
                gotoNextPage(dutyFragment);
            }
        }
    }

    /**
     * Builds and shows a bottom sheet around the given content view, storing it in the inherited
     * customBottomSheet field so later code can dismiss it.
     */
    protected void setBottomSheet(View addView, View.OnClickListener onClickListener, String title) {
        customBottomSheet = new CustomBottomSheet(getContext(), 0, addView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // The content fills the sheet and is centered, and the confirm button runs the caller's
        // listener.
        customBottomSheet.getAddViewLayout().setLayoutParams(params);
        customBottomSheet.getCheckButton().setOnClickListener(onClickListener);
        customBottomSheet.getCheckButton().setSelected(true);
        customBottomSheet.getRightTextView().setVisibility(View.INVISIBLE);
        customBottomSheet.setBottomSheetTitle(title);
        customBottomSheet.show();
    }

    /**
     * Child 0 of a TabLayout is the strip holding the tab views, so each tab is reached by index
     * within it; setMargins takes raw pixels, so every side gets 20 px whatever the screen
     * density.
     */
    public void setTabItemMargins(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            int left = 20, right = 20, top = 20, bottom = 20;

            layoutParams.setMargins(left, top, right, bottom);

            tab.requestLayout();
        }
    }

    /**
     * One of three mutually exclusive styles for an edit row (editing, normal, error); unlike
     * changeViewStatus, all four views must be non-null.
     */
    public void setEditBackgroundEditing(View line, TextView title, View divider, TextView error) {
        line.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.on_text_changeing));
        title.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.button_color));
        divider.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.blue_green));
        error.setVisibility(View.GONE);
    }

    public void setEditBackgroundNormal(View line, TextView title, View divider, TextView error) {
        line.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.transparent));
        title.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.text_defult_color));
        divider.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.edit_line_gray_color));
        error.setVisibility(View.GONE);
    }

    public void setEditBackgroundError(View line, TextView title, View divider, TextView error) {
        line.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.error_edit_red));
        title.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.error_line_red));
        divider.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.error_line_red));
        error.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a reminder dialog with only a confirm button whose cancel callback does nothing, so
     * closing it just dismisses the dialog.
     */
    public void showErrDialog(String errmsg) {
        showCustomDialog(getTranslatedText(R.string.g_remind), errmsg, "", (CustomDialogCallBack) null, getTranslatedText(R.string.g_sure), new CustomDialogCancelCallBack() {
            @Override
            public void cancelCallBack() {}
        });
    }

    /**排除天**/
    public String removeDay(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        Date date = null;
        String data = "";
        try {
            date =sdf.parse(dateString);
            if (date != null){
                data = sdf .format(date);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**刪除\N**/
    String removeN(String str){
        return str.replaceAll("\n" , "");
    }

    /**可上班日**/
    private ArrayList<BaseMenuType> getGotoWorkDayTypes(ArrayList<BaseMenuType> workdays) {
        for (int i = 0; i < workdays.size(); i++) {
            workdays.get(i).setDes(getTranslatedText(R.string.resume_afterGetOffer) + getTranslatedText(workdays.get(i).getDes()));
        }
        workdays.add(0, BaseMenuTypeKt.newBaseMenuType(0, getTranslatedText(R.string.resume_getPayAnyTime)));
        workdays.add(BaseMenuTypeKt.newBaseMenuType(1, getTranslatedText(R.string.resume_specifiedDate)));
        return workdays;
    }

    /**
     * Static, so the flag is shared by every fragment in the process.
     */
    public static boolean isNewMember = false;

    /**
     * Turns the hire-to-onboard day count and expiry date into the label shown for the earliest
     * start date.
     */
    public String canWorkDay(JobConditionsData data) {
        int workday = data.getHireToOnboard();
        boolean isForever;
        // A missing or empty expiry, or one equal to the fixed date literal, counts as no
        // specified date.
        if (data.getExpire() != null && !data.getExpire().isEmpty()) {
            isForever = data.getExpire().matches("1911/01/01");
        } else {
            isForever = true;
        }
        /**
         * 0 且無指定日期：取得錄用函後即可上班；0 且有指定日期：指定日期
         * 1~7、8~14、15~21、22~30、31~60 天及其餘天數依序對應第 1~6 個選項
         */
        int itemposition = -1;
        // Zero days with no date selects option 0; zero days with a date selects option 1; counts
        // above 1000 are looked up directly by option number.
        if (workday == 0 && isForever) {
            itemposition = 0;
        } else if (workday == 0 && !isForever) {
            itemposition = 1;
        } else if(workday > 1000){
            itemposition = workday;
        }


        if (itemposition != -1) {
            BaseMenuType getData = checkBaseResumeType(itemposition , mGotoWorkDayTypes);
            int lastPosition = mGotoWorkDayTypes.size() - 1;
            // Option 1 is the last entry, so the specified-date case returns the stored expiry
            // text itself instead of a menu description.
            if (itemposition == mGotoWorkDayTypes.get(lastPosition).getNo()) {
                return data.getExpire();
            } else {
                return getData.getDes();
            }
        } else {
            // Day ranges map to bucket 0 to 5, and the +1 skips the inserted option 0 at the
            // front: 10 days gives bucket 1 and index 2, while 0 is handled above and anything
            // from 61 to 1000 or below 1 falls to bucket 5.
            if (1 <= workday  && workday <= 7){
                workday = 0;
            }else if (8 <= workday && workday <= 14){
                workday = 1;
            }else if (15 <= workday && workday <= 21){
                workday = 2;
            }else if (22 <= workday && workday <= 30){
                workday = 3;
            }else if (31 <= workday && workday <= 60){
                workday = 4;
            }else{
                workday = 5;
            }
            return mGotoWorkDayTypes.get(workday + 1).getDes();
        }
    }

    /**
     * Linear search returning the first menu entry with the given number, or null when none
     * matches.
     */
    protected BaseMenuType checkBaseResumeType(int no, List<BaseMenuType> types) {
        for (BaseMenuType type : types) {
            if (type.getNo() == no) {
                return type;
            }
        }
        return null;
    }

    /**額外資訊**/

    public boolean checkAlternatives(BasicInfoData data,EducationData tempQualificationInfo){
        boolean istitle = false;
        if(data!= null && tempQualificationInfo != null ) {
            if (data.getNationality() == 0 && data.getSex() == 1) {
                if (data.getMilitary() == 2 || data.getMilitary() == 4) {
                    if (!checkInt(data.getCharacter(), 1024)) {
                        if (tempQualificationInfo.getDetailEducation() != null) {
                            for (int i = 0; i < tempQualificationInfo.getDetailEducation().size(); i++) {
                                EducationInfoWrite qualificationInfo = tempQualificationInfo.getDetailEducation().get(i);
                                if (qualificationInfo.getEducation() >= 5 && qualificationInfo.getEducation() != 9) {
                                    if (qualificationInfo.getEducationUp() == 0 || qualificationInfo.getEducationUp() == 2) {
                                        String collateString = "";
                                        String etime = qualificationInfo.getEducation_edate();
                                        // An empty end date stops the scan over the remaining
                                        // education entries, so later entries are not checked.
                                        if (!etime.isEmpty()) {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy", Locale.getDefault());
                                            // The end date is parsed as "yyyy/MM/dd" and
                                            // reformatted to its year alone, so only the year is
                                            // compared.
                                            Calendar cale = getCalendar(qualificationInfo.getEducation_edate(), sdf);
                                            collateString = getCalendarString(cale, sdf1);
                                            Date date = new Date();
                                            // Date.getYear counts from 1900, hence the addition;
                                            // over is the end year minus the current year, so
                                            // ending next year gives 1.
                                            int year = date.getYear() + 1900;
                                            int over = Integer.valueOf(collateString) - year;
                                            switch (qualificationInfo.getEducationUp()) {
                                                case 0:
                                                    if (over == 0 || over == 1) {
                                                        istitle = true;
                                                    }
                                                    break;
                                                case 2:
                                                    if (over == 0) {
                                                        istitle = true;
                                                    }
                                                    break;
                                            }


                                            // Once a matching entry is found the loop stops,
                                            // leaving istitle true.
                                            if (istitle) {
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
        }
        return istitle;
    }

    /**
     * True when any education entry has level 4 with EducationUp 0; unlike checkAlternatives, the
     * entry list itself is not null-checked.
     */
    public boolean checkInternship(EducationData qualificationData) {
        boolean isShowExpSalary = false;
        if (qualificationData != null) {
            for (int i = 0; i < qualificationData.getDetailEducation().size(); i++) {
                if (qualificationData.getDetailEducation().get(i).getEducation() == 4 && qualificationData.getDetailEducation().get(i).getEducationUp() == 0) {
                    isShowExpSalary = true;
                    break;
                }
            }
        }
        return isShowExpSalary;
    }

    /**
     * Sums both static collection lists, so it counts items added from any instance.
     */
    public String getCollectionTotalCount() {
        int count = mCollectionsLinkList.size() + mCollectionsFileList.size();
        return String.valueOf(count);
    }

    /**
     * Null or empty input gives an empty array instead of one containing an empty string.
     */
    public String[] getStringArray(String str) {
        String[] newStr = new String[0];
        if (str != null && !str.isEmpty())
            newStr = str.split(",");

        return newStr;
    }

    /**
     * Joins with commas and no trailing separator: ["a","b"] gives "a,b", and an empty list gives
     * "".
     */
    public String getStrings(ArrayList<String> getStr) {
        String s = "";
        for (int i = 0; i < getStr.size(); i++) {
            s = s + getStr.get(i);
            if (i < getStr.size() - 1)
                s = s + ",";
        }
        return s;
    }

    /**
     * Joins menu descriptions the same way as getStrings.
     */
    public String getDataDes(ArrayList<BaseMenuType> getData) {
        String getDes = "";
        for (int i = 0; i < getData.size(); i++) {
            getDes = getDes + getData.get(i).getDes();
            if (i < getData.size() - 1) {
                getDes = getDes + ",";
            }
        }
        return getDes;
    }

    /**
     * Removes every literal occurrence of the key from the text, not only the first.
     */
    public String getRemoveKeyDes(String getData,String keyData) {
        return getData.replace(keyData,"");
    }

    /**
     * Joins menu numbers with commas, producing the stored form that checkInt and getStringArray
     * read back.
     */
    public String getDataNos(ArrayList<BaseMenuType> getData) {
        String getDes = "";
        for (int i = 0; i < getData.size(); i++) {
            getDes = getDes + getData.get(i).getNo();
            if (i < getData.size() - 1) {
                getDes = getDes + ",";
            }
        }
        return getDes;
    }

    /**
     * Updates the in-memory user and writes it back through setUserData, so userData must have
     * been set in onCreate.
     */
    public void saveUserPhotoData(String url) {
        userData.setPhotoUrl(url);
        setUserData(userData);
    }

    /**
     * Returns a list holding only the first entry with the given number, or an empty list if none
     * matches.
     */
    public ArrayList<BaseMenuType> getDeslist(int getNo,ArrayList<BaseMenuType> gettype){
        ArrayList<BaseMenuType> getnewNo = new ArrayList<>();
        for (BaseMenuType getone:gettype) {
            if (getNo == getone.getNo()){
                getnewNo.add(getone);
                break;
            }
        }
        return getnewNo;
    }

    /**
     * Overrides the description of entry 1024 with its translated label on every call; setupData
     * must have run first, or charactertpes is null.
     */
    public ArrayList<BaseMenuType> getCharactertpes() {
        for (int i = 0; i< charactertpes.size(); i++){
            if (charactertpes.get(i).getNo() == 1024){
                charactertpes.get(i).setDes(getTranslatedText(R.string.resume_newMigrant));
            }
        }
        return charactertpes;
    }

    protected long dateToLong(Date date){
        return date.getTime();
    }

    protected Calendar getCalendar(String changedata, SimpleDateFormat sdf){
        // Utils.getUtils receives the activity before the static helper runs; getCalendarString
        // follows the same order.
        Utils.getUtils(getBaseActivity());
        return Utils.getCalendar(changedata, sdf);
    }

    protected String getCalendarString (Calendar calendar,SimpleDateFormat sdf){
        Utils.getUtils(getBaseActivity());
        return Utils.getCalendarString(calendar, sdf);
    }

    /**
     * Builds a picker whose selection and range depend on type; month + 1 is needed because
     * Calendar.MONTH counts from 0.
     */
    public CustomDatePicker getDatePicker(String currentDate, int type) {
        if (currentDate == null) {
            currentDate = "";
        }
        DateData dateData = new DateData();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        String str = year + "/" + (month + 1) + "/" + date;
        if (!currentDate.isEmpty()) {
            str = currentDate;
        }
        String start = "";
        String end = "";
        switch (type) {
            // Available-to-start dates run from today to the last day of the year three years
            // ahead.
            case DATE_CANWORKDAY:
                start = year + "/" + (month + 1) + "/" + date;
                end = (year + 3) + "/12/31";
                break;
            case DATE_VETERAN:
                start = year + "/" + (month + 1) + "/" + date;
                // Ends on day 31 of the next month; the default lenient parsing rolls invalid
                // values forward, so a December month gives month 13, read as January of the next
                // year.
                end = year + "/" + (month + 2) + "/31";
                break;
            case DATE_BIRTHDAY:
                start = (year - 100) + "/01/01";
                end = year + "/" + (month + 1) + "/" + date;
                // Birthdays cover the last 100 years up to today and start on a fixed default
                // selection unless a current date was given.
                str = "2000/1/1";
                if (!currentDate.isEmpty()) {
                    str = currentDate;
                }
                break;
            default:
                start = year - 65 + "/1/1";
                end = year + "/" + (month + 1) + "/" + date;
                break;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        // The three dates parse in order, so a bad currentDate leaves the selection and both range
        // limits unset in the DateData.
        try {
            Date selectDate = format.parse(str);
            Date startDate = format.parse(start);
            Date endDate = format.parse(end);
            dateData.setSelectDate(selectDate);
            dateData.setStartDate(dateToLong(startDate));
            dateData.setEndDate(dateToLong(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        CustomDatePicker customDatePicker = new CustomDatePicker(getBaseActivity());
        // Only the veteran picker hides the year column, since its range lies within about a month
        // of today.
        if (type == DATE_VETERAN) {
            customDatePicker.setHideYear();
        }
        customDatePicker.setDefultDate(dateData);
        customDatePicker.setDefultTime(dateData);
        return customDatePicker;
    }

    /**
     * Each null argument leaves that part of the DateData unset rather than filling in a default.
     */
    public CustomDatePicker getDatePicker(Calendar beginDate, Calendar endDate, Calendar changeDate) {
        CustomDatePicker customDatePicker = new CustomDatePicker(getBaseActivity());
        DateData dateData = new DateData();
        if (changeDate != null) {
            dateData.setSelectDate(changeDate.getTime());
        }
        if (beginDate != null) {
            dateData.setStartDate(beginDate.getTimeInMillis());
        }
        if (endDate != null) {
            dateData.setEndDate(endDate.getTimeInMillis());
        }
        customDatePicker.setDefultDate(dateData);
        customDatePicker.setDefultTime(dateData);
        return customDatePicker;
    }

    // 職類代碼中是否有以 00 結尾的大類
    boolean hasPositionB(JobConditionsData jobData) {
        // Any exception, such as a null or non-numeric code, is caught and the flag keeps whatever
        // it held before, so "140100,140101" gives true and an empty or failing list gives false.
        String[] dutys = {};
        boolean has = false;
        try {
            dutys = jobData.getDuty().split(",");
            for (String duty : dutys) {
                if (Integer.valueOf(duty) % 100 == 0) {
                    has = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * When hasB is true, a code whose fifth and sixth digits are not "00" gets its B name placed
     * before its A name, so 140101 shows nameB then nameA while 140100 shows nameA alone.
     */
    public String getArraysText(ArrayList<BaseOptionType> arrays, boolean hasB){
        String text = "";
        try {
            for (int i = 0; i < arrays.size(); i++) {
                // A code with fewer than six digits makes substring throw; the catch returns the
                // text built up to that point.
                if (hasB && !String.valueOf(arrays.get(i).getNo()).substring(4, 6).equals("00")) {
                    text = text + arrays.get(i).getNameB();
                }
                text = text + arrays.get(i).getNameA();
                if (i != arrays.size() - 1) {
                    text = text + ",";
                }
            }
        }catch (Exception e){
            e.getStackTrace();
        }
        return text;
    }

    @Override
    public String getHasNameBText(ArrayList<BaseOptionType> arrays) {
        return getArraysText(arrays, true);
    }

    /**
     * Maps salary type codes 1, 2, 4, 8, 64 and 128 to their labels; any other code gives an empty
     * string.
     */
    public String checkTypeString(int type){
        String typename = "";
        switch (type){
            case 1:
                typename = getTranslatedText(getString(R.string.month_salary));
                break;
            case 2:
                typename = getTranslatedText(getString(R.string.day_salary));
                break;
            case 4:
                typename = getTranslatedText(getString(R.string.hour_salary));
                break;
            case 8:
                typename = getTranslatedText(getString(R.string.year_salary));
                break;
            case 64:
                typename = getTranslatedText(getString(R.string.pic_salary));
                break;
            case 128:
                typename = getTranslatedText(getString(R.string.bonus_salary));
                break;
            default:
                break;
        }
        return typename;
    }

    /**經驗薪資**/

    private String hideText(WorkDetailInfo workdata){
        String string = "";

        if (workdata.getCorp_salary_hiddenN() != null && !workdata.getCorp_salary_hiddenN().isEmpty()) {
            if (workdata.getCorp_salary_hidden() == 0) {
                string = "<font color=\"#58C1C0\">" + "(" + getTranslatedText(R.string.resume_display) + ")" + "</font>";
            } else {
                string = "<font color=\"#58C1C0\">" + "(" + getTranslatedText(R.string.resume_hidden) + ")" + "</font>";
            }
        }
        return string;
    }

    /**
     * Builds two lines: the typed salary amount with its visibility label, then the bonus or
     * dividend amount, both colored through HTML font tags.
     */
    public String setSalaryYear(WorkDetailInfo workdata){
        String salaryyear = checkTypeString(workdata.getCorp_salary_type()) + " " + "<font color=\"#58C1C0\">" + Utils.formatTosepara(workdata.getCorp_salary()) + "</font> " + getTranslatedText(R.string.resume_dollars);
        salaryyear = salaryyear + hideText(workdata) + "\n" + getTranslatedText(R.string.resume_bonusOrDividendAmount) + "<font color=\"#58C1C0\">" + Utils.formatTosepara(workdata.getCorp_salary_bonus()) + "</font> " + getTranslatedText(R.string.resume_dollars);
        return salaryyear;
    }

    /**
     * Builds the HTML salary summary for one work record; any exception is swallowed and returns
     * what was built so far.
     */
    public String reViewExpSalary(WorkDetailInfo workdata) {
        String salarytypes = "";
        try {
            if (workdata.getCorp_salary() != 0 ){
                if (workdata.getCorp_salary_type() == 1){
                    salarytypes = checkTypeString(workdata.getCorp_salary_type()) + " " + "<font color=\"#58C1C0\">" + Utils.formatTosepara(workdata.getCorp_salary()) + "</font> " + getTranslatedText(R.string.resume_dollars);
                    salarytypes = salarytypes +  hideText(workdata);
                    // Monthly salaries add a guaranteed annual months line only when the month
                    // count exceeds 12.
                    if (workdata.getCorp_salary_months() != 0 && workdata.getCorp_salary_months() > 12){
                        salarytypes = salarytypes + "\n" + getTranslatedText(R.string.resume_guaranteedAnnualSalary) + workdata.getCorp_salary_months() + getTranslatedText(R.string.resume_month);
                    }
                }else {
                    // Annual salary with a bonus uses the two-line form; every other type shows a
                    // single amount line.
                    if (workdata.getCorp_salary_type() == 8 && workdata.getCorp_salary_bonus() != 0){
                        salarytypes = salarytypes + setSalaryYear(workdata);
                    }else{
                        salarytypes = checkTypeString(workdata.getCorp_salary_type()) + " " + "<font color=\"#58C1C0\">" + Utils.formatTosepara(workdata.getCorp_salary()) + "</font> " + getTranslatedText(R.string.resume_dollars);
                        salarytypes = salarytypes +  hideText(workdata);
                    }
                }


            } else if(workdata.getCorp_salary_year() != 0){
                // With no regular salary, the yearly figure is copied into the record itself, so a
                // later call on the same object takes the first branch; text is produced only for
                // annual type with a bonus, otherwise the result stays empty.
                workdata.setCorp_salary(workdata.getCorp_salary_year());
                if (workdata.getCorp_salary_type() == 8 && workdata.getCorp_salary_bonus() != 0){
                    salarytypes = salarytypes + setSalaryYear(workdata);
                }
            }
        }catch (Exception e){
            e.getStackTrace();
        }
        return salarytypes;

    }



}
