/*
 * Shows the Taiwan city list in a RecyclerView and lets the user pick areas in a bottom sheet,
 * sending picks to the parent through SearchAreaCallback. setData and setSearchAreaCallback must
 * be called before the view is created, since onCreateView reads dataKey and the sheet's check
 * button uses the callback. The current selection is read from DataManager under AREA_LIST_ARRAY
 * when the view is built and again on each city tap, so it follows what the parent last published.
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
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.view.Search.SearchBaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TaiwanAreaFragment extends SearchBaseFragment implements ListItemOnclickListener {

    View view;
    JobAreaAdapter jobAreaAdapter;
    SearchAreaCallback searchAreaCallback;
    /**
     * City list cache, parsed from the PreferenceHelper JSON only on the first view creation and
     * reused when the view is rebuilt.
     */
    private ArrayList<BaseOptionType> baseOptionTypes;
    /**
     * mMaxCount is set per instance by setData.
     */
    private int mMaxCount;
    private ArrayList<BaseOptionType> optionTypes;
    private String dataKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.search_job_area_list, container, false);
        optionTypes = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.chose_job_list);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(manager);

        if (baseOptionTypes == null) {
            String jsonCityArray = PreferenceHelper.INSTANCE.getCityList();
            Type listType = new TypeToken<ArrayList<BaseOptionType>>() {
            }.getType();
            baseOptionTypes = new Gson().fromJson(jsonCityArray, listType);
        }
        // Single choice for the map filter and resume contact area keys; any other key, or null,
        // allows multiple picks.
        boolean isMultiple = dataKey == null || (!dataKey.equals(DataManagerKey.MAP_FILTER_DATA) && !dataKey.equals(DataManagerKey.RESUME_CONTACT_AREA));
        jobAreaAdapter = new JobAreaAdapter(ListExtensionKt.optionTranslate(baseOptionTypes), isMultiple, this);

        // Marks the areas the parent published; if nothing is stored, optionTypes stays the empty
        // list created above.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY) != null) {
            optionTypes = (ArrayList<BaseOptionType>) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY);
            jobAreaAdapter.setmSelectedList(ListExtensionKt.optionTranslate(optionTypes));
        }
        recyclerView.setAdapter(jobAreaAdapter);
        return view;
    }

    public void ItemOptionOnClickListener(ArrayList<BaseOptionType> choseOptionArray) {
        // Copies the sheet result into optionTypes, marks it in the adapter and forwards it to the
        // parent, which either returns it at once or replaces its whole selection with it.
        optionTypes.clear();
        optionTypes.addAll(choseOptionArray);
        jobAreaAdapter.setmSelectedList(choseOptionArray);
        searchAreaCallback.searchTaiwanAreaCallback(choseOptionArray);
    }

    @Override
    public void listItemOnclickListener(ArrayList<BaseOptionType> selectOptionArray) {
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY) != null) {
            optionTypes = (ArrayList<BaseOptionType>) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.AREA_LIST_ARRAY);
        }
        // Opens the sheet with the tapped group, the current selection and the cap from setData;
        // the title uses the first entry's getNameB, so selectOptionArray must not be empty.
        setCustomBottomSheet(selectOptionArray, optionTypes, mMaxCount, 1);
        customBottomSheet.setBottomSheetTitle(selectOptionArray.get(0).getNameB());
        customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check button applies the sheet's result and then dismisses the sheet.
                ItemOptionOnClickListener(getOptionDes());
                customBottomSheet.dismiss();
            }
        });
        customBottomSheet.show();
    }

    public void setData(String key, int maxCount) {
        // The parent calls this before the page is attached; the key decides single or multiple
        // choice, and the cap is passed to the bottom sheet.
        this.dataKey = key;
        mMaxCount = maxCount;
    }

    public void setSearchAreaCallback(SearchAreaCallback callback) {
        this.searchAreaCallback = callback;
    }
}
