package dorvovia.app1111.view.Search.Map

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The device's answer to "are Google Play services installed?": what the library finds (none under Robolectric),
 * unless a test says they are [installed]. Robolectric's own org.robolectric:shadows-playservices
 * (ShadowGoogleApiAvailability) is on Maven Central only up to 4.13, whose shadow provider lacks the
 * reset(ClassTracker) that Robolectric 4.18.1 calls after every test. It is named in robolectric.properties so that
 * every test runs in the same sandbox (a per-test shadow makes a second class loader, which can't load the app's
 * native library again).
 */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServicesOnDevice {
    @RealObject
    private lateinit var real: GoogleApiAvailability

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int =
        if (installed) ConnectionResult.SUCCESS
        else reflector(Real::class.java, real).isGooglePlayServicesAvailable(context)

    @ForType(GoogleApiAvailability::class)
    private interface Real {
        @Direct
        fun isGooglePlayServicesAvailable(context: Context): Int
    }

    companion object {
        /** Set by a test whose device has Google Play services; tests reset it after. */
        @JvmStatic
        var installed = false
    }
}
