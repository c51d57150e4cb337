/*
 * Shows and edits the list of extra experience entries inside one EducationData record, saves each
 * change to the server, and hands the saved record to the parent fragment manager under the key
 * "UPDATE_DATA". Two records are kept: mEducationData is the working copy, and deEducationData is
 * the last version the server accepted. A failed save restores the working copy from that
 * snapshot, and a successful save moves the snapshot forward. Adding or editing an entry places it
 * in the shared DataManager under RESUME_SOCIETY and opens an EditSocietyFragment.
 * ExtraExpListChange then puts the entry back into the list, sets isBack so that a successful save
 * also leaves this page, and saves. Deleting asks for confirmation first and then saves.
 */
package dorvovia.app1111.view.newResume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.EducationData;
import com.lorderel.api.data.JobData.ResumeStatusResult;
import com.lorderel.api.data.JobPost.EducationInfo;
import com.lorderel.api.data.JobPost.ExtraExpInfo;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import dorvovia.app1111.InterViewCallback.EducationListListener;
import dorvovia.app1111.InterViewCallback.ExtraExpListener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.databinding.EducationLayoutBinding;
import dorvovia.app1111.view.newResume.adapter.SchoolExperienceAdapter;
import dorvovia.app1111.view.newResume.data.CopyData;
import dorvovia.app1111.view.newResume.resumeOptions.EditSocietyFragment;

public class SchoolDetailFragment extends ResumeBaseFragment implements ExtraExpListener, EducationListListener {

    /**
     * Bundle key used both for the newInstance argument and for saved instance state; in both
     * cases it holds the record as Gson JSON.
     */
    public static final String EDUCATION_DATA = "education_data";

    /**
     * Replaced by a copy of deEducationData whenever a save fails.
     */
    private EducationData mEducationData; // 目前編輯的資料

    private EducationLayoutBinding binding;
    private SchoolExperienceAdapter schoolExperienceAdapter;
    /**
     * Index of the row opened for editing, so ExtraExpListChange can remove it before inserting
     * the new version; -1 means a brand-new entry that replaces nothing.
     */
    private int pos = -1;
    /**
     * Set by ExtraExpListChange so that a successful save also pops this page; it is cleared on
     * every outcome so a later save does not navigate.
     */
    private boolean isBack = false;
    /**
     * Snapshot of the last record the server accepted; it is restored on failure and advanced on
     * success.
     */
    private EducationData deEducationData;

    public SchoolDetailFragment() {
    }

    /**
     * The record is serialised to JSON so onCreate can rebuild it, and it is rebuilt the same way
     * after the fragment is recreated.
     */
    public static SchoolDetailFragment newInstance(EducationData educationData) {
        SchoolDetailFragment fragment = new SchoolDetailFragment();
        Bundle args = new Bundle();
        args.putString(EDUCATION_DATA, new Gson().toJson(educationData));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 將編輯後資料傳回上層頁面
     */
    private void passUpdatedDataToResumeBonusFragment(@Nullable ResultHttpData resultHttpData) {
        // The receiver gets both the raw reply and the JSON of the working copy; onDestroyView
        // clears any result still pending under this key.
        Bundle result = new Bundle();
        result.putSerializable("RESULT_HTTP_DATA", resultHttpData);
        result.putString("SCHOOL_EXPERIENCE_DATA", new Gson().toJson(mEducationData));
        getParentFragmentManager().setFragmentResult("UPDATE_DATA", result);
    }

    private void saveSchool() {
        showProgressView();
        // The reply comes back through onResult with this same action code, which is where the
        // progress view is dismissed.
        ApiManager.getInstance().sendResumeEducationData(ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION, mEducationData, resumeGuid, userData, this);
    }

    /**
     * The edit button is hidden when the list is empty, and its label is reset to "delete" so the
     * next entry starts in normal mode. The add button is hidden while the edit button shows and
     * there are either 4 or more entries or delete mode is on. For example, 4 entries hide it; 2
     * entries in normal mode show it; 0 entries always show it.
     */
    private void setAddLayout() {
        if (mEducationData.getDetailExtraExp().size() == 0) {
            binding.edit.setVisibility(View.GONE);
            binding.edit.setText(getTranslatedText(R.string.g_delete));
        } else {
            binding.edit.setVisibility(View.VISIBLE);
        }

        // The edit button's label doubles as the mode flag: reading "cancel" means delete mode is
        // active.
        if (binding.edit.getVisibility() == View.VISIBLE  && (mEducationData.getDetailExtraExp().size() >= 4 || binding.edit.getText().equals(getTranslatedText(R.string.g_cancel)))) {
            binding.resumeNeweducation.setVisibility(View.GONE);
        } else {
            binding.resumeNeweducation.setVisibility(View.VISIBLE);
        }
    }

    private void setList() {
        // Runs once per created view; after a save, onResult refreshes the rows with reSetAdapter
        // instead of building a new adapter.
        schoolExperienceAdapter = new SchoolExperienceAdapter(mEducationData.getDetailExtraExp(), this);
        binding.listEducation.setAdapter(schoolExperienceAdapter);
        setAddLayout();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.title_back) {
                gotoBack();
            } else if (id == R.id.edit) {
                // A label of "delete" means normal mode, so tapping enters delete mode and
                // relabels the button "cancel"; tapping again reverses this.
                if (binding.edit.getText().equals(getTranslatedText(R.string.g_delete))) {
                    binding.edit.setText(getTranslatedText(R.string.g_cancel));
                    schoolExperienceAdapter.edit(true);
                } else {
                    binding.edit.setText(getTranslatedText(R.string.g_delete));
                    schoolExperienceAdapter.edit(false);
                }

                // The layout is re-evaluated because entering delete mode hides the add button.
                setAddLayout();
            } else if (id == R.id.resume_neweducation) {
                // A blank item is placed in the shared DataManager for the editor to fill in; pos
                // is reset here so no existing row is replaced.
                pos = -1;
                ExtraExpInfo extraExpInfo = new ExtraExpInfo();
                DataManager
                        .getInstance(getBaseActivity())
                        .setData(DataManagerKey.RESUME_SOCIETY, extraExpInfo);

                EditSocietyFragment editSocietyFragment = new EditSocietyFragment();
                editSocietyFragment.setEducationListListener(SchoolDetailFragment.this);
                gotoNextPage(editSocietyFragment, null, true);
            }

        }
    };

    private void translatedTextOnView() {
        binding.title.setText(getTranslatedText(R.string.resume_schoolSociety));
        binding.edit.setText(getTranslatedText(R.string.g_delete));
        binding.addName.setText(getTranslatedText(R.string.resume_addSchoolExperience));
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        // The base class sees every reply; this class then reacts only to the education-send
        // action.
        super.onResult(resultHttpData);
        if (resultHttpData == null) return;
        int rCode = resultHttpData.getRtnCode();
        int mAction = resultHttpData.getAction();

        if (mAction != ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION) return;

        dismissProgressView();

        // On a non-200 code, any pending back navigation is cancelled, the working copy is rolled
        // back, and the list is redrawn. The binding null check matters because onDestroyView sets
        // binding to null while a reply may still arrive.
        if (rCode != 200) {
            isBack = false;
            mEducationData = CopyData.getInstance().copyEducationData(deEducationData);
            if (schoolExperienceAdapter != null) schoolExperienceAdapter.reSetAdapter(mEducationData.getDetailExtraExp());
            if (binding != null) setAddLayout();
            return;
        }

        // A reply with no body counts as success, and the snapshot is moved forward as well.
        if (resultHttpData.getRtnData() == null) {
            deEducationData = CopyData.getInstance().copyEducationData(mEducationData);
            if (isBack) {
                isBack = false;
                gotoBack();
            }

            passUpdatedDataToResumeBonusFragment(resultHttpData);
            return;
        }

        // For this action, a reply body is taken to be a ResumeStatusResult.
        ResumeStatusResult resumeStatusResult = (ResumeStatusResult) resultHttpData.getRtnData();
        if (!resumeStatusResult.isStatus()) { // 資料有問題復原
            showErrDialog(resumeStatusResult.getMessage());
            // 復原
            mEducationData = CopyData.getInstance().copyEducationData(deEducationData);
            isBack = false;
        } else {
            deEducationData = CopyData.getInstance().copyEducationData(mEducationData);
        }

        // The list is redrawn on both outcomes, so it shows either the restored entries or the
        // saved ones.
        if (schoolExperienceAdapter != null) schoolExperienceAdapter.reSetAdapter(mEducationData.getDetailExtraExp());
        if (binding != null) setAddLayout();

        // On failure it stops here: there is no navigation and nothing is passed up to the parent.
        if (!resumeStatusResult.isStatus()) return;

        if (isBack) {
            isBack = false;
            gotoBack();
        }

        passUpdatedDataToResumeBonusFragment(resultHttpData);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept until onDestroyView nulls it; every view access in this class goes
        // through it.
        binding = EducationLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setList needs mEducationData, which onCreate filled in from the arguments or saved
        // state.
        super.onViewCreated(view, savedInstanceState);
        translatedTextOnView();
        binding.listEducation.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        setList();
        binding.titleBack.setOnClickListener(onClickListener);
        binding.resumeNeweducation.setOnClickListener(onClickListener);
        binding.edit.setOnClickListener(onClickListener);
    }

    /**
     * Only the no-argument dataCallBack acts. It removes the first entry equal to extraExpInfo and
     * saves, and the row redraw happens in onResult. On failure, the removed entry comes back from
     * the snapshot.
     */
    @Override
    public void EducationDeleteListener(@Nullable ExtraExpInfo extraExpInfo) {
        showCustomDialog(getTranslatedText(R.string.g_delete), getTranslatedText(R.string.resume_confirmDeleteSchoolExperience), new CustomDialogCallBack() {
            @Override
            public void dataCallBack(String s) {

            }

            @Override
            public void dataCallBack() {
                mEducationData.getDetailExtraExp().remove(extraExpInfo);
                setAddLayout();
                saveSchool();
            }
        });

    }

    @Override
    public void EducationListChange(EducationInfo educationInfo) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is preferred when it holds the key, so unsaved edits survive recreation.
        // Both records are parsed separately from the same JSON, which makes them independent
        // objects; after a recreation, the snapshot therefore equals the unsaved edits.
        Bundle arguments = savedInstanceState != null && savedInstanceState.containsKey(EDUCATION_DATA) ? savedInstanceState : getArguments();
        if (arguments != null && arguments.containsKey(EDUCATION_DATA)) {
            String education = arguments.getString(EDUCATION_DATA);
            mEducationData = new Gson().fromJson(education, EducationData.class);
            deEducationData = new Gson().fromJson(education, EducationData.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mEducationData != null) {
            // Only the working copy is stored; onCreate rebuilds the snapshot from the same text.
            outState.putString(EDUCATION_DATA, new Gson().toJson(mEducationData));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears any "UPDATE_DATA" result that no listener has consumed yet.
        getParentFragmentManager().clearFragmentResult("UPDATE_DATA");
        binding = null;
    }

    @Override
    public void ExtraExpListener(ExtraExpInfo extraExpInfo, int pos) {
        this.pos = pos;
        DataManager
                .getInstance(getBaseActivity())
                .setData(DataManagerKey.RESUME_SOCIETY, extraExpInfo);

        EditSocietyFragment editSocietyFragment = new EditSocietyFragment();
        editSocietyFragment.setEducationListListener(this);
        gotoNextPage(editSocietyFragment, null, true);
    }

    @Override
    public void ExtraExpListChange(ExtraExpInfo extraExpInfo) {

        if (mEducationData.getDetailExtraExp() == null) return;

        if (mEducationData.getDetailExtraExp().size() > 0 && pos >= 0) mEducationData.getDetailExtraExp().remove(pos);

        mEducationData.getDetailExtraExp().add(0, extraExpInfo);

        isBack = true;
        saveSchool();
    }
}
