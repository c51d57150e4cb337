/*
 * Lets the user review, remove and add quick-search areas, then hand the result back through a
 * click listener. onCreateView loads any stored area list into areaList and the adapter, and
 * setTitleText draws the count title and one deletable chip per area. Taiwan area picks from the
 * adapter open a bottom sheet whose check button replaces areaList and redraws everything. Confirm
 * passes areaList to the listener set through setInstance, which must be called first. Back
 * re-adds removeList to the stored list before leaving.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener;
import dorvovia.app1111.InterViewCallback.QuicklySearchListClickListener;
import dorvovia.app1111.InterViewCallback.SearchAreaCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.view.CustomView.ChoseView;
import dorvovia.app1111.view.Search.SearchBaseFragment;

import java.util.ArrayList;

/**
 * Screen for picking quick-search areas; areaList holds the current picks, capped at 10 in the
 * title and bottom sheet, and removeList holds chips deleted from the stored list since the screen opened.
 */
public class QuicklySearchChoseAreaFragment extends SearchBaseFragment implements SearchAreaCallback,BottomSheetCountListener {

    ArrayList<BaseOptionType> areaList = new ArrayList<>();
    ArrayList<BaseOptionType> removeList = new ArrayList<>();
    ImageView openAndClose;
    FlexboxLayout flexboxLayout;
    TextView titleText;
    QuicklySearchListClickListener quicklySearchListClickListener;
    QuicklyAreaAdapter quicklyAreaAdapter;
    /**
     * Kept public and empty because the framework recreates fragments through a no-argument
     * constructor.
     */
    public QuicklySearchChoseAreaFragment(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.search_job_area_list, container, false);
        RecyclerView chosen_job_list = view.findViewById(R.id.chose_job_list);
        RelativeLayout header = view.findViewById(R.id.title_bar);
        ImageView close = view.findViewById(R.id.icon_back);
        titleText = view.findViewById(R.id.title_text);
        LinearLayout layout = view.findViewById(R.id.title_layout);
        flexboxLayout = view.findViewById(R.id.flexbox);
        openAndClose = view.findViewById(R.id.img_open_close);
        TextView header_confirm = view.findViewById(R.id.confirm);


        chosen_job_list.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        quicklyAreaAdapter = new QuicklyAreaAdapter(getBaseActivity(),this);
        chosen_job_list.setAdapter(quicklyAreaAdapter);

        // areaList keeps the object returned here, and the chip delete handler compares it by
        // identity with a fresh getData call to decide whether a deletion touched the stored list.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.QUICKLY_AREALIST) != null) {
            areaList = (ArrayList<BaseOptionType>) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.QUICKLY_AREALIST);
            quicklyAreaAdapter.setmSelectedList(areaList);
        }

        header.setVisibility(View.VISIBLE);
        setTitleText();
        header_confirm.setOnClickListener(onClickListener);

        close.setOnClickListener(onClickListener);
        layout.setOnClickListener(onClickListener);

        return view;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.confirm)
            {
                // Hands over the live areaList, including deletions and bottom-sheet picks, with
                // no copy made here.
                quicklySearchListClickListener.ItemAreaOnClickListener(areaList);
                gotoBack();

            } else if (i == R.id.title_layout)  //header 下拉
            {
                // Opens only when the chip panel is hidden and there is at least one area; any
                // other click, including one with an empty list, leaves it closed with the down
                // arrow.
                if(flexboxLayout.getVisibility()== View.GONE && areaList.size()>0)
                {
                    openAndClose.setImageResource(R.drawable.icon_arrow_gray_up);
                    flexboxLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    openAndClose.setImageResource(R.drawable.icon_arrow_gray_down);
                    flexboxLayout.setVisibility(View.GONE);
                }

            } else if (i == R.id.icon_back)   //上一頁
            {
                // Back puts the deleted chips back into the stored list, so deletions made on this screen
                // are dropped unless confirmed.
                ArrayList<BaseOptionType> storedList = (ArrayList<BaseOptionType>) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.QUICKLY_AREALIST);
                if (storedList != null) {
                    storedList.addAll(removeList);
                }
                gotoBack();
            }
        }
    };

    private void setTitleText()
    {
        // Formats the chose_area string with the selected-region label, the current count and the
        // limit of 10, so three picks give a count of 3 against 10; Html.fromHtml lets markup in
        // that resource render.
        String titles = getBaseActivity().getString(R.string.chose_area,getBaseActivity().getString(R.string.picker_selectedRegion), areaList.size(), 10);
        titleText.setText(Html.fromHtml(titles));
        // Clears old chips first, so repeated calls after bottom-sheet confirms do not stack
        // duplicates.
        flexboxLayout.removeAllViews();
        for(int i=0;i<areaList.size();i++)
        {
            ChoseView choseView = new ChoseView(getBaseActivity());
            // Captured per iteration so each chip's delete button removes its own item, not the
            // last one in the loop.
            BaseOptionType areaItem = areaList.get(i);
            choseView.setTitleText(areaItem.getNameA());
            choseView.getDelete().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flexboxLayout.removeView(choseView);
                    // Records the item only while areaList is still the stored list object, so
                    // Back can restore it; after the bottom sheet has replaced areaList with
                    // another object, deletions are not recorded.
                    if (areaList == DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.QUICKLY_AREALIST)) {
                        removeList.add(areaItem);
                    }
                    // Removal uses equals, so with two equal entries only the first one is
                    // dropped.
                    areaList.remove(areaItem);
                    if(areaList.size()==0)        //沒有Area
                    {
                        openAndClose.setImageResource(R.drawable.icon_arrow_gray_down);
                        flexboxLayout.setVisibility(View.GONE);
                    }
                    // Repeats the title formatting without rebuilding the chips, since the chip
                    // view is already removed above.
                    String titles = getBaseActivity().getString(R.string.chose_area, getBaseActivity().getString(R.string.picker_selectedRegion), areaList.size(), 10);
                    titleText.setText(Html.fromHtml(titles));

                    // Keeps the adapter's selection in step with the chips.
                    quicklyAreaAdapter.setmSelectedList(areaList);
                }
            });
            flexboxLayout.addView(choseView);
        }
    }

    @Override
    public void searchTaiwanAreaCallback(ArrayList<BaseOptionType> mSelecteList) {
        // Expects at least one element, because the sheet title is read from the first item's
        // getNameB.
        showBottomSheet(mSelecteList,mSelecteList.get(0).getNameB());
    }

    @Override
    public void searchOverseasAreaCallback(ArrayList<BaseOptionType> mSelecteList) {

    }

    /**
     * Opens a bottom sheet over the given options with areaList as the current selection; the
     * check button replaces areaList with the sheet's result, rebuilds title and chips, refreshes
     * the adapter, and closes the sheet.
     */
    private void showBottomSheet(ArrayList<BaseOptionType> list, String Tilte) {
        setCustomBottomSheet(list,areaList, 10, 1);
        customBottomSheet.setBottomSheetTitle(Tilte);
        customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaList = getOptionDes();
                setTitleText();
                quicklyAreaAdapter.setmSelectedList(getOptionDes());

                customBottomSheet.dismiss();
            }
        });
        customBottomSheet.show();
    }

    /**
     * Must be set before the confirm button is tapped, since the confirm handler calls this
     * listener without a null check.
     */
    public void setInstance(QuicklySearchListClickListener instance) {
        quicklySearchListClickListener = instance;
    }

}
