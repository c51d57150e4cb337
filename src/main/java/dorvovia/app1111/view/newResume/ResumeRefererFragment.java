/*
 * Lets the user view, add, edit and delete the referee entries in the detail1Propose list of an
 * AutobiographyData, and sends the whole object to the server after each change. Two copies are
 * kept: mAutobiographyData is edited and sent, while deAutobiographyData holds the last state the
 * server accepted and is copied back when a save fails. Deletions happen here after a confirm
 * dialog. Adds and edits open ResumeRefererDetailFragment with this fragment as its listener, and
 * pos and isAddList decide whether the entry passed to ReferenceListListener replaces an old one
 * or is inserted. onResult then moves the baseline forward or rolls back, and on success publishes
 * the reply and data under the fragment result key UPDATE_DATA.
 */
package dorvovia.app1111.view.newResume;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.AutobiographyData;
import com.lorderel.api.data.JobData.BaseStatusResult;
import com.lorderel.api.data.JobData.ReferenceData;
import com.lorderel.api.data.JobData.ResumeStatusResult;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import dorvovia.app1111.InterViewCallback.ReferenceDataListener;
import dorvovia.app1111.InterViewCallback.ReferenceListListener;
import dorvovia.app1111.R;
import dorvovia.app1111.databinding.EducationLayoutBinding;
import dorvovia.app1111.view.newResume.adapter.ResumeRecommAdapter;
import dorvovia.app1111.view.newResume.data.CopyData;

public class ResumeRefererFragment extends ResumeBaseFragment implements ReferenceDataListener, ReferenceListListener {
    /**
     * Key under which the data is stored as JSON, both in the arguments and in the saved instance
     * state.
     */
    public static final String AUTOBIOGRAPHY_DATA = "autobiography_data";
    private RecyclerView recyclerView;
    private RelativeLayout addLayout;
    private TextView edit;
    private ResumeRecommAdapter resumeRecommAdapter;
    /**
     * True while the detail page was opened for a new entry, so its result is inserted without
     * removing anything.
     */
    private boolean isAddList = false;
    /**
     * Index of the entry opened for editing; -1 means none, and then nothing is removed before the
     * insert.
     */
    private int pos = -1;
    /**
     * Set to true only by ReferenceListListener and to false by deletion and by failed saves, so
     * only a successful save of a detail-page result leaves this page.
     */
    private boolean isBack = false;
    /**
     * Working copy that the user's changes are made on and that save() sends.
     */
    private AutobiographyData mAutobiographyData;
    /**
     * Last accepted state. It is parsed separately from the same JSON as the working copy, so
     * edits to the working copy don't reach it until a save succeeds.
     */
    private AutobiographyData deAutobiographyData;
    private EducationLayoutBinding binding;

    public ResumeRefererFragment() {

    }

    /**
     * The data goes into the Bundle as a Gson JSON string and is parsed back in onCreate.
     */
    public static ResumeRefererFragment newInstance(AutobiographyData autobiographyData) {
        ResumeRefererFragment fragment = new ResumeRefererFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AUTOBIOGRAPHY_DATA, new Gson().toJson(autobiographyData));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state that holds the key wins over the arguments. That saved JSON is the working
        // copy, so after recreation both copies start from it.
        final Bundle bundle = savedInstanceState != null && savedInstanceState.containsKey(AUTOBIOGRAPHY_DATA) ? savedInstanceState : getArguments();
        if (bundle != null && bundle.containsKey(AUTOBIOGRAPHY_DATA)) {
            String json = bundle.getString(AUTOBIOGRAPHY_DATA);
            mAutobiographyData = new Gson().fromJson(json, AutobiographyData.class);
            deAutobiographyData = new Gson().fromJson(json, AutobiographyData.class);
        }
        // The entry being edited on the detail page is kept too, so its saved result replaces it.
        if (savedInstanceState != null) {
            pos = savedInstanceState.getInt("EDIT_POS", -1);
            isAddList = savedInstanceState.getBoolean("IS_ADD_LIST");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAutobiographyData != null) {
            outState.putString(AUTOBIOGRAPHY_DATA, new Gson().toJson(mAutobiographyData));
        }
        outState.putInt("EDIT_POS", pos);
        outState.putBoolean("IS_ADD_LIST", isAddList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = EducationLayoutBinding.inflate(inflater, container, false);
        recyclerView = binding.listEducation;
        addLayout = binding.resumeNeweducation;
        TextView title = binding.title;
        edit = binding.edit;
        TextView tv_AddName = binding.addName;
        View back = binding.titleBack;
        title.setText(getTranslatedText(R.string.resume_recommender));
        tv_AddName.setText(getTranslatedText(R.string.resume_addRecommended));
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // setList reads mAutobiographyData, so onCreate must already have parsed it from the
        // arguments or the saved state.
        setList();
        back.setOnClickListener(onClickListener);
        addLayout.setOnClickListener(onClickListener);
        edit.setOnClickListener(onClickListener);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        edit.setText(getTranslatedText(R.string.g_delete));
    }

    /** Rebuilds the working copy from the baseline and points the adapter at its new list. */
    private void rollBackToBaseline() {
        mAutobiographyData = CopyData.getInstance().copyAutobiographyData(deAutobiographyData);
        if (resumeRecommAdapter != null) {
            resumeRecommAdapter.setReferenceData(mAutobiographyData.getDetail1Propose());
            resumeRecommAdapter.notifyDataSetChanged();
        }
        setAddLayout();
    }

    @Override
    public void onResult(ResultHttpData resultObj) {
        super.onResult(resultObj);
        // A failed reply to the save puts back the last accepted data and stays on this page.
        if (resultObj != null && resultObj.getRtnCode() != 200 && resultObj.getAction() == ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY) {
            dismissProgressView();
            isBack = false;
            rollBackToBaseline();
            return;
        }
        if (resultObj != null && resultObj.getRtnCode() == 200) {
            switch (resultObj.getAction()) {
                // Only replies to the save request sent by save() are handled; other actions are
                // ignored (a failed reply to the save is handled above).
                case ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY:
                    dismissProgressView();
                    if (resultObj.getRtnData() != null) {
                        ResumeStatusResult result = (ResumeStatusResult) resultObj.getRtnData();
                        if (!result.isStatus()) {
                            showErrDialog(result.getMessage());
                            rollBackToBaseline();
                            return;
                        } else {
                            // Once the server accepts the change, the baseline copies the working
                            // data, so a later failed save rolls back to this state rather than an
                            // older one.
                            deAutobiographyData = CopyData.getInstance().copyAutobiographyData(mAutobiographyData);
                            if(resumeRecommAdapter != null){
                                resumeRecommAdapter.notifyDataSetChanged();
                            }
                            setAddLayout();
                        }
                    } else {
                        // A reply with no body counts as success, so the baseline moves forward too.
                        deAutobiographyData = CopyData.getInstance().copyAutobiographyData(mAutobiographyData);
                    }
                    // Sends the raw reply and the current working copy as JSON to whatever
                    // listener is registered for UPDATE_DATA on the parent fragment manager.
                    passUpdatedDataToResumeBonusFragment(resultObj);
                    // Leaves the page only when the save came from a detail-page result; after a
                    // deletion the user stays on the list.
                    if(isBack){
                        gotoBack();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Serializable is used for the reply because the Bundle must carry the ResultHttpData object
     * itself.
     */
    private void passUpdatedDataToResumeBonusFragment(ResultHttpData resultHttpData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RESULT_HTTP_DATA", resultHttpData);
        bundle.putString("RECOMMEND_DATA", new Gson().toJson(mAutobiographyData));
        getParentFragmentManager().setFragmentResult("UPDATE_DATA", bundle);
    }

    private void save() {
        showProgressView();
        ApiManager.getInstance().sendResumeAutobiographyData(ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY,
                mAutobiographyData, resumeGuid, userData, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any UPDATE_DATA result still held by the parent fragment manager that no listener
        // has taken yet.
        getParentFragmentManager().clearFragmentResult("UPDATE_DATA");
        binding = null;
    }

    /**
     * The edit button's label doubles as the mode flag, Delete for normal and Cancel for delete
     * mode, and the add row depends on it. Examples: with 1 entry in normal mode the add row
     * shows, with 2 entries it hides, and with 1 entry in Cancel mode it also hides.
     */
    private void setAddLayout() {
        if (mAutobiographyData.getDetail1Propose().size() == 0) {
            // With no entries the button is hidden and forced back to Delete, so an emptied list
            // never stays in delete mode.
            edit.setVisibility(View.GONE);
            edit.setText(getTranslatedText(R.string.g_delete));
        } else
            edit.setVisibility(View.VISIBLE);

        if (edit.getVisibility() == View.VISIBLE && (mAutobiographyData.getDetail1Propose().size() >= 2 || edit.getText().equals(getTranslatedText(R.string.g_cancel)))) {
            addLayout.setVisibility(View.GONE);
        } else {
            addLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setList() {
        // The adapter holds the working copy's own list, so removals and inserts on that list
        // appear after notifyDataSetChanged. If the working object is replaced, the adapter has to
        // be given the new list.
        resumeRecommAdapter = new ResumeRecommAdapter(getBaseActivity(), mAutobiographyData.getDetail1Propose(), this, true);
        recyclerView.setAdapter(resumeRecommAdapter);
        setAddLayout();
    }

    @Override
    public void ReferenceDataDelete(ReferenceData data, int pos) {
        // The deletion runs in the no-argument dataCallBack; the keyed variant does nothing.
        showCustomDialog(getTranslatedText(R.string.g_delete), getTranslatedText(R.string.resume_confirmDeleteReferee, data.getProposeName()), new CustomDialogCallBack() {
            @Override
            public void dataCallBack(String key) {

            }

            @Override
            public void dataCallBack() {
                // List.remove(Object) removes the first element equal to data, not necessarily the
                // one at pos.
                mAutobiographyData.getDetail1Propose().remove(data);
                if (resumeRecommAdapter != null)
                    resumeRecommAdapter.notifyDataSetChanged();
                setAddLayout();
                isBack = false;
                save();
            }
        });
    }

    @Override
    public void ReferenceDataUpdate(ReferenceData data, int pos) {
        isAddList = false;
        this.pos = pos;
        // Records the index so that, when the detail page reports back, the entry at this index is
        // replaced.
        gotoNextPage(new ResumeRefererDetailFragment(data, this), null, true);
    }

    @Override
    public void ReferenceListListener(ReferenceData data) {
        if (mAutobiographyData.getDetail1Propose() != null) {
            // Editing index 1 of [A, B] removes B and inserts the result B' at the front, giving
            // [B', A], so edited and new entries both move to the top.
            if (mAutobiographyData.getDetail1Propose().size() > 0 && !isAddList && pos >= 0)
                mAutobiographyData.getDetail1Propose().remove(pos);
            mAutobiographyData.getDetail1Propose().add(0, data);
            // The page is left only after the server accepts the save, in onResult.
            isBack = true;
            save();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.title_back:
                    gotoBack();
                    break;
                case R.id.edit:
                    // Switches between the two modes by comparing the label text. The new mode is
                    // passed to the adapter, and the add row is updated afterwards.
                    if (edit.getText().equals(getTranslatedText(R.string.g_delete))) {
                        edit.setText(getTranslatedText(R.string.g_cancel));
                        resumeRecommAdapter.edit(true);
                    } else {
                        edit.setText(getTranslatedText(R.string.g_delete));
                        resumeRecommAdapter.edit(false);
                    }
                    setAddLayout();
                    break;
                case R.id.resume_neweducation:
                    // An empty ReferenceData is passed, and isAddList makes its result be inserted
                    // with no removal.
                    isAddList = true;
                    gotoNextPage(new ResumeRefererDetailFragment(new ReferenceData(), ResumeRefererFragment.this), null, true);
                    break;
            }
        }
    };

}
