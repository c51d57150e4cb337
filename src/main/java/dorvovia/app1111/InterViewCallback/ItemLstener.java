/*
 * Row callbacks: a tap with position and id, or delivery with an event string.
 */
package dorvovia.app1111.InterViewCallback;

public interface ItemLstener {
    void ItemListener(int pos, String id);
    void ItemDelivery(int pos, String eventString);
}
