/*
 * Shows the area picker inside a search screen and turns taps from JobOverseasAreaAdapter into an
 * updated selection list. initView loads the full option list from the stored city JSON, sets the
 * "all" and group-child flags from the data key given by setData, and seeds the adapter with any
 * selection already kept under AREA_LIST_ARRAY in DataManager. A layer-1 tap changes the selection
 * directly, within mMaxCount. Other taps open a bottom sheet whose confirm button applies the
 * choice. Every change goes through ItemOptionOnClickListener, which redraws the adapter counts
 * and passes the list to the SearchAreaCallback.
 */
package dorvovia.app1111.view.Search.Area;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.InterViewCallback.ListItemOnclickListener;
import dorvovia.app1111.InterViewCallback.SearchAreaCallback;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.SearchJobAreaListBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.view.Search.SearchBaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OverseasAreaFragment extends SearchBaseFragment implements ListItemOnclickListener {
    private SearchJobAreaListBinding binding;
    private SearchAreaCallback searchAreaCallback;
    public JobOverseasAreaAdapter jobOverseasAreaAdapter;
    /**
     * The current selection; replaced by the list stored in DataManager whenever one exists there,
     * and sent to the callback on each change.
     */
    private ArrayList<BaseOptionType> optionTypes; //要送出的資料 (國內)
    private ArrayList<BaseOptionType> baseOptionTypes; // 資料 (所有)
    private boolean isNeedAll = true; // "全部"是否顯示 (預設顯示)
    private boolean showCounty = false; // 現在搜尋用fuction
    /**
     * Both fields are set per instance by setData.
     */
    private int mMaxCount;
    private String dataKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = SearchJobAreaListBinding.inflate(inflater, container, false);
        return  this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Must be called before the view is created, because initView reads dataKey once; mMaxCount is
     * read on each tap.
     */
    public void setData(String sKey, int maxCount) {
        this.dataKey = sKey;
        this.mMaxCount = maxCount;
    }

    private void initView(){
        optionTypes = new ArrayList<>();
        RecyclerView choseJobList = binding.choseJobList;
        choseJobList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // The city JSON is parsed only once per fragment instance, so a recreated view reuses the
        // list already parsed.
        if(baseOptionTypes == null){
            String cityList = PreferenceHelper.INSTANCE.getCityList();
            Type type = new TypeToken<ArrayList<BaseOptionType>>() {}.getType();
            baseOptionTypes = new Gson().fromJson(cityList, type);
        }

        // Both flags are only ever changed away from their defaults here and never reset, so they
        // hold for the rest of this instance's life.
        if (dataKey != null) { // 詳細搜尋判斷"全部"是否要顯示
            if (dataKey.equals(DataManagerKey.MAP_FILTER_DATA) || dataKey.equals(DataManagerKey.RESUME_CONTACT_AREA) )
                isNeedAll = false;

            // 搜尋顯示判斷顯示country(周邊)
            if (dataKey.equals(DataManagerKey.SEARCH_DATA) || dataKey.equals(DataManagerKey.SEARCH_DATA_WORK) ||
                    dataKey.equals(DataManagerKey.SEARCH_DATA_COMPANY) || dataKey.equals(DataManagerKey.SEARCH_DATA_MATCH) ||
                    dataKey.equals(DataManagerKey.RESUME_AREA) )
                showCounty = true;
        }

        jobOverseasAreaAdapter = new JobOverseasAreaAdapter(getBaseActivity(), ListExtensionKt.optionTranslate(baseOptionTypes), showCounty, isNeedAll, this);

        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY) != null) {
            optionTypes = (ArrayList<BaseOptionType>) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY);
            // The stored selection is translated the same way as the full list, so its name fields
            // match the adapter's entries when setmSelectedList compares them.
            jobOverseasAreaAdapter.setmSelectedList(ListExtensionKt.optionTranslate(optionTypes)); // 把已選資料帶入
        }
        choseJobList.setAdapter(jobOverseasAreaAdapter);
    }

    /**
     * Clears and refills optionTypes, updates the adapter's counts, then reports to the callback;
     * setSearchAreaCallback must have been called before the first selection.
     */
    public void ItemOptionOnClickListener(ArrayList<BaseOptionType> baseOptionTypes) {
        optionTypes.clear();
        optionTypes.addAll(baseOptionTypes);
        jobOverseasAreaAdapter.setmSelectedList(baseOptionTypes);
        searchAreaCallback.searchOverseasAreaCallback(baseOptionTypes);
    }

    public void setSearchAreaCallback(SearchAreaCallback searchAreaCallback) {
        this.searchAreaCallback = searchAreaCallback;
    }

    @Override
    public void listItemOnclickListener(ArrayList<BaseOptionType> baseOptionType) {
        // Null or empty lists from the adapter are ignored.
        if (baseOptionType != null && !baseOptionType.isEmpty()) {
            ArrayList<BaseOptionType> tempOptionList;
            if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY) != null) {
                optionTypes = (ArrayList<BaseOptionType>) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY);
            }

            // A single layer-1 entry toggles its group. Every selected entry sharing its nameC is
            // removed first, and the entry is added back only if no selection shared its nameA.
            // For example, if the entry itself is already selected, a tap removes it; if only
            // other picks from the same nameC group are selected, they are replaced by this one
            // entry.
            if (baseOptionType.get(0).getLayer() == 1) { // 國內
                tempOptionList = new ArrayList<>(optionTypes);
                boolean otherON = true;
                for (int i = 0; i < optionTypes.size(); i++) {
                    if (optionTypes.get(i).getNameA().equals(baseOptionType.get(0).getNameA())) {
                        otherON = false;
                    }
                    if (optionTypes.get(i).getNameC().equals(baseOptionType.get(0).getNameC()))
                        tempOptionList.remove(optionTypes.get(i));
                }
                // The check runs after the group's entries are removed, so the tap is dropped only
                // when the remaining picks already reach mMaxCount.
                if (tempOptionList.size() >= mMaxCount)
                    return;
                if (otherON)
                    tempOptionList.add(baseOptionType.get(0));

                ItemOptionOnClickListener(tempOptionList);
            } else {
                // Other lists open a multi-select bottom sheet seeded with the current selection
                // and capped at mMaxCount; it is titled with the group's nameB, which the leading
                // "all" copy shares.
                setCustomBottomSheet(baseOptionType, optionTypes, mMaxCount, 1);
                getCustomBottomSheet().setBottomSheetTitle(baseOptionType.get(0).getNameB());
                getCustomBottomSheet().getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On confirm, any layer-1 entry for this nameC group is dropped, so
                        // picking specific areas replaces an earlier pick of the whole group.
                        ArrayList<BaseOptionType> optionDes = getOptionDes();
                        for (int i = 0; i < getOptionDes().size(); i++) {
                            if (optionDes.get(i).getLayer() == 1 &&
                                    optionDes.get(i).getNameC().equals(baseOptionType.get(0).getNameC()))
                                optionDes.remove(optionDes.get(i));
                        }
                        ItemOptionOnClickListener(optionDes);
                        getCustomBottomSheet().dismiss();
                    }
                });
                getCustomBottomSheet().show();
            }
        }
    }
}
