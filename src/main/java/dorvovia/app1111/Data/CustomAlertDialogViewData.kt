/*
 * Parcelable holder for a dialog's title, two CharSequence messages and two button labels.
 */
package dorvovia.app1111.Data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomAlertDialogViewData(
    val title: String,
    val firstMessage: CharSequence,
    val secondMessage: CharSequence,
    val negativeButtonText: String,
    val positiveButtonText: String
): Parcelable
