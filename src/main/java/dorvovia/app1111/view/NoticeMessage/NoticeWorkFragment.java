/*
 * Lists job notice subscriptions and opens the related job list when an entry is tapped. The list
 * is either preloaded through setArray, which also supplies the callback and puts "AJNP" entries
 * first, or fetched from the API when it is still empty while the view is built, with the reply
 * arriving in onResult. Both paths end in setNoticeList, which hands the list to subscribeDataRead
 * and installs a fresh adapter on the sticky list view. A tap arrives through NoticeWorkListener,
 * which sends an analytics event, stores a read record locally, notifies the callback and moves to
 * a fragment for the subscription's position IDs.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.NoticeTabListData;
import com.lorderel.api.data.JobData.SubscribeData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;
import com.google.android.gms.common.util.CollectionUtils;

import dorvovia.app1111.InterViewCallback.NoticeWorkCallback;
import dorvovia.app1111.InterViewCallback.NoticeWorkListener;
import dorvovia.app1111.R;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CustomView.StickyView;
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeWorkAdapter;
import dorvovia.app1111.view.Search.Data.ReadData;
import dorvovia.app1111.view.Search.SearchFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class NoticeWorkFragment extends NoticeBaseFragment implements NoticeWorkListener{

    private StickyView mWorkRecycler;
    private RelativeLayout mNoDataLayout;
    private NoticeWorkCallback noticeWorkCallback;
    /**
     * This starts empty rather than null. setArray appends to it and a successful fetch replaces
     * it, and getNoticeJobData skips the request whenever it already holds entries.
     */
    private ArrayList<SubscribeData> subscribeList = new ArrayList<>();

    private void getNoticeJobData() {
        // Without user data there is no ID to query, so nothing is loaded and the progress view is
        // never shown.
        if (getUserData() == null)
            return;

        // A list already filled by setArray is shown directly. Otherwise a request is sent, and
        // its reply comes back through onResult under the same action tag.
        if (subscribeList != null && subscribeList.size() > 0){
            mWorkRecycler.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
            dismissProgressView();
            setNoticeList(subscribeList);
        }else {
            showProgressView();
            ApiManager.getInstance().getNoticeTabListByPage(ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE, getUserData().getUserID(), 16, this);
         }
    }

    private void setNoticeList(ArrayList<SubscribeData> list){

        subscribeDataRead(list);
        // A new adapter is built on every call, so the list view is rebuilt rather than updated.
        NoticeWorkAdapter adapter = new NoticeWorkAdapter(getBaseActivity(), list, this);
        mWorkRecycler.setStickyViewAdapter(adapter);
    }

    @Override
    public void NoticeWorkListener(SubscribeData data) {

        // "AJNP" is the same type that setArray uses to order entries first. Here it only chooses
        // which analytics event is sent.
        if (data.getType().equals("AJNP")) {

            FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_notice_job_new_job), CatchLogEvent.CLICK);

        }else{

            FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_notice_job_pair_notice), CatchLogEvent.CLICK);

        }

        save(data);
        // noticeWorkCallback is assigned only in setArray, so this relies on setArray having run
        // before any tap.
        noticeWorkCallback.NoticeWorkRead();
        // Position IDs arrive as one comma-separated string. For example, "12,34" becomes the list
        // ["12", "34"] passed to the next fragment.
        hideAndGoToNextPage(NoticeWorkJobFragment.newInstance(Arrays.asList(data.getPositionIDs().split(","))));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.work_notice_layout, container, false);
        mWorkRecycler = view.findViewById(R.id.notice_work_recycler);

        mNoDataLayout = view.findViewById(R.id.no_data_layout);
        ImageView imageView  = mNoDataLayout.findViewById(R.id.notice_nodata_img);
        imageView.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.img_ill_8_activity));

        TextView mNoDataText = mNoDataLayout.findViewById(R.id.notice_nodata_text);
        mNoDataText.setText(getTranslatedText(R.string.notification_no_new_job_notifications));

        Button goToFindJob = view.findViewById(R.id.notice_find_job);
        goToFindJob.setText(getTranslatedText(R.string.notification_go_find_job));
        goToFindJob.setOnClickListener(view1 -> gotoNextPage(SearchFragment.newInstance()));

        setRecyclerView(mWorkRecycler.getmRecyclerView());
        // This runs after the list and no-data views are bound, because getNoticeJobData changes
        // their visibility.
        getNoticeJobData();
        return view;
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        dismissProgressView();
        // Only a 200 code with data is handled. For any other result, the progress view is hidden
        // and nothing else changes.
        if (resultHttpData.getRtnCode() == 200 && resultHttpData.getRtnData() != null) {

            switch (resultHttpData.getTag()){
                case ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE:
                    NoticeTabListData data = (NoticeTabListData) resultHttpData.getRtnData();
                    subscribeList = data.getSubscribeList();
                    setNoticeList(subscribeList);
                    // The adapter is installed even for an empty list. Visibility alone decides
                    // whether the no-data layout shows instead.
                    if (!CollectionUtils.isEmpty(subscribeList)){
                        mWorkRecycler.setVisibility(View.VISIBLE);
                        mNoDataLayout.setVisibility(View.GONE);
                    }else{
                        mWorkRecycler.setVisibility(View.GONE);
                        mNoDataLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Saves a local read record of type "DB_Work", keyed by the subscription's position ID string
     * and stamped with its update time. A null argument is ignored.
     */
    public void save (SubscribeData data) {

        if (data!=null) {
            ReadData readData = new ReadData();

            readData.setType("DB_Work");
            readData.setReadId(data.getPositionIDs());
            readData.setDate(data.getUpdateTime());

            getLocalSQLiteManager().saveReadData(readData);

        }

    }
    /**
     * To show the list without a fetch, call this before the view is created. Entries are appended
     * to subscribeList rather than replacing it, so a second call adds the same entries again.
     */
    public void setArray(ArrayList<SubscribeData> list,NoticeWorkCallback noticeWorkCallback) {
        this.noticeWorkCallback = noticeWorkCallback;

        ArrayList<SubscribeData> pairNoticeSubscribes = new ArrayList<>();
        ArrayList<SubscribeData> otherSubscribes = new ArrayList<>();

        // Splitting into two lists keeps the original order within each group. For types [X, AJNP,
        // Y, AJNP], the result is AJNP, AJNP, X, Y.
        for (int i=0; i<list.size(); i++) { // 先分類

            if (list.get(i)
                    .getType()
                    .equals("AJNP")) {

                pairNoticeSubscribes.add(list.get(i));
            } else {
                otherSubscribes.add(list.get(i));
            }
        }
        subscribeList.addAll(pairNoticeSubscribes);
        subscribeList.addAll(otherSubscribes);

    }



}
