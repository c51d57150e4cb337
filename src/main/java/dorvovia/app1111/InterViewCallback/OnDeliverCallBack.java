/*
 * Five-method callback: a bare reload, two ApplyRecordData handlers, a mailID handler, and
 * deliverCancel, which takes an ApplyRecordData plus its position.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.ApplyRecordData;

public interface OnDeliverCallBack {
    void reload();
    void deliverCallBackJobPage(ApplyRecordData data);
    void deliverCallBackResume(ApplyRecordData data);
    void deliverCallBackMail(String mailID);
    void deliverCancel(ApplyRecordData data, int position);
}
