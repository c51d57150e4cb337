/*
 * Edits one matching-condition set (work type, duty, industry and area) and runs it against the
 * server. Picker results are written into the SearchData held by the base class and copied into
 * customMatchData. Both are then published through the shared DataManager under the match keys, so
 * other pages read the same state. Each count or search first adds or edits the set on the server.
 * When that succeeds, onResult stores the returned guid and requests the matched jobs, which fill
 * the count label, end a subscription flow or open the job list. Flags set before each request
 * (isCount, isSave, isSubscript) decide how the asynchronous replies are handled.
 */
package dorvovia.app1111.view.Match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.LogInfo;
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.CustomLib.view.MultiPicker.MultiListData;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.AllMatchConditionTypeData;
import com.lorderel.api.data.JobData.CustomMatchData;
import com.lorderel.api.data.JobData.FeedbackResultData;
import com.lorderel.api.data.JobData.JobData;
import com.lorderel.api.data.JobData.ResumeData;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.geocode.Address_components;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.InterViewCallback.MatchReplaceCallback;
import dorvovia.app1111.InterViewCallback.SearchCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.JsonParserUtils;
import dorvovia.app1111.Utils.SearchConditionManager;
import dorvovia.app1111.Utils.SheetMaxCount;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.holder.AIAssistantDataHolder;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter;
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment;
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements MatchReplaceCallback so that MatchAdapter rows in the replace panel report the tapped
 * position back through callback.
 */
public class MatchConditionSetFragment extends MatchBaseFragment implements MatchReplaceCallback {

    private RelativeLayout titleBar;
    private RelativeLayout replaceLayout;
    private View line;

    /**
     * True when the job-list reply should only fill the count label instead of opening the result
     * list; cleared before a search or a replace.
     */
    private boolean isCount;
    private boolean isResume;
    /**
     * Read from MATCH_CONDITION_IS_EDIT and set true after the first successful add, so later runs
     * edit the set stored under MATCH_GUID instead of adding another one.
     */
    private boolean isEdit;
    /**
     * Read from MATCH_CONDITION_IS_EMPTY; while true, setRecordData does not auto-save, and the
     * first onResume seeds a default role.
     */
    private boolean isEmpty;
    /**
     * Set by the host through setSubscript; it skips auto-save and rename requests, and it changes
     * how failed saves and job-list replies are handled.
     */
    private boolean isSubscript = false;
    /**
     * Marks an add request fired by setRecordData's auto-save, so that its success reply only
     * records the guid and fetches no jobs.
     */
    private boolean isSave;
    /**
     * Set once an auto-save has succeeded, which stops setRecordData from adding the same set
     * again.
     */
    private boolean haveSave;
    /**
     * True only while the clear handler runs.
     */
    private boolean haveClean;
    private boolean isNeedChange;
    private TextView btSave;
    private TextView selectCount;
    private ImageView changeNameImg;
    private RelativeLayout typeLayout;
    private RelativeLayout positionLayout;
    private RelativeLayout categoryLayout;
    private RelativeLayout areaLayout;
    private LinearLayout isResumeLayout;
    /**
     * The existing set chosen in the replace panel; the panel's save button deletes the set with
     * this guid.
     */
    private ResumeData selectData;
    private TextView cleanBtn;
    private TextView tvName;
    private TextView tvType;
    private TextView tvPosition;
    private TextView tvIndustryCategory;
    private TextView tvArea;

    private LinearLayout jobCountLayout;
    private TextView jobCount;


    private RecyclerView recyclerView;
    private MatchAdapter adapter;

    private DataManager dataManager;
    /**
     * Area lookup table, taken from SEARCH_AREA_HASHMAP when present, used to build area display
     * names from selected items.
     */
    private HashMap<String, MultiListData> listDataHashMap = new HashMap<>();
    /**
     * DataManager key under which the current SearchData is shared with the area picker and the
     * GPS helper.
     */
    private String key = DataManagerKey.SEARCH_DATA_MATCH;
    /**
     * Lets onResume seed the default role into an empty set only on the first resume that finds
     * stored match data.
     */
    private boolean isFistTime = true;
    /**
     * Set when the location button is tapped, so that the next onResume copies the first selected
     * area into customMatchData.
     */
    private boolean isLoaction;

    /**
     * Existing condition sets, taken from MATCH_ALL_DATA and listed in the replace panel for the
     * user to pick one to delete.
     */
    private ArrayList<ResumeData> pairArray = new ArrayList<>();
    /** The guid of the condition set saved last (20136/20138), whose jobs are opened. */
    private String resumeGuid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The DataManager is fetched here because onCreateView reads the match flags from it right
        // after.
        super.onCreate(savedInstanceState);
        dataManager = DataManager.getInstance(getBaseActivity());
    }

    /**
     * One listener dispatches on view id. In resume mode only the count, search and
     * more-conditions views are wired to it, so the editing branches never fire there.
     */
    private View.OnClickListener mOnclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.match_title_edit) {
                // The rename dialog returns through dialogCallBack, which updates the title and,
                // when a guid is stored, sends a rename request; input is capped at 20 characters.
                CustomAlertDialogNew cadn = showCustomDialog(getBaseActivity().getString(R.string.modify), getBaseActivity().getString(R.string.please_input_pair_name), true, tvName.getText().toString(), getString(R.string.resume_tips_ok), dialogCallBack, null, null);
                cadn.setmEditTextHint(getBaseActivity().getString(R.string.please_input_useful_name));
                cadn.setMaxCount(20);
            } else if (v.getId() == R.id.more_match_layout) {
                // Rebuilds customMatchData from the current selections and publishes it under
                // MATCH_DATA, so the more-conditions page starts from what is on screen.
                isNeedChange = false;
                customMatchData = searchDataToCustom();
                dataManager.setData(DataManagerKey.MATCH_DATA, customMatchData);
                MatchConditionMoreFragment moreFragment = new MatchConditionMoreFragment();
                gotoNextPage(moreFragment);
            } else if (v.getId() == R.id.clear_btn) {
                // Clear resets the search to a fresh SearchData with type 1 and keeps only the
                // set's name. It publishes both objects and redraws; setRecordData may auto-save
                // the cleared set.
                haveClean = true;
                setSearchData(new SearchData());
                getSearchData().setType(1);
                String matchName = customMatchData.getMatchName();
                customMatchData = new CustomMatchData();
                customMatchData.setMatchName(matchName);
                dataManager.setData(key, getSearchData());
                dataManager.setData(DataManagerKey.MATCH_DATA, customMatchData);
                setRecordData();
                haveClean = false;
            } else if (v.getId() == R.id.search_count_button) {
                // With isCount set, the later job-list reply only shows the total in the count
                // label.
                isCount = true;
                FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_list_match_count));
                FirebaseAnalyticsManager.INSTANCE.sendGAEvent(getString(R.string.event_list_match_count));
                FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_job_search_list_read_setting_count), CatchLogEvent.CLICK);
                countOrSearch();
            } else if (v.getId() == R.id.image_area) {
                // The flag makes the next onResume copy the resolved first area into
                // customMatchData.
                isLoaction = true;
                getCurrentAreaFromGPS();
            } else if (v.getId() == R.id.search_button) {
                FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_job_search_list_read_setting_send), CatchLogEvent.CLICK);
                // Type 0 means no work type is chosen. Duty and area must each have at least one
                // code. The first missing field's label is wrapped into the error dialog by
                // showErrorMessage, and no request is sent.
                if (getSearchData().getType() == 0) {
                    showErrorMessage(getBaseActivity().getString(R.string.nature));
                    return;
                } else if (getSearchData().getDutyCodeListString().isEmpty()) {
                    showErrorMessage(getString(R.string.company_duty));
                    return;
                } else if (getSearchData().getAreaCodeListString().isEmpty()) {
                    showErrorMessage(getString(R.string.workspace));
                    return;
                }
                if (getSearchData() == null) {
                    return;
                }
                // A full search opens the result list, so the count-only mode is turned off before
                // saving.
                isCount = false;
                countOrSearch();


            } else if (v.getId() == R.id.search_type_layout) {
                getSearchData().setFromMapFilter(false);
                if (getSearchData() == null || tvType == null) {
                    return;
                }
                // The sheet is built only when condition types were loaded; otherwise the tap does
                // nothing.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrRole() != null) {
                    final ArrayList<BaseMenuType> arrayListCheck = new ArrayList<>();
                    try {
                        ArrayList<BaseMenuType> fullTypeList = new ArrayList<>(allMatchConditionTypeData.getArrRole());

                        // Preselects only the role whose No equals the stored type exactly, so a
                        // type combining several role bits preselects nothing.
                        for (int i = 0; i < fullTypeList.size(); i++) {
                            if (getSearchData().getType() == fullTypeList.get(i).getNo()) {
                                arrayListCheck.add(fullTypeList.get(i));
                            }
                        }
                        setCustomBottomViewSheet(getBaseActivity().getString(R.string.work_type), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    setChange(true);
                                    final BaseMenuType ableMenuType;
                                    // Only the first selected entry is inspected. Roles 2, 4 and 6
                                    // lead to the second work-type step when work types exist, and
                                    // that step keeps the sheet open and writes type and jobtype
                                    // itself.
                                    if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0) {
                                        ableMenuType = bottomSheetCheckBoxAdapter.getDes().get(0);
                                        if (ableMenuType.getNo() == 2 || ableMenuType.getNo() == 4 || ableMenuType.getNo() == 6) {
                                            if (allMatchConditionTypeData.getArrWorktype() != null && allMatchConditionTypeData.getArrWorktype().size() > 0) {
                                                workDateType();
                                                return;
                                            }
                                        }
                                        // Other roles store the total of the selected Nos as the
                                        // type and reset jobtype to 0, because work types only
                                        // apply to the roles above.
                                        getSearchData().setType(getTotalNo(getDes()));
                                        getSearchData().setJobtype(0);
                                        dataManager.setData(DataManagerKey.SEARCH_DATA_MATCH, getSearchData());
                                        tvType.setText(getTypeDesText(getDes(), getSearchData().isFromMapFilter()));
                                        customBottomSheet.dismiss();
                                    }
                                } catch (Exception ex) {
                                    ex.getStackTrace();
                                }
                            }
                        }, fullTypeList, arrayListCheck, true);
                        // On the sheet's first show, a stored type of 2 or 4 with a preselected
                        // role triggers the confirm button at once, so the user lands straight on
                        // the work-type step.
                        customBottomSheet.show();
                        boolean isFirstIn = customBottomSheet.getIsFirst();
                        if (arrayListCheck.size() > 0 && isFirstIn) {
                            if (getSearchData().getType() == 2 || getSearchData().getType() == 4) {
                                customBottomSheet.getCheckButton().callOnClick();
                            }
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            } else if (v.getId() == R.id.search_work_layout) {
                // Duty options are read as a string from preferences and handed to the shared
                // picker together with the current duty selection.
                String position = PreferenceHelper.INSTANCE.getWorkTypeList(1);
                // Mode 1 is duty. The SheetMaxCount.Matching limits are passed to the picker, and
                // searchCallback handles the result by mode.
                searchTypeAndTrade(position, getSearchData().getDutyList(), searchCallback, 1, SheetMaxCount.Matching.JOB_TYPE, false);

            } else if (v.getId() == R.id.industry_category_match_layout) {
                // Industry uses mode 3 with the trade list from preferences and the current trade
                // selection, capped at SheetMaxCount.Matching.INDUSTRY_TYPE.
                String category = PreferenceHelper.INSTANCE.getTradeList();
                searchTypeAndTrade(category, getSearchData().getTradeList(), searchCallback, 3, SheetMaxCount.Matching.INDUSTRY_TYPE);
            } else if (v.getId() == R.id.search_area_layout) {
                // The area picker writes through the shared key and returns through searchCallback
                // with mode 2, limited to SheetMaxCount.Matching.WORK_PLACE areas.
                SearchJobAreaFragment fragment = SearchJobAreaFragment.newInstanceWithMaxCount(searchCallback, key, SheetMaxCount.Matching.WORK_PLACE);
                gotoNextPage(fragment, null, true);
            }
        }
    };

    /**
     * Saves the set before any count or search, because the job list is requested by the guid the
     * server returns. Both replies arrive in onResult through this fragment.
     */
    private void countOrSearch() {
        // Cleared so that a successful save continues on to fetch jobs instead of stopping as an
        // auto-save would.
        isSave = false;
        showProgressView();
        if (isEdit) {
            // Editing needs the guid stored under MATCH_GUID; without it, the progress view is
            // hidden and no request is made.
            if (dataManager.getData(DataManagerKey.MATCH_GUID) == null) {
                dismissProgressView();
                return;
            }
            String guid = (String) dataManager.getData(DataManagerKey.MATCH_GUID);
            ApiManager.getInstance().editCustomMatch(ApiAction.API_JOB_ACTION_EDIT_CUSTOM_MATCH, getUserData().getUserID(), guid, getMatchData(), this);
        } else {
            // A new set is added under the name currently shown in the title.
            ApiManager.getInstance().addCustomMatchRename(ApiAction.API_JOB_ACTION_ADD_CUSTOM_MATCH, getUserData().getUserID(), tvName.getText().toString(), getMatchData(), this);
        }
    }

    /**
     * Packages the first page of matched jobs for JobSearchListFragment and navigates to it; a
     * null list is ignored.
     */
    private void getCategorySuccess(ArrayList<JobData> jobArr) {
        if (jobArr == null) {
            return;
        }
        showProgressView();
        matchData = new MatchCategoryData();
        matchData.setResumeGuid(resumeGuid);
        // The match total comes from the first job's total count; with an empty list the count is
        // left unset.
        if (jobArr.size() > 0) {
            matchData.setMatchCount(jobArr.get(0).getTotalCount());
        }
        matchData.setResume(isResume);
        matchData.setJobArray(jobArr);
        // The list page is titled with the set's name and linked to the guid saved by the last
        // successful add or edit.
        matchData.setResumeName(customMatchData.getMatchName());
        JobSearchListFragment fragment = new JobSearchListFragment();
        fragment.isFromMatch(matchData);
        gotoNextPage(fragment);

    }

    private MatchCategoryData matchData;

    /**
     * Receives picker results by mode: 1 is duty, 3 is industry and 2 is area. Each mode updates
     * SearchData, the label text and the code and name fields of customMatchData.
     */
    private SearchCallback searchCallback = new SearchCallback() {
        @Override
        public void searchPosition(int MODE, ArrayList<BaseOptionType> array) {
            switch (MODE) {
                case 1:
                    setChange(true);
                    getSearchData().setDutyList(array);
                    tvPosition.setText(getIndustryList(array));
                    customMatchData.setDuty(getCodeList(array));
                    customMatchData.setDutyN(getExcludeIndustryText(array));
                    break;
                case 3:
                    setChange(true);
                    getSearchData().setTradeList(array);
                    tvIndustryCategory.setText(getIndustryList(array));
                    customMatchData.setTrade(getCodeList(array));
                    customMatchData.setTradeN(getExcludeIndustryText(array));
                    break;
                case 2:
                    setChange(true);
                    getSearchData().setAreaList(array);
                    // Area labels use the three-argument form of getIndustryList, unlike duty and
                    // industry.
                    tvArea.setText(getIndustryList(array, false, true));
                    customMatchData.setCity(getCodeList(array));
                    customMatchData.setCityN(getExcludeIndustryText(array));
                    break;
                default:
                    break;
            }
            // Every mode, including an unknown one, republishes SearchData under the shared key so
            // the pickers reopen with it.
            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = setEditMenu(inflater.inflate(R.layout.match_condition_set_fragment, container, false), container, inflater);
        titleBar = view.findViewById(R.id.activity_bar);
        replaceLayout = view.findViewById(R.id.replace_match_layout);
        line = view.findViewById(R.id.line_view);

        cleanBtn = view.findViewById(R.id.clear_btn);
        cleanBtn.setText(R.string.clear);
        cleanBtn.setOnClickListener(mOnclickListener);
        tvName = view.findViewById(R.id.match_title);
        changeNameImg = view.findViewById(R.id.match_title_edit);
        TextView needText = view.findViewById(R.id.need_text);
        RelativeLayout moreMatchLayout = view.findViewById(R.id.more_match_layout);
        typeLayout = view.findViewById(R.id.search_type_layout);
        tvType = view.findViewById(R.id.search_bar_type);

        positionLayout = view.findViewById(R.id.search_work_layout);
        tvPosition = view.findViewById(R.id.search_bar_work);
        categoryLayout = view.findViewById(R.id.industry_category_match_layout);
        tvIndustryCategory = view.findViewById(R.id.industry_category_match_text);
        areaLayout = view.findViewById(R.id.search_area_layout);
        tvArea = view.findViewById(R.id.search_bar_area);
        ImageView getLocationImg = view.findViewById(R.id.image_area);
        isResumeLayout = view.findViewById(R.id.is_resume_layout);

        jobCountLayout = view.findViewById(R.id.match_condition_count_layout);
        jobCount = view.findViewById(R.id.match_condition_count);

        TextView searchCount = view.findViewById(R.id.search_count_button);
        TextView searchButton = view.findViewById(R.id.search_button);

        // MATCH_CONDITION_IS_RESUME must be stored before this view is created, because the cast
        // unboxes it.
        isResume = (boolean) dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_RESUME);
        // A set derived from a resume is read-only: its labels are grayed, the edit, location and
        // field listeners are not attached, and the location icon and required-field hint keep
        // their inflated state.
        if (isResume) {
            int gray = ContextCompat.getColor(getBaseActivity(), R.color.line_gray);
            tvType.setTextColor(gray);
            tvPosition.setTextColor(gray);
            tvIndustryCategory.setTextColor(gray);
            tvArea.setTextColor(gray);
        } else {
            changeNameImg.setOnClickListener(mOnclickListener);
            typeLayout.setOnClickListener(mOnclickListener);
            positionLayout.setOnClickListener(mOnclickListener);
            categoryLayout.setOnClickListener(mOnclickListener);
            areaLayout.setOnClickListener(mOnclickListener);
            getLocationImg.setVisibility(View.VISIBLE);
            getLocationImg.setOnClickListener(mOnclickListener);
            needText.setVisibility(View.VISIBLE);
        }

        searchCount.setOnClickListener(mOnclickListener);
        searchButton.setOnClickListener(mOnclickListener);
        moreMatchLayout.setOnClickListener(mOnclickListener);
        // Condition types come from the memory cache when present, otherwise from the bundled JSON
        // resource; when parsing yields null, an empty AllMatchConditionTypeData is kept.
        if (allMatchConditionTypeData == null) {
            if (dataManager.getData(DataManagerKey.MATCH_CONDITION) != null) {
                allMatchConditionTypeData = (AllMatchConditionTypeData) dataManager.getData(DataManagerKey.MATCH_CONDITION);
            } else {
                String jsonData = JsonParserUtils.get(getBaseActivity(), R.raw.matchconditiontype);
                Gson gson = new Gson();
                Type typeMatch = new TypeToken<AllMatchConditionTypeData>() {
                }.getType();
                allMatchConditionTypeData = new AllMatchConditionTypeData();
                if (gson.fromJson(jsonData, typeMatch) != null) {
                    allMatchConditionTypeData = gson.fromJson(jsonData, typeMatch);
                }
            }
        }

        // Starts from an empty SearchData and reads the mode flags; onResume then loads the stored
        // MATCH_DATA into the form.
        setSearchData(new SearchData());
        setViewData();
        return view;
    }

    /**
     * After the location permission prompt, resolves the current area using the city list stored
     * in preferences and the shared search key.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            String location = PreferenceHelper.INSTANCE.getCityList();

            Type areaServer = new TypeToken<ArrayList<BaseOptionType>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<BaseOptionType> areaArray = gson.fromJson(location, areaServer);
            LocationManager locationManager = (LocationManager) getBaseActivity().getSystemService(Context.LOCATION_SERVICE);
            String areaName = getCurrentAreaFromGPS(locationManager, areaArray, listDataHashMap, key, getBaseActivity(), getSearchData());
            // The area label is replaced only when a non-empty name comes back; any exception
            // leaves the form unchanged.
            if (areaName != null && !areaName.isEmpty()) {
                TextView area = getBaseActivity().findViewById(R.id.search_bar_area);
                area.setText(areaName);
                SearchData searchData = (SearchData) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.SEARCH_DATA_MATCH);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onResult(ResultHttpData resultData) {
        super.onResult(resultData);
        // Only code 200 replies with data are handled here; everything else is left to the base
        // class.
        if (resultData.getRtnCode() == 200 && resultData.getRtnData() != null) {
            int actionTag = resultData.getTag();
            switch (actionTag) {
                // Add and edit replies share one path, since both end with a guid for the saved
                // set.
                case ApiAction.API_JOB_ACTION_ADD_CUSTOM_MATCH:
                case ApiAction.API_JOB_ACTION_EDIT_CUSTOM_MATCH:
                    if (resultData.getRtnData() != null && resultData.getRtnData() instanceof FeedbackResultData) {
                        FeedbackResultData feedbackResultData = (FeedbackResultData) resultData.getRtnData();
                        if (feedbackResultData.getStatus()) {
                            // After a successful save the set counts as existing, so the guid, the
                            // rebuilt match data and the edit flag are published for later runs
                            // and other pages.
                            isEdit = true;
                            resumeGuid = feedbackResultData.getMatchGuid();
                            customMatchData = searchDataToCustom();
                            dataManager.setData(DataManagerKey.MATCH_DATA, customMatchData);
                            dataManager.setData(DataManagerKey.MATCH_GUID, resumeGuid);
                            dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, true);

                            // An auto-save stops here once the guid is recorded; haveSave blocks
                            // another auto-add.
                            if (isSave) {
                                isSave = false;
                                haveSave = true;
                                return;
                            }

                            isNeedChange = true;
                            // Tells the AI assistant that the criteria changed, with {KEY}
                            // replaced by the new guid, then requests the matched jobs for that
                            // guid.
                            String query = AIAssistantDataHolder.TriggerEvent.MATCHING_CONDITION_USER_CHANGED_CRITERIA.getMessage().replace("{KEY}", resumeGuid);
                            sendAIAssistantEventMessage(query);
                            ApiManager.getInstance().getMatchListByPageNew(ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW, getUserData().getUserID(), resumeGuid, "", 1, 3, this);

                        } else {
                            dismissProgressView();
                            // In the subscription flow a failed save offers to replace an existing
                            // set. A count request first rechecks duty and area and shows the
                            // missing-field error instead.
                            if (isSubscript) {
                                if (isCount) {
                                    if (getSearchData().getDutyCodeListString().isEmpty()) {
                                        showErrorMessage(getString(R.string.company_duty));
                                        return;
                                    } else if (getSearchData().getAreaCodeListString().isEmpty()) {
                                        showErrorMessage(getString(R.string.workspace));
                                        return;
                                    }
                                    if (getSearchData() == null) {
                                        return;
                                    }
                                }
                                showCustomTwoDialog(getBaseActivity().getString(R.string.remind_title), getBaseActivity().getString(R.string.custom_condition_is_full_to_replace), new CustomDialogCallBack() {
                                    @Override
                                    public void dataCallBack(String str) {

                                    }

                                    @Override
                                    public void dataCallBack() {
                                        isCount = false;
                                        setReplaceLayout();
                                        titleBar.setVisibility(View.GONE);
                                        line.setVisibility(View.GONE);
                                        replaceLayout.setVisibility(View.VISIBLE);
                                    }
                                });

                            } else {
                                // Outside the subscription flow the server's message is shown as a
                                // warning.
                                showBaseSnackBar(feedbackResultData.getMessage(), SnackBarType.WARNING);
                            }
                        }
                    }
                    break;
                case ApiAction.API_JOB_ACTION_EDIT_CUSTOM_MATCH_RENAME:
                    if (resultData.getRtnData() != null && resultData.getRtnData() instanceof FeedbackResultData) {
                        FeedbackResultData feedbackResultData = (FeedbackResultData) resultData.getRtnData();
                        // A rename only needs feedback when it fails; the progress view is hidden
                        // either way.
                        if (!feedbackResultData.getStatus()) {
                            showBaseSnackBar(feedbackResultData.getMessage(), SnackBarType.WARNING);
                        }
                    }
                    dismissProgressView();
                    break;
                case ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW:
                    try {
                        JobData[] jobData = (JobData[]) resultData.getRtnData();
                        ArrayList<JobData> searchArray = new ArrayList(Arrays.asList(jobData));

                        // MATCH_DATA is republished before branching, so every outcome leaves the
                        // saved conditions in the shared store.
                        dataManager.setData(DataManagerKey.MATCH_DATA, customMatchData);
                        // Count mode shows the first job's total count, or 0 for an empty array,
                        // and reveals the count row. Example: three jobs whose first carries total
                        // count 42 make the label show 42.
                        if (isCount) {
                            if (jobData.length == 0) {
                                jobCount.setText("0");
                            } else if (jobData[0] != null) {
                                jobCount.setText(String.valueOf(jobData[0].getTotalCount()));
                            }
                            jobCountLayout.setVisibility(View.VISIBLE);
                        } else if (isSubscript) {
                            showProgressView();
                            dataManager.setData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS, true);
                            gotoBack();
                        } else {
                            getCategorySuccess(searchArray);
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    // The progress view is hidden even when the cast or list handling throws.
                    dismissProgressView();
                    break;
                case ApiAction.API_JOB_ACTION_DELETE_CUSTOM_MATCH:
                    FeedbackResultData feedbackResultData = (FeedbackResultData) resultData.getRtnData();
                    // After the chosen set is deleted the pending save is retried with the same
                    // flags, which now finds room for the new set.
                    if (feedbackResultData.getStatus()) {
                        countOrSearch();
                    }
                    dismissProgressView();
                    break;
                case ApiAction.API_JOB_ACTION_GET_CUSTOM_MATCH:
                    // A fetched set replaces the local conditions, the title and the form, and is
                    // republished under MATCH_DATA.
                    if (resultData.getRtnData() != null && resultData.getRtnData() instanceof CustomMatchData) {
                        CustomMatchData data = (CustomMatchData) resultData.getRtnData();
                        customMatchData = data;
                        dataManager.setData(DataManagerKey.MATCH_DATA, customMatchData);
                        tvName.setText(customMatchData.getMatchName());
                        getMatchDataSuccessNew(customMatchData);
                        setRecordData();
                    }
                    dismissProgressView();
                    break;
                case ApiAction.API_JOB_ACTION_GET_GPS_ADDRESS_LIST:
                    String area = "";
                    String city = "";
                    Address_components[] geoAddress = (Address_components[]) resultData.getRtnData();
                    List<Address_components> addressList = null;
                    if (geoAddress != null && geoAddress.length > 0) {
                        addressList = new ArrayList<>(Arrays.asList(geoAddress));
                        if (!addressList.isEmpty()) {
                            // Scans the geocoder components: a level-3 type gives the area and a
                            // level-1 type gives the city, stopping once both are known. Example:
                            // a level-1 entry then a level-3 entry fill city, then area, then
                            // break.
                            for (Address_components adressItem : addressList) {
                                String adressComponents = adressItem.getTypes().toString();
                                if (adressComponents.contains("administrative_area_level_3")) {
                                    area = adressItem.getLong_name();
                                } else if (adressComponents.contains("administrative_area_level_1")) {
                                    city = adressItem.getLong_name();
                                }
                                if (!area.isEmpty() && !city.isEmpty()) {
                                    LogInfo.e(TAG, "Get GPS location, Area: " + area + ", City: " + city);
                                    break;
                                }
                            }
                        }
                    }
                    // The area found is matched only against the areas already selected. A layer-3
                    // item with the same name becomes the set's city code and name.
                    if (!area.isEmpty() && !city.isEmpty() && getSearchData().getAreaList() != null && getSearchData().getAreaList().size() > 0) {
                        ArrayList<BaseOptionType> selectArray = getSearchData().getAreaList();
                        BaseOptionType searchItem = null;
                        for (BaseOptionType currentItem : selectArray) {
                            if (currentItem.getLayer() == 3 && currentItem.getName().equals(area)) {
                                searchItem = currentItem;
                                customMatchData.setCityN(searchItem.getName());
                                customMatchData.setCity(String.valueOf(searchItem.getNo()));
                                break;
                            }
                        }
                        // The label shows the full address name built from the lookup table. When
                        // no selected item matches, the form stays unchanged with no message.
                        if (searchItem != null) {
                            String areaString = Utils.getUtils(getBaseActivity()).addressName(searchItem, listDataHashMap, key).toString();
                            tvArea.setText(areaString);
                        }
                    } else {
                        // The failure toast appears when area or city is missing or nothing is
                        // selected yet.
                        Toast.makeText(getContext(), getString(R.string.get_location_fail), Toast.LENGTH_SHORT).show();
                    }
                    dismissProgressView();
                    break;
            }
        }
    }

    private CustomDialogCallBack dialogCallBack = new CustomDialogCallBack() {
        @Override
        public void dataCallBack(String name) {
            tvName.setText(name);
            customMatchData.setMatchName(name);
            if (!isSubscript) {
                if (dataManager.getData(DataManagerKey.MATCH_GUID) != null) {
                    showProgressView();
                    String guid = (String) dataManager.getData(DataManagerKey.MATCH_GUID);
                    ApiManager.getInstance().editCustomMatchRename(ApiAction.API_JOB_ACTION_EDIT_CUSTOM_MATCH_RENAME, getUserData().getUserID(), guid, name, MatchConditionSetFragment.this);
                }
            }
        }

        @Override
        public void dataCallBack() {

        }
    };

    @SuppressLint("SetTextI18n")
    private void setRecordData() {
        try {
            if (allMatchConditionTypeData == null || getSearchData() == null) {
                return;
            }
            ArrayList<BaseMenuType> choseTyeps = new ArrayList<>();
            // Type 19 is shown as a single all entry. Any other type lists every role whose No
            // shares a bit with it; for example type 6 lists roles numbered 2 and 4, since 6&2 and
            // 6&4 are non-zero.
            if (getSearchData().getType() != 19) {
                for (BaseMenuType type : allMatchConditionTypeData.getArrRole()) {
                    if ((type.getNo() & getSearchData().getType()) > 0) {
                        choseTyeps.add(type);
                    }
                }
            } else {
                choseTyeps.add(BaseMenuTypeKt.newBaseMenuType(getSearchData().getType(), getBaseActivity().getString(R.string.all)));
            }
            if (getSearchData().getJobtype() == 0) {
                tvType.setText(getTypeDesText(choseTyeps, false));
            } else {
                ArrayList<BaseMenuType> jobTypeList = getJobtypeDeslist(allMatchConditionTypeData.getArrWorktype());
                tvType.setText(getTypeDesText(choseTyeps, false) + " (" + getDesText(jobTypeList) + ")");
            }
            tvPosition.setText(getIndustryList(getSearchData().getDutyList(), true));
            tvIndustryCategory.setText(getIndustryList(getSearchData().getTradeList()));
            tvArea.setText(getIndustryList(getSearchData().getAreaList(), true, true));

            // Auto-saves only a set that is not yet on the server, not empty, not saved already
            // and not in the subscription flow. isSave routes the reply so no jobs are fetched.
            if (!isEdit && !isEmpty && !haveSave && !isSubscript) {
                isSave = true;
                isNeedChange = true;
                ApiManager.getInstance().addCustomMatchRename(ApiAction.API_JOB_ACTION_ADD_CUSTOM_MATCH, getUserData().getUserID(), tvName.getText().toString(), getMatchData(), this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Prepares the replace panel, where the user picks exactly one existing set to delete before
     * the new one is saved.
     */
    private void setReplaceLayout() {
        TextView cancel = replaceLayout.findViewById(R.id.cancel);
        // Cancel only restores the title bar and divider; no request is sent.
        cancel.setOnClickListener(v -> {
            line.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.VISIBLE);
            replaceLayout.setVisibility(View.GONE);
        });
        btSave = replaceLayout.findViewById(R.id.save_search_button);
        // Save starts disabled and gray; callback enables it once a row is picked, so selectData
        // is set before any delete.
        btSave.setEnabled(false);
        btSave.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray));
        btSave.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.background_normal_button));
        btSave.setOnClickListener(v -> {
            showProgressView();
            ApiManager.getInstance().deleteCustomMatch(ApiAction.API_JOB_ACTION_DELETE_CUSTOM_MATCH, getUserData().getUserID(), selectData.getMatchGuid(), MatchConditionSetFragment.this);
        });
        selectCount = replaceLayout.findViewById(R.id.count_text);
        selectCount.setText(Html.fromHtml("<font color=\"#58C1C0\">0</font>/1"));
        recyclerView = replaceLayout.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (dataManager.getData(DataManagerKey.MATCH_ALL_DATA) != null) {
            pairArray = (ArrayList<ResumeData>) dataManager.getData(DataManagerKey.MATCH_ALL_DATA);
        }
        // Clears old selections so the counter starts at 0/1 and no row looks picked.
        for (ResumeData data : pairArray) {
            data.setSelected(false);
        }

        // The adapter is attached only when sets exist; with none, the list stays empty.
        if (pairArray.size() != 0) {
            adapter = new MatchAdapter(getContext(), pairArray, this);
            recyclerView.setAdapter(adapter);
        }
    }

    private void setViewData() {
        // Runs on each resume as well, so the mode flags follow changes made by other pages in the
        // shared store.
        if (dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_RESUME) != null) {
            if ((boolean) dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_RESUME)) {
                changeNameImg.setVisibility(View.GONE);
                cleanBtn.setVisibility(View.GONE);
            } else {
                isResumeLayout.setVisibility(View.GONE);
            }
        }
        if (dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_EDIT) != null) {
            isEdit = (boolean) dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_EDIT);
        }

        if (dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_EMPTY) != null) {
            isEmpty = (boolean) dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_EMPTY);
        }

        // Without a cached area table, loading is started and listDataHashMap keeps its current
        // value.
        if (dataManager.getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null) {
            SearchConditionManager.loadarealist(getContext());
        } else {
            listDataHashMap = (HashMap<String, MultiListData>) dataManager.getData(DataManagerKey.SEARCH_AREA_HASHMAP);
        }
    }

    private void showErrorMessage(String condition) {
        // The missing field's label is placed between the two halves of the standard error
        // sentence.
        String message = getString(R.string.condition_error1) + condition + getString(R.string.condition_error2);
        showCustomDialog(getString(R.string.condition_less), message, null, null, getString(R.string.resume_tips_ok), null);
    }

    /**
     * Second step of the type sheet. It adds a work-type list to the same bottom sheet and
     * preselects entries through getJobtypeDeslist.
     */
    private void workDateType() {
        ArrayList<BaseMenuType> arrayListType = this.allMatchConditionTypeData.getArrWorktype();
        ArrayList<BaseMenuType> arrayListCheck = getJobtypeDeslist(arrayListType);
        final RecyclerView recyclerView = new RecyclerView(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        final BottomSheetCheckBoxAdapter bottomSheetAdapter = new BottomSheetCheckBoxAdapter(getBaseActivity(), arrayListType, arrayListCheck, false, this);
        recyclerView.setAdapter(bottomSheetAdapter);
        String text = getTypeDesText(getDes(), getSearchData().isFromMapFilter());
        customBottomSheet.addView(text + getBaseActivity().getString(R.string.nature_1), new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Confirm stores the role total from the first step as the type and the total of
                // the checked work types as jobtype, then labels them as "role (work types)".
                getSearchData().setType(getTotalNo(getDes()));
                getSearchData().setJobtype(getTotalNo(bottomSheetAdapter.getDes()));
                dataManager.setData(DataManagerKey.SEARCH_DATA_MATCH, getSearchData());
                tvType.setText(text + " (" + getDesText(bottomSheetAdapter.getDes()) + ")");
                customBottomSheet.dismiss();
            }
        }, text, recyclerView, true);
        customBottomSheet.getCheckButton().setSelected(true);
    }

    /**
     * Returns the work types whose No shares a bit with the stored jobtype; for example jobtype 0
     * matches none, so every entry is returned.
     */
    private ArrayList<BaseMenuType> getJobtypeDeslist(ArrayList<BaseMenuType> list) {
        ArrayList<BaseMenuType> selectedList = new ArrayList<>();
        for (BaseMenuType type : list) {
            if ((type.getNo() & getSearchData().getJobtype()) > 0) {
                selectedList.add(type);
            }
        }
        // Nothing matched the current job type: offer every entry
        if (selectedList.size() == 0) {
            selectedList.addAll(list);
        }
        return selectedList;
    }

    public void setSubscript(boolean subscript) {
        // Must be called before the fragment handles any replies, since every save and list branch
        // reads this flag.
        this.isSubscript = subscript;
    }

    @Override
    public void callback(int position) {
        for (ResumeData data : pairArray) {
            data.setSelected(false);
        }
        selectData = pairArray.get(position);
        pairArray.get(position).setSelected(true);
        adapter.setData(pairArray);
        selectCount.setText(Html.fromHtml("<font color=\"#58C1C0\">1</font>/1"));
        btSave.setEnabled(true);
        btSave.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.only_white));
        btSave.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.btn_gradient));
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getBaseActivity().getResources().getString(R.string.pair_condition_setting));
        setViewData();
        if (isLoaction && customMatchData != null) {
            isLoaction = false;
            // Takes only the first selected area as the set's city code and name.
            if (getSearchData().getAreaList().size() != 0) {
                customMatchData.setCity(String.valueOf(getSearchData().getAreaList().get(0).getNo()));
                customMatchData.setCityN(getSearchData().getAreaList().get(0).getName());
            }
        }
        if (haveClean && customMatchData != null) {
            getMatchDataSuccessNew(customMatchData);
        } else if (dataManager.getData(DataManagerKey.MATCH_DATA) != null) {
            customMatchData = (CustomMatchData) dataManager.getData(DataManagerKey.MATCH_DATA);
            // On the first resume of an empty set, the first role from the condition types becomes
            // the default role.
            if (isFistTime && isEmpty && allMatchConditionTypeData != null && allMatchConditionTypeData.getArrRole() != null && allMatchConditionTypeData.getArrRole().size() > 0) {
                customMatchData.setRole(String.valueOf(allMatchConditionTypeData.getArrRole().get(0).getNo()));
                customMatchData.setRoleN(allMatchConditionTypeData.getArrRole().get(0).getDes());
                isFistTime = false;
            }
            tvName.setText(customMatchData.getMatchName());
            getMatchDataSuccessNew(customMatchData);
            setRecordData();
        }
    }
}
