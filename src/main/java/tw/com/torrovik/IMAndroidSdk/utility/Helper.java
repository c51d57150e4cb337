package tw.com.torrovik.IMAndroidSdk.utility;

import android.text.TextUtils;

public class Helper {

    /**
     * True when any of the strings is null or empty.
     */
    public static boolean isStringListEmpty(String... values) {
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }
}
