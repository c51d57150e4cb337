/*
 * Single-method callback; moreEdit passes one int type value along.
 */
package dorvovia.app1111.InterViewCallback;

public interface OnMyJobCollection {
    void moreEdit(int type);
}
