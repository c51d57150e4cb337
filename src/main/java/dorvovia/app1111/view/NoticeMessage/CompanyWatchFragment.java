/*
 * Shows a paged list of company entries fetched with getCompanyWatchList, and lets the user open,
 * favourite and batch-delete them. Each request answers through onResult, which routes on the
 * request tag. List pages go through viewListSuccess into getCompanyList(), which merges the
 * latest page (tmpCompanyList) into mCompanyList by organ_no. The swipe spinner decides whether a
 * page replaces the list or is appended to it. Opening an unread entry decrements the shared
 * ViewedCount in DataManager and reports the read to the server. Favourite actions and folder
 * choices are delegated to CompanyCollectHelper through callbacks that show or hide the progress
 * view.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.LogInfo;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.AllSearchConditionTypeData;
import com.lorderel.api.data.JobData.CompanyViewData;
import com.lorderel.api.data.JobData.CompanyViewListData;
import com.lorderel.api.data.JobData.ResponseInfoData;
import com.lorderel.api.data.JobData.ResumeData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;
import com.lorderel.newapi.element.CatchLogName;
import com.google.gson.Gson;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.InterViewCallback.CompanyWatchDeleteAllListener;
import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.InterViewCallback.OnJobListHandle;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.WebViewFragment;
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.helper.CompanyCollectHelper;
import dorvovia.app1111.helper.I18nApiLogHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;
import dorvovia.app1111.view.CustomView.StickyView;
import dorvovia.app1111.view.JobDetail.OtherJobFragment;
import dorvovia.app1111.view.Login.LoginFragment;
import dorvovia.app1111.view.NoticeMessage.adapter.CompanyWatchAdapter;
import dorvovia.app1111.view.Search.SearchBaseFragment;
import dorvovia.app1111.view.Search.SearchFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the connection listener for every request it starts and as the adapter's item-click
 * handler, so all network results and row clicks come back to this one instance.
 */
public class CompanyWatchFragment extends SearchBaseFragment implements ConnectListener, OnJobListHandle {

    /**
     * Stays null unless the saved search-condition JSON in PreferenceHelper is non-empty when the
     * view is built.
     */
    public AllSearchConditionTypeData allSearchConditionTypeData;
    private static final String COMPANY_WATCH_FRAGMENT_REQUEST_KEY = "company_watch_fragment_request_key";
    private CompanyWatchAdapter adapter;
    private RelativeLayout noDataLayout;
    private Button mFindWorkButton;
    private DataManager dataManager;

    /**
     * Accumulated rows shown by the adapter; merges and deletions mutate this list in place rather
     * than replacing it.
     */
    private ArrayList<CompanyViewData> mCompanyList = new ArrayList<>();
    /**
     * Rows of the most recent page response; null until the first page arrives, then a fresh copy
     * per response.
     */
    private ArrayList<CompanyViewData> tmpCompanyList = null;
    /**
     * Snapshot of the adapter's selection, retaken before a delete request and again when its
     * result arrives.
     */
    private ArrayList<CompanyViewData> mSelectList = new ArrayList<>();

    /**
     * Server-reported total row count, compared with the loaded row count to decide whether
     * another page exists.
     */
    private int totalRecord = 0;
    /**
     * One-based page number sent with the next list request; refreshes and reloads reset it to 1.
     */
    private int mPageIndex = 1;
    private UserData userData;
    private CompanyViewListData companyViewListData;
    private SwipeRefreshLayout mRefreshLayout;
    private CompanyWatchDeleteAllListener companyWatchDeleteAllListener;
    private NoticeMessageDeleteCallback noticeMessageDeleteCallback;
    private StickyView stickyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that read-marking code can adjust the shared ViewedCount entry.
        dataManager = DataManager.getInstance(getBaseActivity());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView;
        // A separate compact layout is inflated while the activity is in multi-window mode; both
        // layouts must provide the same view ids that initView looks up.
        if (getBaseActivity().isInMultiWindowMode()) {
            mView = inflater.inflate(R.layout.resume_companylist_small, container, false);
        } else {
            mView = inflater.inflate(R.layout.resume_companylist, container, false);
        }

        // userData keeps its previous value when getUserData() returns null; the requests
        // themselves call getUserData() again.
        if (getUserData() != null) {
            userData = getUserData();
        }

        initView(mView);

        // The first load passes true, so the progress view stays up until onResult dismisses it.
        getCompanyList(true);

        return mView;
    }

    @Override
    public void onLoadMoreLHandle() {
        // Requests page mPageIndex without the progress view; getCompanyListSuccess has already
        // advanced that index after the previous page.
        getCompanyList(false);
    }

    /**
     * Starts a fresh selection, turns on edit mode and re-merges the last page so the adapter
     * redraws with checkboxes.
     */
    public void onReadClick() {
        mSelectList = new ArrayList<>();
        setEditMode(true);
        getCompanyListSuccess();
    }

    @Override
    public void onErrorClickHandle() {
        // Retries the same page index quietly, with no progress view.
        getCompanyList(false);
    }


    private void initView(View mView) {
        mView.findViewById(R.id.sticky_view).setVisibility(View.GONE);
        stickyView = mView.findViewById(R.id.sticky);

        noDataLayout = mView.findViewById(R.id.no_data_layout);
        noDataLayout.setVisibility(View.GONE);

        TextView mTextView = mView.findViewById(R.id.notice_nodata_text);
        mTextView.setText(getTranslatedText(R.string.notification_resume_no_views));

        mFindWorkButton = mView.findViewById(R.id.notice_find_job);
        mFindWorkButton.setText(getTranslatedText(R.string.notification_go_find_job));
        setFindWorkButton();

        mRefreshLayout = mView.findViewById(R.id.refreshLayout);
        // A pull gesture restarts at page 1; because the spinner is then refreshing, the response
        // is routed to refreshPageSuccess.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }
        });
        initAdapter();
        setConditionType();
    }

    private void initAdapter() {
        // The adapter receives noticeMessageDeleteCallback as it is at this moment, so setData
        // must run before onCreateView; a later setData does not reach this adapter.
        adapter = new CompanyWatchAdapter(
                getBaseActivity(),
                getBaseActivity(),
                mCompanyList,
                false,
                noticeMessageDeleteCallback,
                this,
                this::handleHandpickedButtonClick);
        stickyView.getmRecyclerView().setAdapter(adapter);
    }

    private void handleHandpickedButtonClick(CompanyViewData companyViewData) {
        // Builds the log body from the entry's handpicked URL and organ number, e.g.
        // {"weburl":"…","companyId":"…"}.
        JSONObject job = new JSONObject();
        try {
            job.put("weburl", companyViewData.getHandpickedUrl());
            job.put("companyId", companyViewData.getOrgan_no());
        } catch (JSONException e) {
            // On a JSON error the fields put so far are still logged and the web page still opens.
            LogInfo.e(TAG, e.getMessage());
        }
        callApiCatchLog(CatchLogEvent.CLICK, R.string.event_handpicked, job.toString());
        // Opens the handpicked URL in a web view with an empty second argument and true as the
        // third.
        gotoNextPage(WebViewFragment.Companion.newInstance(companyViewData.getHandpickedUrl(), "", true), null, true);
    }

    private void refreshPage() {
        // The spinner is turned on before the request because viewListSuccess reads isRefreshing()
        // to choose the replace path.
        mRefreshLayout.setRefreshing(true);
        mPageIndex = 1;
        ApiManager.getInstance().getCompanyWatchList(ApiAction.API_JOB_ACTION_GET_COMPANY_WATCH_LIST, getUserData(), mPageIndex, this);
    }

    private void refreshPageSuccess() {
        mRefreshLayout.setRefreshing(false);
        if (mCompanyList == null) {
            mCompanyList = new ArrayList<>();
        }
        // Clearing first makes the following merge rebuild the list from the new first page alone,
        // dropping any rows from later pages.
        mCompanyList.clear();
        mCompanyList = getCompanyList();
        if (mCompanyList != null && mCompanyList.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            // More pages are offered only while fewer rows are loaded than totalRecord, e.g. 20 of
            // 45.
            updatePage(mCompanyList.size() < totalRecord, tmpCompanyList.size(), true);
            stickyView.getmRecyclerView().smoothScrollToPosition(0);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            ImageView imageView = noDataLayout.findViewById(R.id.notice_nodata_img);
            // The empty state shows the no-data illustration and turns off loading of further
            // pages.
            imageView.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.img_ill_10_invite));
            updatePage(false, 0, true);
        }
    }

    @Override
    public void onResume() {
        // The analytics event name is set before super.onResume() is called.
        setMFireBaseEvent(getString(R.string.event_member_company_viewed));

        super.onResume();
        // Redraws every row on return, so read or favourite flags changed on another page show up.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered after super.onViewCreated so that folder results from the collect dialogs
        // reach this fragment.
        setFragmentResultListener();
    }

    private void setFragmentResultListener() {
        // Registers three handlers: move a company's favourite into a chosen folder, open the
        // new-folder name dialog, and create a folder by name. Both folder operations toggle the
        // progress view and end in the favourite snackbar for the resulting folder.
        CompanyCollectHelper.getINSTANCE().setFragmentResultListener(this, companyNo -> {

                    //1. 移動收藏至指定資料夾
                    CompanyCollectHelper.getINSTANCE().moveCollectFolder(this, companyNo, isProgressView -> {
                                if (isProgressView) {
                                    showProgressView();
                                } else {
                                    dismissProgressView();
                                }
                                return null;
                            },

                            //收藏成功提示以及開啟下方選單
                            folderID -> {
                                showFavoriteSnackbar(folderID);
                                return null;
                            }
                    );

                    return null;
                },

                //創建資料夾
                () -> {
                    // Only opens the name dialog; the name it produces returns through the third
                    // handler below.
                    CompanyCollectHelper.getINSTANCE().showFolderNameInputDialog(this);
                    return null;
                },

                folderName -> {
                    // Creating a folder reports progress the same way as moving, and on success
                    // reuses showFavoriteSnackbar with the new folder id.
                    CompanyCollectHelper.getINSTANCE().createCompanyCollectFolder(this, folderName, isProgressView -> {
                                if (isProgressView) {
                                    showProgressView();
                                } else {
                                    dismissProgressView();
                                }
                                return null;
                            },

                            //收藏成功提示以及開啟下方選單
                            folderID -> {
                                showFavoriteSnackbar(folderID);
                                return null;
                            }
                    );

                    return null;
                }


        );
    }

    private void callApiCatchLog(CatchLogEvent event, @StringRes int resId, String body) {
        // The string resource is resolved to text and sent as the action name, under the
        // JOB_NOTIFY_COMPANY_WATCH log name.
        String action = getBaseActivity().getString(resId);
        I18nApiLogHelper.getINSTANCE().callApiCatchLog(
                getBaseActivity(),
                CatchLogName.JOB_NOTIFY_COMPANY_WATCH,
                event,
                action, body, null);
    }

    private boolean checkHaveCompleteResume(ResumeData[] data) {
        // Returns true if at least one resume is complete; the loop has no early exit, and an
        // empty array gives false.
        boolean flag = false;
        for (ResumeData aData : data) {
            if (!aData.isResumeNotCompleted()) {
                flag = true;
            }
        }
        return flag;
    }


    private void setFindWorkButton() {
        mFindWorkButton.setOnClickListener(v -> {
            gotoNextPage(SearchFragment.newInstance());
        });
    }

    private void setConditionType() {
        PreferenceHelper preferenceHelper = PreferenceHelper.INSTANCE;
        // Parsing is skipped for an empty stored string, which leaves the field at its previous
        // value.
        if (!preferenceHelper.getSearchConditionTypeList().isEmpty()) {
            allSearchConditionTypeData = new Gson().fromJson(preferenceHelper.getSearchConditionTypeList(), AllSearchConditionTypeData.class);
        }
    }

    @Override
    public void onClickCollect(int position, Object object) {
        // Guests are sent to login instead, with IS_FROM_JOB_LIST set to true in DataManager
        // beforehand.
        if (isLogin()) {
            if (object instanceof CompanyViewData) {
                CompanyViewData companyViewData = (CompanyViewData) object;
                String companyNo = companyViewData.getOrgan_no();
                // The flag is flipped only when the remove succeeds; the row is then
                // redrawn at the given adapter position.
                if (companyViewData.isCollected()) {
                    // The remove callback only acts on success; a failed remove leaves the row
                    // unchanged and shows nothing.
                    CompanyCollectHelper.getINSTANCE().delCollectCompany(getBaseActivity(), companyNo, isSuccess -> {
                        if (isSuccess) {
                            companyViewData.setCollected(!companyViewData.isCollected());
                            adapter.notifyItemChanged(position);
                            CompanyCollectHelper.getINSTANCE().showUnfavoriteSnackbar(getView());
                        }
                        return null;
                    });
                } else {
                    CompanyCollectHelper.getINSTANCE().collectCompany(getBaseActivity(), companyNo, (isSuccess, folderNo) -> {
                        if (isSuccess) {
                            companyViewData.setCollected(!companyViewData.isCollected());
                            adapter.notifyItemChanged(position);
                            showFavoriteSnackbar(folderNo);
                        } else {
                            // On a failed add, the second callback value is shown as the error
                            // text instead of being used as a folder number.
                            showBaseSnackBar(folderNo, SnackBarType.ERROR);
                        }

                        return null;
                    });
                }
            }
        } else {
            DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.IS_FROM_JOB_LIST, true);
            gotoNextPage(new LoginFragment());
        }
    }

    /**
     * The snackbar's action fetches the folder list with the progress view shown, then opens a
     * bottom sheet to pick a folder for the favourite.
     */
    private void showFavoriteSnackbar(String folderNo) {
        //收藏成功提示以及開啟下方選單
        CompanyCollectHelper.getINSTANCE().showFavoriteSnackbar(getView(), folderNo, () -> {
            //2. 開啟收藏選單, 取得所有收藏資料夾
            CompanyCollectHelper.getINSTANCE().callApiGetCompanyCollectFolder(this, isProgressView -> {
                if (isProgressView) {
                    showProgressView();
                } else {
                    dismissProgressView();
                }
                return null;
            }, companyCollectFolder -> {
                //3. 開啟BottomSheet
                CompanyCollectHelper.getINSTANCE().showChooseFolderBottomSheet(this, companyCollectFolder);
                return null;
            });
            return null;
        });
    }

    @Override
    public void onClickJobItem(int tag, Object object) {
        // Repeated taps are dropped while Utils.canClickAgain() reports false.
        if (!Utils.canClickAgain())
            return;
        try {
            CompanyViewData companyViewData = (CompanyViewData) object;
            if (companyViewData.getJob_count() > 0) {
                if (!companyViewData.isRead()) {
                    // An unread entry lowers the shared counter by one, e.g. 5 becomes 4, and is
                    // marked read locally before the page opens.
                    if (dataManager.getData(DataManagerKey.ViewedCount) != null) {
                        // A missing ViewedCount is skipped, so the page still opens.
                        int nowViewedCount = (int) dataManager.getData(DataManagerKey.ViewedCount) - 1;
                        dataManager.setData(DataManagerKey.ViewedCount, nowViewedCount);
                    }
                    companyViewData.setRead(true);
                }
                CompanyDetailFragment newInstance = CompanyDetailFragment.newInstance(companyViewData.getOrgan_no());
                // The read request is sent even for entries that were already read; its result
                // arrives in onResult and hits the default branch.
                ApiManager.getInstance().setCompanyWatchRead(ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ,
                        companyViewData.getOrgan_no(),
                        getUserData(), this);
                FirebaseAnalyticsManager.INSTANCE.sendScreenName(
                        getBaseActivity(),
                        getBaseActivity().getString(R.string.event_notice_watched_company_detail));
                gotoNextPage(newInstance);
            } else {
                // Entries with no jobs show a toast and open nothing.
                Toast.makeText(getBaseActivity(), getBaseActivity().getString(R.string.tips_company_close), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onClickJobMore(int tag, Object object) {
        // A null item or a debounced tap does nothing.
        if (object != null && Utils.canClickAgain()) {
            try {
                CompanyViewData companyViewData = (CompanyViewData) object;
                // Read marking works as in onClickJobItem, but only when the entry has jobs.
                if (companyViewData.getJob_count() > 0) {
                    if (!companyViewData.isRead()){
                        if (dataManager.getData(DataManagerKey.ViewedCount) != null) {
                            int nowViewedCount = (int) dataManager.getData(DataManagerKey.ViewedCount) - 1;
                            dataManager.setData(DataManagerKey.ViewedCount, nowViewedCount);
                        }

                        companyViewData.setRead(true);
                    }

                    ApiManager.getInstance().setCompanyWatchRead(ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ,
                            companyViewData.getOrgan_no(),
                            getUserData(), this);
                }
                // Unlike onClickJobItem, the event is sent and the job list opens even when
                // job_count is zero.
                FirebaseAnalyticsManager.INSTANCE.sendEvent(
                        getBaseActivity().getString(R.string.event_notice_watched_company_position),
                        CatchLogEvent.CLICK);
                gotoNextPage(OtherJobFragment.newInstance(companyViewData.getOrgan_no()));
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }


    /**
     * 刪除收藏項目
     */
    public void onDeleteClick(CompanyWatchDeleteAllListener listener) {
        // The listener is kept so that onResult can call it after the delete response.
        companyWatchDeleteAllListener = listener;
        mSelectList = new ArrayList<>();
        if (adapter != null)
            if (adapter.getSelectList() != null) {
                mSelectList.addAll(adapter.getSelectList());
            }
        // With nothing selected, no request is sent and the listener is never called.
        if (mSelectList != null && mSelectList.size() > 0) {

            StringBuilder mStringBuilder = new StringBuilder();
            // Joins organ numbers with commas and no trailing separator, e.g. three selected rows
            // give "A1,B2,C3".
            for (int i = 0; i < mSelectList.size(); i++) {
                mStringBuilder.append(mSelectList.get(i).getOrgan_no());
                if (i != mSelectList.size() - 1)
                    mStringBuilder.append(",");
            }
            // The result goes to this::onResult, the same handler as every other request, and is
            // routed by the delete tag.
            ApiManager.getInstance().deleteCompanyWatch(ApiAction.API_JOB_ACTION_DELETE_COMPANY_WATCH,
                    getUserData(), mStringBuilder.toString(), this::onResult);
        }
    }


    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        // The progress view is dismissed for every tag before routing, including read-marking
        // results.
        dismissProgressView();
        switch (result.getTag()) {
            case ApiAction.API_JOB_ACTION_GET_COMPANY_WATCH_LIST:

                // Only a 200 code with data is treated as a list; totalRecord and the rows come
                // from the first element of getData().
                if (result != null && result.getRtnCode() == 200 && result.getRtnData() != null) {
                    companyViewListData = (CompanyViewListData) result.getRtnData();

                    if (companyViewListData != null) {
                        if (companyViewListData.getData() != null && companyViewListData.getData().size() > 0) {
                            if (companyViewListData.getData().get(0).getData_list() != null) {
                                totalRecord = companyViewListData.getData().get(0).getTotalrecord();
                                viewListSuccess(companyViewListData.getData().get(0).getData_list());
                            }
                        }
                    }
                    // Stopped only after viewListSuccess has used the refreshing state to choose
                    // the refresh or append path.
                    mRefreshLayout.setRefreshing(false);
                } else {
                    mRefreshLayout.setRefreshing(false);
                    // A return code of -2 is ignored silently once the spinner has stopped.
                    if (result.getRtnCode() == -2) {
                        return;
                    }
                    // A non-empty server message is shown in a dialog; otherwise
                    // showResultFailDialog handles the bare return code.
                    if (result != null && result.getRtnDataString() != null && !result.getRtnDataString().isEmpty()) {
                        PromptMessageDialog promptDialog = PromptMessageDialog.newInstanceWithDefaultStyle(getBaseActivity(),
                                getBaseActivity().getString(R.string.tip_title),
                                result.getRtnDataString(), "",
                                getBaseActivity().getString(R.string.btn_ok),
                                true, true);
                        promptDialog.show(getChildFragmentManager());
                        return;
                    }
                    showResultFailDialog(result.getRtnCode());
                }
                break;
            case ApiAction.API_JOB_ACTION_DELETE_COMPANY_WATCH:
                if (result != null && result.getRtnCode() == 200 && result.getRtnData() != null) {

                    FirebaseAnalyticsManager.INSTANCE.sendEvent(
                            getString(R.string.event_notice_watched_delete),
                            CatchLogEvent.CLICK);

                    ResponseInfoData responseInfoData = (ResponseInfoData) result.getRtnData();

                    // Status 1 means the delete succeeded; any other status shows the server
                    // message as a warning, if it has one.
                    if (responseInfoData != null && responseInfoData.getStatus() == 1) {
                        mSelectList = new ArrayList<>();
                        // The selection is read again before setEditMode(false) clears it, so the
                        // rows removed are those selected when the response arrives.
                        mSelectList.addAll(adapter.getSelectList());
                        for (int i = 0; i < mSelectList.size(); i++) {
                            mCompanyList.remove(mSelectList.get(i));
                        }
                        // Leaving edit mode also empties the adapter's selection.
                        setEditMode(false);
                        showBaseSnackBar(getBaseActivity().getString(R.string.delete_success));
                        if (companyWatchDeleteAllListener != null)
                            companyWatchDeleteAllListener.CompanyWatchDeleteAllListener();
                    } else if (responseInfoData != null && responseInfoData.getMessage() != null && !responseInfoData.getMessage().isEmpty()) {
                        showBaseSnackBar(responseInfoData.getMessage(), SnackBarType.WARNING);
                    }
                    // If the delete leaves no rows, the listener is called again and page 1 is
                    // reloaded, since later pages may still hold entries.
                    if (companyWatchDeleteAllListener != null) {
                        if (mCompanyList == null || mCompanyList.size() == 0) {
                            companyWatchDeleteAllListener.CompanyWatchDeleteAllListener();
                            mPageIndex = 1;
                            ApiManager.getInstance().getCompanyWatchList(ApiAction.API_JOB_ACTION_GET_COMPANY_WATCH_LIST, getUserData(), mPageIndex, this);
                        }
                    }
                    // The last-page buffer is rebuilt from the remaining rows, so a later re-merge
                    // cannot restore deleted entries.
                    tmpCompanyList.clear();
                    tmpCompanyList.addAll(mCompanyList);
                } else {
                    if (result.getRtnCode() == -2) {
                        return;
                    }

                    if (result != null && result.getRtnDataString() != null && !result.getRtnDataString().isEmpty()) {
                        PromptMessageDialog promptDialog = PromptMessageDialog.newInstanceWithDefaultStyle(getBaseActivity(),
                                getBaseActivity().getString(R.string.system_title),
                                result.getRtnDataString(), "",
                                getBaseActivity().getString(R.string.btn_ok),
                                true, true);
                        promptDialog.show(getChildFragmentManager());
                    }
                }
                break;
            default:
                break;
        }
    }


    private void viewListSuccess(ArrayList<CompanyViewData> list) {
        // Each response gets its own copy, so changes to tmpCompanyList do not touch the response
        // object's list.
        tmpCompanyList = new ArrayList<>();
        tmpCompanyList.addAll(list);
        // A visible spinner means the request came from refreshPage; any other request appends to
        // the loaded rows.
        if (mRefreshLayout.isRefreshing()) {
            refreshPageSuccess();
        } else {
            getCompanyListSuccess();
        }
        dismissProgressView();
    }

    private void getCompanyListSuccess() {
        if (mCompanyList == null) {
            mCompanyList = new ArrayList<>();
        }
        if (tmpCompanyList != null) {
            // The empty state shows only when both the new page and the loaded list are empty, and
            // paging stops.
            if (tmpCompanyList.size() == 0 && mCompanyList.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                ImageView imageView = noDataLayout.findViewById(R.id.notice_nodata_img);
                imageView.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.img_ill_10_invite));
                if (adapter != null) {
                    adapter.setNextFlag(false);
                }
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
            // Merges the page into mCompanyList; the same list object comes back.
            mCompanyList = getCompanyList();
            if (mCompanyList != null && mCompanyList.size() > 0) {
                if (mCompanyList.size() < totalRecord) {
                    // Assumes pages of 20 rows: with 40 of 95 loaded, the next request asks for
                    // page 40/20+1 = 3. Once everything is loaded, the index stays as it was.
                    mPageIndex = (mCompanyList.size() / 20) + 1;
                }
                // An empty page or a fully loaded list turns off the next-page flag. The redraw
                // here is delayed, not immediate.
                updatePage(tmpCompanyList.size() > 0 && mCompanyList.size() < totalRecord, tmpCompanyList.size(), false);
            }
        }
    }



    private ArrayList<CompanyViewData> getCompanyList() {
        CompanyViewData companyViewData = new CompanyViewData();
        // For each row on the latest page: entries with jobs get their favourite flag, and entries
        // without jobs are marked read at once, even if never opened.
        for (int i = 0; i < tmpCompanyList.size(); i++) {
            boolean searchAble = true;
            int idx = 0;
            companyViewData = tmpCompanyList.get(i);
            if (companyViewData.getJob_count() > 0) {
                boolean isCollected = CompanyCollectHelper.getINSTANCE().isCompanyCollected(companyViewData.getOrgan_no());
                companyViewData.setCollected(isCollected);
            } else {
                // Auto-read for job-less rows happens only when ViewedCount exists, decrementing
                // it and notifying the server once per unread row.
                if (dataManager.getData(DataManagerKey.ViewedCount) != null) {
                    if (!companyViewData.isRead()) {
                        int nowViewedCount = (int) dataManager.getData(DataManagerKey.ViewedCount) - 1;
                        dataManager.setData(DataManagerKey.ViewedCount, nowViewedCount);
                        companyViewData.setRead(true);
                        ApiManager.getInstance().setCompanyWatchRead(ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ,
                                companyViewData.getOrgan_no(),
                                getUserData(), this);
                    }
                }
            }

            if (mCompanyList.size() > 0) {
                // replace an existing entry with the same company, otherwise append
                for (int j = 0; j < mCompanyList.size(); j++) {
                    // Rows are matched by organ_no; when several match, the last matching index is
                    // the one replaced.
                    String nowStr = mCompanyList.get(j).getOrgan_no();
                    if (nowStr.equals(companyViewData.getOrgan_no())) {
                        idx = j;
                        searchAble = false;
                    }
                }

                // A new company is appended at the end; a known one is replaced in place, keeping
                // its position.
                if (searchAble) {
                    mCompanyList.add(companyViewData);
                } else {
                    mCompanyList.remove(idx);
                    mCompanyList.add(idx, companyViewData);
                }
            } else {
                mCompanyList.add(companyViewData);
            }
        }

        // Every loaded row, not just the new page, has its favourite flag refreshed from
        // CompanyCollectHelper's current state.
        mCompanyList.forEach(it -> {
            boolean isCollected = CompanyCollectHelper.getINSTANCE().isCompanyCollected(it.getOrgan_no());
            it.setCollected(isCollected);
        });

        // Returns the field itself rather than a copy, so callers that assign it back keep the
        // same list instance.
        return mCompanyList;
    }

    private void updatePage(boolean isNext, int companyListSize, boolean isRefresh) {
        if (adapter != null) {
            adapter.setNextFlag(isNext);
            // A refresh redraws right away and posts a scroll to the top, which runs after the
            // layout pass.
            if (isRefresh) {
                adapter.notifyDataSetChanged();
                stickyView.getmRecyclerView().post(() -> stickyView.getmRecyclerView().scrollTo(0, 0));
            } else {
                // An appended page is drawn after a 750 ms delay.
                stickyView.getmRecyclerView().postDelayed(() -> adapter.notifyDataSetChanged(), 750);
            }
        }
    }

    public void setEditMode(boolean isEdit) {
        if (adapter != null) {
            // The selection is cleared whenever edit mode changes, so entering and leaving edit
            // mode both start with nothing selected.
            adapter.getSelectList().clear();
            adapter.setEditMode(isEdit);
        }
    }

    private void getCompanyList(boolean isShow) {
        if (isShow)
            showProgressView();
        // Requests whatever page mPageIndex currently holds; the response is handled in onResult
        // under the list tag.
        ApiManager.getInstance().getCompanyWatchList(ApiAction.API_JOB_ACTION_GET_COMPANY_WATCH_LIST, getUserData(), mPageIndex, this);
    }

    public ArrayList<CompanyViewData> getmCompanyList() {
        // Never returns null; before any load it returns an empty list.
        if (mCompanyList == null) {
            return new ArrayList<>();
        }
        return mCompanyList;
    }

    /**
     * True when the list is null or empty, or when every row is read.
     */
    boolean isAllRead() {
        if (mCompanyList != null) {
            for (int i = 0; i < mCompanyList.size(); i++) {
                if (!mCompanyList.get(i).isRead()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void refreshData() {
        // Resets all loaded state and starts again at page 1 with the progress view. The spinner
        // is off, so the reply takes the append path into an empty list.
        mCompanyList.clear();
        tmpCompanyList.clear();
        mSelectList.clear();
        mPageIndex = 1;
        stickyView.getmRecyclerView().scrollToPosition(0);
        getCompanyList(true);
    }

    /**
     * 全選
     */
    public void choseAll(boolean isChoseAll) {
        if (adapter != null)
            adapter.setAll(isChoseAll);
    }

    /**
     * Returns a new list with the adapter's current selection, so callers can change it without
     * affecting the adapter.
     */
    public ArrayList<CompanyViewData> getSelectList() {
        ArrayList<CompanyViewData> mList = new ArrayList<>();
        if (adapter != null) {
            if (adapter.getSelectList() != null) {
                mList.addAll(adapter.getSelectList());
            }
        }
        return mList;
    }


    /**
     * Only updates the field; the adapter picks it up only if this runs before initAdapter.
     */
    public void setData(NoticeMessageDeleteCallback deleteCallback) {
        this.noticeMessageDeleteCallback = deleteCallback;
    }
}
