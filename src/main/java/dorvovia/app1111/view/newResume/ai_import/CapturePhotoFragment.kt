/*
 * Captures document photos with CameraX inside a fixed crop overlay, crops each saved photo to
 * that overlay, and gathers the results up to a maximum count before returning them through a
 * fragment result. onViewCreated fills the view and reads the arguments, then asks for
 * permissions. The permission callback starts the camera, which binds preview and capture and then
 * sizes the overlay. Each capture is saved, cropped and appended to selectedImages, whose setter
 * refreshes the counter and preview strip. defaultImages keeps the list passed in, and the back
 * path returns it, asking first if new photos would be lost.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.fragment.app.setFragmentResult

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import dorvovia.app1111.Data.ImageResumeData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentCapturePhotoBinding
import dorvovia.app1111.helper.AIResumeHelper
import dorvovia.app1111.view.newResume.adapter.ImagePreviewAdapter
import dorvovia.app1111.view.newResume.dialog.AbortOperationBottomSheetDialog

import java.util.Locale

class CapturePhotoFragment : JobBaseFragment() {

    private var _binding: FragmentCapturePhotoBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so asynchronous callbacks check _binding
     * before they use it.
     */
    private val binding: FragmentCapturePhotoBinding
        get() = _binding!!

    /**
     * Read from the arguments on every access. A missing argument gives 0, and then the first
     * capture already reaches the limit.
     */
    private val maxSelectedImage: Int
        get() = requireArguments().getInt(ARG_MAX_SELECTED_IMAGE, 0)

    private var imageCapture: ImageCapture? = null
    /**
     * Lazy, so the limit is read once, when the adapter is first needed during view setup.
     */
    private val imagePreviewAdapter: ImagePreviewAdapter by lazy {
        ImagePreviewAdapter(maxSelectedImage, R.color.core_resume_import_camera_preview_background)
    }

    private var defaultImages: List<ImageResumeData.SelectedImage> = emptyList()
    /**
     * Every assignment calls updateUI, so it must only be assigned while the binding exists.
     * Adding in place does not trigger the setter, which is why takePhoto reassigns the list to
     * itself.
     */
    private var selectedImages: MutableList<ImageResumeData.SelectedImage> = arrayListOf()
        set(value) {
            field = value
            updateUI(value)
        }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.any { !it.value }) {
            val snackbar =
                Snackbar.make(
                    binding.root,
                    getTranslatedText(R.string.resume_cameraPermissionDenied),
                    Snackbar.LENGTH_INDEFINITE
                )
            // The action opens this app's system details screen, where the user can grant the
            // permission by hand.
            snackbar.setAction(getTranslatedText(R.string.g_sure)) {
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.parse("package:${requireContext().packageName}")
                    intent.setData(uri)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    // Settings screen not available; nothing else to do
                }
            }
            snackbar.setTextMaxLines(5)
            snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
            snackbar.show()
            // Returning here skips startCamera.
            return@registerForActivityResult
        }
        startCamera()
    }

    /**
     * Returns whether the block could be posted; the sizes are read inside the post so they come
     * from the laid-out views.
     */
    private fun calculateOverlayRegion(): Boolean {
        val binding = this.binding
        return binding.cameraPreview.post {
            val previewWidthPx = binding.cameraPreview.width.toFloat()
            val previewHeightPx = binding.cameraPreview.height.toFloat()
            val footerHeightPx = binding.imgCapture.height.toFloat()

            val headerLimitPx = 86f.getDP()
            val defaultOffsetPx = 32f.getDP()
            // Height left for the crop region between header and capture button
            val availableHeightPx = previewHeightPx - headerLimitPx - footerHeightPx - defaultOffsetPx

            // Width:height is 0.7; if too wide for the preview, fit the width instead
            val computeWidthPx =
                if (availableHeightPx * 0.7f > previewWidthPx) previewWidthPx else availableHeightPx * 0.7f
            // With 1446 available, 1446*0.7 = 1012.2 fits within 1080, so the region is 1012.2
            // wide and 1446 high.
            val computeHeightPx = computeWidthPx / 0.7f

            // Region bounds as ratios of the preview size
            val topRatio = headerLimitPx / previewHeightPx
            // The region starts right at the header line, so the offset and footer space lie below
            // it: 258/2000 = 0.129, then 0.129 + 1446/2000 = 0.852.
            val bottomRatio = topRatio + (computeHeightPx / previewHeightPx)

            // The region is centred horizontally: (1080-1012.2)/2/1080 ≈ 0.031 on each side.
            val leftRatio = ((previewWidthPx - computeWidthPx) / 2) / previewWidthPx
            val rightRatio = 1 - leftRatio

            binding.overlay.setInitialRegion(leftRatio, topRatio, rightRatio, bottomRatio)
            // Fixed, so the user cannot resize the region that takePhoto later crops to.
            binding.overlay.setIsFixed(true)
        }
    }

    private fun doInitialized() {
        val arguments = requireArguments()
        // API 33 and later use the typed overload; a missing list becomes empty.
        val selectedList: ArrayList<ImageResumeData.SelectedImage> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelableArrayList(
                    ARG_SELECTED_IMAGES,
                    ImageResumeData.SelectedImage::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelableArrayList(ARG_SELECTED_IMAGES)
            } ?: arrayListOf()
        // The setter runs updateUI here, hiding the controller when no images were passed in.
        selectedImages = selectedList

        // A separate copy, so photos appended later do not change what back navigation returns.
        defaultImages = selectedImages.toList()

        binding.rvPreviews.addItemDecoration(
            SpacesItemDecoration(
                SpacesItemDecoration.Direction.HORIZONTAL,
                0,
                0,
                20.getDP(),
                0
            )
        )
        binding.rvPreviews.adapter = imagePreviewAdapter
        binding.rvPreviews.itemAnimator = null
        val permissions = mutableListOf(Manifest.permission.CAMERA)
        // Storage write permission is requested only on Android 9 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE) // API 28 and below need WRITE
        }
        requestPermissionLauncher.launch(permissions.toTypedArray())
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, so it can touch views directly.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview =
                Preview.Builder()
                    .build()
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Clears any earlier bindings so the same use cases are not bound twice.
                cameraProvider.unbindAll()

                // Bind preview and capture to the same viewport
                val viewPort = binding.cameraPreview.viewPort ?: return@addListener
                val useCaseGroup = UseCaseGroup.Builder()
                    .addUseCase(preview)
                    .addUseCase(imageCapture!!)
                    .setViewPort(viewPort)
                    .build()
                // Tied to the fragment's lifecycle, so CameraX starts and stops the camera with
                // it.
                cameraProvider.bindToLifecycle(this, cameraSelector, useCaseGroup)

                // The overlay and capture button appear only after binding succeeds; a failure in
                // the try block leaves them hidden.
                binding.overlay.visibility = View.VISIBLE
                binding.imgCapture.visibility = View.VISIBLE
                calculateOverlayRegion()
            } catch (e: Exception) {
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }


    private fun takePhoto() {
        // Disabled until a callback re-enables it, so only one capture runs at a time.
        binding.imgCapture.isEnabled = false
        val imageCapture = this.imageCapture ?: return

        imageCapture.takePicture(
            AIResumeHelper.createCameraXOutputOptions(requireContext()),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    // The view may have been destroyed while the photo was being saved.
                    if (_binding == null) return
                    Toast.makeText(
                        requireContext(),
                        getTranslatedText(R.string.resume_photoCaptureFailed),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.imgCapture.isEnabled = true
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    if (_binding == null) return
                    Toast.makeText(
                        requireContext(),
                        getTranslatedText(R.string.resume_photoCaptureSuccessful),
                        Toast.LENGTH_SHORT
                    ).show()


                    // Crop the saved photo to the overlay region
                    val savedUri =
                        AIResumeHelper.cropImage(
                            requireContext(),
                            outputFileResults.savedUri ?: Uri.EMPTY,
                            binding.cameraPreview.width,
                            binding.cameraPreview.height,
                            binding.overlay.cropRect
                        )

                    // cropImage gets the preview size and the overlay's crop rectangle; a null Uri
                    // means no image is added, though the button is still re-enabled.
                    if (savedUri != null) {
                        // The new image's index is the current count, so indexes run 0, 1, 2 in
                        // capture order.
                        selectedImages.add(
                            ImageResumeData.SelectedImage(
                                selectedImages.count(),
                                savedUri
                            )
                        )
                        // Self-assignment triggers the setter, which pushes the grown list to the
                        // adapter and counter.
                        selectedImages = selectedImages
                    }

                    binding.imgCapture.isEnabled = true
                    // Reaching the limit finishes automatically, as if Complete had been tapped.
                    if (selectedImages.count() >= maxSelectedImage) {
                        binding.btnComplete.performClick()
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root is not attached here.
        _binding = FragmentCapturePhotoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed views are not held until the fragment itself goes away.
        _binding = null
    }

    /**
     * doInitialized must run after the view exists, because it assigns selectedImages and reaches
     * the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTExtOnView()
        doInitialized()
        setListener()
        setResultCallback()
    }

    private fun translatedTExtOnView() {
        binding.tvHint.text = getTranslatedText(R.string.resume_maxPhotoCaptureLimit)
        binding.btnComplete.text = getTranslatedText(R.string.g_complete)
    }

    private fun updateUI(selectedImages: List<ImageResumeData.SelectedImage>) {
        // Invisible rather than gone, so the layout keeps its space while the list is empty.
        binding.clController.isInvisible = selectedImages.isEmpty()
        imagePreviewAdapter.submitList(selectedImages)
        // Shows count over limit, for example 2/5.
        binding.tvCount.text =
            String.format(Locale.getDefault(), "%d/%d", selectedImages.count(), maxSelectedImage)
    }

    private fun setListener() {
        binding.imgBack.setOnClickListener {
            this.activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.imgCapture.setOnClickListener {
            takePhoto()
        }

        // Preview items need no click action here
        imagePreviewAdapter.onItemClick = { }

        binding.btnComplete.setOnClickListener {
            // Copied into an ArrayList so the list can be stored in the bundle.
            setFragmentResult(RESULT_KEY, bundleOf(KEY_SELECTED_IMAGES to ArrayList(selectedImages)))
            gotoBack()
        }
    }

    private fun setResultCallback() {
    }

    override fun handleOnBackPressed() {
        // Asks for confirmation only when the list is non-empty and differs element by element
        // from what was passed in.
        if (selectedImages.isNotEmpty() && selectedImages != defaultImages) {
            val abortOperationBottomSheetDialog = AbortOperationBottomSheetDialog.newInstance()
                .setCallback(object : AbortOperationBottomSheetDialog.Callback {
                    override fun onAbort() {
                        // Aborting returns the original list, dropping the photos taken here.
                        setFragmentResult(RESULT_KEY, bundleOf(KEY_SELECTED_IMAGES to ArrayList(defaultImages)))
                        gotoBack()
                    }
                })
            abortOperationBottomSheetDialog.show(childFragmentManager)
        } else {
            // Nothing new was taken, so the original list is returned without asking.
            setFragmentResult(RESULT_KEY, bundleOf(KEY_SELECTED_IMAGES to ArrayList(defaultImages)))
            gotoBack()
        }
    }

    companion object {
        /**
         * Argument: maximum number of images
         */
        private const val ARG_MAX_SELECTED_IMAGE = "ARG_MAX_SELECTED_IMAGE"

        /**
         * Argument: images already selected
         */
        private const val ARG_SELECTED_IMAGES = "ARG_SELECTED_IMAGES"

        /**
         * Callers listen on RESULT_KEY and read the list under KEY_SELECTED_IMAGES.
         */
        const val RESULT_KEY = "CapturePhotoFragment.RESULT_KEY"
        const val KEY_SELECTED_IMAGES = "CapturePhotoFragment.KEY_SELECTED_IMAGES"

        @JvmStatic
        fun newInstance(maxSelectedImage: Int, selectedImages: List<ImageResumeData.SelectedImage>) =
            CapturePhotoFragment().apply {
                // The list is copied into an ArrayList so it can go into the argument bundle.
                arguments = bundleOf(
                    ARG_MAX_SELECTED_IMAGE to maxSelectedImage,
                    ARG_SELECTED_IMAGES to ArrayList(selectedImages)
                )
            }
    }

}
