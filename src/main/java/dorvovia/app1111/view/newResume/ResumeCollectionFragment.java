/*
 * Shows the portfolio part of a résumé: uploaded file attachments and link attachments in one
 * scrolling list, each group under its own header, with an add button capped at 20 items, a delete
 * mode and a tips panel that folds out. Taps arrive through one shared click listener, adapter
 * callbacks and confirm dialogs, which start ApiManager requests with this fragment as the
 * callback. Replies come back to onResult, which updates the shared file and link lists, the
 * adapters, the headers, the stored ResumeCollectionListener and the count text. Link edits happen
 * on ResumeCollectionLinkEditFragment and return through a fragment result that triggers a fresh
 * link fetch.
 */
package dorvovia.app1111.view.newResume;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.ExhibitEditResponse;
import com.lorderel.api.data.JobData.FileAttachmentData;
import com.lorderel.api.data.JobData.FileData;
import com.lorderel.api.data.JobData.LinkAttachmentDataResponse;
import com.lorderel.api.data.JobData.LinkAttachmentItem;
import com.lorderel.api.data.JobData.ResumeData;
import com.lorderel.api.data.JobData.ResumeUpdateResult;
import com.lorderel.api.data.JobPost.dataSet.UserDefaultSet;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.DataEnum.CollectLinkViewType;
import dorvovia.app1111.DataEnum.PhotoBottomType;
import dorvovia.app1111.InterViewCallback.CollectionListener;
import dorvovia.app1111.InterViewCallback.ResumeCollectionListener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.databinding.ResumeCollectionsLayoutBinding;
import dorvovia.app1111.helper.TutorialHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.prefs.UserPreference;
import dorvovia.app1111.view.newResume.adapter.CollectionAdapter;
import dorvovia.app1111.view.newResume.adapter.CollectionHeaderAdapter;
import dorvovia.app1111.view.newResume.adapter.CollectionLinkAdapter;
import dorvovia.app1111.view.newResume.adapter.PhotoSelectAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public class ResumeCollectionFragment extends ResumeBaseFragment implements CollectionListener {

    /**
     * Shared instance returned by getInstance. Later getInstance calls with the same listener
     * reuse it and ignore the isLink argument.
     */
    private static ResumeCollectionFragment resumeCollectionFragment;

    /**
     * Static, so it keeps the listener from the getInstance call that created the instance.
     * onResult calls it after every successful change, so it must not be null by then.
     */
    private static ResumeCollectionListener progressBarListener;
    /**
     * Holds the isLink value from the getInstance call that created the current instance.
     */
    private static boolean misLink;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid between those two
     * calls.
     */
    private ResumeCollectionsLayoutBinding binding;
    private TextView newfileText;
    private AppCompatImageView newfileIcon;
    private AppBarLayout resumeActionBar;
    private ImageView noticeArrow;
    private LinearLayout noticeAllView;
    private TextView noticeViewText;
    private TextView tvHint1, tvHint2, tvHint3, tvHint4, tvHint5;
    private RecyclerView listCollections;
    /**
     * The file item whose delete dialog was opened last; onResult removes this same object once
     * the server confirms the delete.
     */
    private FileAttachmentData clickFileAttachmentData;
    /**
     * The link item whose delete dialog was opened last; onResult removes it from the link list on
     * a successful delete reply.
     */
    private LinkAttachmentItem clicklinkAttachmentItem;
    private ResumeCollectionLinkEditFragment resumeCollectionLinkEditFragment;
    private CollectionAdapter collectionAdapter;
    private CollectionHeaderAdapter fileHeaderAdapter;
    private CollectionLinkAdapter collectionLinkAdapter;
    private CollectionHeaderAdapter linkHeaderAdapter;
    private ConcatAdapter concatAdapter;
    private RelativeLayout addCollection;

    /**
     * The label on this button also records the mode: the delete text means normal mode and the
     * cancel text means edit mode. onClick and updateData both test it.
     */
    private TextView edit;
    /**
     * True while hints 2 to 5 of the tips panel are shown; changeNoticeView keeps it in step with
     * the arrow and label.
     */
    private boolean isShowNotice = false;
    private String mimeType = "image/*";
    /**
     * One listener serves the back button, the edit toggle, the add button and the tips toggle,
     * and picks the action by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_back:
                    gotoBack();
                    break;
                case R.id.edit:
                    // While isSetting is true, taps on the edit toggle are ignored.
                    if (isSetting) {
                        return;
                    }

                    // Edit mode can only be switched when at least one file or link exists; with
                    // both lists empty the tap does nothing.
                    if (mCollectionsFileList.size() + mCollectionsLinkList.size() > 0) {
                        if (edit.getText().equals(getTranslatedText(R.string.g_delete))) {
                            edit.setText(getTranslatedText(R.string.g_cancel));
                            setEdit(true);
                            // In edit mode the tips panel shrinks to 1 pixel high instead of being
                            // hidden; leaving edit mode gives it back its WRAP_CONTENT height.
                            setNoticeHeight(1);
                        } else {
                            edit.setText(getTranslatedText(R.string.g_delete));
                            setEdit(false);
                            setNoticeHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                    }
                    break;
                case R.id.resume_newfile:
                    //上限20筆
                    if (Integer.parseInt(getCollectionTotalCount()) >= 20) {
                        return;
                    }
                    setPhotoBottomSheet();
                    break;
                case R.id.resume_collectionNotice_view:
                    if (isShowNotice) {
                        changeNoticeView(View.GONE);
                    } else {
                        changeNoticeView(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * A call with the stored listener gets the old instance. A call with a different listener
     * creates a new instance and stores the new listener and isLink flag.
     */
    public static ResumeCollectionFragment getInstance(ResumeCollectionListener listener, boolean isLink) {
        // The listener is compared by reference, so an equal but different listener object still
        // creates a new instance.
        if (resumeCollectionFragment != null && progressBarListener == listener) {
            return resumeCollectionFragment;
        }
        progressBarListener = listener;
        resumeCollectionFragment = new ResumeCollectionFragment();
        // misLink is only written on this path, when a new instance is created.
        misLink = isLink;
        return resumeCollectionFragment;
    }

    /**
     * Any state other than VISIBLE is treated as folded. The same value goes to hideSomeHint, so
     * GONE hides hints 2 to 5 while hint 1 stays.
     */
    private void changeNoticeView(int state) {
        if (state == View.VISIBLE) {
            noticeViewText.setText(getTranslatedText(R.string.resume_closeAndHide));
            noticeArrow.setImageResource(R.drawable.icon_16_arrow_gray_up);
            isShowNotice = true;
        } else {
            noticeViewText.setText(getTranslatedText(R.string.resume_expandAndCheck));
            noticeArrow.setImageResource(R.drawable.icon_16_arrow_gray_down);
            isShowNotice = false;
        }
        hideSomeHint(state);
    }

    private void clickDownloadFileAction(FileAttachmentData data) {
        // The attachment is stored under FILE_ATTACHMENT_DATA before its URL is opened through
        // openActivityWeb.
        dataManager.setData(DataManagerKey.FILE_ATTACHMENT_DATA, data);
        openActivityWeb(data.getFileUrl(), true);
    }

    /**
     * Runs from both onCreateView and onViewCreated, and each run rebuilds all four adapters and
     * the ConcatAdapter from the current lists.
     */
    private void collectionsViewSet() {

        newfileIcon = binding.newfileIcon;
        newfileText = binding.newfileText;
        binding.titleBack.setOnClickListener(onClickListener);
        edit = binding.edit;
        edit.setOnClickListener(onClickListener);

        // Must run before getCollectionsLink, because updateData, reached from there on a
        // non-empty link list, uses edit and noticeAllView.
        setBottomRemindView();

        listCollections = binding.listCollections;
        addCollection = binding.resumeNewfile;
        addCollection.setOnClickListener(onClickListener);

        // Both adapter builders must run before the ConcatAdapter below is made, or it would be
        // given null adapters.
        getCollections();
        getCollectionsLink();

        listCollections.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // Needs newfileText, newfileIcon and addCollection, which are bound above.
        updateCountText();

        // List order is file header, files, link header, links.
        concatAdapter = new ConcatAdapter(fileHeaderAdapter, collectionAdapter, linkHeaderAdapter, collectionLinkAdapter);
        listCollections.setAdapter(concatAdapter);
        // With no files and no links there is nothing to delete, so the edit button is hidden.
        if (CollectionUtils.isEmpty(mCollectionsLinkList) && CollectionUtils.isEmpty(mCollectionsFileList)) {
            edit.setVisibility(View.GONE);
        } else {
            edit.setVisibility(View.VISIBLE);
        }
    }

    private void getCollections() {
        // The header receives whether the file list is empty when it is built; onResult updates it
        // later through updateDataEmpty.
        collectionAdapter = new CollectionAdapter(mCollectionsFileList, true);
        fileHeaderAdapter = new CollectionHeaderAdapter(getTranslatedText(R.string.resume_workAttachments), mCollectionsFileList.isEmpty());
        collectionAdapter.setOnNextImageClickListener(data -> {
            UserDefaultSet userDefaultSet = UserDefaultSet.instance(getBaseActivity());
            // The stored download id is keyed by the file's original name; -1 is taken to mean no
            // download is recorded.
            long downloadId = userDefaultSet.getLong(data.getFileOriginalName());

            if (downloadId == -1L) {
                clickDownloadFileAction(data);
            } else {
                // A recorded download whose path can't be found clears the stored id back to -1,
                // so the next tap downloads the file again, and the user is told the file is
                // missing.
                String path = Utils.getUtils(getBaseActivity()).getDownloadFilePathById(getBaseActivity(), downloadId);
                if (!TextUtils.isEmpty(path)) {
                    Utils.getUtils(getBaseActivity()).openFileOnOtherApp(getBaseActivity(), path);
                } else {
                    userDefaultSet.putLong(data.getFileOriginalName(), -1L);
                    showCustomDialog(ResumeCollectionFragment.this.getTranslatedText(R.string.g_systemMessage), getTranslatedText(R.string.resume_fileNotExists), null);
                }
            }

            return null;
        });
        collectionAdapter.setOnDeleteImageClickListener(data -> {
            // Remembered so the delete reply in onResult knows which item to remove.
            clickFileAttachmentData = data;
            showCustomDialog(getTranslatedText(R.string.g_delete), getTranslatedText(R.string.resume_confirmDeleteAttachment, data.getAttachName()), new CustomDialogCallBack() {
                @Override
                public void dataCallBack(String e_mail) {

                }

                @Override
                public void dataCallBack() {
                    // Only the confirm callback with no arguments sends the request; the
                    // one-argument callback does nothing here.
                    showProgressView();
                    // Falls back to an empty guid when DataManager holds no ResumeData.
                    String resumeGuid = "";
                    if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_DATA) != null) {
                        resumeGuid = ((ResumeData) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_DATA)).getResumeGuid();
                    }
                    // The reply comes back to onResult under
                    // API_JOB_ACTION_DELETE_RESUME_FILE_ATTCHEM.
                    ApiManager.getInstance().deleteResumeFileAttachmentData(ApiAction.API_JOB_ACTION_DELETE_RESUME_FILE_ATTCHEM, resumeGuid, data.getFileName(), getUserData(), ResumeCollectionFragment.this);
                }
            });
            return null;
        });

    }

    private void getCollectionsLink() {
        // Links start in ICON view type; setEdit switches them to DELETE and back.
        collectionLinkAdapter = new CollectionLinkAdapter(mCollectionsLinkList, CollectLinkViewType.ICON);
        linkHeaderAdapter = new CollectionHeaderAdapter(getTranslatedText(R.string.resume_workLinks), mCollectionsLinkList.isEmpty());
        collectionLinkAdapter.setOnItemClickListener(this::openLink);
        collectionLinkAdapter.setOnEditImageClickListener(this::editLink);
        collectionLinkAdapter.setOnDeleteImageClickListener(this::deleteLink);
        // A non-empty list goes through updateData so that the edit button's visibility and the
        // count text match it.
        if (mCollectionsLinkList.size() > 0) {
            updateData(mCollectionsLinkList, null);
        }
    }

    /**
     * Colors the first occurrence of the resume_mb50 text blue inside the size tip. For example,
     * with a tip of "Max 50MB per file" and a highlight of "50MB", startIndex is 4 and the span
     * covers 4 to 8. With no activity, or when the highlight isn't found, the tip comes back
     * without color.
     */
    private CharSequence getFileMaxSizeTips() {
        SpannableString ss = new SpannableString(getTranslatedText(R.string.resume_fileMaxSizeTips));
        String hightLightString = getTranslatedText(R.string.resume_mb50);
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity == null)
            return ss;
        int startIndex = ss.toString().indexOf(hightLightString);
        if (startIndex == -1)
            return ss;
        int color = ContextCompat.getColor(baseActivity, R.color.blue_color);
        ss.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + hightLightString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void getGuide() {
        // Asks for the RESUME_EDIT_COLLECTION tutorial and shows its masks and frame points when
        // data arrives; the second callback does nothing.
        getTutorialHelper().getTutorialData(TutorialHelper.Type.RESUME_EDIT_COLLECTION, true,
                (shadeRoundedMaskList, framePointList) -> {
                    getTutorialUIUseCase().showTutorial(shadeRoundedMaskList, framePointList, false, null);
                    return Unit.INSTANCE;
                }, () -> {
                    return Unit.INSTANCE;
                });
    }

    /**
     * Hint 1, the size tip, is not touched here and stays visible in both states.
     */
    private void hideSomeHint(int state) {
        tvHint2.setVisibility(state);
        tvHint3.setVisibility(state);
        tvHint4.setVisibility(state);
        tvHint5.setVisibility(state);
    }


    /**
     * Called from onViewCreated. The edit label starts as the delete text, which onClick reads as
     * normal mode.
     */
    private void initView() {
        binding.title.setText(getTranslatedText(R.string.resume_portfolio));
        binding.edit.setText(getTranslatedText(R.string.g_delete));
        binding.bottomRemindLayout.littleReminder.setText(getTranslatedText(R.string.resume_littleReminder));
        binding.bottomRemindLayout.noticeView.setText(getTranslatedText(R.string.resume_expandAndCheck));
    }

    /**
     * Binds the tips panel views and its toggle, then fills the hint texts; hint 1 gets the
     * colored size tip.
     */
    private void setBottomRemindView() {
        resumeActionBar = binding.resumeActionBar;

        noticeAllView = binding.bottomRemindLayout.collectionsNotice;
        tvHint1 = binding.bottomRemindLayout.resumeTvhint1;
        tvHint2 = binding.bottomRemindLayout.resumeTvhint2;
        tvHint3 = binding.bottomRemindLayout.text3;
        tvHint4 = binding.bottomRemindLayout.text4;
        tvHint5 = binding.bottomRemindLayout.text5;

        noticeArrow = binding.bottomRemindLayout.noticeArrow;
        noticeViewText = binding.bottomRemindLayout.noticeView;
        binding.bottomRemindLayout.resumeCollectionNoticeView.setOnClickListener(onClickListener);
        setHintText();
    }

    private void setHintText() {
        tvHint1.setText(getFileMaxSizeTips());
        tvHint2.setText(getTranslatedText(R.string.resume_attachmentFormatTips));
        tvHint3.setText(getTranslatedText(R.string.resume_fileFormatTips));
        tvHint4.setText(getTranslatedText(R.string.resume_filtPointsTips));
        tvHint5.setText(getTranslatedText(R.string.resume_fileGuideLineTips));
    }

    // 彈出自訂bottomSheet
    private void setPhotoBottomSheet() {
        // Offers three choices: image, any file, or link.
        CropPhotoBottomSheet cropPhotoBottomSheet = new CropPhotoBottomSheet(getBaseActivity(), getBaseActivity());

        PhotoSelectAdapter adapter = new PhotoSelectAdapter(
                new PhotoBottomType[]{PhotoBottomType.PHOTO_SELECTION, PhotoBottomType.SELECT_FILE, PhotoBottomType.LINK});
        cropPhotoBottomSheet.getRecyclerView().setAdapter(adapter);
        cropPhotoBottomSheet.show();

        adapter.addOnItemSelectedListener(type -> {
            switch (type) {
                case PHOTO_SELECTION:
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_my_resume_upload), CatchLogEvent.CLICK);
                    Utils.getUtils(getBaseActivity()).openMimeTypeChooser(getBaseActivity(), 107, "image/*");
                    cropPhotoBottomSheet.dismiss();
                    break;

                case SELECT_FILE:
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getBaseActivity().getString(R.string.event_my_resume_upload), CatchLogEvent.CLICK);
                    Utils.getUtils(getBaseActivity()).openMimeTypeChooser(getBaseActivity(), 107, "*/*");
                    cropPhotoBottomSheet.dismiss();
                    break;
                case LINK:
                    FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_my_resume_upload_link));
                    // A null item opens the link editor to add a new link; the whole current link
                    // list is passed along with it.
                    gotoNextPage(ResumeCollectionLinkEditFragment.newInstance(mCollectionsLinkList, null), null, true);
                    cropPhotoBottomSheet.dismiss();
                    break;
            }

            return null;
        });
    }

    /**
     * Writes the count as "<label> n/20". For example, 7 items give " 7/20" in blue; 20 or more
     * turn the icon, the text and the frame gray, and onClick then refuses to add.
     */
    private void updateCountText() {
        int fileTotalCount = Integer.parseInt(getCollectionTotalCount());
        String tips = getTranslatedText(R.string.resume_addNewWorks) + String.format(" %d/20", fileTotalCount);
        newfileText.setText(tips);

        if (fileTotalCount >= 20) {
            newfileIcon.setColorFilter(ContextCompat.getColor(getBaseActivity(), R.color.gray_text_color), android.graphics.PorterDuff.Mode.SRC_IN);
            newfileText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_text_color));
            addCollection.setBackgroundResource(R.drawable.view_outerframe_gray);
        } else {
            newfileIcon.setColorFilter(ContextCompat.getColor(getBaseActivity(), R.color.blue_color), android.graphics.PorterDuff.Mode.SRC_IN);
            newfileText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue_color));
            addCollection.setBackgroundResource(R.drawable.view_outerframe);
        }
    }

    public void completeToChooseFile(FileData fileData) {
        // A null file is ignored, and only a file that passes isChooseFileOK reaches the naming
        // dialog.
        if (fileData != null) {
            if (isChooseFileOK(fileData, 50.0f, 0)) {
                showFileNameEditorDialog(fileData);
            }
        }
    }

    /**
     * Works like the file delete in getCollections, but this request takes userData before the
     * guid and identifies the link by its file number.
     */
    public void deleteLink(LinkAttachmentItem linkAttachmentItem) {
        clicklinkAttachmentItem = linkAttachmentItem;
        showCustomDialog(getTranslatedText(R.string.g_delete), getTranslatedText(R.string.resume_confirmDeleteAttachment, linkAttachmentItem.getExhibitName()), new CustomDialogCallBack() {
            @Override
            public void dataCallBack(String e_mail) {

            }

            @Override
            public void dataCallBack() {
                showProgressView();
                String resumeGuid = "";
                // Falls back to an empty guid when DataManager holds no ResumeData.
                if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_DATA) != null) {
                    resumeGuid = ((ResumeData) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_DATA)).getResumeGuid();
                }
                ApiManager.getInstance().deleteResumeLinkAttachmentData(ApiAction.API_JOB_ACTION_DELETE_RESUME_LINK_ATTCHEM, userData, resumeGuid, linkAttachmentItem.getFileNo(), ResumeCollectionFragment.this);
            }
        });
    }

    public void editLink(LinkAttachmentItem linkAttachmentItem) {
        // Changes made on the edit page reach this page only through the fragment result
        // registered in onCreate.
        resumeCollectionLinkEditFragment = ResumeCollectionLinkEditFragment.newInstance(mCollectionsLinkList, linkAttachmentItem);
        gotoNextPage(resumeCollectionLinkEditFragment);
    }

    /**
     * Returns the shared static instance, creating one if needed without touching the stored
     * listener or misLink.
     */
    public ResumeCollectionFragment getResumeCollectionFragment() {
        if (resumeCollectionFragment == null) {
            resumeCollectionFragment = new ResumeCollectionFragment();
        }

        return resumeCollectionFragment;
    }

    /**
     * Empty implementation of the CollectionListener callback; it does nothing here.
     */
    @Override
    public void collectionListener(FileAttachmentData data) {

    }

    /**
     * Empty implementation of the CollectionListener callback; it does nothing here.
     */
    @Override
    public void deleteListener(FileAttachmentData data) {

    }

    //接回編輯連結結果
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the parent fragment manager with this fragment as lifecycle owner, so
        // results are only delivered while it is at least started.
        getParentFragmentManager().setFragmentResultListener("resume_collection_link_fragment_request_key", this, (key, bundle) -> {
            // Only the presence of the refresh_data key is checked, not its value. When it is
            // present, the whole link list is fetched again, and onResult replaces the local one.
            if (!bundle.containsKey("refresh_data")) return;
            ApiManager.getInstance().getResumeLinkAttachmentData(ApiAction.API_JOB_ACTION_GET_RESUME_Link_ATTCHEM, resumeGuid, userData, ResumeCollectionFragment.this);

        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated without being attached; the fragment manager attaches the returned
        // root.
        binding = ResumeCollectionsLayoutBinding.inflate(inflater, container, false);

        // The tutorial request is made before the views are set up, and its callback shows the
        // overlay later.
        getGuide();
        collectionsViewSet();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The snackbar is dismissed here and in onPause, so it does not outlive the visible page.
        Utils.dismissSnackBar();
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.dismissSnackBar();
    }

    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        // A null result returns before the progress view is dismissed.
        if (result == null) {
            return;
        }
        // Dismissed for every non-null reply, before its action is checked.
        dismissProgressView();
        switch (result.getAction()) {
            case ApiAction.API_JOB_ACTION_SET_RESUME_FILE_ATTCHEM:
                // 200代表返回成功回應
                if (result.getRtnCode() == 200) {
                    // The reply holds the complete attachment list, which replaces the local list
                    // instead of being appended to it.
                    FileAttachmentData[] collection = (FileAttachmentData[]) result.getRtnData();

                    // A null list in a 200 reply is treated as a failed upload.
                    if (mCollectionsFileList != null && collection != null) {
                        mCollectionsFileList.clear();
                        mCollectionsFileList.addAll(Arrays.asList(collection));
                        collectionAdapter.updateData(mCollectionsFileList);
                        fileHeaderAdapter.updateDataEmpty(mCollectionsFileList.isEmpty());
                        // The listener gets the files and a null for links, so it can tell which
                        // group changed.
                        progressBarListener.progressBarListener(mCollectionsFileList, null);
                        // Passes the same list back in, which refreshes the edit button and the
                        // tips panel.
                        updateData(null, mCollectionsFileList);
                        showCustomDialog(ResumeCollectionFragment.this.getTranslatedText(R.string.g_systemMessage), getTranslatedText(R.string.resume_attachmentUploadSuccess), null);
                        updateCountText();
                    } else {
                        dismissProgressView();
                        showCustomDialog(ResumeCollectionFragment.this.getTranslatedText(R.string.g_systemMessage), getBaseActivity().getString(R.string.upload_annex_fail), null);
                    }

                } else if (result.getRtnCode() != -2) {
                    // 回傳錯誤碼(非200)
                    showNon200Dialog(result);
                }
                break;

            case ApiAction.API_JOB_ACTION_DELETE_RESUME_FILE_ATTCHEM:
                if (result.getRtnCode() == 200) {
                    ResumeUpdateResult resumeUpdateResult = (ResumeUpdateResult) result.getRtnData();
                    if (resumeUpdateResult == null) {
                        showCustomDialog(ResumeCollectionFragment.this.getTranslatedText(R.string.g_systemMessage), getTranslatedText(R.string.resume_deleteAttachmentFailed), null);
                    } else {
                        // Only a status equal to "true", in any letter case, counts as deleted;
                        // any other value shows the server's message.
                        if (resumeUpdateResult.getStatus().equalsIgnoreCase("true")) {
                            // Removal uses equals against the item stored when the delete dialog
                            // opened.
                            mCollectionsFileList.remove(clickFileAttachmentData);
                            collectionAdapter.updateData(mCollectionsFileList);
                            showCustomDialog(ResumeCollectionFragment.this.getTranslatedText(R.string.g_systemMessage), resumeUpdateResult.getMessage(), null);
                            fileHeaderAdapter.updateDataEmpty(mCollectionsFileList.isEmpty());
                            progressBarListener.progressBarListener(mCollectionsFileList, null);
                            // With both lists now empty, updateData sets the label back to the
                            // delete text and hides the edit button, so the setEdit(false) below
                            // brings the add button back.
                            updateData(null, mCollectionsFileList);

                            if (mCollectionsLinkList.size() == 0 && mCollectionsFileList.size() == 0) {
                                setEdit(false);
                            }
                            updateCountText();
                        } else {
                            showCustomDialog(ResumeCollectionFragment.this.getTranslatedText(R.string.g_systemMessage), resumeUpdateResult.getMessage(), null);
                        }
                    }
                } else if (result.getRtnCode() != -2) {
                    // 回傳錯誤碼(非200)
                    showNon200Dialog(result);
                }
                break;
            case ApiAction.API_JOB_ACTION_GET_RESUME_Link_ATTCHEM:
                if (result.getRtnCode() == 200) {
                    // The local link list is replaced by the server's list object, not copied into
                    // the old one.
                    LinkAttachmentDataResponse linkAttachmentData = (LinkAttachmentDataResponse) result.getRtnData();
                    mCollectionsLinkList = linkAttachmentData.getLinkAttachmentItem();
                    collectionLinkAdapter.updateData(mCollectionsLinkList);
                    linkHeaderAdapter.updateDataEmpty(mCollectionsLinkList.isEmpty());
                    progressBarListener.progressBarListener(null, mCollectionsLinkList);
                    updateData(mCollectionsLinkList, null);
                    updateCountText();
                } else if (result.getRtnCode() != -2) {
                    // Link fetch failures are reported through showResultFailDialog, not
                    // showNon200Dialog.
                    showResultFailDialog(result.getRtnCode());
                }
                dismissProgressView();
                break;

            case ApiAction.API_JOB_ACTION_DELETE_RESUME_LINK_ATTCHEM:
                if (result.getRtnCode() == 200) {
                    ExhibitEditResponse editResponse = (ExhibitEditResponse) result.getRtnData();
                    if (editResponse == null) {
                        showCustomDialog(ResumeCollectionFragment.this.getTranslatedText(R.string.g_systemMessage), getTranslatedText(R.string.resume_deleteAttachmentFailed), null);
                    } else {
                        // Here the status is a boolean, unlike the string status used for file
                        // deletes.
                        if (editResponse.getResult().getStatus()) {
                            mCollectionsLinkList.remove(clicklinkAttachmentItem);
                            collectionLinkAdapter.updateData(mCollectionsLinkList);
                            linkHeaderAdapter.updateDataEmpty(mCollectionsLinkList.isEmpty());
                            showCustomDialog(ResumeCollectionFragment.this.getTranslatedText(R.string.g_systemMessage), editResponse.getResult().getMessage(), null);
                            progressBarListener.progressBarListener(null, mCollectionsLinkList);
                            updateData(mCollectionsLinkList, null);
                            updateCountText();

                            // Leaving edit mode after the last item is gone brings the add button
                            // back.
                            if (mCollectionsLinkList.size() == 0 && mCollectionsFileList.size() == 0) {
                                setEdit(false);
                            }
                        } else {
                            showCustomDialog(ResumeCollectionFragment.this.getTranslatedText(R.string.g_systemMessage), editResponse.getResult().getMessage(), null);
                        }
                    }
                } else if (result.getRtnCode() != -2) {
                    // 回傳錯誤碼(非200)
                    showNon200Dialog(result);
                }
                dismissProgressView();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        collectionsViewSet();
    }

    public void openLink(LinkAttachmentItem linkItem) {
        try {
            Uri linkUrl = Uri.parse(linkItem.getFileUrl());

            Intent intent = new Intent(Intent.ACTION_VIEW, linkUrl.normalizeScheme());
            startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /** Shows a non-200 reply's message, or the general one when it has none. */
    private void showNon200Dialog(ResultHttpData result) {
        // The reply's data string is used as the message when it is not null or empty.
        String message = result.getRtnDataString();
        if (message == null || message.isEmpty()) {
            message = getBaseActivity().getString(R.string.replace_api_no_200);
        }
        showCustomDialog(getTranslatedText(R.string.g_systemMessage), message, null);
    }

    /**
     * Does nothing until both adapters exist. Edit mode switches links to delete icons and hides
     * the add button; leaving it brings back the link icons the page opened with.
     */
    public void setEdit(boolean isEdit) {
        // setEdit is called from onClick, onResult and updateData; before the adapters exist it
        // has no effect.
        if (collectionLinkAdapter != null && collectionAdapter != null) {
            collectionLinkAdapter.setCollectLinkViewType(isEdit ? CollectLinkViewType.DELETE : CollectLinkViewType.ICON);
            collectionAdapter.setEdit(isEdit);
            if (isEdit) {
                addCollection.setVisibility(View.GONE);
            } else {
                addCollection.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Called with 1 in edit mode and WRAP_CONTENT otherwise. Any exception, such as the panel not
     * being bound yet, is caught and the height stays as it was.
     */
    public void setNoticeHeight(int height) {
        try {
            ViewGroup.LayoutParams lp = noticeAllView.getLayoutParams();
            lp.height = height;
            noticeAllView.setLayoutParams(lp);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    public void showFileNameEditorDialog(final FileData fileData) {

        // The extension is taken from the file's URI before the dialog opens and is sent with the
        // upload.
        String fileExtension = Utils.getUtils(getBaseActivity()).getFileExtension(fileData.getUri());
        showCustomDialog(getTranslatedText(R.string.resume_add), getTranslatedText(R.string.resume_workName), true, "", null, new CustomDialogCallBack() {
            @Override
            public void dataCallBack() {

            }

            @Override
            public void dataCallBack(String e_mail) {
                // A name that fails checkNameOK sends nothing and shows a snackbar.
                if (Utils.checkNameOK(e_mail)) {
                    showProgressView();
                    String resumeGuid = "";

                    if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_DATA) != null) {
                        resumeGuid = ((ResumeData) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_DATA)).getResumeGuid();
                    }
                    // Without a stored password token no upload is sent, and a warning snackbar is
                    // shown that carries the action number 20105.
                    String tokon = UserPreference.getLoginSourcePassword();
                    if (tokon == null) {
                        ResumeCollectionFragment.this.showBaseSnackBar(getBaseActivity().getString(R.string.error_api_request_password_param) + "[ApiAction:20105]", SnackBarType.WARNING);
                    } else {
                        // The reply comes back to onResult under
                        // API_JOB_ACTION_SET_RESUME_FILE_ATTCHEM.
                        ApiManager.getInstance().addResumeFileAttachmentData(ApiAction.API_JOB_ACTION_SET_RESUME_FILE_ATTCHEM, fileData.getUri(), fileExtension,
                                getUserData().getFbid(), getUserData().getUserID(), tokon, resumeGuid, e_mail,
                                getBaseActivity(), ResumeCollectionFragment.this);
                    }
                } else {
                    ResumeCollectionFragment.this.showBaseSnackBar(getTranslatedText(R.string.resume_invalidAttachmentName));
                }
            }
        }, null,
                getFileMaxSizeTips() + "<br>" + getTranslatedText(R.string.resume_attachmentFormatTips), getTranslatedText(R.string.resume_enterValidName), null)
                .setMaxCount(25);
    }

    // 目前此方法主要更新連結或上傳檔案時刷新顯示
    @Override
    public void updateData(List<LinkAttachmentItem> list, ArrayList<FileAttachmentData> dataList) {
        // A null argument leaves that list as it is, and a non-null one replaces the field with
        // the given list object.
        if (list != null) {
            mCollectionsLinkList = list;
            // With both lists empty the page returns to normal mode: delete label, full tips
            // height, hidden edit button and a visible tips panel.
            if (mCollectionsLinkList.size() == 0 && mCollectionsFileList.size() == 0) {
                edit.setText(getTranslatedText(R.string.g_delete));
                setNoticeHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                edit.setVisibility(View.GONE);
                noticeAllView.setVisibility(View.VISIBLE);
            } else {
                edit.setVisibility(View.VISIBLE);
            }
        }
        if (dataList != null) {
            mCollectionsFileList = dataList;
            if (mCollectionsLinkList.size() == 0 && mCollectionsFileList.size() == 0) {
                edit.setText(getTranslatedText(R.string.g_delete));
                setNoticeHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                edit.setVisibility(View.GONE);
                noticeAllView.setVisibility(View.VISIBLE);
            } else {
                edit.setVisibility(View.VISIBLE);
            }
        }
        // Refreshed on every call, even when both arguments are null.
        updateCountText();
        // If the page is still in edit mode, delete controls are applied again to the adapters.
        // For example, deleting one of three links passes a list of two, the label is still the
        // cancel text, and setEdit(true) keeps the delete icons.
        if (edit.getText().equals(getTranslatedText(R.string.g_cancel))) {
            edit.setText(getTranslatedText(R.string.g_cancel));
            setEdit(true);
        }
    }
}
