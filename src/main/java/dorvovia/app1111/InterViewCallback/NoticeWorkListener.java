/*
 * Callback interface whose single method passes a SubscribeData item to the implementer.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.SubscribeData;

public interface NoticeWorkListener {
	public void NoticeWorkListener(SubscribeData data);
}
