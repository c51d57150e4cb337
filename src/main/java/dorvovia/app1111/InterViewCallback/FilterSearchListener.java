/*
 * Delivers the search conditions built by the filter so the search runs.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.SearchData;

public interface FilterSearchListener {
    void onFilterSearch(SearchData searchData);
}
