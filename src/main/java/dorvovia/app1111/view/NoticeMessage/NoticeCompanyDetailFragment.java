/*
 * Shows one company notice thread and lets the user reply to it. The thread comes from the static
 * mData: setupMessageData fills the headers, banners and message list, and setTabItem turns the
 * reply templates into tabs according to the template kind. Picking a tab or an interview date
 * fills the editor and sets opt and selectDate. sendReplyHandle then posts the text, the date and
 * any attachment. On success the fragment either deletes the notice and goes back, or reloads the
 * detail under API_JOB_ACTION_MAIL_DETAIL_UPDATE, which rebuilds everything through onResult.
 * newInstance must run before the view is created, because every setup step reads the static data
 * it stores.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.utils.DimensionUtil;
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCancelCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CalendarSetList;
import com.lorderel.api.data.JobData.CollectResult;
import com.lorderel.api.data.JobData.CompanyDetail;
import com.lorderel.api.data.JobData.CompanyMailNo;
import com.lorderel.api.data.JobData.CompanyNoticeDetailData;
import com.lorderel.api.data.JobData.CompanyNoticeDetailItem;
import com.lorderel.api.data.JobData.CompanyNoticeDetailListData;
import com.lorderel.api.data.JobData.ExhibitEditResponse;
import com.lorderel.api.data.JobData.FileData;
import com.lorderel.api.data.JobData.MailReplyFormData;
import com.lorderel.api.data.JobData.ResponseInfoData;
import com.lorderel.api.data.JobData.TemplateData;
import com.lorderel.api.data.JobData.Token;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.api.data.JobPost.MailReplyPost;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack;
import dorvovia.app1111.InterViewCallback.NoticeCompanyDetailCallBack;
import dorvovia.app1111.InterViewCallback.OnMyJobCollection;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.extension.ResultHttpDataExtensionKt;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.Collection.adapter.BottomSheetSelectAdapter;
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment;
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeCompanyDetailAdapter;
import dorvovia.app1111.view.newResume.CropPhotoBottomSheet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment for a single company notice. As the NoticeCompanyDetailCallBack it gets the API results
 * in onResult and taps on message attachments in openFileListener. Most of its view state lives in
 * the fields below and is changed by the shared click, tab and text listeners.
 */
public class NoticeCompanyDetailFragment extends NoticeBaseFragment implements NoticeCompanyDetailCallBack {

    private View rootView;
    private RecyclerView mMessageRecycler;
    private RelativeLayout fileLayout;
    /**
     * True while the editor is collapsed. The zoom button flips it, and sendReplySeccuss sets it
     * back to true. reSetHeigh reads it to reapply the current size.
     */
    private boolean isSmall = true;
    /**
     * Stays false in this class, so every zoom change also animates positionLayout through
     * setResultLayoutShow.
     */
    private boolean isCover = false;
    /**
     * Height argument that setEditHeight gets for the collapsed editor, set to 7 in onCreateView.
     * Any value other than 1 picks the wrap-content layout, and 7 becomes 4 while the upload row
     * is visible.
     */
    private int btmH;
    private RelativeLayout editText;
    private NoticeCompanyDetailAdapter adapter;
    /**
     * Tag passed to getCompanyNoticeDetail so that onResult can tell a detail reload apart from
     * the ApiAction tags it also handles.
     */
    private static final int API_JOB_ACTION_MAIL_DETAIL_UPDATE = 100; //更新留言資料
    private LinearLayout noticeContentLayout, titleBarLayout, choseTypeLayout;
    private TextView titleText, choseDateButton, remindText, lastReply, tvSendAgree, replyText;
    private RelativeLayout noStatusTextLayoutTitle;
    private TabLayout mTabLayout;
    private EditText mEditText;
    private LinearLayout mEditCtrlLayout;
    private RelativeLayout uploadFileLayout;
    private ImageView filePic, addFileBtn, mSendOutButton, closeImage;
    private RelativeLayout guideLayout;
    private TextView fileName;
    private LinearLayout addFileLayout;
    private Button guideButton;
    private ImageButton zoomButton;
    private RelativeLayout mSendLayout, companyToolbar, remindLayout, positionLayout;
    /**
     * Reply templates in tab order without the blank first tab, so tab position p maps to index p
     * - 1. setTabItem replaces this list only when the rebuild finishes without an exception.
     */
    private ArrayList<MailReplyFormData> mReplyFormArray = new ArrayList<>();
    /**
     * Reply option of the template picked by the last tab selection.
     */
    private int mSelectedReplayOpt; //留言模板選項
    private CustomAlertDialogNew customAlertDialog;
    /**
     * Attachment set by uploadFile and cleared by deleteFile. sendReplyHandle also drops it
     * whenever the upload row is hidden.
     */
    private FileData fileData;
    /**
     * Static reference set by newInstance, so it always points at the latest instance created
     * there.
     */
    private static NoticeCompanyDetailFragment noticeCompanyDetailFragment;
    /**
     * Static and filled from the API_JOB_ACTION_COMPANY result in onResult. setCalendar returns
     * early while it is null.
     */
    private static CompanyDetail companyDetail;
    private String mMailID;
    /**
     * Index into mReplyFormArray of the selected template, one less than the tab position.
     */
    private int pos;
    /**
     * Set by FilterSpan before the filter page opens. onResume consumes it by reloading the detail
     * and then clears it.
     */
    private static boolean isFilterBack = false;
    /**
     * Static, so every instance shares it. newInstance replaces it, and so does each detail reload
     * in onResult.
     */
    private static CompanyNoticeDetailData mData;
    /**
     * Interview date picked for the reply. Calendar number "0" means the other-date entry, and
     * "-1" is the reset that tab selection applies. sendReplyHandle sends calendar_set only when
     * the value is not "-1".
     */
    private CalendarSetList selectDate;
    /**
     * Reply option sent with the post, where 0 means none. A listed date or a template not titled
     * refuse gives 1, a template titled refuse gives 2 and the other-date entry gives 3. A value
     * of 2 asks for confirmation before sending, and a successful send resets it to 0.
     */
    private int opt = 0;
    //開啟上傳附件弈窗
    private boolean isOpenPhoto = false;

    /**
     * Keeps the data in the static mData and not in fragment arguments. A later call therefore
     * replaces the data seen by any instance that is still alive, and an instance recreated by the
     * system reads whatever the last call stored.
     */
    public static NoticeCompanyDetailFragment newInstance(CompanyNoticeDetailData data) {
        NoticeCompanyDetailFragment fragment = new NoticeCompanyDetailFragment();
        mData = data;
        noticeCompanyDetailFragment = fragment;
        return fragment;
    }

    /**
     * Returns the shared static instance. When none exists it creates a bare fragment that has no
     * data assigned.
     */
    public NoticeCompanyDetailFragment getNoticeCompanyDetailFragment() {
        if (noticeCompanyDetailFragment == null) {
            noticeCompanyDetailFragment = new NoticeCompanyDetailFragment();
        }
        return noticeCompanyDetailFragment;
    }

    @Override
    protected void handleOnBackPressed() {
        // The system back press takes the same route as the toolbar back icon.
        checkToBack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.notice_company_detail, container, false);

        companyToolbar = rootView.findViewById(R.id.notice_company_toolbar);

        mMessageRecycler = rootView.findViewById(R.id.notice_company_message_recycler);
        // Vertical list whose last item is scrolled into view once the adapter is set.
        mMessageRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));


        fileLayout = rootView.findViewById(R.id.file_layout);
        editText = rootView.findViewById(R.id.notice_edit_text);

        noticeContentLayout = rootView.findViewById(R.id.notice_content_layout);
        titleBarLayout = rootView.findViewById(R.id.title_bar_icon_layout);
        titleText = rootView.findViewById(R.id.title_text);
        replyText = rootView.findViewById(R.id.tv_choose);
        noStatusTextLayoutTitle = rootView.findViewById(R.id.noStatusTextLayout_title);

        choseDateButton = rootView.findViewById(R.id.chose_date_button);
        choseDateButton.setOnClickListener(mOnClickListener);

        choseTypeLayout = rootView.findViewById(R.id.chose_type_layout);
        tvSendAgree = rootView.findViewById(R.id.tv_send_agree);

        mTabLayout = rootView.findViewById(R.id.notice_select_reply);

        mEditText = rootView.findViewById(R.id.notice_edittext);
        mEditText.addTextChangedListener(replyNotice);
        mEditText.setOnFocusChangeListener(onFocusChangeListener);

        mEditCtrlLayout = rootView.findViewById(R.id.notice_edit_layout);

        uploadFileLayout = rootView.findViewById(R.id.upload_file_layout);
        filePic = rootView.findViewById(R.id.filepic);
        fileName = rootView.findViewById(R.id.file_name);
        ImageView deleteFile = rootView.findViewById(R.id.delete_file);
        // The delete icon, the add button and both add-file entries all share mOnClickListener,
        // which dispatches on the view id.
        deleteFile.setOnClickListener(mOnClickListener);

        addFileBtn = rootView.findViewById(R.id.add_file_btn);
        addFileBtn.setOnClickListener(mOnClickListener);

        addFileLayout = rootView.findViewById(R.id.add_file_layout);
        LinearLayout addFile = rootView.findViewById(R.id.add_file);
        LinearLayout addPicFile = rootView.findViewById(R.id.add_pic_file);
        addPicFile.setOnClickListener(mOnClickListener);

        addFile.setOnClickListener(mOnClickListener);

        LinearLayout remainTips = rootView.findViewById(R.id.remind_title);
        remainTips.setOnClickListener(mOnClickListener);

        mSendOutButton = rootView.findViewById(R.id.notice_send_out);

        guideLayout = rootView.findViewById(R.id.resume_guide_layout);

        guideButton = rootView.findViewById(R.id.resume_guide_button);
        // The guide overlay only hides itself and is never shown again from this class.
        guideButton.setOnClickListener(view -> guideLayout.setVisibility(View.GONE));

        zoomButton = rootView.findViewById(R.id.notice_zoom_edit);
        zoomButton.setOnClickListener(mOnClickListener);

        remindText = rootView.findViewById(R.id.remind_text_layout);
        remindLayout = rootView.findViewById(R.id.remind_layout);

        closeImage = rootView.findViewById(R.id.close);
        closeImage.setOnClickListener(view -> remindLayout.setVisibility(View.GONE));

        // The span covers the last filterIndex characters of the reminder text. For a text of
        // length L that is [L - 4, L), so the layout string must be at least four characters long
        // or setSpan throws.
        String text = remindText.getText().toString();
        int filterIndex = 4;

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new FilterSpan(), text.length() - filterIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        remindText.setText(builder);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps. Without it the
        // filter link would be drawn but would not react.
        remindText.setMovementMethod(LinkMovementMethod.getInstance());

        // The message data has to be set up before the tabs, because setTabItem reads the same
        // mData and the views that setupMessageData has prepared.
        setupMessageData();
        setTabItem();

        mEditCtrlLayout.setVisibility(View.VISIBLE);

        // setTabItem registers this listener itself when it succeeds. This call covers the case
        // where it returned early because there is no template.
        mTabLayout.addOnTabSelectedListener(mTabSelectListener);

        // Collapsed-size value used by the zoom button and by reSetHeigh.
        btmH = 7;

        dismissProgressView();

        return rootView;
    }

    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME;
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    private void setupMessageData() {

        // Without data or a logged-in user, the headers, list and banners stay empty and no
        // listeners are attached to them.
        if (mData == null || getUserData() == null)
            return;

        // Clears the editor on every call, so a reload after sending also discards any text left
        // in it.
        if (mEditText.getText() != null)
            mEditText.setText("");

        TextView companyPosition = rootView.findViewById(R.id.notice_position_title);
        TextView notCompanyName = rootView.findViewById(R.id.notice_company_name);
        TextView companyPositionTitle = rootView.findViewById(R.id.notice_position_title_title);
        TextView notCompanyNameTitle = rootView.findViewById(R.id.notice_company_name_title);
        ImageView back = rootView.findViewById(R.id.back_press_icon);
        ImageView calendar = rootView.findViewById(R.id.calendar);
        RelativeLayout noStatusTextLayout = rootView.findViewById(R.id.noStatusTextLayout);
        TextView noStatusText = rootView.findViewById(R.id.noStatusText);
        TextView noStatusTextTitle = rootView.findViewById(R.id.noStatusText_title);
        positionLayout = rootView.findViewById(R.id.job_position_layout);
        mSendLayout = rootView.findViewById(R.id.notice_edit_handle_layout);

        // The back icon and the calendar icon are wired here and not in onCreateView, so they get
        // wired again on each reload.
        back.setOnClickListener(v -> checkToBack());
        calendar.setOnClickListener(mOnClickListener);

        try {


            setPositionName(companyPosition);
            setCompanyName(notCompanyName);
            setPositionName(companyPositionTitle);
            setCompanyName(notCompanyNameTitle);

            lastReply = rootView.findViewById(R.id.last_notice_text);

            // When the last mail type has no notify string (null or empty), the latest-notice line
            // is hidden rather than shown with an empty label.
            String lastNoticeText = CompanyNoticeType.getNotifyTypeString(mData.getLastmailtype());

            if (lastNoticeText != null && !lastNoticeText.isEmpty()) {
                lastReply.setText(getString(R.string.company_new_notice) + "：" + CompanyNoticeType.getNotifyTypeString(mData.getLastmailtype()));
            } else {
                lastReply.setVisibility(View.GONE);
            }


            // Passes this fragment as the callback, so attachment taps inside messages reach
            // openFileListener.
            adapter = new NoticeCompanyDetailAdapter(getBaseActivity(), mData.getDataList(), this);

            // A tap on a message item is handled like a pick from the date sheet, with the item
            // position used as the date index.
            adapter.setOnItemClickListener((view, pos) -> interviewDateClick(pos));

            if (mData.getBottonModel() != null)
                adapter.setMailDetailNo(mData.getBottonModel().getMailDetailNo());

            // The closed banner appears when NOT_SUCCESS arrives while applying is unavailable, or
            // whenever the server sends an unavailable message.
            if ((mData.getLastmailtype() == CompanyNoticeType.NOT_SUCCESS && !mData.isIsapplyavailable()) || !TextUtils.isEmpty(mData.getIsApplyAvailableMessage())) {
                adapter.showCloseLayout(mData.getIsApplyAvailableMessage());
            }

            // The close layout is requested before the adapter is attached to the list.
            mMessageRecycler.setAdapter(adapter);

            // Scrolls to the newest message, which is the last one in the list.
            mMessageRecycler.scrollToPosition(adapter.getItemCount() - 1);


            // The company check below runs after this one. When both the position and the company
            // are invalid, the company-closed text overwrites the position-closed text in the same
            // banner.
            if (!mData.isEmpvalid()) {
                noStatusTextLayout.setVisibility(View.VISIBLE);
                noStatusText.setText(getBaseActivity().getString(R.string.notice_position_close));
                noStatusTextTitle.setText(getBaseActivity().getString(R.string.notice_position_close));

            }

            // When applying is unavailable the whole send area is hidden, so the user cannot reply
            // at all.
            if (!mData.isIsapplyavailable()) {
                mSendLayout.setVisibility(View.GONE);
            }

            if (!mData.isCorpvalid()) {

                noStatusText.setText(getBaseActivity().getString(R.string.notice_company_close));
                noStatusTextTitle.setText(getBaseActivity().getString(R.string.notice_company_close));
                noStatusTextLayout.setVisibility(View.VISIBLE);
            }

            // The reminder banner shows only when job_matching is exactly 1 and the user_without
            // flag is false. Any other combination hides it.
            if (mData.getJob_matching() == 1 && !mData.isUser_without()) {
                remindLayout.setVisibility(View.VISIBLE);
            } else {
                remindLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    /**
     * The position title in the body and in the collapsed title bar gets the same text and the
     * same click route to the job page.
     */
    private void setPositionName(TextView textView) {

        textView.setText(mData.getJobName());
        textView.setOnClickListener(mOnClickListener);
    }

    /**
     * The company name views get the same treatment, and their clicks open the company page after
     * a closed-company check.
     */
    private void setCompanyName(TextView textView) {

        textView.setText(mData.getOrganName());
        textView.setOnClickListener(mOnClickListener);
    }

    /**
     * Builds the reply tabs from the template kind. For example, kind 1 with non-empty agree and
     * refuse texts gives the tabs [blank, willing, refuse], and mReplyFormArray becomes [willing,
     * refuse]. Exceptions are swallowed, which leaves the previous array in place.
     */
    private void setTabItem() {
        try {
            if (mData.getBottonModel() == null || mData.getBottonModel().getTemplate() == null)
                return;

            ArrayList<MailReplyFormData> mTabDataItem = new ArrayList<>();

            TemplateData template = mData.getBottonModel().getTemplate();
            // A template with empty text becomes null and is left out below. The cancel-date entry
            // also carries the refuse title, so picking it sets opt 2 as well.
            MailReplyFormData confirm = getMailReplyData(getString(R.string.willing), template.getAgree());
            MailReplyFormData confirmCancel = getMailReplyData(getString(R.string.refuse), template.getRefuse());
            MailReplyFormData canel = getMailReplyData(getString(R.string.refuse), template.getCancel_date());

            // Last wish values 1 and 2 choose the status text. Any other non-zero value keeps the
            // text already in the view.
            if (mData.getTlastreplywishmsg() != 0) {
                switch (mData.getTlastreplywishmsg()) {
                    case 1:
                        tvSendAgree.setText(getString(R.string.send_agree));
                        break;
                    case 2:
                        tvSendAgree.setText(getString(R.string.is_refuse));
                        break;
                }
            }

            // Kind 0 gives no tabs and shows only the status line. Kinds 2 and 4 give a single
            // refuse-titled tab plus the status text, and kind 3 gives the refuse tab plus the
            // date button. Unknown kinds keep the current visibility.
            switch (mData.getBottonModel().getTemplate().getKind()) {
                case 0:
                    if (mData.getTlastreplywishmsg() != 0) {
                        choseTypeLayout.setVisibility(View.VISIBLE);
                        tvSendAgree.setVisibility(View.VISIBLE);
                    } else {
                        choseTypeLayout.setVisibility(View.GONE);
                        tvSendAgree.setVisibility(View.GONE);
                    }
                    choseDateButton.setVisibility(View.GONE);

                    break;
                case 1: //無日期的只有同意同不同意

                    if (confirm != null && confirmCancel != null) {
                        mTabDataItem.add(mTabDataItem.size(), confirm);
                        mTabDataItem.add(mTabDataItem.size(), confirmCancel);
                    }
                    choseTypeLayout.setVisibility(View.VISIBLE);
                    tvSendAgree.setVisibility(View.GONE);
                    choseDateButton.setVisibility(View.GONE);

                    break;
                case 2:
                    if (confirmCancel != null) {
                        mTabDataItem.add(mTabDataItem.size(), confirmCancel);

                    }
                    choseTypeLayout.setVisibility(View.VISIBLE);
                    tvSendAgree.setVisibility(View.VISIBLE);
                    choseDateButton.setVisibility(View.GONE);

                    break;
                case 3: //日期有的話選新日期和不同意
                    if (confirmCancel != null) {
                        mTabDataItem.add(mTabDataItem.size(), confirmCancel);
                    }
                    choseTypeLayout.setVisibility(View.VISIBLE);

                    choseDateButton.setVisibility(View.VISIBLE);
                    tvSendAgree.setVisibility(View.GONE);

                    break;
                case 4:

                    if (canel != null) {
                        mTabDataItem.add(mTabDataItem.size(), canel);

                    }

                    choseTypeLayout.setVisibility(View.VISIBLE);
                    tvSendAgree.setVisibility(View.VISIBLE);
                    choseDateButton.setVisibility(View.GONE);

                    break;
                default:
                    break;
            }

            // The listener is removed first, so that removing tabs and selecting the blank tab
            // below do not reach mTabSelectListener while mReplyFormArray still holds the old
            // list.
            mTabLayout.clearOnTabSelectedListeners();
            mTabLayout.removeAllTabs();


            for (MailReplyFormData data : mTabDataItem) {
                mTabLayout.addTab(mTabLayout.newTab().setText(data.getReplyTitle()));
            }

            // Assumes the first child of the TabLayout is the strip that holds one view per tab in
            // tab order. Each tab gets 20-pixel margins and a width of 102 dp.
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                View tab = ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(i);
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                p.setMargins(20, 20, 20, 20);
                tab.requestLayout();
                final LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tab.getLayoutParams();
                param.width = DimensionUtil.dip2px(getContext(), 102);
                tab.setLayoutParams(param);

            }

            // A blank tab is inserted at position 0, selected and its view hidden. This gives a
            // state where no visible reply is chosen, and it is why template indexes are tab
            // positions minus one. It is added after the sizing loop, so it never gets the fixed
            // width.
            if (mTabLayout.getTabCount() > 0) {
                mTabLayout.addTab(mTabLayout.newTab(), 0);
                mTabLayout.selectTab(mTabLayout.getTabAt(0));
                ViewGroup vg = (ViewGroup) mTabLayout.getChildAt(0);
                vg.getChildAt(0).setVisibility(View.GONE);
            }

            // Registered again only after the blank tab is selected, so that selection does not
            // fill the editor.
            mTabLayout.addOnTabSelectedListener(mTabSelectListener);

            // Publishes the new template list for the tab listener to index into.
            mReplyFormArray = mTabDataItem;
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    /**
     * Returns null when the title or the content is null or empty, so the caller can skip a
     * template that has no usable text.
     */
    private MailReplyFormData getMailReplyData(String title, String content) {

        if (title == null || content == null || title.isEmpty() || content.isEmpty())
            return null;

        MailReplyFormData data = new MailReplyFormData();
        data.setReplyTitle(title);
        data.setReplyContent(content);

        return data;
    }

    //選擇面試日期
    private void interviewDateClick(int position) {
        // Moves back to the blank tab. Any reset that the tab listener makes to the date button
        // and selectDate is then overwritten by the lines below.
        mTabLayout.selectTab(mTabLayout.getTabAt(0));
        List<CalendarSetList> calendarSetLists = getBottomModelCalendarSet();
        // The text list holds every calendar date plus a final other-date entry. With two dates,
        // positions 0 and 1 select a date and set opt 1, and position 2 builds
        // CalendarSetList("0", ...) with opt 3. The position must be at most the number of dates.
        List<String> dateButtonTextList = getBottomModelCalendarSetDateTextList(calendarSetLists);
        choseDateButton.setText(dateButtonTextList.get(position));
        choseDateButton.setSelected(true);
        if (calendarSetLists.size() > position) {
            selectDate = calendarSetLists.get(position);
            opt = 1;
        } else {
            selectDate = new CalendarSetList("0", getString(R.string.chose_other_date));
            opt = 3;
        }
        // Puts the template matching the chosen date into the editor.
        setMessageFromSelectDate();
    }

    /**
     * One listener for every clickable view, dispatched on the view id. Utils.canClickAgain drops
     * taps that come too quickly after the previous one.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onClick(View v) {

            if (!Utils.canClickAgain())
                return;

            int id = v.getId();

            if (id == R.id.notice_company_name_title || id == R.id.notice_company_name) {
                // 判斷公司是否關閉
                if (!mData.isCorpvalid()) {
                    showBaseSnackBar(getBaseActivity().getString(R.string.tips_company_close), SnackBarType.ERROR);
                    return;
                }
                CompanyDetailFragment fragment = CompanyDetailFragment.newInstance(mData.getOrganNo());
                gotoNextPage(fragment);

            } else if (id == R.id.notice_position_title_title || id == R.id.notice_position_title) {
                JobDetailPageFragment jobtag = new JobDetailPageFragment();
                jobtag.setId(mData.getJobNo());
                gotoNextPage(jobtag);

            } else if (id == R.id.add_file_btn) {
                // Toggles the add-file menu and swaps the icon to match its new state.
                if (addFileLayout.getVisibility() == View.GONE) {
                    addFileLayout.setVisibility(View.VISIBLE);
                    addFileBtn.setImageResource(R.drawable.icon_30_hide);
                } else {
                    addFileLayout.setVisibility(View.GONE);
                    addFileBtn.setImageResource(R.drawable.icon_30_more);
                }
            } else if (id == R.id.add_file) {
                FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_notice_company_detail_upload_file), CatchLogEvent.CLICK);
                // The file chooser and the image chooser both use request code 109.
                Utils.getUtils(getBaseActivity()).openResumeFileChooser(getBaseActivity(), 109);
            } else if (id == R.id.add_pic_file) {
                FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_notice_company_detail_upload_file), CatchLogEvent.CLICK);
                Utils.getUtils(getBaseActivity()).openResumeImageChooser(getBaseActivity(), 109);

            } else if (id == R.id.delete_file) {
                // The height is recomputed after the upload row is hidden, because setEditHeight
                // halves the collapsed size only while that row is visible.
                deleteFile();
                reSetHeigh();

            } else if (id == R.id.notice_send_out) {

                // Only opt 2 asks for confirmation. The state of the dialog checkbox becomes
                // isShowAlertDialog, and a ticked box makes a successful send also delete the
                // whole notice.
                if (opt == 2) {
                    customAlertDialog = CustomAlertDialogNew.newInstance(getContext(), getString(R.string.refuse), getString(R.string.send_mail_tip), false, null, getString(R.string.confirm), new CustomDialogCallBack() {
                        @Override
                        public void dataCallBack(String action) {

                        }

                        @Override
                        public void dataCallBack() {
                            boolean notshowAlert = customAlertDialog.getNotRemindAgain().isChecked();

                            sendReplyHandle(notshowAlert);
                        }
                    }, getString(R.string.btn_cancel), null);

                    customAlertDialog.show();
                    customAlertDialog.getNotRemindAgain().setText(getString(R.string.will_delete_mail));
                    customAlertDialog.getNotRemindAgain().setVisibility(View.VISIBLE);
                } else {
                    sendReplyHandle(false);
                }
            } else if (id == R.id.notice_zoom_edit) {
                // Expanding passes 1, the full-height mode, and hides the toolbar. Collapsing
                // restores the toolbar and returns to btmH.
                if (isSmall) {
                    setEditHeight(1);
                    zoomButton.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_arrow_bk2_up));
                    isSmall = false;
                    if (!isCover)
                        setResultLayoutShow(positionLayout, true);
                    companyToolbar.setVisibility(View.GONE);
                } else {
                    companyToolbar.setVisibility(View.VISIBLE);
                    setEditHeight(btmH);
                    if (!isCover)
                        setResultLayoutShow(positionLayout, false);
                    zoomButton.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_message_zoom));
                    isSmall = true;
                }

            } else if (id == R.id.remind_title) {

                // An information dialog only, whose callbacks do nothing.
                showSingleCustomDialog(getBaseActivity().getResources().getString(R.string.remind_title), getBaseActivity().getResources().getString(R.string.upload_500kb), new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String action) {

                    }

                    @Override
                    public void dataCallBack() {

                    }

                }, true);

            } else if (id == R.id.calendar) {

                // setCalendar declares ParseException, so the call is wrapped here.
                try {
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_notice_interview_calendar), CatchLogEvent.CLICK);
                    setCalendar();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (id == R.id.chose_date_button) {

                showDateBottomSheet();

            }
        }
    };

    /**
     * Reapplies the current zoom state, full height when expanded and btmH when collapsed, for
     * example after the upload row appears or disappears.
     */
    private void reSetHeigh() {
        if (!isSmall) {
            setEditHeight(1);
        } else {
            setEditHeight(btmH);
        }
    }

    /**
     * Hiding the upload row matters on its own, because sendReplyHandle ignores any attachment
     * while that row is GONE.
     */
    private void deleteFile() {
        fileData = null;
        fileName.setText("");
        filePic.setImageResource(android.R.color.transparent);
        uploadFileLayout.setVisibility(View.GONE);
    }

    //點選時間轉換EVENT加入行事曆

    private void setCalendar() throws ParseException {
        // The event carries only the title and location, with no times. Nothing happens while
        // companyDetail has not been filled in by a 20015 response.
        if (companyDetail == null)
            return;
        // An ACTION_EDIT intent with the event item MIME type asks a calendar app to open a
        // prefilled event editor.
        Intent calendarIntent = new Intent(Intent.ACTION_EDIT);
        calendarIntent.setType("vnd.android.cursor.item/event");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        calendarIntent.putExtra(CalendarContract.Events.TITLE,
                getString(R.string.interview_1) + companyDetail.getCompanyName() + getString(R.string.interview_2));
        calendarIntent.putExtra(CalendarContract.Events.EVENT_LOCATION,
                companyDetail.getAddress());
        // When no activity can handle the intent, startActivity throws ActivityNotFoundException.
        // The catch shows the no-calendar dialog instead.
        try {
            startActivity(calendarIntent);
        } catch (Exception e) {
            e.printStackTrace();

            String msgText = getString(R.string.no_calender);

            String btnText = getBaseActivity().getBaseContext().getString(R.string.confirm);

            CustomAlertDialogNew customAlertDialog =
                    CustomAlertDialogNew.newInstance(getContext(), null, msgText, false, null, btnText, null, null, null);
            customAlertDialog.show();
        }

    }

    /**
     * Registers a permission request launcher. registerForActivityResult must be called before the
     * fragment reaches STARTED. A denial shows a snackbar whose action opens the application
     * settings.
     */
    private ActivityResultLauncher<String> registerResultPermission() {

        return registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            if (!result) {
                View.OnClickListener onClickListener = v -> {
                    // The settings action can run after the fragment has left its activity, so it
                    // does nothing in that case.
                    if (getActivity() == null || isDetached())
                        return;

                    startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS));
                    Toast.makeText(getBaseActivity(), R.string.btn_enter_app_set, Toast.LENGTH_SHORT).show();
                };

                Utils.setSnackbar(Utils.showPermissionSnackBar(requireView(), R.string.permission_needed_permission_file, -2, R.string.tips_sel_to_granded, onClickListener));
            }
        });
    }

    /**
     * Both back routes end here and leave through gotoBack.
     */
    private void checkToBack() {

        gotoBack();

    }

    /**
     * True when the editor's layout height is MATCH_PARENT (-1) or equals the screen height in
     * pixels exactly.
     */
    private boolean checkLayoutHeightMax() {
        DisplayMetrics metrics = new DisplayMetrics();
        getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        // After a zoom expand, setEditHeight sets the editor to MATCH_PARENT, so this check is
        // true until the editor collapses again.
        return mEditCtrlLayout.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT
                || mEditCtrlLayout.getLayoutParams().height == height;
    }

    //設定留言收合跟展開
    private void setEditHeight(int height) {
        try {
            int emptyHeigh;
            if (height != 1 && uploadFileLayout.getVisibility() == View.VISIBLE) {
                emptyHeigh = height / 2;
                height = Math.max(height - emptyHeigh, 1);
            }

            DisplayMetrics metrics = new DisplayMetrics();

            getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            ViewGroup.LayoutParams editLayoutParams = mEditCtrlLayout.getLayoutParams();
            ViewGroup.LayoutParams mainLayoutParams = noticeContentLayout.getLayoutParams();
            ConstraintLayout.LayoutParams editHandleParams;

            if (height == 1) {
                // In full mode the send area gets height 0 and a top constraint below the toolbar.
                // With its bottom also constrained, it stretches over all the space in between.
                editHandleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
                editHandleParams.topToBottom = R.id.notice_company_toolbar;
                mainLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                editLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                editHandleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
                mainLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                editLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // In both modes the send area stays anchored just above the add-file menu.
            editHandleParams.bottomToTop = R.id.add_file_layout;
            mSendLayout.setLayoutParams(editHandleParams);
            mEditCtrlLayout.setLayoutParams(editLayoutParams);

            // After the relayout the cursor is put back at the end of the typed text.
            int inputLength = mEditText.getText().length();

            mEditText.setSelection(inputLength);

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    // 以動畫收合或展開標題區塊
    private void setResultLayoutShow(View view, boolean isShow) {
        final Animation animationUp = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.title_up);
        final Animation animationDown = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.title_down);
        try {
            if (isShow) {
                DisplayMetrics metrics = new DisplayMetrics();
                getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                view.startAnimation(animationUp);
                view.setVisibility(View.GONE);
            } else {
                view.setAnimation(animationDown);
            }

            animationUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    titleBarLayout.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);
                    if (mData != null && (!mData.isEmpvalid() || !mData.isCorpvalid())) {
                        noStatusTextLayoutTitle.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            animationDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    titleBarLayout.setVisibility(View.GONE);
                    noStatusTextLayoutTitle.setVisibility(View.GONE);
                    titleText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    private void setMessageFromSelectDate() {

        if (selectDate == null)
            return;

        // A date pick always makes the attachment button visible.
        addFileBtn.setVisibility(View.VISIBLE);

        if (selectDate.getCalendarno() != null && selectDate.getCalendarno().equals("0")) {
            mEditText.setText(mData.getBottonModel().getTemplate().getChange_date());
        } else {
            String textMessage = "";
            if (!mData.getBottonModel().getTemplate().getSelect_date().isEmpty()) {
                textMessage = mData.getBottonModel().getTemplate().getSelect_date().replaceFirst("@1111@", selectDate.getSetdate());
            }
            mEditText.setText(textMessage);
        }
        // Tells the adapter which date is chosen so the message list can reflect it.
        adapter.setSelectData(selectDate);
    }

    /**
     * Never returns null, so callers can iterate and check size without a null check.
     */
    private List<CalendarSetList> getBottomModelCalendarSet() {
        if (mData == null || mData.getBottonModel() == null) return new ArrayList<>();
        ArrayList<CalendarSetList> calendarSet = mData.getBottonModel()
                .getCalendar_set();
        return calendarSet == null ? new ArrayList<>() : calendarSet;
    }

    // 取得可選日期的顯示文字,最後加上選擇其他日期
    private ArrayList<String> getBottomModelCalendarSetDateTextList(List<CalendarSetList> calendarSetList) {
        ArrayList<String> dateItemList = new ArrayList<>();
        if (calendarSetList != null) {
            for (CalendarSetList clList : getBottomModelCalendarSet()) {
                dateItemList.add(clList.getSetdate());
            }
            dateItemList.add(getString(R.string.chose_other_date));
        }
        return dateItemList;
    }

    //show日期選擇dialog
    private void showDateBottomSheet() {
        // The sheet opens only when the bottom model has a calendar set. A missing bottom model
        // throws, and the exception is caught here.
        try {
            if (mData.getBottonModel().getCalendar_set() != null) {
                ArrayList<String> dateButtonTextList = getBottomModelCalendarSetDateTextList(getBottomModelCalendarSet());
                BottomSheetSelectAdapter adapter = new BottomSheetSelectAdapter(
                        getBaseActivity(), dateButtonTextList, new OnMyJobCollection() {
                    @Override
                    public void moreEdit(int position) {
                        // The row position is handled by the same path as a tap on a message item.
                        interviewDateClick(position);
                    }

                }, true);

                CropPhotoBottomSheet sheet = new CropPhotoBottomSheet(getBaseActivity(), getBaseActivity());
                sheet.getRecyclerView().setAdapter(adapter);

                adapter.setCropPhotoBottomSheet(sheet);
                sheet.setTitle(getString(R.string.chose_date));
                sheet.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the editor container while the text field has focus and removes the highlight
     * otherwise.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.equals(mEditText) && hasFocus) {
                editText.setSelected(true);
            } else {
                editText.setSelected(false);
            }
        }
    };

    /**
     * Empty text greys out the send button and makes it unclickable. The send click listener is
     * attached only here, so the button does nothing until text first appears. Text set from code,
     * such as template content, also triggers this.
     */
    private TextWatcher replyNotice = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().isEmpty()) {
                mSendOutButton.setColorFilter(ContextCompat.getColor(getBaseActivity(), R.color.gray));
                mSendOutButton.setClickable(false);
            } else {
                mSendOutButton.setColorFilter(ContextCompat.getColor(getBaseActivity(), R.color.transparent));
                mSendOutButton.setClickable(true);
                mSendOutButton.setOnClickListener(mOnClickListener);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // tab選取切面
    private TabLayout.OnTabSelectedListener mTabSelectListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            try {

                if (tab.getPosition() >= 0) {

                    choseDateButton.setSelected(false);
                    choseDateButton.setText(getString(R.string.chose_date));
                    selectDate = new CalendarSetList("-1", "");
                    adapter.setSelectData(selectDate);
                    // The blank tab sits at position 0, so tab 1 maps to template 0.
                    pos = tab.getPosition() - 1;
                    mSelectedReplayOpt = mReplyFormArray.get(pos).getReplyOpt();
                    mEditText.setText(mReplyFormArray.get(pos).getReplyContent());

                    // Refusal is recognised by comparing the title text, so both refuse-titled
                    // templates, refuse and cancel-date, give opt 2.
                    if (mReplyFormArray.get(pos).getReplyTitle().equals(getBaseActivity().getString(R.string.refuse))) {
                        opt = 2;
                    } else {
                        opt = 1;
                        addFileBtn.setVisibility(View.VISIBLE);
                    }

                    // Clearing focus also removes the editor highlight through
                    // onFocusChangeListener.
                    mEditText.clearFocus();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Does nothing when the user id or the trimmed text is empty, and shows no progress in that
     * case. Otherwise it builds the post and sends it. Of the two handler lambdas, the first
     * passes the result on to handleSendMessageResponse and the second only dismisses the progress
     * view.
     */
    private void sendReplyHandle(boolean isShowAlertDialog) {
        String userId = getUserData().getUserID();
        String contentMessage = mEditText.getText().toString().trim();
        MailReplyPost post = new MailReplyPost();

        if (userId.isEmpty() || contentMessage.isEmpty()) {
            return;
        }

        showProgressView();

        post.setOrgan_no(mData.getOrganNo());
        post.setJob_no(mData.getJobNo());
        post.setMailno(mData.getMailno());
        post.setReplycontent(contentMessage);

        // No calendar number is sent while selectDate is null or holds the "-1" reset.
        if (selectDate != null && !selectDate.getCalendarno().equals("-1")) {
            post.setCalendar_set(selectDate.getCalendarno());
        }

        // opt and the mail detail number are sent only for a tab or date choice, that is, when opt
        // is not 0.
        if (opt != 0) {
            post.setOpt(opt);
            post.setMaildetailno(mData.getBottonModel().getMailDetailNo());
        }
        Uri uri = null;

        String name = "";

        // An attachment that was picked but whose row has since been hidden is discarded before
        // sending.
        if (uploadFileLayout.getVisibility() == View.GONE)
            fileData = null;

        if (fileData != null) {
            uri = fileData.getUri();
            name = fileData.getName();
        }

        Context context = getBaseActivity();
        ApiManager.getInstance().sendCompanyNoticeMessage(ApiAction.API_JOB_ACTION_SEND_COMPANY_NOTICE_MESSAGE, getUserData(), post, uri, name, context, result -> {
            ResultHttpDataExtensionKt.handler(result, getBaseActivity(), () -> {
                handleSendMessageResponse(result, isShowAlertDialog);
                return null;
            }, () -> {
                dismissProgressView();
                return null;
            });
        });


    }

    /**
     * Status 1 counts as success. The notice is then deleted if the checkbox was ticked, otherwise
     * the detail is reloaded, and opt goes back to 0 in both cases. Any other status shows the
     * failure dialog only when the server sent a message.
     */
    private void handleSendMessageResponse(ResultHttpData result, boolean isShowAlertDialog) {
        if (result.getRtnData() != null && result.getRtnData() instanceof ResponseInfoData) {
            ResponseInfoData responseInfoData = (ResponseInfoData) result.getRtnData();
            if (responseInfoData.getStatus() == 1) {
                if (isShowAlertDialog) {
                    ArrayList<CompanyMailNo> companyMailNos = new ArrayList<>();
                    CompanyMailNo companyMailNo = new CompanyMailNo(mData.getMailno(), mData.getOrganNo());
                    companyMailNos.add(companyMailNo);
                    showProgressView();
                    // Passes this fragment as the callback, so the delete result arrives in
                    // onResult under the delete tag, which goes back on status 1.
                    ApiManager.getInstance().deleteCompanyNotice(ApiAction.API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL, getUserData(), companyMailNos, true, this);
                } else {
                    sendReplySeccuss();
                }
                opt = 0;
            } else {
                if (responseInfoData.getMessage() != null && !responseInfoData.getMessage().isEmpty()) {
                    showReplyFailDialog(responseInfoData);
                }
            }
        }
    }

    /**
     * Shows the server's message in a dialog with a close button only, plus a short failure toast.
     */
    private void showReplyFailDialog(ResponseInfoData responseInfoData) {

        String title = getBaseActivity().getString(R.string.title_tip);
        String message = responseInfoData.getMessage();
        String cancel = getBaseActivity().getString(R.string.resume_off);

        showCustomDialog(title, message, "", (CustomDialogCallBack) null, cancel, new CustomDialogCancelCallBack() {
            @Override
            public void cancelCallBack() {

            }
        });

        Toast.makeText(getBaseActivity(), getBaseActivity().getString(R.string.callback_fail), Toast.LENGTH_SHORT).show();
    }

    private void sendReplySeccuss() {
        try {

            // Both branches pass 10. When the editor currently fills the screen, the zoom icon,
            // toolbar and title are restored as well.
            if (checkLayoutHeightMax()) {
                zoomButton.setImageDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_message_zoom));
                editText.setSelected(false);
                isSmall = true;
                companyToolbar.setVisibility(View.VISIBLE);
                if (!isCover)
                    setResultLayoutShow(positionLayout, false);
                setEditHeight(10);
            } else {
                isSmall = true;
                setEditHeight(10);
            }

            // The progress view stays up until onResult handles the
            // API_JOB_ACTION_MAIL_DETAIL_UPDATE reload. That reload rebuilds the thread and the
            // tabs and clears the editor.
            showProgressView();
            deleteFile();
            ApiManager.getInstance().getCompanyNoticeDetail(API_JOB_ACTION_MAIL_DETAIL_UPDATE, getUserData(), mData.getMailno(), mData.getOrganNo(), mData.getJobNo(), this);

        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * True when at least one activity resolves the intent with MATCH_DEFAULT_ONLY.
     */
    public boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the shared upload and filter entries from dataManager, so they do not carry over
        // to the next screen that reads them.
        dataManager.removeData(DataManagerKey.UPLOAD_FILE_DATA);
        dataManager.removeData(DataManagerKey.IS_FROM_FILTER);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any snackbar shown for this fragment is dismissed when its view is destroyed and again
        // on every pause.
        Utils.dismissSnackBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.dismissSnackBar();
    }

    @Override
    public void onResume() {
        // The analytics event name is set before super.onResume.
        setMFireBaseEvent(getString(R.string.event_company_mail_back));
        super.onResume();
        // Reloads only when no IS_FROM_FILTER entry exists and a filter return was flagged.
        // Clearing the flag afterwards stops later resumes from fetching again.
        if (dataManager.getData(DataManagerKey.IS_FROM_FILTER) == null) {
            boolean is_without = false;
            if (dataManager.getData(DataManagerKey.is_without) != null) {
                is_without = (boolean) dataManager.getData(DataManagerKey.is_without);
            }

            if (isFilterBack) {
                showProgressView();
                ApiManager.getInstance().getCompanyNoticeDetail(API_JOB_ACTION_MAIL_DETAIL_UPDATE, getUserData(), mData.getMailno(), mData.getOrganNo(), mData.getJobNo(), this);

                isFilterBack = false;
            }
        }
    }

    /**
     * Package-level static setter, so other notice screens can also ask for a reload on return.
     */
    static void setFilterBack(boolean isBack) {
        isFilterBack = isBack;
    }

    /**
     * Link span on the last characters of the reminder text. A tap flags a filter return and opens
     * the filter page, and the span is drawn in green-gray without an underline.
     */
    private class FilterSpan extends ClickableSpan {

        @Override
        public void onClick(View textView) {
            setFilterBack(true);
            gotoNextPage(new NoticeFilterFragment());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(getBaseActivity(), R.color.green_gray));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onResult(ResultHttpData httpResult) {
        // Results with a non-200 code or no data are ignored after the base class has seen them,
        // so they dismiss no progress view here.
        super.onResult(httpResult);
        if (httpResult.getRtnCode() != 200)
            return;

        if (httpResult.getRtnData() == null)
            return;

        switch (httpResult.getTag()) {
            case API_JOB_ACTION_MAIL_DETAIL_UPDATE:

                CompanyNoticeDetailListData datas = (CompanyNoticeDetailListData) httpResult.getRtnData();
                if (datas != null && datas.getData() != null && datas.getData().size() > 0) {
                    // The first returned item replaces the static data, and the screen is rebuilt
                    // from it. The progress view is dismissed even when the list comes back empty.
                    mData = datas.getData().get(0);
                    setupMessageData();
                    setTabItem();
                }
                dismissProgressView();

                break;

            case ApiAction.API_JOB_ACTION_COMPANY:
                // Stored for setCalendar, which uses its name and address for the event.
                companyDetail = (CompanyDetail) httpResult.getRtnData();

                break;

            case ApiAction.API_JOB_ACTION_DELIVER_LIST_FILTER_MOVE_REFUSE:
                ExhibitEditResponse exhibitEditResponse = (ExhibitEditResponse) httpResult.getRtnData();

                if (exhibitEditResponse != null && exhibitEditResponse.getResult().getStatus()) {
                    showBaseSnackBar(getString(R.string.move_notice_success));
                } else {
                    showBaseSnackBar(getString(R.string.move_notice_fail));
                }
                // Leaves the page whether the move succeeded or failed, after showing the matching
                // snackbar.
                gotoBack();
                break;

            case ApiAction.API_JOB_ACTION_MAIL_REPLY:

                MailReplyFormData[] data = (MailReplyFormData[]) httpResult.getRtnData();

                ArrayList<MailReplyFormData> formArray = new ArrayList<>(Arrays.asList(data));

                break;

            case ApiAction.API_JOB_ACTION_SEND_MAIL_REPLY:

                CollectResult result = (CollectResult) httpResult.getRtnData();

                // On success the server's message is shown and the same success path as a notice
                // reply runs. On failure a dialog and a toast are shown.
                if (result.isStatus()) {
                    String msg = result.getMessage();
                    showBaseSnackBar(msg);
                    sendReplySeccuss();
                } else {
                    String title = getBaseActivity().getString(R.string.title_tip);
                    String message = result.getMessage();
                    String cancel = getBaseActivity().getString(R.string.resume_off);
                    showCustomDialog(title, message, "", (CustomDialogCallBack) null, cancel, new CustomDialogCancelCallBack() {
                        @Override
                        public void cancelCallBack() {

                        }
                    });
                    Toast.makeText(getBaseActivity(), getBaseActivity().getString(R.string.callback_fail), Toast.LENGTH_SHORT).show();
                }

                break;

            case ApiAction.API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL:
                if (httpResult.getRtnData() != null) {
                    // Status 1 means the notice is gone, so the page is closed.
                    if (((ResponseInfoData) httpResult.getRtnData()).getStatus() == 1) {
                        gotoBack();
                    } else {
                        Toast.makeText(getBaseActivity(), getBaseActivity().getString(R.string.callback_fail), Toast.LENGTH_SHORT).show();
                    }
                }
                dismissProgressView();
                break;
        }

    }

    //點選附件下載檔案
    @Override
    public void openFileListener(CompanyNoticeDetailItem.DownloadFile model) {

        // Uses the same tap debounce as the click listener.
        if (!Utils.canClickAgain())
            return;

        // Only versions above Q download directly, so Q itself still needs WRITE_EXTERNAL_STORAGE.
        // Without that permission a request with code 9 is made and nothing is downloaded for this
        // tap.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            setFileDownload(model);
        } else if (Utils.isHavePermissionForName(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            setFileDownload(model);
        } else {
            ActivityCompat.requestPermissions(getBaseActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    /**
     * Refreshes the login token through checkToken and then starts the download task with the
     * access token parsed from the returned token JSON.
     */
    private void setFileDownload(CompanyNoticeDetailItem.DownloadFile model) {

        if (getUserData() == null)
            return;

        try {

            String _UserID = getUserData().getUserID();
            String _Pwd = getUserData().getUserPwd();

            // Skips the download only when the user id and the password are both empty. If just
            // one of them is empty, the request still goes ahead.
            if (!(_UserID.isEmpty() && _Pwd.isEmpty())) {

                checkToken(_UserID, _Pwd, new LoginSuccessCallBack() {
                    @Override
                    public void OnLoginSuccess(UserData data) {

                        if (data == null || data.getTokenJson() == null || data.getTokenJson().isEmpty()) return;

                        Token token = new Token();
                        Gson gson = new Gson();
                        try {

                            String apiUrl = "https://webapi.jobbank.example/apiEx/other/corpnotification/Download";

                            token = gson.fromJson(data.getTokenJson(), Token.class);

                            // The timestamp has fourteen digits and uses the Taiwan locale, so
                            // repeated downloads of one file get distinct names.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.TAIWAN);
                            String nowTime = sdf.format(new Date());
                            String extName = Utils.getFileExtension(model.getShowfilename(), true);
                            // Cuts the name before the last occurrence of the extension, with the
                            // dot included. A name without an extension is kept whole.
                            String showName = model.getShowfilename();
                            int extIndex = extName.isEmpty() ? -1 : showName.lastIndexOf(extName);
                            String name = extIndex < 0 ? showName : showName.substring(0, extIndex);

                            // Arguments are the URL, a query with the organ number from the static
                            // data and the mail file number, the access token, and the output
                            // name. For example, "report.pdf" with extension ".pdf" is saved as
                            // "report_<timestamp>.pdf".
                            DownloadInterViewDocTask downloadInterViewDocTask = new DownloadInterViewDocTask(requireContext(), getChildFragmentManager());
                            downloadInterViewDocTask.execute(apiUrl,
                                    "ono=" + getMData().getOrganNo() + "&fileno=" + model.getMailfileno(),
                                    token.getResult().getAccess_token(),
                                    name + "_" + nowTime + extName);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void OnLoginFail() {

                    }
                });
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Package-level access to the shared static data.
     */
    static CompanyNoticeDetailData getMData() {
        return mData;
    }

    /**
     * Stores the flag in isOpenPhoto.
     */
    public void setFromFilter(boolean isOpen) {
        this.isOpenPhoto = isOpen;
    }

    //選擇的圖片上傳後顯示
    public void uploadFile(FileData _fileData) {
        // A null file is ignored. A file that fails isChooseFileOK under the given limit of 20 and
        // count of 2 is rejected and leaves any earlier attachment in place.
        if (_fileData != null) {
            final int MEMORY_LIMIT = 20;
            final int DOCUMENT_COUNT = 2;

            if (!isChooseFileOK(_fileData, (float) MEMORY_LIMIT, DOCUMENT_COUNT)) {
                return;
            }
            // 設定附件檔案

            fileData = _fileData;

            uploadFileLayout.setVisibility(View.VISIBLE);
            fileName.setText(_fileData.getName());
            Utils.getUtils(getBaseActivity());

            // The extension is taken without the dot here and chooses the file-type icon.
            String mExtensionName = Utils.getFileExtension(_fileData.getName(), false);

            filePic.setImageDrawable(Utils.getFileDrawable(mExtensionName));
            // The upload row is now visible, so the collapsed editor height is recomputed and
            // halved.
            reSetHeigh();
        }
    }
}
