package com.google.android.gms.maps.internal;

import android.os.Binder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import stubmaps.CameraUpdates;
import stubmaps.Icons;
import stubmaps.MapFragmentStandIn;

/**
 * Stand-in (not Google's code) for the creator of Google's map renderer, which Play services' maps module carries:
 * play-services-maps 19.2.0 loads the class of this name from the maps module's class loader (here the app's, see
 * the ModuleDescriptor beside it), makes one, and asks it for its local interface "ICreator" (zzf). It hands out the
 * stand-in map fragments, camera updates and marker icons of {@code stubmaps}; street view and map views are not
 * stood in. Nothing is drawn. See stubs/README.md.
 */
public class CreatorImpl extends Binder implements zzf {
    private static final CameraUpdates CAMERA_UPDATES = new CameraUpdates();
    private static final Icons ICONS = new Icons();

    public CreatorImpl() {
        attachInterface(this, "com.google.android.gms.maps.internal.ICreator");
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    /** The renderer type: 1, the legacy renderer (2 would make the library load the latest renderer's native code). */
    @Override
    public int zzd() {
        return 1;
    }

    /** CameraUpdateFactory's delegate. */
    @Override
    public ICameraUpdateFactoryDelegate zze() {
        return CAMERA_UPDATES.delegate;
    }

    /** A map fragment's delegate, for the fragment's activity. */
    @Override
    public IMapFragmentDelegate zzf(IObjectWrapper activity) {
        return new MapFragmentStandIn().delegate;
    }

    @Override
    public IMapViewDelegate zzg(IObjectWrapper context, GoogleMapOptions options) {
        throw new UnsupportedOperationException("maps renderer stand-in: MapView is not stood in");
    }

    @Override
    public IStreetViewPanoramaFragmentDelegate zzh(IObjectWrapper activity) {
        throw new UnsupportedOperationException("maps renderer stand-in: street view is not stood in");
    }

    @Override
    public IStreetViewPanoramaViewDelegate zzi(IObjectWrapper context, StreetViewPanoramaOptions options) {
        throw new UnsupportedOperationException("maps renderer stand-in: street view is not stood in");
    }

    /** BitmapDescriptorFactory's delegate. */
    @Override
    public zzk zzj() {
        return ICONS.delegate;
    }

    /** The library's initialisation calls (API key, the module's resources, the renderer asked for, native code): nothing to set up. */
    @Override
    public void zzk(IObjectWrapper context, String apiKey) {
    }

    @Override
    public void zzl(IObjectWrapper resources, int clientVersion) {
    }

    @Override
    public void zzm(IObjectWrapper context, int preferredRenderer) {
    }

    @Override
    public void zzn(IObjectWrapper moduleContext) {
    }
}
