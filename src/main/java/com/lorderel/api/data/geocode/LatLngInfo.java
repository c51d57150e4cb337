/*
 * Holds one coordinate pair that can be set after construction or passed in at once through the
 * two-argument constructor.
 */
package com.lorderel.api.data.geocode;

import java.io.Serializable;

/** A place as latitude and longitude. */
public class LatLngInfo implements Serializable {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Leaves both values at 0.0 until the setters run.
     */
    public LatLngInfo() {
    }

    /**
     * Takes latitude first, then longitude.
     */
    public LatLngInfo(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
    }
}
