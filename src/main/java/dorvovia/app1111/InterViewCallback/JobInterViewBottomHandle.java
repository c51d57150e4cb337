/*
 * Single-method callback contract that hands its implementer one String value.
 */
package dorvovia.app1111.InterViewCallback;

public interface JobInterViewBottomHandle {
    void OnBottomItemClick(String data);
}
