/*
 * Two no-argument callbacks a row raises: one for the item itself, one for delete.
 */
package dorvovia.app1111.InterViewCallback;

public interface AutobiograplyItemListener {
    void AutobiograplyItemListener();
    void AutobiograplyDeleteListener();
}
