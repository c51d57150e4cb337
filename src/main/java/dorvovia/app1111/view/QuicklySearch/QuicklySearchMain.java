/*
 * Shows the first page of the quick search flow and fills in a job count fetched from the server.
 * If a quick search was saved earlier as JSON in preferences, it requests the first page of
 * matching jobs and shows their total. Tapping that total stores the search in DataManager and
 * opens the result list. Otherwise it requests position counts for type 23 and animates the sum
 * over all areas. Each request shows the progress view, and onResult, reached through
 * ConnectListener, hides it again whether or not the response was usable.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.JobData;
import com.lorderel.api.data.JobData.JobListData;
import com.lorderel.api.data.JobData.PositionTotalCount;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.view.Search.SearchList.ConvertUtils;
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class QuicklySearchMain extends JobBaseFragment implements ConnectListener {
    private TextView txtNext, workCount, searchCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is chosen once, at inflation. The small variant is used only while the
        // activity is in multi-window mode.
        View view;
        if (getBaseActivity().isInMultiWindowMode()) {
            view = inflater.inflate(R.layout.quickly_main_small, container, false);
        } else {
            view = inflater.inflate(R.layout.quickly_main, container, false);
        }
        LinearLayout last = (LinearLayout) view.findViewById(R.id.last);
        LinearLayout next = (LinearLayout) view.findViewById(R.id.next);
        TextView title = (TextView) view.findViewById(R.id.work_title);
        txtNext = (TextView) view.findViewById(R.id.txt_next);
        RelativeLayout searchCountLayout = (RelativeLayout) view.findViewById(R.id.search_count_layout);
        workCount = (TextView) view.findViewById(R.id.work_count);
        searchCount = (TextView) view.findViewById(R.id.search_count);

        DataManager manager = DataManager.getInstance(getBaseActivity());
        // The flag is stored untyped, so it is null-checked before the unboxing cast. When it is
        // true, the next button reads start_experience instead of its layout text.
        if (manager.getData(DataManagerKey.QUICKLY_SEARCH_FIRST) != null) {
            if ((boolean) manager.getData(DataManagerKey.QUICKLY_SEARCH_FIRST)) {
                txtNext.setText(R.string.start_experience);
            }
        }
        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoBack();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoNextPage(new QuicklySearchFragment());
            }
        });

        // A saved search decides which request runs, and so which of the two count views is
        // visible.
        SearchData quicklySearchData = getSearchData();

        //search count
        if (quicklySearchData == null) {
            searchCountLayout.setVisibility(View.GONE);
            workCount.setVisibility(View.VISIBLE);
            // Only the type of this throwaway SearchData is sent. It is passed with 0 and null to
            // the position count request.
            SearchData data = new SearchData();
            data.setType(23);
            // The progress view is closed at the end of onResult, which handles both request tags.
            showProgressView();
            ApiManager.getInstance().getPositionTotalCount(ApiAction.API_JOB_ACTION_GET_POSITION_COUNT, 0, data.getType(), null, QuicklySearchMain.this);
        } else {
            searchCountLayout.setVisibility(View.VISIBLE);
            workCount.setVisibility(View.GONE);
            showProgressView();
            // Page 1 is enough because onResult reads the total count carried by the job entries,
            // not the size of the list.
            ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB, quicklySearchData, 1, getUserData(), this);

            searchCountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The preference is read again at tap time, so the page opens with whatever
                    // search is saved then, not the one read when the view was built.
                    SearchData quicklySearchData = getSearchData();
                    DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.QUICKLY_SEARCH_DATA, quicklySearchData);
                    gotoNextPage(JobSearchResultFragment.newInstance(quicklySearchData, null, JobSearchResultFragment.PAGE_CODE_QUICKLY, null, null));
                }
            });
        }

        return view;
    }

    /**
     * Deserializes the saved quick search from preferences. It yields null when Gson returns null,
     * for example when no JSON is stored, and that null makes onCreateView fall back to the
     * position count.
     */
    private SearchData getSearchData() {
        Gson gson = new Gson();
        String preFillSearch = PreferenceHelper.INSTANCE.getQuickJobSearch();
        Type type = new TypeToken<SearchData>() {
        }.getType();
        // The JSON is parsed twice: once for the null test and once for the returned object.
        return gson.fromJson(preFillSearch, type) != null ? gson.fromJson(preFillSearch, type) : null;

    }


    @Override
    public void onResume() {
        // The analytics event is set before the base class resumes.
        setMFireBaseEvent(getString(R.string.event_fast_match_tologin));
        super.onResume();
    }

    @Override
    public void onResult(ResultHttpData result) {
        // The base class sees every result first, including failures.
        super.onResult(result);
        // Responses with any code other than 200, or with no data, change no view. The progress
        // view is still dismissed below.
        if (result.getRtnCode() == 200 && result.getRtnData() != null) {
            switch (result.getTag()) {
                case ApiAction.API_JOB_ACTION_SEARCH_JOB:
                    ArrayList<JobData> jobDataListContainTop = new ArrayList<>();
                    if (result.getRtnData() != null) {
                        JobListData jobListData = new JobListData();
                        jobListData = (JobListData) result.getRtnData();
                        if (jobListData.getList() != null && jobListData.getList().size() > 0) {
                            jobDataListContainTop.addAll(ConvertUtils.Companion.getInstance(getContext()).convertJobDataList(jobListData));
                        }
                    }
                    // The total is taken from the first entry that is not a top entry. Setting i
                    // to the size ends the loop after that match. With jobs [top, normal(total
                    // 57), normal], the count shown is 57. If every entry is top, or the list is
                    // empty, 0 is shown.
                    int totalCount = 0;
                    for (int i = 0; i < jobDataListContainTop.size(); i++) {
                        if (!jobDataListContainTop.get(i).isTop()) {
                            totalCount = jobDataListContainTop.get(i).getTotalCount();
                            i = jobDataListContainTop.size();
                        }
                    }
                    @SuppressLint("DefaultLocale")
                    String countOutText = Utils.formatTosepara(totalCount);
                    searchCount.setText(countOutText);

                    break;

                case ApiAction.API_JOB_ACTION_GET_POSITION_COUNT:
                    int countNumber = 0;
                    // Every area's count is added together. Areas of 12 and 30 give 42, which
                    // startCountAnimation then animates into workCount.
                    ArrayList<PositionTotalCount.AreaData> areaList = ((PositionTotalCount) result.getRtnData()).getArea();
                    for (int i = 0; i < areaList.size(); i++) {
                        int area_count = areaList.get(i).getCount();
                        countNumber = countNumber + area_count;
                    }

                    Utils.startCountAnimation(workCount, countNumber);
                    break;

            }
        }
        dismissProgressView();
    }

    /**
     * Only records whether the page was opened from the menu, in the inherited isFromMenu field.
     */
    public void setData (boolean b) {
        isFromMenu = b;
    }
}
