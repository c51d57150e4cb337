/*
 * Models rows of a home job list: two job kinds wrapping JobData, subtitle headers, and an empty
 * row.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.JobData

/**
 * Because the class is sealed, a when over these cases needs no else branch.
 */
sealed class  HomeJobViewData {
    data class FullJob (val jobData: JobData) : HomeJobViewData()
    data class PartJob (val jobData: JobData) : HomeJobViewData()
    data class Subtitle(val title: String) : HomeJobViewData()
    /**
     * Empty is a singleton, so every empty row is the same instance.
     */
    object Empty : HomeJobViewData()
}
