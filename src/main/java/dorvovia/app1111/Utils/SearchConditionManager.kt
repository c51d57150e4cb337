package dorvovia.app1111.Utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.core_lib.helper.PreferenceHelper

/**
 * Builds the area tree the search screens pick areas from, out of the city list saved at launch,
 * and keeps it in DataManager under SEARCH_AREA_HASHMAP: each area by its number, with the
 * numbers of the areas one layer down (a city's districts) as its next keys.
 */
object SearchConditionManager {

    @JvmStatic
    fun loadarealist(context: Context?) {
        context ?: return
        val cities: List<BaseOptionType> = try {
            Gson().fromJson(PreferenceHelper.getCityList(), object : TypeToken<ArrayList<BaseOptionType>>() {}.type)
        } catch (e: Exception) {
            null
        } ?: return
        DataManager.getInstance(context).setData(DataManagerKey.SEARCH_AREA_HASHMAP, buildAreaMap(cities))
    }

    /**
     * The list is flat, each area followed by the areas under it, so an area belongs to the
     * nearest area of a lower layer before it.
     */
    @JvmStatic
    fun buildAreaMap(areas: List<BaseOptionType>): HashMap<String, MultiListData> {
        val map = LinkedHashMap<String, MultiListData>()
        val parents = ArrayList<BaseOptionType>()
        for (area in areas) {
            while (parents.isNotEmpty() && parents.last().layer >= area.layer) parents.removeAt(parents.size - 1)
            val key = area.no.toString()
            map[key] = MultiListData(key, area.name, 0, ArrayList(), 0).apply { setLayer(area.layer) }
            parents.lastOrNull()?.let { map[it.no.toString()]?.nextKeys?.add(key) }
            parents.add(area)
        }
        return HashMap(map)
    }
}
