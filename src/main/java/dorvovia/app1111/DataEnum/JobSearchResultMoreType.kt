/*
 * Maps integer codes for search-result more-menu options to entries, and falls back to SORT for
 * unknown codes; for example, fromCode(3) gives PAIR.
 */
package dorvovia.app1111.DataEnum

enum class JobSearchResultMoreType(val code: Int) {
    SORT(1), VIEW_MODE(2), PAIR(3);

    companion object {
        fun fromCode(code: Int) = JobSearchResultMoreType.values().associateBy(JobSearchResultMoreType::code)[code] ?: SORT
    }
}
