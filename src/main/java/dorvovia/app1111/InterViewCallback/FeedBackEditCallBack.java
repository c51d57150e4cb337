/*
 * Passes the feedback text the user typed back to the host.
 */
package dorvovia.app1111.InterViewCallback;

public interface FeedBackEditCallBack {
    void onFeedBackDataCallBack(String text);
}
