/*
 * Shows the resume's list of link attachments and lets the user open, edit, delete or add links.
 * The list lives in the inherited mCollectionsLinkList and is shown through a
 * CollectionLinkAdapter that getCollectionsLink rebuilds on each load. Taps on edit or add open
 * ResumeCollectionLinkEditFragment; once that page posts a result with REFRESH_DATA, the list is
 * fetched again. Deletes go through a confirm dialog, then the API. Both the fetch and the delete
 * replies arrive in onResult, which updates the list and pushes it to the two listeners given in
 * setData.
 */
package dorvovia.app1111.view.newResume;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.ExhibitEditResponse;
import com.lorderel.api.data.JobData.LinkAttachmentDataResponse;
import com.lorderel.api.data.JobData.LinkAttachmentItem;
import com.lorderel.api.data.JobData.ResumeData;
import com.lorderel.function.connect.ResultHttpData;

import dorvovia.app1111.DataEnum.CollectLinkViewType;
import dorvovia.app1111.InterViewCallback.CollectionListener;
import dorvovia.app1111.InterViewCallback.ResumeCollectionListener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.newResume.adapter.CollectionLinkAdapter;

public class ResumeCollectionLinkFragment extends ResumeBaseFragment {

    /**
     * Add-link button; hidden once the total count reaches the limit checked in showAddButton, or
     * while in edit mode.
     */
    private View newCollection;
    private View noticeView;
    /**
     * Root view kept from onCreateView; collectionsViewSet looks up children through this field
     * rather than the onViewCreated parameter.
     */
    private View view;
    private RecyclerView listCollections;
    private CollectionLinkAdapter collectionLinkAdapter;
    private ResumeCollectionListener mProgressBarListener;
    private ResumeCollectionLinkEditFragment resumeCollectionLinkEditFragment;
    private CollectionListener collectionListener;
    /**
     * The item whose delete was confirmed, kept so the delete reply in onResult knows which entry
     * to remove from the list.
     */
    private LinkAttachmentItem clicklinkAttachmentItem;
    public String TAG = getClass().getName();

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.resume_newfile) {
                FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(), getString(R.string.event_my_resume_upload_link));
                // A null item asks the edit page to create a new link rather than edit one.
                gotoNextPage(ResumeCollectionLinkEditFragment.newInstance(mCollectionsLinkList, null), null, true);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.resume_collections_link_layout, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is only registered when this fragment is nested in a parent fragment; it
        // sits on the parent's own FragmentManager, so the edit page must post to that same
        // manager under RESUME_COLLECTION_LINK_FRAGMENT_REQUEST_KEY.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.setFragmentResultListener(RESUME_COLLECTION_LINK_FRAGMENT_REQUEST_KEY,
                    this, (requestKey, result) -> {
                        // Only the presence of the REFRESH_DATA key matters; its value is never
                        // read. The reply arrives in onResult under the GET action.
                        if (result.containsKey(REFRESH_DATA)) {
                            ApiManager.getInstance().getResumeLinkAttachmentData(ApiAction.API_JOB_ACTION_GET_RESUME_Link_ATTCHEM, resumeGuid, userData, this);
                        }
                    });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        collectionsViewSet();
    }

    private void collectionsViewSet() {
        newCollection = view.findViewById(R.id.resume_newfile);
        newCollection.setOnClickListener(onClickListener);
        noticeView = view.findViewById(R.id.collections_notice);
        listCollections = view.findViewById(R.id.list_collections);
        getCollectionsLink();
    }

    /**
     * Builds a fresh adapter over the current list each time, so it is called again after a fetch
     * replaces mCollectionsLinkList. With a non-empty list it pushes the list to
     * collectionListener, so setData must have run first, and it leaves edit mode.
     */
    private void getCollectionsLink() {
        showAddButton();
        this.collectionLinkAdapter = new CollectionLinkAdapter(mCollectionsLinkList, CollectLinkViewType.EDIT);
        this.collectionLinkAdapter.setOnItemClickListener(this::openLink);
        this.collectionLinkAdapter.setOnEditImageClickListener(this::editLink);
        this.collectionLinkAdapter.setOnDeleteImageClickListener(this::deleteLink);
        listCollections.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        listCollections.setAdapter(this.collectionLinkAdapter);
        if (mCollectionsLinkList.size() > 0) {
            collectionListener.updateData(mCollectionsLinkList, null);
            setEdit(false);
        }
    }

    /**
     * Must be called before the view is created: getCollectionsLink and onResult use both
     * listeners without a null check.
     */
    public void setData(ResumeCollectionListener mProgressBarListener, CollectionListener collectionListener) {
        this.mProgressBarListener = mProgressBarListener;
        this.collectionListener = collectionListener;
    }

    public void showAddButton() {
        if (newCollection != null) {
            // The count comes as a string and is parsed here. For example, "19" keeps the button
            // visible and "20" hides it; a non-numeric string throws NumberFormatException.
            if (Integer.parseInt(getCollectionTotalCount()) >= 20) {
                newCollection.setVisibility(View.GONE);
            } else {
                newCollection.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passes the whole list along with the chosen item to the edit page.
     */
    public void editLink(LinkAttachmentItem linkAttachmentItem) {
        resumeCollectionLinkEditFragment = ResumeCollectionLinkEditFragment.newInstance(mCollectionsLinkList, linkAttachmentItem);
        gotoNextPage(resumeCollectionLinkEditFragment);
    }

    public void deleteLink(LinkAttachmentItem linkAttachmentItem) {
        clicklinkAttachmentItem = linkAttachmentItem;
        showCustomDialog(getBaseActivity().getString(R.string.delete),
                getBaseActivity().getString(R.string.ex_sure_to_del) + linkAttachmentItem.getExhibitName() + getBaseActivity().getString(R.string.ex_sure_to_del_2),
                new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String data) {

                    }

                    @Override
                    public void dataCallBack() {
                        showProgressView();
                        // Read from the stored resume data in DataManager; it stays an empty
                        // string when nothing is stored there.
                        String resumeGuid = "";
                        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_DATA) != null) {
                            resumeGuid = ((ResumeData) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_DATA)).getResumeGuid();
                        }
                        ApiManager.getInstance().deleteResumeLinkAttachmentData(ApiAction.API_JOB_ACTION_DELETE_RESUME_LINK_ATTCHEM, userData, resumeGuid, linkAttachmentItem.getFileNo(), ResumeCollectionLinkFragment.this);
                    }
                });
    }

    public void openLink(LinkAttachmentItem linkAttachmentItem) {
        try {
            Uri uri = Uri.parse(linkAttachmentItem.getFileUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri.normalizeScheme());
            startActivity(intent);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Does nothing until collectionsViewSet has found the notice view.
     */
    public void setNoticeHeight(int height) {
        if (noticeView != null) {
            ViewGroup.LayoutParams layoutParams = noticeView.getLayoutParams();
            layoutParams.height = height;
            noticeView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        // A null result returns here. Non-200 codes reach the branches below, such as the -2 check
        // and the failure dialogs.
        if (resultHttpData == null) {
            return;
        }

        switch (resultHttpData.getAction()) {
            case ApiAction.API_JOB_ACTION_GET_RESUME_Link_ATTCHEM:
                // On 200 the server's list replaces the local one entirely, and the adapter is
                // rebuilt over it. A -2 code skips the failure dialog, but the progress view is
                // still dismissed below.
                if (resultHttpData.getRtnCode() == 200) {
                    LinkAttachmentDataResponse linkAttachmentDataResponse = (LinkAttachmentDataResponse) resultHttpData.getRtnData();
                    mCollectionsLinkList = linkAttachmentDataResponse.getLinkAttachmentItem();
                    getCollectionsLink();
                    mProgressBarListener.progressBarListener(null, mCollectionsLinkList);
                    collectionListener.updateData(mCollectionsLinkList, null);
                } else if (resultHttpData.getRtnCode() != -2) {
                    showResultFailDialog(resultHttpData.getRtnCode());
                }

                dismissProgressView();
                break;
            case ApiAction.API_JOB_ACTION_DELETE_RESUME_LINK_ATTCHEM:
                if (resultHttpData.getRtnCode() == 200) {
                    ExhibitEditResponse exhibitEditResponse = (ExhibitEditResponse) resultHttpData.getRtnData();
                    if (exhibitEditResponse == null) {
                        showCustomDialog(getBaseActivity().getString(R.string.system_title),
                                getBaseActivity().getString(R.string.delete_annex_fail), null);
                    } else {
                        // A 200 reply can still report failure through getResult().getStatus(); in
                        // either case the server's message is shown. On success the item kept by
                        // deleteLink is removed from the list, using its equals. Edit mode is left
                        // once the list becomes empty.
                        if (exhibitEditResponse.getResult().getStatus()) {
                            mCollectionsLinkList.remove(clicklinkAttachmentItem);
                            if (listCollections.getAdapter() != null) {
                                listCollections.getAdapter().notifyDataSetChanged();
                            }

                            showCustomDialog(getBaseActivity().getString(R.string.system_title), exhibitEditResponse.getResult().getMessage(), null);
                            mProgressBarListener.progressBarListener(null, mCollectionsLinkList);
                            collectionListener.updateData(mCollectionsLinkList, null);
                            if (mCollectionsLinkList.size() == 0) {
                                setEdit(false);
                            }
                        } else {
                            showCustomDialog(getBaseActivity().getString(R.string.system_title), exhibitEditResponse.getResult().getMessage(), null);
                        }
                    }
                } else if (resultHttpData.getRtnCode() != -2) {
                    showCustomDialog(getBaseActivity().getString(R.string.system_title), resultHttpData.getRtnDataString(), null);
                }

                dismissProgressView();
        }
    }

    /**
     * The adapter's view type is set to EDIT for both values; isEdit only decides the add button.
     * With true it is hidden, with false its visibility follows the count limit. Nothing happens
     * before getCollectionsLink has built the adapter.
     */
    public void setEdit(boolean isEdit) {
        if (collectionLinkAdapter != null) {
            collectionLinkAdapter.setCollectLinkViewType(CollectLinkViewType.EDIT);
            if (isEdit) {
                newCollection.setVisibility(View.GONE);
            } else {
                showAddButton();
            }
        }
    }

    public static final String RESUME_COLLECTION_LINK_FRAGMENT_REQUEST_KEY = "resume_collection_link_fragment_request_key";
    public static final String REFRESH_DATA = "refresh_data";
}
