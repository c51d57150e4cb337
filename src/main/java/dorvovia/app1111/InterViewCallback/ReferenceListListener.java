/*
 * Single-method listener whose one method, named like the interface, receives a ReferenceData.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.ReferenceData;

public interface ReferenceListListener {
    void ReferenceListListener(ReferenceData data);
}
