/*
 * Maps integer codes for the job detail page's more-menu actions to entries, and returns SHARE for
 * any unknown code.
 */
package dorvovia.app1111.DataEnum

import kotlin.jvm.JvmStatic

enum class JobDetailPageMoreType(val code: Int) {
    SHARE(1), REPORT(2);

    companion object {
        @JvmStatic
        fun fromCode(code: Int) = JobDetailPageMoreType.values().associateBy(JobDetailPageMoreType::code)[code] ?: SHARE
    }
}
