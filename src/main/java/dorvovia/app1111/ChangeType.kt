package dorvovia.app1111

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.Type.ResumeMenuType
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.preference.PreferenceType

/**
 * Turns the option lists saved at launch into the typed lists the screens offer: the resume
 * menus (marital status, languages, education levels, ... each under its menu type number), and
 * the duty, trade, city, skill, ability, certificate and major lists. Each call reads the saved
 * data again, so it always reflects the latest sync.
 */
class ChangeType private constructor() {

    companion object {
        private val instance = ChangeType()

        @JvmStatic
        fun getInstance(): ChangeType = instance
    }

    private val gson = Gson()

    /** The app's language code (zh, tw, en, vi, th). */
    val language: String
        get() = PreferenceHelper.systemLanguage.second

    /** The area tree of the saved city list, or null before a city list was saved. */
    val cityMap: HashMap<String, MultiListData>?
        get() = cityList.takeIf { it.isNotEmpty() }?.let { SearchConditionManager.buildAreaMap(it) }

    val cityList: ArrayList<BaseOptionType>
        get() = parseOptions(PreferenceHelper.getCityList())

    val tradeList: ArrayList<BaseOptionType>
        get() = parseOptions(PreferenceHelper.getTradeList())

    val computerSkillList: ArrayList<BaseOptionType>
        get() = parseOptions(PreferenceHelper.getComputerSkillList())

    val workAbilityList: ArrayList<BaseOptionType>
        get() = parseOptions(PreferenceHelper.workabilityList)

    val certifyList: ArrayList<BaseOptionType>
        get() = parseOptions(PreferenceHelper.getCertifyList())

    val majorList: ArrayList<BaseOptionType>
        get() = parseOptions(PreferenceHelper.getMajorList())

    /** The duties of one work type (1 full time, 2 part time, 4, 16, 32). */
    fun getDutyList(workType: Int): ArrayList<BaseOptionType> =
        parseOptions(PreferenceHelper.getWorkTypeList(workType))

    /**
     * The entries of one resume menu, in their saved order. The menus are saved as the launch
     * screen received them, under DataManagerKey.RESUME_ALL_LIST; every entry carries its menu
     * type, number and text.
     */
    fun getResumeMenuTypeList(menuType: Int): ArrayList<BaseMenuType> {
        val json = PreferenceHelper.findSp(PreferenceType.LOCAL_DATA)
            ?.getData(DataManagerKey.RESUME_ALL_LIST, "").orEmpty()
        if (json.isBlank()) return arrayListOf()
        val entries = ArrayList<ResumeMenuType>()
        try {
            collectMenuEntries(JsonParser.parseString(json), entries)
        } catch (e: Exception) {
            return arrayListOf()
        }
        return entries.filter { it.type == menuType }
            .mapTo(ArrayList()) { BaseMenuType(it.no ?: 0, it.des.orEmpty()) }
    }

    private fun collectMenuEntries(element: JsonElement, into: MutableList<ResumeMenuType>) {
        when {
            element.isJsonArray -> element.asJsonArray.forEach { collectMenuEntries(it, into) }
            element.isJsonObject -> {
                val obj = element.asJsonObject
                if (obj.has("type") && obj.has("no") && obj.has("des")) {
                    into.add(gson.fromJson(obj, ResumeMenuType::class.java))
                } else {
                    obj.entrySet().forEach { collectMenuEntries(it.value, into) }
                }
            }
        }
    }

    private fun parseOptions(json: String): ArrayList<BaseOptionType> =
        try {
            gson.fromJson<ArrayList<BaseOptionType>>(json, object : TypeToken<ArrayList<BaseOptionType>>() {}.type)
        } catch (e: Exception) {
            null
        } ?: arrayListOf()
}
