/*
 * Single no-argument callback; implementers react only to the call itself.
 */
package dorvovia.app1111.InterViewCallback;

public interface MapListListener {
    void onMapListListener();
}
