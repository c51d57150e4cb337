/*
 * Builds a fixed catalogue of home notice options, each pairing a string resource with an icon,
 * and splits it into a selected list and an unselected list. The split comes from a JSON array of
 * ids saved in preferences. Gson parses it, and each id is looked up by its position in the
 * catalogue. Duplicates and unknown ids are dropped, the result is padded to at least four items
 * in catalogue order, and the remaining items become the unselected list.
 */
package dorvovia.app1111.view.home.homeNotice

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper

/**
 * 首頁推播通知選項資料
 */
data class HomeNoticeDataModel(
    val id: Int,
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int
) {
    companion object {
        /**
         * Ids come from mapIndexed, so each id equals the item's index in this list; reordering or
         * inserting entries changes which option a saved id points to.
         */
        fun getHomeNoticeList(): List<HomeNoticeDataModel> = listOf(
            R.string.home_applicationHistory to R.drawable.icon_42_menu_record,
            R.string.home_companyNotifications to R.drawable.icon_42_menu_notice,
            R.string.home_whoViewedMe to R.drawable.icon_home_spot_me,
            R.string.home_jobAlert to R.drawable.icon_42_menu_paired,
            R.string.home_instantMessenger to R.drawable.icon_42_interview,
            R.string.home_jobNotifications to R.drawable.icon_42_menu_bell,
            R.string.home_eventNotifications to R.drawable.icon_42_menu_ad,
            R.string.home_systemAnnouncements to R.drawable.icon_menu_appnotice,
            R.string.home_myInterviews to R.drawable.icon_42_work_part_time,
            R.string.home_myFavorites to R.drawable.icon_42_menu_like_new
        ).mapIndexed { index, item ->
            HomeNoticeDataModel(index, item.first, item.second)
        }

        /** 取得主頁已選推播來源以及未選擇清單 */
        fun getHomeNoticeSelection(): SelectionResult {
            val homeNoticeList = getHomeNoticeList()

            // 目前儲存的 ID 列表（JSON 格式，解析失敗則視為空）
            val homeItemSwitchData = PreferenceHelper.getHomeItemSwitchData()
            // A blank preference gives an empty list, and any parse failure is caught by
            // runCatching and also gives an empty list.
            val savedIds: List<Int> = if (homeItemSwitchData.isNotBlank()) {
                runCatching {
                    val type = object : TypeToken<List<Int>>() {}.type
                    Gson().fromJson<List<Int>>(homeItemSwitchData, type)
                }.getOrDefault(emptyList())
            } else {
                emptyList()
            }
            // getOrNull drops ids outside 0..9, saved order is kept, and distinctBy keeps the
            // first copy; for example, saved [3, 3, 12, 1] yields items 3 and 1.
            val selected = savedIds.mapNotNull { homeNoticeList.getOrNull(it) }
                .distinctBy { it.id }   // 去重（同一個 id 可能重複出現）
                .toMutableList()

            // 若選擇項不足 4，依原順序補齊
            if (selected.size < 4) {
                val existingIds = selected.map { it.id }.toSet()
                val supplements = homeNoticeList.filter { it.id !in existingIds }
                // Continuing the example, [3, 1] gets ids 0 and 2 appended to make [3, 1, 0, 2]; a
                // saved list longer than four is never trimmed.
                selected += supplements.take(4 - selected.size)
            }

            val selectedIds = selected.map { it.id }.toSet()
            // Unselected keeps catalogue order, not saved order.
            val unselected = homeNoticeList.filter { it.id !in selectedIds }

            return SelectionResult(selected, unselected)
        }
    }

    /**
     * selected：最後要顯示的首頁推播來源
     * unselected：原 HomeNoticeDataModel 清單中，尚未被選到的其他資料
     */
    data class SelectionResult(
        val selected: List<HomeNoticeDataModel>,
        val unselected: List<HomeNoticeDataModel>
    )
}
