package com.google.android.gms.dynamite.descriptors.com.google.android.gms.maps_core_dynamite;

/**
 * Stand-in (not Google's code): the descriptor of a maps module carried by the app itself, as Play services' dynamite
 * loader looks one up ("com.google.android.gms.dynamite.descriptors.&lt;module&gt;.ModuleDescriptor" on the app's class
 * path). No maps module of Play services is on this device, so the loader takes this local one, and the maps library
 * (play-services-maps 19.2.0, com.google.android.gms.maps.internal.zzcc) then loads its creator,
 * {@link com.google.android.gms.maps.internal.CreatorImpl}, from the app's class loader. See stubs/README.md.
 */
public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.maps_core_dynamite";
    public static final int MODULE_VERSION = 1;
}
