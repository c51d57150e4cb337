package stubmaps;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the maps renderer stand-in (see stubs/README.md): the view of a stand-in map, in place of the map that
 * Google's renderer draws. It draws nothing. A finger dragged over it moves the camera (the camera-idle listener
 * hears when it lifts); a tap goes to the marker under it, or to the map. For tests it tells the markers shown and
 * where on it a place is.
 */
public final class MapSurface extends View {
    private final MapStandIn map;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    MapSurface(Context context, MapStandIn map) {
        super(context);
        this.map = map;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map.attach(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    map.drag(lastX - event.getX(), lastY - event.getY());
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) map.settled();
                else map.tap(event.getX(), event.getY());
                return true;
            default:
                return true;
        }
    }

    /** The markers on the map that are shown, in the order they were added. */
    public List<Marker> shownMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (MarkerStandIn marker : map.markers()) {
            if (marker.visible()) shown.add(new Marker(marker.delegate));
        }
        return shown;
    }

    /** Where on this view a place is. */
    public Point screenLocation(LatLng position) {
        return map.screenLocation(position);
    }

    public CameraPosition camera() {
        return map.camera;
    }
}
