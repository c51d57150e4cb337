/*
 * Holds integer codes that identify search pages, as compile-time constants in a singleton object.
 */
package dorvovia.app1111.DataEnum

/**
 * 各種搜尋頁面代碼
 */
object SearchPageCode {
    const val JOB_SEARCH = 1                //工作搜尋
    const val COM_SEARCH = 2                //公司搜尋
    /**
     * The codes are not contiguous: no constant has the value 3, so WORK_SEARCH jumps to 4.
     */
    const val WORK_SEARCH = 4               //徵才搜尋
    const val IS_FROM_QUICK = 5             //徵才搜尋(是否帶入快速搜索條件)
    const val IS_FROM_VOICE = 6             //徵才搜尋(是否為語音搜尋)
    const val PART_TIME_HOME_SEARCH = 7     //兼職職缺搜尋
    const val RESUME_MAIN_JOB_PAIR = 8      //快速媒合授權
    const val FULL_TIME_HOME_SEARCH = 9     //全職職缺搜尋
    const val FAST_ON_JOB_SEARCH = 10       //立即找工作
}
