/*
 * Four-method callback taking a search-bar string, a resumeGuid, boxed Double latitude and
 * longitude with a name, or a SearchData; the boxed coordinates may be null.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.SearchData;

public interface MapSelectFilterCallBack {
    void onSearchBarCallback(String searchBar);
    void OnResumeSelect(String resumeGuid);
    void OnKeyWordCallBack(Double latitude, Double longitude, String name);
    void OnFilterCallBack(SearchData data);
}
