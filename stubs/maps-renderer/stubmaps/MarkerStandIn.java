package stubmaps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Part of the maps renderer stand-in (see stubs/README.md): one marker of a map (the Marker class's delegate, zzaj,
 * whose members the library names zzd...zzI; each says below which Marker method reaches it). It keeps what it was
 * given; nothing is drawn.
 */
public final class MarkerStandIn {
    final zzaj delegate = Delegates.of(zzaj.class, this);
    private final MapStandIn map;
    private final String id;
    private LatLng position;
    private Object icon;
    private Object tag;
    private String title;
    private String snippet;
    private float alpha;
    private float anchorU;
    private float anchorV;
    private float infoWindowAnchorU;
    private float infoWindowAnchorV;
    private float rotation;
    private float zIndex;
    private boolean draggable;
    private boolean flat;
    private boolean visible;
    private boolean infoWindowShown;

    MarkerStandIn(MapStandIn map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        position = options.getPosition();
        icon = options.getIcon() == null ? Icons.DEFAULT_MARKER : ObjectWrapper.unwrap(options.getIcon().zza());
        title = options.getTitle();
        snippet = options.getSnippet();
        alpha = options.getAlpha();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        infoWindowAnchorU = options.getInfoWindowAnchorU();
        infoWindowAnchorV = options.getInfoWindowAnchorV();
        rotation = options.getRotation();
        zIndex = options.getZIndex();
        draggable = options.isDraggable();
        flat = options.isFlat();
        visible = options.isVisible();
    }

    LatLng position() {
        return position;
    }

    boolean visible() {
        return visible;
    }

    /** getAlpha */
    public float zzd() {
        return alpha;
    }

    /** getRotation */
    public float zze() {
        return rotation;
    }

    /** getZIndex */
    public float zzf() {
        return zIndex;
    }

    /** hashCode */
    public int zzg() {
        return id.hashCode();
    }

    /** getTag */
    public IObjectWrapper zzi() {
        return ObjectWrapper.wrap(tag);
    }

    /** getPosition */
    public LatLng zzj() {
        return position;
    }

    /** getId */
    public String zzk() {
        return id;
    }

    /** getSnippet */
    public String zzl() {
        return snippet;
    }

    /** getTitle */
    public String zzm() {
        return title;
    }

    /** hideInfoWindow */
    public void zzn() {
        infoWindowShown = false;
    }

    /** remove */
    public void zzo() {
        map.remove(this);
    }

    /** setAlpha */
    public void zzp(float alpha) {
        this.alpha = alpha;
    }

    /** setAnchor */
    public void zzq(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    /** setDraggable */
    public void zzr(boolean draggable) {
        this.draggable = draggable;
    }

    /** setFlat */
    public void zzs(boolean flat) {
        this.flat = flat;
    }

    /** setIcon */
    public void zzt(IObjectWrapper icon) {
        this.icon = ObjectWrapper.unwrap(icon);
    }

    /** setInfoWindowAnchor */
    public void zzv(float u, float v) {
        infoWindowAnchorU = u;
        infoWindowAnchorV = v;
    }

    /** setPosition */
    public void zzw(LatLng position) {
        this.position = position;
    }

    /** setRotation */
    public void zzx(float rotation) {
        this.rotation = rotation;
    }

    /** setSnippet */
    public void zzy(String snippet) {
        this.snippet = snippet;
    }

    /** setTag */
    public void zzz(IObjectWrapper tag) {
        this.tag = ObjectWrapper.unwrap(tag);
    }

    /** setTitle */
    public void zzA(String title) {
        this.title = title;
    }

    /** setVisible */
    public void zzB(boolean visible) {
        this.visible = visible;
    }

    /** setZIndex */
    public void zzC(float zIndex) {
        this.zIndex = zIndex;
    }

    /** showInfoWindow */
    public void zzD() {
        // Only this marker's own flag is set. It is set even when the marker is hidden, and the
        // other markers' flags stay as they are, so several markers can report a shown info window
        // at once. Google Maps, unlike this stub, shows an info window only for a visible marker
        // and only one at a time.
        infoWindowShown = true;
    }

    /** equals: the same marker */
    public boolean zzE(zzaj other) {
        return other == delegate;
    }

    /** isDraggable */
    public boolean zzF() {
        return draggable;
    }

    /** isFlat */
    public boolean zzG() {
        return flat;
    }

    /** isInfoWindowShown */
    public boolean zzH() {
        return infoWindowShown;
    }

    /** isVisible */
    public boolean zzI() {
        return visible;
    }

    @Override
    public String toString() {
        return "marker " + id + " at " + position + (title == null ? "" : " \"" + title + "\"");
    }
}
