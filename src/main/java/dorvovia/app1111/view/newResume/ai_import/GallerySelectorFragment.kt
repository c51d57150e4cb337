/*
 * Lets the user pick up to a set number of photos from the device's albums and hands the picks
 * back to the caller as a fragment result. On view creation it reads the limit and any earlier
 * picks from the arguments, and sets up the album strip, photo grid and preview strip. It then
 * asks for media permission, and granting it loads the albums and the photos of the current
 * bucket. Tapping an album reloads the grid, while tapping a photo toggles it in selectedImages,
 * whose setter refreshes the previews, the button count and the grid badges. Complete returns the
 * current picks; back returns the picks as they were on entry.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import dorvovia.app1111.Data.ImageResumeData.SelectedImage
import dorvovia.app1111.Data.MediaData.Album
import dorvovia.app1111.Data.MediaData.Photo
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.GridItemDecoration
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentGallerySelectorBinding
import dorvovia.app1111.helper.AIResumeHelper
import dorvovia.app1111.view.newResume.adapter.ImagePreviewAdapter
import dorvovia.app1111.view.newResume.adapter.MediaAlbumAdapter
import dorvovia.app1111.view.newResume.adapter.MediaPhotoAdapter
import java.util.Locale

class GallerySelectorFragment : JobBaseFragment() {
    private var _binding: FragmentGallerySelectorBinding? = null
    private var selectedBucketID: String? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: FragmentGallerySelectorBinding get() = _binding!!
    private val mediaAlbumAdapter by lazy { MediaAlbumAdapter() }
    private val mediaPhotoAdapter by lazy { MediaPhotoAdapter() }
    /**
     * Lazy, so maxSelectedImage is read from the arguments on first use rather than during
     * construction.
     */
    private val imagePreviewAdapter by lazy { ImagePreviewAdapter(maxSelectedImage, R.color.core_resume_import_gallery_preview_background) }
    /**
     * Built as a property initializer, so the launcher already exists when doInitialized launches
     * it.
     */
    private val requestPermissionLauncher = AIResumeHelper.requestMediaPermissionLauncher(
        fragment = this,
        onPermissionGranted = {
            loadAlbums()
            loadPhotos(selectedBucketID)
            binding.progress.visibility = View.GONE
        },
        onPermissionDenied = { denied ->
            Log.d(TAG, "權限被拒絕：$denied")
            Snackbar.make(binding.root, getTranslatedText(R.string.resume_mediaPermissionDenied), Snackbar.LENGTH_INDEFINITE).apply {
                setAction(getTranslatedText(R.string.g_sure)){
                    try {
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.parse("package:${requireContext().packageName}")
                            // FLAG_ACTIVITY_NEW_TASK opens the settings screen as a task of its
                            // own.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }.also { startActivity(it) }

                    } catch (e: Exception) {
                        // A failure to open settings is only logged, and the Snackbar is not shown
                        // again.
                        Log.e(TAG, "開啟權限設定失敗", e)
                    }
                }

                setTextMaxLines(5)
                animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
                show()
            }
        }
    )

    /**
     * Defaults to 0 when the argument is missing; then every new pick falls through to the limit
     * toast.
     */
    private val maxSelectedImage: Int
        get() = requireArguments().getInt(ARG_MAX_SELECTED_IMAGE, 0)
    private var defaultImages: List<SelectedImage> = emptyList()
    /**
     * The setter runs updateUI on each assignment. In-place changes alone do not refresh the
     * screen, which is why the click handler reassigns the list after mutating it.
     */
    private var selectedImages: MutableList<SelectedImage> = mutableListOf()
        set(value) {
            field = value
            updateUI(value)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doInitialized()
        setListener()
        setResultCallback()
    }

    override fun handleOnBackPressed() {
        // Back discards this session's changes by returning the snapshot taken on entry.
        setFragmentResult(RESULT_KEY, bundleOf(KEY_SELECTED_IMAGES to ArrayList(defaultImages)))
        gotoBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGallerySelectorBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun doInitialized() {
        // A missing argument becomes an empty list; this assignment also triggers the first
        // updateUI.
        selectedImages = Method.getParcelableArrayList(requireArguments(), ARG_SELECTED_IMAGES, SelectedImage::class.java) ?: arrayListOf()
        // toList copies the list, so later in-place edits to selectedImages leave this snapshot
        // unchanged.
        defaultImages = selectedImages.toList()
        with(binding) {
            rvAlbums.run {
                addItemDecoration(SpacesItemDecoration(SpacesItemDecoration.Direction.HORIZONTAL, getDP(20), getDP(20)))
                adapter = mediaAlbumAdapter
                itemAnimator = null
            }

            rvPhotos.run {
                // Six columns when the screen is at least 600dp wide, otherwise three; the grid
                // decoration uses the same count.
                val number = if (rvPhotos.resources.displayMetrics.widthPixels >= Utils.dpToPx(600)) 6 else 3
                layoutManager = GridLayoutManager(requireContext(), number, GridLayoutManager.VERTICAL, false)
                addItemDecoration(GridItemDecoration(number, getDP(4), getDP(4)))
                adapter = mediaPhotoAdapter
                itemAnimator = null
            }

            rvPreviews.run {
                addItemDecoration(SpacesItemDecoration(SpacesItemDecoration.Direction.HORIZONTAL, end = getDP(20)))
                adapter = imagePreviewAdapter

                itemAnimator = null
            }
        }

        requestPermissionLauncher.launch(AIResumeHelper.media_permission)
    }

    private fun setListener() {
        with(binding) {
            imgBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            // Marks the tapped album, updates the title, reloads the grid and remembers the bucket
            // for a later reload.
            mediaAlbumAdapter.onItemClick = { album ->
                updateAlbumList(mediaAlbumAdapter.currentList, album.bucketId)
                loadPhotos(album.bucketId)
                selectedBucketID = album.bucketId
            }

            // Toggles by uri. With a limit of 3 and three photos picked, tapping a picked photo
            // removes it, while tapping a fourth only shows the limit toast.
            mediaPhotoAdapter.onItemClick = { photo ->
                val selectedUris = selectedImages.map { it.uri }

                if (photo.uri in selectedUris) {
                    selectedImages = selectedImages.apply {
                        removeIf { it.uri == photo.uri }
                    }
                } else if (selectedImages.size < maxSelectedImage) {
                    selectedImages = selectedImages.apply {
                        // The first argument is the list size before adding, so the first pick
                        // gets 0, the second 1, and so on.
                        add(SelectedImage(size, photo.uri)) // 新增選中的項目
                    }
                } else {
                    Toast.makeText(requireContext(), getTranslatedText(R.string.resume_maxImageSelectLimit), Toast.LENGTH_SHORT).show()
                }
            }

            imagePreviewAdapter.onItemClick = { image ->

            }

            btnComplete.setOnClickListener {
                // bundleOf needs an ArrayList rather than a plain List to store the Parcelable
                // items.
                setFragmentResult(RESULT_KEY, bundleOf(KEY_SELECTED_IMAGES to ArrayList(selectedImages)))
                gotoBack()
            }
        }
    }

    private fun setResultCallback() {

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadAlbums() {
        val data = AIResumeHelper.loadAlbums(requireContext())
        updateAlbumList(data, selectedBucketID)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadPhotos(bucketId: String?) {
        val data = AIResumeHelper.loadPhotosFromAlbum(requireContext(), bucketId)
        updatePhotoList(data, selectedImages)
    }

    private fun updateAlbumList(albums: List<Album>, selectedBucketId: String?) {
        // The title changes only when an album with this bucket id is found; otherwise it keeps
        // its old text.
        albums.find { it.bucketId == selectedBucketId }?.apply {
            binding.tvTitle.text = bucketName
        }

        // Each album is copied with its isSelected flag, so the adapter sees changed items rather
        // than the same instances.
        mediaAlbumAdapter.submitList(albums.map { album ->
            album.copy(isSelected = album.bucketId == selectedBucketId)
        })
    }

    private fun updatePhotoList(photos: List<Photo>, selectedImages: List<SelectedImage>) {
        mediaPhotoAdapter.submitList(photos.map { photo ->
            val image = selectedImages.filter { it.uri.scheme == "content" }.withIndex().find { it.value.uri == photo.uri }

            photo.copy(
                selectedIndex = image?.index?.plus(1) ?: -1,
                isSelected = image != null
            )
        })
    }

    private fun updateUI(selectedImages: List<SelectedImage>) {
        with(binding) {
            clController.visibility = if (selectedImages.isNotEmpty()) View.VISIBLE else View.GONE
            imagePreviewAdapter.submitList(selectedImages)
            // Shows the translated label followed by the count and the limit, for example "(2/5)"
            // for two picks out of five.
            btnComplete.text = String.format(Locale.getDefault(), "%s (%d/$maxSelectedImage)", getTranslatedText(R.string.g_complete), selectedImages.size)
            // Re-maps the grid already shown against the new picks, so the badges update without
            // reloading from storage.
            updatePhotoList(mediaPhotoAdapter.currentList, selectedImages)
        }
    }

    companion object {
        /**
         * Callers listen on RESULT_KEY and read the list under KEY_SELECTED_IMAGES.
         */
        const val RESULT_KEY = "GallerySelectorFragment.RESULT_KEY"
        const val KEY_SELECTED_IMAGES = "GallerySelectorFragment.KEY_SELECTED_IMAGES"

        private const val TAG = "GallerySelectorFragment"
        private const val ARG_SELECTED_IMAGES = "ARG_SELECTED_IMAGES"
        private const val ARG_MAX_SELECTED_IMAGE = "ARG_MAX_SELECTED_IMAGE"

        @JvmStatic
        fun newInstance(
            maxSelectedImage: Int,
            selectedImages: List<SelectedImage>
        ) = GallerySelectorFragment().apply {
            // The picks are stored as an ArrayList, which doInitialized reads back through
            // Method.getParcelableArrayList.
            arguments = bundleOf(
                ARG_MAX_SELECTED_IMAGE to maxSelectedImage,
                ARG_SELECTED_IMAGES to ArrayList(selectedImages)
            )
        }
    }
}
