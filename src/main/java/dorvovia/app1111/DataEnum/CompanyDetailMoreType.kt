/*
 * Maps integer codes 1 and 2 to share and report actions.
 */
package dorvovia.app1111.DataEnum

enum class CompanyDetailMoreType(val code: Int) {
    SHARE(1),
    REPORT(2);
    /**
     * fromCode rebuilds the code-to-entry map on every call.
     */
    companion object {
        // 找不到對應代碼時預設為 SHARE
        @JvmStatic
        fun fromCode(code: Int): CompanyDetailMoreType =
            CompanyDetailMoreType.entries.associateBy(CompanyDetailMoreType::code)[code] ?: SHARE
    }
}
