/*
 * Shows a dialog that offers a camera option or a gallery option. A tapped choice is passed to an
 * optional Callback before the dialog closes. The callback is attached through a chained setter
 * and released when the binding is destroyed.
 */
package dorvovia.app1111.view.newResume.dialog

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.base.BaseDialogFragment
import dorvovia.app1111.databinding.DialogImageOptionBinding

class ImageOptionDialog : BaseDialogFragment<DialogImageOptionBinding>(DialogImageOptionBinding::inflate) {

    /**
     * Null until setCallback is called. Safe calls mean a choice made without a callback only
     * closes the dialog.
     */
    private var callback: Callback? = null

    companion object {
        @JvmStatic
        fun newInstance(): ImageOptionDialog {
            return ImageOptionDialog().apply {
                arguments = bundleOf()
            }
        }
    }

    override fun DialogImageOptionBinding.initialize(view: View, savedInstanceState: Bundle?) {
        translatedTextOnView()
        setListener()
    }

    private fun translatedTextOnView() {
        binding.run {
            tvTitle.text = getTranslatedText(R.string.g_option)
            tvCamera.text = getTranslatedText(R.string.resume_takeAPhoto)
            tvGallery.text = getTranslatedText(R.string.resume_selectPhotos)
        }
    }

    private fun setListener() {
        binding.run {
            // The close icon dismisses the dialog without telling the callback anything. No
            // Callback method exists for this path.
            imgCancel.setOnClickListener {
                dismiss()
            }

            // The callback runs before dismiss(), while the dialog is still showing.
            clCamera.setOnClickListener {
                callback?.onCamera()
                dismiss()
            }

            clGallery.setOnClickListener {
                callback?.onGallery()
                dismiss()
            }
        }
    }

    /**
     * Both methods have empty defaults, so implementers override only what they handle.
     */
    interface Callback {
        fun onCamera() {}
        fun onGallery() {}
    }

    /**
     * Returns this so the call can be chained after newInstance().
     */
    fun setCallback(callback: Callback): ImageOptionDialog {
        this.callback = callback
        return this
    }

    /**
     * Clears the callback reference when the binding is torn down.
     */
    override fun DialogImageOptionBinding.destroy() {
        callback = null
    }
}
