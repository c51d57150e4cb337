/*
 * Provides a screen for adding a new portfolio link, or editing an existing one, for the user's
 * resume, then posts it to the server and returns to the link list. The factory method stores the
 * existing link list and the item being edited as JSON arguments, and onCreate decodes them; a
 * null edit item means add mode. The save click validates the name and URL, checks the name
 * against the list for duplicates, and calls either the add or the update API with this fragment
 * as callback. onResult then closes the screen on success, or clears the inputs when the server
 * reports failure.
 */
package dorvovia.app1111.view.newResume;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.ExhibitEditResponse;
import com.lorderel.api.data.JobData.LinkAttachmentItem;
import com.lorderel.api.data.JobData.ResumeData;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.databinding.ResumeCollectionsLinkEditLayoutBinding;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

import java.text.SimpleDateFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ResumeCollectionLinkEditFragment extends ResumeBaseFragment {
    private ResumeCollectionsLinkEditLayoutBinding binding;
    private ImageView back;
    /**
     * Argument key for the JSON form of the whole link list, used only for the duplicate-name
     * check.
     */
    public final static String COLLECTIONS_DATA = "collections_data";
    /**
     * Argument key for the JSON form of the item being edited; it holds Gson's "null" text in add
     * mode.
     */
    public final static String EDIT_COLLECTIONS_DATA = "edit_collections_data";
    /**
     * Decoded in onCreate, and set to null before leaving the screen; when null, the
     * duplicate-name check is skipped entirely.
     */
    private List<LinkAttachmentItem> mCollectionsData;
    /**
     * Null selects add mode on save; otherwise its file number and serial are copied into the
     * update request and its name is allowed to stay unchanged.
     */
    private LinkAttachmentItem editCollectionsData;
    private TextView confirmButton;
    private CustomResumeEditText linkName;
    private CustomResumeEditText linkAddress;
    private TextView linkNameContextCount;
    private TextView openText;
    private ImageView openArrow;
    private TextView hintTwo;
    private TextView hintOne;
    /**
     * Scratch flag for the duplicate check; every branch that reads it as true sets it back to
     * false, so it never carries over to the next click.
     */
    private boolean isRepeat = false;

    /**
     * Captured in onCreate and restored in onPause, because onResume forces pan mode on the shared
     * activity window.
     */
    private int originalSoftInputMode; //記錄原始的 softInputMode
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

    /**
     * Both values go through Gson so they fit in the Bundle as strings; Gson writes a null edit
     * item as the text "null", which onCreate reads back as null.
     */
    public static ResumeCollectionLinkEditFragment newInstance(List<LinkAttachmentItem> collectionData, LinkAttachmentItem editCollectionData) {
        ResumeCollectionLinkEditFragment fragment = new ResumeCollectionLinkEditFragment();
        Bundle args = new Bundle();
        Gson collectionsGson = new Gson();
        Gson editCollectionsGson = new Gson();
        String collectionsJson = collectionsGson.toJson(collectionData);
        String editCollectionsJson = editCollectionsGson.toJson(editCollectionData);
        args.putString(COLLECTIONS_DATA, collectionsJson);
        args.putString(EDIT_COLLECTIONS_DATA, editCollectionsJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tells the base fragment which edge-to-edge and keyboard inset handling to use for this
     * screen.
     */
    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME;
    }

    /**
     * Must run after the binding is inflated; it sets all texts, wires the listeners and, in edit
     * mode, pre-fills both fields before the text watcher is attached.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        binding.title.setText(getTranslatedText(R.string.resume_portfolio));
        binding.requiredTitle.setText(getTranslatedText(R.string.resume_requiredItems));
        binding.bottomRemindLayout.littleReminder.setText(getTranslatedText(R.string.resume_littleReminder));
        binding.bottomLayout.saveButton.setText(getTranslatedText(R.string.resume_save));

        openText = binding.bottomRemindLayout.noticeView;
        openArrow = binding.bottomRemindLayout.noticeArrow;
        hintOne = binding.bottomRemindLayout.resumeTvhint1;
        hintTwo = binding.bottomRemindLayout.resumeTvhint2;

        hintOne.setText(getTranslatedText(R.string.resume_fileFormatUrlTips));
        hintTwo.setText(getTranslatedText(R.string.resume_filtPointsTips2));

        hintTwo.setVisibility(View.VISIBLE);
        openText.setVisibility(View.INVISIBLE);
        openArrow.setVisibility(View.INVISIBLE);

        confirmButton = binding.bottomLayout.saveButton;
        // Only proceeds when Utils.canClickAgain() allows it. Name and URL are validated first,
        // then the branch is chosen by whether an item is being edited.
        confirmButton.setOnClickListener(view -> {
            if (Utils.canClickAgain()) {
                // Refreshes the inherited resumeGuid from the shared resume data when present;
                // otherwise the previous value is sent.
                if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_DATA) != null) {
                    resumeGuid = ((ResumeData) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_DATA)).getResumeGuid();
                }

                String myItem = linkName.getEditText().getText().toString().trim();
                boolean isNameChecked;
                // A name made only of spaces trims to length 0 and is rejected here with the
                // 1-to-25 message, before Utils.checkNameOK is consulted.
                if (myItem.length() < 1) {
                    //錯誤
                    linkName.setErrText(getTranslatedText(R.string.resume_pleaseFillTitleName1to25));
                    linkName.setEditBackgroundError();
                    isNameChecked = false;
                } else {
                    //正確
                    if (linkName.getEditText().length() > 0) {
                        if (!Utils.checkNameOK(linkName.getEditText().getText().toString())) {
                            //錯誤
                            linkName.setErrText(getTranslatedText(R.string.resume_invalidAttachmentName));
                            linkName.setEditBackgroundError();
                            isNameChecked = false;
                        } else {
                            linkName.setEditBackgroundNormal();
                            isNameChecked = true;
                        }
                    } else {
                        linkName.setEditBackgroundNormal();
                        isNameChecked = true;
                    }
                }

                String myUrl = linkAddress.getEditText().getText().toString().trim();
                boolean isUrlChecked;
                if (myUrl.length() < 1 || !URLUtil.isValidUrl(myUrl)) {
                    //錯誤
                    linkAddress.setEditBackgroundError();
                    isUrlChecked = false;
                } else {
                    //正確
                    linkAddress.setEditBackgroundNormal();
                    isUrlChecked = true;
                }

                //新增資料
                //有舊的資料才需要比對是否相同
                if (editCollectionsData == null) {
                    //有原始資料
                    if (mCollectionsData != null) {
                        //對比名稱有無重複
                        if (!linkName.getEditText().getText().toString().isEmpty()) {
                            // Compares the trimmed input with every existing name,
                            // case-sensitively. For example, " Portfolio " matches an item named
                            // "Portfolio", shows the duplicate message and blocks the upload.
                            for (LinkAttachmentItem item : mCollectionsData) {
                                if (linkName.getEditText().getText().toString().trim().equals(item.getExhibitName())) {
                                    isRepeat = true;
                                }
                            }
                        }

                        if (isRepeat) {
                            linkName.setEditBackgroundError();
                            linkName.setErrText(getTranslatedText(R.string.resume_duplicateWorkLink));
                            isRepeat = false;
                            isNameChecked = false;
                        } else {
                            linkName.setEditBackgroundNormal();
                        }
                    }

                    //進入API上傳
                    if (isNameChecked && isUrlChecked) {
                        // Both checks passed: the progress view stays up until onResult dismisses
                        // it.
                        showProgressView();
                        LinkAttachmentItem uploadData = new LinkAttachmentItem();
                        uploadData.setExhibitName(linkName.getEditText().getText().toString().trim());
                        uploadData.setFileUrl(linkAddress.getEditText().getText().toString().trim());
                        // Adds a new link under the current user and resume; the reply comes back
                        // through onResult with the matching action code.
                        ApiManager.getInstance().addResumeLinkAttachmentData(ApiAction.API_JOB_ACTION_SET_RESUME_LINK_ATTCHEM,
                                getUserData().getGuidNo(),
                                getUserData().getTalentNo(),
                                resumeGuid,
                                uploadData,
                                this
                        );
                    } else {
                        //檢查錯誤原因
                        if (!isNameChecked) {
                            linkName.setEditBackgroundError();
                        }
                        if (!isUrlChecked) {
                            linkAddress.setEditBackgroundError();
                        }
                    }

                } else {
                    //編輯資料
                    if (mCollectionsData != null) {
                        //對比名稱有無重複
                        if (!linkName.getEditText().getText().toString().isEmpty()) {
                            // For list names "A" and "B" while editing "A": typing "B" sets the
                            // flag at item B and it stays set; typing "A" sets it and then clears
                            // it again on the same pass, so keeping the item's own name is
                            // allowed.
                            for (LinkAttachmentItem item : mCollectionsData) {
                                if (linkName.getEditText().getText().toString().trim().equals(item.getExhibitName())) {
                                    isRepeat = true;
                                }
                                if (linkName.getEditText().getText().toString().trim().equals(editCollectionsData.getExhibitName())) {
                                    isRepeat = false;
                                }
                            }
                        }

                        // In edit mode a duplicate marks the field as an error, sets the duplicate
                        // message and returns.
                        if (isRepeat) {
                            linkName.setEditBackgroundError();
                            linkName.setErrText(getTranslatedText(R.string.resume_duplicateWorkLink));
                            isRepeat = false;
                            return;
                        } else {
                            linkName.setEditBackgroundNormal();
                        }
                    }
                    //檢查錯誤原因
                    if (!isNameChecked || !isUrlChecked) {
                        // Reached only after the duplicate check passes; any failed field is
                        // marked and nothing is sent.
                        if (!isNameChecked) {
                            linkName.setEditBackgroundError();
                        }
                        if (!isUrlChecked) {
                            linkAddress.setEditBackgroundError();
                        }
                        return;
                    }
                    showProgressView();
                    LinkAttachmentItem uploadData = new LinkAttachmentItem();
                    uploadData.setExhibitName(linkName.getEditText().getText().toString().trim());
                    uploadData.setFileUrl(linkAddress.getEditText().getText().toString().trim());
                    // File number and serial come from the edited item so the server updates that
                    // record instead of creating a new one.
                    uploadData.setFileNo(editCollectionsData.getFileNo());
                    uploadData.setSerial(editCollectionsData.getSerial());
                    // Same callback path as the add call, but with the update action code;
                    // onResult handles both codes in one case.
                    ApiManager.getInstance().updateResumeLinkAttachmentData(ApiAction.API_JOB_ACTION_UPDATE_RESUME_LINK_ATTCHEM,
                            getUserData().getGuidNo(),
                            getUserData().getTalentNo(),
                            resumeGuid,
                            uploadData,
                            this
                    );
                }
            }
        });

        back = binding.titleBack;
        // Leaving this way still sends the refresh flag to the list screen, even though nothing
        // was saved.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressView();
                mCollectionsData = null;
                navigationToResumeCollectionLinkFragment();
            }
        });

        // The save listener above reads linkName and linkAddress only when clicked, so assigning
        // them after the listener is set is enough.
        linkName = binding.linkName;
        linkName.setEditTitleHtml(getTranslatedText(R.string.resume_titleName));
        linkName.setEditHint(getTranslatedText(R.string.resume_pleaseFillin));
        linkName.setErrText(getTranslatedText(R.string.resume_duplicateWorkLink));
        // The name is capped at 25 characters, matching the 1-to-25 error text used by the save
        // check.
        linkName.setMaxCount(25);
        linkName.setOnFocusChangeListener(focusChangeListener);


        linkAddress = binding.linkAddress;
        linkAddress.setEditTitleHtml(getTranslatedText(R.string.resume_portfolioUrl));
        linkAddress.setEditHint(getTranslatedText(R.string.resume_portfolioUrlFormat));
        linkAddress.setErrText(getTranslatedText(R.string.resume_portfolioUrlFormat));
        linkAddress.setOnFocusChangeListener(focusChangeListener);


        //已有資料
        linkNameContextCount = binding.linkNameContextCount;
        // Pre-filled text is set before the watcher is attached, so the character count is written
        // by hand here.
        if (editCollectionsData != null) {
            linkName.getEditText().setText(editCollectionsData.getExhibitName());
            linkAddress.getEditText().setText(editCollectionsData.getFileUrl());
            linkNameContextCount.setText("" + linkName.getEditText().getText().toString().length());
        }
        // One watcher serves both fields; it only updates the name count, and only while the name
        // field has focus.
        linkName.getEditText().addTextChangedListener(textWatcher);
        linkAddress.getEditText().addTextChangedListener(textWatcher);
    }

    /**
     * Shared by both fields: each field shows its editing background only if the reporting view is
     * its inner edit text, and the normal background otherwise.
     */
    private final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (view.equals(linkName.getEditText())) {
                linkName.setEditBackgroundEditing();
            } else {
                linkName.setEditBackgroundNormal();
            }

            if (view.equals(linkAddress.getEditText())) {
                linkAddress.setEditBackgroundEditing();
            } else {
                linkAddress.setEditBackgroundNormal();
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The focus test keeps edits in the address field, or from setText while another view
            // has focus, from rewriting the name count; such cases set the count themselves.
            if (linkName.getEditText().isFocused()) {
                linkNameContextCount.setText("" + linkName.getEditText().getText().toString().length());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public ResumeCollectionLinkEditFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before onResume switches the window to pan mode, or the value restored in
        // onPause would be pan rather than the original.
        originalSoftInputMode = getBaseActivity().getWindow().getAttributes().softInputMode; // 儲存原始的 softInputMode

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(COLLECTIONS_DATA)) {
                String jsonData = bundle.getString(COLLECTIONS_DATA);
                // The TypeToken keeps the element type, so Gson builds LinkAttachmentItem objects
                // rather than generic maps.
                mCollectionsData = new Gson().fromJson(jsonData, new TypeToken<List<LinkAttachmentItem>>() {
                }.getType());
            }

            if (bundle.containsKey(EDIT_COLLECTIONS_DATA)) {
                String jsonData = bundle.getString(EDIT_COLLECTIONS_DATA);
                // Decoding the stored "null" text yields null, which puts the screen in add mode.
                editCollectionsData = new Gson().fromJson(jsonData, LinkAttachmentItem.class);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding lives only between this call and onDestroyView.
        binding = ResumeCollectionsLinkEditLayoutBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding avoids holding the destroyed view tree after the fragment's view is
        // gone.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores the window mode captured in onCreate, since the window belongs to the activity
        // and outlives this fragment.
        getBaseActivity().getWindow().setSoftInputMode(originalSoftInputMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pan mode is applied on every resume, so the keyboard setting holds again after returning
        // from another screen.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void navigationToResumeCollectionLinkFragment() {
        Bundle bundle = new Bundle();
        // The list screen receives this under the request key and reloads its data.
        bundle.putBoolean("refresh_data", true);
        getParentFragmentManager().setFragmentResult("resume_collection_link_fragment_request_key", bundle);
        gotoBack();
    }

    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        if (result != null) {
            // Every return code reaches the switch, so non-200 codes get the -2 check, the failure
            // dialog and the progress view dismissed below.
                int action = result.getAction();
                switch (action) {
                    case ApiAction.API_JOB_ACTION_SET_RESUME_LINK_ATTCHEM:
                    case ApiAction.API_JOB_ACTION_UPDATE_RESUME_LINK_ATTCHEM:
                        // A 200 reply can still carry a failed status in its body, which is
                        // checked next.
                        if (result.getRtnCode() == 200) {
                            // On success the screen closes at once through the fragment result and
                            // gotoBack.
                            if (((ExhibitEditResponse) result.getRtnData()).getResult().getStatus()) {
                                //API上傳成功
                                mCollectionsData = null;
                                navigationToResumeCollectionLinkFragment();
                            } else {
                                //API上傳失敗
                                Toast.makeText(getContext(), getBaseActivity().getBaseContext().getText(R.string.link_upload_fail), Toast.LENGTH_SHORT).show();
                                // mCollectionsData is kept here, so later clicks still run the
                                // duplicate-name check.
                                linkName.getEditText().setText(null);
                                // The cleared name field may not have focus, so the watcher would
                                // skip this update; it is set explicitly to keep the count at 0.
                                linkNameContextCount.setText("" + linkName.getEditText().getText().toString().length());
                                linkAddress.getEditText().setText(null);
                            }
                        } else if (result.getRtnCode() != -2) {
                            showResultFailDialog(result.getRtnCode());
                        }
                        // Runs for success, failure and error alike, ending the progress view
                        // started by the save click.
                        dismissProgressView();
                        break;
                }

        }
    }

}
