/*
 * Holds one marker for the map clustering library: a fixed position plus a title, a snippet and
 * either a job or a company record. Every constructor sets the position. Only the two
 * five-argument constructors set the title, the snippet and a record, so an item built from
 * coordinates alone returns null from every getter except getPosition.
 */
package dorvovia.app1111.view.Search.Data;

import com.lorderel.api.data.JobData.CompanyData;
import com.lorderel.api.data.JobData.JobData;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class JobMapItem implements ClusterItem {
    private final LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private JobData mJobData;
    private CompanyData mComData;
    public JobMapItem(double lat, double lng) {
        mPosition = new LatLng(lat, lng);
    }

    public CompanyData getComData() {
        return mComData;
    }

    public JobData getJobData() {
        return mJobData;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    /** No z-index of its own: the renderer's default order. */
    @Override
    public Float getZIndex() {
        return null;
    }



    public JobMapItem(double lat, double lng, String title, String snippet, JobData jobData) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        mJobData = jobData;
    }

    /**
     * Sets the company record instead of the job record, so getJobData returns null for items
     * built this way, and the job constructor likewise leaves getComData null.
     */
    public JobMapItem(double lat, double lng, String title, String snippet, CompanyData comData) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        mComData = comData;
    }

}
