/*
 * Maps job type numbers 1, 6 and 16 to entries, and returns FullTime for any other number.
 */
package dorvovia.app1111.DataEnum

import kotlin.jvm.JvmStatic

enum class JobType(val no: Int) {
    FullTime(1), PartTime(6), HighLevel(16);

    companion object {

        /**
         * Examples: fromInt(6) gives PartTime, while fromInt(2) and fromInt(0) both give FullTime.
         */
        @JvmStatic
        fun fromInt(givenInt: Int): JobType = values().find { it.no == givenInt }
            ?: FullTime
            .also {
                "Invalid jobType no `$givenInt`, available no are ${values().map { it.no }}"
            }
    }
}
