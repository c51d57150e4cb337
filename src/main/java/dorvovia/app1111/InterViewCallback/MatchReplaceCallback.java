/*
 * Single-method callback that reports one int position to its implementer.
 */
package dorvovia.app1111.InterViewCallback;

public interface MatchReplaceCallback {
    void callback(int position);
}
