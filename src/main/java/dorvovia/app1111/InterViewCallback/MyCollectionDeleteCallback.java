/*
 * CompanyCollectionDelete and JobCollectionDelete each report an int count to the implementer.
 */
package dorvovia.app1111.InterViewCallback;

public interface MyCollectionDeleteCallback {
    void CompanyCollectionDelete(int count);
    void JobCollectionDelete(int count);
}
