/*
 * Single no-argument callback raised for deleting all watched companies.
 */
package dorvovia.app1111.InterViewCallback;

public interface CompanyWatchDeleteAllListener {
    void CompanyWatchDeleteAllListener();
}
