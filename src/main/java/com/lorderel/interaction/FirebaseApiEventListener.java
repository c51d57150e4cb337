package com.lorderel.interaction;

/**
 * Told about every API call: its analytics event with the response time, and each failed call.
 */
public interface FirebaseApiEventListener {
    void onAPICallFailed(int actionCode, Throwable throwable);

    void onEventSent(String event, long respTime);
}
