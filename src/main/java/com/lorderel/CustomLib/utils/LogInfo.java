/*
 * Logging facade whose v, i, e and w methods do nothing. d only does work when isDebug is true,
 * and nothing in this class sets it. The Class overloads pass the fully qualified class name as
 * the tag.
 */
package com.lorderel.CustomLib.utils;

public class LogInfo {

    public static String TAG = "test_result";
    private static boolean isDebug = false;
    public static void v(String TAG, String msg) {
    }

    public static void i(String TAG, String msg) {
    }

    private static final int MAX_LENGTH = 2000;

    public static void d(String TAG, String msg) {

        if(isDebug) {
            if (msg.length() > MAX_LENGTH) {
                // Example: a 4500-character message gives chunkCount 2 and chunks [0,2000),
                // [2000,4000) and [4000,4500). An exact multiple such as 4000 ends with an empty
                // chunk.
                int chunkCount = msg.length() / MAX_LENGTH;     // integer division
                for (int i = 0; i <= chunkCount; i++) {
                    int max = MAX_LENGTH * (i + 1);
                    // the chunk text is built but not written anywhere
                    String chunk;
                    if (max >= msg.length()) {
                        chunk = "chunk " + i + " of " + chunkCount + ": " + msg.substring(MAX_LENGTH * i);
                    } else {
                        chunk = "chunk " + i + " of " + chunkCount + ": " + msg.substring(MAX_LENGTH * i, max);
                    }
                }
            }
        }
    }

    public static void e(String TAG, String msg) {
    }

    public static void w(String TAG, String msg) {
    }

    public static void d(Class<?> cls, String msg) {
        d(cls.getName(), msg);
    }

    public static void e(Class<?> cls, String msg) {
        e(cls.getName(), msg);
    }

    public static void i(Class<?> cls, String msg) {
        i(cls.getName(), msg);
    }
}
