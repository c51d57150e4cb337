package com.lorderel.function.utils;

import com.lorderel.function.connect.AesEncryptMethod;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the API layer.
 */
public class Utils {

    /**
     * Whether the test servers are to be used instead of the production ones. No build here has
     * access to the test servers, so it is always false and production hosts are picked.
     */
    public static boolean isTestFileExist() {
        return false;
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm:ss.SSS" (device time zone), for the API log. */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }

    /**
     * The analytics event name of an API call: "api_" plus the action name and the sub tag, every
     * character other than a letter, digit or underscore made "_", at most 32 characters (the
     * listener adds its level suffixes within the 40 that an event name may hold).
     */
    public static String getCompleteEventString(String actionName, String subTag) {
        String name = "api_" + (actionName == null ? "" : actionName) + (subTag == null || subTag.isEmpty() ? "" : "_" + subTag);
        name = name.replaceAll("[^A-Za-z0-9_]", "_");
        return name.length() > 32 ? name.substring(0, 32) : name;
    }

    /**
     * The plain request of a V5 call from its query (as HttpUrl.query gives it, URL escapes already
     * undone): the actionfun value decoded. An empty string when the query holds no actionfun or
     * it can't be decoded.
     */
    public static String getOriginRequestForV5(String query) {
        if (query == null) return "";
        for (String part : query.split("&")) {
            if (part.startsWith("actionfun=")) {
                try {
                    return AesEncryptMethod.AES_Decode(part.substring("actionfun=".length()));
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return "";
    }
}
