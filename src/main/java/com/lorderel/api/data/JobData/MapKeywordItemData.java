/*
 * Records a keyword together with a latitude, a longitude and a long time value.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class MapKeywordItemData extends ExtensionData implements Serializable {
    private String keyword;
    /**
     * lat and lng are strings, so they must be parsed before any distance or map math; a null or
     * malformed value is not caught here.
     */
    private String lat;
    private String lng;
    private long time;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
