package dorvovia.app1111.view.NoticeMessage;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CompanyMailNo;
import com.lorderel.api.data.JobData.CompanyNoticeData;
import com.lorderel.api.data.JobData.CompanyNoticeListData;
import com.lorderel.api.data.JobData.CompanyViewData;
import com.lorderel.api.data.JobData.MemberInfoData;
import com.lorderel.api.data.JobData.NoticeTabListData;
import com.lorderel.api.data.JobData.ResponseInfoData;
import com.lorderel.api.data.JobData.Result;
import com.lorderel.api.data.JobData.SubscribeData;
import com.lorderel.api.data.JobPost.NoticeTabListType;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;
import com.lorderel.newapi.element.CatchLogName;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dorvovia.app1111.Data.NoticeTabData;
import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.InterViewCallback.NoticeWorkCallback;
import dorvovia.app1111.InterViewCallback.SearchType;
import dorvovia.app1111.R;
import dorvovia.app1111.Type.NoticeTabType;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab;
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType;
import dorvovia.app1111.helper.I18nApiLogHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment;
import dorvovia.app1111.view.NoticeMessage.IM.IMListFragment;
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeDeliverAdapter;
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeFragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NoticeMessageFragment extends NoticeBaseFragment implements BelongsToHomeTab, NoticeMessageDeleteCallback, NoticeWorkCallback, SearchType {

    private boolean isSetting = false;
    private ArrayList<CompanyNoticeData> mailList = new ArrayList<>();
    private CompanyNoticeListData coNoticeData;
    private ArrayList<SubscribeData> subscribeList = new ArrayList<>();

    private NoticeCompanyFragment noticeCompanyFragment;
    private CompanyWatchFragment companyWatchFragment;
    private NoticeWorkFragment noticeWorkFragment;
    private IMListFragment iMListFragment;

    private NoticeFragmentStateAdapter fragmentStateAdapter;
    private boolean isBottom = false;
    private boolean isReload = true;
    private boolean goToAiAssistantChat = false;

    private ViewPager2 mViewPager;
    private TabLayout mTabLayout;
    private CheckBox checkAll;
    private TextView titleText;
    private LinearLayout deleteLayout;
    private View deleteElevation;
    private TextView deleteButtonText, readButtonText;
    private int mPage = 1;
    private TextView settingButton;
    private TextView readAllButton;
    private int tabPos;
    private NoticeTabListData tmpAllTabList = new NoticeTabListData();

    @SuppressLint("ResourceType")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.notice_message_layout, container, false);
        titleText = view.findViewById(R.id.title_text);
        deleteLayout = view.findViewById(R.id.delete_layout);
        deleteElevation = view.findViewById(R.id.delete_elevation);
        settingButton = view.findViewById(R.id.setting_button);
        settingButton.setOnClickListener(mOnClickListener);
        readButtonText = view.findViewById(R.id.read_button_text);
        readButtonText.setOnClickListener(mOnClickListener);
        deleteButtonText = view.findViewById(R.id.delete_button_text);
        deleteButtonText.setOnClickListener(mOnClickListener);
        readAllButton = view.findViewById(R.id.read_all_button);
        readAllButton.setOnClickListener(v -> {
            if (tabPos == 2) {
                showCustomDialog(getBaseActivity().getString(R.string.dialog_title_tip),
                                 getBaseActivity().getString(R.string.company_watch_read_all_message),
                                 new CustomDialogCallBack() {
                                     @Override
                                     public void dataCallBack(String data) {

                                     }

                                     @Override
                                     public void dataCallBack() {
                                         disEdit();
                                         companyWatchReadAll();
                                     }
                                 });
            }
        });

        checkAll = view.findViewById(R.id.chose_all);
        checkAll.setOnClickListener(v -> {
            if (isSetting) {
                boolean b = checkAll.isChecked();
                switch (tabPos) {
                    case 1:
                        noticeCompanyFragment.choseAll(b);
                        break;
                    case 2:
                        companyWatchFragment.choseAll(b);
                        break;
                }
            }
        });

        ImageView menuBtn = view.findViewById(R.id.notice_menu_button);
        // 判斷是否從底部導覽列開啟訊息中心
        if (isBottom) {
            menuBtn.setVisibility(View.GONE);
        } else {
            menuBtn.setVisibility(View.VISIBLE);
            menuBtn.setOnClickListener(mOnClickListener);
        }

        mTabLayout = view.findViewById(R.id.notice_tablayout);
        mViewPager = view.findViewById(R.id.notice_viewpager);

        // 調整MarginHorizontal
        setTabItemMargins(mTabLayout);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViewPager();
        changePage();
    }

    private void initView() {
        titleText.setText(getTranslatedText(R.string.g_message));
    }

    private void initViewPager() {
        List<NoticeTabData> noticeTabDataList = new ArrayList<>();
        NoticeTabData tabDeliver = new NoticeTabData(
                NoticeTabType.NOTICE_DELIVER, getTranslatedText(R.string.notification_instant_message), () -> {
            iMListFragment = new IMListFragment();
            return iMListFragment;
        });
        NoticeTabData tabCompany = new NoticeTabData(
                NoticeTabType.NOTICE_COMPANY, getTranslatedText(R.string.notification_business_notification), () -> {
            noticeCompanyFragment = new NoticeCompanyFragment();
            noticeCompanyFragment.setData(this, this);
            return noticeCompanyFragment;
        });
        NoticeTabData tabWatch = new NoticeTabData(
                NoticeTabType.COMPANY_WATCH, getTranslatedText(R.string.notification_who_viewed_me), () -> {
            companyWatchFragment = new CompanyWatchFragment();
            companyWatchFragment.setData(this);
            return companyWatchFragment;
        });
        NoticeTabData tabWork = new NoticeTabData(
                NoticeTabType.NOTICE_WORK, getTranslatedText(R.string.notification_job_notification), () -> {
            noticeWorkFragment = new NoticeWorkFragment();
            noticeWorkFragment.setArray(subscribeList, this);
            return noticeWorkFragment;
        });

        noticeTabDataList.add(tabDeliver);
        noticeTabDataList.add(tabCompany);
        noticeTabDataList.add(tabWatch);
        noticeTabDataList.add(tabWork);
        if (isAdded() && getView() != null) {
            fragmentStateAdapter = new NoticeFragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle(), noticeTabDataList);
            mViewPager.setAdapter(fragmentStateAdapter);
        }
        new TabLayoutMediator(mTabLayout, mViewPager,
                (tab, position) -> tab.setText(noticeTabDataList.get(position).getTitle()))
                .attach();
        mViewPager.registerOnPageChangeCallback(onPageChangeCallback);
        mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    private final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            checkTabUnRead();
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            isSetting = false;
            reSetAdapter();
            tabPos = position;
            settingButton.setVisibility(View.VISIBLE);
            cancelSetting();
            setTitleMenu();
            switch (position) {
                case 0 :
                    callApiCatchLog(CatchLogName.JOB_NOTIFY_IM, CatchLogEvent.SCREEN_VIEW,
                                    getString(R.string.event_job_notify_im_screen_view), null);
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_im_detail));
                    break;
                case 1:
                    callApiCatchLog(CatchLogName.JOB_NOTIFY_COMPANY_MESSAGE, CatchLogEvent.SCREEN_VIEW,
                                    getString(R.string.event_job_notify_companymessage_screen_view), null);
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_notice_company));
                    break;
                case 2:
                    callApiCatchLog(CatchLogName.JOB_NOTIFY_COMPANY_WATCH, CatchLogEvent.SCREEN_VIEW,
                                    getString(R.string.event_job_notify_companywatch_screen_view), null);
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_notice_watched));
                    break;
                case 3:
                    callApiCatchLog(CatchLogName.JOB_NOTIFY_NEW_JOB, CatchLogEvent.SCREEN_VIEW,
                                    getString(R.string.event_job_notify_newjob_screen_view), null);
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_notice_job));
                    break;
            }
        }
    };

    private BadgeDrawable getTabAtCreateBadge(int noticeTab) {
        TabLayout.Tab tab = mTabLayout.getTabAt(noticeTab);
        if (tab != null) {
            return tab.getOrCreateBadge();
        } else {
            return getTabAtCreateBadge(noticeTab);
        }
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.notice_menu_button) {
                gotoBack();
            } else if (id == R.id.setting_button) {
                if (!isSetting) {
                    switch (mViewPager.getCurrentItem()) {
                        case 1:             //公司通知
                            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_notice_company_edit), CatchLogEvent.CLICK);
                            setBottomtype(!noticeCompanyFragment.getMailList().isEmpty());
                            break;
                        case 2:             //看過我
                            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_notice_watched_edit), CatchLogEvent.CLICK);
                            setBottomtype(!companyWatchFragment.getmCompanyList().isEmpty());
                            readAllButton.setVisibility(View.VISIBLE);
                            break;
                    }
                    isSetting = true;
                    titleText.setText(getTranslatedText(R.string.home_isSelected));
                    settingButton.setText(getTranslatedText(R.string.g_cancel));
                    settingButton.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray));
                    deleteLayout.setVisibility(View.VISIBLE);
                    deleteElevation.setVisibility(View.VISIBLE);

                    if (isBottom) {
                        getSharedViewModel().updateBottomTabBarVisible(false);
                    }
                } else {
                    isSetting = false;
                    cancelSetting();
                    if (isBottom) {
                        getSharedViewModel().updateBottomTabBarVisible(true);
                    }
                }
                reSetAdapter();
            } else if (id == R.id.read_button_text) {
                if (!hasChoose()) {
                    return;
                }
                showCustomDialog(getBaseActivity().getResources().getString(R.string.is_read), getBaseActivity().getResources().getString(R.string.sure_about_read), new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String data) {

                    }

                    @Override
                    public void dataCallBack() {
                        titleText.setText(getTranslatedText(R.string.home_isSelected));
                        switch (tabPos) {
                            case 1:
                                if (noticeCompanyFragment != null) {
                                    ArrayList<CompanyMailNo> mail = noticeCompanyFragment.getMail();
                                    setMailRead(mail);
                                    showProgressView();
                                    ApiManager.getInstance().setCompanyNoticeRead(ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_READ, getUserData(), mail, 0, NoticeMessageFragment.this);
                                }
                                break;
                            case 2:
                                if (companyWatchFragment != null) {
                                    ArrayList<CompanyViewData> companyList = companyWatchFragment.getmCompanyList();
                                    ArrayList<CompanyViewData> selectList = companyWatchFragment.getSelectList();
                                    StringBuilder orgStr = new StringBuilder();
                                    for (int i = 0; i < selectList.size(); i++) {
                                        if (i > 0) {
                                            orgStr.append(",");
                                        }
                                        orgStr.append(selectList.get(i).getOrgan_no());
                                        for (int z = 0; z < companyList.size(); z++) {
                                            if (companyList.get(z).getOrgan_no().equals(selectList.get(i).getOrgan_no())) {
                                                companyList.get(z).setRead(true);
                                            }
                                        }
                                    }
                                    setWatchRead(selectList);
                                    dataManager.setData(DataManagerKey.NOTICE_TAB_COMPANY_WATCH_LIST, companyList);
                                    ApiManager.getInstance().setCompanyWatchRead(ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ, orgStr.toString(), getUserData(), NoticeMessageFragment.this);
                                    companyWatchFragment.onReadClick();
                                    if (companyWatchFragment.isAllRead()) {
                                        disEdit();
                                    }
                                    showBadge();
                                }
                                break;
                        }
                    }
                });
            } else if (id == R.id.delete_button_text) {
                if (!hasChoose()) {
                    return;
                }
                if (tabPos == 1) {
                    ArrayList<CompanyMailNo> mail = noticeCompanyFragment.getMail();
                    if (mail == null || mail.isEmpty()) {
                        return;
                    }
                    showCustomDialog(getBaseActivity().getResources().getString(R.string.delete), getBaseActivity().getResources().getString(R.string.sure_about_delete), new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack(String data) {

                        }

                        @Override
                        public void dataCallBack() {
                            titleText.setText(getTranslatedText(R.string.home_isSelected));
                            showProgressView();
                            ApiManager.getInstance().deleteCompanyNotice(ApiAction.API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL, getUserData(), mail, false, NoticeMessageFragment.this);
                        }
                    });
                } else {
                    showCustomDialog(getBaseActivity().getResources().getString(R.string.delete), getBaseActivity().getResources().getString(R.string.sure_about_delete), new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack(String data) {

                        }

                        @Override
                        public void dataCallBack() {
                            titleText.setText(getTranslatedText(R.string.home_isSelected));
                            if (tabPos == 2) {
                                ArrayList<CompanyViewData> selectList = companyWatchFragment.getSelectList();
                                setWatchRead(selectList);
                                showBadge();
                                companyWatchFragment.onDeleteClick(() -> disEdit());
                            }
                        }
                    });
                }
            }
        }
    };

    private boolean hasChoose() {
        switch (tabPos) {
            case 1:
                if (noticeCompanyFragment.getMail().isEmpty()) {
                    return false;
                }
                break;
            case 2:
                if (companyWatchFragment.getSelectList().isEmpty()) {
                    return false;
                }
                break;
        }
        return true;
    }

    private void setTitleMenu() {
        switch (tabPos) {
            case 0:
            case 3:
                settingButton.setVisibility(View.GONE);
                break;
            default:
                settingButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void reSetAdapter() {
        switch (tabPos) {
            case 1:
                if (noticeCompanyFragment != null) {
                    noticeCompanyFragment.setSettingMode(isSetting);
                }
                break;
            case 2:
                if (companyWatchFragment != null) {
                    companyWatchFragment.setEditMode(isSetting);
                }
                break;
            case 3:
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void deleteCallback(int index) {
        if (index == NoticeDeliverAdapter.ISTODAY) {
            showCustomDialog(getBaseActivity().getString(R.string.tip_title), getBaseActivity().getString(R.string.today_not_delete), new CustomDialogCallBack() {
                @Override
                public void dataCallBack(String data) {

                }

                @Override
                public void dataCallBack() {

                }
            }, true);
        } else {
            titleText.setText(getTranslatedText(R.string.home_isSelected) + "(" + index + ")");
        }
    }

    private void setBottomtype(boolean isChose) {
        checkAll.setTextColor(ContextCompat.getColor(getBaseActivity(), isChose ? R.color.button_color : R.color.gray));
        checkAll.setClickable(isChose);
        readButtonText.setTextColor(ContextCompat.getColor(getBaseActivity(), isChose ? R.color.button_color : R.color.gray));
        readButtonText.setBackgroundResource(isChose ? R.drawable.background_round_frame_green : R.drawable.button_gray);
        readButtonText.setClickable(isChose);
        deleteButtonText.setTextColor(ContextCompat.getColor(getBaseActivity(), isChose ? R.color.button_color : R.color.gray));
        deleteButtonText.setBackgroundResource(isChose ? R.drawable.background_round_frame_green : R.drawable.button_gray);
        deleteButtonText.setClickable(isChose);
    }

    @Override
    public void ChangeType() {
        mPage = 1;
    }

    @Override
    public void ClickType() {
        if (isSetting) {
            settingButton.callOnClick();
        }
    }

    private void companyWatchReadAll() {
        showProgressView();
        ApiManager.getInstance().setCompanyWatchAllRead(ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ, getUserData(), data -> {
            dismissProgressView();
            if (data.getRtnCode() == 200) {
                companyWatchFragment.refreshData();
                ResponseInfoData infoData = (ResponseInfoData) data.getRtnData();
                if (infoData.isSuccess()) {
                    refreshUnReadCountData();
                    showBaseSnackBar(getBaseActivity().getString(R.string.company_watch_read_success));
                } else {
                    showCustomDialog(getBaseActivity().getString(R.string.title_tip),
                            infoData.getMessage(), null);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getNoticeCount();
        LocalBroadcastManager.getInstance(getBaseActivity()).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("receive_inter_view_num"));
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.IS_INTERVIEW) != null) {
            isReload = true;
            DataManager.getInstance(getBaseActivity()).removeData(DataManagerKey.IS_INTERVIEW);
        }
    }

    private void getNoticeCount() {
        if (getUserData() == null) return;
        showProgressView();
        ApiManager.getInstance().getMemberInfo(ApiAction.API_JOB_ACTION_GET_MEMBER_INFO, "1", getUserData(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(mRegistrationBroadcastReceiver);
    }

    private final BroadcastReceiver mRegistrationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("flagType") != null) {
                String flagType = intent.getStringExtra("flagType");
                if (flagType == null) {
                    return;
                }
                if (flagType.equals("IM") || flagType.equals("AJMN")) {
                    getNoticeCount();
                }
            }
        }
    };

    @Override
    public void onResult(ResultHttpData data) {
        super.onResult(data);
        if (data.getRtnCode() == 200 && data.getRtnData() != null) {
            switch (data.getTag()) {
                case ApiAction.API_JOB_ACTION_DELETE_MAIL_GROUP:
                    Result result = (Result) data.getRtnData();
                    if (result.getStatus() && result.getMessage() != null && !result.getMessage().isEmpty()) {
                        showCustomDialog(getBaseActivity().getResources().getString(R.string.delete), result.getMessage(),
                                getBaseActivity().getString(R.string.resume_tips_ok), new CustomDialogCallBack() {
                            @Override
                            public void dataCallBack(String data) {

                            }

                            @Override
                            public void dataCallBack() {

                            }
                        }, getBaseActivity().getString(R.string.btn_cancel), () -> {
                        });
                    }
                    dismissProgressView();
                    break;
                case ApiAction.API_JOB_ACTION_GET_MEMBER_INFO:     //取得會員資訊
                    MemberInfoData memberInfoData = (MemberInfoData) data.getRtnData();
                    if (memberInfoData != null && memberInfoData.getNotifications() != null) {
                        updateUnReadCountData(memberInfoData);
                        if (dataManager.getData(DataManagerKey.NOTICE_TAB_LIST) != null) {
                            NoticeTabListData noticeTabListData = (NoticeTabListData) dataManager.getData(DataManagerKey.NOTICE_TAB_LIST);
                            getNoticeAllDataSuccess(noticeTabListData);
                        }
                    }
                    ApiManager.getInstance().getNoticeTabListByPage(ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE, getUserId(), 0, this);
                    break;
                case ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE:     //取得模組通知相關計數/訊息列表
                    NoticeTabListData _noticeTabListData = (NoticeTabListData) data.getRtnData();
                    dataManager.setData(DataManagerKey.NOTICE_TAB_LIST, _noticeTabListData);
                    getUnReadCount();
                    if (isReload) {
                        NoticeTabListData noticeTabListData = (NoticeTabListData) dataManager.getData(DataManagerKey.NOTICE_TAB_LIST);
                        getNoticeAllDataSuccess(noticeTabListData);
                        tmpAllTabList = new NoticeTabListData();
                        isReload = false;
                    } else {
                        showBadge();
                    }
                    dismissProgressView();
                    break;
                case ApiAction.API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL:     //刪除寄信紀錄
                    if (data.getRtnData() != null) {
                        ResponseInfoData responseInfoData = (ResponseInfoData) data.getRtnData();
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_notice_company_delete), CatchLogEvent.CLICK);
                        disEdit();
                        mailList.clear();
                        mPage = 1;
                        noticeCompanyFragment.getCompanyNoticeData();
                    }
                    dismissProgressView();
                    break;
                case ApiAction.API_JOB_ACTION_SET_COMPANY_WATCH_READ:
                case ApiAction.API_JOB_ACTION_SET_DELIVER_READ:
                    if (data.getRtnData() != null) {
                        ResponseInfoData responseInfoData = (ResponseInfoData) data.getRtnData();
                        if (responseInfoData.getStatus() == 1) {
                            disEdit();
                            showBaseSnackBar(getBaseActivity().getString(R.string.company_watch_read_success));
                        }
                    }
                    dismissProgressView();
                    break;
                case ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_READ:     //標記已讀寄信紀錄
                    if (data.getRtnData() != null) {
                        ResponseInfoData responseInfoData = (ResponseInfoData) data.getRtnData();
                        disEdit();
                        mailList.clear();
                        mPage = 1;
                        noticeCompanyFragment.getCompanyNoticeData();
                    }
                    dismissProgressView();
                    break;
                case ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST:
                    CompanyNoticeListData _coNoticeData = data.getRtnData() instanceof CompanyNoticeListData
                                                          ? (CompanyNoticeListData) data.getRtnData() : null;
                    if (_coNoticeData != null && _coNoticeData.getData() != null && _coNoticeData.getData().get(0).getDataList() != null) {
                        coNoticeData = _coNoticeData;
                        mailList = _coNoticeData.getData().get(0).getDataList();
                        if (noticeCompanyFragment != null) {
                            noticeCompanyFragment.addMailList(mailList, coNoticeData);
                        }
                    }
                    break;
            }
        }
    }

    private void getNoticeAllDataSuccess(NoticeTabListData tabListData) {
        if (tabListData == null) return;
        setAllList(tabListData);
        setTitleMenu();
        showBadge();
    }

    @NotNull
    @Override
    public TabBarType getTabBarType() {
        return TabBarType.MESSAGE;
    }

    @Override
    public boolean getTabBarVisible() {
        return isBottom && (deleteLayout.getVisibility() != View.VISIBLE);
    }

    private void setMailRead(ArrayList<CompanyMailNo> mail) {
        if (noticeCompanyFragment != null) {
            ArrayList<CompanyNoticeData> mailList = noticeCompanyFragment.getMailList();
            for (int i = 0; i < mailList.size(); i++) {
                for (CompanyMailNo no : mail) {
                    if (no.getMailno().equals(mailList.get(i).getMailno())) {
                        if (mailList.get(i).isTviewed()) {
                            continue;
                        }
                        mailCount--;
                    }
                }
            }
        }
        showBadge();
        checkTabUnRead();
    }

    private void setWatchRead(ArrayList<CompanyViewData> selectList) {
        for (int i = 0; i < selectList.size(); i++) {
            if (!selectList.get(i).isRead()) {
                viewedCount--;
            }
        }
        showBadge();
        checkTabUnRead();
    }

    private void showBadge() {
        dataManager.setData(DataManagerKey.ChatCount, chatCount);
        dataManager.setData(DataManagerKey.MailCount, mailCount);
        dataManager.setData(DataManagerKey.ViewedCount, viewedCount);
        if (mTabLayout != null) {
            if (mTabLayout.getTabCount() > 1) {
                setBadgeDrawable(0, chatCount > 0);
            }
            if (mTabLayout.getTabCount() > 1) {
                setBadgeDrawable(1, mailCount > 0);
            }
            if (mTabLayout.getTabCount() > 2) {
                setBadgeDrawable(2, viewedCount > 0);
            }
            setBadge3();
        }
    }

    private void setBadgeDrawable(int index, boolean isVisible) {
        BadgeDrawable badgeDrawable = getTabAtCreateBadge(index);
        badgeDrawable.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.red));
        badgeDrawable.setVisible(isVisible);
    }

    @Override
    public void NoticeWorkRead() {
        setBadge3(); //工作通知已讀字紅點
    }

    private void setBadge3() {
        if (mTabLayout.getTabCount() > 3) {
            setBadgeDrawable(3, checkSubscribeList(subscribeList) > 0);
        }
        checkTabUnRead();
    }

    private int checkSubscribeList(ArrayList<SubscribeData> subscribeList) {
        subscribeDataRead(subscribeList);

        int i = 0;
        for (int z = 0; z < subscribeList.size(); z++) {
            if (!subscribeList.get(z).isRead())
                i++;
        }
        dataManager.setData(DataManagerKey.WORK_NOTIFY_COUNT, i); //未讀工作通知數量
        return i;
    }

    private void checkTabUnRead() {
        getSharedViewModel().updateMessageNotifyCount(mailCount + chatCount + viewedCount + checkSubscribeList(subscribeList));
    }

    private void changePage() {
        try {
            if (dataManager.getData(DataManagerKey.NOTICE_NUMBER) != null) {
                int index = (int) dataManager.getData(DataManagerKey.NOTICE_NUMBER);
                mViewPager.setCurrentItem(index, false);
                DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.NOTICE_NUMBER, null);
            }
            if (goToAiAssistantChat) {
                goToAiAssistantChat = false;
                gotoNextPage(AIAssistantChatFragment.newInstance());
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    private void updateUnReadCountData(MemberInfoData memberInfoData) {
        dataManager.setData(DataManagerKey.MailCount, memberInfoData.getNotifications().getInvite());
        dataManager.setData(DataManagerKey.MailFilterCount, memberInfoData.getNotifications().getMailfiltercount());
        dataManager.setData(DataManagerKey.ChatCount, memberInfoData.getNotifications().getChatcount());
        dataManager.setData(DataManagerKey.ViewedCount, memberInfoData.getNotifications().getViewedcount());
        mailCount = memberInfoData.getNotifications().getInvite();
        viewedCount = memberInfoData.getNotifications().getViewedcount();
        chatCount = memberInfoData.getNotifications().getChatcount();
        checkTabUnRead();
    }

    private void refreshUnReadCountData() {
        showProgressView();
        ApiManager.getInstance().getMemberInfo(ApiAction.API_JOB_ACTION_GET_MEMBER_INFO, "1", getUserData(), data -> {
            dismissProgressView();
            if (data.getRtnCode() == 200) {
                MemberInfoData memberInfoData = (MemberInfoData) data.getRtnData();
                if (memberInfoData != null && memberInfoData.getNotifications() != null) {
                    updateUnReadCountData(memberInfoData);
                    showBadge();
                }
            }
        });
    }

    private NoticeTabListType getNoticeType() {
        NoticeTabListType noticeTabListType = new NoticeTabListType();
        if (noticeCompanyFragment != null) {
            return noticeCompanyFragment.getNoticeTabListType();
        }
        return noticeTabListType;
    }

    @Override
    public void LoadingMore() {
        if (tabPos == 1) {
            mPage++;
            ApiManager.getInstance().getCompanyNoticeList(ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST, getUserData(), mPage, getNoticeType().getFieldSortC(), getNoticeType().getFieldSortM(), NoticeMessageFragment.this);
        }
    }

    @Override
    public void AllCheckBox(boolean isAll) {
        checkAll.setChecked(isAll);
    }

    private void cancelSetting() {
        titleText.setText(getTranslatedText(R.string.g_message));
        settingButton.setText(getTranslatedText(R.string.home_select));
        checkAll.setChecked(false);
        settingButton.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.button_color));
        if (noticeCompanyFragment != null) {
            noticeCompanyFragment.getMail().clear();
        }
        deleteLayout.setVisibility(View.GONE);
        deleteElevation.setVisibility(View.GONE);
        readAllButton.setVisibility(View.GONE);
    }

    private void disEdit() {
        isSetting = false;
        cancelSetting();
        reSetAdapter();
        titleText.setText(getTranslatedText(R.string.g_message));
        if (isBottom) {
            getSharedViewModel().updateBottomTabBarVisible(true);
        }
    }

    public void setBottomBar(boolean isBottom) {
        this.isBottom = isBottom;
    }

    public static NoticeMessageFragment newInstance() {
        NoticeMessageFragment fragment = new NoticeMessageFragment();
        fragment.setBottomBar(true);
        return fragment;
    }

    private void setAllList(NoticeTabListData tabListData) {
        if (tabListData.getSubscribeList() != null && !tabListData.getSubscribeList().isEmpty()) {
            subscribeList = tabListData.getSubscribeList();
        }
        if (noticeCompanyFragment == null) {
            noticeCompanyFragment = new NoticeCompanyFragment();
            noticeCompanyFragment.setData(this, this);
        } else {
            noticeCompanyFragment.setData(this, this);
            noticeCompanyFragment.addMailList(mailList, coNoticeData);
        }

        if (companyWatchFragment == null) {
            companyWatchFragment = new CompanyWatchFragment();
            companyWatchFragment.setData(this);
        } else {
            companyWatchFragment.setData(this);
        }

        if (noticeWorkFragment == null) {
            noticeWorkFragment = new NoticeWorkFragment();
            noticeWorkFragment.setArray(subscribeList, this);
        }
    }

    private void callApiCatchLog(@NonNull CatchLogName catchName, @NonNull CatchLogEvent catchAction,
                                 @NonNull String catchTitle, @Nullable String catchMessage) {
        I18nApiLogHelper.getINSTANCE().callApiCatchLog(getBaseActivity(), catchName, catchAction, catchTitle, catchMessage, null);
    }

    public void setGoToAiAssistantChat(boolean goToAiAssistantChat) {
        this.goToAiAssistantChat = goToAiAssistantChat;
    }
}
