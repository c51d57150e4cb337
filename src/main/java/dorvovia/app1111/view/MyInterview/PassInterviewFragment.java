/*
 * Shows the interview entries handed in at creation as a vertical list and turns the adapter's row
 * callbacks into navigation. The list travels as Gson JSON in the fragment arguments and is
 * rebuilt in onCreateView before the views are bound. Tapping a job or a mail starts a request
 * with this fragment as listener. onResult then opens the job detail page or the first company
 * notice entry, or dismisses the progress view when the reply is empty or failed. Resume fetching
 * and the find-work button come from the base class.
 */
package dorvovia.app1111.view.MyInterview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CompanyNoticeDetailData;
import com.lorderel.api.data.JobData.CompanyNoticeDetailListData;
import com.lorderel.api.data.JobData.InterviewDataNew;
import com.lorderel.api.data.JobData.JobDetailData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.model.GetPositionDetailBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.helper.ApiLogHelper;
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment;
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment;
import dorvovia.app1111.view.MyInterview.Adapter.InterviewAdapter;
import dorvovia.app1111.view.NoticeMessage.NoticeCompanyDetailFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PassInterviewFragment extends MyInterviewBaseFragment implements InterviewCallback {
    /**
     * Filled from the arguments by updateInterviewData and read when the adapter is built.
     */
    private ArrayList<InterviewDataNew> passInterview;

    private static final String INTERVIEW_DATA_KEY = "INTERVIEW_DATA_KEY";

    public static PassInterviewFragment newInstance(ArrayList<InterviewDataNew> interviewData) {
        // A TypeToken keeps the element type, so Gson can write the generic list here and parse it
        // back in updateInterviewData.
        Type listType = new TypeToken<ArrayList<InterviewDataNew>>() {
        }.getType();
        String interViewDataJsonString = new Gson().toJson(interviewData, listType);
        Bundle bundle = new Bundle();
        bundle.putString(INTERVIEW_DATA_KEY, interViewDataJsonString);
        PassInterviewFragment fragment = new PassInterviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run before the list is used, since only this sets passInterview; with no arguments the
     * field is left as it was.
     */
    private void updateInterviewData() {
        Bundle args = getArguments();
        if (args != null) {
            Type listType = new TypeToken<ArrayList<InterviewDataNew>>() {
            }.getType();
            String interViewDataJsonString = args.getString(INTERVIEW_DATA_KEY, "");
            passInterview = new Gson().fromJson(interViewDataJsonString, listType);
        }
    }

    @Override
    public void OnMore(InterviewDataNew item) {
    }

    @Override
    public void OnConnect(InterviewDataNew item) {
    }

    @Override
    public void OnCompanyCallBack(String companyNo) {
        CompanyDetailFragment companyDetailFragment = CompanyDetailFragment.newInstance(companyNo);
        gotoNextPage(companyDetailFragment);
    }

    @Override
    public void OnJobCallBack(String positionID) {
        // Returns without a request when Utils.canClickAgain() reports false.
        if (!Utils.canClickAgain()) return;
        showProgressView();
        ApiManager.getInstance().getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, positionID, getUserId(), this);
        // Records the request body for ApiLogHelper.callApi, which runs when the job-detail result
        // arrives in onResult.
        ApiLogHelper.setRequestData(new GetPositionDetailBody(positionID));
    }

    @Override
    public void OnMailCallBack(InterviewDataNew item) {
        // A mail number, an organisation number and user data are all required; if any is missing,
        // the method returns before the progress view is shown.
        if (!Utils.canClickAgain()) return;
        if (item == null) return;
        if (item.getMailno() == null || item.getMailno().isEmpty()) return;
        if (item.getOrgan_no() == null || item.getOrgan_no().isEmpty()) return;
        if (getUserData() == null) return;

        showProgressView();
        // Stored in the base class's static field before the request, where getCompanyMailSuccess
        // later reads it.
        mMailID = item.getMailno();
        gotoCompanyMail(item);
    }

    @Override
    public void OnPhoneCallBack(String url) {
        actionToCallPhoneWithoutAlert(url);

    }

    private void gotoCompanyMail(InterviewDataNew item) {
        // The reply arrives in onResult tagged API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL.
        ApiManager.getInstance().getCompanyNoticeDetail(ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL, getUserData(), item.getMailno(), item.getOrgan_no(), item.getJob_no(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        updateInterviewData();

        View rootView = inflater.inflate(R.layout.pass_interview_fragment, container, false);
        View interview_no_data_layout = rootView.findViewById(R.id.interview_no_data_layout);
        Button button_find_job = rootView.findViewById(R.id.notice_find_job);

        // Where the button leads depends on the resumes fetched in the base class's onCreate.
        setFindWorkButton(button_find_job);

        RecyclerView pass_interview_recycler_view = rootView.findViewById(R.id.pass_interview_recycler_view);
        pass_interview_recycler_view.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));

        // With an empty list, the no-data layout stays visible and no adapter is attached.
        if (passInterview.size() != 0) {
            interview_no_data_layout.setVisibility(View.GONE);
            InterviewAdapter interviewAdapter = new InterviewAdapter(getBaseActivity(), passInterview, false, this);
            pass_interview_recycler_view.setAdapter(interviewAdapter);
        }

        return rootView;
    }

    @Override
    public void onResult(ResultHttpData arg0) {
        super.onResult(arg0);
        // A code of -1 shows a connection-failure dialog whose callbacks do nothing. Execution
        // then reaches the non-200 check below, which returns.
        if (arg0.getRtnCode() == -1) {
            dismissProgressView();
            if (getBaseActivity() == null) return;
            showCustomDialog(getBaseActivity().getString(R.string.title_tip), getBaseActivity().getString(R.string.error_internet_connection_failed_tryLater), new CustomDialogCallBack() {
                @Override
                public void dataCallBack(String data) {
                }

                @Override
                public void dataCallBack() {
                }
            }, true);
        }

        // Any code other than 200 ends handling here, after the progress view is dismissed.
        if (arg0.getRtnCode() != 200) {
            dismissProgressView();
            return;
        }
        switch (arg0.getTag()) {
            case ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL:
                CompanyNoticeDetailListData dataNoticeList = (CompanyNoticeDetailListData) arg0.getRtnData();
                if (dataNoticeList != null &&
                        dataNoticeList.getData() != null &&
                        dataNoticeList.getData().size() > 0) {
                    // Only the first entry is opened. For example, a reply with three notices
                    // opens the first and ignores the other two.
                    CompanyNoticeDetailData noticeData = dataNoticeList.getData().get(0);
                    NoticeCompanyDetailFragment fragment = NoticeCompanyDetailFragment.newInstance(noticeData);
                    gotoNextPage(fragment);
                } else {
                    dismissProgressView();
                }

                break;
            case ApiAction.API_JOB_ACTION_JOB_DETAIL:
                // Sends the log for the request body recorded in OnJobCallBack, before the reply
                // is checked.
                ApiLogHelper.callApi(getBaseActivity());
                if (arg0.getRtnCode() == 200) {
                    if (arg0.getRtnData() == null) {
                        dismissProgressView();
                        return;
                    }
                    JobDetailData jobDetailData = (JobDetailData) arg0.getRtnData();
                    // An empty company ID is treated as a closed position: a toast is shown and no
                    // page opens.
                    if (jobDetailData == null || jobDetailData.getCompanyID().isEmpty()) {
                        Toast.makeText(getBaseActivity(), getBaseActivity().getString(R.string.tips_position_close), Toast.LENGTH_SHORT).show();
                        dismissProgressView();
                        break;
                    }
                    JobDetailPageFragment fragment = new JobDetailPageFragment();
                    // The detail page gets the position ID from the reply, not the ID that was
                    // tapped.
                    fragment.setId(jobDetailData.getPositionID());
                    gotoNextPage(fragment);
                }
                break;
            default:
                break;
        }
    }
}
