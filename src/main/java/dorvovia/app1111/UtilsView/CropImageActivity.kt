/*
 * Runs a two-step screen: the user crops an image with a fixed aspect ratio, previews the result,
 * then returns it to the caller. newIntent packs the source Uri, the two aspect sides and the
 * output file name as extras. onCreate reads those extras, points the output at a file in the
 * cache directory exposed through FileProvider, configures the crop view and wires the buttons.
 * Cropping runs asynchronously and reports to onCropImageComplete, which shows the saved image and
 * switches to step two. Whether step two's buttons are visible decides what the back button does.
 */
package dorvovia.app1111.UtilsView

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.canhub.cropper.CropImageView
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ActicityCropImageBinding
import java.io.File

/**
 * Implements the crop-complete listener so that the crop view reports results straight to this
 * activity.
 */
class CropImageActivity : AppCompatActivity(), CropImageView.OnCropImageCompleteListener {
    /**
     * Inflated on first access, which is setContentView in onCreate, so every later binding use
     * refers to the same views.
     */
    private val binding: ActicityCropImageBinding by lazy {
        ActicityCropImageBinding.inflate(layoutInflater)
    }
    private var mImageUri: Uri? = null
    /**
     * The same content Uri is the crop destination, the preview source and the returned result.
     */
    private var mSavedUri: Uri? = null
    /**
     * These are ratio parts, not pixel sizes: the defaults 220:280 give a crop window about 0.79
     * times as wide as it is tall.
     */
    private var mAspectX = DEFAULT_SIZE_X
    private var mAspectY = DEFAULT_SIZE_Y
    private var mCropImageName = DEFAULT_CROP_IMAGE_NAME

    @Suppress("DEPRECATION")
    private fun getArgsAndSetupSaveDest() {
        // The cast gives null if the extra is missing or not a Uri, and setViewComponent then
        // shows the no-image state.
        mImageUri = intent.getParcelableExtra<Parcelable>(ARG_IMAGE_URI) as? Uri
        mAspectX = intent.getIntExtra(ARG_SIZE_X, DEFAULT_SIZE_X)
        mAspectY = intent.getIntExtra(ARG_SIZE_Y, DEFAULT_SIZE_Y)
        mCropImageName = intent.getStringExtra(ARG_CROP_IMAGE_NAME) ?: DEFAULT_CROP_IMAGE_NAME

        val file = File(cacheDir, mCropImageName)
        // The authority must match a FileProvider declared with a path covering cacheDir,
        // otherwise getUriForFile throws IllegalArgumentException.
        mSavedUri =
            FileProvider.getUriForFile(this, packageName + ".provider", file)
    }

    private fun setBackPress() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // In step two, back returns to cropping. In step one it finishes without
                    // setting a result, so the caller receives RESULT_CANCELED.
                    if (binding.step2ButtonLayout.visibility == View.VISIBLE) {
                        showStep1()
                    } else {
                        finish()
                    }
                }
            },
        )
    }

    private fun setListener() {
        binding.apply {
            rotateButton.setOnClickListener {
                // Rotates the image by 90 degrees on each press; the fixed aspect ratio of the
                // crop window stays in place.
                cropImageView.rotateImage(90)
            }
            cropButton.setOnClickListener {
                // Output is written as PNG at quality 100 into mSavedUri (the cropper takes a PNG
                // only into a name ending in ".png"); with RequestSizeOptions.NONE the 1000x1000
                // request size is ignored.
                cropImageView.startCropWorkerTask(
                    1000,
                    1000,
                    CropImageView.RequestSizeOptions.NONE,
                    Bitmap.CompressFormat.PNG,
                    100,
                    mSavedUri
                )
            }
            reCropButton.setOnClickListener {
                showStep1()
            }
            submitButton.setOnClickListener {
                // The saved Uri travels as the result intent's data, so the caller reads it from
                // the returned intent's data.
                this@CropImageActivity.setResult(RESULT_OK, Intent("", mSavedUri))
                finish()
            }
        }
    }

    private fun setViewComponent() {
        binding.apply {
            cropImageView.apply {
                setAspectRatio(mAspectX, mAspectY)
                // Keeps the crop window locked to mAspectX:mAspectY while the user resizes it.
                setFixedAspectRatio(true)
                guidelines =
                    CropImageView.Guidelines.ON
                scaleType =
                    CropImageView.ScaleType.FIT_CENTER
                isAutoZoomEnabled = true
                isShowProgressBar = true
                cropRect = Rect(0, 0, 0, 0)
                setOnCropImageCompleteListener(this@CropImageActivity)
            }
            // Without a source image, hiding the step one buttons means a crop can never start, so
            // back simply finishes.
            if (mImageUri != null) {
                cropImageView.setImageUriAsync(mImageUri)
            } else {
                noImageText.visibility = View.VISIBLE
                step1ButtonLayout.visibility = View.GONE
            }
        }
    }

    private fun setupSystemBarsPadding() {
        // Because enableEdgeToEdge draws behind the system bars, the root is padded by their
        // insets; the insets are returned unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun showStep1() {
        binding.apply {
            cropImageView.visibility = View.VISIBLE
            cropImageCompleteView.visibility = View.GONE
            // Clearing the bitmap drops the previous preview before the user crops again.
            cropImageCompleteView.setImageBitmap(null)
            step2ButtonLayout.visibility = View.GONE
            step1ButtonLayout.visibility = View.VISIBLE
        }
    }

    private fun showStep2() {
        binding.apply {
            cropImageView.visibility = View.GONE
            cropImageCompleteView.visibility = View.VISIBLE
            step1ButtonLayout.visibility = View.GONE
            step2ButtonLayout.visibility = View.VISIBLE
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // enableEdgeToEdge runs before super.onCreate. The arguments are read before
        // setViewComponent, because it uses mImageUri and the aspect fields.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.title_crop_image)

        setupSystemBarsPadding()
        getArgsAndSetupSaveDest()
        setViewComponent()
        setListener()
        setBackPress()
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            Log.d(TAG, "Crop Image Uri: ${result.uriContent}")
            // On success the preview loads from uriContent and step two appears; on failure the
            // screen stays in step one.
            binding.cropImageCompleteView.setImageURI(result.uriContent)
            showStep2()
        } else {
            Toast.makeText(this, getString(R.string.cut_photo_fail), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val TAG = "CropImageActivity"
        private const val ARG_IMAGE_URI = "ARG_IMAGE_URI"
        private const val ARG_SIZE_X = "ARG_SIZE_X"
        private const val ARG_SIZE_Y = "ARG_SIZE_Y"
        private const val ARG_CROP_IMAGE_NAME = "ARG_CROP_IMAGE_NAME"
        private const val DEFAULT_SIZE_X = 220
        private const val DEFAULT_SIZE_Y = 280
        private const val DEFAULT_CROP_IMAGE_NAME = "crop_image.png"

        /**
         * JvmOverloads generates Java overloads for the trailing defaults, and JvmStatic lets Java
         * call newIntent as a static method.
         */
        @JvmOverloads
        @JvmStatic
        fun newIntent(
            context: Context,
            imageUri: Uri?,
            sizeX: Int = DEFAULT_SIZE_X,
            sizeY: Int = DEFAULT_SIZE_Y,
            cropImageName: String = DEFAULT_CROP_IMAGE_NAME
        ): Intent {
            val intent = Intent(context, CropImageActivity::class.java)
            intent.putExtra(ARG_IMAGE_URI, imageUri)
            intent.putExtra(ARG_SIZE_X, sizeX)
            intent.putExtra(ARG_SIZE_Y, sizeY)
            intent.putExtra(ARG_CROP_IMAGE_NAME, cropImageName)

            return intent
        }
    }
}
