/*
 * Maps the string hint codes "1" through "11" to resume hint entries, and uses ERROR for any other
 * string.
 */
package dorvovia.app1111.DataEnum

enum class ResumeHintCodeType(val code: String?) {
    VIEW_ID_1_USER_PHOTO("1"),
    VIEW_ID_2_USER_BASIC_INFORMATION("2"),
    VIEW_ID_3_USER_EDUCATIONAL("3"),
    VIEW_ID_4_USER_APPLY_CONDITION("4"),
    VIEW_ID_5_USER_RESUME_STATUS("5"),
    VIEW_ID_6_USER_RESUME_STATUS_EDUCATIONAL("6"),
    VIEW_ID_7_USER_RESUME_STATUS_EDUCATIONAL("7"),
    VIEW_ID_8_USER_RESUME_STATUS_EDUCATIONAL("8"),
    VIEW_ID_9_USER_EDUCATIONAL_STATUS("9"),
    VIEW_ID_10_USER_AGE_STATUS("10"),
    VIEW_ID_11_OPEN_PAIR_PAGE("11"),
    ERROR(null);
    companion object{
        /**
         * Only exact string matches count, so "01" or " 1" give ERROR. Because type is non-null,
         * the null code of ERROR is never matched directly.
         */
        fun find(type: String) = values().find { it.code == type } ?: ERROR
    }
}
