/*
 * Callback that receives a boolean show flag together with an int type.
 */
package dorvovia.app1111.InterViewCallback;

public interface KeywordSearchCallback {
    void callBack(boolean isShow, int type);
}
