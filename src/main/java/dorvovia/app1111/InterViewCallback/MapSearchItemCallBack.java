/*
 * Single-method callback that reports an int type to its implementer.
 */
package dorvovia.app1111.InterViewCallback;

public interface MapSearchItemCallBack {
    void SearchItemCallback(int type);
}
