/*
 * Models the rows of a search result list as one sealed hierarchy, so a when over it can cover
 * header, item and exclude rows exhaustively.
 */
package dorvovia.app1111.Data

import androidx.annotation.StringRes

sealed class SearchResultViewData {

    data class HeaderResultData(
            val titleCount: String?,
            val workNatureCount: Int?,
            val companyDutyCount: Int?,
            val workAreaCount: Int? = 0,
            val partTimeJobCategoryCount: Int? = 0,
            val workLocationCount: Int? = 0,
            val enterKeyword: String?
    ) : SearchResultViewData()

    data class ItemData(
            val jobVacancyTitle: String,//工作職稱
            val companyName: String,//公司名稱
            val jobVacancyContent: String?,//職缺描述
            val salary: String,//薪資
            val experience: String,//經歷資歷
            val district: String,//就業縣市
            val date: String//更新時間.刊登時間
    ) : SearchResultViewData()

    data class ExcludeData(
            val isExcludeCompany: Boolean,
            val excludeName: String?,
            @StringRes val hintMsg: Int
    ) : SearchResultViewData()

    enum class SortGroupType {
        WORK_AREA,
        UPDATE_TIME_NEW_TO_OLD
    }
}
