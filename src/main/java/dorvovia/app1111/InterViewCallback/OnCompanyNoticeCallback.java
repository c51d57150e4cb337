/*
 * Callback receiving a CompanyNoticeData, or a position, mailNo, organNo and a boolean star flag.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.CompanyNoticeData;

public interface OnCompanyNoticeCallback {
    void OnCompanyNoticeClick(CompanyNoticeData data);
    void OnMailStarUpdate(int position, String mailNo, String organNo, boolean star);
}
