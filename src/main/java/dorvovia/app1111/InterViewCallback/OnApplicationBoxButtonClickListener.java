/*
 * Single-method listener receiving a list position together with its JobData.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.JobData;

public interface OnApplicationBoxButtonClickListener {
    void onApplicationButtonBoxClick(int position, JobData jobData);
}
