/*
 * Holds one self-improvement entry's display fields, including whether its delete button shows.
 */
package dorvovia.app1111.Data

data class SelfImprovementItemData(
    val no: String,
    val organName: String,
    val courseName: String,
    val dateRange: String,
    val showDeleteButton: Boolean
)
