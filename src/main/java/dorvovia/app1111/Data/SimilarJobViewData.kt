/*
 * Wraps a SimilarJobData with collected, read and application-box flags for display.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.SimilarJobData

data class SimilarJobViewData(
    val isCollect: Boolean,
    val isRead: Boolean,
    val isAddToApplicationBox: Boolean,
    val similarJobData: SimilarJobData,
)
