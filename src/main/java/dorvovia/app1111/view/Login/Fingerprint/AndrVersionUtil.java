package dorvovia.app1111.view.Login.Fingerprint;

import android.os.Build;

/**
 * Android version checks for the fingerprint log-in.
 */
public final class AndrVersionUtil {

    private AndrVersionUtil() {
    }

    /**
     * Fingerprint readers are reachable through the platform from Android 6.0 (M).
     */
    public static boolean isAboveAndrM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
