/*
 * Base for the notice screens. A static running flag follows the lifecycle: it is set in
 * onCreateView and onResume and cleared in onPause. Unread counters are copied from the shared
 * DataManager when the view is created. A company-notice detail request leads, through onResult,
 * to the detail page. The other helpers store read marks in local SQLite, set up list and tab
 * layouts, and apply saved read marks to subscription items.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CompanyNoticeData;
import com.lorderel.api.data.JobData.CompanyNoticeDetailData;
import com.lorderel.api.data.JobData.CompanyNoticeDetailListData;
import com.lorderel.api.data.JobData.StatusResult;
import com.lorderel.api.data.JobData.SubscribeData;
import com.lorderel.function.connect.ResultHttpData;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.view.Search.Data.ReadData;

import java.util.ArrayList;

public class NoticeBaseFragment extends JobBaseFragment {
    // 是否執行
    public static boolean isRunning;
    private String mMailID;
    /**
     * Each counter keeps its previous value, 0 at first, until the DataManager holds a value for
     * its key. They are refreshed only in onCreateView.
     */
    public int chatCount, mailCount, viewedCount, deliverCount;
    public boolean isFirstTime;
    /**
     * Assigned in onCreate. Subclasses may use it only from onCreateView onward.
     */
    public DataManager dataManager;
    public static boolean isRunning() {
        return isRunning;
    }

    public void getCompanyMessageHandle(CompanyNoticeData mData) {
        // The request is sent only when the data is present and both the mail number and the organ
        // number are non-empty. The reply is handled under
        // API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL in onResult.
        if (mData != null && !mData.getMailno().isEmpty() && !mData.getOrganNo().isEmpty()) {
            showProgressView();
            ApiManager.getInstance().getCompanyNoticeDetail(ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL, getUserData(), mData.getMailno(), mData.getOrganNo(), mData.getJobNo(), this);
        }
    }

    private void getCompanyMailSuccess(CompanyNoticeDetailData mData) {
        gotoNextPage(NoticeCompanyDetailFragment.newInstance(mData));
    }

    public void getUnReadCount() {
        // A counter is copied only when its key is present. The cast unboxes, so the stored value
        // must be an Integer.
        if(dataManager.getData(DataManagerKey.ChatCount) != null){
            chatCount = (int) dataManager.getData(DataManagerKey.ChatCount);
        }
        if(dataManager.getData(DataManagerKey.MailCount) != null){
            mailCount =  (int)dataManager.getData(DataManagerKey.MailCount);
        }
        if(dataManager.getData(DataManagerKey.ViewedCount) != null){
            viewedCount =  (int)dataManager.getData(DataManagerKey.ViewedCount);
        }
        if(dataManager.getData(DataManagerKey.DeliverCount) != null){
            deliverCount =  (int)dataManager.getData(DataManagerKey.DeliverCount);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so dataManager is set by the time getUnReadCount
        // reads it.
        dataManager = DataManager.getInstance(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getBaseActivity().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.white));
        isRunning = true;
        getUnReadCount();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
    }

    @Override
    public void onResult(ResultHttpData data) {
        super.onResult(data);
        // Only code 200 with data is handled here, and only for the two tags below. Subclasses
        // call super first and then handle their own tags.
        if (data.getRtnCode() == 200 && data.getRtnData() != null) {
            switch (data.getTag()) {
                case ApiAction.API_JOB_ACTION_UPDATE_MAIL: {
                    StatusResult statusResult = (StatusResult) data.getRtnData();
                    dismissProgressView();
                    break;
                }
                case ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL: {
                    CompanyNoticeDetailListData companyNoticeDetailListData = (CompanyNoticeDetailListData) data.getRtnData();
                    if (companyNoticeDetailListData != null && companyNoticeDetailListData.getData() != null &&
                            companyNoticeDetailListData.getData().size() > 0) {
                        // Only the first detail in the list opens. If the list is empty, only the
                        // progress view is dismissed.
                        getCompanyMailSuccess(companyNoticeDetailListData.getData().get(0));
                    } else {
                        dismissProgressView();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
    }

    /**
     * 設定RecyclerView
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        // The layout manager and animator are set only when none exists, so repeated calls keep
        // the current ones. The list is vertical and not reversed.
        if (recyclerView.getLayoutManager() == null) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * 儲存已讀
     */
    public void save(String uniqId, String DbName){
        // A record pairs the store name, such as "DB_Act", with the ID, so that loadReadData can
        // later fetch it by that name.
        ReadData mReadData = new ReadData();
        mReadData.setType(DbName);
        mReadData.setReadId(uniqId);
        getLocalSQLiteManager().saveReadData(mReadData);
    }

    /**
     * 設定 Item 的間距
     */
    public void setTabItemMargins(TabLayout tabs){
        //遍歷 tabs
        for (int i = 0; i < tabs.getTabCount(); i++) {
            //通過位置獲取每個 tab
            View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
            //獲取每個 Tab 的 LayoutParams
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            //設定四邊的 Margin
            p.setMargins(20, 20, 20, 20);
            //重新調整
            tab.requestLayout();
        }
    }

    /**
     * 將已讀的訂閱工作通知標記為已讀
     */
    public void subscribeDataRead(ArrayList<SubscribeData> subscribeDataList){
        // An item is marked read only when the stored ID and date both match its position IDs and
        // update time. If the update time changes, the item stays unread until it is saved again.
        ArrayList<ReadData> readDataArrayList = getLocalSQLiteManager().loadReadData("DB_Work");
        for (ReadData mReadData : readDataArrayList) {
            for (SubscribeData s : subscribeDataList) {
                if (mReadData.getReadId().equals(s.getPositionIDs()) && mReadData.getDate().equals(s.getUpdateTime())) {
                    s.setRead(true);
                }
            }
        }
    }
}
