package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.BaseOptionType;
import java.util.ArrayList;

public interface SearchCallback {
    /** The code area pickers report a single-choice contact area with. */
    int SEARCH_ADAPTER_ON_CLICK = 1002;

    void searchPosition(int requestCode, ArrayList<BaseOptionType> list);
}
