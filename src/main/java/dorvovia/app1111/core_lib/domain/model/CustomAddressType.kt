/*
 * Address kinds keyed by an integer code.
 */
package dorvovia.app1111.core_lib.domain.model

enum class CustomAddressType(val code: Int) {
    CUSTOM(1),           // 自訂(地址)
    SCHOOL(2),           // 學校
    CURRENT_LOCATION(3); // 目前位置
    
    companion object {
        /**
         * Unknown codes, such as 0 or 4, fall back to CUSTOM.
         */
        fun fromCode(code: Int): CustomAddressType {
            return entries.firstOrNull { it.code == code } ?: CUSTOM
        }
    }
}
