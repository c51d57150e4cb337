/*
 * Two no-argument callbacks; the implementer learns the outcome from which one runs.
 */
package dorvovia.app1111.InterViewCallback;

public interface OnCheckAgeStateListener {
    void adultState();
    void underageState();
}
