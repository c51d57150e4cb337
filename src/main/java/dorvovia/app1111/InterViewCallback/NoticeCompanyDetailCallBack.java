/*
 * Callback that hands a company notice's download file to a listener so it can be opened.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.CompanyNoticeDetailItem;

public interface NoticeCompanyDetailCallBack {
    public void openFileListener(CompanyNoticeDetailItem.DownloadFile file);
}
