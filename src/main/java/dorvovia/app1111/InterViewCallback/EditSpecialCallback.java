/*
 * Returns the edited selection as a list of integer values.
 */
package dorvovia.app1111.InterViewCallback;

import java.util.ArrayList;

public interface EditSpecialCallback {
    void EditSpecial(ArrayList<Integer> intValueList);
}
