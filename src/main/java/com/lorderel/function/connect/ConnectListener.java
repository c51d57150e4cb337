package com.lorderel.function.connect;

/**
 * Receives the outcome of one API call, on the main thread.
 */
public interface ConnectListener {
    void onResult(ResultHttpData data);
}
