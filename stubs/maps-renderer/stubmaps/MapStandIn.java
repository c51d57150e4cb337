package stubmaps;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzad;
import com.google.android.gms.maps.internal.zzah;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzax;
import com.google.android.gms.maps.internal.zzi;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the maps renderer stand-in (see stubs/README.md): one map (GoogleMap's delegate). It holds the camera and
 * the markers, moves the camera as camera updates say, and calls the map's listeners back on the main thread as
 * the real map does: the camera-idle listener after each move has settled, the marker-click listener (and the map
 * click listener) for taps on its surface. The projection is a plain linear one: the camera target at the middle of
 * the map, 256 dp across the world at zoom 0, twice as many at each zoom level, in both directions. Nothing is drawn.
 */
public final class MapStandIn {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    /** How near (dp) to a marker's point a tap hits it. */
    private static final float HIT_DP = 24f;

    final IGoogleMapDelegate delegate = Delegates.of(IGoogleMapDelegate.class, this);
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<MarkerStandIn> markers = new ArrayList<>();
    private final IUiSettingsDelegate uiSettings = uiSettings();
    private MapSurface surface;
    private int nextMarker;
    private int mapType = 1;
    CameraPosition camera;
    private zzp cameraIdleListener;
    private zzav markerClickListener;
    private zzan mapClickListener;
    private zzad infoWindowClickListener;
    private zzah infoWindowLongClickListener;
    private zzax markerDragListener;
    private zzi infoWindowAdapter;

    MapStandIn(Context context, CameraPosition camera) {
        this.context = context;
        this.camera = camera != null ? camera : new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    }

    void attach(MapSurface surface) {
        this.surface = surface;
    }

    // --- GoogleMap's members, as the library names them on IGoogleMapDelegate ---

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(IObjectWrapper update) {
        move(ObjectWrapper.unwrap(update));
    }

    /** The camera goes to its end at once (no frames are drawn in between). */
    public void animateCamera(IObjectWrapper update) {
        move(ObjectWrapper.unwrap(update));
    }

    public zzaj addMarker(MarkerOptions options) {
        MarkerStandIn marker = new MarkerStandIn(this, "m" + nextMarker++, options);
        markers.add(marker);
        return marker.delegate;
    }

    public void clear() {
        markers.clear();
    }

    /** A snapshot of the projection for the present camera and size, as the real one is. */
    public IProjectionDelegate getProjection() {
        return Delegates.of(IProjectionDelegate.class, new Projection(camera, width(), height(), density()));
    }

    public IUiSettingsDelegate getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setOnCameraIdleListener(zzp listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(zzav listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(zzan listener) {
        mapClickListener = listener;
    }

    /** Kept; no info window is ever shown, so it is not called. */
    public void setOnInfoWindowClickListener(zzad listener) {
        infoWindowClickListener = listener;
    }

    /** Kept; no info window is ever shown, so it is not called. */
    public void setOnInfoWindowLongClickListener(zzah listener) {
        infoWindowLongClickListener = listener;
    }

    /** Kept; markers are not dragged here, so it is not called. */
    public void setOnMarkerDragListener(zzax listener) {
        markerDragListener = listener;
    }

    /** Kept; no info window is ever shown, so it is not called. */
    public void setInfoWindowAdapter(zzi adapter) {
        infoWindowAdapter = adapter;
    }

    // --- the stand-in's own work ---

    /** Applies a camera update; the camera-idle listener hears of it once the main thread gets to it. */
    void move(CameraUpdates.Move update) {
        CameraPosition to = update.from(this);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom));
        camera = new CameraPosition(to.target, zoom, to.tilt, to.bearing);
        settled();
    }

    /** The camera has come to rest (after a move, or at the end of a drag on the surface). */
    void settled() {
        main.post(() -> {
            if (cameraIdleListener == null) return;
            try {
                cameraIdleListener.zzb();
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The camera after the map is dragged by x, y pixels (the content moves the other way). */
    CameraPosition scrolled(float x, float y) {
        double perDegree = pixelsPerDegree(camera.zoom, density());
        LatLng t = camera.target;
        return new CameraPosition(new LatLng(t.latitude - y / perDegree, t.longitude + x / perDegree),
                camera.zoom, camera.tilt, camera.bearing);
    }

    /** Drags the camera by x, y pixels without settling it (the surface settles it when the finger lifts). */
    void drag(float x, float y) {
        camera = scrolled(x, y);
    }

    /** The camera that shows the bounds in a width x height box less the padding, at the highest zoom that fits. */
    CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        double spanLat = bounds.northeast.latitude - bounds.southwest.latitude;
        double spanLng = bounds.northeast.longitude - bounds.southwest.longitude;
        if (spanLng < 0) spanLng += 360;
        double atZoom0 = pixelsPerDegree(0, density());
        double zoom = MAX_ZOOM;
        if (spanLng > 0) zoom = Math.min(zoom, log2(Math.max(1, width - 2 * padding) / (spanLng * atZoom0)));
        if (spanLat > 0) zoom = Math.min(zoom, log2(Math.max(1, height - 2 * padding) / (spanLat * atZoom0)));
        return new CameraPosition(bounds.getCenter(), (float) zoom, camera.tilt, camera.bearing);
    }

    /** A tap at x, y on the surface: the shown marker nearest to it within reach hears it, else the map does. */
    void tap(float x, float y) {
        Projection projection = new Projection(camera, width(), height(), density());
        double nearest = HIT_DP * density();
        MarkerStandIn found = null;
        for (MarkerStandIn marker : markers) {
            if (!marker.visible()) continue;
            Point p = projection.point(marker.position());
            double distance = Math.hypot(p.x - x, p.y - y);
            if (distance <= nearest) {
                nearest = distance;
                found = marker;
            }
        }
        try {
            if (found != null) {
                // Unless its listener takes the click, the map centres on the marker, as the real one does.
                if (markerClickListener == null || !markerClickListener.zzb(found.delegate)) {
                    LatLng to = found.position();
                    move(map -> new CameraPosition(to, camera.zoom, camera.tilt, camera.bearing));
                }
            } else if (mapClickListener != null) {
                mapClickListener.zzb(projection.latLng(x, y));
            }
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    void remove(MarkerStandIn marker) {
        markers.remove(marker);
    }

    List<MarkerStandIn> markers() {
        return new ArrayList<>(markers);
    }

    Point screenLocation(LatLng position) {
        return new Projection(camera, width(), height(), density()).point(position);
    }

    int width() {
        return surface != null && surface.getWidth() > 0 ? surface.getWidth() : metrics().widthPixels;
    }

    int height() {
        return surface != null && surface.getHeight() > 0 ? surface.getHeight() : metrics().heightPixels;
    }

    private float density() {
        return metrics().density;
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    static double pixelsPerDegree(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom) / 360;
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    /**
     * UiSettings' delegate: each setting (setXEnabled / isXEnabled) is kept as set; one never set reads as the map's
     * default (every control and gesture on, but the zoom buttons).
     */
    private static IUiSettingsDelegate uiSettings() {
        Map<String, Boolean> settings = new HashMap<>();
        return (IUiSettingsDelegate) Proxy.newProxyInstance(IUiSettingsDelegate.class.getClassLoader(),
                new Class<?>[] {IUiSettingsDelegate.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.startsWith("set") && args != null && args.length == 1 && args[0] instanceof Boolean) {
                        String key = name.substring(3);
                        if (key.equals("AllGesturesEnabled")) {
                            for (String g : new String[] {"Rotate", "Scroll", "Tilt", "Zoom"}) settings.put(g + "GesturesEnabled", (Boolean) args[0]);
                        } else {
                            settings.put(key, (Boolean) args[0]);
                        }
                        return null;
                    }
                    if (name.startsWith("is") && (args == null || args.length == 0)) {
                        String key = name.substring(2);
                        return settings.getOrDefault(key, !key.equals("ZoomControlsEnabled"));
                    }
                    if (name.equals("asBinder")) return null;
                    if (name.equals("hashCode")) return System.identityHashCode(proxy);
                    if (name.equals("equals")) return proxy == args[0];
                    if (name.equals("toString")) return "ui settings " + settings;
                    throw new UnsupportedOperationException("maps renderer stand-in: UiSettings." + name + " is not stood in");
                });
    }

    /** The linear projection of one camera on a map of one size. */
    public static final class Projection {
        private final CameraPosition camera;
        private final int width;
        private final int height;
        private final double perDegree;

        Projection(CameraPosition camera, int width, int height, float density) {
            this.camera = camera;
            this.width = width;
            this.height = height;
            perDegree = pixelsPerDegree(camera.zoom, density);
        }

        Point point(LatLng position) {
            double x = width / 2.0 + (position.longitude - camera.target.longitude) * perDegree;
            double y = height / 2.0 - (position.latitude - camera.target.latitude) * perDegree;
            return new Point((int) Math.round(x), (int) Math.round(y));
        }

        LatLng latLng(double x, double y) {
            return new LatLng(camera.target.latitude - (y - height / 2.0) / perDegree,
                    camera.target.longitude + (x - width / 2.0) / perDegree);
        }

        public IObjectWrapper toScreenLocation(LatLng position) {
            return ObjectWrapper.wrap(point(position));
        }

        public LatLng fromScreenLocation(IObjectWrapper point) {
            Point p = ObjectWrapper.unwrap(point);
            return latLng(p.x, p.y);
        }

        public VisibleRegion getVisibleRegion() {
            LatLng farLeft = latLng(0, 0);
            LatLng farRight = latLng(width, 0);
            LatLng nearLeft = latLng(0, height);
            LatLng nearRight = latLng(width, height);
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
        }
    }
}
