/*
 * Two-method listener, each receiving a ReferenceData together with its int position.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.ReferenceData;

public interface ReferenceDataListener {
    void ReferenceDataDelete(ReferenceData data, int pos);
    void ReferenceDataUpdate(ReferenceData data, int pos);
}
