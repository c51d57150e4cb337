/*
 * Callback receiving an int count, a bare LoadingMore call, or a checked flag.
 */
package dorvovia.app1111.InterViewCallback;

public interface NoticeMessageDeleteCallback {
    void deleteCallback(int count);
    void LoadingMore();
    void AllCheckBox(boolean isChecked);
}
