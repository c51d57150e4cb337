package dorvovia.app1111.view.MyInterview;

import com.lorderel.api.data.JobData.InterviewDataNew;

/**
 * The actions of one interview row: its mail, the online-interview details, the contact numbers, the company,
 * the job, and a number picked to call.
 */
public interface InterviewCallback {
    void OnMailCallBack(InterviewDataNew item);

    void OnMore(InterviewDataNew item);

    void OnConnect(InterviewDataNew item);

    void OnCompanyCallBack(String companyNo);

    void OnJobCallBack(String positionID);

    void OnPhoneCallBack(String phoneNumber);
}
