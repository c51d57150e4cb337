/*
 * Two-method callback: one takes a JobDetailData, the other a positionId string.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.JobDetailData;

public interface JobSearchListButtonCallback {
    void JobInterviewed(JobDetailData jobDetailData);
    void RecruitFlag(String positionId);
}
