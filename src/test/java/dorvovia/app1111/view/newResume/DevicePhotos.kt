package dorvovia.app1111.view.newResume

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

/**
 * The device's photo library (MediaStore's images, authority "media"), holding the photos a test puts in it:
 * queries answer the columns asked for (none named: id, name and size), of one album (BUCKET_ID = ?) or of all,
 * ordered by the date added (newest first when asked DESC); a photo's uri opens its file. Robolectric's file descriptors read no image
 * (its legacy BitmapFactory reads nothing from them, and its legacy ImageDecoder has no nCreate(fd, length, ...) on
 * SDK 35), so a test also registers each photo's stream with the resolver, and a typed open (an image view's
 * ImageDecoder asks for any image type) answers none: the decoder then reads the stream, as it does for images that
 * don't open as file descriptors. Register with Robolectric.setupContentProvider.
 */
class DevicePhotos : ContentProvider() {
    class Photo(val id: Long, val album: String, val name: String, val added: Long, val file: File)

    val photos = mutableListOf<Photo>()

    /** Adds a photo of [album] kept in [file]; returns its content uri. */
    fun add(album: String, file: File): Uri {
        val photo = Photo(photos.size + 1L, album, file.name, 1_765_000_000L + photos.size, file)
        photos.add(photo)
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo.id)
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE)
        var rows = photos.filter { selection == null || !selection.contains(MediaStore.Images.Media.BUCKET_ID) || bucket(it.album) == selectionArgs?.firstOrNull() }
        if (sortOrder?.contains(MediaStore.Images.Media.DATE_ADDED) == true) {
            rows = if (sortOrder.endsWith("DESC", true)) rows.sortedByDescending { it.added } else rows.sortedBy { it.added }
        }
        return MatrixCursor(columns).apply {
            rows.forEach { p ->
                addRow(columns.map { column ->
                    when (column) {
                        MediaStore.Images.Media._ID -> p.id
                        MediaStore.Images.Media.BUCKET_ID -> bucket(p.album)
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> p.album
                        MediaStore.Images.Media.DISPLAY_NAME -> p.name
                        MediaStore.Images.Media.DATE_ADDED -> p.added
                        MediaStore.Images.Media.DATA -> p.file.path
                        MediaStore.Images.Media.SIZE -> p.file.length()
                        else -> null
                    }
                })
            }
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val photo = photos.find { it.id == ContentUris.parseId(uri) } ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(photo.file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor? = null

    override fun getType(uri: Uri): String = "image/png"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    /** An album's bucket id, as MediaStore makes it (the hash of its folder). */
    private fun bucket(album: String) = album.lowercase().hashCode().toString()
}
