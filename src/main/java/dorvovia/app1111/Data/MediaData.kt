/*
 * Models gallery items as either an album or a photo, both parcelable so they can be passed in
 * bundles. It offers two comparisons: one by full content and one by identity key.
 */
package dorvovia.app1111.Data

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MediaData : Parcelable {
    @Parcelize
    data class Album(
        val bucketId: String?,
        val bucketName: String,
        val coverPhotoUri: Uri,
        var isSelected: Boolean = false
    ) : MediaData()

    @Parcelize
    data class Photo(
        val id: Long,
        val name: String,
        val date: Long,
        val data: String,// 路徑
        val uri: Uri,
        var selectedIndex: Int = -1,
        var isSelected: Boolean = false
    ) : MediaData()

    companion object {

        /**
         * Data class equality covers the mutable selection fields, so the same photo with a
         * different selectedIndex or isSelected is not equal. An album and a photo never match.
         */
        fun MediaData.compareItem(target: MediaData): Boolean = when {
            this is Album && target is Album -> this == target
            this is Photo && target is Photo -> this == target
            else -> false
        }

        /**
         * Matches on identity alone and ignores names, URIs, dates and selection state, so a
         * reselected photo still matches its earlier copy.
         */
        fun MediaData.compareKey(target: MediaData): Boolean = when {
            this is Album && target is Album -> this.bucketId == target.bucketId// bucketId 不能null，不然null == null結果是true
            this is Photo && target is Photo -> this.id == target.id
            else -> false
        }

    }
}
