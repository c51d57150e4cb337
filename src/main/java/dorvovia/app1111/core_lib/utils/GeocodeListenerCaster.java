/*
 * Casts any object to Geocoder.GeocodeListener; null passes through as null, and any other
 * non-listener object throws ClassCastException.
 */
package dorvovia.app1111.core_lib.utils;

import android.location.Geocoder;

public abstract class GeocodeListenerCaster {

    public static Geocoder.GeocodeListener asGeocodeListener(Object object) {
        return (Geocoder.GeocodeListener) object;
    }

}
