/*
 * Single-method listener that receives one String key from its caller.
 */
package dorvovia.app1111.InterViewCallback;

public interface KeyWordListener {
    void KeyWordListener(String key);
}
