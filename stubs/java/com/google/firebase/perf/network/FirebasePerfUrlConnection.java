// Stand-in for Firebase Performance's URL-connection wrapper (firebase-perf, not served): no traces are recorded,
// so the connection is handed back unchanged.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
