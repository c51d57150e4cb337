/*
 * Holds one home chip: its icon URL, its label, and the keyword params it carries.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.TopKeywordData

data class HomePTChip(
    val chipIconUrl: String,
    val chipText: String,
    val param: List<TopKeywordData.Result.TopKey.Param>,
)
