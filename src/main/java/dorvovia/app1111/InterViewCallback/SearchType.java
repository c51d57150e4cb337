/*
 * Two no-argument callbacks, ChangeType and ClickType, each signalled by the call alone.
 */
package dorvovia.app1111.InterViewCallback;

public interface SearchType {
    void ChangeType();
    void ClickType();
}
