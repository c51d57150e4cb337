/*
 * Shows the signed-in user's company notices as a list, filtered by two sort values held in
 * noticeTabListType, and fetches them through ApiManager with this fragment as the receiver whose
 * onResult sorts replies by tag. Resume, pull to refresh and confirming a filter sheet all call
 * getCompanyNoticeData, which empties mailList and asks for page 1. The list reply then replaces
 * mailList and hands it to setJobMailList, which reuses or rebuilds the adapter, switches the
 * empty state through setMail, and may open a notice saved in dataManager from a push. addMailList
 * appends later pages to the same mailList, and star toggles keep their row in dataPosition until
 * the star reply arrives.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CompanyMailNo;
import com.lorderel.api.data.JobData.CompanyNoticeData;
import com.lorderel.api.data.JobData.CompanyNoticeListData;
import com.lorderel.api.data.JobData.MemberInfoData;
import com.lorderel.api.data.JobData.ResponseInfoData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;
import com.lorderel.api.data.JobPost.NoticeTabListType;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener;
import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.InterViewCallback.OnCompanyNoticeCallback;
import dorvovia.app1111.InterViewCallback.SearchType;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CustomView.KeepPromisesHelperBottomSheetDialogFragment;
import dorvovia.app1111.view.CustomView.StickyView;
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter;
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeCompanyMessageAdapter;
import dorvovia.app1111.view.Search.SearchFragment;

import java.util.ArrayList;

/**
 * Implements BottomSheetCountListener so the checkbox adapter inside a filter bottom sheet can
 * report selections back here, where they may confirm the sheet at once.
 */
public class NoticeCompanyFragment extends NoticeBaseFragment implements BottomSheetCountListener {

    /**
     * Rows currently shown; replaced by each page-1 reply and extended by addMailList, and read by
     * getMailList and isAllRead.
     */
    private ArrayList<CompanyNoticeData> mailList = new ArrayList<>();
    /**
     * Last list reply kept; the total record count in its first data entry decides whether the
     * adapter shows a next-page marker.
     */
    private CompanyNoticeListData companyNoticeListData;
    private NoticeCompanyMessageAdapter adapter;
    private StickyView mCompanyRecycler;
    private ConstraintLayout noDataLayout;
    private TextView interestCount;
    private SwipeRefreshLayout mRefreshLayout;
    private NoticeMessageDeleteCallback noticeMessageDeleteCallback;
    /**
     * Holds the two filter values sent with every list request: FieldSortC, the reply-status
     * option, and FieldSortM, the mail-type option; they also preselect the sheet options and
     * choose the empty-state text.
     */
    private NoticeTabListType noticeTabListType = new NoticeTabListType();

    private ImageView imageMailType;
    private ImageView imageWillReply;
    private CustomBottomSheet customBottomSheet;

    private SearchType searchType;
    /**
     * Row index of the star update awaiting its reply, or -1 when none; only one position is held
     * at a time.
     */
    private int dataPosition = -1;
    private View line;
    private ImageView keepPromisesHelperButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.notice_company_layout, container, false);

        LinearLayout companiesSend = (LinearLayout) view.findViewById(R.id.companies_send);
        // Logs the click, sets the ShowMailFilterCount flag and opens the filter page with the
        // progress view showing.
        companiesSend.setOnClickListener(v -> {
            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_notice_company_interesting_job), CatchLogEvent.CLICK);
            dataManager.setData(DataManagerKey.ShowMailFilterCount, true, true);
            showProgressView();
            gotoNextPage(new NoticeFilterFragment());
        });

        interestCount = (TextView) view.findViewById(R.id.text_count);
        // Member info is requested only for a signed-in user; its reply sets the filter badge in
        // onResult.
        if(getUserData() != null) {
            ApiManager.getInstance().getMemberInfo(ApiAction.API_JOB_ACTION_GET_MEMBER_INFO, "1", getUserData(), true, this);
        }
        mCompanyRecycler = (StickyView) view.findViewById(R.id.notice_company_recycler);
        noDataLayout = view.findViewById(R.id.nodata_layout);
        Button findButton = view.findViewById(R.id.notice_find_job);
        findButton.setOnClickListener(view1 -> gotoNextPage(SearchFragment.newInstance()));
        line =  view.findViewById(R.id.line);
        // Scroll listeners are attached here and removed in setSettingMode while editing, then
        // attached again when editing ends.
        setRecyclerView(mCompanyRecycler.getmRecyclerView());
        LinearLayout willReplyStatus = view.findViewById(R.id.will_reply_status);
        imageWillReply = view.findViewById(R.id.image_will_reply);
        LinearLayout mailType = (LinearLayout) view.findViewById(R.id.mail_type);
        imageMailType = view.findViewById(R.id.image_mail_type);
        willReplyStatus.setOnClickListener(onClickListener);
        mailType.setOnClickListener(onClickListener);

        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // A pull reloads page 1; the spinner is stopped later in setJobMailList or in the failure
        // branch of onResult.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCompanyNoticeData();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        keepPromisesHelperButton = view.findViewById(R.id.keep_promises_helper_button);
        // The helper sheet hands back shouldRollBack to actionToCallPhoneWithoutAlert; the lambda
        // returns null because the callback type expects a return value.
        keepPromisesHelperButton.setOnClickListener(v -> {
            KeepPromisesHelperBottomSheetDialogFragment.newInstance((shouldRollBack ) -> {
                actionToCallPhoneWithoutAlert(shouldRollBack);
                return null;
            }).show(getChildFragmentManager(), "");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the filter or detail pages shows current
        // data under the progress view.
        showProgressView();
        getCompanyNoticeData();
    }

    /**
     * Applies translated strings to the empty-state text and the find-job button.
     */
    private void initView(View v) {
        TextView notice_nodata_text = noDataLayout.findViewById(R.id.notice_nodata_text);

        notice_nodata_text.setText(
                getTranslatedText(R.string.notification_no_new_job_notifications)
        );

        Button notice_find_job = v.findViewById(R.id.notice_find_job);
        notice_find_job.setText(getTranslatedText(R.string.notification_go_find_job));
    }

    public void getCompanyNoticeData() {
        // With no user no request is sent and no reply will come, so the spinner and progress view
        // are stopped here.
        if (getUserData() == null) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
            dismissProgressView();
            return;
        }

        // Cleared before the request so pages appended by addMailList after this reload start from
        // an empty list.
        mailList = new ArrayList<>();

        if(searchType != null)searchType.ChangeType();

        // Always asks for page 1 with the current FieldSortC and FieldSortM values.
        ApiManager.getInstance().getCompanyNoticeList(ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST, getUserData(),
                1, noticeTabListType.getFieldSortC(), noticeTabListType.getFieldSortM(), true, this);
    }

    /**
     * Appends a further page to mailList; a null reply object is ignored and any exception is
     * printed and swallowed. Next flag example: total 45 and 40 rows after appending gives true,
     * 45 rows gives false. If the adapter exists but is not attached to the recycler,
     * setJobMailList is used to attach it.
     */
    public void addMailList(ArrayList<CompanyNoticeData> data, CompanyNoticeListData companyNoticeListData) {
        if(companyNoticeListData == null) {
            return;
        }
        //append最後
        this.companyNoticeListData = companyNoticeListData;
        if(data != null)
            try {
                mailList.addAll(data);

                if(adapter == null) {
                    setJobMailList(mailList);
                } else {
                    setMail(mailList);
                    adapter.setNextFlag(mailList.size() > 0 && this.companyNoticeListData.getData().get(0).getTotalrecord() > mailList.size());
                    adapter.setData(mailList);

                    if(mCompanyRecycler == null || mCompanyRecycler.getmRecyclerView() == null || mCompanyRecycler.getmRecyclerView().getAdapter() == null) {
                        setJobMailList(mailList);
                    } else {
                        mCompanyRecycler.getmRecyclerView().getAdapter().notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Binds a full list: during a pull to refresh the existing adapter gets the new data,
     * otherwise a new adapter is built and set on the sticky view, after which a pending push
     * notice may be opened.
     */
    private void setJobMailList(ArrayList<CompanyNoticeData> data) {
        if(data != null) {
            // Switches between the list and the empty state before binding.
            setMail(data);
            if (mRefreshLayout.isRefreshing()) {
                if (adapter != null) {
                    adapter.setData(data);
                    adapter.setNextFlag(data.size() > 0 && companyNoticeListData.getData().get(0).getTotalrecord() > data.size());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // The delete callback from setData is passed in here, so setData has to run before
                // this point for deletes to reach it.
                adapter = new NoticeCompanyMessageAdapter(getBaseActivity(), data, false, companyCallBack, noticeMessageDeleteCallback);
                adapter.setNextFlag(data.size() > 0 && companyNoticeListData.getData().get(0).getTotalrecord() > data.size());
                if(mCompanyRecycler != null) {
                    mCompanyRecycler.setStickyViewAdapter(adapter);
                }
            }

            // A pending push needs both SEE_PUSH and ORGAN_NO to be non-empty strings; otherwise
            // the else branch ends the loading state.
            if(dataManager != null
                    && dataManager.getData(DataManagerKey.SEE_PUSH) != null && !((String)dataManager.getData(DataManagerKey.SEE_PUSH)).isEmpty()
                    && dataManager.getData(DataManagerKey.ORGAN_NO) != null && !((String)dataManager.getData(DataManagerKey.ORGAN_NO)).isEmpty()
                ) {
                // Builds a minimal notice from the stored mail and organ numbers, with an empty
                // job number, so the same handler as a row tap can open it.
                CompanyNoticeData selMail = new CompanyNoticeData();
                String mailNo = (String) dataManager.getData(DataManagerKey.SEE_PUSH);
                String organNo = (String) dataManager.getData(DataManagerKey.ORGAN_NO);
                selMail.setMailno(mailNo);
                selMail.setOrganNo(organNo);
                selMail.setJobNo("");

                getCompanyMessageHandle(selMail);
                // 清空值，只丟空值，不remove
                dataManager.setData(DataManagerKey.SEE_PUSH, "");
                dataManager.setData(DataManagerKey.ORGAN_NO, "");
                dataManager.setData(DataManagerKey.JOB_NO, "");
            } else {
                mRefreshLayout.setRefreshing(false);
                dismissProgressView();
            }
        }
    }

    /**
     * Does nothing before an adapter exists; otherwise adds or removes the scroll listeners and
     * switches the adapter's edit mode.
     */
    public void setSettingMode(boolean edit) {
        if (adapter != null) {
            if(mCompanyRecycler != null) {
                if (edit) {
                    mCompanyRecycler.getmRecyclerView().clearOnScrollListeners();
                } else {
                    setRecyclerView(mCompanyRecycler.getmRecyclerView());
                }
            }
            adapter.settingCompanyMail(edit);
        }
    }

    /**
     * Dereferences the adapter directly, so it may only be called after a list has been bound.
     */
    public void choseAll(boolean all) {
        adapter.setAll(all);
    }

    /**
     * Returns the adapter's selected mail numbers, or a new empty list when there is no adapter or
     * no list.
     */
    public ArrayList<CompanyMailNo> getMail(){
        ArrayList<CompanyMailNo> chose = new ArrayList<>();
        if (adapter != null && adapter.getMailIdList() != null) {
            return adapter.getMailIdList();

        } else {
            return chose;
        }

    }

    /**
     * Badge examples: 5 shows "5", 150 shows the top_count string, 0 or below hides the badge.
     */
    private void setFilterCount(int filterCount) {
        if(filterCount > 0) {
            if(filterCount > 99)interestCount.setText(getString(R.string.top_count));
            else interestCount.setText(String.valueOf(filterCount));
            interestCount.setVisibility(View.VISIBLE);
        } else {
            interestCount.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the empty layout for a null or empty list, otherwise shows the recycler and hides the
     * empty layout and divider line.
     */
    private void setMail(ArrayList<CompanyNoticeData> data) {
        if(data == null || data.size() == 0){
            if(noDataLayout != null){
                line.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.VISIBLE);
                if(mCompanyRecycler != null) {
                    mCompanyRecycler.setVisibility(View.GONE);
                }

                TextView notice_nodata_text = noDataLayout.findViewById(R.id.notice_nodata_text);
                ImageView notice_nodata_img = noDataLayout.findViewById(R.id.notice_nodata_img);
                notice_nodata_img.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.img_ill_6_invite));

                // FieldSortC 0 with FieldSortM -1 are the two "all" options, so no filter is
                // active and a visibility hint is shown; any other pair suggests resetting the
                // conditions.
                if(noticeTabListType.getFieldSortC() == 0 && noticeTabListType.getFieldSortM() == -1){
                    notice_nodata_text.setText(
                            getTranslatedText(R.string.notification_increaseVisibilityHint)
                    );
                } else {
                    notice_nodata_text.setText(
                            getTranslatedText(R.string.home_resetConditionsTryAgain)
                    );
                }
            }
        }else{
            // The list side is switched only when the recycler exists.
            if(mCompanyRecycler != null) {
                mCompanyRecycler.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);

                if (noDataLayout != null) {
                    noDataLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Row callbacks from the adapter: opening a notice and toggling its star.
     */
    private OnCompanyNoticeCallback companyCallBack = new OnCompanyNoticeCallback() {
        @Override
        public void OnCompanyNoticeClick(CompanyNoticeData data) {
            // Notices without a mail number cannot be opened and are ignored.
            if(TextUtils.isEmpty(data.getMailno())) {
                return;
            }
            // An unread notice lowers the shared unread count by one and stores it under MailCount
            // before it is opened.
            if(!data.isTviewed()) {
                getUnReadCount();
                mailCount -= 1;
                dataManager.setData(DataManagerKey.MailCount, mailCount);
            }
            getCompanyMessageHandle(data);
        }

        @Override
        public void OnMailStarUpdate(int position, String mailNo, String jobNo, boolean star) {
            // The position is kept so a failed star reply can undo the toggle on that row.
            dataPosition = position;
            ApiManager.getInstance().setCompanyNoticeStar(ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_STAR, getUserData(), mailNo, jobNo, star, NoticeCompanyFragment.this);
        }
    };

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        // Only code 200 with non-null data is handled here; anything else is left to the base
        // class call above.
        if (resultHttpData.getRtnCode() == 200) {
            if (resultHttpData.getRtnData() != null) {
                switch (resultHttpData.getTag()) {
                    case ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST:
                        CompanyNoticeListData data = (CompanyNoticeListData) resultHttpData.getRtnData();
                        // A failed or empty reply only stops the loading indicators and leaves the
                        // adapter as it was.
                        if(data == null || !data.isSuccess() || data.getData() == null || data.getData().size() <= 0 || data.getData().get(0).getDataList() == null) {
                            mRefreshLayout.setRefreshing(false);
                            dismissProgressView();
                        } else {
                            companyNoticeListData = data;
                            // The is_without flag is set when the first data entry says so and
                            // removed otherwise, so it never outlives the reply that set it.
                            if(data.getData() != null && data.getData().size() > 0 && data.getData().get(0).isWithout()) {
                                dataManager.setData(DataManagerKey.is_without, true);
                            } else {
                                dataManager.removeData(DataManagerKey.is_without);
                            }
                            mailList = new ArrayList<>();
                            // mailList now refers to the reply's own list, which addMailList will
                            // later extend.
                            mailList = companyNoticeListData.getData().get(0).getDataList();
                            setJobMailList(mailList);
                        }
                        break;
                    case ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_STAR:
                        ResponseInfoData responseInfoData = (ResponseInfoData) resultHttpData.getRtnData();
                        //設定收藏結果回傳1為成功, 否則恢復原狀
                        if(responseInfoData.getStatus()!=1){
                            if(adapter != null){
                                adapter.reSetStar(dataPosition);
                            }
                        }
                        // Cleared whatever the status, so the next star tap starts fresh.
                        dataPosition = -1;
                        break;
                    case ApiAction.API_JOB_ACTION_GET_MEMBER_INFO:
                        MemberInfoData memberInfoData = (MemberInfoData) resultHttpData.getRtnData();
                        // The member info is applied only while a user is still signed in, since
                        // the reply can arrive after logout, and only when it carries notifications.
                        if(getUserData() != null && memberInfoData.getNotifications() != null) {
                            int filterCount = memberInfoData.getNotifications().getMailfiltercount();
                            setFilterCount(filterCount);
                            dataManager.setData(DataManagerKey.MailFilterCount, filterCount, true);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Returns a one-item list holding the first option whose number equals des, or the first
     * option when none matches. Example: des 8 in the mail types picks the interview-change
     * option; des 4 matches nothing, so at the last index option 0, the "all" entry, is added. An
     * empty input gives an empty list.
     */
    private ArrayList<BaseMenuType> getDesArray(ArrayList<BaseMenuType> baseMenuTypes, int des)
    {
        ArrayList<BaseMenuType> Destination = new ArrayList<>();
        for(int i = 0; i < baseMenuTypes.size(); i++)
        {
            if(des == baseMenuTypes.get(i).getNo())
            {
                Destination.add(baseMenuTypes.get(i));
                break;
            }
            if((i == baseMenuTypes.size()-1) && (Destination.size() == 0))
            {
                Destination.add(baseMenuTypes.get(0));
            }
        }
        return Destination;
    }

    @Override
    public void BottomSheetCountListener(boolean isFirst, int position, int type) {
        if (customBottomSheet != null) {
            if(isFirst && position > 0) {
                customBottomSheet.getCheckButton().callOnClick();
            }
        }
    }

    /**
     * Builds the option list fresh on each tap; the numbers given to each option are the values
     * later stored in FieldSortM or FieldSortC.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mail_type:
                    ArrayList<BaseMenuType> mailTypes = new ArrayList<>();
                    mailTypes.add(BaseMenuTypeKt.newBaseMenuType(-1, getBaseActivity().getString(R.string.all_company_notice)));
                    mailTypes.add(BaseMenuTypeKt.newBaseMenuType(1, getBaseActivity().getString(R.string.interview_invitation)));
                    mailTypes.add(BaseMenuTypeKt.newBaseMenuType(8, getBaseActivity().getString(R.string.interview_change)));
                    mailTypes.add(BaseMenuTypeKt.newBaseMenuType(6, getBaseActivity().getString(R.string.arrival_confirmation)));
                    mailTypes.add(BaseMenuTypeKt.newBaseMenuType(5, getBaseActivity().getString(R.string.not_success_mail)));
                    // The current FieldSortM value preselects its option, falling back to the
                    // first option.
                    ArrayList<BaseMenuType> selectedMailTypes = getDesArray(mailTypes, noticeTabListType.getFieldSortM());
                    setCustomBottomSheet(getBaseActivity().getString(R.string.type_of_letter), mailTypes, selectedMailTypes, imageMailType, 1);
                    if(searchType != null)searchType.ClickType();
                    break;
                case R.id.will_reply_status:
                    ArrayList<BaseMenuType> replyStatuses = new ArrayList<>();
                    replyStatuses.add(BaseMenuTypeKt.newBaseMenuType(0, getBaseActivity().getString(R.string.all)));
                    replyStatuses.add(BaseMenuTypeKt.newBaseMenuType(2, getBaseActivity().getString(R.string.is_reply)));
                    replyStatuses.add(BaseMenuTypeKt.newBaseMenuType(1, getBaseActivity().getString(R.string.wait_reply)));
                    replyStatuses.add(BaseMenuTypeKt.newBaseMenuType(3, getBaseActivity().getString(R.string.star)));
                    // The current FieldSortC value preselects its option; the order here puts 2
                    // before 1.
                    ArrayList<BaseMenuType> selectedReplyStatuses = getDesArray(replyStatuses, noticeTabListType.getFieldSortC());
                    setCustomBottomSheet(getBaseActivity().getString(R.string.will_reply), replyStatuses, selectedReplyStatuses, imageWillReply, 0);
                    if(searchType != null)searchType.ClickType();
                    break;
            }

        }
    };


    /**
     * Opens a new sheet, replacing customBottomSheet; type 0 edits FieldSortC and type 1 edits
     * FieldSortM. The arrow icon points down while the sheet is open and up again after cancel,
     * close or confirm. The check button stays hidden and is clicked from
     * BottomSheetCountListener.
     */
    private void setCustomBottomSheet(String title, ArrayList<BaseMenuType> baseMenuTypes, ArrayList<BaseMenuType> baseMenuTypes2, ImageView imageView, int type) {
        customBottomSheet = new CustomBottomSheet(getBaseActivity(), 1);
        BottomSheetCheckBoxAdapter bottomSheetCheckBoxAdapter = new BottomSheetCheckBoxAdapter(getBaseActivity(), baseMenuTypes, baseMenuTypes2, true, this);
        customBottomSheet.getRecyclerView().setAdapter(bottomSheetCheckBoxAdapter);
        customBottomSheet.setBottomSheetTitle(title);
        customBottomSheet.getRightTextView().setVisibility(View.INVISIBLE);
        customBottomSheet.getCheckButton().setVisibility(View.GONE);

        customBottomSheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                imageView.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_16_arrow_gray_up));
            }
        });
        customBottomSheet.getCloseButton().setOnClickListener( view -> {
            imageView.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_16_arrow_gray_up));
            customBottomSheet.dismiss();
        });
        imageView.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_16_arrow_gray_down));

        customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onClick(View v) {
                if (type==0) {
                    // Only the first selected entry is used as the new sort value.
                    noticeTabListType.setFieldSortC(bottomSheetCheckBoxAdapter.getDes().get(0).getNo());
                } else if(type == 1) {
                    noticeTabListType.setFieldSortM(bottomSheetCheckBoxAdapter.getDes().get(0).getNo());
                }

                imageView.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_16_arrow_gray_up));
                // Confirming reloads page 1 with the new filter before closing the sheet.
                showProgressView();
                getCompanyNoticeData();
                customBottomSheet.dismiss();
            }
        });
        customBottomSheet.show();
    }

    /**
     * Creates the filter holder on demand, so callers never get null.
     */
    public NoticeTabListType getNoticeTabListType(){
        if(noticeTabListType == null){
            noticeTabListType = new NoticeTabListType();
        }
        return noticeTabListType;
    }

    public ArrayList<CompanyNoticeData> getMailList() {
        return mailList;
    }

    /**
     * Stores the delete callback passed to new adapters and the search type notified on reloads
     * and filter taps.
     */
    public void setData(NoticeMessageDeleteCallback noticeMessageDeleteCallback, SearchType type){
        this.noticeMessageDeleteCallback = noticeMessageDeleteCallback;
        this.searchType = type;
    }

    /**
     * True when the list is null or empty, or every row is viewed; stops at the first unread row.
     */
    public boolean isAllRead(){
        if(mailList != null) {
            boolean isAllRead = true;
            for(int i=0;i<mailList.size();i++){
                if(!mailList.get(i).isTviewed()){
                    isAllRead = false;
                    break;
                }
            }
            return isAllRead;
        }
        return true;
    }
}
