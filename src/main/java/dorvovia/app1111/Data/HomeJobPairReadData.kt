package dorvovia.app1111.Data

import android.os.Parcelable
import java.util.Calendar
import kotlinx.parcelize.Parcelize

/**
 * Records when a job id was read; Parcelize writes the Calendar field as a Serializable value.
 */
@Parcelize
data class HomeJobPairReadData(
    val jobId: String,
    val readTime: Calendar,
) : Parcelable
