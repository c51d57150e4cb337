/*
 * Three methods pass a position with untyped Object data that implementers must cast; the other
 * two take no arguments.
 */
package dorvovia.app1111.InterViewCallback;

public interface OnJobListHandle {
    void onClickCollect(int position, Object data);
    void onClickJobItem(int position, Object data);
    void onClickJobMore(int position, Object data);
    void onErrorClickHandle();
    void onLoadMoreLHandle();
}
