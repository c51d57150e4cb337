package dorvovia.app1111.view.Search.Map

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtilLight
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

/**
 * The device's answer to "are Google Play services installed?": what the library finds (none under Robolectric),
 * unless a test says they are [installed]. It answers in GooglePlayServicesUtilLight, which every asker reaches: the
 * app's GoogleApiAvailability checks and the maps library's own check before it loads its renderer (the stand-in in
 * stubs/maps-renderer). Robolectric's own org.robolectric:shadows-playservices
 * (ShadowGoogleApiAvailability) is on Maven Central only up to 4.13, whose shadow provider lacks the
 * reset(ClassTracker) that Robolectric 4.18.1 calls after every test. It is named in robolectric.properties so that
 * every test runs in the same sandbox (a per-test shadow makes a second class loader, which can't load the app's
 * native library again).
 */
@Implements(GooglePlayServicesUtilLight::class)
class ShadowPlayServicesOnDevice {
    @ForType(GooglePlayServicesUtilLight::class)
    private interface Real {
        @Static
        @Direct
        fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int
    }

    companion object {
        /** Set by a test whose device has Google Play services; tests reset it after. */
        @JvmStatic
        var installed = false

        @JvmStatic
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int =
            if (installed) ConnectionResult.SUCCESS
            else reflector(Real::class.java).isGooglePlayServicesAvailable(context, minApkVersion)
    }
}
