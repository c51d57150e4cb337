/*
 * Lists the education entries of a resume, lets the user delete them, and opens
 * EditEducationFragment to add or edit one. setData must be called before the view is created,
 * since setList in onCreateView goes back when no data is set. The fragment works on a copy of the
 * data, and results flow back in two ways: the edit page calls EducationDetailListener, and
 * deletions go to the API with this fragment as listener, so the answer arrives in onResult. Each
 * change is passed to the parent fragment manager as an "UPDATE_DATA" result, with the raw
 * response and the education data as JSON.
 */
package dorvovia.app1111.view.newResume;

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

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobData.EducationData;
import com.lorderel.api.data.JobData.JobConditionsData;
import com.lorderel.api.data.JobPost.EducationInfo;
import com.lorderel.api.data.JobPost.ExtraExpInfo;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.CatchLogEvent;
import com.google.gson.Gson;

import dorvovia.app1111.InterViewCallback.EducationListListener;
import dorvovia.app1111.InterViewCallback.EducationListener;
import dorvovia.app1111.InterViewCallback.ResumeNeedWriteListener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.databinding.EducationLayoutBinding;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.newResume.adapter.EducationAdapter;
import dorvovia.app1111.view.newResume.data.CopyData;
import dorvovia.app1111.view.newResume.resumeOptions.EditEducationFragment;

public class EducationDetailFragment extends ResumeBaseFragment implements EducationListener, EducationListListener, ResumeNeedWriteListener{
    private EducationLayoutBinding binding;
    private RecyclerView recyclerView;
    private TextView edit;
    private RelativeLayout addLayout;
    private TextView title;
    private EducationAdapter educationAdapter;
    /**
     * Working copy made through CopyData, so local removals do not touch the object passed to
     * setData until they are saved.
     */
    private EducationData educationData;

    private boolean isAdd = false;

    private int pos;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.title_back){
                gotoBack();
            }else if(id == R.id.edit){
                // Edit mode is tracked only by the button label: "delete" means normal mode, so a
                // tap switches the label to "cancel" and puts the adapter into delete mode, and
                // the next tap reverses this.
                if (edit.getText().equals(getTranslatedText(R.string.g_delete))){
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_my_resume_look_all_edu_list_edit), CatchLogEvent.CLICK);
                    edit.setText(getTranslatedText(R.string.g_cancel));
                    educationAdapter.edit(true);
                }else {
                    edit.setText(getTranslatedText(R.string.g_delete));
                    educationAdapter.edit(false);
                }
                // Rechecks the add row, which is hidden while the label reads "cancel".
                setAddLayout();
            }else if(id == R.id.resume_neweducation){
                if (Utils.canClickAgain()){
                    isAdd = true;
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_my_resume_look_all_edu_add), CatchLogEvent.CLICK);
                    // FIREBASE_FROM is 1 when adding and 2 when editing an existing entry.
                    DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.FIREBASE_FROM,1);
                    // Position -1 tells the edit page this is a new entry; editing passes the real
                    // list position.
                    EditEducationFragment editEducationFragment = EditEducationFragment.newInstance(educationData, -1);
                    editEducationFragment.setResumeNeedWriteListener(EducationDetailFragment.this);
                    gotoNextPage(editEducationFragment, null, true);
                }
            }
        }
    };
    public EducationDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = EducationLayoutBinding.inflate(inflater, container, false);
        recyclerView = binding.listEducation;
        addLayout = binding.resumeNeweducation;
        View back = binding.titleBack;
        title = binding.title;
        edit = binding.edit;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(layoutManager);
        // setList runs before the listeners are attached; with no data set it navigates back right
        // away.
        setList();
        back.setOnClickListener(onClickListener);
        addLayout.setOnClickListener(onClickListener);
        edit.setOnClickListener(onClickListener);
        FirebaseAnalyticsManager.INSTANCE.sendScreenName(getBaseActivity(),getString(R.string.event_my_resume_look_all_edu_list));
        return binding.getRoot();
    }

    private void initView(){
        // Runs in onViewCreated, after onCreateView, and sets the labels, including resetting the
        // edit button to "delete".
        title.setText(getTranslatedText(R.string.resume_educationInfo));
        binding.edit.setText(getTranslatedText(R.string.g_delete));
        binding.addName.setText(getTranslatedText(R.string.resume_addEducation));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears any pending UPDATE_DATA result on the parent manager, and the binding is dropped
        // so the destroyed view is not held.
        getParentFragmentManager().clearFragmentResult("UPDATE_DATA");
        binding=null;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The edit button is shown only when there are entries; an empty list also resets its label to
     * "delete". The add row appears only below five entries and outside edit mode: with 5 entries
     * it is hidden, and with 3 entries in edit mode it is hidden too.
     */
    private void setAddLayout() {
        if (educationData.getDetailEducation().size() != 0) {
            edit.setVisibility(View.VISIBLE);
        }else{
            edit.setText(getTranslatedText(R.string.g_delete));
            edit.setVisibility(View.GONE);
        }
        if ((educationData.getDetailEducation().size() < 5) && !edit.getText().equals(getTranslatedText(R.string.g_cancel))){
            addLayout.setVisibility(View.VISIBLE);
        }else{
            addLayout.setVisibility(View.GONE);
        }
    }

    private void setList() {
        // Builds a new adapter on each call, so the list, callbacks and add row all reflect the
        // current educationData.
        if (educationData != null && educationData.getDetailEducation() != null) {
            educationAdapter = new EducationAdapter(getBaseActivity(), educationData.getDetailEducation(), this);
            recyclerView.setAdapter(educationAdapter);
            setAddLayout();
        } else {
            gotoBack();
        }
    }

    public void setData(EducationData eu) {
        educationData = CopyData.getInstance().copyEducationData(eu);
    }

    /**
     * The response is stored as a Serializable and the data as a Gson JSON string under fixed
     * keys.
     */
    private void updateDataToResumeDetail(ResultHttpData data, EducationData dataResult){
        Bundle result = new Bundle();
        result.putSerializable("RESULT_HTTP_DATA", data);
        result.putString("EDUCATION_DATA", new Gson().toJson(dataResult));
        getParentFragmentManager().setFragmentResult("UPDATE_DATA", result);
    }

    @Override
    public void EducationListener(EducationInfo education, int position) {
        pos = position;
        if (education != null) {
            isAdd = false;
            DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.FIREBASE_FROM,2);
            EditEducationFragment editEducationFragment = EditEducationFragment.newInstance(educationData, position);
            editEducationFragment.setResumeNeedWriteListener(this);
            gotoNextPage(editEducationFragment, null, true);
        }
    }

    @Override
    public void EducationDetailListener(ResultHttpData dataHttp,EducationData edu) {
        updateDataToResumeDetail(dataHttp, edu);
        educationData = CopyData.getInstance().copyEducationData(edu);
        setList();
    }

    /**
     * No action is taken for these listener callbacks in this fragment.
     */
    @Override
    public void EducationListChange(EducationInfo educationInfo) {
    }

    @Override
    public void EducationDeleteListener(EducationInfo _education) {
        // A null entry is ignored, and the entry is removed only through the no-argument callback
        // of the dialog.
        if (_education != null)
            showCustomDialog(getTranslatedText(R.string.g_delete), getBaseActivity().getString(R.string.sure_to_del_education), new CustomDialogCallBack() {
                @Override
                public void dataCallBack(String data) {

                }

                @Override
                public void dataCallBack() {
                    // The entry is removed locally first, then the whole remaining list is sent,
                    // so the request carries the list without it.
                    educationData.getDetailEducation().remove(_education);
                    showProgressView();
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_my_resume_look_all_edu_list_edit_delete), CatchLogEvent.CLICK);
                    ApiManager.getInstance().sendResumeEducationData(ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION, educationData, resumeGuid, getUserData(), EducationDetailFragment.this);
                }
            });
    }

    @Override
    public void JobConditionlListener(ResultHttpData data,JobConditionsData _jobCondition) {

    }

    @Override
    public void ExtraExpListChange(ExtraExpInfo jobExp) {

    }

    @Override
    public void ResumePersonalListener(ResultHttpData data,BasicInfoData baseInfo) {

    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        if (resultHttpData != null){
            if (resultHttpData.getRtnCode() == 200) {
                if (resultHttpData.getAction() == ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION) {
                    // After a successful save, if edit mode is off the fragment goes back; the
                    // list, parent result and add row are still refreshed below.
                    if (edit.getText().equals(getTranslatedText(R.string.g_delete))) {
                        gotoBack();
                    }
                    // Refreshes the existing adapter with the current list instead of creating a
                    // new one.
                    educationAdapter.reSetAdapter(educationData.getDetailEducation(), null);
                    updateDataToResumeDetail(resultHttpData, educationData);
                    setAddLayout();
                    dismissProgressView();
                }
            }
        }
    }

}
