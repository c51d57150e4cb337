/*
 * Job role types, each keyed by a distinct power-of-two number.
 */
package dorvovia.app1111.DataEnum

enum class CorpRole(val no: Int) {
    FULL_TIME(1),           //全職
    PART_TIME(2),           //兼職
    WORK_STUDY(4),          //工讀
    SENIOR_LEVEL(16),       //高階
    DISPATCH(32),           //派遣
    FREELANCER(64),         //自由工作(接案)
    INTERNSHIP(256);        //實習

    companion object {
        /**
         * fromNo matches one exact number, so a combined value such as 3 (1 + 2) returns null.
         */
        @JvmStatic
        fun fromNo(no: Int): CorpRole? = entries.find { it.no == no }
    }
}
