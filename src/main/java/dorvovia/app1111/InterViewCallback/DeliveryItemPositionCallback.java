/*
 * Row callbacks of an application list, each passing the adapter position of the tapped row.
 */
package dorvovia.app1111.InterViewCallback;

public interface DeliveryItemPositionCallback {
    void resumePositionCallback(int pos);
    void reviewResumeCallback(int pos);
    void editResumeCallback(int pos);
    void mailPositionCallback(int pos);
}
