/*
 * Holds a job's id, names, workplace, salary and quiz list; the last four fields default to null.
 */
package dorvovia.app1111.Data

import com.lorderel.newapi.model.Quiz

data class DeliveryData(
    val jobId: Int,
    val jobName: String,
    val companyName: String,
    val workplace: String,
    val salary: String,
    val quiz: List<Quiz>,
    val dutyNos: List<String>? = null,
    val tType: String? = null,
    val dutys: String? = null,
    val companyId: String? = null
)
