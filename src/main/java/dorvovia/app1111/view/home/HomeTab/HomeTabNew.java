/*
 * Shows one home tab's job list for a single personalized hot-key entry, passed in as Gson JSON
 * through the fragment arguments. Loading depends on the entry's type: type "1" uses
 * personalized-search results, cached in PersonalSearchHelper unless a refresh is forced, and type
 * "2" runs a keyword job search. Both responses come back through onResult, become a JobData list
 * and go to setJobRecycleView, which builds a new HomeJobAdapter and switches between shimmer,
 * empty-state and list views. Item, favorite and application-box clicks log an event first, then
 * navigate or call helpers whose callbacks update the item and notify the adapter. Scroll states
 * go to an optional Callback, and only while the fragment is resumed.
 */
package dorvovia.app1111.view.home.HomeTab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CropAndJobStatusData;
import com.lorderel.api.data.JobData.HomeRecommedDataNew;
import com.lorderel.api.data.JobData.JobData;
import com.lorderel.api.data.JobData.PersonalHotKeyData;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobPost.PersonalSearchParamData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;
import com.lorderel.newapi.element.CatchLogName;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import dorvovia.app1111.Data.HomeJobViewData;
import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.InterViewCallback.OnApplicationBoxButtonClickListener;
import dorvovia.app1111.MainActivity;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.PersonalSearchHelper;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.helper.HomePageAdCampaignsHelper;
import dorvovia.app1111.helper.I18nApiLogHelper;
import dorvovia.app1111.helper.JobCollectHelper;
import dorvovia.app1111.helper.SearchResultsLogHelper;
import dorvovia.app1111.holder.ApplicationBoxDataHolder;
import dorvovia.app1111.holder.HomeDataHolder;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment;
import dorvovia.app1111.view.Login.LoginFragment;
import dorvovia.app1111.view.Search.Data.ReadData;
import dorvovia.app1111.view.Search.SearchBaseFragment;
import dorvovia.app1111.view.Search.SearchFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTabNew extends SearchBaseFragment {

    public static final String INFO_NEWS_CLICK_EVENT = "infoNewsClickEvent";
    public static final String INFO_NEWS_DATA_KEY = "infoNewsDataKey";
    public static final String WORK_PLACE_CLICK_EVENT = "workPlaceClickEvent";
    public static final String WORK_PLACE_DATA_KEY = "workPlaceDataKey";
    public static final String HOME_MORE_CLICK_EVENT = "homeMoreClickEvent";
    public static final String HOME_TAB_NEW_REQUEST_KEY = "home_tab_new_request_key";
    private RecyclerView jobRecyclerView;
    private HomeJobAdapter homeJobAdapter;
    private Button findWorkButton;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ShimmerFrameLayout shimmerListContainer;
    private ConstraintLayout noDataMainLayout;
    private TextView noDataText;
    /**
     * The list currently on screen; each response replaces it with a new list rather than changing
     * it in place.
     */
    private ArrayList<JobData> jobList1;
    private HomePageAdCampaignsHelper homePageAdCampaignsHelper;
    /**
     * Parsed from the arguments in onCreate; it stays null when there are no arguments, and then
     * gethomeRecommedData loads nothing.
     */
    private PersonalHotKeyData personalHotKeyData;
    private PersonalSearchHelper personalSearchHelper;
    /**
     * Optional listener set through setCallback; while it is null, scroll state changes are
     * ignored.
     */
    private Callback callback;
    /**
     * Argument keys used by newInstance; AUTO_REFRESH is read once and then removed in
     * setJobRecycleView.
     */
    private static final String PERSONAL_HOT_KEY_DATA = "personalHotKeyData";
    private static final String AUTO_REFRESH = "autoRefresh";
    /**
     * Kept in a final field so that onPause removes the same instance that onResume added; a new
     * instance would never be detached.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (callback == null) return;

            // Dragging and settling both report a begin, so a drag followed by a fling calls
            // onScrollBegin twice and onScrollStop once, when the list goes idle.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    callback.onScrollStop();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    callback.onScrollBegin();
                    break;
            }
        }
    };


    /**
     * The hot-key data is stored as a JSON string because the Bundle cannot hold the object
     * itself; Gson writes a null object as the text "null", which onCreate reads back as null.
     */
    public static HomeTabNew newInstance(PersonalHotKeyData data, boolean isAutoRefresh) {

        Bundle args = new Bundle();
        args.putString(PERSONAL_HOT_KEY_DATA, new Gson().toJson(data));
        args.putBoolean(AUTO_REFRESH, isAutoRefresh);
        HomeTabNew fragment = new HomeTabNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String personalDataString = getArguments().getString(PERSONAL_HOT_KEY_DATA);
            // Gson returns null for a null string, so arguments without this key leave
            // personalHotKeyData null.
            personalHotKeyData = new Gson().fromJson(personalDataString, PersonalHotKeyData.class);
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public @Nullable
    View onCreateView(LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      Bundle savedInstanceState) {
        // The base class's return value is not used; the layout inflated here is the view this
        // fragment shows.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater
                .inflate(R.layout.home_tab_new_layout,
                        container,
                        false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This must be set before the first gethomeRecommedData call below, which uses the helper
        // for type "1" entries.
        personalSearchHelper = getPersonalSearchHelper();

        // The ad helper is created only once, so it survives the view being destroyed and created
        // again while the fragment instance lives on.
        if (homePageAdCampaignsHelper == null){
            homePageAdCampaignsHelper = new HomePageAdCampaignsHelper();
        }
        // 初始化控制項
        jobRecyclerView = (RecyclerView) view.findViewById(R.id.new_recycler_view_1);
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        shimmerListContainer = view.findViewById(R.id.shimmer_list_container);
        noDataMainLayout = view.findViewById(R.id.no_data_main_layout);
        noDataText = view.findViewById(R.id.notice_nodata_text);
        findWorkButton = view.findViewById(R.id.notice_find_job);

        // 初始化資料
        jobList1 = new ArrayList<>();

        noDataText.setText(getBaseActivity().getString(R.string.find_the_ideal_job));
        findWorkButton.setOnClickListener(v -> {
            gotoNextPage(SearchFragment.newInstance());
        });

        // A pull-to-refresh forces the API call, skipping any cached personalized results.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            gethomeRecommedData(true);
        });

        // The first load is not forced, so a type "1" entry with cached results is shown without a
        // network call.
        gethomeRecommedData(false);
        setFragmentResultListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer animates only between onResume and onPause, even when its container is
        // visible.
        shimmerListContainer.startShimmer();
        jobRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        shimmerListContainer.stopShimmer();
        jobRecyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onResult(ResultHttpData rhd) {
        super.onResult(rhd);
        // The refresh spinner is stopped before the null check, so an empty response still ends
        // the pull-to-refresh.
        swipeRefreshLayout.setRefreshing(false);
        // With no payload the method returns before any visibility change or dismissProgressView,
        // so the views stay as they were.
        if (rhd.getRtnData() == null)
            return;

        switch (rhd.getTag()) {
            case ApiAction.API_JOB_ACTION_SEARCH_JOB: {
                // Tag 20003 is the keyword search started for type "2"; the whole page of jobs
                // replaces the current list.
                jobList1 = new ArrayList<>(dorvovia.app1111.view.Search.SearchList.ConvertUtils.Companion.getInstance(getBaseActivity())
                        .convertJobDataList((com.lorderel.api.data.JobData.JobListData) rhd.getRtnData()));
                setJobRecycleView(jobRecyclerView, jobList1);
                dismissProgressView();
                break;
            }
            // Reply to getPersonalSearchFromApi; only a non-empty recommendation list is cached
            // and shown, so an empty reply is never cached and the next unforced load asks the API
            // again.
            case ApiAction.API_JOB_ACTION_PERSONAL_SEARCH: {
                HomeRecommedDataNew homeRecommedDataNew = (HomeRecommedDataNew) rhd.getRtnData();

                if (homeRecommedDataNew.getRecommendlist() != null && homeRecommedDataNew.getRecommendlist().size() > 0) {
                    cachePersonalSearchData(homeRecommedDataNew);

                    // getJobList rebuilds jobList1 from the reply and renders it; then the shown
                    // position IDs are logged.
                    getJobList(homeRecommedDataNew);

                    callApiSearchSearchResultsLog(homeRecommedDataNew);
                } else {
                    setVisibilityForGetJobFail();
                }

                dismissProgressView();
                break;
            }
        }
    }

    /**
     * The search ID comes from the key ID of the first ext entry and stays "" when ext is null or
     * empty. Positions are sent in the order of the recommendation list.
     */
    private void callApiSearchSearchResultsLog(HomeRecommedDataNew homeRecommedDataNew) {
        String searchID = "";
        List<PersonalHotKeyData.ExtData> ext = personalHotKeyData.getExt();

        if (ext != null && !ext.isEmpty()) {
            PersonalHotKeyData.ExtData extData = ext.get(0);

            searchID = extData.getKeyID();
        }

        List<String> positions = homeRecommedDataNew.getRecommendlist().stream()
                .map(HomeRecommedDataNew.RecommedItem::getPositionID).collect(Collectors.toList());

        SearchResultsLogHelper.INSTANCE.callApiSearchResultsLogForPersonalSearch(getBaseActivity(), searchID, positions);
    }

    /**
     * 快取個人化搜尋的資料
     *
     * @param homeRecommedDataNew 個人化搜尋資料
     */
    private void cachePersonalSearchData(HomeRecommedDataNew homeRecommedDataNew) {
        // The cache key comes from the hot key's key ID, the same lookup gethomeRecommedData does,
        // so data stored here is found there on the next unforced load.
        PersonalSearchParamData personalSearchParam = personalSearchHelper
                .getPersonalSearchParam(PersonalSearchHelper.getKeyId(personalHotKeyData));

        personalSearchHelper.setPersonalSearchData(personalSearchParam, homeRecommedDataNew);
    }


    /**
     * 給list人人專屬用
     */
    private void getJobList(HomeRecommedDataNew homeRecommedData) {
        // When the data or its list is null, jobList1 keeps its previous content and that list is
        // rendered again.
        if (homeRecommedData != null && homeRecommedData.getRecommendlist() != null) {
            jobList1 = new ArrayList<>();
            // The read IDs are loaded once before the loop, so each item needs only a hash-set
            // lookup.
            final HashSet<String> readList = getReadList();

            for (int i = 0; i < homeRecommedData.getRecommendlist().size(); i++) {
                HomeRecommedDataNew.RecommedItem recommedItem = homeRecommedData.getRecommendlist().get(i);

                JobData jobData = new JobData();
                jobData.setPosition(recommedItem.getPosition());
                jobData.setPositionID(recommedItem.getPositionID());
                jobData.setCompanyName(recommedItem.getCompanyName());
                jobData.setCompanyID(recommedItem.getCompanyID());
                jobData.setCompanyLogo(recommedItem.getCompanyLogo());
                jobData.setDistrict(recommedItem.getDistrict());
                jobData.setSalary(recommedItem.getSalary());
                // An item shows as read when its position ID was stored in the local "DBJob" read
                // data.
                jobData.setRead(readList.contains(recommedItem.getPositionID()));
                jobData.setRecruitFlag(recommedItem.isRecruitFlag());
                jobData.setTop(recommedItem.isTop());
                jobData.setIsRinitiative(recommedItem.getRinitiative());
                jobData.setPositionViews(recommedItem.getPositionViews());
                jobData.setKKLab(recommedItem.isKKLab());
                jobData.setHandpickedUrl(recommedItem.getHandpickedUrl());
                jobData.setSalaryCommit(recommedItem.getSalaryCommit());
                jobData.setRole(recommedItem.getRole());
                jobData.setFastOnJobTime(recommedItem.getFastOnJobTime());

                jobList1.add(jobData);

            }
        }

        setJobRecycleView(jobRecyclerView, jobList1);
    }

    /**
     * 取得已閱讀的list
     *
     * @return 閱讀的List
     */
    private HashSet<String> getReadList() {
        HashSet<String> hashSet = new HashSet<>();
        // Reads local SQLite data for "DBJob"; blank IDs are skipped, so they can never mark a job
        // as read.
        List<ReadData> readLoadData = getLocalSQLiteManager().loadReadData("DBJob");
        for (ReadData loadData : readLoadData) {
            if (!TextUtils.isEmpty(loadData.getReadId())) {
                hashSet.add(loadData.getReadId());
            }
        }
        return hashSet;
    }

    /**
     * Loading state: only the shimmer shows. INVISIBLE hides the other views but keeps their
     * layout space.
     */
    private void setVisibilityForProcessApi() {
        shimmerListContainer.setVisibility(View.VISIBLE);
        noDataMainLayout.setVisibility(View.INVISIBLE);
        jobRecyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Empty state: used for an empty recommendation reply and for any null or empty list given to
     * setJobRecycleView.
     */
    private void setVisibilityForGetJobFail() {
        shimmerListContainer.setVisibility(View.INVISIBLE);
        noDataMainLayout.setVisibility(View.VISIBLE);
        jobRecyclerView.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Success state: the list shows and any pull-to-refresh spinner stops.
     */
    private void setVisibilityForGetJobSuccess() {
        shimmerListContainer.setVisibility(View.INVISIBLE);
        noDataMainLayout.setVisibility(View.INVISIBLE);
        jobRecyclerView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    private void setJobRecycleView(RecyclerView recyclerView, ArrayList<JobData> jobList) {
        // A null or empty list shows the empty state and builds no adapter.
        if (jobList == null || jobList.size() <= 0) {
            setVisibilityForGetJobFail();
            return;
        }

        // Each JobData is wrapped in a FullJob, keeping the list's order.
        List<HomeJobViewData.FullJob> fullJobs = jobList
                .stream()
                .map(HomeJobViewData.FullJob::new)
                .collect(Collectors.toList());

        // Every render sets a new layout manager and a new adapter, so earlier adapter state such
        // as scroll position is not kept.
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        final Context context = getContext();
        // When the fragment is detached there is no context; the method returns with the layout
        // manager set but no new adapter and no change in visibility.
        if (context == null) return;
        // The dp converter, date formatter and corp-and-job supplier are lambdas that use the
        // captured context when the adapter calls them; the supplier reads DataManager on each
        // call, so it sees the latest stored value.
        homeJobAdapter = new HomeJobAdapter(homePageAdCampaignsHelper.getCommercialAdCampaigns(this),
                dp -> Utils.getdp(context, dp),
                dateString -> Utils.getUtils(context).getToday(dateString),
                () -> (CropAndJobStatusData) DataManager.getInstance(context).getData(DataManagerKey.CORP_AND_JOB),
                ContextCompat.getColor(context, R.color.black_text_color_2),
                ContextCompat.getColor(context, R.color.list_background),
                ContextCompat.getColor(context, R.color.list_read_background),
                ContextCompat.getDrawable(context, R.drawable.list_heart_selected),
                ContextCompat.getDrawable(context, R.drawable.list_heart),
                context.getString(R.string.job_top_day),
                context.getString(R.string.job_top_quick),
                (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.collect_click),
                HomeCustomTabType.HOME_RESUME_PAIR_TYPE
                , null,
                getOnItemClick(),
                getOnFavoriteButtonClick());

        homeJobAdapter.setOnApplicationBoxButtonClickListener(getOnApplicationBoxButtonClickListener());
        recyclerView.setAdapter(homeJobAdapter);
        // The collected job IDs are passed so that heart icons match the favorites known to
        // JobCollectHelper.
        homeJobAdapter.updateList(fullJobs, JobCollectHelper.getINSTANCE().getCollectJobIds(), null);
        setVisibilityForGetJobSuccess();


        // Auto refresh runs once. For example, cached data renders, the flag is found and removed,
        // a forced fetch starts, and its reply calls this method again, finding no flag. Without
        // the removal each reply would start another fetch.
        if (getArguments() != null && getArguments().getBoolean(AUTO_REFRESH)) {
            getArguments().remove(AUTO_REFRESH);
            String key = personalHotKeyData != null ? personalHotKeyData.getKeyName() : "";
            // The hot key's name, or "" when there is no hot key, is what this tab's auto-refresh
            // flag is cleared under in HomeDataHolder.
            HomeDataHolder.getINSTANCE().setHomeTabNewAutoRefresh(key, false);
            swipeRefreshLayout.setRefreshing(true);
            gethomeRecommedData(true);
        }

    }


    @NonNull
    private Function2<Integer, JobData, Unit> getOnItemClick() {
        return (position, data) -> {
            // Clicks that come too soon after the last one are dropped by Utils.canClickAgain.
            if (!Utils.canClickAgain()) return null;
            if (data != null) {
                // Any exception here, including from personalHotKeyData being null in getKeyName,
                // is caught, and the detail page is then not opened.
                try {
                    I18nApiLogHelper.getINSTANCE().callApiCatchLog(
                            getBaseActivity(),
                            CatchLogName.JOB_HOME,
                            CatchLogEvent.CLICK,
                            getString(R.string.event_job_home_job_card_tab_type, personalHotKeyData.getKeyName()),
                            new Gson().toJson(data),
                            null
                    );
                    JobDetailPageFragment fragment = new JobDetailPageFragment();
                    fragment.setJobData(data);
                    // The detail page type is the home event string, an underscore and the hot
                    // key's name.
                    fragment.setType(getBaseActivity().getString(R.string.event_home) + "_" + personalHotKeyData.getKeyName());
                    if (data.isKKLab()) {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_home_kklab_job), CatchLogEvent.CLICK);
                    }
                    gotoNextPage(fragment);
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
            return null;
        };
    }

    @NonNull
    private Function2<Integer, JobData, Unit> getOnFavoriteButtonClick() {
        // The log event is picked from the collected state before any toggle: collected logs a
        // removal, otherwise an addition.
        return (position, jobData) -> {
            String json = null;
            try {
                // The log payload is {"positionID": <id as string>}; on JSONException json stays
                // null and the log is sent with a null payload.
                json = new JSONObject()
                        .put("positionID", jobData.getPositionID())
                        .toString();
            } catch (JSONException ignore) {
            }
            String event = jobData.isCollected()
                    ? getString(R.string.event_job_home_job_remove_favorite)
                    : getString(R.string.event_job_home_job_add_favorite);
            // 上傳點擊事件 Log
            I18nApiLogHelper.getINSTANCE().callApiCatchLog(
                    getBaseActivity(),
                    CatchLogName.JOB_HOME,
                    CatchLogEvent.CLICK,
                    event,
                    json,
                    null
            );

            // Logged-out users go to the login page and the item's state is left alone.
            if (isLogin()) {
                String positionID = jobData.getPositionID();
                if (jobData.isCollected()) {
                    // Removal and adding both flip the local state only on success; adding also
                    // shows the error otherwise.
                    JobCollectHelper.getINSTANCE().delCollectJob(getBaseActivity(), positionID, (isSuccess) -> {
                        if (!isSuccess) {
                            return null;
                        }
                        // The flag is flipped only after the server confirms, then the row is
                        // redrawn and a local "refresh_home_like" broadcast tells other screens.
                        jobData.setCollected(!jobData.isCollected());
                        homeJobAdapter.notifyItemChanged(position);
                        notifyHomeLikeChange();

                        // The unfavorite snackbar is attached to the parent fragment's view, so
                        // without a parent fragment nothing is shown.
                        if (getParentFragment() == null) {
                            return null;
                        }

                        JobCollectHelper.getINSTANCE().showUnfavoriteSnackbar(getParentFragment().getView(), getSnackbarBottomMargin());

                        return null;
                    });

                } else {
                    JobCollectHelper.getINSTANCE().collectJob(getBaseActivity(), positionID, (isSuccess, message) -> {
                        if (isSuccess) {
                            jobData.setCollected(!jobData.isCollected());
                            homeJobAdapter.notifyItemChanged(position);
                            notifyHomeLikeChange();

                            // After a successful add, the snackbar's action can open the folder
                            // chooser; see showFavoriteSnackbar.
                            showFavoriteSnackbar(message);
                        } else {
                            showBaseSnackBar(message, SnackBarType.ERROR);
                        }
                        return null;
                    });
                }
            } else {
                gotoNextPage(new LoginFragment());
            }

            return null;
        };
    }

    @NonNull
    private OnApplicationBoxButtonClickListener getOnApplicationBoxButtonClickListener() {
        return (position, jobData) -> {
            // The position ID must be a numeric string; parseInt throws NumberFormatException
            // otherwise, and nothing here catches it.
            int positionId = Integer.parseInt(jobData.getPositionID());
            String json = null;
            try {
                json = new JSONObject()
                        .put("positionID", positionId)
                        .toString();
            } catch (JSONException ignore) {
            }
            final String event;

            event = jobData.isDeliverFolder()
                    ? getString(R.string.event_job_home_job_remove_application_box)
                    : getString(R.string.event_job_home_job_add_application_box);

            // 上傳點擊事件 Log
            I18nApiLogHelper.getINSTANCE().callApiCatchLog(
                    getBaseActivity(),
                    CatchLogName.JOB_HOME,
                    CatchLogEvent.CLICK,
                    event,
                    json,
                    null
            );
            // The click is logged before the login check, so logged-out users' clicks are logged
            // too.
            if (!isLogin()) {
                gotoNextPage(new LoginFragment());
                return;
            }

            // The helper gets the current box state. The first callback marks the job as in the
            // box and the second clears it; each posts an update flag under
            // "home_fragment_result_request_key" so the parent can refresh the box count.
            ApplicationBoxDataHolder.getINSTANCE().changApplicationBoxState(
                    getBaseActivity(),
                    positionId,
                    jobData.isDeliverFolder(),
                    (isSuccess, message) -> {
                        if (isSuccess) {
                            showBaseSnackBar(message, SnackBarType.SUCCESS);
                            jobData.setDeliverFolder(true);
                            homeJobAdapter.notifyItemChanged(position);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("update_application_box_count", true);
                            getParentFragmentManager().setFragmentResult("home_fragment_result_request_key", bundle);
                        } else {
                            showBaseSnackBar(message, SnackBarType.ERROR);
                        }
                        return null;
                    },
                    (isSuccess, message) -> {
                        if (isSuccess) {
                            showBaseSnackBar(message, SnackBarType.SUCCESS);
                            jobData.setDeliverFolder(false);
                            homeJobAdapter.notifyItemChanged(position);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("update_application_box_count", true);
                            getParentFragmentManager().setFragmentResult("home_fragment_result_request_key", bundle);
                        } else {
                            showBaseSnackBar(message, SnackBarType.ERROR);
                        }
                        return null;
                    },
                    false);
        };
    }

    /**
     * 取得個人化搜尋的資料
     *
     * @param forceRefresh 是否強制呼叫API
     */
    private void gethomeRecommedData(boolean forceRefresh) {
        // With no hot key or no type nothing loads, and the views keep their layout state.
        if (personalHotKeyData == null || personalHotKeyData.getType() == null)
            return;

        // Only types "1" and "2" are handled; any other type loads nothing.
        switch (personalHotKeyData.getType()) {
            case "1": {
                PersonalSearchParamData personalSearchParam = personalSearchHelper
                        .getPersonalSearchParam(PersonalSearchHelper.getKeyId(personalHotKeyData));

                // Cached data is used only when it exists and no refresh is forced; otherwise the
                // API is called and the reply comes back through onResult.
                if (personalSearchHelper.getPersonalSearchData(personalSearchParam) == null || forceRefresh) {
                    getPersonalSearchFromApi(personalSearchParam);
                } else {
                    getJobList(personalSearchHelper.getPersonalSearchData(personalSearchParam));
                }

                break;
            }
            case "2": {
                SearchData searchData = new SearchData();
                // The keyword is the parameter of the first ext entry, so a type "2" hot key needs
                // a non-empty ext list.
                searchData.setKeyword(personalHotKeyData.getExt().get(0).getParameter());

                // The shimmer shows only on this path; the type "1" API path leaves visibility as
                // it is until the reply arrives.
                setVisibilityForProcessApi();
                // Page 1 is requested, and the reply arrives in onResult tagged
                // API_JOB_ACTION_SEARCH_JOB.
                ApiManager.getInstance()
                        .getJobDataList(
                                ApiAction.API_JOB_ACTION_SEARCH_JOB,
                                searchData,
                                1,
                                getUserData(),
                                this);
                break;
            }
        }
    }

    private void getPersonalSearchFromApi(PersonalSearchParamData personalSearchParamData) {
        // The reply is sent to this fragment's onResult with the PERSONAL_SEARCH tag, where it is
        // cached and rendered.
        ApiManager.getInstance().personalSearch(
                ApiAction.API_JOB_ACTION_PERSONAL_SEARCH,
                personalHotKeyData.getKeyName(),
                personalSearchParamData,
                Boolean.TRUE,
                this);
    }

    private void notifyHomeLikeChange() {
        // A local broadcast, delivered only inside this app's process, so other home screens can
        // reload their like state.
        Intent intent = new Intent("refresh_home_like");
        LocalBroadcastManager.getInstance(getBaseActivity()).sendBroadcast(intent);
    }

    private int getSnackbarBottomMargin() {
        // The host activity must be a MainActivity; the margin is the height of its bottom tab
        // bar, or 0 when the fragment is detached.
        MainActivity currentActivity = (MainActivity) getActivity();
        int margin = 0;
        if (currentActivity != null) {
            margin = currentActivity.getBottomTabBarHeight();
        }
        return margin;
    }

    /**
     * Registers three handlers with JobCollectHelper: a folder was picked, so the collected job is
     * moved there; the new-folder dialog is requested; a folder name was entered, so the folder is
     * created. The two API calls show the progress view while loading.
     */
    private void setFragmentResultListener() {
        JobCollectHelper.getINSTANCE().setFragmentResultListener(this, selectFolderId -> {
            JobCollectHelper.getINSTANCE().moveCollectFolder(
                    this,
                    selectFolderId,
                    (isLoading) -> {
                        if (isLoading) {
                            showProgressView();
                        } else {
                            dismissProgressView();
                        }
                        return null;
                    },
                    (message) -> {
                        showFavoriteSnackbar(message);
                        return null;
                    }
            );

            return null;
        }, () -> {
            JobCollectHelper.getINSTANCE().showFolderNameInputDialog(this);
            return null;
        }, folderName -> {

            JobCollectHelper.getINSTANCE().createJobCollectFolder(
                    this,
                    folderName,
                    (isLoading) -> {
                        if (isLoading) {
                            showProgressView();
                        } else {
                            dismissProgressView();
                        }
                        return null;
                    },
                    (message) -> {
                        showFavoriteSnackbar(message);
                        return null;
                    }
            );
            return null;
        });

    }

    /**
     * The snackbar needs the parent fragment's view as its anchor; it is skipped when that parent
     * or its view is missing.
     */
    private void showFavoriteSnackbar(String message) {
        if (getParentFragment() == null) {
            return;
        }
        if (getParentFragment().getView() == null) {
            return;
        }

        JobCollectHelper.getINSTANCE().showFavoriteSnackbar(
                getParentFragment().getView(),
                getSnackbarBottomMargin(),
                message,
                () -> {
                    JobCollectHelper.getINSTANCE().callApiGetJobCollectFolder(
                            this,
                            (isLoading) -> {
                                if (isLoading) {
                                    showProgressView();
                                } else {
                                    dismissProgressView();
                                }

                                return null;
                            },
                            collectData -> {
                                JobCollectHelper.getINSTANCE().showChooseFolderBottomSheet(this, collectData
                                );

                                return null;
                            }
                    );
                    return null;
                }
        );
    }

    /**
     * Returns this so it can be chained after newInstance. The callback is not stored in the
     * arguments, so a fragment recreated from its arguments starts without one.
     */
    public HomeTabNew setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Receives scroll start and stop events from scrollListener while the fragment is resumed.
     */
    public interface Callback {
        void onScrollStop();

        void onScrollBegin();
    }
}
