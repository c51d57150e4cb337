/*
 * Builds and drives a settings screen for the extra matching conditions of a saved match profile,
 * such as keywords to include or exclude, work hours, holidays, pay, experience, education,
 * skills, languages, remote work, welfare, special conditions, excluded companies and vehicles,
 * and a send-exclusion choice. onCreateView routes every row and radio button to one shared click
 * listener and loads the option catalogue. When DataManager holds a record under MATCH_DATA,
 * onCreateView also copies that record into customMatchData and replays it onto the rows through
 * setRecordData. Each picker writes the user's choice to two places: the SearchData kept by the
 * base class, which is persisted under the key field, and customMatchData, which the save button
 * stores back under MATCH_DATA before leaving. After every change, setSaveBtn re-evaluates the
 * inherited haveChange to enable or grey out the save button.
 */
package dorvovia.app1111.view.Match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNoCount;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.AllMatchConditionTypeData;
import com.lorderel.api.data.JobData.CustomMatchData;
import com.lorderel.api.data.JobData.FeedbackResultData;
import com.lorderel.api.data.JobData.SalaryTypeData;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobPost.AdvancedCompanyType;
import com.lorderel.api.data.JobPost.AdvancedType;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.InterViewCallback.SearchCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.JsonParserUtils;
import dorvovia.app1111.Utils.SheetMaxCount;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.view.CustomView.BottomSheetSalaryLayoutNew;
import dorvovia.app1111.view.CustomView.CustomRangePicker;
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter;
import dorvovia.app1111.view.Search.Salary.BottomSheetSalaryLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Inherits customMatchData, allMatchConditionTypeData, allSearchConditionTypeData,
 * customBottomSheet, bottomSheetCheckBoxAdapter, the getDes and getDesText helpers, haveChange and
 * the dialog helpers from MatchBaseFragment. The fields declared here hold view handles, dialog
 * handles and small flags that connect a row tap to the callback that later fills that row.
 */
public class MatchConditionMoreFragment extends MatchBaseFragment {
    /**
     * Row text for the include-keyword field. containCallback writes to it only while isContain is
     * true, and noContainText below only while isContain is false.
     */
    private TextView containText;
    private TextView noContainText;
    /**
     * The last include or exclude keyword dialog. It is kept in a field because its hint is set
     * after showCustomDialog returns it.
     */
    private CustomAlertDialogNew customAlertDialogNew;
    private boolean isEdit;
    /**
     * One callback, containCallback, serves both keyword dialogs. This flag is therefore set just
     * before each dialog opens and tells the callback which field the entered text belongs to.
     * Opening one dialog and confirming the other is not possible, because the flag is rewritten
     * on every row tap.
     */
    private boolean isContain = false;
    /**
     * Assigned in onCreate, which runs before onCreateView, so the catalogue and record lookups in
     * onCreateView can rely on it being non-null.
     */
    private DataManager dataManager;
    private RadioButton radioExcludeSend;
    private RadioButton noRadioExcludeSend;
    /**
     * Holds the city, trade, duty, name and role fields copied from the loaded record. Clearing
     * the screen copies them back onto the fresh CustomMatchData, so a clear resets only the
     * conditions this screen edits and keeps those base fields.
     */
    private CustomMatchData baseMatchData;
    private BottomSheetSalaryLayout bottomSheetSalaryLayout;
    /**
     * Kept so customDialogCallBack can reach the dialog's edit box and hide the keyboard from its
     * window token after the excluded-company text is cleared.
     */
    private CustomAlertDialogNoCount customAlertDialogNoCount;
    private TextView saveBtn;
    private TextView tvAvoidcorp;
    private TextView tvAvoiddrive;
    private TextView tvCertify;
    private TextView tvCompSkill;
    private TextView tvEducationText;
    private TextView tvEmployeeCount;
    private TextView tvHoliday;
    private TextView tvLanguage;
    private TextView tvMajor;
    private TextView tvManagement;
    private TextView tvSpecial;
    private TextView tvWorkExperience;
    private TextView tvWorkFromHome;
    private TextView tvWorkTime;
    private TextView tvWorkTreatment;
    private TextView tvWorkWelfare;

    /**
     * The DataManager key under which every picker persists the updated SearchData after a
     * confirm. The save button instead uses MATCH_DATA for customMatchData.
     */
    private String key = DataManagerKey.SEARCH_DATA_MATCH;

    /**
     * Single dispatcher for every tappable row, the clear button, the two radio buttons and the
     * save button, selected by view id. The two lists are created fresh for each tap, so the
     * clear() calls in the branches only empty lists that are already empty. mArrayList holds the
     * options offered and checkList holds the ones shown as already chosen.
     */
    private View.OnClickListener mOnclickListener = new View.OnClickListener()

    {
        @Override
        public void onClick(View v) {
            ArrayList<BaseMenuType> mArrayList = new ArrayList<>();
            ArrayList<BaseMenuType> checkList = new ArrayList<>();
            int id = v.getId();
            // Clear first resets SearchData and customMatchData, then restores the base fields
            // kept in baseMatchData, then lets getMatchDataSuccessNew rebuild SearchData from that
            // object. setRecordData and setSaveBtn then redraw the rows and the button. The
            // restore runs before the rebuild, so the rebuilt SearchData still carries the city,
            // trade, duty, name and role values.
            if (id == R.id.clear_btn) {
                setSearchData(new SearchData());
                customMatchData = new CustomMatchData();
                saveDataAFromB(customMatchData, baseMatchData);
                getMatchDataSuccessNew(customMatchData);
                setRecordData();
                setSaveBtn();

            } else if (id == R.id.work_keyword_layout) {
                // Set before the dialog opens so containCallback writes to the keyword field. The
                // dialog is prefilled with the current keyword, or with an empty string when there
                // is none.
                isContain = true;
                String searchText = "";
                if (customMatchData != null && customMatchData.getKeyword() != null) {
                    searchText = customMatchData.getKeyword();
                }
                customAlertDialogNew = showCustomDialog(getBaseActivity().getString(R.string.include), getBaseActivity().getString(R.string.include_msg), true, searchText, getString(R.string.tips_ok), containCallback, null, null);
                customAlertDialogNew.setmEditTextHint(getBaseActivity().getString(R.string.include_hint));
            } else if (id == R.id.work_not_keyword_layout) {
                // Same dialog and callback as the include row. Here isContain is false, so the
                // result goes to the excluded-keyword field (avoidemp) and to noContainText.
                isContain = false;
                String searchTexts = "";
                if (customMatchData != null && customMatchData.getAvoidemp() != null) {
                    searchTexts = customMatchData.getAvoidemp();
                }
                customAlertDialogNew = showCustomDialog(getBaseActivity().getString(R.string.not_include), getBaseActivity().getString(R.string.include_msg), true, searchTexts, getString(R.string.tips_ok), containCallback, null, null);
                customAlertDialogNew.setmEditTextHint(getBaseActivity().getString(R.string.include_hint));
            } else if (id == R.id.work_time_layout) {
                // Nothing opens unless the catalogue has a work-time list. The current SearchData
                // selection is copied into checkList so the sheet opens with those items already
                // ticked.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrWorktime() != null) {
                    checkList.clear();
                    if (getSearchData().getAdvancedData().getWorkTimeTypeList() != null) {
                        checkList.addAll(getSearchData().getAdvancedData().getWorkTimeTypeList());
                    }
                    mArrayList.clear();
                    mArrayList.addAll(allMatchConditionTypeData.getArrWorktime());

                    setCustomBottomSheet(mArrayList, checkList, false, 1);

                    // setCustomBottomSheet fills the inherited customBottomSheet, and
                    // getCustomBottomSheet returns it. A new confirm listener is installed on each
                    // tap, replacing the previous row's handler on the same shared sheet.
                    final CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                    customBottomSheet.setBottomSheetTitle(getString(R.string.workinghours));
                    customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The order is: update the row text, store the chosen list in
                            // SearchData, persist it, then derive the numeric work-time code.
                            // getWorkTimeCodeAdd is a string that is parsed as an integer; null or
                            // empty gives 0, and a non-numeric string would throw
                            // NumberFormatException inside this click.
                            setTvDesList(tvWorkTime);
                            AdvancedType advancedData = getSearchData().getAdvancedData();
                            advancedData.setWorkTimeTypeList(getDes());
                            getSearchData().setAdvancedData(advancedData);
                            int workTime = 0;
                            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());

                            if (advancedData.getWorkTimeCodeAdd() != null && !advancedData.getWorkTimeCodeAdd().isEmpty())
                                workTime = Integer.valueOf(advancedData.getWorkTimeCodeAdd());
                            customMatchData.setWorktime(workTime);
                            customMatchData.setWorktimeN(getDesText(getDes()));
                            setSaveBtn();
                            customBottomSheet.dismiss();
                        }
                    });
                    customBottomSheet.show();
                }
            } else if (id == R.id.holiday_system_layout) {
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrVacation() != null) {
                    checkList.clear();
                    checkList.addAll(getSearchData().getAdvancedData().getVacationTypeList());
                    mArrayList.clear();
                    mArrayList.addAll(allMatchConditionTypeData.getArrVacation());

                    setCustomBottomSheet(mArrayList, checkList, false, 1);

                    final CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                    customBottomSheet.setBottomSheetTitle(getString(R.string.holiday_system));
                    customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setTvDesList(tvHoliday);
                            AdvancedType advancedData = getSearchData().getAdvancedData();
                            advancedData.setVacationTypeList(getDes());
                            getSearchData().setAdvancedData(advancedData);
                            // The holiday value sent with the match is the sum of the chosen
                            // items' numbers. For example, choosing items numbered 1 and 4 stores
                            // 5, and choosing nothing stores 0.
                            int vacation = 0;
                            for (BaseMenuType type : getDes()) vacation += type.getNo();
                            customMatchData.setVacation(vacation);
                            customMatchData.setVacationN(getDesText(getDes()));
                            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                            setSaveBtn();
                            customBottomSheet.dismiss();
                        }
                    });
                    customBottomSheet.show();
                }
            } else if (id == R.id.work_treatment_layout) {
                // arrSalary holds the catalogue's pay types. salaryChecklist (lowercase l)
                // collects every option to show, and salaryCheckList (uppercase L) collects only
                // the preselected one. Both stay empty unless SearchData already has a salary
                // type, so a first visit opens a sheet with no rows from here.
                ArrayList<SalaryTypeData> arrSalary = new ArrayList<>();
                ArrayList<BaseMenuType> salaryChecklist = new ArrayList<>();
                ArrayList<BaseMenuType> salaryCheckList = new ArrayList<>();
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrSalaryType() != null) {
                    arrSalary = new ArrayList<>(allMatchConditionTypeData.getArrSalaryType());
                }

                if (getSearchData() != null && getSearchData().getAdvancedData() != null && getSearchData().getAdvancedData().getSalaryType() != null && !getSearchData().getAdvancedData().getSalaryType().isEmpty()) {
                    for (int i = 0; i < arrSalary.size(); i++) {
                        BaseMenuType baseMenuType = BaseMenuTypeKt.newBaseMenuType(arrSalary.get(i).getNo(), arrSalary.get(i).getDes());
                        salaryChecklist.add(baseMenuType);
                        // The saved type is a numeric string that is compared after unboxing. The
                        // option whose number equals it becomes the single preselected entry; for
                        // example, a saved "8" ticks the option numbered 8.
                        if (Integer.valueOf(getSearchData().getAdvancedData().getSalaryType()) == baseMenuType.getNo())
                            salaryCheckList.add(baseMenuType);
                    }

                }
                DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.RESUME_SALARY_NEGOTIABLE, true);
                // Confirming the pay-type sheet reads only the first selected entry, copies its
                // number and name into customMatchData, and then moves the same sheet to the next
                // step. Type 0 skips directly to the negotiable-salary choice (step 2), and every
                // other type starts at the minimum-salary input (step 0).
                setCustomBottomViewSheet(getString(R.string.salary_pay), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0) {
                            BaseMenuType baseMenuType = bottomSheetCheckBoxAdapter.getDes().get(0);
                            customMatchData.setSalaryType(String.valueOf(baseMenuType.getNo()));
                            customMatchData.setSalaryTypeN(baseMenuType.getDes());
                            if (baseMenuType.getNo() == 0)
                                setSalaryBottomSheet(2);
                            else
                                setSalaryBottomSheet(0);
                        }
                    }
                    //加上預設的tips
                }, salaryChecklist, salaryCheckList, true);

                // The tip comes from the search catalogue, not the match catalogue, and falls back
                // to an empty string when it is missing.
                String desc = "";
                if (allSearchConditionTypeData.getSalaryTip() != null && !allSearchConditionTypeData.getSalaryTip().isEmpty())
                    desc = allSearchConditionTypeData.getSalaryTip();
                customBottomSheet.setSalaryTab(desc);
                customBottomSheet.getRightTextView().setVisibility(View.VISIBLE);
                // On the sheet's first showing, when a non-zero pay type was already saved, the
                // confirm button is clicked in code. The user therefore lands directly on the
                // minimum-salary step instead of the type list. Type 0 is excluded, so a saved
                // no-preference type still opens on the list.
                if (salaryCheckList.size() > 0 && salaryCheckList.get(0).getNo() != 0 && customBottomSheet.getIsFirst()) {
                    customBottomSheet.getCheckButton().callOnClick();
                }
                // The sheet cannot be dismissed by tapping outside or pressing back, so it closes
                // only through its own buttons, including the dismiss calls inside the salary
                // steps.
                customBottomSheet.setCancelable(false);
                customBottomSheet.show();
            } else if (id == R.id.employee_count_layout) {
                // A no-preference entry numbered 0 is inserted at index 0, ahead of the catalogue
                // items, for this sheet and for the language, remote-work, welfare, special and
                // vehicle sheets.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrCorpStaff() != null) {
                    if (getSearchData().getAdvanceCompanyData().getCorpStaffList() != null)
                        checkList.addAll(getSearchData().getAdvanceCompanyData().getCorpStaffList());
                    mArrayList.clear();
                    mArrayList.addAll(allMatchConditionTypeData.getArrCorpStaff());
                    mArrayList.add(0, BaseMenuTypeKt.newBaseMenuType(0, noMatterText));

                    setCustomBottomSheet(mArrayList, checkList, true, 1);

                    final CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                    customBottomSheet.setBottomSheetTitle(getString(R.string.employee_count));
                    customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This confirm updates only SearchData and the row text.
                            // customMatchData gets no employee-count field here, and the row is
                            // redrawn from SearchData in setRecordData.
                            setTvDesList(tvEmployeeCount);
                            AdvancedCompanyType advanceCompanyData = getSearchData().getAdvanceCompanyData();
                            advanceCompanyData.setCorpStaffList(getDes());
                            getSearchData().setAdvanceCompanyData(advanceCompanyData);
                            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                            setSaveBtn();
                            customBottomSheet.dismiss();
                        }
                    });
                    customBottomSheet.show();
                }
            } else if (id == R.id.work_experience_layout) {

                // The experience sheet offers at most three rows: the catalogue's first two
                // entries, used only when the catalogue has more than two, and an added entry
                // numbered 2 that opens a range picker.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrExperience() != null) {
                    checkList.clear();
                    mArrayList.clear();
                    // get(i) returns the catalogue's own objects, so the label rewrites (no-limit
                    // to no-matter, no-experience to its job wording) also change
                    // allMatchConditionTypeData for the rest of this fragment's life.
                    for (int i = 0; i < 2; i++) {
                        if (allMatchConditionTypeData.getArrExperience().size() > 2) {
                            mArrayList.add(allMatchConditionTypeData.getArrExperience().get(i));
                            if (mArrayList.get(i) != null && mArrayList.get(i).getDes().equals(getString(R.string.nolimit))) {
                                mArrayList.get(i).setDes(getString(R.string.job_no_matter));
                            }
                            if (mArrayList.get(i).getDes().equals(getString(R.string.no_exp))) {
                                mArrayList.get(i).setDes(getString(R.string.no_jobexp));
                            }
                        }
                    }
                    // If the catalogue has two or fewer experience entries, this is the only row.
                    // The size check that follows then fails and nothing is preselected.
                    mArrayList.add(BaseMenuTypeKt.newBaseMenuType(2, getBaseActivity().getString(R.string.chose_workyear)));

                    //塞入checkList
                    if (mArrayList.size() > 2) {
                        // The saved range is mapped back to a row. Both bounds 0 selects the first
                        // row, a minimum of 0 with a maximum of 1 selects the second row, and
                        // anything else selects the range row. For example, a saved minimum of 0
                        // with maximum 0 ticks the first row.
                        if (getSearchData().getAdvancedData().getJobExp0() == 0 && getSearchData().getAdvancedData().getJobExp1() == 0) {
                            checkList.add(mArrayList.get(0));
                        } else {
                            if (getSearchData().getAdvancedData().getJobExp0() == 0 && getSearchData().getAdvancedData().getJobExp1() == 1) {
                                checkList.add(mArrayList.get(1));
                            } else {
                                checkList.add(mArrayList.get(2));
                            }
                        }
                    }
                    setCustomBottomViewSheet(getBaseActivity().getString(R.string.work_experience), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chosen rows are stored as the experience list first. The range
                            // branch can later replace that list when both bounds come back as
                            // zero.
                            AdvancedType advancedType = getSearchData().getAdvancedData();
                            advancedType.setExperienceTypeList(getDes());
                            int min = 0;
                            int max = 0;
                            // Choosing the range row (number 2) keeps the sheet open and adds a
                            // two-wheel picker. The other rows close the sheet directly in the
                            // else branch.
                            if (getDes() != null && getDes().size() > 0 && getDes().get(0).getNo() == 2) {
                                String[] experience = new String[]{};
                                ArrayList<BaseMenuType> jobExp = new ArrayList<>();
                                ArrayList<BaseMenuType> jobExp1 = new ArrayList<>();
                                // The same no-limit entry numbered 0 is placed at index 0 of both
                                // wheels, so position 0 on either wheel means no bound on that
                                // side.
                                BaseMenuType baseMenuType = BaseMenuTypeKt.newBaseMenuType(0, getBaseActivity().getString(R.string.no_stick));
                                if (allMatchConditionTypeData.getArrJobExp0() != null) {
                                    jobExp.addAll(allMatchConditionTypeData.getArrJobExp0());
                                }
                                jobExp.add(0, baseMenuType);
                                if (jobExp.size() > 0) {
                                    experience = new String[jobExp.size()];
                                    for (int i = 0; i < jobExp.size(); i++) {
                                        // The starting wheel position is the index whose number
                                        // matches the saved bound, or 0 when none match. For
                                        // example, with wheel numbers [0, 1, 3, 5] and a saved
                                        // minimum of 3, min becomes 2.
                                        if (advancedType.getJobExp0() == jobExp.get(i).getNo()) {
                                            min = i;
                                        }
                                        experience[i] = jobExp.get(i).getDes();
                                    }
                                }
                                String[] experience1 = new String[]{};
                                if (allMatchConditionTypeData.getArrJobExp1() != null) {
                                    jobExp1.addAll(allMatchConditionTypeData.getArrJobExp1());
                                }
                                jobExp1.add(0, baseMenuType);
                                if (jobExp1.size() > 0) {
                                    experience1 = new String[jobExp1.size()];
                                    for (int i = 0; i < jobExp1.size(); i++) {
                                        if (advancedType.getJobExp1() == jobExp1.get(i).getNo()) {
                                            max = i;
                                        }
                                        experience1[i] = jobExp1.get(i).getDes();
                                    }
                                }
                                final CustomRangePicker customRangePicker = new CustomRangePicker(getBaseActivity(), min, max, experience, experience1);
                                customBottomSheet.getCheckButton().setSelected(true);
                                customBottomSheet.addView(getBaseActivity().getString(R.string.min_max_workyear), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // checkPicker decides whether the two positions form a
                                        // valid range. When it fails, a reminder about the maximum
                                        // being below the minimum is shown and the sheet stays
                                        // open.
                                        if (customRangePicker.checkPicker()) {
                                            advancedType.setJobExp0(jobExp.get(customRangePicker.getOnePos()).getNo());
                                            advancedType.setJobExp1(jobExp1.get(customRangePicker.getTwePos()).getNo());
                                            // When both wheels are left at no limit, the stored
                                            // selection is replaced with the sheet's first row, so
                                            // the row and the saved list read as no preference
                                            // instead of the range entry.
                                            if (advancedType.getJobExp0() == 0 && advancedType.getJobExp1() == 0) {
                                                ArrayList<BaseMenuType> resultList = new ArrayList<>();
                                                resultList.add(mArrayList.get(0));
                                                advancedType.setExperienceTypeList(resultList);
                                            }
                                            setWorkExp(advancedType);
                                            customBottomSheet.dismiss();
                                        } else {
                                            showSingleCustomDialog(getBaseActivity().getString(R.string.remind_title), getBaseActivity().getString(R.string.max_workyear_small_min_workyear), getBaseActivity().getString(R.string.tips_ok), new CustomDialogCallBack() {
                                                @Override
                                                public void dataCallBack() {

                                                }

                                                @Override
                                                public void dataCallBack(String text) {

                                                }
                                            }, true);
                                        }
                                    }
                                }, getDes().get(0).getDes(), customRangePicker, true);
                            } else {
                                // A single fixed row is stored as the range 0 up to that row's
                                // number. For example, a row numbered 1 stores minimum 0 and
                                // maximum 1, which the preselect step above maps back to the
                                // second row.
                                advancedType.setJobExp0(0);
                                advancedType.setJobExp1(getDes().get(0).getNo());
                                setWorkExp(advancedType);
                                customBottomSheet.dismiss();
                            }
                        }
                    }, mArrayList, checkList, true);
                    // When the saved selection is the range row and the sheet is shown for the
                    // first time, the confirm is clicked in code so the range picker opens
                    // immediately.
                    if (checkList.size() > 0 && checkList.get(0).getNo() == 2 && customBottomSheet.getIsFirst()) {
                        customBottomSheet.getCheckButton().callOnClick();
                    }
                    customBottomSheet.show();
                }
            } else if (id == R.id.education_layout) {
                // Education entries are copied by reference, and a no-limit label is renamed in
                // place to noMatterText, which also changes the catalogue object.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrEducation() != null) {
                    checkList.clear();
                    checkList.addAll(getSearchData().getAdvancedData().getEducationTypeList());
                    mArrayList.clear();
                    for (int i = 0; i < allMatchConditionTypeData.getArrEducation().size(); i++) {
                        mArrayList.add(allMatchConditionTypeData.getArrEducation().get(i));
                        if (mArrayList.get(i) != null && mArrayList.get(i).getDes().equals(getString(R.string.nolimit))) {
                            mArrayList.get(i).setDes(noMatterText);
                        }
                    }

                    setCustomBottomSheet(mArrayList, checkList, true, 1);

                    final CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                    customBottomSheet.setBottomSheetTitle(getString(R.string.education));
                    customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setTvDesList(tvEducationText);
                            AdvancedType advancedData = getSearchData().getAdvancedData();
                            advancedData.setEducationTypeList(getDes());
                            getSearchData().setAdvancedData(advancedData);
                            // The code and name stored in customMatchData are taken from
                            // AdvancedType after the list is set, so their format is whatever
                            // those getters derive from the chosen list.
                            customMatchData.setEducation(advancedData.getEducationCode());
                            customMatchData.setEducationN(advancedData.getEducationName());
                            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                            setSaveBtn();
                            customBottomSheet.dismiss();
                        }
                    });
                    customBottomSheet.show();
                }
            } else if (id == R.id.department_layout) {
                // Majors, computer skills and certificates use a searchable picker fed from
                // PreferenceHelper lists and the current SearchData selection. The results come
                // back through searchCallback, tagged with request code 11, 12 or 13, and capped
                // by the SheetMaxCount limits. The certificate call passes one extra true
                // argument.
                searchTypeAndTrade(PreferenceHelper.INSTANCE.getMajorList(), getSearchData().getMajorList(), searchCallback, 11, SheetMaxCount.Matching.MAJOR);
            } else if (id == R.id.comp_skill_layout) {
                searchTypeAndTrade(PreferenceHelper.INSTANCE.getComputerSkillList(), getSearchData().getCompSkillList(), searchCallback, 12, SheetMaxCount.Matching.COMPUTER_SKILL);
            } else if (id == R.id.profession_certify_layout) {
                searchTypeAndTrade(PreferenceHelper.INSTANCE.getCertifyList(), getSearchData().getCertifyList(), searchCallback, 13, SheetMaxCount.Matching.EXPERTISE_LICENSE, true);
            } else if (id == R.id.foreign_language_layout) {
                // Language selections are stored as a code from AdvancedType and as the joined
                // names of the chosen items.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrLang() != null) {
                    checkList.clear();
                    checkList.addAll(getSearchData().getAdvancedData().getLangList());
                    mArrayList.clear();
                    mArrayList.addAll(allMatchConditionTypeData.getArrLang());
                    mArrayList.add(0, BaseMenuTypeKt.newBaseMenuType(0, noMatterText));

                    setCustomBottomSheet(mArrayList, checkList, false, 1);

                    final CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                    customBottomSheet.setBottomSheetTitle(getString(R.string.foreign_language));
                    customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setTvDesList(tvLanguage);
                            AdvancedType advancedData = getSearchData().getAdvancedData();
                            advancedData.setLangList(getDes());
                            getSearchData().setAdvancedData(advancedData);
                            customMatchData.setLang(advancedData.getLangCode());
                            customMatchData.setLangN(getDesText(getDes()));
                            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                            setSaveBtn();
                            customBottomSheet.dismiss();
                        }
                    });
                    customBottomSheet.show();
                }
            } else if (id == R.id.wfh_layout) {
                // The remote-work sheet preselects from SearchData's list. On confirm, the code
                // and name are derived by AdvancedType from the chosen list.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrWorkFromHome() != null) {
                    checkList.addAll(getSearchData().getAdvancedData().getWorkFromHomeList());
                    mArrayList.clear();
                    mArrayList.addAll(allMatchConditionTypeData.getArrWorkFromHome());
                    mArrayList.add(0, BaseMenuTypeKt.newBaseMenuType(0, noMatterText));

                    setCustomBottomSheet(mArrayList, checkList, true, 1);

                    final CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                    customBottomSheet.setBottomSheetTitle(getBaseActivity().getString(R.string.work_from_home));
                    customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setTvDesList(tvWorkFromHome);
                            AdvancedType advancedData = getSearchData().getAdvancedData();
                            advancedData.setWorkFromHomeList(getDes());
                            getSearchData().setAdvancedData(advancedData);
                            customMatchData.setWorkFromHome(advancedData.getWorkFromHomeCode());
                            customMatchData.setWorkFromHomeN(advancedData.getWorkFromHomeName());
                            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                            setSaveBtn();
                            customBottomSheet.dismiss();

                        }
                    });
                    customBottomSheet.show();
                }
            } else if (id == R.id.management_layout) {
                // Management, like holidays, is sent as the sum of the chosen item numbers. For
                // example, items numbered 2 and 8 give 10.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrStaff() != null) {
                    if (getSearchData().getAdvanceCompanyData().getStaffTypeList() != null)
                        checkList.addAll(getSearchData().getAdvanceCompanyData().getStaffTypeList());
                    mArrayList.clear();
                    mArrayList.addAll(allMatchConditionTypeData.getArrStaff());

                    setCustomBottomSheet(mArrayList, checkList, true, 1);

                    final CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                    customBottomSheet.setBottomSheetTitle(getString(R.string.management));
                    customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setTvDesList(tvManagement);
                            AdvancedCompanyType advanceCompanyData = getSearchData().getAdvanceCompanyData();
                            advanceCompanyData.setStaffTypeList(getDes());
                            getSearchData().setAdvanceCompanyData(advanceCompanyData);
                            int management = 0;
                            for (BaseMenuType type : getDes()) management += type.getNo();
                            customMatchData.setManagement(management);
                            customMatchData.setManagementN(getDesText(getDes()));
                            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                            setSaveBtn();
                            customBottomSheet.dismiss();
                        }
                    });
                    customBottomSheet.show();
                }
            } else if (id == R.id.work_welfare_layout) {
                // Welfare features are stored as the code-list string from AdvancedType. The
                // display text is rebuilt from the stored list instead of the sheet's selection.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrFeature() != null) {
                    checkList.clear();
                    checkList.addAll(getSearchData().getAdvancedData().getFeatureList());
                    mArrayList.clear();
                    mArrayList.addAll(allMatchConditionTypeData.getArrFeature());
                    mArrayList.add(0, BaseMenuTypeKt.newBaseMenuType(0, noMatterText));

                    setCustomBottomSheet(mArrayList, checkList, false, 1);

                    final CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                    customBottomSheet.setBottomSheetTitle(getString(R.string.work_welfare));
                    customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setTvDesList(tvWorkWelfare);
                            AdvancedType advancedData = getSearchData().getAdvancedData();
                            advancedData.setFeatureList(getDes());
                            getSearchData().setAdvancedData(advancedData);
                            customMatchData.setEfeature(advancedData.getFeatureCodeListString());
                            customMatchData.setEfeatureN(getDesText(advancedData.getFeatureList()));
                            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                            setSaveBtn();
                            customBottomSheet.dismiss();
                        }
                    });
                    customBottomSheet.show();
                }
            } else if (id == R.id.special_condition_layout) {
                // The special-conditions list set here is the same list that setRecordData extends
                // with entries derived from attribute and character names.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrSpecial() != null) {
                    checkList.clear();
                    checkList.addAll(getSearchData().getAdvancedData().getArrSpecial());
                    mArrayList.clear();
                    mArrayList.addAll(allMatchConditionTypeData.getArrSpecial());
                    mArrayList.add(0, BaseMenuTypeKt.newBaseMenuType(0, noMatterText));

                    setCustomBottomSheet(mArrayList, checkList, false, 1);

                    final CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                    customBottomSheet.setBottomSheetTitle(getString(R.string.special_setting));
                    customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setTvDesList(tvSpecial);
                            AdvancedType advancedData = getSearchData().getAdvancedData();
                            advancedData.setArrSpecial(getDes());
                            getSearchData().setAdvancedData(advancedData);
                            customMatchData.setSpecial(advancedData.getSpecialCodeListString());
                            customMatchData.setSpecialN(getDesText(advancedData.getArrSpecial()));
                            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                            setSaveBtn();
                            customBottomSheet.dismiss();
                        }
                    });
                    customBottomSheet.show();
                }
            } else if (id == R.id.exclude_company_layout) {
                // The dialog message comes from a string resource parsed as HTML and flattened
                // back to plain text. The edit box is prefilled with the current excluded
                // companies, or left empty when there are none.
                String sample = getBaseActivity().getString(R.string.keywords_divider);
                String searchExclude = "";
                if (getSearchData().getExcludeCompanyString() != null && !getSearchData().getExcludeCompanyString().isEmpty())
                    searchExclude = getSearchData().getExcludeCompanyString();
                customAlertDialogNoCount = showCustomDialogCloseCount(getBaseActivity().getString(R.string.exclude_company), Html.fromHtml(sample).toString(), true, searchExclude, getString(R.string.tips_ok), customDialogCallBack);
                customAlertDialogNoCount.setmEditTextHint(getString(R.string.set_company_name));
            } else if (id == R.id.exclude_car_layout) {
                // The vehicle choice is sent as an integer parsed from AdvancedType's car-list
                // string. An empty or null string gives 0.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrCar() != null) {
                    checkList.clear();
                    checkList.addAll(getSearchData().getAdvancedData().getArrCar());
                    mArrayList.clear();
                    mArrayList.addAll(allMatchConditionTypeData.getArrCar());
                    mArrayList.add(0, BaseMenuTypeKt.newBaseMenuType(0, noMatterText));

                    setCustomBottomSheet(mArrayList, checkList, false, 1);

                    final CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                    customBottomSheet.setBottomSheetTitle(getString(R.string.exclude_car));
                    customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setTvDesList(tvAvoiddrive);
                            AdvancedType advancedData = getSearchData().getAdvancedData();
                            advancedData.setArrCar(getDes());
                            getSearchData().setAdvancedData(advancedData);
                            int car = 0;
                            if (getSearchData().getAdvancedData().getCarListString() != null && !getSearchData().getAdvancedData().getCarListString().isEmpty())
                                car = Integer.valueOf(getSearchData().getAdvancedData().getCarListString());
                            customMatchData.setCar(car);
                            customMatchData.setCarN(getDesText(getDes()));
                            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                            setSaveBtn();
                            customBottomSheet.dismiss();
                        }
                    });
                    customBottomSheet.show();
                }
            } else if (id == R.id.radio_exclude_send) {
                customMatchData.setShowField(8);
                setSaveBtn();
            } else if (id == R.id.radio_no_exclude_send) {
                customMatchData.setShowField(0);
                setSaveBtn();
            } else if (id == R.id.save_button) {
                dataManager.setData(DataManagerKey.MATCH_DATA, customMatchData);
                gotoBack();
            }

        }
    };

    /**
     * Handles the excluded-company dialog. The no-text callback clears the value in both
     * SearchData and customMatchData, shows the no-preference label, and hides the keyboard. The
     * text callback stores the text and shows it, or the no-preference label when it is empty.
     */
    private CustomDialogCallBack customDialogCallBack = new CustomDialogCallBack() {
        @Override
        public void dataCallBack() {
            getSearchData().setExcludeCompanyString("");
            customMatchData.setAvoidcorp("");
            tvAvoidcorp.setText(getString(R.string.job_no_matter));
            setSaveBtn();
            // hideSoftInputFromWindow needs a window token, which is taken from the dialog's edit
            // box. The dialog field must therefore still refer to the dialog that fired this
            // callback.
            InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(customAlertDialogNoCount.getEdit().getWindowToken(), 0);
        }

        @Override
        public void dataCallBack(String text) {
            getSearchData().setExcludeCompanyString(text);
            customMatchData.setAvoidcorp(text);
            if (getSearchData().getExcludeCompanyString() != null && !getSearchData().getExcludeCompanyString().isEmpty()) {
                tvAvoidcorp.setText(getSearchData().getExcludeCompanyString());
            } else {
                tvAvoidcorp.setText(getString(R.string.job_no_matter));
            }
            setSaveBtn();
        }
    };

    /**
     * The no-text callback empties whichever keyword field isContain points at. The text callback
     * stores the entered text there, and both refresh the save button.
     */
    private CustomDialogCallBack containCallback = new CustomDialogCallBack() {
        @Override
        public void dataCallBack() {
            if (isContain) {
                containText.setText("");
                customMatchData.setKeyword("");
            } else {
                noContainText.setText("");
                customMatchData.setAvoidemp("");
            }
            setSaveBtn();
        }

        @Override
        public void dataCallBack(String text) {
            if (isContain) {
                containText.setText(text);
                customMatchData.setKeyword(text);
            } else {
                noContainText.setText(text);
                customMatchData.setAvoidemp(text);
            }
            setSaveBtn();
        }
    };

    /**
     * Field initializers run during construction, before onCreate, so getTranslatedText must work
     * without a view. The listeners declared above read this value only when a row is tapped,
     * after construction has finished.
     */
    private final String noMatterText = getTranslatedText(R.string.resume_nomatter);

    /**
     * Returns true only when a catalogue pay type has the same number as the saved type and also
     * the same display name. For example, a saved type "1" whose name was changed elsewhere
     * returns false. A null or non-numeric saved type would throw, so setSalary calls this only
     * after checking that the type is not empty.
     */
    private boolean checkSalary() {

        for (int i = 0; i < allMatchConditionTypeData.getArrSalaryType().size(); i++) {
            SalaryTypeData salaryTypeData = allMatchConditionTypeData.getArrSalaryType().get(i);
            if (Integer.valueOf(customMatchData.getSalaryType()) == salaryTypeData.getNo()) {
                if (customMatchData.getSalaryTypeN() != null && customMatchData.getSalaryTypeN().equals(salaryTypeData.getDes())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The setup order is: inflate and wrap the layout, bind rows and listeners, load the
     * catalogue, load an existing record if present, snapshot the starting state, read the edit
     * flag, and finally set the save button once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.match_condition_more_fragment, container, false);
        // setCleanMenu returns the view that is used from here on, so every findViewById call
        // searches the returned view and not the raw inflated one.
        view = setCleanMenu(view, container, inflater);

        view.findViewById(R.id.clear_btn).setOnClickListener(mOnclickListener);
        RelativeLayout workKeywordLayout = view.findViewById(R.id.work_keyword_layout);
        containText = view.findViewById(R.id.work_keyword_text);
        RelativeLayout workNotKeywordLayout = view.findViewById(R.id.work_not_keyword_layout);
        noContainText = view.findViewById(R.id.work_exclude_keyword_text);
        RelativeLayout workTimeLayout = view.findViewById(R.id.work_time_layout);
        tvWorkTime = view.findViewById(R.id.work_time_text);
        RelativeLayout holidayLayout = view.findViewById(R.id.holiday_system_layout);
        tvHoliday = view.findViewById(R.id.holiday_system_text);
        RelativeLayout workTreatmentLayout = view.findViewById(R.id.work_treatment_layout);
        tvWorkTreatment = view.findViewById(R.id.work_treatment_text);
        RelativeLayout employeeCountLayout = view.findViewById(R.id.employee_count_layout);
        tvEmployeeCount = view.findViewById(R.id.employee_count_text);
        RelativeLayout workExperienceLayout = view.findViewById(R.id.work_experience_layout);
        tvWorkExperience = view.findViewById(R.id.work_experience_text);
        RelativeLayout educationLayout = view.findViewById(R.id.education_layout);
        tvEducationText = view.findViewById(R.id.education_text);
        RelativeLayout departmentLayout = view.findViewById(R.id.department_layout);
        tvMajor = view.findViewById(R.id.department_text);
        RelativeLayout compSkillLayout = view.findViewById(R.id.comp_skill_layout);
        tvCompSkill = view.findViewById(R.id.comp_skill_text);
        RelativeLayout certifyLayout = view.findViewById(R.id.profession_certify_layout);
        tvCertify = view.findViewById(R.id.profession_certify_text);
        RelativeLayout foreignLanguageLayout = view.findViewById(R.id.foreign_language_layout);
        tvLanguage = view.findViewById(R.id.foreign_language_text);
        RelativeLayout wfhLayout = view.findViewById(R.id.wfh_layout);
        tvWorkFromHome = view.findViewById(R.id.wfh_text);
        RelativeLayout managementLayout = view.findViewById(R.id.management_layout);
        tvManagement = view.findViewById(R.id.management_text);
        RelativeLayout workWelfareLayout = view.findViewById(R.id.work_welfare_layout);
        tvWorkWelfare = view.findViewById(R.id.work_welfare_text);
        RelativeLayout specialConditionLayout = view.findViewById(R.id.special_condition_layout);
        tvSpecial = view.findViewById(R.id.special_condition_text);
        RelativeLayout excludeCompanyLayout = view.findViewById(R.id.exclude_company_layout);
        tvAvoidcorp = view.findViewById(R.id.exclude_company_count);
        RelativeLayout excludeCarLayout = view.findViewById(R.id.exclude_car_layout);
        tvAvoiddrive = view.findViewById(R.id.exclude_industry_count);
        saveBtn = view.findViewById(R.id.save_button);
        radioExcludeSend = view.findViewById(R.id.radio_exclude_send);
        noRadioExcludeSend = view.findViewById(R.id.radio_no_exclude_send);

        workKeywordLayout.setOnClickListener(mOnclickListener);
        workNotKeywordLayout.setOnClickListener(mOnclickListener);
        workTimeLayout.setOnClickListener(mOnclickListener);
        holidayLayout.setOnClickListener(mOnclickListener);
        workTreatmentLayout.setOnClickListener(mOnclickListener);
        employeeCountLayout.setOnClickListener(mOnclickListener);
        workExperienceLayout.setOnClickListener(mOnclickListener);
        educationLayout.setOnClickListener(mOnclickListener);
        departmentLayout.setOnClickListener(mOnclickListener);
        compSkillLayout.setOnClickListener(mOnclickListener);
        certifyLayout.setOnClickListener(mOnclickListener);
        foreignLanguageLayout.setOnClickListener(mOnclickListener);
        managementLayout.setOnClickListener(mOnclickListener);
        wfhLayout.setOnClickListener(mOnclickListener);
        workWelfareLayout.setOnClickListener(mOnclickListener);
        specialConditionLayout.setOnClickListener(mOnclickListener);
        excludeCompanyLayout.setOnClickListener(mOnclickListener);
        excludeCarLayout.setOnClickListener(mOnclickListener);
        saveBtn.setOnClickListener(mOnclickListener);
        radioExcludeSend.setOnClickListener(mOnclickListener);
        noRadioExcludeSend.setOnClickListener(mOnclickListener);

        // The progress view is shown and hidden around a synchronous load, so it is visible only
        // for the time this method takes.
        showProgressView();
        Gson gson = new Gson();
        // The catalogue source is chosen in order: a catalogue already set is kept, otherwise the
        // cached copy in DataManager is used, otherwise the bundled raw JSON is parsed. If parsing
        // yields null, an empty AllMatchConditionTypeData is kept, so every picker's null-list
        // check simply keeps its sheet closed.
        if (allMatchConditionTypeData == null) {
            if (dataManager.getData(DataManagerKey.MATCH_CONDITION) != null) {
                allMatchConditionTypeData = (AllMatchConditionTypeData) dataManager.getData(DataManagerKey.MATCH_CONDITION);
            } else {
                String json = JsonParserUtils.get(getBaseActivity(), R.raw.matchconditiontype);
                Type type = new TypeToken<AllMatchConditionTypeData>() {
                }.getType();
                allMatchConditionTypeData = new AllMatchConditionTypeData();
                // The JSON is parsed twice, first to test for null and then to keep the result.
                if (gson.fromJson(json, type) != null) {
                    allMatchConditionTypeData = gson.fromJson(json, type);
                }
            }
        }
        dismissProgressView();
        //如果DataManagerKey.MATCH_DATA有資料代表你是使用記錄設定進來的
        if (dataManager.getData(DataManagerKey.MATCH_DATA) != null) {
            // The record path builds a fresh SearchData and copies the record's base fields into
            // baseMatchData. The argument order is target first and source second.
            // getMatchDataSuccessNew then fills SearchData from the record before setRecordData
            // draws the rows.
            customMatchData = (CustomMatchData) dataManager.getData(DataManagerKey.MATCH_DATA);
            setSearchData(new SearchData());
            baseMatchData = new CustomMatchData();
            saveDataAFromB(baseMatchData, customMatchData);
            getMatchDataSuccessNew(customMatchData);
            setRecordData();
        } else {
            customMatchData = new CustomMatchData();
            baseMatchData = new CustomMatchData();
        }
        // A JSON snapshot of customMatchData, as it stands at load, is stored under
        // MATCH_DATA_STRING. It is written before the first setSaveBtn call.
        String data = gson.toJson(customMatchData);
        dataManager.setData(DataManagerKey.MATCH_DATA_STRING, data);
        // The edit flag is read only when present, so a missing key leaves isEdit false.
        if (dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_EDIT) != null) {
            isEdit = (boolean) dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_EDIT);
        }
        setSaveBtn();

        return view;
    }

    /**
     * Builds the suffix that setSalary appends for month, year and no-preference pay. A
     * salary_filter of 0 gives a comma plus the include-negotiable text, 16 gives a comma plus the
     * exclude text, and any other value gives an empty string.
     */
    private String getSalaryString() {
        String string = "";
        switch (String.valueOf(customMatchData.getSalary_filter())) {
            case "0":
                string = "," + getString(R.string.salary_negotiable_include);
                break;
            case "16":
                string = "," + getString(R.string.salary_negotiable_exclude);
                break;
        }
        return string;
    }

    private String getSpecialWords() {
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<String> list = new ArrayList<>();
        if (list.size() == 0) {
            stringBuilder = new StringBuilder(getString(R.string.job_no_matter));
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(list.get(i));
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Receives the results of the searchable pickers. For each request code it stores the code
     * list, the display names (cleared when empty), the SearchData list and the row text. Unknown
     * codes skip the switch but still refresh the button and persist SearchData.
     */
    private SearchCallback searchCallback = new SearchCallback() {
        @Override
        public void searchPosition(int requestCode, ArrayList<BaseOptionType> typeArrayList) {
            switch (requestCode) {
                case 11:
                    customMatchData.setMajors(getCodeList(typeArrayList));
                    // Empty selections clear both the code list and the display name (the N
                    // field).
                    if (typeArrayList.size() != 0) {
                        customMatchData.setMajorsN(getExcludeIndustryText(typeArrayList));
                    } else {
                        customMatchData.setMajorsN("");
                    }
                    getSearchData().setMajorList(typeArrayList);
                    tvMajor.setText(getIndustryList(typeArrayList));
                    break;
                case 12:
                    customMatchData.setCompskill(getCodeList(typeArrayList));
                    if (typeArrayList.size() != 0) {
                        customMatchData.setCompskillN(getExcludeIndustryText(typeArrayList));
                    } else {
                        customMatchData.setCompskillN("");
                    }
                    getSearchData().setCompSkillList(typeArrayList);
                    tvCompSkill.setText(getIndustryList(typeArrayList));
                    break;
                case 13:
                    customMatchData.setCertification(getCodeList(typeArrayList));
                    if (typeArrayList.size() != 0) {
                        customMatchData.setCertificationN(getExcludeIndustryText(typeArrayList));
                    } else {
                        customMatchData.setCertificationN("");
                    }
                    getSearchData().setCertifyList(typeArrayList);
                    tvCertify.setText(getIndustryList(typeArrayList));
                    break;
            }
            setSaveBtn();
            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
        }
    };

    /**
     * 判斷是否有需要儲存
     */
    private void setSaveBtn() {
        // Enabled state, text colour and background are always switched together, so a disabled
        // button is grey and uses the normal-button background, while an enabled one is white text
        // on a gradient.
        if (haveChange()) {
            saveBtn.setEnabled(true);
                saveBtn.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.only_white));
                saveBtn.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.btn_gradient));
        } else {
            saveBtn.setEnabled(false);
                saveBtn.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray));
                saveBtn.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.background_normal_button));
        }
    }

    /**
     * Shared by both experience paths. experienceN is built from getDes, the current sheet's
     * selection, so this must run while the experience sheet's adapter still holds the user's
     * choice, before anything refills the sheet.
     */
    private void setWorkExp(AdvancedType advancedType) {
        getSearchData().setAdvancedData(advancedType);
        tvWorkExperience.setText(jobExpText(advancedType.getJobExp0(), advancedType.getJobExp1()));
        customMatchData.setExperience(advancedType.getExperienceCode());
        customMatchData.setExperienceN(getDesText(getDes()));
        customMatchData.setExp0(advancedType.getJobExp0());
        customMatchData.setExp1(advancedType.getJobExp1());
        DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
        setSaveBtn();

    }

    /**
     * Copies the minimum and maximum into SearchData, then sets the salary data and row text from
     * the pay type. An empty type, or a type that fails checkSalary, shows no preference. For
     * example, type 1 named "M" with 30000, 40000 and filter 16 shows "M30000 ~ 40000" followed by
     * the exclude-negotiable suffix. A type that passes checkSalary but has no case below leaves
     * the salary data and text unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void setSalary() {
        String min = customMatchData.getSalary0();
        String max = customMatchData.getSalary1();
        AdvancedType advancedData = getSearchData().getAdvancedData();
        advancedData.setSalaryRangeStart(min);
        advancedData.setSalaryRangeEnd(max);
        if (customMatchData.getSalaryType() == null || customMatchData.getSalaryType().isEmpty()) {
            advancedData.setSalaryData(BaseMenuTypeKt.newBaseMenuType(0, getString(R.string.job_no_matter)));
            tvWorkTreatment.setText(getString(R.string.job_no_matter));
        } else {

            int type = Integer.valueOf(customMatchData.getSalaryType());
            if (!checkSalary()) {
                advancedData.setSalaryData(BaseMenuTypeKt.newBaseMenuType(0, getString(R.string.job_no_matter)));
                tvWorkTreatment.setText(getString(R.string.job_no_matter));
            } else {

                // Types 0, 1 and 8 add the negotiable suffix. Types 2, 4 and 64 use a fixed label
                // with "min~max" and no suffix. Type 16 shows only the negotiable label.
                switch (type) {
                    case 0:
                        advancedData.setSalaryData(BaseMenuTypeKt.newBaseMenuType(0, getString(R.string.job_no_matter)));
                        String isInclude = "";
                        isInclude = getSalaryString();
                        tvWorkTreatment.setText(getString(R.string.job_no_matter) + isInclude);
                        break;
                    case 1:

                        advancedData.setSalaryData(BaseMenuTypeKt.newBaseMenuType(1, getString(R.string.month_salary)));
                        String isIncludevalue = "";
                        isIncludevalue = getSalaryString();
                        tvWorkTreatment.setText(customMatchData.getSalaryTypeN() + customMatchData.getSalary0() + " ~ " + customMatchData.getSalary1() + isIncludevalue);
                        break;
                    case 2:
                        advancedData.setSalaryData(BaseMenuTypeKt.newBaseMenuType(2, getString(R.string.day_salary)));
                        tvWorkTreatment.setText(getString(R.string.day_salary) + min + "~" + max);
                        break;
                    case 4:
                        advancedData.setSalaryData(BaseMenuTypeKt.newBaseMenuType(4, getString(R.string.hour_salary)));
                        tvWorkTreatment.setText(getString(R.string.hour_salary) + min + "~" + max);
                        break;
                    case 8:

                        advancedData.setSalaryData(BaseMenuTypeKt.newBaseMenuType(8, getString(R.string.year_salary)));
                        String isInclude2 = "";
                        isInclude2 = getSalaryString();
                        tvWorkTreatment.setText(customMatchData.getSalaryTypeN() + customMatchData.getSalary0() + " ~ " + customMatchData.getSalary1() + isInclude2);
                        break;
                    case 64:
                        advancedData.setSalaryData(BaseMenuTypeKt.newBaseMenuType(64, getString(R.string.pic_salary_search)));
                        tvWorkTreatment.setText(getString(R.string.pic_salary_search) + min + "~" + max);
                        break;
                    case 16:
                        advancedData.setSalaryData(BaseMenuTypeKt.newBaseMenuType(16, getString(R.string.salary_negotiable)));
                        tvWorkTreatment.setText(getString(R.string.salary_negotiable));
                        break;
                }
            }


            // Persisting and refreshing the save button happen only when a pay type is set. The
            // empty-type branch updates SearchData in memory without saving it under the key.
            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
            setSaveBtn();
        }

    }

    /**
     * Reads the lower limit for the saved pay type from the search catalogue. When several entries
     * share the number, the last one wins, and an empty type or no match gives 0.
     */
    private int getMinSalary() {
        int minSalary = 0;
        if (customMatchData.getSalaryType() == null || customMatchData.getSalaryType().isEmpty())
            return minSalary;
        ArrayList<SalaryTypeData> dataAllList = allSearchConditionTypeData.getArrSalaryType();
        for (int i = 0; i < dataAllList.size(); i++) {
            if (Integer.valueOf(customMatchData.getSalaryType()) == dataAllList.get(i).getNo()) {
                minSalary = dataAllList.get(i).getMin();
            }
        }
        return minSalary;
    }

    /**
     * Step i drives one shared sheet: 0 asks for the minimum, 1 for the maximum, and 2 offers
     * include or exclude negotiable salary. Steps chain by calling this method again, and each
     * call adds its own view to the sheet through addView.
     */
    private void setSalaryBottomSheet(int i) {
        customBottomSheet.getBook().setVisibility(View.GONE);
        customBottomSheet.setRightTextViewConfirm();
        customBottomSheet.setWrapHeight();
        // A new input layout is created for each step from the saved type. This is why that type
        // must already be a numeric string, which the pay-type confirm guarantees.
        final BottomSheetSalaryLayoutNew bottomSheetSalaryLayout = new BottomSheetSalaryLayoutNew(getBaseActivity(), Integer.valueOf(customMatchData.getSalaryType()), true);
        int minS = getMinSalary();
        String tag = "";
        String topText = "";
        // Sets the step's header text: step 0 shows the type name, step 1 the entered minimum, and
        // step 2 the maximum, or the no-preference label when the type is 0.
        if (i == 0) {
            tag = getBaseActivity().getString(R.string.min_salary);
            topText = customMatchData.getSalaryTypeN();
            bottomSheetSalaryLayout.setSalaryHint(getBaseActivity().getString(R.string.please_enter_word));
        } else if (i == 1) {
            tag = getBaseActivity().getString(R.string.max_salary);
            topText = String.valueOf(customMatchData.getSalary0());
        } else {
            tag = getBaseActivity().getString(R.string.salary_negotiable);
            topText = String.valueOf(customMatchData.getSalary1());
            if (Integer.valueOf(customMatchData.getSalaryType()) == 0)
                topText = getBaseActivity().getString(R.string.job_no_matter);
        }

        if (i != 2) {
            customBottomSheet.addView(tag, new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              String sMin = bottomSheetSalaryLayout.getSalary();
                                              // An empty entry or exactly "0" is rejected with a
                                              // prompt naming the pay type. Text such as "0.0"
                                              // passes this check and is then tested against the
                                              // limits below.
                                              if (sMin == null || sMin.isEmpty() || sMin.equals("0")) {
                                                  showCustomDialog("", String.format(getBaseActivity().getString(R.string.please_write_value), customMatchData.getSalaryTypeN()), null);
                                                  return;
                                              }
                                              // The same limits apply to both the minimum and the
                                              // maximum step. Types 4 and 2 use the hourly
                                              // wording, 1 the monthly, 8 the yearly, and 64 a
                                              // fixed floor of 0.01. For example, if getMinSalary
                                              // returns 200 for type 4, entering 150 shows the tip
                                              // and keeps the step open.
                                              float min = Float.parseFloat(sMin);
                                              if (min < minS && Integer.valueOf(customMatchData.getSalaryType()) == 4) {
                                                  String showTips = String.format(getBaseActivity().getString(R.string.hour_salary_cant_below), minS);
                                                  salaryDialogListener(showTips);
                                                  return;
                                              }
                                              if (min < minS && Integer.valueOf(customMatchData.getSalaryType()) == 2) {
                                                  String showTips = String.format(getBaseActivity().getString(R.string.hour_salary_cant_below), minS);
                                                  salaryDialogListener(showTips);
                                                  return;
                                              }
                                              if (min < minS && Integer.valueOf(customMatchData.getSalaryType()) == 1) {
                                                  String showTips = String.format(getBaseActivity().getString(R.string.month_salary_cant_below), minS);
                                                  salaryDialogListener(showTips);
                                                  return;
                                              }
                                              if (min < minS && Integer.valueOf(customMatchData.getSalaryType()) == 8) {
                                                  String showTips = String.format(getBaseActivity().getString(R.string.year_salary_cant_below), minS);
                                                  salaryDialogListener(showTips);
                                                  return;
                                              }
                                              if (min < 0.01f && Integer.valueOf(customMatchData.getSalaryType()) == 64) {
                                                  String showTips = String.format(getBaseActivity().getString(R.string.count_salary_cant_below), 0.01f);
                                                  salaryDialogListener(showTips);
                                                  return;
                                              }
                                              // An accepted minimum is stored and the sheet moves
                                              // on to the maximum step.
                                              if (i == 0) {
                                                  customMatchData.setSalary0(sMin);
                                                  setSalaryBottomSheet(1);
                                              } else if (i == 1) {
                                                  // The maximum is stored before it is compared. A
                                                  // maximum of zero skips the comparison, and any
                                                  // other maximum below the minimum is rejected. For
                                                  // example, a minimum of 40000 with a maximum of
                                                  // 30000 shows the max-below-min tip.
                                                  customMatchData.setSalary1(sMin);

                                                  float f1 = Float.parseFloat(customMatchData.getSalary0());
                                                  float f2 = Float.parseFloat(customMatchData.getSalary1());
                                                  if (f2 != 0 && f2 < f1) {
                                                      salaryDialogListener(getBaseActivity().getString(R.string.max_small_min));
                                                      return;
                                                  }
                                                  setSaveBtn();
                                                  // Month and year pay go on to the negotiable choice.
                                                  // Other types finish here by redrawing the row and
                                                  // closing the sheet.
                                                  if (Integer.valueOf(customMatchData.getSalaryType()) == 1 || Integer.valueOf(customMatchData.getSalaryType()) == 8) {
                                                      setSalaryBottomSheet(2);
                                                      customBottomSheet.show();
                                                  } else {
                                                      setSalary();
                                                      customBottomSheet.dismiss();
                                                  }
                                              }

                                          }
                                      }
                    , topText, bottomSheetSalaryLayout, false);
        } else {
            // The negotiable step lists two options, numbered 0 (include) and 16 (exclude).
            // getFromSumList picks the ticked one from the saved salary_filter.
            RecyclerView recyclerView = new RecyclerView(getBaseActivity());
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
            ArrayList<BaseMenuType> mList = new ArrayList<>();
            BaseMenuType baseMenuTypeBase = BaseMenuTypeKt.newBaseMenuType(0, getString(R.string.salary_negotiable_include));
            BaseMenuType baseMenuTypeNot = BaseMenuTypeKt.newBaseMenuType(16, getString(R.string.salary_negotiable_exclude));
            mList.add(baseMenuTypeBase);
            mList.add(baseMenuTypeNot);
            ArrayList<BaseMenuType> checkList = getFromSumList(customMatchData.getSalary_filter(), mList);
            final BottomSheetCheckBoxAdapter adapter = new BottomSheetCheckBoxAdapter(getBaseActivity(), mList, checkList, true, false, this);
            recyclerView.setAdapter(adapter);
            customBottomSheet.addView(tag
                    , new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View v) {
                            // When nothing is ticked, salary_filter keeps its previous value. In
                            // both cases setSalary then redraws the row and the sheet closes.
                            if (adapter.getDes().size() > 0) {
                                BaseMenuType baseMenuType1 = adapter.getDes().get(0);
                                customMatchData.setSalary_filter(baseMenuType1.getNo());
                                setSalary();
                            } else {
                                setSalary();
                            }
                            customBottomSheet.dismiss();
                        }
                    }
                    , topText, recyclerView, false);
        }

        // Prefill for the minimum step: a saved value is shown when the type is 64 or the value
        // has no decimal point, and is blanked otherwise. For example, "35000" under type 1 is
        // prefilled, while "35000.5" under type 1 is cleared. On the first showing, a non-zero
        // minimum auto-confirms and chains on to the maximum step.
        if (i == 0) {
            if (customMatchData.getSalary0() != null && !customMatchData.getSalary0().isEmpty()) {
                if (customMatchData.getSalaryType().equals("64") || !customMatchData.getSalary0().contains(".")) {
                    bottomSheetSalaryLayout.setSalary(customMatchData.getSalary0());
                    bottomSheetSalaryLayout.setSalaryText(Float.parseFloat(customMatchData.getSalary0()));
                    if (!customMatchData.getSalary0().equals("0") && customBottomSheet.getIsFirst()) {
                        customBottomSheet.getRightTextView().callOnClick();
                    }
                } else {
                    bottomSheetSalaryLayout.setSalary("");
                    bottomSheetSalaryLayout.setSalaryText(0.0f);
                }

            }
        } else if (i == 1) {
            // Unlike the minimum step, the maximum step only prefills and never confirms itself,
            // so the user always lands there to confirm.
            if (customMatchData.getSalary1() != null && !customMatchData.getSalary1().isEmpty()) {
                // This check looks at getSalary1, so only a decimal maximum blanks the maximum
                // prefill.
                if (customMatchData.getSalaryType().equals("64") || !customMatchData.getSalary1().contains(".")) {
                    bottomSheetSalaryLayout.setSalary(customMatchData.getSalary1());
                    bottomSheetSalaryLayout.setSalaryText(Float.parseFloat(customMatchData.getSalary1()));
                } else {
                    bottomSheetSalaryLayout.setSalary("");
                    bottomSheetSalaryLayout.setSalaryText(0.0f);
                }

            }
        }

    }

    /**
     * Copies nine base fields (city, trade, duty, match name and role, with their names) from the
     * second argument onto the first. The parameters shadow the fields of the same names, so only
     * the passed objects change. The clear button uses it to restore, and onCreateView uses it to
     * snapshot.
     */
    private void saveDataAFromB(CustomMatchData customMatchData, CustomMatchData baseMatchData) {
        customMatchData.setCity(baseMatchData.getCity());
        customMatchData.setCityN(baseMatchData.getCityN());
        customMatchData.setTradeN(baseMatchData.getTradeN());
        customMatchData.setTrade(baseMatchData.getTrade());
        customMatchData.setDuty(baseMatchData.getDuty());
        customMatchData.setDutyN(baseMatchData.getDutyN());
        customMatchData.setMatchName(baseMatchData.getMatchName());
        customMatchData.setRole(baseMatchData.getRole());
        customMatchData.setRoleN(baseMatchData.getRoleN());
    }

    @SuppressLint("SetTextI18n")
    private void setRecordData() {
        // The whole redraw runs inside one try. Any exception, for example from a short attribute
        // name below, stops the remaining rows at their previous text and is swallowed.
        try {
            if (allMatchConditionTypeData == null || getSearchData() == null) {
                return;
            }
            //首先判斷是職缺型別 還是 全部
            ArrayList<BaseMenuType> menuTypes = new ArrayList<>();
            // Type 19 is shown as a single "all" entry. Other types collect every role whose
            // number shares a bit with the type; for example, type 6 with roles 2, 4 and 8
            // collects 2 and 4.
            if (getSearchData().getType() != 19) {
                for (BaseMenuType mainType : allMatchConditionTypeData.getArrRole()) {
                    if ((mainType.getNo() & getSearchData().getType()) > 0) {
                        menuTypes.add(mainType);
                    }
                }
            } else {
                BaseMenuType menuType = BaseMenuTypeKt.newBaseMenuType(getSearchData().getType(), getBaseActivity().getString(R.string.all));
                menuTypes.add(menuType);
            }
            // The include row shows the keyword followed by the trade names, joined by a comma
            // only when both exist. For example, keyword "java" and trade "IT" give "java,IT".
            String keyWordResult = "";
            if (customMatchData.getKeyword() != null && !customMatchData.getKeyword().isEmpty()) {
                String keyWord = customMatchData.getKeyword();
                keyWordResult = keyWordResult + keyWord;
            }

            if (customMatchData.getTradeN() != null && !customMatchData.getTradeN().isEmpty()) {
                if (!keyWordResult.isEmpty())
                    keyWordResult = keyWordResult + ",";
                keyWordResult = keyWordResult + customMatchData.getTradeN();
            }
            containText.setText(getDesText(keyWordResult));
            noContainText.setText(getDesText(customMatchData.getAvoidemp()));
            tvWorkTime.setText(getDesText(customMatchData.getWorktimeN()));
            tvHoliday.setText(getDesText(customMatchData.getVacationN()));

            // The pay row goes through setSalary only when a type name exists, so its validation
            // and persistence run during a redraw as well.
            if (customMatchData.getSalaryTypeN() != null) {
                setSalary();
            } else {
                tvWorkTreatment.setText(getString(R.string.job_no_matter));
            }

            AdvancedType advancedData = getSearchData().getAdvancedData();
            tvWorkExperience.setText(jobExpText(advancedData.getJobExp0(), advancedData.getJobExp1()));

            // Employee count is redrawn from SearchData, because its picker stores nothing in
            // customMatchData.
            tvEmployeeCount.setText(getDesText(getSearchData().getAdvanceCompanyData().getCorpStaffList()));
            tvEducationText.setText(getDesText(customMatchData.getEducationN()));
            tvMajor.setText(getMatchConditionList(customMatchData.getMajorsN()));
            tvCompSkill.setText(getMatchConditionList(customMatchData.getCompskillN()));
            tvCertify.setText(getMatchConditionList(customMatchData.getCertificationN()));
            tvLanguage.setText(getDesText(customMatchData.getLangN()));
            // A remote-work code of null or "0" shows the no-preference label instead of the
            // stored name.
            if (customMatchData.getWorkFromHome() != null && !customMatchData.getWorkFromHome().equals("0"))
                tvWorkFromHome.setText(getDesText(customMatchData.getWorkFromHomeN()));
            else
                tvWorkFromHome.setText(getString(R.string.job_no_matter));
            tvManagement.setText(getDesText(customMatchData.getManagementN()));
            tvWorkWelfare.setText(getDesText(customMatchData.getEfeatureN()));
            if (allMatchConditionTypeData.getArrSpecial() != null) {

                // Works on a copy of the current special list. For each catalogue entry, the first
                // two characters of every comma-separated attribute name are looked for in the
                // entry's label. For example, attributes "AB x,CD y" test "AB" and "CD". A match
                // appends the label to specialN and adds the entry, unless an entry with the same
                // number is already present.
                ArrayList<BaseMenuType> arrSpecial = new ArrayList<>(getSearchData().getAdvancedData().getArrSpecial());
                for (BaseMenuType typeSpecial : allMatchConditionTypeData.getArrSpecial()) {
                    //從畢業生跟轉換屬性
                    if (customMatchData.getAttributeN() != null) {
                        String[] list = customMatchData.getAttributeN().split(",");
                        if (list != null && list.length > 0) {
                            for (int j = 0; j < list.length; j++) {
                                // substring(0, 2) throws on a part shorter than two characters,
                                // and the outer catch then ends the redraw.
                                if (typeSpecial.getDes().contains(list[j].substring(0, 2))) {
                                    String rawDes = customMatchData.getSpecialN() == null ? "" : customMatchData.getSpecialN();
                                    if (rawDes != null && !rawDes.isEmpty())
                                        rawDes = rawDes + ",";
                                    rawDes = rawDes + typeSpecial.getDes();
                                    boolean exists = false;
                                    for (int k = 0; k < arrSpecial.size(); k++) {
                                        if (arrSpecial.get(k).getNo() == typeSpecial.getNo()) {
                                            exists = true;
                                            break;
                                        }
                                    }
                                    if (!exists) {
                                        customMatchData.setSpecialN(rawDes);
                                        arrSpecial.add(typeSpecial);
                                    }

                                }

                            }
                        }
                    }
                    //從我搜尋實習轉換屬性
                    if (customMatchData.getCharacterN() != null && customMatchData.getCharacterN().equals(getBaseActivity().getString(R.string.student_internship)) && typeSpecial.getDes().equals(getBaseActivity().getString(R.string.mnd64))) {
                        // When the character name is the student-internship text, the catalogue
                        // entry labelled mnd64 is added, using the same append and
                        // duplicate-number check as the attribute path above.
                        String rawDes = customMatchData.getSpecialN() == null ? "" : customMatchData.getSpecialN();
                        if (rawDes != null && !rawDes.isEmpty())
                            rawDes = rawDes + ",";
                        rawDes = rawDes + typeSpecial.getDes();
                        boolean exists = false;
                        for (int k = 0; k < arrSpecial.size(); k++) {
                            if (arrSpecial.get(k).getNo() == typeSpecial.getNo()) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            customMatchData.setSpecialN(rawDes);
                            arrSpecial.add(typeSpecial);
                        }
                    }
                }
                // The merged list is written back to SearchData, so the special-conditions sheet
                // later opens with the added entries already ticked.
                getSearchData().getAdvancedData().setArrSpecial(arrSpecial);

            }
            tvSpecial.setText(getDesText(customMatchData.getSpecialN()));
            tvAvoidcorp.setText(getDesText(customMatchData.getAvoidcorp()));
            tvAvoiddrive.setText(getDesText(customMatchData.getCarN()));
            // A showField of 8 checks the exclude radio and 0 checks the other. Any other value
            // leaves both unchecked.
            radioExcludeSend.setChecked(customMatchData.getShowField() == 8);
            noRadioExcludeSend.setChecked(customMatchData.getShowField() == 0 ? true : false);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it is restored when returning to this screen from
        // another one.
        setTitle(getBaseActivity().getResources().getString(R.string.more_pair_condition));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = DataManager.getInstance(getBaseActivity());
    }

    /**
     * Shows a tip dialog whose callbacks do nothing, so the user only dismisses it and stays on
     * the current salary step.
     */
    private void salaryDialogListener(String text) {
        showCustomDialog(getString(R.string.title_tip), text, new CustomDialogCallBack() {
            @Override
            public void dataCallBack() {

            }

            @Override
            public void dataCallBack(String text) {

            }
        }, true);
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        // Progress is dismissed for every response. Only a 200 response with data from the add or
        // edit match calls is acted on. On success it stores the returned match id and marks the
        // condition as edited before going back, and otherwise it shows the returned message as a
        // warning.
        super.onResult(resultHttpData);
        dismissProgressView();
        if (resultHttpData.getRtnCode() == 200 && resultHttpData.getRtnData() != null) {
            int tagCode = resultHttpData.getTag();
            if ((tagCode == ApiAction.API_JOB_ACTION_EDIT_CUSTOM_MATCH || tagCode == ApiAction.API_JOB_ACTION_ADD_CUSTOM_MATCH) && resultHttpData.getRtnData() != null && resultHttpData.getRtnData() instanceof FeedbackResultData) {
                FeedbackResultData data = (FeedbackResultData) resultHttpData.getRtnData();
                if (data.getStatus()) {
                    dataManager.setData(DataManagerKey.MATCH_GUID, data.getMatchGuid());
                    dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, true);
                    gotoBack();
                } else {
                    showBaseSnackBar(data.getMessage(), SnackBarType.WARNING);
                }
            }
        }
    }
}
