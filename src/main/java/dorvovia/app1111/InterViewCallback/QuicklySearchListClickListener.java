/*
 * Three-method listener, each given a list: BaseOptionType items, BaseMenuType menus, or
 * BaseOptionType areas; the two BaseOptionType methods differ only in name.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseOptionType;
import java.util.ArrayList;

public interface QuicklySearchListClickListener {
    void ItemOnClickListener(ArrayList<BaseOptionType> selectedItems);
    void ItemMenuOnClickListener(ArrayList<BaseMenuType> menuList);
    void ItemAreaOnClickListener(ArrayList<BaseOptionType> areaList);
}
