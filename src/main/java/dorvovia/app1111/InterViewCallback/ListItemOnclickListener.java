/*
 * Single-method listener that receives an ArrayList of BaseOptionType entries.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.BaseOptionType;
import java.util.ArrayList;

public interface ListItemOnclickListener {
    void listItemOnclickListener(ArrayList<BaseOptionType> list);
}
