// Stand-in for Google Analytics' tracker (play-services-analytics-impl, not served): keeps the screen name and
// adds it and the tracking id to each hit it sends.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new HashMap<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        fields.put("&tid", trackingId);
    }

    /** Uncaught exceptions are not reported: nothing leaves the device. */
    public void enableExceptionReporting(boolean enable) {
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        analytics.enqueue(hit);
    }
}
