/*
 * Two-method listener: one takes a deeplink string, the other a SpecialActivityData.ResultData.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.SpecialActivityData;

public interface TaskDetailListener {
    void TaskDetailGO(String deeplink);
    void TaskSignup(SpecialActivityData.ResultData resultData);
}
