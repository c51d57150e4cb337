/*
 * Three-method listener, each method pairing a ResultHttpData with one payload: EducationData,
 * JobConditionsData or BasicInfoData, so the result and its data arrive in the same call.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobData.EducationData;
import com.lorderel.api.data.JobData.JobConditionsData;
import com.lorderel.function.connect.ResultHttpData;

public interface ResumeNeedWriteListener {
    void EducationDetailListener(ResultHttpData data, EducationData educationData);
    void JobConditionlListener(ResultHttpData data, JobConditionsData jobConditionsData);
    void ResumePersonalListener(ResultHttpData data, BasicInfoData basicInfoData);
}
