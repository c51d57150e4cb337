/*
 * Pairs a SimilarJobData with a selection flag; since it is immutable, toggling selection means
 * making a copy.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.SimilarJobData

data class SimilarJobSelectData(
    val isSelected: Boolean,
    val similarJobData: SimilarJobData
)
