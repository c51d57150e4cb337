package stubmaps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Part of the maps renderer stand-in (see stubs/README.md): CameraUpdateFactory's delegate. A camera update is a
 * move that a map applies to its camera ({@link MapStandIn#move}).
 */
public final class CameraUpdates {
    /** A camera update: the camera it leads to from the map's present one. */
    interface Move {
        CameraPosition from(MapStandIn map);
    }

    public final ICameraUpdateFactoryDelegate delegate = Delegates.of(ICameraUpdateFactoryDelegate.class, this);

    private static IObjectWrapper wrap(Move move) {
        return ObjectWrapper.wrap(move);
    }

    public IObjectWrapper newCameraPosition(CameraPosition position) {
        return wrap(map -> position);
    }

    public IObjectWrapper newLatLng(LatLng target) {
        return wrap(map -> new CameraPosition(target, map.camera.zoom, map.camera.tilt, map.camera.bearing));
    }

    public IObjectWrapper newLatLngZoom(LatLng target, float zoom) {
        return wrap(map -> new CameraPosition(target, zoom, map.camera.tilt, map.camera.bearing));
    }

    /** The bounds fitted into the map's own size, less the padding on every side. */
    public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
        return wrap(map -> map.fit(bounds, map.width(), map.height(), padding));
    }

    /** The bounds fitted into a box of width x height pixels, less the padding on every side. */
    public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
        return wrap(map -> map.fit(bounds, width, height, padding));
    }

    public IObjectWrapper zoomTo(float zoom) {
        return wrap(map -> new CameraPosition(map.camera.target, zoom, map.camera.tilt, map.camera.bearing));
    }

    /** The camera moved by x, y pixels on the screen. */
    public IObjectWrapper scrollBy(float x, float y) {
        return wrap(map -> map.scrolled(x, y));
    }
}
