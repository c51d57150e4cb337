/*
 * Holds one delivery job's id and display texts, with salary kept as a preformatted string.
 */
package dorvovia.app1111.Data

data class DeliveryJobViewData(
    val jobId: Int,
    val jobName: String,
    val companyName: String,
    val workplace: String,
    val salary: String,
)
