/*
 * Parcelable enum giving each bonus item kind an integer code from 1 to 7, so it can travel in
 * Android bundles.
 */
package dorvovia.app1111.DataEnum

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 1：學歷/經歷
 * 2：語言
 * 3：證照
 * 4：自傳
 * 5：推薦人
 * 6：資料集合
 * 7：自主學習
 */
@Parcelize
enum class AddBonusItemType(val value: Int) : Parcelable {
    SCHOOL_EXPERIENCE(1),
    LANGUAGE(2),
    CERTIFICATE(3),
    AUTOBIOGRAPHY(4),
    RECOMMENDER(5),
    COLLECTION(6),
    SELF_IMPROVEMENT(7)
}
