/*
 * Parcelable item with an id, a title, a description and rightIcon, which @DrawableRes requires to
 * be a drawable resource id.
 */
package dorvovia.app1111.view.newResume.data

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutobiographySecretaryItemData(
    val id: String,
    val title: String,
    val description: String,
    @DrawableRes val rightIcon: Int
) : Parcelable{
}
