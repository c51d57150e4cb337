/*
 * Pairs a keyword with an input keyword; both strings are required.
 */
package dorvovia.app1111.Data

data class RelatedKeywordData(
    val keyword: String,
    val inputKeyword: String
)
