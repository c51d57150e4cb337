package stubmaps;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzk;

/**
 * Part of the maps renderer stand-in (see stubs/README.md): BitmapDescriptorFactory's delegate (zzk). An icon is
 * kept as what it was made from (the bitmap, the resource id, the hue); nothing is drawn.
 */
public final class Icons {
    /** The default marker's icon, of the default hue. */
    public static final String DEFAULT_MARKER = "default marker";

    public final zzk delegate = Delegates.of(zzk.class, this);

    /** defaultMarker() */
    public IObjectWrapper zzd() {
        return ObjectWrapper.wrap(DEFAULT_MARKER);
    }

    /** defaultMarker(hue) */
    public IObjectWrapper zze(float hue) {
        return ObjectWrapper.wrap(hue);
    }

    /** fromBitmap(bitmap) */
    public IObjectWrapper zzg(Bitmap bitmap) {
        return ObjectWrapper.wrap(bitmap);
    }

    /** fromResource(resourceId) */
    public IObjectWrapper zzk(int resourceId) {
        return ObjectWrapper.wrap(resourceId);
    }
}
