/*
 * Runs one chat screen between the signed-in user and a company about a single job. It reads the
 * company and job ids from its arguments and loads the chat detail through the API repository.
 * From that detail it fills the header, message list, phone icon, apply button and input lock, and
 * then it asks for canned replies. Live messages travel through the IM service: outgoing text is
 * stored on the shared IMData and sent, and EventBus events report connection state, send outcome
 * and incoming messages, which are put at the front of the same chat list the adapter shows. The
 * loaded detail mData is the state most methods share, so anything that reads it assumes a detail
 * response has already arrived. While an application can still be cancelled, an apply-success card
 * driven by a bottom-sheet behavior and a countdown replaces the input area, and the detail is
 * reloaded when the countdown ends.
 */
package dorvovia.app1111.view.NoticeMessage.IM;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.GetChatDetail;
import com.lorderel.api.data.JobData.JobDetailData;
import com.lorderel.api.data.JobData.Token;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.core.ApiRepository;
import com.lorderel.newapi.element.CatchLogEvent;
import com.lorderel.newapi.element.CatchLogName;
import com.lorderel.newapi.model.ChatOrganHideUploadResponse;
import com.lorderel.newapi.model.GetChatMessagesResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;

import dorvovia.app1111.Data.IMCannedMsgListData;
import dorvovia.app1111.Data.IMJobOnlineAskMagData;
import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType;
import dorvovia.app1111.InterViewCallback.DetailConentCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.SoftKeyBoardListener;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog;
import dorvovia.app1111.core_lib.extension.DimensionExtensionKt;
import dorvovia.app1111.core_lib.utils.DateMethod;
import dorvovia.app1111.core_lib.utils.TimeCounter;
import dorvovia.app1111.helper.DeepLinkHelper;
import dorvovia.app1111.helper.I18nApiLogHelper;
import dorvovia.app1111.helper.IMApplyJobHelper;
import dorvovia.app1111.helper.JobOnlineAskIMDataHelper;
import dorvovia.app1111.helper.TutorialHelper;
import dorvovia.app1111.manager.DarkModeManager;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.prefs.UserPreference;
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;
import dorvovia.app1111.view.JobDetail.DetailAdapter.DetailContentAdapterK;
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment;
import dorvovia.app1111.view.JobDetail.OtherJobFragment;
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment;
import dorvovia.app1111.view.NoticeMessage.NoticeBaseFragment;
import dorvovia.app1111.view.Others.FeedbackMainFragment;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.event.ServiceEvent;
import tw.com.torrovik.IMAndroidSdk.utility.IMServiceUtils;

/**
 * Every request here passes this fragment as its listener, so every response comes back through
 * onResult and is told apart by its action.
 */
public class IMDetailFragment extends NoticeBaseFragment {

    /**
     * A static flag shared by all instances. It is set true when a view is inflated or the
     * fragment resumes, and false on stop, so it reflects the most recent of those changes in any
     * instance.
     */
    public static boolean isRunning;
    private RecyclerView mIMRecyclerView;
    private TextView mCompanyNameText;
    private TextView mJobNameText;
    private EditText mImEditTxt;
    private ImageButton sendMessageButton;
    private ChipGroup magChipGroup;

    private ImageView phoneButton;
    private MaterialButton btnApplyJob;
    private RelativeLayout imEnterLayout;

    private MaterialCardView cardApplyJobSuccess;
    private TextView tvApplyJobSuccessTitle;
    private TextView tvApplyJobSuccessContent;
    private TextView tvCancelText;
    private TextView tvApplyRecordText;
    private MaterialCardView cardCancel;
    private MaterialCardView cardApplyRecord;

    private BottomSheetBehavior<View> behavior;

    private JobDetailData jobDetailData;
    private CustomBottomSheet bottomSheetDialog;
    private CustomBottomSheet mToolsBottomSheet;

    private TimeCounter applyJobCounter;

    /**
     * Switches on each failed send (status -2). When true, the failure is retried once without
     * asking and the flag is cleared. When false, the user is asked and the flag is set again.
     */
    private boolean autoResendMessage = true;
    private boolean status = false;

    private static final int RESULT_IM_PHONE = 11111;
    private static final String KEY_IS_FROM_JOB_DETAIL = "KEY_IS_FROM_JOB_DETAIL";
    private static final String KEY_COMPANY_ID = "KEY_COMPANY_ID";
    private static final String KEY_JOB_ID = "KEY_JOB_ID";
    private final boolean isFirstOpen = true;
    private IMData mIMData;
    /**
     * Set on stop and used once on the next resume to reload the detail after the user comes back.
     * onCreateView clears it because onViewCreated already issues the first request.
     */
    private boolean doRefresh = false;
    private boolean isFromJobDetail = false;
    /**
     * A final field, so it survives view recreation. setDataToAdapter attaches it again to each
     * new RecyclerView.
     */
    private final IMMsgListRecycleAdapter imMsgListRecycleAdapter = new IMMsgListRecycleAdapter();
    /**
     * Each instance holds its own ids, read from its arguments, and its own loaded detail.
     */
    private GetChatDetail.DataBean mData;
    private String mCompanyId;
    private String mJobId;
    /**
     * Created at the end of onViewCreated, after the detail request has been issued. getImState
     * uses it when that response arrives.
     */
    private JobOnlineAskIMDataHelper imHelper;
    /**
     * Talk state from the last detail that had a job block. It keeps its old value when a later
     * detail has none, and the canned-message sheet hooks read it.
     */
    private IMJobOnlineAskMagData imStateMsg;
    /**
     * Resolved from Koin on the first getValue() call, not when the fragment is built.
     */
    private final Lazy<ApiRepository> apiRepository = KoinJavaComponent.inject(ApiRepository.class);

    /**
     * One listener serves the send, phone, more, back, cancel-application and application-record
     * views, and it picks its action by view id.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.notice_im_send_out) {
                doMsgSubmitAction();
            } else if (id == R.id.notice_im_phone) {
                // When both numbers are empty, a plain notice dialog opens instead of the phone
                // sheet. When mData is still null, the phone sheet opens with its number rows left
                // unfilled.
                if (mData != null && mData.getJobMobile().isEmpty() && mData.getJobTel().isEmpty()) {
                    showSingleCustomDialog(getBaseActivity().getString(R.string.chat_chat_dialog_title),
                            getBaseActivity().getString(R.string.im_no_phone_hint_message),
                            getBaseActivity().getString(R.string.im_no_phone_hint_button_text),
                            new CustomDialogCallBack() {
                                @Override
                                public void dataCallBack(String id) {
                                }

                                @Override
                                public void dataCallBack() {
                                }
                            }, true);
                } else {
                    showBottomSheetType(getBaseActivity().getString(R.string.tools_bottom_sheet_title_phone));
                }
            } else if (id == R.id.notice_im_more) {
                showBottomSheetType(getBaseActivity().getString(R.string.tools_bottom_sheet_title_more));
            } else if (id == R.id.notice_im_back) {
                gotoBack();
            } else if (id == R.id.cardCancel) {
                // Wraps the position id as JSON for the log event. If building it throws, the
                // event is logged with null data.
                String jobId = null;
                try {
                    JSONObject eventData = new JSONObject()
                            .put("positionID", mData.getJobId());
                    jobId = eventData.toString();
                } catch (Exception ignored) {
                }
                callApiCatchLog(CatchLogEvent.CLICK, getString(R.string.event_job_real_time_detail_cancel_apply_job), jobId);
                IMApplyJobHelper applyJobHelper = IMApplyJobHelper.getINSTANCE();
                // On success the card is hidden and the detail reloaded, so the apply button is
                // rebuilt from the server's state after the cancellation.
                applyJobHelper.cancelApplyJob(IMDetailFragment.this, getUserId(), String.valueOf(mData.getJobId()), () -> {
                    showBaseSnackBar(getTranslatedText(R.string.apply_cancelSuccess), SnackBarType.SUCCESS);
                    showApplyJobSuccessPage(false);
                    callAPIGetChatDetail();
                    return Unit.INSTANCE;
                }, massage -> {
                    // An empty failure message is handled like a finished cancel window: the
                    // time-exceeded notice shows, the card is hidden and the detail reloaded. Any
                    // other message is shown in a prompt dialog and the card stays as it is.
                    if (massage.isEmpty()) {
                        showBaseSnackBar(getTranslatedText(R.string.apply_cancelTimeExceededResumeSent));
                        showApplyJobSuccessPage(false);
                        callAPIGetChatDetail();
                    } else {
                        PromptMessageDialog.newInstanceWithDefaultStyle(
                                        requireContext(),
                                        getTranslatedText(R.string.g_systemMessage),
                                        massage,
                                        "",
                                        getTranslatedText(R.string.g_sure),
                                        true,
                                        false
                                )
                                .show(getChildFragmentManager());
                    }
                    return Unit.INSTANCE;
                });
            } else if (id == R.id.cardApplyRecord) {
                callApiCatchLog(CatchLogEvent.CLICK, getString(R.string.event_job_real_time_detail_apply_job_record), null);
                // Opens the application list page, passing false to its factory.
                gotoNextPage(NoticeApplicationFragment.newInstance(false));
            }
        }
    };

    /**
     * Handles rows of the more tools sheet. Every branch ends by dismissing mToolsBottomSheet, so
     * clicks depend on showBottomSheetType having created that sheet.
     */
    private final View.OnClickListener mImToolsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.im_tools_job_info) {
                FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_im_detail_job_info), CatchLogEvent.CLICK);
                if (mIMData != null) {
                    // Uses the job number that setCreateIMData copied from the detail. Without
                    // one, no page opens but the sheet is still dismissed.
                    if (!TextUtils.isEmpty(mIMData.getJobNo())) {
                        JobDetailPageFragment jobDetailFragment = new JobDetailPageFragment();
                        jobDetailFragment.setId(mIMData.getJobNo());
                        gotoNextPage(jobDetailFragment);
                    }
                }
            } else if (id == R.id.im_tools_company_info) {
                FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_im_detail_company_info), CatchLogEvent.CLICK);
                if (mIMData != null) {
                    // Opens the company page only when mIMData carries a company id.
                    if (!TextUtils.isEmpty(mIMData.getCompanyId())) {
                        gotoNextPage(CompanyDetailFragment.newInstance(mIMData.getCompanyId()));
                    }
                }
            } else if (id == R.id.feed_back_info) {
                FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_im_detail_feedback), CatchLogEvent.CLICK);
                gotoNextPage(new FeedbackMainFragment());
            } else if (id == R.id.chat_block_layout) {
                callAPIBlockOrganChat();
            }
            // Runs after every branch, including ids that match none, so any tap on a row wired to
            // this listener closes the sheet.
            mToolsBottomSheet.dismiss();
        }
    };

    /**
     * Posted while the card's behavior is dragging or settling, so the hidden state is applied
     * later from the card's message queue. The null check covers a run after onDestroyView has
     * cleared behavior.
     */
    private final Runnable hideSheet = new Runnable() {
        @Override
        public void run() {
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
    };

    /**
     * Same as hideSheet, but expands the card. showApplyJobSuccessPage removes a pending post
     * before posting again, so at most one expand is queued.
     */
    private final Runnable expandSheet = new Runnable() {
        @Override
        public void run() {
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    };

    public static boolean isRunning() {
        return isRunning;
    }

    /**
     * The ids go into the arguments so they survive recreation, and onCreate reads them back. A
     * null company or job id later makes callAPIGetChatDetail skip its request.
     */
    public static IMDetailFragment newInstance(Boolean isFromJobDetail, String mCompanyId, String mJobId) {
        IMDetailFragment fragment = new IMDetailFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_FROM_JOB_DETAIL, isFromJobDetail);
        args.putString(KEY_COMPANY_ID, mCompanyId);
        args.putString(KEY_JOB_ID, mJobId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A bottom inset larger than before counts as the keyboard opening. Any other change,
     * including an equal inset, counts as closing.
     */
    @Override
    protected void onSystemBarsChanged(@NonNull Insets prev, @NonNull Insets curr) {
        if (curr.bottom > prev.bottom) {
            onSoftKeyboardShow();
        } else {
            onSoftKeyboardHide();
        }
    }

    /**
     * With the reversed layout, position 0 is the newest message at the bottom. The list jumps
     * there only when it already cannot scroll further down, so a user reading older messages
     * stays in place.
     */
    private void onSoftKeyboardShow() {
        if (!mIMRecyclerView.canScrollVertically(1)) {
            mIMRecyclerView.scrollToPosition(0);
        }
    }

    private void onSoftKeyboardHide() {
    }

    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance. The ids then stay
        // null and no detail is ever requested.
        Bundle args = getArguments();
        if (args != null) {
            isFromJobDetail = args.getBoolean(KEY_IS_FROM_JOB_DETAIL);
            mCompanyId = args.getString(KEY_COMPANY_ID);
            mJobId = args.getString(KEY_JOB_ID);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * Create View
     * */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View currentView = inflater.inflate(R.layout.notice_im_detail_layout, container, false);
        // Clearing doRefresh here stops onResume from requesting the detail a second time right
        // after the request made in onViewCreated.
        isRunning = true;
        doRefresh = false;

        return currentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters. initView binds the views that response handling writes to.
        // initIMDataAndStatus creates mIMData before a response can reach setCreateIMData. The
        // progress view shown here is dismissed by the first onResult.
        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, getString(R.string.event_job_real_time_detail_screen_view), null);
        showApplyJobGuide();
        initView(view);
        initIMDataAndStatus();
        showProgressView();
        callAPIGetChatDetail();
        imHelper = new JobOnlineAskIMDataHelper();
    }

    @Override
    public void onDestroyView() {
        // Pending posts on the card are removed before behavior is dropped. The delivery sheet is
        // dismissed, and the countdown is reset so its callbacks stop writing to views of a
        // destroyed layout.
        if (this.cardApplyJobSuccess != null) {
            this.cardApplyJobSuccess.removeCallbacks(expandSheet);
            this.cardApplyJobSuccess.removeCallbacks(hideSheet);
        }
        if (this.bottomSheetDialog != null) {
            this.bottomSheetDialog.dismiss();
        }
        this.bottomSheetDialog = null;
        if (this.applyJobCounter != null) {
            this.applyJobCounter.resetCounting();
        }
        this.applyJobCounter = null;
        this.behavior = null;
        super.onDestroyView();
    }

    private void initIMDataAndStatus() {
        // A new IMData replaces the old one on every view creation. Fields copied in by earlier
        // detail responses are lost until the next detail arrives.
        mIMData = Utils.createIMData();
        FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getBaseActivity().getString(R.string.event_im_detail));

        // Reads the stored value, then reads it again and casts it, which assumes a Boolean is
        // stored under that key.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.IM_SHORT_STATUS) != null) {
            status = (Boolean) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.IM_SHORT_STATUS);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Repeats until EventBus no longer reports this subscriber, so no events reach the
        // fragment while it is stopped.
        while (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        isRunning = false;
        doRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        // Registers only when absent, because EventBus refuses to register the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (doRefresh) {
            showProgressView();
            // Reloads the detail after 200 ms on the looper of the calling thread, which is the
            // main thread inside onResume. The flag is cleared at once, so the delayed call runs
            // only once.
            new Handler().postDelayed(this::callAPIGetChatDetail, 200);
            doRefresh = false;
        }
    }

    /**
     * Status 1 enters the room for mIMData and marks it read. Status -1 starts the IM service
     * again with the same data. Other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterChatEvent(ServiceEvent.ConnectionStatusEvent event) {
        switch (event.getStatus()) {
            case 1:
                IMServiceUtils.enterChat(getActivity(), mIMData);
                IMServiceUtils.readMessage(getBaseActivity(), mIMData);
                break;
            case -1:
                IMServiceUtils.start(getActivity(), mIMData);
                break;
        }
    }

    /**
     * Reports the outcome of the last send. Status 1 adds the text kept in mIMData by
     * doMsgSubmitAction, clears the input and re-enables send. For two failures in a row, the
     * first -2 resends without asking and disables send, and the second shows the resend dialog
     * and re-enables it. A success does not reset autoResendMessage, so after one silent retry the
     * next failure goes straight to the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageStatusEvent(ServiceEvent.MessageStatusEvent event) {
        switch (event.getStatus()) {
            case 1:
                // The text comes back from mIMData, not from the event, and it needs mData to be
                // loaded because addMessageIntoList writes to its list.
                addMessageIntoList(mIMData.getMsg());
                mImEditTxt.setText("");
                sendMessageButton.setEnabled(true);
                break;
            case -1:
                if (mIMData != null) {
                    IMServiceUtils.start(getActivity(), mIMData);
                    IMServiceUtils.readMessage(getActivity(), mIMData);
                }
                break;
            case -2:
                if (autoResendMessage) {
                    autoResendMessage = false;
                    doMsgSubmitAction(mIMData.getMsg());
                    sendMessageButton.setEnabled(false);
                } else {
                    autoResendMessage = true;
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_im_detail_message_send_fail));
                    showResendMessageDialog();
                    sendMessageButton.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Drops messages for other rooms. A message for this room becomes a sender 0 item put at index
     * 0, which the reversed list shows at the bottom, and it is then marked read on the server and
     * in the service.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceiver(ServiceEvent.MessageEvent event) {
        IMData messageEventData = event.getData();
        // Besides filtering, this may start a detail reload when the company user has changed.
        if (!isSameRoomData(messageEventData)) {
            return;
        }
        GetChatDetail.DataBean.ChatMsg assembleMessage = new GetChatDetail.DataBean.ChatMsg();
        assembleMessage.setSender(0);
        assembleMessage.setMsg(messageEventData.getMsg());
        assembleMessage.setMsgType(0);
        assembleMessage.setCallDuration(0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);
        // The time is formatted as the chat's messages come (the list reads only this form) and to
        // the second. Two equal texts that arrive within the same second therefore compare as
        // duplicates in the check below.
        assembleMessage.setTime(sdf.format(new Date()));
        // skip a message identical to the newest one already in the list
        if (mData != null && !mData.getChatMsgList().isEmpty()
                && mData.getChatMsgList().get(0).getMsg().equals(assembleMessage.getMsg())
                && mData.getChatMsgList().get(0).getTime().equals(assembleMessage.getTime())) {
            return;
        }
        // Without a loaded detail the message is not stored anywhere, but the read marking below
        // still runs.
        if (mData != null) {
            mData.getChatMsgList().add(0, assembleMessage);
            // The adapter is refreshed only once it is attached, which setDataToAdapter does on
            // the first detail response.
            if (mIMRecyclerView != null && mIMRecyclerView.getAdapter() != null) {
                imMsgListRecycleAdapter.setData(mData);
            }
        }
        // Returns at once while no detail or no user data is loaded.
        runUpdateMsgRead();
        IMServiceUtils.readMessage(getBaseActivity(), messageEventData);
    }

    /**
     * A room that matches but has a different company user still accepts the message, and it also
     * reloads the detail. setCreateIMData then rebuilds the company user list on mIMData.
     */
    private boolean isSameRoomData(IMData iMData) {
        boolean result = mIMData.checkSameRoomData(iMData);
        if (result) {
            if (!mIMData.isSameCompanyUserId(iMData.getCompanyUserId())) {
                callAPIGetChatDetail();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Expects two results, and a non-zero value in either one means that permission was
            // refused. Fewer than two entries throws, the catch takes the exception and no message
            // shows.
            if (grantResults[0] != 0 || grantResults[1] != 0) {
                //沒給權限
                showBaseSnackBar(getBaseActivity().getResources().getString(R.string.permission_im_no_granted), SnackBarType.WARNING);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /*
     * 接收資料並執行動作
     * data - 收到的資料
     * */
    @Override
    public void onResult(ResultHttpData data) {
        // Every response first dismisses the progress view. A non-200 code or a null payload does
        // nothing more.
        super.onResult(data);
        dismissProgressView();
        if (data.getRtnCode() == HttpURLConnection.HTTP_OK && data.getRtnData() != null) {
            switch (data.getAction()) {
                case ApiAction.API_JOB_ACTION_GET_CHAT_DETAIL:
                    GetChatDetail result = (GetChatDetail) data.getRtnData();
                    // Only the first entry of the returned list is used. An empty list leaves
                    // mData and all views unchanged.
                    if (result != null && result.getData() != null && result.getData().size() > 0) {
                        mData = result.getData().get(0);
                        setDataToAdapter(result.getData().get(0));
                        setCreateIMData(result.getData().get(0));
                        // The talk state is computed only when a job block is present, and the
                        // input is then locked or unlocked from it.
                        if (result.getData().get(0).getJobBlock() != null) {
                            imStateMsg = getImState(result.getData().get(0));
                            checkCompanyBlockIsEditText(imStateMsg);
                        }
                        // Runs after checkCompanyBlockIsEditText, so its enabled state and alpha
                        // replace the ones set there. The focusable and clickable settings from
                        // that call stay.
                        setBlockMessage(mData);
                        // The first flag is true only when both the office number and the mobile
                        // number are empty.
                        setPhoneButtonImageDrawable(mData.getJobTel().isEmpty() && mData.getJobMobile().isEmpty()
                                , DarkModeManager.Companion.isDarkMode(getBaseActivity()));
                        setupApplyButton(mData);
                    }
                    // Asked for after every detail response, even an empty one, so each reload
                    // rebuilds the canned chips.
                    callAPIGetChatMessages();
                    break;
                case ApiAction.API_JOB_ACTION_CANNED_MESSAGE:
                    if (data.getRtnCode() == HttpURLConnection.HTTP_OK) {
                        GetChatMessagesResponse getChatMessagesResponse = (GetChatMessagesResponse) data.getRtnData();
                        if (getChatMessagesResponse.isSuccess()) {
                            // The returned list drives the three chips and the more sheet. An
                            // unsuccessful response leaves the chips as they were.
                            initCannedMessageView(getChatMessagesResponse.getList());
                        }
                    }
                    break;
                case ApiAction.API_JOB_ACTION_CHAT_ORGAN_HIDE_UPLOAD:
                    if (data.getRtnCode() == HttpURLConnection.HTTP_OK) {
                        ChatOrganHideUploadResponse chatOrganHideUploadResponse = (ChatOrganHideUploadResponse) data.getRtnData();
                        if (chatOrganHideUploadResponse.isSuccess()) {
                            // A successful hide upload reloads the detail, which refreshes the
                            // chat-hide flag the tools sheet reads.
                            callAPIGetChatDetail();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Every log from this screen uses the same log name, and the last argument is always null.
     */
    private void callApiCatchLog(CatchLogEvent event, String eventName, String eventData) {
        I18nApiLogHelper.getINSTANCE().callApiCatchLog(
                getBaseActivity(),
                CatchLogName.JOB_REAL_TIME_DETAIL,
                event,
                eventName,
                eventData,
                null
        );
    }

    /**
     * Logs the label as {"status": label}. The label comes from getString, while the button shows
     * the text from getTranslatedText.
     */
    private void callApiCatchLogForApplyJobButton(String buttonText) {
        String eventData = null;
        try {
            JSONObject data = new JSONObject()
                    .put("status", buttonText);
            eventData = data.toString();
        } catch (Exception ignored) {
        }
        callApiCatchLog(CatchLogEvent.CLICK, getString(R.string.event_job_real_time_detail_apply_job_now), eventData);
    }

    private void callAPIGetChatDetail() {
        // Sends no request without a token and both ids. The response reaches onResult as the
        // chat-detail action.
        if (getAccessToken() != null && mCompanyId != null && mJobId != null) {
            apiRepository.getValue().getChatDetail(mCompanyId, mJobId, getAccessToken(), this);
        }
    }

    private void callAPIGetChatMessages() {
        if (getAccessToken() == null) {
            return;
        }
        // Asks for the canned replies, and the response reaches onResult as the canned-message
        // action.
        apiRepository.getValue().getChatMessages(getAccessToken(), this);
    }

    private void callAPIBlockOrganChat() {
        showProgressView();
        if (getAccessToken() == null) {
            return;
        }
        // Takes the company id and name from mIMData, so setCreateIMData must already have copied
        // them from a detail.
        apiRepository.getValue().blockOrganChat(getAccessToken(), mIMData.getCompanyId(), mIMData.getCompanyName(), this);

    }

    private void callAPIUnBlockOrganChat() {
        showProgressView();
        if (getAccessToken() == null) {
            return;
        }
        // The unblock call takes a list of companies, and a single-item list with this chat's
        // company is passed.
        apiRepository.getValue().unblockOrganChat(getAccessToken(), Collections.singletonList(mIMData.getCompanyId()), this);
    }

    /**
     * Maps each response row to an item holding the message text and usage id, keeping their
     * order.
     */
    private ArrayList<IMCannedMsgListData.ItemList> convertCannedMsgList(ArrayList<GetChatMessagesResponse.Lists> list) {
        ArrayList<IMCannedMsgListData.ItemList> itemLists = new ArrayList<>();
        for (GetChatMessagesResponse.Lists l : list) {
            itemLists.add(new IMCannedMsgListData.ItemList(l.getCommonMessage(), l.getUsageId()));
        }
        return itemLists;
    }

    /**
     * Parses the stored token JSON with Gson on every call. The access token is returned only when
     * a refresh token is present as well. In every other case, including no user data or no token
     * JSON, the result is an empty string rather than null.
     */
    private String getAccessToken() {
        UserData userData = UserPreference.getUserData();
        if (userData != null && userData.getTokenJson() != null) {
            Token token = new Gson().fromJson(userData.getTokenJson(), Token.class);
            if (token != null && token.getResult() != null) {
                if (token.getResult().getRefresh_token() != null) {
                    return token.getResult().getAccess_token();
                }
            }
        }
        return "";
    }

    /**
     * Chips show at most 12 characters followed by "...", so this maps the chip text back to a
     * full message. For a chip reading "Is this posi...", the marker is removed and the first
     * message containing "Is this posi" is returned. No match gives an empty string, and text
     * without the marker is returned as it is.
     */
    private String convertChipText(ArrayList<GetChatMessagesResponse.Lists> arrayList, String chipMsg) {
        String convertText = "";
        if (chipMsg.contains("...")) {
            String removeOmitTxt = chipMsg.replace("...", "");
            for (GetChatMessagesResponse.Lists data : arrayList) {
                if (data.getCommonMessage().contains(removeOmitTxt)) {
                    convertText = data.getCommonMessage();
                    break;
                }
            }
        } else {
            convertText = chipMsg;
        }
        return convertText;
    }

    private void convertChipView(Chip chip, String text, int visibility) {
        chip.setText(getMoreThan12Char(text));
        chip.setVisibility(visibility);
    }

    /**
     * Text of 12 or more characters keeps its first 12 and gains "...", so a text of exactly 12
     * characters also gets the marker. Shorter text is kept, and null is appended by StringBuilder
     * as the four letters null.
     */
    private String getMoreThan12Char(String replyString) {
        StringBuilder sb = new StringBuilder();
        if (replyString != null && replyString.length() >= 12) {
            sb.append(replyString.substring(0, 12));
            sb.append("...");
        } else {
            sb.append(replyString);
        }
        return sb.toString();
    }

    /**
     * An empty or null block message unlocks the chips, input and send button. Otherwise all of
     * them are disabled, the input is cleared and the block message shows as its hint.
     */
    private void setBlockMessage(GetChatDetail.DataBean data) {
        if (TextUtils.isEmpty(data.getBlockMessage())) {
            setChipGroupChildrenEnabled(magChipGroup, true);
            mImEditTxt.setHint("");
            mImEditTxt.setEnabled(true);
            sendMessageButton.setEnabled(true);
            sendMessageButton.setAlpha(1f);
        } else {
            setChipGroupChildrenEnabled(magChipGroup, false);
            mImEditTxt.setEnabled(false);
            mImEditTxt.setText("");
            mImEditTxt.setHint(data.getBlockMessage());
            sendMessageButton.setEnabled(false);
            sendMessageButton.setAlpha(0.5f);
        }
    }

    /**
     * Casts every child to Chip, so the group must contain only chips.
     */
    private void setChipGroupChildrenEnabled(ChipGroup chipGroup, boolean isEnable) {
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) chipGroup.getChildAt(i);
            chip.setEnabled(isEnable);
        }
    }

    /**
     * Always fills exactly three chips from the first three messages and hides the slots past the
     * list size. With two messages, chips one and two show and the third is GONE.
     */
    private void setChipMsgView(ArrayList<GetChatMessagesResponse.Lists> getChatMessageLists, Chip chipMsgOne, Chip chipMsgTwo, Chip chipMsgThree) {
        List<Chip> chipViewList = Arrays.asList(chipMsgOne, chipMsgTwo, chipMsgThree);
        for (int i = 0; i < 3; i++) {
            int visibility = i < getChatMessageLists.size() ? View.VISIBLE : View.GONE;
            String msgData = i < getChatMessageLists.size() ? getChatMessageLists.get(i).getCommonMessage() : null;
            convertChipView(chipViewList.get(i), msgData, visibility);
        }
    }

    /**
     * Looks up the chips inside the chip group, so the group must hold all four ids.
     */
    private void initCannedMessageView(ArrayList<GetChatMessagesResponse.Lists> getChatMessageLists) {
        Chip chipMsgOne = magChipGroup.findViewById(R.id.chip_msg_one);
        Chip chipMsgTwo = magChipGroup.findViewById(R.id.chip_msg_two);
        Chip chipMsgThree = magChipGroup.findViewById(R.id.chip_msg_three);
        Chip chipMore = magChipGroup.findViewById(R.id.chip_more);

        // A chip tap only puts the full message into the input and does not send it. The full text
        // is recovered from the shortened chip label.
        chipMsgOne.setOnClickListener(view -> mImEditTxt.setText(convertChipText(getChatMessageLists, chipMsgOne.getText().toString()))
        );
        chipMsgTwo.setOnClickListener(view -> mImEditTxt.setText(convertChipText(getChatMessageLists, chipMsgTwo.getText().toString()))
        );
        chipMsgThree.setOnClickListener(view -> mImEditTxt.setText(convertChipText(getChatMessageLists, chipMsgThree.getText().toString()))
        );
        chipMore.setText(getString(R.string.im_chip_more_text));

        setChipMsgView(getChatMessageLists, chipMsgOne, chipMsgTwo, chipMsgThree);

        // The more chip opens a sheet holding the whole list, not only the first three.
        chipMore.setOnClickListener(v -> showMoreBottomSheet(getChatMessageLists));
    }

    private void showMoreBottomSheet(ArrayList<GetChatMessagesResponse.Lists> getChatMessageLists) {
        // The sheet cannot be cancelled by the user and is shown on the activity's fragment
        // manager. Its static hooks are set right after it is shown.
        IMCannedMsgBottomSheetFragment cannedMsgBottomSheetFragment = IMCannedMsgBottomSheetFragment.newInstance(convertCannedMsgList(getChatMessageLists));
        cannedMsgBottomSheetFragment.setCancelable(false);
        cannedMsgBottomSheetFragment.show(getBaseActivity().getSupportFragmentManager(), cannedMsgBottomSheetFragment.getTag());
        setupBottomSheetFragment();
    }

    /**
     * These are static hooks on the sheet class, so the latest call replaces earlier ones.
     * A null imStateMsg counts as not blocked.
     */
    private void setupBottomSheetFragment() {
        watchKeyBoardVisibility();
        IMCannedMsgBottomSheetFragment.addAPIResponseListener(this);
        IMCannedMsgBottomSheetFragment.setChipSelectedText(() -> mImEditTxt.getText().toString());
        if (imStateMsg == null || imStateMsg.getHintMessageRes() == null) {
            IMCannedMsgBottomSheetFragment.setBlockIMOnline(() -> false);
        } else {
            IMCannedMsgBottomSheetFragment.setBlockIMOnline(() -> true);
        }
        // A selected item that asks to send is sent as it is. Otherwise it only replaces the input
        // text.
        IMCannedMsgBottomSheetFragment.addCannedItemSelectListener(itemSelectBean -> {
            if (itemSelectBean.isSendMsg()) {
                doMsgSubmitAction(itemSelectBean.getItemSelectText());
            } else {
                mImEditTxt.setText(itemSelectBean.getItemSelectText());
            }
            return true;
        });
    }

    private void watchKeyBoardVisibility() {
        // Passes the keyboard state on to the canned sheet through its static supplier, which the
        // sheet can read while it is open.
        SoftKeyBoardListener.setListener(getBaseActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            //键盘显示
            @Override
            public void keyBoardShow(int height) {
                IMCannedMsgBottomSheetFragment.setFocusShowKeyBoard(() -> true);
            }

            //键盘隐藏
            @Override
            public void keyBoardHide(int height) {
                IMCannedMsgBottomSheetFragment.setFocusShowKeyBoard(() -> false);
            }
        });
    }

    /**
     * Turns comma-separated ids into integers, so "12,34" gives [12, 34]. A blank or non-numeric
     * part throws NumberFormatException, and setCreateIMData catches it.
     */
    private ArrayList<Integer> getCompanyUserIdList(String companyUserID) {
        ArrayList<Integer> integers = new ArrayList<>();
        String[] companyUserIDs = companyUserID.split(",");
        for (String id : companyUserIDs) {
            integers.add(Integer.parseInt(id));
        }
        return integers;
    }

    private void checkCompanyBlockIsEditText(IMJobOnlineAskMagData data) {
        // An ERROR event only shows a notice dialog and leaves the input state untouched.
        if (data.getProcessEventType() == JobOnlineAskMsgEventType.ProcessEvent.ERROR) {
            showSingleCustomDialog(getBaseActivity().getString(R.string.remind_title),
                    getBaseActivity().getString(R.string.replace_api_no_200),
                    new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack(String id) {
                        }

                        @Override
                        public void dataCallBack() {
                        }
                    }, true);
        } else {
            // A null hint unlocks the input and send. A hint is written into the input as its
            // text, not as its hint, and both are locked with the send button faded to 0.2.
            if (data.getHintMessageRes() == null) {
                mImEditTxt.setEnabled(true);
                mImEditTxt.setFocusable(true);
                mImEditTxt.setCursorVisible(true);
                sendMessageButton.setClickable(true);
                sendMessageButton.setAlpha(1f);
            } else {
                mImEditTxt.setText(data.getHintMessageRes());
                mImEditTxt.setEnabled(false);
                mImEditTxt.setFocusable(false);
                sendMessageButton.setClickable(false);
                sendMessageButton.setAlpha(0.2f);
            }
        }
    }

    private IMJobOnlineAskMagData getImState(GetChatDetail.DataBean item) {
        // The state is derived from both the company block and the job block of the same detail.
        return imHelper.getIsCanTalkState(item.getCompanyBlock(), item.getJobBlock());
    }

    private void runUpdateMsgRead() {
        // Needs both user data and a loaded detail. The ids sent are the detail's own, not those
        // on mIMData.
        if (getUserData() == null || mData == null) {
            return;
        }
        ApiManager.getInstance().updateMsgRead(ApiAction.API_JOB_ACTION_UPDATE_MSG_READ, getUserData().getUserID(),
                String.valueOf(mData.getCompanyId()), mData.getCompanyUserid(), String.valueOf(mData.getJobId()), this);
    }

    /**
     * Copies the detail's ids, names and logo into the shared mIMData and starts the IM service
     * with it, and later send, enter and read calls all use this object. An exception stops the
     * copy partway through, and the service is then not started.
     */
    private void setCreateIMData(GetChatDetail.DataBean item) {
        try {
            mIMData.setCompanyId(String.valueOf(item.getCompanyId()));
            mIMData.setCompanyUserId(getCompanyUserIdList(item.getCompanyUserid()));
            mIMData.setCompanyName(item.getCompanyName());
            mIMData.setCompanyLogoUrl(item.getCompanyLogo());
            mIMData.setJobNo(String.valueOf(item.getJobId()));
            mIMData.setJobName(item.getJobName());
            IMServiceUtils.start(getActivity(), mIMData);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * isBlock is the detail's chat-hide flag, and when it is set the row offers unblocking. Either
     * action first asks for confirmation, then dismisses the tools sheet and calls the API.
     */
    private void setBottomSheetChatBlockItem(LinearLayout chatBlockLayout, View v, boolean isBlock) {
        ImageView blockIcon = v.findViewById(R.id.chat_block_icon);
        TextView blockText = v.findViewById(R.id.chat_block_text);
        if (isBlock) {
            blockIcon.setImageResource(R.drawable.icon_chat_unblock);
            blockIcon.setImageTintList(ContextCompat.getColorStateList(getBaseActivity(), com.lorderel.CustomLib.R.color.gray_job));
            blockText.setText(R.string.im_chat_unblock);
            chatBlockLayout.setOnClickListener(view -> showCustomDialog(getBaseActivity().getString(R.string.im_chat_unblock_dialog_title),
                    getBaseActivity().getString(R.string.im_chat_unblock_dialog_message),
                    new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack(String id) {
                        }

                        @Override
                        public void dataCallBack() {
                            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_im_detail_chat_unblock), CatchLogEvent.CLICK);
                            mToolsBottomSheet.dismiss();
                            callAPIUnBlockOrganChat();
                        }
                    })
            );
        } else {
            blockIcon.setImageResource(R.drawable.icon_chat_block);
            blockIcon.setImageTintList(ContextCompat.getColorStateList(getBaseActivity(), com.lorderel.CustomLib.R.color.gray_job));
            blockText.setText(R.string.im_chat_block);
            chatBlockLayout.setOnClickListener(view -> showCustomDialog(getBaseActivity().getString(R.string.im_chat_block_dialog_title),
                    getBaseActivity().getString(R.string.im_chat_block_dialog_message),
                    new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack(String id) {
                        }

                        @Override
                        public void dataCallBack() {
                            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_im_detail_chat_block), CatchLogEvent.CLICK);
                            mToolsBottomSheet.dismiss();
                            callAPIBlockOrganChat();
                        }
                    })
            );
        }
    }

    private void setBottomSheetTelItem(LinearLayout telLayout, View v, String tel) {
        TextView telText = v.findViewById(R.id.tel_text);
        // Shows "~" in the number as "#", while the dial action gets the raw value. An empty
        // number hides the row.
        telText.setText(tel.replace("~", "#"));

        telLayout.setVisibility(TextUtils.isEmpty(tel) ? View.GONE : View.VISIBLE);
        telLayout.setOnClickListener(view -> {
            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_im_detail_tel), CatchLogEvent.CLICK);
            mToolsBottomSheet.dismiss();
            actionToCallPhoneWithoutAlert(tel);
        });
    }

    /**
     * Same as the office number row but without the character swap. An empty mobile number hides
     * the row.
     */
    private void setBottomSheetMobileItem(LinearLayout mobileLayout, View v, String mobile) {
        TextView telText = v.findViewById(R.id.mobile_text);
        telText.setText(mobile);

        mobileLayout.setVisibility(TextUtils.isEmpty(mobile) ? View.GONE : View.VISIBLE);
        mobileLayout.setOnClickListener(view -> {
            FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_im_detail_mobile), CatchLogEvent.CLICK);
            mToolsBottomSheet.dismiss();
            actionToCallPhoneWithoutAlert(mobile);
        });
    }

    /**
     * Skips the update without a detail or without a view, for example when a response arrives
     * after the view is gone. Each call builds a new reversed layout manager stacked from the end,
     * so index 0, the newest message, sits at the bottom, and the same adapter is reused.
     */
    private void setDataToAdapter(GetChatDetail.DataBean data) {
        if (data == null) {
            return;
        }
        if (getView() == null) {
            return;
        }
        mCompanyNameText.setText(data.getCompanyName());
        mJobNameText.setText(data.getJobName());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        imMsgListRecycleAdapter.setData(data);
        mIMRecyclerView.setAdapter(imMsgListRecycleAdapter);
        mIMRecyclerView.setLayoutManager(linearLayoutManager);
        mIMRecyclerView.scrollToPosition(0);
    }

    /**
     * Sends the trimmed input, and blank input sends nothing. The text waits in mIMData until the
     * status event, where it is added to the list and the input is cleared.
     */
    private void doMsgSubmitAction() {
        String msg = mImEditTxt.getText().toString().trim();
        if (msg.isEmpty()) {
            return;
        }
        mIMData.setMsg(msg);
        mIMData.setMsgType(0);
        IMServiceUtils.sendMessage(getBaseActivity(), mIMData);
    }

    /**
     * Used for automatic retries and canned items. The given text is sent without trimming and
     * must be non-null.
     */
    private void doMsgSubmitAction(String msg) {
        if (msg.isEmpty()) {
            return;
        }
        mIMData.setMsg(msg);
        mIMData.setMsgType(0);
        IMServiceUtils.sendMessage(getBaseActivity(), mIMData);
    }

    /**
     * Sent messages use sender 1 and received ones use sender 0. The item is put at index 0,
     * stamped with the current time in the same format as incoming items, and the list is scrolled
     * to it. A loaded detail is required.
     */
    private void addMessageIntoList(String msg) {
        Date dNow = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);
        String currentTime = sdf.format(dNow);

        GetChatDetail.DataBean.ChatMsg data = new GetChatDetail.DataBean.ChatMsg();
        data.setSender(1);
        data.setMsg(msg);
        data.setMsgType(0);
        data.setCallDuration(0);
        data.setTime(currentTime);
        mData.getChatMsgList().add(0, data);
        imMsgListRecycleAdapter.setData(mData);
        mIMRecyclerView.scrollToPosition(0);
    }

    /**
     * Resend sends whatever the input field holds. The field is cleared only after a successful
     * send, so after a typed message fails it still contains that text.
     */
    private void showResendMessageDialog() {
        showCustomDialog(getString(R.string.instant_messaging_fail_title),
                getString(R.string.instant_messaging_fail_message),
                getString(R.string.instant_messaging_fail_resend),
                new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String id) {
                    }

                    @Override
                    public void dataCallBack() {
                        FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_im_detail_message_resend), CatchLogEvent.CLICK);
                        doMsgSubmitAction();
                    }
                }, getString(R.string.instant_messaging_fail_close), null);
    }

    /**
     * One layout serves both sheets, and the title string decides which rows show. A new sheet is
     * built on every call and stored in mToolsBottomSheet so the row handlers can dismiss it.
     */
    private void showBottomSheetType(String bottomSheetTitle) {
        View bottomSheetView = getBaseActivity().getLayoutInflater().inflate(R.layout.bottom_sheet_im_custom_layout, null);
        LinearLayout jobInfo = bottomSheetView.findViewById(R.id.im_tools_job_info);
        LinearLayout companyInfo = bottomSheetView.findViewById(R.id.im_tools_company_info);
        LinearLayout feedBackInfo = bottomSheetView.findViewById(R.id.feed_back_info);
        LinearLayout telLayout = bottomSheetView.findViewById(R.id.tel_layout);
        LinearLayout mobileLayout = bottomSheetView.findViewById(R.id.mobile_layout);
        LinearLayout chatBlockLayout = bottomSheetView.findViewById(R.id.chat_block_layout);
        TextView reminderText = bottomSheetView.findViewById(R.id.reminder);

        // Phone mode shows the reminder and the two number rows and hides every other row.
        if (getBaseActivity().getString(R.string.tools_bottom_sheet_title_phone).equals(bottomSheetTitle)) {
            reminderText.setVisibility(View.VISIBLE);
            reminderText.setText(getBaseActivity().getString(R.string.tools_bottom_sheet_phone_reminder));
            jobInfo.setVisibility(View.GONE);
            companyInfo.setVisibility(View.GONE);
            feedBackInfo.setVisibility(View.GONE);
            chatBlockLayout.setVisibility(View.GONE);
            if (mData != null && mData.getJobTel() != null) {
                setBottomSheetTelItem(telLayout, bottomSheetView, mData.getJobTel());
            }
            if (mData != null && mData.getJobMobile() != null) {
                setBottomSheetMobileItem(mobileLayout, bottomSheetView, mData.getJobMobile());
            }
        } else if (getBaseActivity().getString(R.string.tools_bottom_sheet_title_more).equals(bottomSheetTitle)) {
            // More mode wires the job, company and feedback rows to the shared tools listener. The
            // block row gets its own confirm-dialog listener from setBottomSheetChatBlockItem.
            jobInfo.setOnClickListener(mImToolsClickListener);
            companyInfo.setOnClickListener(mImToolsClickListener);
            feedBackInfo.setOnClickListener(mImToolsClickListener);
            telLayout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.GONE);
            if (mData != null) {
                setBottomSheetChatBlockItem(chatBlockLayout, bottomSheetView, mData.iseChatHide());
            }
            // Opened from a job detail page, the job and company rows are hidden.
            if (isFromJobDetail) {
                jobInfo.setVisibility(View.GONE);
                companyInfo.setVisibility(View.GONE);
            }
        }


        mToolsBottomSheet = new CustomBottomSheet(getBaseActivity(), 4, bottomSheetView);
        mToolsBottomSheet.setBottomSheetTitle(bottomSheetTitle);
        mToolsBottomSheet.setHeightWrapContent();
        mToolsBottomSheet.show();

    }

    private void initView(@NonNull View view) {
        mIMRecyclerView = view.findViewById(R.id.notice_im_detail_recycler);
        mCompanyNameText = view.findViewById(R.id.notice_im_companyName);
        mJobNameText = view.findViewById(R.id.notice_im_job);
        mImEditTxt = view.findViewById(R.id.notice_im_edittext);
        sendMessageButton = view.findViewById(R.id.notice_im_send_out);
        magChipGroup = view.findViewById(R.id.chip_group);
        phoneButton = view.findViewById(R.id.notice_im_phone);
        btnApplyJob = view.findViewById(R.id.btnApplyJob);
        imEnterLayout = view.findViewById(R.id.notice_im_enter_layout);
        cardApplyJobSuccess = view.findViewById(R.id.cardApplyJobSuccess);
        tvApplyJobSuccessTitle = view.findViewById(R.id.tvApplyJobSuccessTitle);
        tvApplyJobSuccessContent = view.findViewById(R.id.tvApplyJobSuccessContent);
        tvCancelText = view.findViewById(R.id.tvCancelText);
        tvApplyRecordText = view.findViewById(R.id.tvApplyRecordText);
        cardCancel = view.findViewById(R.id.cardCancel);
        cardApplyRecord = view.findViewById(R.id.cardApplyRecord);

        // The cancel timer label starts at zero minutes and zero seconds until a countdown sets
        // it.
        tvApplyJobSuccessTitle.setText(getTranslatedText(R.string.apply_congratulationsOnApply));
        tvApplyJobSuccessContent.setText(getTranslatedText(R.string.apply_dataSyncTimeNotice));
        tvCancelText.setText(getTranslatedText(R.string.apply_cancelApplicationTimer, 0, 0));
        tvApplyRecordText.setText(getTranslatedText(R.string.apply_viewApplicationHistory));

        View backView = view.findViewById(R.id.notice_im_back);
        View moreView = view.findViewById(R.id.notice_im_more);

        sendMessageButton.setOnClickListener(mOnClickListener);
        backView.setOnClickListener(mOnClickListener);
        moreView.setOnClickListener(mOnClickListener);
        phoneButton.setOnClickListener(mOnClickListener);
        cardCancel.setOnClickListener(mOnClickListener);
        cardApplyRecord.setOnClickListener(mOnClickListener);

        // Links found in messages: web links go through the deep link helper, and phone numbers
        // use the dialer helper. Email uses a SENDTO mailto intent, and when no mail app can take
        // it the exception is printed and nothing else happens.
        imMsgListRecycleAdapter.setOnLinkClick((type, value) -> {
            switch (type) {
                case WEBSITE:
                    DeepLinkHelper.getINSTANCE().openWebLink(IMDetailFragment.this, value, null, true);
                    break;
                case PHONE:
                    actionToCallPhone(value);
                    break;
                case EMAIL:
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + value));
                    intent.putExtra(Intent.EXTRA_EMAIL, value);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            return Unit.INSTANCE;
        });

        // Logs the button's text, deep link code and URL, then prefers the deep link code over the
        // URL. With neither one, nothing opens.
        imMsgListRecycleAdapter.setOnSystemButtonClick(button -> {
            String buttonToApi = null;
            try {
                JSONObject eventData = new JSONObject()
                        .put("text", button.getText())
                        .put("ajbl", button.getActionDeeplinkCode())
                        .put("url", button.getActionUrl());
                buttonToApi = eventData.toString();
            } catch (Exception ignored) {
            }
            callApiCatchLog(CatchLogEvent.CLICK, getString(R.string.event_jon_real_time_detail_system_button), buttonToApi);

            if (!TextUtils.isEmpty(button.getActionDeeplinkCode())) {
                DeepLinkHelper.getINSTANCE().handleDeepLink(IMDetailFragment.this, button.getActionDeeplinkCode());
            } else if (!TextUtils.isEmpty(button.getActionUrl())) {
                DeepLinkHelper.getINSTANCE().openWebLink(IMDetailFragment.this, button.getActionUrl(), null, true);
            }
            return Unit.INSTANCE;
        });

        // Must come after the view lookups, because it configures cardApplyJobSuccess.
        setupApplyJobSuccessCard();
    }

    private void showApplyJobGuide() {
        // Asks for this screen's tutorial data and shows it when the helper returns some. The
        // second callback does nothing.
        getTutorialHelper().getTutorialData(TutorialHelper.Type.IM_DETAIL, true,
                (list, list1) -> {
                    getTutorialUIUseCase().showTutorial(list, null, false, null);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE);
    }

    private void setupApplyJobSuccessCard() {
        // Rounds only the top corners, to 10 dp, so the card looks like a sheet rising from the
        // bottom.
        ShapeAppearanceModel shapeAppearanceModel = cardApplyJobSuccess.getShapeAppearanceModel()
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, DimensionExtensionKt.getDP(10))
                .setTopRightCorner(CornerFamily.ROUNDED, DimensionExtensionKt.getDP(10))
                .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                .build();
        cardApplyJobSuccess.setShapeAppearanceModel(shapeAppearanceModel);

        // The card gets a bottom-sheet behavior that is hideable, skips the collapsed state and
        // cannot be dragged, and it starts hidden. showApplyJobSuccessPage later expands or hides
        // it through this stored reference.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(cardApplyJobSuccess);
        behavior.setFitToContents(true);
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        behavior.setDraggable(false);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        this.behavior = behavior;
    }

    private void setupApplyButton(GetChatDetail.DataBean data) {
        // The helper picks one button type from the detail. Every case sets enablement, label,
        // card visibility and listener, and only the default case hides the button.
        IMApplyJobHelper.ApplyJobButtonType buttonType = IMApplyJobHelper.getINSTANCE().checkApplyJobButtonType(data);
        btnApplyJob.setVisibility(View.VISIBLE);
        switch (buttonType) {
            case ONLINE_APPLY:
                setApplyButtonEnableState(true, getTranslatedText(R.string.apply_applyForJob));
                showApplyJobSuccessPage(false);
                // The listener keeps the detail from this call, so the job id comes from the
                // detail that set the button up.
                btnApplyJob.setOnClickListener(view -> {
                    callApiCatchLogForApplyJobButton(getString(R.string.apply_applyForJob));
                    IMApplyJobHelper.getINSTANCE().openDeliverResumePage(this, String.valueOf(data.getJobId()), getUserData());
                });
                break;
            case APPLY_AGAIN:
                setApplyButtonEnableState(true, getTranslatedText(R.string.detailJob_applyAgain));
                showApplyJobSuccessPage(false);
                btnApplyJob.setOnClickListener(view -> {
                    callApiCatchLogForApplyJobButton(getString(R.string.detailJob_applyAgain));
                    IMApplyJobHelper.getINSTANCE().openDeliverResumePage(this, String.valueOf(data.getJobId()), getUserData());
                });
                break;
            case CONTACT_COMPANY:
                setApplyButtonEnableState(true, getTranslatedText(R.string.detailJob_contactCompany));
                showApplyJobSuccessPage(false);
                btnApplyJob.setOnClickListener(view -> {
                    callApiCatchLogForApplyJobButton(getString(R.string.detailJob_contactCompany));
                    // Job details are fetched on the first tap and cached in jobDetailData, and
                    // later taps reuse them. A non-200 response shows nothing.
                    if (jobDetailData == null) {
                        showProgressView();
                        ApiManager.getInstance().getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, String.valueOf(mData.getJobId()), getUserId(), data1 -> {
                            dismissProgressView();
                            if (data1.getRtnCode() == HttpURLConnection.HTTP_OK) {
                                jobDetailData = data1.getRtnData() instanceof JobDetailData ? (JobDetailData) data1.getRtnData() : null;
                                DetailContentAdapterK adapter = new DetailContentAdapterK();
                                adapter.DetailContentAdapter(
                                        getBaseActivity(),
                                        Utils.getUtils(getBaseActivity()).getDeliveryList(jobDetailData),
                                        true,
                                        conentCallback
                                );
                                showBottomSheetDialog(adapter);
                                if (bottomSheetDialog != null) {
                                    bottomSheetDialog.show();
                                }
                            }
                        }, true);
                    } else {
                        DetailContentAdapterK adapter = new DetailContentAdapterK();
                        adapter.DetailContentAdapter(
                                getBaseActivity(),
                                Utils.getUtils(getBaseActivity()).getDeliveryList(jobDetailData),
                                true,
                                conentCallback
                        );
                        showBottomSheetDialog(adapter);
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.show();
                        }
                    }
                });
                break;
            // Still inside the cancel window: the button is disabled with no label and the success
            // card shows, which starts the countdown.
            case ALREADY_APPLY_COUNTING:
                setApplyButtonEnableState(false, "");
                showApplyJobSuccessPage(true);
                btnApplyJob.setOnClickListener(null);
                break;
            case ALREADY_APPLY:
                setApplyButtonEnableState(false, getTranslatedText(R.string.searchResult_applied));
                showApplyJobSuccessPage(false);
                btnApplyJob.setOnClickListener(null);
                break;
            case JOB_CLOSED:
                setApplyButtonEnableState(false, getTranslatedText(R.string.apply_closedJob));
                showApplyJobSuccessPage(false);
                btnApplyJob.setOnClickListener(null);
                break;
            case SENDING:
                setApplyButtonEnableState(false, getTranslatedText(R.string.apply_applyJobSending));
                showApplyJobSuccessPage(false);
                btnApplyJob.setOnClickListener(null);
                break;
            default:
                setApplyButtonEnableState(false, "");
                showApplyJobSuccessPage(false);
                btnApplyJob.setOnClickListener(null);
                btnApplyJob.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The background tint follows enablement, using the normal or the disabled colour list.
     */
    private void setApplyButtonEnableState(Boolean isEnable, String buttonText) {
        btnApplyJob.setEnabled(isEnable);
        btnApplyJob.setText(buttonText);
        if (isEnable) {
            btnApplyJob.setBackgroundTintList(
                    ContextCompat.getColorStateList(getBaseActivity(), R.color.core_im_detail_apply_job_button));
        } else {
            btnApplyJob.setBackgroundTintList(
                    ContextCompat.getColorStateList(getBaseActivity(), R.color.core_im_detail_apply_job_button_disable));
        }
    }

    /**
     * The card and the input area are never shown together, and showing the card starts the
     * countdown. While the sheet is dragging or settling, the state change is posted to the card
     * instead of set at once, after any pending post of the same kind is removed.
     */
    private void showApplyJobSuccessPage(Boolean show) {
        if (show) {
            imEnterLayout.setVisibility(View.GONE);
            if (behavior != null) {
                behavior.setHideable(true);
                behavior.setSkipCollapsed(true);
                if (isSettlingOrDragging(behavior)) {
                    cardApplyJobSuccess.removeCallbacks(expandSheet);
                    cardApplyJobSuccess.post(expandSheet);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
            startCountingForApplyJob();
        } else {
            imEnterLayout.setVisibility(View.VISIBLE);
            if (behavior != null) {
                behavior.setHideable(true);
                behavior.setSkipCollapsed(true);
                if (isSettlingOrDragging(behavior)) {
                    cardApplyJobSuccess.removeCallbacks(hideSheet);
                    cardApplyJobSuccess.post(hideSheet);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        }
    }

    /**
     * True only for the two in-motion states, in which the state change is deferred.
     */
    private static boolean isSettlingOrDragging(final BottomSheetBehavior<?> applyJobBehavior) {
        int state = applyJobBehavior.getState();

        return state == BottomSheetBehavior.STATE_SETTLING || state == BottomSheetBehavior.STATE_DRAGGING;
    }

    private void startCountingForApplyJob() {
        // Computes the milliseconds left from the detail's send date, parsed with the pattern
        // given here.
        long remainingMills = DateMethod.calculateRemainingMillis(null, mData.getDateSend(), "yyyy-MM-dd HH:mm:ss");
        // Zero or less means the window is already over. The label shows zero, and
        // setupApplyButton runs again for the current detail.
        if (remainingMills <= 0L) {
            updateApplyTimerLabel(0);
            setupApplyButton(mData);
            return;
        }
        // Rounds up to whole seconds, so 61,001 ms gives (61,001 + 999) / 1000 = 62 and a partial
        // second still counts.
        int totalSecond = (int) ((remainingMills + 999) / 1000);
        updateApplyTimerLabel(totalSecond);
        // Any earlier countdown is stopped before the new one replaces it.
        if (applyJobCounter != null) {
            applyJobCounter.stopCounting();
        }
        applyJobCounter = new TimeCounter(totalSecond, 1000)
                .setCallback(new TimeCounter.OnCallback() {
                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onStopped() {

                    }

                    @Override
                    public void onCount(int time) {
                        // The callback value is subtracted from the total and kept at zero or
                        // above. With 62 in total and a value of 2, the label shows 60, which is 1
                        // minute and 0 seconds.
                        int current = Math.max(0, totalSecond - time);
                        updateApplyTimerLabel(current);

                    }

                    @Override
                    public void onTargetReached() {
                        updateApplyTimerLabel(0);
                        showApplyJobSuccessPage(false);
                        callAPIGetChatDetail();
                    }

                    @Override
                    public void onReset() {

                    }
                });
        applyJobCounter.startCounting();
    }

    /**
     * Splits seconds into minutes and seconds, so 125 gives 2 and 5.
     */
    private void updateApplyTimerLabel(int totalSecond) {
        int minute = totalSecond / 60;
        int second = totalSecond % 60;
        tvCancelText.setText(getTranslatedText(R.string.apply_cancelApplicationTimer, minute, second));
    }

    /**
     * Dismisses any visible delivery sheet and builds a new one with the check button and right
     * text hidden. It inflates the recruit content into the sheet's custom area and puts the
     * adapter on the sheet's list. Callers show the sheet themselves.
     */
    private void showBottomSheetDialog(@Nullable DetailContentAdapterK adapter) {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog = new CustomBottomSheet(getBaseActivity(), 1);
        bottomSheetDialog.setBottomSheetTitle(getString(R.string.title_deliver));
        if (bottomSheetDialog.getCheckButton() != null) {
            bottomSheetDialog.getCheckButton().setVisibility(View.GONE);
        }
        if (bottomSheetDialog.getRightTextView() != null) {
            bottomSheetDialog.getRightTextView().setVisibility(View.INVISIBLE);
        }
        View bottomSheetContent = LayoutInflater.from(getBaseActivity()).inflate(R.layout.recruit_information, bottomSheetDialog.getAddCustomViewLayout(), false);
        if (bottomSheetDialog.getAddCustomViewLayout() != null) {
            bottomSheetDialog.getAddCustomViewLayout().addView(bottomSheetContent);
        }
        RecyclerView recyclerView = bottomSheetDialog.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Handles taps in the delivery sheet by type string. Every branch reads jobDetailData, so
     * nothing happens until it is loaded or once the activity is gone.
     */
    private final DetailConentCallback conentCallback = new DetailConentCallback() {
        @Override
        public void DetailConentCallback(@NonNull String type) {
            if (getBaseActivity() == null) {
                return;
            }

            if (jobDetailData == null) {
                return;
            }

            switch (type) {
                case "TEL": {
                    // Office and mobile numbers use actionToCallPhone, while fax further down uses
                    // the variant without an alert.
                    if (!TextUtils.isEmpty(jobDetailData.getTel())) {
                        actionToCallPhone(jobDetailData.getTel());
                    }
                    break;
                }
                case "MOBILE": {
                    if (!TextUtils.isEmpty(jobDetailData.getMobile())) {
                        actionToCallPhone(jobDetailData.getMobile());
                    }
                    break;
                }
                case "FAX": {
                    if (!TextUtils.isEmpty(jobDetailData.getFax())) {
                        actionToCallPhoneWithoutAlert(jobDetailData.getFax());
                    }
                    break;
                }
                case "MAIL": {
                    actionSendEmail(jobDetailData.getEmail());
                    break;
                }
                case "SPECIALURL": {
                    String specialUrl = jobDetailData.getSpecialTipLinkUrl();
                    // A missing special link is passed on as an empty string.
                    if (specialUrl == null) {
                        specialUrl = "";
                    }
                    DeepLinkHelper.getINSTANCE().openWebLink(IMDetailFragment.this, specialUrl, null, true);
                    break;
                }
                // Opens the other-jobs page for this company, passing null and true as extra
                // navigation arguments.
                case "COMPANYWORK": {
                    if (!TextUtils.isEmpty(jobDetailData.getCompanyID())) {
                        OtherJobFragment otherJobFragment = OtherJobFragment.newInstance(jobDetailData.getCompanyID());
                        gotoNextPage(otherJobFragment, null, true);
                    }
                    break;
                }
                case "WEB": {
                    String InterViewfileUrl = jobDetailData.getInterViewFileWeb();
                    if (!TextUtils.isEmpty(InterViewfileUrl)) {
                        openActivityWeb(InterViewfileUrl, false);
                    }
                    break;
                }
                case "EXPERIENCE": {
                    // The discussion page address is built by appending the company id as a query
                    // value.
                    DeepLinkHelper.getINSTANCE().openWebLink(
                            IMDetailFragment.this,
                            "https://www.jobbank.example/1000w/fanshome/discuss.asp?cat=FANS&organNo=" + jobDetailData.getCompanyID(),
                            getString(R.string.resume_experience),
                            true
                    );
                    break;
                }
                default:
            }
        }

        @Override
        public void DetailContentMailCallback(@NonNull String email) {
            actionSendEmail(email);
        }

        @Override
        public void SalaryWebView(@Nullable String url) {
            // A null salary link is passed on as an empty string, and the page title comes from a
            // string resource.
            DeepLinkHelper.getINSTANCE().openWebLink(
                    IMDetailFragment.this,
                    url == null ? "" : url,
                    getString(R.string.work_treatment),
                    true
            );
        }

        @Override
        public void ShowSameList(int position) {

        }

    };

    private void actionSendEmail(String email) {
        // Any failure to start the mail activity is only printed.
        try {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the icon from two flags. Blank and dark gives the default icon, blank only gives the
     * disabled icon, dark only gives the disabled icon, and neither gives the default icon.
     */
    private void setPhoneButtonImageDrawable(boolean isMobileBlank, boolean isNightMode) {
        if (isMobileBlank && isNightMode) {
            phoneButton.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_phone_default));
        } else if (isMobileBlank) {
            phoneButton.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_phone_disable));
        } else if (isNightMode) {
            phoneButton.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_phone_disable));
        } else {
            phoneButton.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_phone_default));
        }
    }
}
