/*
 * Two-method callback: an int type with a String message, or a bare loadCallback.
 */
package dorvovia.app1111.InterViewCallback;

public interface SpeechCallback {
    void speechCallback(int type, String message);
    void loadCallback();
}
