/*
 * Stores the marketing list response as JSON in preferences and decodes it again on every read,
 * through one lazily created instance.
 */
package dorvovia.app1111.holder

import com.lorderel.newapi.model.searchRecommend.GetMarketingListResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import dorvovia.app1111.core_lib.helper.PreferenceHelper

class MarketingListDataHolder private constructor() {

    /**
     * Read from preferences on each access, so a later setMarketingListData is reflected.
     */
    private val marketingListData: GetMarketingListResponse?
        get() = try {
            // Any parse failure becomes null, so hotListData and getHotListData then return an
            // empty list.
            Gson().fromJson(
                PreferenceHelper.getMarketingListData(),
                GetMarketingListResponse::class.java
            )
        } catch (e: Exception) {
            null
        }

    val hotListData: List<GetMarketingListResponse.Item>
        get() = marketingListData?.hotkeyList ?: listOf()


    fun setMarketingListData(response: JsonElement?) {
        PreferenceHelper.setMarketingListData(Gson().toJson(response))
    }

    fun getHotListData(selectedId: List<Int>): List<GetMarketingListResponse.Item> {
        // Keeps the stored order, not the selectedId order: ids 3 and 1 against stored items 1, 2,
        // 3 give items 1 and 3.
        return marketingListData?.hotkeyList?.filter { item ->
            selectedId.any { it == item.id }
        } ?: listOf()
    }

    companion object {
        @JvmStatic
        val INSTANCE: MarketingListDataHolder by lazy { MarketingListDataHolder() }
    }
}
