/*
 * Job-detail actions forwarded to the host: type taps, mail, salary page, similar list.
 */
package dorvovia.app1111.InterViewCallback;

public interface DetailConentCallback {
    void DetailConentCallback(String type);
    void DetailContentMailCallback(String mail);
    void SalaryWebView(String url);
    void ShowSameList(int pos);
}
