/*
 * Callback with delete and edit methods, each given an int position and a title.
 */
package dorvovia.app1111.InterViewCallback;

public interface LockCompanyDeleteAndEdit {
    void OnDelete(int position, String title);
    void OnEdit(int position, String title);
}
