/*
 * Shows a web page in a bottom sheet dialog that opens at 90% of the screen height, hosting a
 * WebViewFragment as a child fragment. newInstance stores the URL and login flag in the arguments,
 * and onViewCreated reads them back before building the child. The child's vertical scroll
 * position is stored in a field that the sheet's state callback reads. While the page is scrolled
 * down, a drag snaps the sheet back to expanded. A job search result from the page is forwarded to
 * searchJobCallback and closes the sheet; dismissListener runs on every dismissal.
 */
package dorvovia.app1111.view.CustomView

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.databinding.WebBottomSheetLayoutBinding

class WebBottomSheet : BottomSheetDialogFragment() {

    private var _binding: WebBottomSheetLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        private const val HEIGHT_FRACTION = 0.9f
        private const val BOTTOM_SHEET_URL_KEY = "BOTTOM_SHEET_URL_KEY"
        private const val BOTTOM_SHEET_NEED_LOGIN_KEY = "BOTTOM_SHEET_NEED_LOGIN_KEY"

        /**
         * Values go into the fragment arguments rather than fields, because the framework keeps
         * arguments when it recreates the fragment.
         */
        fun newInstance(url: String, needLogin: Boolean): WebBottomSheet {
            return WebBottomSheet().apply {
                val bundle = Bundle()
                bundle.putString(BOTTOM_SHEET_URL_KEY, url)
                bundle.putBoolean(BOTTOM_SHEET_NEED_LOGIN_KEY, needLogin)
                arguments = bundle
            }
        }
    }

    private lateinit var url: String
    private var needLogin = true
    private var currentWebViewScrollY: Int = 0

    var searchJobCallback: ((String)->Unit)? = null
    var dismissListener: (()->Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WebBottomSheetLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs after every dismissal, whether from the close button, the search callback, or the user
     * dismissing the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments is null, the URL falls back to "" and needLogin to true. When arguments
        // exist but lack the flag, getBoolean returns false, so the ?: fallback does not apply.
        url = arguments?.getString(BOTTOM_SHEET_URL_KEY) ?: ""
        needLogin = arguments?.getBoolean(BOTTOM_SHEET_NEED_LOGIN_KEY) ?: true
        dialog?.window?.attributes?.windowAnimations = R.style.HomeADBottomAnimation
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        // The child WebViewFragment is placed in web_bottom_sheet_container; commit() schedules
        // the change rather than running it immediately.
        childFragmentManager.beginTransaction().replace(R.id.web_bottom_sheet_container,
            WebViewFragment.newInstance(url, "", needLogin).apply {
                // Keeps the page's latest vertical scroll offset so the sheet callback below can
                // tell whether the page is at its top.
                setScrollListener { _, _, scrollY, _, _ ->
                    currentWebViewScrollY = scrollY
                }
                // Forwards the text first and then closes the sheet, so onDismiss fires
                // dismissListener after searchJobCallback.
                setSearchJobCallback {
                    this@WebBottomSheet.searchJobCallback?.invoke(it)
                    this@WebBottomSheet.dismiss()
                }
            }
        ).commit()

        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { bottomSheet ->
                bottomSheet.layoutParams.height = (Utils.getHeightPixels(activity) * HEIGHT_FRACTION).toInt()
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = (Utils.getHeightPixels(activity) * HEIGHT_FRACTION).toInt()
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // If the page is scrolled down (scrollY > 0), a drag is cancelled by
                        // forcing the state back to expanded, so the sheet only moves when the
                        // page is at its top.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING && currentWebViewScrollY > 0) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
                // Makes the material sheet container itself draw no background.
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
    }
}
