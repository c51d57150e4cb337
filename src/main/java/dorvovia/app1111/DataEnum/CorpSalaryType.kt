/*
 * Salary types, each keyed by a distinct power-of-two number.
 */
package dorvovia.app1111.DataEnum

enum class CorpSalaryType(val no :Int) {
    MONTHLY(1),             //月薪
    DAILY(2),               //日薪
    HOURLY(4),              //時薪
    YEARLY(8),              //年薪
    PIECE_RATE(64),         //論件計酬
    PERFORMANCE_BASED(128); //依專案計薪

    companion object {
        /**
         * fromNo matches one exact number, so a combined value such as 5 (1 + 4) returns null.
         */
        @JvmStatic
        fun fromNo(no: Int): CorpSalaryType? = entries.find { it.no == no }
    }
}
