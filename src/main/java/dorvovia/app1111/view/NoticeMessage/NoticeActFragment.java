/*
 * Shows the activity or system notices as one list. It reads the list from setData, or, when none
 * was given, from the notice-tab API. The list is sorted by numeric ID, newest first. Only entries
 * of the chosen type are kept, and their read flags come from the local "DB_Act" store. Taps go
 * through actionCallBack, which marks the notice read and then routes by the first action's form.
 * The edit bar and the menu button mark a selection, or the whole list, as read. A pending action
 * handed over in mAction is replayed once after the first build of the list.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.DeclarationData;
import com.lorderel.api.data.JobData.NoticeTabListData;
import com.lorderel.api.data.JobData.SystemActData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;
import com.google.android.gms.common.util.Strings;

import dorvovia.app1111.InterViewCallback.NoticeActionCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;
import dorvovia.app1111.view.CustomView.StickyView;
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment;
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeActAdapter;
import dorvovia.app1111.view.Search.Data.ReadData;
import dorvovia.app1111.view.Search.SearchFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public class NoticeActFragment extends NoticeBaseFragment {

    private StickyView mActRecycler;
    private RelativeLayout mNoDataLayout;
    /**
     * The full, unfiltered list. It comes from setData or from the API result. setActList sorts it
     * in place.
     */
    private ArrayList<SystemActData> declareList;

    /**
     * These are matched against the form of the first action in onActionCallBack. Form 6 is
     * handled as a bare literal there.
     */
    private static final int COMPANY_PAGE = 1, JOB_PAGE = 2, DECLART = 3, WEB = 4, VIDEO = 5;

    private View editElevation;
    private LinearLayout editLayout;
    private CheckBox checkAll;
    /**
     * Chooses which notice type passes the filter in setActList, and which titles, empty-state art
     * and analytics events are used.
     */
    private boolean isActivity;
    /**
     * The filtered subset shown by the adapter, rebuilt on every setActList call. It holds the
     * same objects as declareList, so setLocalRead on an item here changes that item in the full
     * list too.
     */
    private ArrayList<SystemActData> adapterArrayList = new ArrayList<>();
    /**
     * Actions to replay once, after the list is built, for the notice whose ID is stored under
     * DataManagerKey.UNIQEID.
     */
    private ArrayList<DeclarationData.action> mAction;
    private TextView tvMenu, readButtonText;

    public NoticeActFragment() {
        // Required empty public constructor
    }

    /**
     * Must run before onViewCreated for the given list to be used. If data is null or empty,
     * getActNoticeData fetches the list from the API instead.
     */
    public void setData(ArrayList<DeclarationData.action> action, ArrayList<SystemActData> data, boolean isAct) {
        declareList = data;
        mAction = action;
        isActivity = isAct;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.notice_act_layout, container, false);
        rootView = setTitleBar(rootView, container, inflater);
        return rootView;
    }

    private NoticeActAdapter adapter;

    private NoticeActionCallBack actionCallBack = new NoticeActionCallBack() {
        @Override
        public void onActionCallBack(ArrayList<DeclarationData.action> actions, String uniqeID) {
            // Only the first action picks the route, but the VIDEO branch reads the
            // second action. A one-element list therefore throws there, and the catch below
            // swallows that throw.
            if (actions.size() != 0 && actions.get(0) != null) {
                // The notice is stored as read before any route is taken, so it counts as read
                // even when no page opens.
                save(uniqeID, "DB_Act");
                switch (actions.get(0).getForm()) {

                    case WEB: // 跳轉瀏覽網頁
                        // The web page opens once for each declareList entry whose ID matches, and
                        // it always uses the action's data. With no match, nothing opens.
                        for (int x = 0; x < declareList.size(); x++) {
                            if (declareList.get(x).getUniqeID().equals(uniqeID)) {
                                openActivityWeb(actions.get(0).getData(), false);
                            }
                        }
                        break;
                    case 6:
                        declaration(actions.get(0).getData());
                        break;
                    // Any form not matched by another case falls back to the notice's own detail
                    // page. This includes DECLART and unknown forms. If no entry in
                    // declareList matches uniqeID, nothing opens.
                    default:
                        for (int x = 0; x < declareList.size(); x++) {
                            if (declareList.get(x).getUniqeID().equals(uniqeID))
                                gotoNextPage(NoticeSystemFragment.newInstance(declareList.get(x)));
                        }
                        break;
                    case COMPANY_PAGE:
                        // For the company and job routes, the first action's data is used as the
                        // ID of the target page.
                        gotoNextPage(CompanyDetailFragment.newInstance(actions.get(0).getData()));
                        break;
                    case JOB_PAGE:
                        JobDetailPageFragment fragment = new JobDetailPageFragment();
                        fragment.setId(actions.get(0).getData());
                        gotoNextPage(fragment);
                        break;
                    case VIDEO:
                        try {
                            Uri webpage = Uri.parse(actions.get(1).getData());

                            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                            // The intent starts only if some installed app can resolve it.
                            if (intent.resolveActivity(getBaseActivity().getPackageManager()) != null) {
                                getBaseActivity().startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                        break;
                }
            }
        }

        @Override
        public void onActionDeclartCallBack(SystemActData mDeclartData) {
            // A direct tap on a notice entry marks it read under "DB_Act" and opens its detail
            // page, without checking any actions.
            save(mDeclartData.getUniqeID(), "DB_Act");
            gotoNextPage(NoticeSystemFragment.newInstance(mDeclartData));
        }

        @Override
        public void onActionReadBack(ArrayList<String> strings) {
            // strings holds the IDs the adapter reports. The select-all box is ticked only when
            // its count equals the shown list. For example, 5 shown and 5 reported ticks it, while
            // 3 reported leaves it unticked and sets the title to the selected-count text plus
            // "(3)".
            if (strings != null) {
                // 全選
                checkAll.setChecked(adapterArrayList.size() == strings.size());
                setTitle(getBaseActivity().getString(R.string.already_select) + "(" + strings.size() + ")");
            }
        }
    };

    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.read_button_text:
                    if (isActivity) {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_activity_clean), CatchLogEvent.CLICK);
                    } else {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_system_clean), CatchLogEvent.CLICK);
                    }
                    // Nothing happens, and no dialog appears, when the adapter returns a null or
                    // empty ID list.
                    final ArrayList<String> arrayList = adapter.getUniqeIDList();
                    if (arrayList != null && arrayList.size() > 0) {
                        showCustomDialog(getBaseActivity().getResources().getString(R.string.is_read),
                                getBaseActivity().getResources().getString(R.string.sure_about_read),
                                getBaseActivity().getString(R.string.tips_ok), new CustomDialogCallBack() {
                                    @Override
                                    public void dataCallBack(String data) {

                                    }

                                    @Override
                                    public void dataCallBack() {
                                        // Confirming stores every selected ID as read first, then
                                        // flags the matching shown items. Items already flagged
                                        // are left alone.
                                        for (int i = 0; i < arrayList.size(); i++) {
                                            save(arrayList.get(i), "DB_Act");
                                        }
                                        for (int i = 0; i < adapterArrayList.size(); i++) {
                                            if (arrayList.contains(adapterArrayList.get(i).getUniqeID()) && !adapterArrayList.get(i).isLocalRead()) {
                                                adapterArrayList.get(i).setLocalRead(true);
                                            }
                                        }
                                        // The sizes are compared to decide whether the whole list
                                        // was selected. With 5 shown and 5 selected, edit mode
                                        // closes. With 2 selected, edit mode stays on, the box is
                                        // unticked and the title loses its count.
                                        if (adapterArrayList.size() == arrayList.size()) {
                                            closeEdit();
                                        } else {
                                            if (adapter != null)
                                                adapter.setEdit(true);
                                            checkAll.setChecked(false);
                                            setTitle(getBaseActivity().getString(R.string.already_select));
                                        }
                                    }
                                }, getBaseActivity().getString(R.string.btn_cancel), null);
                    }

                    break;

                // 選取全部
                case R.id.chose_all:
                    if (isActivity) {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_activity_all_clean), CatchLogEvent.CLICK);
                    } else {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_system_all_clean), CatchLogEvent.CLICK);
                    }
                    // When a checkbox is clicked it toggles before this listener runs, so
                    // isChecked already gives the new state that is passed to the adapter.
                    if (adapter != null)
                        adapter.setAll(checkAll.isChecked());
                    break;
                // 全部已讀
                case R.id.tv_menu:
                    showCustomDialog(getBaseActivity().getResources().getString(R.string.is_read),
                            getBaseActivity().getResources().getString(R.string.sure_about_all_read),
                            getBaseActivity().getString(R.string.tips_ok), new CustomDialogCallBack() {
                                @Override
                                public void dataCallBack(String data) {

                                }

                                @Override
                                public void dataCallBack() {
                                    // Every shown notice is stored and flagged as read, whether or
                                    // not it was selected. notifyDataSetChanged then redraws the
                                    // rows with their new read state.
                                    for (int i = 0; i < adapterArrayList.size(); i++) {
                                        save(adapterArrayList.get(i).getUniqeID(), "DB_Act");
                                        adapterArrayList.get(i).setLocalRead(true);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }, getBaseActivity().getString(R.string.btn_cancel), null);
                    break;
            }
        }
    };

    /**
     * Leaves edit mode. It restores the menu text and the mode's title, hides the edit bar and its
     * shadow, unticks select-all and switches the adapter out of edit mode.
     */
    private void closeEdit() {
        tvMenu.setText(getBaseActivity().getString(R.string.read_all));
        if (isActivity)
            setTitle(getBaseActivity().getString(R.string.notice_activity));
        else {
            setTitle(getBaseActivity().getString(R.string.notice_system));
        }
        editLayout.setVisibility(View.GONE);
        editElevation.setVisibility(View.GONE);
        checkAll.setChecked(false);
        if (adapter != null)
            adapter.setEdit(false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActRecycler = view.findViewById(R.id.notice_act_recycler);
        mNoDataLayout = view.findViewById(R.id.no_data_layout);
        editLayout = view.findViewById(R.id.edit_layout);
        editElevation = view.findViewById(R.id.edit_elevation);
        readButtonText = view.findViewById(R.id.read_button_text);
        readButtonText.setOnClickListener(myOnClickListener);
        checkAll = view.findViewById(R.id.chose_all);
        checkAll.setOnClickListener(myOnClickListener);
        if (isActivity)
            setTitle(getBaseActivity().getString(R.string.notice_activity));
        else {
            setTitle(getBaseActivity().getString(R.string.notice_system));
        }
        Button btn = view.findViewById(R.id.notice_find_job);
        // 點擊找工作行為
        btn.setOnClickListener(v -> gotoNextPage(SearchFragment.newInstance()));
        // The inner RecyclerView gets its layout manager before getActNoticeData can attach an
        // adapter to it.
        setRecyclerView(mActRecycler.getmRecyclerView());
        getActNoticeData();
    }

    /**
     * If a list was preloaded, it is shown at once. Otherwise a progress view appears and the
     * request goes out, with an empty user ID for a guest. The list then arrives in onResult.
     */
    private void getActNoticeData() {
        if (declareList != null && declareList.size() > 0) {
            dismissProgressView();
            setActList(declareList);
        } else {
            showProgressView();
            String uid;
            if (isLogin()) {
                uid = getUserData().getUserID();
            } else {
                uid = "";
            }
            ApiManager.getInstance().getNoticeTabListByPage(ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE, uid, 4, this);
        }
    }

    private void setActList(ArrayList<SystemActData> actData) {
        if (actData == null) {
            return;
        }
        // The menu button is looked up from the fragment's view each time. It is made visible and
        // wired only when the unfiltered list is non-empty, not the filtered one.
        tvMenu = null;
        if (getView() != null)
            tvMenu = getView().findViewById(R.id.tv_menu);
        if (tvMenu != null && actData.size() > 0) {
            tvMenu.setVisibility(View.VISIBLE);
            tvMenu.setText(getBaseActivity().getString(R.string.read_all));
            tvMenu.setOnClickListener(myOnClickListener);
        }

        // Sorts by numeric ID in descending order. For the IDs "12" and "7", compare gives 7 - 12
        // = -5, so "12" comes first. Each ID must parse as an int.
        Collections.sort(actData, new Comparator<SystemActData>() {
            @Override
            public int compare(SystemActData systemActData, SystemActData t1) {
                return Integer.valueOf(t1.getUniqeID()).intValue() - Integer.valueOf(systemActData.getUniqeID());
            }
        });
        // Keeps only entries whose type string equals notice_act in activity mode, or notice_sys
        // in system mode. Every other type is dropped.
        adapterArrayList = new ArrayList<>();
        for (SystemActData s : actData) {
            if (s.getActions() != null)
                s.getActions().size();
            if (isActivity && s.getType().equals(getBaseActivity().getString(R.string.notice_act))) {
                adapterArrayList.add(s);
            } else if (!isActivity && s.getType().equals(getBaseActivity().getString(R.string.notice_sys))) {
                adapterArrayList.add(s);
            }
        }

        // When no entry passes the filter, the no-data layout is shown with an image and text for
        // the current mode.
        if (adapterArrayList.size() == 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            TextView textView = mNoDataLayout.findViewById(R.id.notice_nodata_text);
            ImageView imageView = mNoDataLayout.findViewById(R.id.notice_nodata_img);
            imageView.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), isActivity ? R.drawable.img_ill_8_activity : R.drawable.img_ill_9_system));
            if (isActivity) {
                textView.setText(getBaseActivity().getString(R.string.no_have_notice));
            } else {
                textView.setText(getBaseActivity().getString(R.string.no_have_declare));
            }
        } else {
            mActRecycler.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        }

        // 將已讀資料取出並更換狀態
        ArrayList<ReadData> readDataArrayList = getLocalSQLiteManager().loadReadData("DB_Act");
        // Each stored "DB_Act" record is compared with every shown item. A matching ID sets the
        // local read flag, so reads saved earlier survive a reload.
        for (ReadData mReadData : readDataArrayList) {
            for (SystemActData s : adapterArrayList) {
                if (mReadData.getReadId().equals(s.getUniqeID())) {
                    s.setLocalRead(true);
                }
            }
        }
        // A new adapter is created on every call, so earlier selection and edit state are
        // discarded.
        adapter = new NoticeActAdapter(getBaseActivity(), adapterArrayList, actionCallBack);
        mActRecycler.setStickyViewAdapter(adapter);
        // 有待執行的行為時執行一次並清除
        if (mAction != null && dataManager.getData(DataManagerKey.UNIQEID) != null &&
                !Strings.isEmptyOrWhitespace((String) dataManager.getData(DataManagerKey.UNIQEID))) {
            actionCallBack.onActionCallBack(mAction, (String) dataManager.getData(DataManagerKey.UNIQEID));
            dataManager.setData(DataManagerKey.UNIQEID, "");
        }
    }

    @Override
    public void onResult(ResultHttpData data) {
        super.onResult(data);
        dismissProgressView();
        // The progress view is dismissed for any result. The list is replaced and rebuilt only on
        // code 200, with data, for the notice-tab tag.
        if (data.getRtnCode() == 200 && data.getRtnData() != null) {
            if (data.getTag() == ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE) {
                NoticeTabListData listData = (NoticeTabListData) data.getRtnData();
                declareList = listData.getDeclareList();
                setActList(declareList);
            }
        }
    }
}
