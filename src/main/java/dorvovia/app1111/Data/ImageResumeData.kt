/*
 * Models the image-resume list as a Selector entry plus SelectedImage entries, each holding an
 * index and a Uri, and makes them Parcelable through @Parcelize. compareItem tests for the same
 * content and compareKey for the same entry.
 */
package dorvovia.app1111.Data

import android.net.Uri
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/** 圖片履歷清單資料模型
 * Selector 為選取圖片的項目
 * SelectedImage 為已選取的圖片，依 index 區分 **/
@Parcelize
sealed class ImageResumeData: Parcelable {
    @Parcelize
    data object Selector: ImageResumeData()
    @Parcelize
    data class SelectedImage(private val index: Int, val uri: Uri): ImageResumeData() {
        fun getIndex() = this.index
    }

    companion object {
        /** 資料比較 **/
        fun ImageResumeData.compareItem(target: ImageResumeData): Boolean {
            return when {
                this is Selector && target is Selector -> true
                // Two images have the same content when their Uris match, whatever their indexes.
                this is SelectedImage && target is SelectedImage -> this.uri == target.uri
                else -> false
            }
        }

        /** 辨別用key **/
        fun ImageResumeData.compareKey(target: ImageResumeData): Boolean {
            return when {
                // Selector is a data object, so both sides give the same hashCode and this case
                // always matches.
                this is Selector && target is Selector -> this.hashCode() == target.hashCode()
                // Images are keyed by index, so a new Uri at the same index counts as the same
                // entry with changed content.
                this is SelectedImage && target is SelectedImage -> this.getIndex() == target.getIndex()
                else -> false
            }
        }
    }
}
