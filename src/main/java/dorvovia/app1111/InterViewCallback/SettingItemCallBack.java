/*
 * Two methods: onCheckClick carries a position, no, title and check state; onItemClick carries
 * nothing.
 */
package dorvovia.app1111.InterViewCallback;

public interface SettingItemCallBack {
    void onCheckClick(int position, int no, String title, boolean isCheck);
    void onItemClick();
}
