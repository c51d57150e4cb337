package dorvovia.app1111.DataEnum

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper

/**
 * The rows of the photo and attachment bottom sheet, each with its title and icon.
 */
enum class PhotoBottomType(val code: Int, @StringRes private val titleRes: Int, @DrawableRes val imageRes: Int) {
    PHOTO_SELECTION(1, R.string.resume_selectPhotos, R.drawable.icon_16_photo),
    CAMERA(2, R.string.resume_takeAPhoto, R.drawable.icon_16_camera),
    DELETE(3, R.string.delete_photo, R.drawable.icon_control_16_trash),
    SELECT_FILE(4, R.string.uploadfile, R.drawable.icon_16_file_other),
    LINK(5, R.string.uploadlink, R.drawable.icon_16_link);

    /** The title in the app's chosen language. */
    val title: String
        get() = LanguageHelper.INSTANCE.getTranslatedText(titleRes)

    companion object {
        @JvmStatic
        fun find(code: Int): PhotoBottomType = entries.first { it.code == code }
    }
}
