/*
 * Two-method callback: one receives an int position, the other a SearchData.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.SearchData;

public interface StarResultCallback {
    void ResultCallback(int position);
    void ChipCallback(SearchData searchData);
}
