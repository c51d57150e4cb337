/*
 * Two-method callback: one hands over a FamousCompanyData, the other a positionID string.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.FamousCompanyData;

public interface OnChoiceItemCallback {
    void onChoiceCompanyItemCallback(FamousCompanyData data);
    void onChoiceJobItemCallback(String positionID);
}
