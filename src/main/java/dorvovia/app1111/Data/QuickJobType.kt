/*
 * Holds one quick job-type option: drawable, description, number and mutable selection flag.
 */
package dorvovia.app1111.Data

import androidx.annotation.DrawableRes
import dorvovia.app1111.R

data class QuickJobType(
    @DrawableRes
    val img: Int = R.drawable.ic_job_fulltime,
    val des: String,
    val no: Int,
    var isSelected: Boolean
)
