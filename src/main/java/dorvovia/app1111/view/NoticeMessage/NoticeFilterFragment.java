/*
 * Shows the company notices that fall under a filter as a paged list, with a switch that turns the
 * filter on or off on the server and a selection mode for marking notices read or deleting them.
 * Most requests pass this fragment as their listener, so their responses reach onResult, which
 * branches on the response tag. List responses go to setJobMaiList, while read, delete, move and
 * filter changes leave selection mode, clear the list and reload page one. The shared state is the
 * page counter mPage, the accumulated allMailList, the selection flag isSetting and the last known
 * filter state isFilter. onResume starts the first load.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCancelCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CompanyMailNo;
import com.lorderel.api.data.JobData.CompanyNoticeData;
import com.lorderel.api.data.JobData.CompanyNoticeListData;
import com.lorderel.api.data.JobData.ExhibitEditResponse;
import com.lorderel.api.data.JobData.NoticeTabListData;
import com.lorderel.api.data.JobData.ResponseInfoData;
import com.lorderel.api.data.JobData.Result;
import com.lorderel.api.data.JobData.StatusResult;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;

import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.InterViewCallback.OnCompanyNoticeCallback;
import dorvovia.app1111.InterViewCallback.OnMyJobCollection;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.Collection.adapter.BottomSheetSelectAdapter;
import dorvovia.app1111.view.CustomView.StickyView;
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeCompanyMessageAdapter;
import dorvovia.app1111.view.Search.SearchFragment;
import dorvovia.app1111.view.newResume.CropPhotoBottomSheet;

import java.util.ArrayList;

/**
 * Passes itself to its ApiManager calls, so those responses arrive in onResult below.
 */
public class NoticeFilterFragment extends NoticeBaseFragment implements OnMyJobCollection, NoticeMessageDeleteCallback {

    private View line;
    private TextView titleText, btDelete, btRead, btCancel, titleCount;
    private RelativeLayout mNoDataLayout;
    private ImageView btMore;
    private StickyView mCompanyRecycler;

    private SwitchCompat mSwitch;
    private LinearLayout deleteLayout;
    /**
     * isSetting is true while selection mode is on. isFilter is the last filter state reported by
     * the server, and the switch is reset to it when the user cancels a change.
     */
    private boolean isSetting = false, isFilter;
    private CheckBox checkAll;

    private NoticeCompanyMessageAdapter adapter;
    /**
     * selectType is -1 until a bottom-sheet choice is made. moreEdit sets it to 0 for select or 1
     * for read all, and onResult also checks for 2. mPage is the last page requested. dataPosition
     * holds the row of a pending star request and is -1 otherwise.
     */
    private int selectType = -1, mPage = 1, dataPosition = -1;
    /**
     * Rows from every page loaded so far, in order; setJobMaiList hands this list to the adapter.
     */
    private ArrayList<CompanyNoticeData> allMailList = new ArrayList<>();
    private OnCompanyNoticeCallback companyCallBack = new OnCompanyNoticeCallback() {
        @Override
        public void OnCompanyNoticeClick(CompanyNoticeData data) {
            // Records in dataManager that the notice was opened from this filtered list before
            // getCompanyMessageHandle receives it.
            dataManager.setData(DataManagerKey.IS_FROM_FILTER, true);
            getCompanyMessageHandle(data);
            // The list is dropped here and rebuilt by getNoticeData, which onResume calls.
            allMailList = new ArrayList<>();
        }

        @Override
        public void OnMailStarUpdate(int position, String shardMailId, String omail, boolean isStar) {
            // Keeps the row position so that a failed star response can roll that row back in
            // onResult's SET_COMPANY_NOTICE_STAR case.
            dataPosition = position;
            ApiManager.getInstance().setCompanyNoticeStar(ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_STAR, getUserData(), shardMailId, omail, isStar, NoticeFilterFragment.this);
        }

    };
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The listener runs after the switch has already flipped, so isChecked() is the state
            // the user is asking for, and the server is only told once the dialog is confirmed.
            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_notice_company_interesting_job_switch), CatchLogEvent.CLICK);
            if (mSwitch.isChecked()) {
                showCustomDialog(getString(R.string.remind_title), getString(R.string.filter_open_tip), getString(R.string.tips_ok), new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String s) {

                    }

                    @Override
                    public void dataCallBack() {
                        // Selection mode is left before the request. The reply lands in onResult's
                        // SET_FILTER_OPEN case, which reloads the list.
                        cancelSetting();
                        ApiManager.getInstance().setFilterOpen(ApiAction.API_JOB_ACTION_SET_FILTER_OPEN, true, getUserData(), NoticeFilterFragment.this);
                    }
                }, getString(R.string.btn_cancel), new CustomDialogCancelCallBack() {
                    @Override
                    public void cancelCallBack() {
                        // Detaching the listener first keeps the restore from firing this listener
                        // again and opening a second dialog.
                        mSwitch.setOnCheckedChangeListener(null);
                        mSwitch.setChecked(isFilter);
                        mSwitch.setOnCheckedChangeListener(changeListener);
                    }
                });
            } else {
                showCustomDialog(getString(R.string.remind_title), getString(R.string.filter_off_tip), getString(R.string.tips_ok), new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String s) {

                    }

                    @Override
                    public void dataCallBack() {
                        // Same as the opening branch, but asks the server to turn the filter off.
                        cancelSetting();
                        ApiManager.getInstance().setFilterOpen(ApiAction.API_JOB_ACTION_SET_FILTER_OPEN, false, getUserData(), NoticeFilterFragment.this);
                    }
                }, getString(R.string.btn_cancel), new CustomDialogCancelCallBack() {
                    @Override
                    public void cancelCallBack() {
                        mSwitch.setOnCheckedChangeListener(null);
                        mSwitch.setChecked(isFilter);
                        mSwitch.setOnCheckedChangeListener(changeListener);
                    }
                });
            }
        }
    };
    /**
     * Last list response that had rows; setJobMaiList reads the total record count from it.
     */
    private CompanyNoticeListData companyNoticeListData;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.title_more) {
                ArrayList<String> strings = new ArrayList<>();
                strings.add(getString(R.string.select));
                strings.add(getString(R.string.one_key_read));
                // The two entries are added in the order moreEdit handles them: id 0 for select
                // and id 1 for read all.
                BottomSheetSelectAdapter adapter = new BottomSheetSelectAdapter(getBaseActivity(), strings, NoticeFilterFragment.this::moreEdit, true);
                CropPhotoBottomSheet sheet = new CropPhotoBottomSheet(getBaseActivity(), getBaseActivity());
                sheet.getRecyclerView().setAdapter(adapter);
                adapter.setCropPhotoBottomSheet(sheet);
                sheet.show();
            } else if (id == R.id.cancel_button) {
                cancelSetting();
            } else if (id == R.id.read_button_text) {//標記已讀
                showCustomDialog(getString(R.string.remind_title), getString(R.string.sure_about_read), getString(R.string.tips_ok), new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String s) {

                    }

                    @Override
                    public void dataCallBack() {
                        ArrayList<CompanyMailNo> mailList = new ArrayList<>();
                        if (adapter != null && adapter.getMailIdList() != null) {
                            // An empty selection sends nothing. If the adapter or its id list is
                            // null, the request still goes out with an empty list.
                            if (adapter.getMailIdList().size() > 0) {
                                mailList = adapter.getMailIdList();
                            } else {
                                return;
                            }
                        }
                        showProgressView();
                        // This reply goes to its own listener, not to onResult, and the list is
                        // reloaded whatever the result says.
                        ApiManager.getInstance().setCompanyNoticeRead(ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_READ, getUserData(), mailList, 0, new ConnectListener() {
                            @Override
                            public void onResult(ResultHttpData result) {
                                cancelSetting();
                                allMailList = new ArrayList<>();
                                // Setting mPage to 0 lets LoadingMore raise it to 1, so page 1 is
                                // fetched and replaces the list. For example, after reading on
                                // page 3 the counter goes 3 to 0 to 1.
                                mPage = 0;
                                LoadingMore();
                            }
                        });
                    }
                }, getString(R.string.btn_cancel), null);
            } else if (id == R.id.delete_button_text) {
                // Unlike the read button, the empty-selection check here runs before any dialog is
                // shown.
                ArrayList<CompanyMailNo> mailList = new ArrayList<>();
                if (adapter != null && adapter.getMailIdList() != null) {
                    if (adapter.getMailIdList().size() > 0) {
                        mailList = adapter.getMailIdList();
                    } else {
                        return;
                    }
                }
                if (selectType != -1) {//刪除
                    // Only selectType 0 gets a message and sends a request. For any other value
                    // the dialog shows an empty message and its confirm button does nothing.
                    String msg = selectType == 0 ? getString(R.string.sure_about_delete) : "";
                    // Copied into a new variable because the anonymous callback can only capture
                    // an effectively final local.
                    ArrayList<CompanyMailNo> finalMailList = mailList;
                    showCustomDialog(getString(R.string.remind_title), msg, getString(R.string.tips_ok), new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack(String s) {

                        }

                        @Override
                        public void dataCallBack() {
                            if (selectType == 0) {
                                FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_notice_company_interesting_job_delete), CatchLogEvent.CLICK);
                                titleText.setText(getBaseActivity().getString(R.string.already_select));
                                showProgressView();
                                // The reply goes to onResult's DELETE_COMPANY_NOTICE_DETAIL case,
                                // which reloads page 1.
                                ApiManager.getInstance().deleteCompanyNotice(ApiAction.API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL, getUserData(), finalMailList, false, NoticeFilterFragment.this::onResult);
                            }
                        }
                    }, getString(R.string.btn_cancel), new CustomDialogCancelCallBack() {
                        @Override
                        public void cancelCallBack() {

                        }
                    });
                }
            }
        }
    };

    /**
     * Mirrors the adapter's all-selected state. setChecked does not fire the CheckBox's
     * OnClickListener, so adapter.setAll is not called again.
     */
    @Override
    public void AllCheckBox(boolean isChecked) {
        checkAll.setChecked(isChecked);
    }

    /**
     * size is the number of selected mails, shown in the title counter.
     */
    @Override
    public void deleteCallback(int size) {
        titleCount.setText(String.format(getString(R.string.count_number), size));
    }

    /**
     * Handles a bottom-sheet choice. id 0 enters selection mode and id 1 asks to mark everything
     * read. Any choice made while selection mode is already on only cancels it.
     */
    @Override
    public void moreEdit(int id) {
        if (!isSetting) {
            selectType = id;
            if (id == 0) {//選取
                // Check-all, read and delete are only enabled when there are rows to select.
                if (allMailList != null && allMailList.size() > 0) {
                    setBottomType(true);
                } else {
                    setBottomType(false);
                }
                isSetting = true;
                titleText.setText(getString(R.string.already_select));
                titleCount.setText(String.format(getString(R.string.count_number), 0));
                titleCount.setVisibility(View.VISIBLE);
                btMore.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.VISIBLE);
                btCancel.setVisibility(View.VISIBLE);
            } else if (id == 1) {//一鍵已讀
                showCustomDialog(getString(R.string.remind_title), getString(R.string.sure_to_read_all_notice), getString(R.string.tips_ok), new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String s) {

                    }

                    @Override
                    public void dataCallBack() {
                        showProgressView();
                        ArrayList<CompanyMailNo> mailList = new ArrayList<>();
                        // Passes an empty list and 2, where the read button passes the selection
                        // and 0.
                        ApiManager.getInstance().setCompanyNoticeRead(ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_READ, getUserData(), mailList, 2, new ConnectListener() {
                            @Override
                            public void onResult(ResultHttpData result) {
                                cancelSetting();
                                allMailList = new ArrayList<>();
                                mPage = 0;
                                LoadingMore();
                            }
                        });
                    }
                }, getString(R.string.btn_cancel), null);

            }
        } else {
            cancelSetting();
        }
        // Runs in every branch so the adapter and the scroll listeners match the new isSetting
        // value.
        reSetAdapter();
    }

    /**
     * Leaves selection mode. It clears the adapter's selected ids, unticks check-all, restores the
     * title and hides the action bar.
     */
    private void cancelSetting() {
        isSetting = false;
        titleText.setText(getString(R.string.company_find_you));
        titleCount.setVisibility(View.GONE);
        checkAll.setChecked(false);
        if (adapter != null) {
            adapter.clearMailIdLIst();
            reSetAdapter();
        }
        btCancel.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.GONE);
        // The more button only appears once an adapter exists, that is, after at least one list
        // response.
        btMore.setVisibility(adapter == null ? View.GONE : View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.interest_job_layout, container, false);
        titleText = view.findViewById(R.id.title_text);
        titleCount = view.findViewById(R.id.title_count);
        line = view.findViewById(R.id.line);
        mCompanyRecycler = view.findViewById(R.id.notice_company_recycler);
        ImageView btBack = view.findViewById(R.id.title_back);
        btBack.setOnClickListener(v -> gotoBack());

        btMore = view.findViewById(R.id.title_more);
        btMore.setOnClickListener(onClickListener);

        mSwitch = view.findViewById(R.id.switch_button);

        Button btFindJob = view.findViewById(R.id.notice_find_job);
        btFindJob.setOnClickListener(v -> gotoNextPage(SearchFragment.newInstance()));

        mNoDataLayout = view.findViewById(R.id.no_data_layout);
        TextView noDataText = mNoDataLayout.findViewById(R.id.notice_nodata_text);
        ImageView btnNoData = mNoDataLayout.findViewById(R.id.notice_nodata_img);
        btnNoData.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.img_ill_6_invite));
        noDataText.setText(getBaseActivity().getString(R.string.open_and_update_resume));

        deleteLayout = view.findViewById(R.id.delete_layout);
        btRead = view.findViewById(R.id.read_button_text);
        btDelete = view.findViewById(R.id.delete_button_text);
        btCancel = view.findViewById(R.id.cancel_button);
        btRead.setOnClickListener(onClickListener);
        btDelete.setOnClickListener(onClickListener);
        btCancel.setOnClickListener(onClickListener);

        checkAll = view.findViewById(R.id.chose_all);
        // Clicks outside selection mode are ignored. By the time onClick runs the CheckBox has
        // already toggled, so isChecked() is the new state to apply to every row.
        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSetting) {
                    boolean isChecked = checkAll.isChecked();
                    adapter.setAll(isChecked);
                }
            }
        });

        // setRecyclerView works on the RecyclerView inside the StickyView; reSetAdapter calls it
        // again when selection mode ends.
        setRecyclerView(mCompanyRecycler.getmRecyclerView());
        return view;
    }

    /**
     * Turns the three bottom controls on or off together: text colour, background and clickability
     * all follow isActive.
     */
    private void setBottomType(boolean isActive) {
        checkAll.setTextColor(ContextCompat.getColor(getBaseActivity(), isActive ? R.color.button_color : R.color.gray));
        checkAll.setClickable(isActive);
        btRead.setTextColor(ContextCompat.getColor(getBaseActivity(), isActive ? R.color.button_color : R.color.gray));
        btRead.setBackgroundResource(isActive ? R.drawable.background_round_frame_green : R.drawable.button_gray);
        btRead.setClickable(isActive);
        btDelete.setTextColor(ContextCompat.getColor(getBaseActivity(), isActive ? R.color.button_color : R.color.gray));
        btDelete.setBackgroundResource(isActive ? R.drawable.background_round_frame_green : R.drawable.button_gray);
        btDelete.setClickable(isActive);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reloads from the first page. Without user data it returns before showing the progress view
     * or sending a request.
     */
    private void getNoticeData() {
        if (getUserData() == null) {
            return;
        }
        showProgressView();
        mPage = 1;
        allMailList = new ArrayList<>();
        // Same request as LoadingMore, but with mPage already reset to 1 and the list cleared
        // first.
        ApiManager.getInstance().getCompanyNoticeList(ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST, getUserData(), mPage, 4, -1, this);
    }

    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        // Any null result, non-200 code or missing data returns here, so no branch below runs.
        if (result == null || result.getRtnCode() != 200 || result.getRtnCode() != 200 || result.getRtnData() == null) {
            return;
        }
        switch (result.getTag()) {
            case ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST://公司通知資料
                CompanyNoticeListData data = (CompanyNoticeListData) result.getRtnData();
                if (data != null && data.isSuccess() && data.getData() != null && data.getData().size() > 0 && data.getData().get(0).getDataList() != null && data.getData().get(0).getDataList().size() > 0) {
                    companyNoticeListData = data;
                    // Page 1 replaces the list, a later page is appended to it; an empty or failed
                    // first page clears the whole list.
                    if (mPage == 1) {
                        allMailList = data.getData().get(0).getDataList();
                    } else {
                        allMailList.addAll(data.getData().get(0).getDataList());
                    }
                    setJobMaiList(allMailList);
                } else if (mPage == 1) {
                    allMailList = new ArrayList<>();
                    setJobMaiList(allMailList);
                }

                // The switch is synced whenever the response has a data entry, even if that entry
                // holds no rows. The listener is detached so the update does not open the
                // confirmation dialog.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    isFilter = data.getData().get(0).isWithout();
                    mSwitch.setOnCheckedChangeListener(null);
                    mSwitch.setChecked(isFilter);
                    mSwitch.setOnCheckedChangeListener(changeListener);
                }
                // The progress view is dismissed here both for getNoticeData and for the reloads
                // that go through LoadingMore.
                dismissProgressView();
                break;
            case ApiAction.API_JOB_ACTION_SET_FILTER_OPEN://過濾開關
                showBaseSnackBar(((ResponseInfoData) result.getRtnData()).getMessage());
                // The filter change alters which notices match, so the list is reloaded from page
                // 1.
                getNoticeData();
                break;
            case ApiAction.API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL:
                if (result.getRtnData() != null) {
                    ResponseInfoData info = (ResponseInfoData) result.getRtnData();
                    cancelSetting();
                    allMailList = new ArrayList<>();
                    // mPage 0 plus LoadingMore's increment reloads page 1, as with the read
                    // buttons.
                    mPage = 0;
                    LoadingMore();
                }
                break;
            case ApiAction.API_JOB_ACTION_DELETE_MAIL:
                StatusResult deleteStatus = (StatusResult) result.getRtnData();
                // The status is compared as the string "true". The reload below runs whether or
                // not the deletion succeeded.
                if (deleteStatus.getStatus().equals("true")) {
                    showBaseSnackBar(getString(R.string.tips_del_success));
                }
                cancelSetting();
                allMailList = new ArrayList<>();
                mPage = 0;
                LoadingMore();
                break;
            case ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE:
                NoticeTabListData tabListData = (NoticeTabListData) result.getRtnData();
                tabListData.getMailList();
                // Takes the filter state from the tab-list response, then attaches changeListener.
                isFilter = tabListData.isDeliverListFilterStatus();
                mSwitch.setChecked(isFilter);
                mSwitch.setOnCheckedChangeListener(changeListener);
                dismissProgressView();
                break;
            case ApiAction.API_JOB_ACTION_DELIVER_LIST_FILTER_OPENED:
                ExhibitEditResponse exhibitEdit = (ExhibitEditResponse) result.getRtnData();
                if (exhibitEdit.getResult().getStatus()) {
                    // The filter counts as on only when the server message equals the open_success
                    // string. Any other success message sets isFilter to false.
                    isFilter = exhibitEdit.getResult().getMessage().equals(getString(R.string.open_success));
                    // The switch is only touched when it disagrees with the server, and the
                    // listener is detached so no dialog opens.
                    if (mSwitch.isChecked() != isFilter) {
                        mSwitch.setOnCheckedChangeListener(null);
                        mSwitch.setChecked(isFilter);
                        mSwitch.setOnCheckedChangeListener(changeListener);
                    }
                    showBaseSnackBar(exhibitEdit.getResult().getMessage());
                } else {
                    mSwitch.setChecked(isFilter);
                }

                // The list is reloaded in both outcomes.
                getNoticeData();
                break;
            case ApiAction.API_JOB_ACTION_DELETE_MAIL_GROUP:
                Result status = (Result) result.getRtnData();
                // The dialog only appears for a successful status with a non-empty message, and
                // both of its buttons just close it.
                if (status.getStatus() && status.getMessage() != null && !status.getMessage().isEmpty()) {
                    showCustomDialog(getBaseActivity().getResources().getString(R.string.delete), status.getMessage(), getString(R.string.tips_ok) , new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack(String proText) {

                        }

                        @Override
                        public void dataCallBack() {

                        }
                    }, getString(R.string.btn_cancel), new CustomDialogCancelCallBack() {
                        @Override
                        public void cancelCallBack() {

                        }
                    });
                }
                dismissProgressView();
                break;
            case ApiAction.API_JOB_ACTION_DELIVER_LIST_FILTER_MOVE_REFUSE:
                ExhibitEditResponse moveResponse = (ExhibitEditResponse) result.getRtnData();
                // The success snackbar only shows when the last bottom-sheet choice was 2. The
                // list is reset and reloaded either way.
                if (moveResponse.getResult().getStatus() && selectType == 2) {
                    showBaseSnackBar(getString(R.string.move_notice_success));
                }
                cancelSetting();
                allMailList = new ArrayList<>();
                mPage = 0;
                LoadingMore();
                break;
            case ApiAction.API_JOB_ACTION_SET_COMPANY_NOTICE_STAR:
                ResponseInfoData response = (ResponseInfoData) result.getRtnData();
                // Any status other than 1 puts the star at dataPosition back to its previous
                // state.
                if (response.getStatus() != 1) {
                    if (adapter != null) {
                        adapter.reSetStar(dataPosition);
                    }
                }
                // Cleared in every case so that a later response cannot roll back a stale row.
                dataPosition = -1;
                break;
        }

    }

    /**
     * Applies a loaded list to the screen. It shows either the rows or the empty-state layout,
     * then builds or updates the adapter. A null list changes nothing.
     */
    private void setJobMaiList(ArrayList<CompanyNoticeData> list) {
        if (list == null) {
            return;
        }
        // Visibility is left alone in selection mode, so the layout does not switch while rows are
        // being picked.
        if (!isSetting) {
            if (list.size() > 0) {
                btMore.setVisibility(View.VISIBLE);
            } else {
                btMore.setVisibility(View.GONE);
                mCompanyRecycler.setVisibility(View.GONE);
                mNoDataLayout.setVisibility(View.VISIBLE);
            }
            if (list.size() > 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            if (list.size() == 0) {
                if (mNoDataLayout != null) {
                    mNoDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (mCompanyRecycler != null) {
                    mCompanyRecycler.setVisibility(View.VISIBLE);
                    if (mNoDataLayout != null) {
                        mNoDataLayout.setVisibility(View.GONE);
                    }
                }
            }

        }
        // A fresh adapter is built on page 1, which also replaces any adapter from a previous
        // load. Later pages reuse the adapter and only swap in the longer list.
        if (adapter == null || mPage == 1) {
            adapter = new NoticeCompanyMessageAdapter(getBaseActivity(), list, true, companyCallBack, this);
            // More pages are flagged while the server total exceeds the rows held. For example, a
            // total of 10 with 8 rows gives true, and 10 with 10 gives false. For an empty list
            // the size check fails first, so companyNoticeListData is not read and may still be
            // null.
            adapter.setNextFlag(list.size() > 0 && companyNoticeListData.getData().get(0).getTotalrecord() > list.size());
            if (mCompanyRecycler != null) {
                mCompanyRecycler.setStickyViewAdapter(adapter);
                // The sticky header is hidden on each new adapter.
                mCompanyRecycler.getStickyView().setVisibility(View.GONE);
            }
        } else {
            adapter.setNextFlag(list.size() > 0 && companyNoticeListData.getData().get(0).getTotalrecord() > list.size());
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again every time the fragment resumes, including on return from an
        // opened notice.
        getNoticeData();
    }

    @Override
    public void LoadingMore() {
        // The counter is raised before the request. This is why callers set it to 0 to get page 1.
        mPage++;
        ApiManager.getInstance().getCompanyNoticeList(ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST, getUserData(), mPage, 4, -1, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a true value is written; when the filter is off the stored flag is left as it was.
        if (isFilter) {
            dataManager.setData(DataManagerKey.is_without, true);
        }
    }

    /**
     * Pushes the current isSetting value to the adapter. It also removes or re-adds the
     * RecyclerView scroll handling, and does nothing before the first adapter exists.
     */
    private void reSetAdapter() {
        if (adapter != null) {
            if (mCompanyRecycler != null) {
                if (isSetting) {
                    // In selection mode every scroll listener on the list is removed. Leaving
                    // selection mode attaches them again through setRecyclerView.
                    mCompanyRecycler.getmRecyclerView().clearOnScrollListeners();
                } else {
                    setRecyclerView(mCompanyRecycler.getmRecyclerView());
                }
            }

            adapter.settingCompanyMail(isSetting);
        }

    }
}
