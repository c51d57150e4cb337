/*
 * Callback that reports a JobData item together with its int position.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.JobData;

public interface JobMapClusterHandle {
    void onClickJobClusterItem(JobData data, int position);
}
