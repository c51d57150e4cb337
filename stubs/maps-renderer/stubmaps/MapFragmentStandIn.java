package stubmaps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzat;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the maps renderer stand-in (see stubs/README.md): a SupportMapFragment's delegate. Its view is a
 * {@link MapSurface}, which draws nothing; its map is ready once that view is made, and each getMapAsync callback
 * is then called on the main thread, as the real one is.
 */
public final class MapFragmentStandIn {
    public final IMapFragmentDelegate delegate = Delegates.of(IMapFragmentDelegate.class, this);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<zzat> waiting = new ArrayList<>();
    private GoogleMapOptions options;
    private MapStandIn map;

    public void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle savedState) {
        this.options = options;
    }

    public void onCreate(Bundle savedState) {
    }

    public IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedState) {
        LayoutInflater layoutInflater = ObjectWrapper.unwrap(inflater);
        if (map == null) map = new MapStandIn(layoutInflater.getContext(), options == null ? null : options.getCamera());
        MapSurface surface = new MapSurface(layoutInflater.getContext(), map);
        for (zzat callback : waiting) ready(callback);
        waiting.clear();
        return ObjectWrapper.wrap(surface);
    }

    public void getMapAsync(zzat callback) {
        if (map == null) waiting.add(callback);
        else ready(callback);
    }

    public boolean isReady() {
        return map != null;
    }

    public IGoogleMapDelegate getMap() {
        return map == null ? null : map.delegate;
    }

    private void ready(zzat callback) {
        main.post(() -> {
            try {
                callback.zzb(map.delegate);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    // The lifecycle: a renderer would start and stop drawing; there is nothing to draw.

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
