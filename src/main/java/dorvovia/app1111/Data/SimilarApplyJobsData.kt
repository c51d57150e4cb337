/*
 * Pairs one job's detail data with a mutable list of SimilarJobSelectData entries.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.JobDetailData

data class SimilarApplyJobsData(
    val jobDetailData: JobDetailData,
    val similarList: MutableList<SimilarJobSelectData>
)
