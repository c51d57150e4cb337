/*
 * Runs an area picker with two tabbed pages, Taiwan and overseas, that report picks back through
 * SearchAreaCallback. The fragment keeps the combined selection in allAreaList, shows it as
 * removable tags in a flexbox, and hands it to the static searchCallback on confirm. Configuration
 * has to arrive before the view is built, either from the newInstance bundles (the selected list
 * as JSON and a max count) or from getData (callback, data key, page). The data key picks either a
 * single-choice mode, where a page's pick is returned at once, or a multi-choice mode. The
 * selection is published to DataManager under AREA_LIST_ARRAY so the pages can mark it.
 */
package dorvovia.app1111.view.Search.Area;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.newapi.element.CatchLogEvent;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.InterViewCallback.SearchAreaCallback;
import dorvovia.app1111.InterViewCallback.SearchCallback;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.databinding.SearchJobAreaBinding;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CustomView.ChoseView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchJobAreaFragment extends JobBaseFragment implements SearchAreaCallback {

    /**
     * Static, so every instance shares it; newInstance or getData sets it, and confirm and the
     * single-choice callbacks report through it.
     */
    public static SearchCallback searchCallback;
    /**
     * Set only through getData; it stays null for the list-based newInstance, and null takes the
     * multi-choice branch everywhere it is tested.
     */
    private String dataKey;
    /**
     * Working selection: page callbacks replace its contents, the clear button and tag deletes
     * shrink it, and confirm sends it out.
     */
    private ArrayList<BaseOptionType> allAreaList = new ArrayList<>();
    private FlexboxLayout flexboxLayout;
    private RelativeLayout flexboxRelative;
    public static String REQUEST_KEY_GOTO_BACK = "SearchJobAreaRequestKeyGotoBack";
    private ImageView openAndClose, clearAllButton;
    private TaiwanAreaFragment taiwanAreaFragment;
    private OverseasAreaFragment overseasAreaFragment;
    /**
     * Static page index from getData, -1 from both factory methods; only page 0 logs the confirm
     * analytics event.
     */
    private static int mPage = -1;
    private TextView titleText;
    private LinearLayout titleLayout;

    private SearchJobAreaBinding binding;
    private TabLayout tableLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    /**
     * Selection cap passed to both pages; 1 hides the tag panel toggle and the clear button.
     */
    private int maxCount = 0;
    private static final String MAX_COUNT_KEY = "MAX_COUNT_KEY";
    private static final String SELECTED_AREA_LIST = "SELECTED_AREA_LIST";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SearchJobAreaBinding.inflate(inflater, container, false);

        tableLayout = binding.areaTabs;
        viewPager = binding.areaViewpager;
        titleText = binding.titleText;
        flexboxLayout = binding.flexbox;
        flexboxRelative = binding.flexboxLayout;
        openAndClose = binding.imgOpenClose;
        View confirmBtn = binding.confirm;
        View icBackBtn = binding.icBack;
        titleLayout = binding.titleLayout;
        // Confirm, back and title clicks share one listener that branches on the view id.
        confirmBtn.setOnClickListener(onClickListener);
        icBackBtn.setOnClickListener(onClickListener);
        clearAllButton = binding.clearAllButton;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view hierarchy is destroyed.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the title and tags on every resume so the screen matches allAreaList.
        setTitleText();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The start selection comes from the DataManager entry under dataKey if there is one,
        // otherwise from the JSON list in the arguments; with neither, this empty SearchData is
        // used.
        SearchData searchData = new SearchData();
        if (!TextUtils.isEmpty(dataKey) && DataManager.getInstance(getBaseActivity()).getData(dataKey) != null) {
            searchData = (SearchData) DataManager.getInstance(getBaseActivity()).getData(dataKey);
        } else if (getArguments() != null) {
            String stringAreaList = getArguments().getString(SELECTED_AREA_LIST);
            Type listType = new TypeToken<ArrayList<BaseOptionType>>() {}.getType();
            ArrayList<BaseOptionType> list = new Gson().fromJson(stringAreaList, listType);
            // Gson returns null for a null string or the JSON "null", e.g. when
            // newInstanceWithMaxCount left no list or newInstance was given null, so fall back to
            // an empty list.
            if (list == null) list = new ArrayList<>();
            searchData.setAreaList(list);
        }
        if (searchData.getAreaList() != null) allAreaList.addAll(searchData.getAreaList());
        // Published before setupViewPager creates the pages, so TaiwanAreaFragment finds the
        // selection when it builds its list.
        DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.AREA_LIST_ARRAY, allAreaList);
        boolean isNeedClick = false;
        // Map filter and resume contact area allow one area, and any other key, null included,
        // allows 50; a nonzero MAX_COUNT_KEY argument then overrides either, e.g.
        // newInstanceWithMaxCount(cb, MAP_FILTER_DATA, 3) ends with 3.
        if (dataKey != null && (dataKey.equals(DataManagerKey.MAP_FILTER_DATA) || dataKey.equals(DataManagerKey.RESUME_CONTACT_AREA))) {
            maxCount = 1;
        } else {
            maxCount = 50;
        }
        if (getArguments() != null) {
            int argMaxCount = getArguments().getInt(MAX_COUNT_KEY, 0);
            if (argMaxCount != 0) {
                maxCount = argMaxCount;
            }
        }
        if (maxCount == 1) {
            openAndClose.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.GONE);
        } else {
            isNeedClick = true;
            openAndClose.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.VISIBLE);
        }

        if (isNeedClick) {
            titleLayout.setOnClickListener(onClickListener);
            // Runs the title toggle once: it opens the tag panel when areas are selected and the
            // panel is hidden, otherwise it collapses it.
            titleLayout.performClick();
        }

        setupViewPager(viewPager);

        tableLayout.setupWithViewPager(viewPager);
        // Fixes the tag panel height at half the screen height.
        flexboxRelative.getLayoutParams().height = Utils.getHeightPixels(getBaseActivity()) / 2;

        clearAllButton.setOnClickListener(clearOnClickListener);
    }

    /**
     * 顯示已選中的城市名稱
     */
    private void setPageTitle() {
        // With nothing selected, the arrow points down and the tags are hidden.
        if (allAreaList.isEmpty()) {
            openAndClose.setImageResource(R.drawable.icon_arrow_gray_down);
            flexboxLayout.setVisibility(View.GONE);
        }
        String selectedArea;
        if (maxCount == 1) {
            selectedArea = getTranslatedText(R.string.picker_selectRegion);
        } else {
            selectedArea = getBaseActivity().getString(R.string.chose_area, getTranslatedText(R.string.picker_selectedRegion), allAreaList.size(), maxCount);
        }
        titleText.setText(Html.fromHtml(selectedArea));
    }

    /**
     * 設置已選擇的城市名稱標籤
     */
    private void setTitleText() {
        // Republishes the list so the pages read the latest selection, then rebuilds one ChoseView
        // tag per selected area.
        DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.AREA_LIST_ARRAY, allAreaList);
        setPageTitle();
        flexboxLayout.removeAllViews();
        for (int i = 0; i < allAreaList.size(); i++) {
            ChoseView textView = new ChoseView(getBaseActivity());
            BaseOptionType choseTitle = allAreaList.get(i);
            textView.setTitleText(choseTitle.getNameA());
            ImageView delete = textView.getDelete();
            // Deleting a tag removes that area by equals, refreshes the title, and pushes the
            // shortened list to both page adapters so their marks match.
            delete.setOnClickListener(v -> {
                flexboxLayout.removeView(textView);
                allAreaList.remove(choseTitle);
                setPageTitle();
                // 選中的城市區域列表刪除後同步台灣地區和海外地區頁面列表選中的城市區域
                taiwanAreaFragment.jobAreaAdapter.setmSelectedList(allAreaList);
                overseasAreaFragment.jobOverseasAreaAdapter.setmSelectedList(allAreaList);
            });
            flexboxLayout.addView(textView);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        taiwanAreaFragment = new TaiwanAreaFragment();
        // Both pages get the same key and cap before they are attached, and both report through
        // this fragment's SearchAreaCallback methods.
        taiwanAreaFragment.setData(dataKey, maxCount);
        overseasAreaFragment = new OverseasAreaFragment();
        overseasAreaFragment.setData(dataKey, maxCount);
        taiwanAreaFragment.setSearchAreaCallback(this);
        overseasAreaFragment.setSearchAreaCallback(this);
        // Tab order is Taiwan at position 0 and overseas at 1.
        adapter.addFragment(taiwanAreaFragment, getTranslatedText(R.string.picker_taiwanOnly));
        adapter.addFragment(overseasAreaFragment, getTranslatedText(R.string.picker_overseas));
        viewPager.setAdapter(adapter);
    }

    public void getData(SearchCallback callback, String key, int page) {
        // Must run before onViewCreated, which reads dataKey; the page feeds the analytics check
        // on confirm.
        SearchJobAreaFragment.searchCallback = callback;
        this.dataKey = key;
        mPage = page;
    }

    private final View.OnClickListener clearOnClickListener = v -> {
        // Empties the selection, hides the tag panel and clears the marks in both pages.
        allAreaList.clear();
        setPageTitle();
        flexboxRelative.setVisibility(View.GONE);
        flexboxLayout.removeAllViews();
        taiwanAreaFragment.jobAreaAdapter.setmSelectedList(allAreaList);
        overseasAreaFragment.jobOverseasAreaAdapter.setmSelectedList(allAreaList);
    };

    private final View.OnClickListener onClickListener = v -> {
        int id = v.getId();
        if (id == R.id.title_layout) {
            // The panel opens only if it is hidden and something is selected; any other state
            // collapses it.
            if (flexboxLayout.getVisibility() == View.GONE && !allAreaList.isEmpty()) {
                openAndClose.setImageResource(R.drawable.icon_arrow_gray_up);
                flexboxRelative.setVisibility(View.VISIBLE);
                flexboxLayout.setVisibility(View.VISIBLE);
            } else {
                openAndClose.setImageResource(R.drawable.icon_arrow_gray_down);
                flexboxRelative.setVisibility(View.GONE);
                flexboxLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.confirm) {
            if (getPage() == 0) {
                FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_area_location), CatchLogEvent.CLICK);
            }
            // Leaves first, then passes allAreaList itself to searchCallback with code 2.
            gotoBack(null, false);
            searchCallback.searchPosition(2, allAreaList);
        } else if (id == R.id.ic_back) {
            gotoBack(null, false);
        }
    };

    @Override
    protected void gotoBack(@Nullable String tag, boolean isNeedAnimation) {
        // Posts an empty result under REQUEST_KEY_GOTO_BACK before navigating, so a listener in
        // the parent hears about every exit: back, confirm and single-choice picks.
        getParentFragmentManager().setFragmentResult(REQUEST_KEY_GOTO_BACK, new Bundle());
        super.gotoBack(tag, isNeedAnimation);
    }

    /**
     * 實踐SearchAreaCallBack介紹函數，獲得台灣地區頁面搜素的資料
     */
    @Override
    public void searchTaiwanAreaCallback(ArrayList<BaseOptionType> areaList) {
        // In single-choice modes the selection is returned at once, with code 2 for the map filter
        // and SEARCH_ADAPTER_ON_CLICK for the resume contact area. Other modes only update the
        // local list and tags.
        if (dataKey != null && dataKey.equals(DataManagerKey.MAP_FILTER_DATA)) {
            searchCallback.searchPosition(2, areaList);
            gotoBack(null, false);
        } else if (dataKey != null && dataKey.equals(dorvovia.app1111.Utils.DataManagerKey.RESUME_CONTACT_AREA)) {
            searchCallback.searchPosition(SearchCallback.SEARCH_ADAPTER_ON_CLICK, areaList);
            gotoBack(null, false);
        } else {
            allAreaList.clear();
            allAreaList.addAll(areaList);
            setTitleText();
        }
    }

    /**
     * 海外頁面返回資料
     */
    @Override
    public void searchOverseasAreaCallback(ArrayList<BaseOptionType> areaList) {
        // Same branching as the Taiwan callback: single-choice keys return the pick and close,
        // others replace allAreaList and redraw the tags.
        if (dataKey != null && dataKey.equals(DataManagerKey.MAP_FILTER_DATA)) {
            searchCallback.searchPosition(2, areaList);
            gotoBack(null, false);
        } else if (dataKey != null && dataKey.equals(dorvovia.app1111.Utils.DataManagerKey.RESUME_CONTACT_AREA)) {
            searchCallback.searchPosition(SearchCallback.SEARCH_ADAPTER_ON_CLICK, areaList);
            gotoBack(null, false);
        } else {
            allAreaList.clear();
            allAreaList.addAll(areaList);
            setTitleText();
        }
    }

    /**
     * 實例化一個SearchJobAreaFragment
     *
     * @param selectedAreaList 已選的地區列表
     * @param maxCount         最多可以選擇的個數
     */
    public static SearchJobAreaFragment newInstance(ArrayList<BaseOptionType> selectedAreaList, int maxCount, SearchCallback callback) {
        SearchJobAreaFragment fragment = new SearchJobAreaFragment();

        Bundle bundle = new Bundle();
        // The list travels as JSON and onViewCreated parses it back; dataKey stays null, so this
        // path is multi-choice with cap maxCount, or 50 when maxCount is 0.
        bundle.putString(SELECTED_AREA_LIST, new Gson().toJson(selectedAreaList));
        bundle.putInt(MAX_COUNT_KEY, maxCount);
        fragment.setArguments(bundle);
        SearchJobAreaFragment.searchCallback = callback;

        return fragment;
    }

    /**
     * 實例化一個SearchJobAreaFragment
     */
    public static SearchJobAreaFragment newInstanceWithMaxCount(SearchCallback callback, String key, int maxCount) {
        SearchJobAreaFragment searchJobAreaFragment = new SearchJobAreaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MAX_COUNT_KEY, maxCount);
        searchJobAreaFragment.setArguments(bundle);
        // Page -1 skips the confirm analytics event; with no SELECTED_AREA_LIST argument, the
        // start selection comes only from DataManager under key.
        searchJobAreaFragment.getData(callback, key, -1);
        return searchJobAreaFragment;
    }

    /**
     * 設定回呼與資料鍵
     */
    public void newInstance(SearchCallback callback, String key) {
        // Configures this existing instance like getData, with page -1.
        getData(callback, key, -1);
    }

    static int getPage() {
        return mPage;
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Parallel lists: index i holds a page and its tab title, kept aligned because addFragment
         * appends to both.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void initView() {
        // The confirm button label is set from the translated text.
        binding.confirm.setText(getTranslatedText(R.string.g_sure));
    }
}
