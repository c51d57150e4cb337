/*
 * Two-method callback, each receiving one int pos from the caller.
 */
package dorvovia.app1111.InterViewCallback;

public interface SearchRecordCallback {
    void SearchRecordCallback(int pos);
    void SearchRecordDeleteCallback(int pos);
}
