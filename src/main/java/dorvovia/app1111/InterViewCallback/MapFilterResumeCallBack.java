/*
 * Two-method callback: one receives a resumeGuid string, the other an int position.
 */
package dorvovia.app1111.InterViewCallback;

public interface MapFilterResumeCallBack {
    void OnFilterResumeCallBack(String resumeGuid);
    void OnFilterResumeEditCallBack(int position);
}
