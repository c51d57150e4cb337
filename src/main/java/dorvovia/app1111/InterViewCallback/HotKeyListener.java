/*
 * Reports the position of the tapped hot keyword.
 */
package dorvovia.app1111.InterViewCallback;

public interface HotKeyListener {
    void HotKeyListener(int position);
}
