/*
 * Asks the owner to load another page, passing that page's index.
 */
package dorvovia.app1111.InterViewCallback;

public interface DataPageListener {
    void LoadMorePage(int index);
}
