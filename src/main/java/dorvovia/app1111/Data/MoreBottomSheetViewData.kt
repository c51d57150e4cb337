/*
 * Describes one parcelable menu row: a code that identifies the choice, its title, and an optional
 * drawable icon with an optional color-int tint.
 */
package dorvovia.app1111.Data

import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreBottomSheetViewData(
    val code: Int,
    val title: CharSequence,
    @DrawableRes
    val titleIcon: Int? = null,
    @ColorInt
    val titleIconTint: Int? = null
) : Parcelable
