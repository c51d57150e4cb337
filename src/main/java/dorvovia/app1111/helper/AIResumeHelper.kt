package dorvovia.app1111.helper

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import dorvovia.app1111.Data.MediaData
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Importing a resume from photos: the media permission, the photo albums and their photos, the
 * camera's output and its crop to the framed region, and the PDF made of the chosen photos (one
 * page each) that is uploaded for the import. The camera shots and the PDF are kept in the app's
 * cache until the import ends.
 */
object AIResumeHelper {

    private const val CAMERA_DIR = "camerax"
    private const val PDF_DIR = "resume_pdf"
    /** Pages are A4 at 72 dpi. */
    private const val PAGE_WIDTH = 595
    private const val PAGE_HEIGHT = 842

    /** The permissions the gallery needs; granting any of them is enough. */
    val media_permission: Array<String>
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /** Asks for the media permissions; granted when any of them is, else denied with those refused. */
    fun requestMediaPermissionLauncher(
        fragment: Fragment,
        onPermissionGranted: () -> Unit,
        onPermissionDenied: (List<String>) -> Unit
    ): ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.any { it }) onPermissionGranted()
            else onPermissionDenied(result.filterValues { !it }.keys.toList())
        }

    /** The albums of the device's photos, each with its latest photo as cover, newest first. */
    fun loadAlbums(context: Context): List<MediaData.Album> {
        val albums = LinkedHashMap<String?, MediaData.Album>()
        query(context, null) { id, bucketId, bucketName, _, _, _ ->
            if (!albums.containsKey(bucketId)) {
                albums[bucketId] = MediaData.Album(bucketId, bucketName.orEmpty(), imageUri(id))
            }
        }
        return albums.values.toList()
    }

    /** The photos of one album (all photos when bucketId is null), newest first. */
    fun loadPhotosFromAlbum(context: Context, bucketId: String?): List<MediaData.Photo> {
        val photos = ArrayList<MediaData.Photo>()
        query(context, bucketId) { id, _, _, name, date, data ->
            photos.add(MediaData.Photo(id, name.orEmpty(), date, data.orEmpty(), imageUri(id)))
        }
        return photos
    }

    /** Where the camera writes a shot: a new file in the cache. */
    fun createCameraXOutputOptions(context: Context): ImageCapture.OutputFileOptions {
        val dir = File(context.cacheDir, CAMERA_DIR).apply { mkdirs() }
        return ImageCapture.OutputFileOptions.Builder(File(dir, "IMG_${System.currentTimeMillis()}.jpg")).build()
    }

    /**
     * The shot cut to the frame shown over the preview: the frame (in preview pixels) is mapped
     * onto the photo as the preview shows it centred and filling the view. Null when the shot
     * can't be read.
     */
    fun cropImage(context: Context, uri: Uri, previewWidth: Int, previewHeight: Int, cropRect: RectF): Uri? {
        val source = decodeUpright(context, uri) ?: uri.path?.let { BitmapFactory.decodeFile(it) } ?: return null
        if (previewWidth <= 0 || previewHeight <= 0) return null
        val scale = maxOf(previewWidth.toFloat() / source.width, previewHeight.toFloat() / source.height)
        val offsetX = (source.width * scale - previewWidth) / 2f
        val offsetY = (source.height * scale - previewHeight) / 2f
        val rect = Rect(
            ((cropRect.left + offsetX) / scale).toInt().coerceIn(0, source.width - 1),
            ((cropRect.top + offsetY) / scale).toInt().coerceIn(0, source.height - 1),
            ((cropRect.right + offsetX) / scale).toInt().coerceIn(1, source.width),
            ((cropRect.bottom + offsetY) / scale).toInt().coerceIn(1, source.height)
        )
        if (rect.width() <= 0 || rect.height() <= 0) return null
        val cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height())
        val dir = File(context.cacheDir, CAMERA_DIR).apply { mkdirs() }
        val file = File(dir, "CROP_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** One PDF page per photo, each photo fitted to an A4 page; success gets the PDF file. */
    suspend fun generatePdfWithImages(
        context: Context,
        uriList: List<Uri>,
        start: () -> Unit,
        success: (File) -> Unit,
        failure: () -> Unit
    ) {
        start()
        val pdf = withContext(Dispatchers.IO) {
            runCatching {
                val document = PdfDocument()
                try {
                    uriList.forEachIndexed { index, uri ->
                        val bitmap = decodeUpright(context, uri) ?: error("image $uri can't be read")
                        val page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, index + 1).create())
                        val scale = minOf(PAGE_WIDTH.toFloat() / bitmap.width, PAGE_HEIGHT.toFloat() / bitmap.height)
                        val left = (PAGE_WIDTH - bitmap.width * scale) / 2f
                        val top = (PAGE_HEIGHT - bitmap.height * scale) / 2f
                        page.canvas.drawBitmap(bitmap, null, RectF(left, top, left + bitmap.width * scale, top + bitmap.height * scale), null)
                        document.finishPage(page)
                    }
                    val dir = File(context.cacheDir, PDF_DIR).apply { mkdirs() }
                    File(dir, "resume_${System.currentTimeMillis()}.pdf").also { file ->
                        FileOutputStream(file).use { document.writeTo(it) }
                    }
                } finally {
                    document.close()
                }
            }.getOrNull()
        }
        if (pdf != null && uriList.isNotEmpty()) success(pdf) else failure()
    }

    /** Removes the camera shots and PDFs of the import from the cache. */
    fun deleteAllCameraXAndPdfCachedFiles(context: Context?) {
        context ?: return
        File(context.cacheDir, CAMERA_DIR).deleteRecursively()
        File(context.cacheDir, PDF_DIR).deleteRecursively()
    }

    /** The image decoded and turned upright by its EXIF orientation (cameras store a shot's turn there, not in its pixels). */
    private fun decodeUpright(context: Context, uri: Uri): Bitmap? {
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        val degrees = context.contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
    }

    private fun imageUri(id: Long): Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

    private fun query(
        context: Context,
        bucketId: String?,
        row: (id: Long, bucketId: String?, bucketName: String?, name: String?, date: Long, data: String?) -> Unit
    ) {
        if (media_permission.none { ContextCompat.checkSelfPermission(context, it) == android.content.pm.PackageManager.PERMISSION_GRANTED }) return
        val projection = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATA
        )
        val selection = bucketId?.let { "${MediaStore.Images.Media.BUCKET_ID} = ?" }
        val args = bucketId?.let { arrayOf(it) }
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                row(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getLong(4), cursor.getString(5))
            }
        }
    }
}
