/*
 * Single-method callback passing three int values, sn, sc and on, together.
 */
package dorvovia.app1111.InterViewCallback;

public interface StarCallback {
    void AnswerCallback(int sn, int sc, int on);
}
