/*
 * Runs a six-page quick job-search wizard inside one fragment. The `page` field drives the flow:
 * the next button moves it forward and the back button moves it back, and each move calls
 * `changeAdapter`. For pages 1 to 5, `changeAdapter` rebuilds that page and sends a position-count
 * request. `onResult` reads `page` at the moment the reply arrives and uses it to fill the counts
 * and lists. The listener callbacks store each selection in `mSearchData`, `choseArea` or the
 * `itemNameCList` lists. `isBack` makes a returning page reuse its adapters and selections instead
 * of rebuilding them. Page 6 saves the search, shows the finish page and runs the job search whose
 * total feeds that page.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.AllSearchConditionTypeData;
import com.lorderel.api.data.JobData.JobData;
import com.lorderel.api.data.JobData.JobListData;
import com.lorderel.api.data.JobData.PositionTotalCount;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.InterViewCallback.QuicklySearchListClickListener;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CustomView.CustomStepLayout;
import dorvovia.app1111.view.Search.SearchBaseFragment;
import dorvovia.app1111.view.Search.SearchList.ConvertUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements the selection callbacks itself and passes itself to every list adapter, so all
 * selections come back into this fragment.
 */
public class QuicklySearchFragment extends SearchBaseFragment  implements QuicklySearchListClickListener {

    /**
     * Always points to this fragment (set in onCreateView) and is the listener handed to each
     * adapter.
     */
    private QuicklySearchListClickListener quicklySearchListClickListener;
    /**
     * Adapters kept between visits: quicklySearchSecondAdapter for page 3,
     * quicklySearchThreeAdapter for page 4, quicklySearchFourAdapter for page 5. They are rebuilt
     * only on a forward visit, so a back visit shows the earlier selections.
     */
    private QuicklySearchSecondAdapter quicklySearchFourAdapter, quicklySearchThreeAdapter, quicklySearchSecondAdapter;
    private QuicklySearchFirstAdapter quicklySearchFirstAdapter;
    private AllSearchConditionTypeData allSearchConditionTypeData;
    private RecyclerView typeRecycleView, positionRecycleView;
    private TextView tvChose, tvMore, workCount;
    private LinearLayout nextLayout, pageFourLayout;
    private ImageButton btnCentral, btnNorth, btnSouth, btnEast, btnOutside, btnIsland;
    /**
     * Holds the button index hit by the latest touch: 1 to 6 in imageButtonArrayList order, or 0
     * for no hit. mapBtnTouch writes it and mapBtnClick reads it.
     */
    private MapButtonData mapButtonData;
    /**
     * Page 3 selection; on entering page 4 it supplies the duty codes for the request and filters
     * the shown count.
     */
    private ArrayList<BaseOptionType> itemNameCList = new ArrayList<>();
    /**
     * Page 4 selection; it plays the same role for page 5.
     */
    private ArrayList<BaseOptionType> itemNameCList2 = new ArrayList<>();
    /**
     * Areas picked on page 2. This list object is filled in place, passed to mSearchData and
     * stored in DataManager under QUICKLY_AREALIST. A forward entry to page 2 empties it.
     */
    private ArrayList<BaseOptionType> choseArea = new ArrayList<>();
    /**
     * Area codes from the page-2 count reply: each area's codeno followed by its comma-split
     * childcodes. Only cities whose number is in this list are placed in a region bucket.
     */
    private ArrayList<String> location = new ArrayList<>();
    private ArrayList<PositionTotalCount.AreaData> areaDataArrayList = new ArrayList<>();
    private ArrayList<PositionTotalCount.Position> positionArrayList = new ArrayList<>();
    private ArrayList<PositionTotalCount.Position> positionArrayList2 = new ArrayList<>();
    private ArrayList<PositionTotalCount.Position> positionArrayList3 = new ArrayList<>();
    private SearchData mSearchData = new SearchData();
    /**
     * Region buckets built on page 2 from the stored city list; each map button opens one bucket
     * in the area chooser.
     */
    private ArrayList<BaseOptionType> northType, centralType, southType, eastType, outerIslandType, overSeasType, baseOptionTypes;
    /**
     * Insertion order fixes the touch index: north 1, central 2, east 3, south 4, outside 5,
     * island 6. These match the cases in mapBtnClick.
     */
    private ArrayList<ImageButton> imageButtonArrayList = new ArrayList<>();
    /**
     * isNext decides whether the next button does anything. isBack is set by backLastPage and
     * cleared by a forward step; it tells each page to keep its state rather than reset it.
     */
    private boolean isNext = false, isBack = false;
    /**
     * Current wizard page from 1 to 6; dropping to 0 leaves the fragment through gotoBack.
     */
    private int page = 1;
    private ScrollView scrollView;
    private String tvWorkCount = "";
    private CustomStepLayout customStepLayout;
    private int[] img = {R.drawable.icon_view_work_jobs, R.drawable.icon_view_work_part_time_1, R.drawable.icon_view_work_part_time_2, R.drawable.icon_view_work_manager};
    /**
     * Area codes of the current selection, built on page 3 and reused by the page 4 and page 5
     * requests.
     */
    private ArrayList<String> areaListNo = new ArrayList<>();
    /**
     * One finish page per fragment, so a search reply arriving after the switch can still set its
     * work count.
     */
    private QuicklySearchFinish quicklySearchFinish = new QuicklySearchFinish();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the compact layout in multi-window mode, binds the views and shows step 0 of 5. It
     * then wires the map buttons and loads page 1, which sends the first count request.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // Assigns the inherited dataManager field.
        dataManager = DataManager.getInstance(getBaseActivity());

        if (getBaseActivity().isInMultiWindowMode()) {
            rootView = inflater.inflate(R.layout.quickly_search_layout_small, container, false);
        } else {
            rootView = inflater.inflate(R.layout.quickly_search_layout, container, false);
        }
        // Later passed to every adapter so their clicks reach ItemOnClickListener or
        // ItemMenuOnClickListener.
        quicklySearchListClickListener = this;
        mapButtonData = new MapButtonData();
        LinearLayout first = rootView.findViewById(R.id.first_last);
        nextLayout = rootView.findViewById(R.id.first_next);
        scrollView = rootView.findViewById(R.id.scrollView);
        customStepLayout = rootView.findViewById(R.id.custom_step_layout);
        customStepLayout.setStepCount(5);
        tvChose = rootView.findViewById(R.id.tv_chose);
        tvMore = rootView.findViewById(R.id.tv_count);
        workCount = rootView.findViewById(R.id.work_count_first);
        typeRecycleView = rootView.findViewById(R.id.first_recycler_view);
        positionRecycleView = rootView.findViewById(R.id.second_recycler_view);
        pageFourLayout = rootView.findViewById(R.id.page_four_layout);
        btnNorth = rootView.findViewById(R.id.btn_north);
        btnCentral = rootView.findViewById(R.id.btn_central);
        btnSouth = rootView.findViewById(R.id.btn_south);
        btnEast = rootView.findViewById(R.id.btn_east);
        btnOutside = rootView.findViewById(R.id.btn_outside);
        btnIsland = rootView.findViewById(R.id.btn_island);

        // The step index is page minus one, as in changeAdapter.
        customStepLayout.seleteCount(0, false);

        if (JobBaseFragment.isFromMenu) {
            FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_list_quickly_pair_worktype));
        } else {
            FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_fast_match_worktype));
        }

        imageButtonArrayList.add(btnNorth);
        imageButtonArrayList.add(btnCentral);
        imageButtonArrayList.add(btnEast);
        imageButtonArrayList.add(btnSouth);
        imageButtonArrayList.add(btnOutside);
        imageButtonArrayList.add(btnIsland);

        // The touch listener returns false, so Android still delivers the click. The touch sets
        // tranNum before the click reads it.
        for (ImageButton button : imageButtonArrayList) {
            button.setOnTouchListener(mapBtnTouch);
            button.setOnClickListener(mapBtnClick);
        }
        // Hidden until the first page gets a selection through ItemMenuOnClickListener.
        nextLayout.setVisibility(View.GONE);
        workTypeList();

        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backLastPage();
            }
        });

        // Advances only when the current page has a selection. After the new page is built, next
        // is disabled until a fresh selection calls showNext.
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNext) {
                    isBack = false;
                    page++;
                    changeAdapter();
                    disNext();
                }
            }
        });

        return rootView;
    }

    /**
     * Builds the page held in `page`. Pages 1 to 5 each send a screen name and a position-count
     * request, using levels 0, 1, 2, 3 and 5 in turn. Page 6 runs the final search. A forward step
     * and backLastPage both end here.
     */
    private void changeAdapter() {
        customStepLayout.seleteCount(page - 1, false);

        switch (page) {
            case 1:
                if (JobBaseFragment.isFromMenu) {
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_list_quickly_pair_worktype));
                } else {
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_fast_match_worktype));
                }

                // Page 1 does not use the horizontal grid, so the decoration added on page 3 is
                // removed.
                removeItemDecoration();

                typeRecycleView.setVisibility(View.VISIBLE);
                positionRecycleView.setVisibility(View.GONE);
                pageFourLayout.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);

                // Returning to page 1 drops any area choice, because the area counts depend on the
                // work type.
                mSearchData.setAreaList(new ArrayList<>());

                workTypeList();
                break;

            case 2:
                if (JobBaseFragment.isFromMenu) {
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_list_quickly_area));
                } else {
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_fast_match_area));
                }

                positionArrayList.clear();

                showProgressView();
                // Level-1 request filtered by work type only. onResult case 2 uses the reply to
                // fill the region buckets.
                ApiManager.getInstance().getPositionTotalCount(ApiAction.API_JOB_ACTION_GET_POSITION_COUNT, 1, mSearchData.getType(), null, this);

                typeRecycleView.setVisibility(View.GONE);
                positionRecycleView.setVisibility(View.GONE);
                pageFourLayout.setVisibility(View.VISIBLE);

                // City list stored as JSON in preferences. onResult skips bucketing when this
                // parse leaves baseOptionTypes null.
                String json = PreferenceHelper.INSTANCE.getCityList();
                Type type = new TypeToken<ArrayList<BaseOptionType>>() {
                }.getType();
                baseOptionTypes = new Gson().fromJson(json, type);

                // A forward entry resets the area selection, its DataManager copy, the map
                // highlights and the buckets. A back entry keeps them, so onResult does not add
                // cities twice to the same buckets.
                if (!isBack) {
                    choseArea.clear();
                    DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.QUICKLY_AREALIST, choseArea);
                    clearArea();

                    northType = new ArrayList<>();
                    centralType = new ArrayList<>();
                    southType = new ArrayList<>();
                    eastType = new ArrayList<>();
                    outerIslandType = new ArrayList<>();
                    overSeasType = new ArrayList<>();
                }

                String select2Str = getBaseActivity().getString(R.string.chose_work);
                tvChose.setText(Html.fromHtml(select2Str));
                // Area hint with a limit of 10; it shows the kept count on a back visit.
                setCountList(10, choseArea);
                mSearchData.setAreaList(choseArea);
                tvMore.setVisibility(View.VISIBLE);

                // On a back visit with areas already chosen, next is enabled again.
                if (choseArea.size() > 0) {
                    showNext();
                }

                // In the compact layout the scroll view is moved to the top for the new page.
                if (getBaseActivity().isInMultiWindowMode()) {
                    scrollView.fullScroll(View.FOCUS_UP);
                }
                break;

            case 3:
                if (JobBaseFragment.isFromMenu) {
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_list_quickly_jobtype));
                } else {
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_fast_match_jobtype));
                }

                // Converts the chosen areas to code strings, e.g. areas numbered 101 and 205
                // become "101" and "205".
                areaListNo.clear();
                for (int i = 0; i < mSearchData.getAreaList().size(); i++) {
                    areaListNo.add(String.valueOf(mSearchData.getAreaList().get(i).getNo()));
                }

                showProgressView();
                // Level-2 request for the first position level within the chosen areas.
                ApiManager.getInstance().getPositionTotalCount(ApiAction.API_JOB_ACTION_GET_POSITION_COUNT, 2, mSearchData.getType(), areaListNo, this);

                String select3Str = getBaseActivity().getString(R.string.chose_position_type);
                tvChose.setText(Html.fromHtml(select3Str));
                pageFourLayout.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setText(getBaseActivity().getString(R.string.tv_more));

                // Entering page 3 clears any duty list left from page 5.
                mSearchData.setDutyList(new ArrayList<>());

                if (getBaseActivity().isInMultiWindowMode()) {
                    scrollView.fullScroll(View.FOCUS_UP);
                }
                break;

            case 4:
                if (JobBaseFragment.isFromMenu) {
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_list_quickly_jobvalue));
                } else {
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_fast_match_jobvalue));
                }

                // Until the level-3 reply arrives, the shown count is the sum over the page-3
                // positions that were selected.
                getPositionWorkCount1(positionArrayList, itemNameCList);

                ArrayList<String> dutyListTemp = new ArrayList<>();
                dutyListTemp = getCodes(itemNameCList);

                showProgressView();
                // Level-3 request limited to the page-3 selection's codes.
                ApiManager.getInstance().getPositionTotalCount(ApiAction.API_JOB_ACTION_GET_POSITION_COUNT, 3, mSearchData.getType(), areaListNo, dutyListTemp,this);

                String selectStr = getBaseActivity().getString(R.string.chose_position);
                tvChose.setText(Html.fromHtml(selectStr));

                tvMore.setVisibility(View.VISIBLE);
                tvMore.setText(getBaseActivity().getString(R.string.tv_more));

                if (getBaseActivity().isInMultiWindowMode()) {
                    scrollView.fullScroll(View.FOCUS_UP);
                }
                break;

            case 5:
                if (JobBaseFragment.isFromMenu) {
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_list_quickly_jobname));
                } else {
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_fast_match_jobname));
                }

                // Same approach one level down: page-4 positions filtered by the page-4 selection,
                // then a level-5 request.
                getPositionWorkCount1(positionArrayList2, itemNameCList2);

                ArrayList<String> dutyListTemp2 = new ArrayList<>();
                dutyListTemp2 = getCodes(itemNameCList2);

                showProgressView();
                ApiManager.getInstance().getPositionTotalCount(ApiAction.API_JOB_ACTION_GET_POSITION_COUNT, 5, mSearchData.getType(), areaListNo, dutyListTemp2,this);

                String select4Str = getBaseActivity().getString(R.string.chose_position_name);
                tvChose.setText(Html.fromHtml(select4Str));

                tvMore.setVisibility(View.VISIBLE);
                tvMore.setText(String.format(getBaseActivity().getString(R.string.most_count), 5));

                if (getBaseActivity().isInMultiWindowMode()) {
                    scrollView.fullScroll(View.FOCUS_UP);
                }
                break;

            // Saves the personal-search parameters, switches to the finish page and stores
            // mSearchData as JSON in preferences. It then requests the first result page; its
            // total reaches the finish page through onResult.
            case 6:
                saveDataForPersonalSearch();

                replacePage(quicklySearchFinish);

                Gson gson = new Gson();
                String jobSearch = gson.toJson(this.mSearchData);
                PreferenceHelper.INSTANCE.setQuickJobSearch(jobSearch);

                showProgressView();
                ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB, mSearchData, 1, getUserData(), this);
                break;
        }
    }

    /**
     * Hit-tests the overlapping map pieces. For each button in list order it reads the bitmap
     * pixel at the touch point, and the first nonzero pixel picks that button. Any failure sets 0,
     * such as a point outside the bitmap or a drawable that is not a BitmapDrawable. It runs on
     * every touch event, so the last event before the click decides.
     */
    private final View.OnTouchListener mapBtnTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                for (int i = 0; i < imageButtonArrayList.size(); i++) {
                    if (((BitmapDrawable) imageButtonArrayList.get(i).getDrawable()).getBitmap().getPixel((int) event.getX(), (int) event.getY()) != 0) {
                        mapButtonData.setTranNum(i + 1);
                        return false;
                    } else {
                        mapButtonData.setTranNum(0);
                    }
                }
            } catch (Exception e) {
                mapButtonData.setTranNum(0);
                // Returns false so the button still processes the event and fires mapBtnClick.
                e.getStackTrace();
            }
            return false;
        }
    };

    /**
     * Opens the area chooser for the bucket picked by the last touch; index 0 opens nothing.
     * Afterwards every button's elevation is set from its selected state.
     */
    private final View.OnClickListener mapBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (mapButtonData.getTranNum()) {
                case 1:
                    choseArea(northType);
                    break;
                case 2:
                    choseArea(centralType);
                    break;
                case 3:
                    choseArea(eastType);
                    break;
                case 4:
                    choseArea(southType);
                    break;
                case 5:
                    choseArea(outerIslandType);
                    break;
                case 6:
                    choseArea(overSeasType);
                    break;
            }
            for (ImageButton button : imageButtonArrayList) {
                if (button.isSelected()) {
                    button.setElevation(1);
                } else {
                    button.setElevation(0);
                }
            }
        }
    };

    /**
     * Passes the bucket through DataManager under AREA_ARRAY and gives the chooser this fragment
     * via setInstance before navigating to it.
     */
    private void choseArea(ArrayList<BaseOptionType> list) {
        QuicklySearchChoseAreaFragment quicklySearchChoseAreaFragment = new QuicklySearchChoseAreaFragment();
        quicklySearchChoseAreaFragment.setInstance(this);
        DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.AREA_ARRAY, list);
        gotoNextPage(quicklySearchChoseAreaFragment, null, true);
    }

    /**
     * Steps back one page and marks the visit as a return. From page 1 it leaves the fragment.
     * onResult also calls this when a request fails.
     */
    private void backLastPage() {
        page--;
        isBack = true;
        if (page == 0) {
            gotoBack();
        } else {
            changeAdapter();
        }
    }

    /**
     * Shows the work types in a two-column grid from the preferences JSON. If that JSON is empty,
     * the previously parsed data, if any, is kept. The adapter is rebuilt only on a forward visit.
     * It ends with a level-0 count request for the current type.
     */
    private void workTypeList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        typeRecycleView.setLayoutManager(gridLayoutManager);

        String typeListJson = PreferenceHelper.INSTANCE.getSearchConditionTypeList();
        if (!typeListJson.isEmpty()) {
            allSearchConditionTypeData = new Gson().fromJson(typeListJson, AllSearchConditionTypeData.class);
        }

        if (allSearchConditionTypeData != null && allSearchConditionTypeData.getArrRole() != null) {
            if (!isBack) {
                quicklySearchFirstAdapter = new QuicklySearchFirstAdapter(getBaseActivity(), allSearchConditionTypeData.getArrRole(), img, quicklySearchListClickListener);
            }
            typeRecycleView.setAdapter(quicklySearchFirstAdapter);
        }

        String select0Str = getBaseActivity().getString(R.string.please_chose_working_type);
        tvChose.setText(Html.fromHtml(select0Str));

        // A forward visit to page 1 resets the type to 23 before the count request. A back visit
        // keeps the type that matches the reused adapter's selections.
        if (!isBack) {
            mSearchData.setType(23);
        }

        showProgressView();
        ApiManager.getInstance().getPositionTotalCount(ApiAction.API_JOB_ACTION_GET_POSITION_COUNT, 0, mSearchData.getType(), null, this);
    }

    /**
     * Receives list selections. Every page toggles next by whether the list is empty. Page 2
     * stores areas (hint limit 10). Pages 3 and 4 keep their lists for the next request (hint
     * limit 3). Page 5 stores the duty list (hint limit 5).
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void ItemOnClickListener(ArrayList<BaseOptionType> nameCList) {
        if (nameCList.size() > 0) {
            showNext();
        } else {
            disNext();
        }

        if (page == 2) {
            setCountList(10, nameCList);
            mSearchData.setAreaList(nameCList);
        }

        if (page == 3) {
            itemNameCList = nameCList;
            setCountList(3, nameCList);
        } else if (page == 4) {
            itemNameCList2 = nameCList;
            setCountList(3, nameCList);
        } else if (page == 5) {
            mSearchData.setDutyList(nameCList);
            setCountList(5, nameCList);
        }
    }

    /**
     * Work-type selection: the type sent to the server is the sum of the selected items' numbers.
     * For example, items numbered 4 and 16 give 20, and no selection gives 0.
     */
    @Override
    public void ItemMenuOnClickListener(ArrayList<BaseMenuType> list) {
        if (list.size() > 0) {
            showNext();
        } else {
            disNext();
        }

        int type = 0;
        for (int i = 0; i < list.size(); i++) {
            type = type + list.get(i).getNo();
        }
        mSearchData.setType(type);
    }

    /**
     * Result from the area chooser; a null list leaves the current selection unchanged.
     */
    @Override
    public void ItemAreaOnClickListener(ArrayList<BaseOptionType> list) {
        if (list == null) {
            return;
        }
        sheetDialogFinish(list);
    }

    /**
     * Handles replies by tag. Any missing or non-200 reply steps back a page, whichever request it
     * was.
     */
    @Override
    public void onResult(ResultHttpData data) {
        super.onResult(data);

        if (data == null || data.getRtnCode() != 200) {
            backLastPage();
            return;
        }

        // Count replies are handled by the page current when they arrive, not by the page that
        // sent them.
        switch (data.getTag()) {
            case ApiAction.API_JOB_ACTION_GET_POSITION_COUNT:
                PositionTotalCount positionTotalCount = (PositionTotalCount) data.getRtnData();

                switch (page) {
                    case 1:
                        areaDataArrayList = positionTotalCount.getArea();
                        // Shown total is the sum of all area counts.
                        getTypeWorkCount();
                        break;

                    case 2:
                        areaDataArrayList = positionTotalCount.getArea();
                        getTypeWorkCount();

                        location.clear();
                        for (int i = 0; i < areaDataArrayList.size(); i++) {
                            String[] area = areaDataArrayList.get(i).getChildcodes().split(",");
                            location.add(areaDataArrayList.get(i).getCodeno());
                            location.addAll(Arrays.asList(area));
                        }

                        if (baseOptionTypes != null && !isBack) {
                            for (int i = 0; i < baseOptionTypes.size(); i++) {
                                // 先check是否在current list裡面，再check layer
                                if (location.indexOf(String.valueOf(baseOptionTypes.get(i).getNo())) != -1 && baseOptionTypes.get(i).getLayer() != 1) {
                                    // Buckets by no % 100000, checking 400 to 499 first as east.
                                    // After that: below 900 north, below 1400 central, below 2100
                                    // south, below 2300 east, below 10000 outer island, otherwise
                                    // overseas. E.g. 6001000 gives 1000, so central; 6000450 gives
                                    // 450, so east.
                                    if (getYilanNo(baseOptionTypes.get(i).getNo())) {
                                        eastType.add(baseOptionTypes.get(i));
                                    } else if (baseOptionTypes.get(i).getNo() % 100000 < 900) {
                                        northType.add(baseOptionTypes.get(i));
                                    } else if (baseOptionTypes.get(i).getNo() % 100000 < 1400) {
                                        centralType.add(baseOptionTypes.get(i));
                                    } else if (baseOptionTypes.get(i).getNo() % 100000 < 2100) {
                                        southType.add(baseOptionTypes.get(i));
                                    } else if (baseOptionTypes.get(i).getNo() % 100000 < 2300) {
                                        eastType.add(baseOptionTypes.get(i));
                                    } else if (baseOptionTypes.get(i).getNo() % 100000 < 10000) {
                                        outerIslandType.add(baseOptionTypes.get(i));
                                    } else {
                                        overSeasType.add(baseOptionTypes.get(i));
                                    }
                                }
                            }
                        }
                        break;

                    case 3:
                        positionArrayList = positionTotalCount.getPosition1();

                        // Without positions, the count and adapter stay as they were, but the grid
                        // is still set up below.
                        if (positionArrayList != null) {
                            getPositionWorkCount();
                            if (!isBack) {
                                ArrayList<BaseOptionType> nameList1 = new ArrayList<>();
                                for (int i = 0; i < positionArrayList.size(); i++) {
                                    nameList1.add(BaseOptionTypeKt.newBaseOptionType(Integer.valueOf(positionArrayList.get(i).getCodeno()), positionArrayList.get(i).getCodename()));
                                }

                                quicklySearchSecondAdapter = new QuicklySearchSecondAdapter(getBaseActivity(), nameList1, null, 3, quicklySearchListClickListener);
                            }
                            positionRecycleView.setAdapter(quicklySearchSecondAdapter);
                        }
                        // Spans of 3 with horizontal orientation give three rows that scroll
                        // sideways.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                        // Removing first keeps the decoration from being added twice when page 3
                        // is shown again.
                        removeItemDecoration();
                        positionRecycleView.addItemDecoration(itemDecoration);
                        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                        positionRecycleView.setLayoutManager(gridLayoutManager);
                        positionRecycleView.setVisibility(View.VISIBLE);
                        break;

                    case 4:
                        // Page 4 reuses the decoration and layout manager set on page 3 and only
                        // swaps the adapter.
                        positionArrayList2 = positionTotalCount.getPosition2();

                        if (positionArrayList2 != null && itemNameCList != null) {
                            if (!isBack) {
                                ArrayList<BaseOptionType> nameList2 = new ArrayList<>();
                                for (int i = 0; i < positionArrayList2.size(); i++) {
                                    nameList2.add(BaseOptionTypeKt.newBaseOptionType(Integer.valueOf(positionArrayList2.get(i).getCodeno()), positionArrayList2.get(i).getCodename()));
                                }

                                quicklySearchThreeAdapter = new QuicklySearchSecondAdapter(getBaseActivity(), nameList2, null, 3, quicklySearchListClickListener);
                            }
                            positionRecycleView.setAdapter(quicklySearchThreeAdapter);
                        }
                        break;

                    case 5:
                        positionArrayList3 = positionTotalCount.getPosition3();

                        if (positionArrayList3 != null) {
                            if (!isBack) {
                                ArrayList<BaseOptionType> nameList3 = new ArrayList<>();
                                for (int i = 0; i < positionArrayList3.size(); i++) {
                                    nameList3.add(BaseOptionTypeKt.newBaseOptionType(Integer.valueOf(positionArrayList3.get(i).getCodeno()), positionArrayList3.get(i).getCodename()));
                                }

                                // Same construction as pages 3 and 4, but with 5 in place of 3.
                                quicklySearchFourAdapter = new QuicklySearchSecondAdapter(getBaseActivity(), nameList3, null, 5, quicklySearchListClickListener);
                            }
                            positionRecycleView.setAdapter(quicklySearchFourAdapter);
                        }
                        break;
                }
                break;

            // Search reply: the converted list is scanned for the first item that is not marked
            // top, and its total count is used. Setting i to the list size ends the loop. With no
            // such item the count is 0.
            case ApiAction.API_JOB_ACTION_SEARCH_JOB:
                ArrayList<JobData> jobDataArrayList = new ArrayList<>();

                if (data.getRtnData() != null) {
                    JobListData jobListData = new JobListData();
                    jobListData = (JobListData) data.getRtnData();

                    if (jobListData.getList() != null && jobListData.getList().size() > 0) {
                        jobDataArrayList.addAll(ConvertUtils.Companion.getInstance(getContext()).convertJobDataList(jobListData));
                    }
                }

                int totalCount = 0;

                for (int i = 0; i < jobDataArrayList.size(); i++) {
                    if (!jobDataArrayList.get(i).isTop()) {
                        totalCount = jobDataArrayList.get(i).getTotalCount();
                        i = jobDataArrayList.size();
                    }
                }

                // The count is stored in DataManager under SEARCH_COUNT. It reaches the finish
                // page only if the wizard is still on page 6.
                DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.SEARCH_COUNT, totalCount);
                tvWorkCount = Utils.formatTosepara(totalCount);
                if (page == 6) {
                    quicklySearchFinish.setWorkCount(tvWorkCount);
                }
                break;
        }
        dismissProgressView();
    }

    /**
     * Applies the chooser's areas: stores them in DataManager and copies them into choseArea in
     * place. It counts them per region with the same thresholds as onResult case 2. Regions with a
     * selection are highlighted and the others are cleared. Then it updates the hint, mSearchData
     * and the next button.
     */
    private void sheetDialogFinish(ArrayList<BaseOptionType> array) {
        DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.QUICKLY_AREALIST, array);
        choseArea.clear();
        choseArea.addAll(array);
        int north = 0;
        int central = 0;
        int south = 0;
        int east = 0;
        int outerIsland = 0;
        int oversea = 0;

        for (int i = 0; i < choseArea.size(); i++) {
            if (getYilanNo(choseArea.get(i).getNo())) {
                east++;
            } else if (choseArea.get(i).getNo() % 100000 < 900) {
                north++;
            } else if (choseArea.get(i).getNo() % 100000 < 1400) {
                central++;
            } else if (choseArea.get(i).getNo() % 100000 < 2100) {
                south++;
            } else if (choseArea.get(i).getNo() % 100000 < 2300) {
                east++;
            } else if (choseArea.get(i).getNo() % 100000 < 10000) {
                outerIsland++;
            } else {
                oversea++;
            }
        }
        setSelect(north, btnNorth, R.drawable.map_taipel_normal, R.drawable.map_taipel);
        setSelect(central, btnCentral, R.drawable.map_taichung_normal, R.drawable.map_taichung);
        setSelect(south, btnSouth, R.drawable.map_south_normal, R.drawable.map_south);
        setSelect(east, btnEast, R.drawable.map_east_normal, R.drawable.map_east);
        setSelect(outerIsland, btnOutside, R.drawable.map_outside_normal, R.drawable.map_outside);
        setSelect(oversea, btnIsland, R.drawable.map_island_normal, R.drawable.map_island);

        setCountList(10, choseArea);
        mSearchData.setAreaList(choseArea);

        if (choseArea.size() > 0) {
            showNext();
        } else {
            disNext();
        }
    }

    /**
     * True when no % 100000 is in 400 to 499. For example, 100450 is true and 100500 is false.
     */
    private boolean getYilanNo(int no) {
        boolean isYilanNo = false;
        if ((no % 100000) < 500 && (no % 100000) >= 400) {
            isYilanNo = true;
        }
        return isYilanNo;
    }

    /**
     * Count 0 clears only a button that is currently selected. Any positive count selects it,
     * raises it and shows the selected drawable.
     */
    private void setSelect(int count, ImageButton imageButton, int normal, int select) {
        if (count == 0 && imageButton.isSelected()) {
            imageButton.setSelected(false);
            imageButton.setElevation(0);
            imageButton.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), normal));
        }

        if (count > 0) {
            imageButton.setSelected(true);
            imageButton.setElevation(1);
            imageButton.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), select));
        }
    }

    /**
     * Returns all six map buttons to their normal look.
     */
    private void clearArea() {
        setSelect(0, btnNorth, R.drawable.map_taipel_normal, R.drawable.map_taipel);
        setSelect(0, btnCentral, R.drawable.map_taichung_normal, R.drawable.map_taichung);
        setSelect(0, btnSouth, R.drawable.map_south_normal, R.drawable.map_south);
        setSelect(0, btnEast, R.drawable.map_east_normal, R.drawable.map_east);
        setSelect(0, btnOutside, R.drawable.map_outside_normal, R.drawable.map_outside);
        setSelect(0, btnIsland, R.drawable.map_island_normal, R.drawable.map_island);
    }

    /**
     * Limit hint: with a selection it shows the limit and the chosen count, e.g. 10 and 3; with
     * none it shows only the limit.
     */
    private void setCountList(int count, ArrayList<BaseOptionType> countList) {
        String hintString;

        if (countList.size() > 0) {
            hintString = getBaseActivity().getString(R.string.most_count_chose, count, countList.size());
        } else {
            hintString = getBaseActivity().getString(R.string.most_count, count);
        }

        tvMore.setText(Html.fromHtml(hintString));
    }

    /**
     * Sums counts over all areas, e.g. 120 and 30 give 150, then shows the formatted total.
     */
    private void getTypeWorkCount() {
        int count = 0;

        for (int i = 0; i < areaDataArrayList.size(); i++) {
            count = count + areaDataArrayList.get(i).getCount();
        }

        setCount(count);
    }

    private void getPositionWorkCount() {
        int count = 0;

        for (int i = 0; i < positionArrayList.size(); i++) {
            count = count + positionArrayList.get(i).getCount();
        }

        setCount(count);
    }

    /**
     * Sums only positions whose code matches a selected number. The break counts each position
     * once. E.g. positions "1" (5) and "2" (7) with selection 2 give 7.
     */
    private void getPositionWorkCount1(ArrayList<PositionTotalCount.Position> list, ArrayList<BaseOptionType> nameList) {
        int count = 0;

        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < nameList.size(); j++) {
                if (list.get(i).getCodeno().equals(String.valueOf(nameList.get(j).getNo()))) {
                    count = count + list.get(i).getCount();
                    break;
                }
            }
        }

        setCount(count);
    }

    /**
     * Keeps the formatted value in tvWorkCount and shows it.
     */
    private void setCount(int count) {
        tvWorkCount = Utils.formatTosepara(count);
        workCount.setText(tvWorkCount);
    }

    /**
     * The flag and the visibility always change together, so a hidden button is also inactive.
     */
    private void showNext() {
        isNext = true;
        nextLayout.setVisibility(View.VISIBLE);
    }

    private void disNext() {
        isNext = false;
        nextLayout.setVisibility(View.GONE);
    }

    /**
     * Keeps the list order and returns an empty list for an empty input.
     */
    private ArrayList<String> getCodes(ArrayList<BaseOptionType> list) {
        ArrayList<String> codes = new ArrayList<>();
        list.stream().map(BaseOptionType::getNo).forEach(it -> codes.add(String.valueOf(it)));
        return codes;
    }

    private final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The decoration measures the adapter that is currently shown. With a 3-row
            // horizontal grid, the last column holds
            // count % 3 items, or 3 when it is 0. For 8 items (8 % 3 = 2), the last two positions,
            // 6 and 7, get 64 px of right padding.
            int itemCount = parent.getAdapter().getItemCount();
            int count = itemCount % 3;

            if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                outRect.set(0, 0, 64, 0);
            } else if ((count == 2 || count == 0) && parent.getChildAdapterPosition(view) == itemCount - 2) {
                outRect.set(0, 0, 64, 0);
            } else if (count == 0 && parent.getChildAdapterPosition(view) == itemCount - 3) {
                outRect.set(0, 0, 64, 0);
            }

            // Positions 0 to 2 fill the first column and get 84 px of left padding. outRect.set
            // replaces all sides, so with 3 items or fewer this overrides the right padding set
            // above.
            if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1 || parent.getChildAdapterPosition(view) == 2) {
                outRect.set(84, 0, 0, 0);
            }
        }
    };

    private void removeItemDecoration() {
        positionRecycleView.removeItemDecoration(itemDecoration);
    }

    /**
     * Saves the user id, the type as text and the duty and area codes as text strings taken from
     * mSearchData.
     */
    private void saveDataForPersonalSearch() {
        getPersonalSearchHelper().updatePersonalSearchParam(getUserId(), String.valueOf(mSearchData.getType()), mSearchData.getDutyCodeListString(), mSearchData.getAreaCodeListString());
    }
}
