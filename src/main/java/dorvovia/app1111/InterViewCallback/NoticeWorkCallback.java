/*
 * Single no-argument callback; the call itself is the whole signal.
 */
package dorvovia.app1111.InterViewCallback;

public interface NoticeWorkCallback {
    void NoticeWorkRead();
}
