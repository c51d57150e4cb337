/*
 * Base for the interview-list fragments. On creation it requests the user's resume list and keeps
 * the returned array, which the find-work button later reads to open the resume editor when no
 * resume is complete, or the job search otherwise. Results of every request come back through
 * onResult, which dismisses the progress view and dispatches by request tag. A mail-detail result
 * starts a second request that marks the mail as viewed, using the mail ID held in the shared
 * static field.
 */
package dorvovia.app1111.view.MyInterview;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.JobMailDetailData;
import com.lorderel.api.data.JobData.ResumeData;
import com.lorderel.api.data.JobData.StatusResult;
import com.lorderel.function.connect.ResultHttpData;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.view.Search.SearchFragment;
import dorvovia.app1111.view.newResume.ResumeMainFragment;

public class MyInterviewBaseFragment extends JobBaseFragment {


    /**
     * Static, so a value set by any subclass instance before its mail request is what
     * getCompanyMailSuccess reads when the detail arrives.
     */
    public static String mMailID;

    /**
     * Starts empty, so a click before the resume list arrives takes the resume-editor branch.
     */
    private ResumeData[] resumeDataPage = {};

    public MyInterviewBaseFragment() {
    }

    /**
     * Reached only from the mail-detail result; needs both the data and user data, otherwise
     * nothing is sent and the progress view is not shown.
     */
    private void getCompanyMailSuccess(JobMailDetailData data) {
        if (data == null) return;
        if (getUserData() == null) return;

        data.setMailID(mMailID);
        showProgressView();
        ApiManager.getInstance().updateMailViewed(ApiAction.API_JOB_ACTION_UPDATE_MAIL, getUserData().getUserID(), mMailID, this);

    }

    /**
     * Gives true when at least one resume is not flagged incomplete. For example, [incomplete,
     * complete] gives true, and an empty array gives false.
     */
    public boolean checkHaveCompleteResume(ResumeData[] rtnDatas) {
        boolean isHaveCompleteResume = false;
        for (ResumeData resumeData : rtnDatas) {
            if (!resumeData.isResumeNotCompleted()) {
                isHaveCompleteResume = true;
            }
        }
        return isHaveCompleteResume;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, getUserId(), 2, this);
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        dismissProgressView();
        if (resultHttpData.getRtnCode() == 200) {
            if (resultHttpData.getRtnData() == null) return;

            switch (resultHttpData.getTag()) {
                case ApiAction.API_JOB_ACTION_UPDATE_MAIL:
                    StatusResult rtnData = (StatusResult) resultHttpData.getRtnData();
                    break;
                case ApiAction.API_JOB_ACTION_MAIL_DETAIL:
                    JobMailDetailData jobMailDetailData = (JobMailDetailData) resultHttpData.getRtnData();
                    if (jobMailDetailData != null) {
                        getCompanyMailSuccess(jobMailDetailData);
                    }
                    break;
                case ApiAction.API_JOB_ACTION_GET_RESUME:// 取得履歷
                    // The instanceof check keeps a payload of another type from replacing the
                    // stored array.
                    if (resultHttpData.getRtnData() != null && resultHttpData.getRtnData() instanceof ResumeData[]) {
                        resumeDataPage = (ResumeData[]) resultHttpData.getRtnData();
                    }
                    break;
            }
        }
    }

    public void setFindWorkButton(Button buttonFindWork) {
        buttonFindWork.setOnClickListener(v -> {
            JobBaseFragment fragment;
            // An empty list and a list with only incomplete resumes both lead to the resume
            // editor.
            if (resumeDataPage.length == 0) {
                fragment = new ResumeMainFragment();
            } else if (!checkHaveCompleteResume(resumeDataPage)) {
                fragment = new ResumeMainFragment();
            } else {
                fragment = SearchFragment.newInstance();
            }

            gotoNextPage(fragment);
        });

    }
}
