/*
 * Shows a list of hidden companies or hidden industries and lets the user delete entries. Each
 * deletion is written back to the saved search data. The constructor picks the mode and fills the
 * list. onCreateView restores saved state, binds the list to an adapter that calls back into
 * deleteCallback, and publishes the list through DataManager. deleteCallback needs the adapter and
 * dataManager fields that onCreateView assigns, so a delete can only be handled after the view has
 * been created.
 */
package dorvovia.app1111.view.Search.Exclude;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobPost.BaseOptionType;

import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;

import java.util.ArrayList;
import java.util.Arrays;

public class ExcludeFragment extends JobBaseFragment implements NoticeMessageDeleteCallback {
    private RecyclerView mRecyclerView;
    private ExcludeListAdapter adapter;

    private boolean isCompany = true;
    /**
     * Row positions in the adapter index straight into this list.
     */
    private ArrayList<String> listData = new ArrayList<>();
    /**
     * When set, it is read index for index with listData and trimmed at the same position. It
     * stays null in industry mode and with the no-argument constructor, so every use checks for
     * null first.
     */
    private ArrayList<String> listDataN;
    private DataManager dataManager;

    public ExcludeFragment() {
    }

    /**
     * Industry mode: copies each option's name into listData. An empty list leaves the screen with
     * no rows.
     */
    public ExcludeFragment(ArrayList<BaseOptionType> al) {
        isCompany = false;
        if (al.size() != 0) {
            for (int i = 0; i < al.size(); i++) {
                listData.add(al.get(i).getName());
            }
        }
    }

    /**
     * Company mode: splits each comma-separated string, so "A,B" gives [A, B]. Null or empty input
     * leaves that list empty.
     */
    public ExcludeFragment(String data, String dataN) {
        listDataN = new ArrayList<>();
        if (data != null && (!data.isEmpty())) {
            listData.addAll(new ArrayList<>(Arrays.asList(data.split(","))));
        }
        if (dataN != null && (!dataN.isEmpty())) {
            listDataN.addAll(new ArrayList<>(Arrays.asList(dataN.split(","))));
        }
    }

    @Override
    public void deleteCallback(int position) {
        DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.HAVE_CHANGE_EXCLUDE_DATA, true);
        // The name is read here, before the remove below, so the message shows the entry that was
        // deleted.
        showBaseSnackBar(getString(R.string.is_success_delete) + listData.get(position) + getString(R.string.hide_this_industry));

        listData.remove(position);
        if (listDataN != null) {
            listDataN.remove(position);
        }
        adapter.setDataList(listData);
        // Republishes the shortened list under the same key that onCreateView first set.
        dataManager.setData(DataManagerKey.EXCLUDE_LIST, listData);
        SearchData searchData = getNowSearchData();

        if (isCompany) {
            // Rejoins the names with commas and no trailing comma, so [A, B] gives "A,B" and an
            // empty list gives "".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < listData.size(); i++) {
                sb.append(listData.get(i));
                if (i != (listData.size() - 1)) {
                    sb.append(",");
                }
            }
            searchData.setExcludeCompany(sb.toString());

            if (listDataN != null) {
                StringBuilder sbNo = new StringBuilder();
                for (int i = 0; i < listDataN.size(); i++) {
                    sbNo.append(listDataN.get(i));
                    if (i != (listDataN.size() - 1)) {
                        sbNo.append(",");
                    }
                }
                searchData.setExcludeCompanyN(sbNo.toString());
            }
        } else {
            // Keeps only the reset-list options whose name still appears in listData, so the
            // removed industry drops out of the saved search.
            ArrayList<BaseOptionType> data = searchData.getExcludeTradeResetList();
            ArrayList<BaseOptionType> al = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < listData.size(); j++) {
                    if (data.get(i).getName().equals(listData.get(j))) {
                        al.add(data.get(i));
                    }
                }
            }
            searchData.setExcludeTradeResetList(al);
        }
        saveNowSearchData(searchData);

        // Leaves the screen once the last entry has been deleted.
        if (listData.size() == 0) {
            gotoBack();
        }
    }

    @Override
    public void LoadingMore() {

    }

    @Override
    public void AllCheckBox(boolean check) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // After recreation the no-argument constructor runs, so the mode and both lists come from
        // the bundle written in onSaveInstanceState. If no list was saved, the empty listData is
        // kept.
        if (savedInstanceState != null) {
            isCompany = savedInstanceState.getBoolean("isCompany", isCompany);
            ArrayList<String> saved = savedInstanceState.getStringArrayList("listData");
            if (saved != null) {
                listData = saved;
            }
            listDataN = savedInstanceState.getStringArrayList("listDataN");
        }
        View view = inflater.inflate(R.layout.exclude_fragment, container, false);

        ImageView nav_back = (ImageView) view.findViewById(R.id.nav_back);
        nav_back.setOnClickListener(onClickListener);

        TextView nav_title = (TextView) view.findViewById(R.id.nav_title);

        if (isCompany) {
            //企業
            nav_title.setText(R.string.already_hide_company);
        } else {
            //產業
            nav_title.setText(R.string.already_hide_industry);
        }


        mRecyclerView = view.findViewById(R.id.exclude_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets this fragment as its delete callback. deleteCallback later hands it the
        // changed list through setDataList.
        adapter = new ExcludeListAdapter(getBaseActivity(), listData, this);
        mRecyclerView.setAdapter(adapter);
        dataManager = DataManager.getInstance(getBaseActivity());
        dataManager.setData(DataManagerKey.EXCLUDE_LIST, listData);


        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isCompany", isCompany);
        outState.putStringArrayList("listData", listData);
        outState.putStringArrayList("listDataN", listDataN);
    }

    /**
     * Only the back arrow is wired to this listener, and it leaves the screen.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.nav_back) {
                gotoBack();
            }
        }
    };
}
