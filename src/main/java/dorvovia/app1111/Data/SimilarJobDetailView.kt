/*
 * Carries one similar job's display fields; @Parcelize generates the Parcelable code so instances
 * can be passed in a Bundle or Intent.
 */
package dorvovia.app1111.Data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimilarJobDetailView(
    val jobTitle: String,
    val companyName: String,
    val location: String,
    val salary: String,
    val isFullMode: Boolean,
    val jobDescription: String
) : Parcelable
