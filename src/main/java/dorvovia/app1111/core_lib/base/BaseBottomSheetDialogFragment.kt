/*
 * Base class for view-binding bottom sheets, where a subclass passes its binding's inflate
 * function to the constructor. The fragment lifecycle inflates the binding in onCreateView, hands
 * it to the subclass's initialize in onViewCreated, and calls destroy before releasing it in
 * onDestroyView. The sheet container is made transparent each time the dialog shows. show(fm) adds
 * the sheet under its class name only when that tag is not already added and state is not saved,
 * and text lookups delegate to LanguageHelper.
 */
package dorvovia.app1111.core_lib.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.core_lib.helper.LanguageHelper

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BottomSheetDialogFragment() {
    private var _binding: VB? = null

    /**
     * Clears the Material sheet container's background so the inflated layout's own background and
     * shape are what appear; does nothing if the container view is not found.
     */
    protected fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as com.google.android.material.bottomsheet.BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    protected val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as com.google.android.material.bottomsheet.BottomSheetDialog
        // Runs on every show, after the fragment's view has been placed in the dialog.
        dialog.setOnShowListener { setupBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the dialog
        // itself.
        _binding = this.inflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclass cleanup runs before the reference is cleared so it can still reach the views.
        binding.destroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initialize(view, savedInstanceState)
    }

    protected abstract fun VB.initialize(view: View, savedInstanceState: Bundle?)

    protected abstract fun VB.destroy()


    /**
     * 安全顯示 BottomSheet Dialog，避免重複顯示
     */
    fun show(fm: FragmentManager): BaseBottomSheetDialogFragment<VB> {
        try {
            // The simple class name is the tag, so a second instance of the same subclass counts
            // as a duplicate.
            val tag = this.javaClass.simpleName
            // 检查 FragmentManager 状态
            if (fm.isStateSaved) {
                // Showing after state is saved would commit a transaction that throws, so the call
                // is skipped and this is returned.
                return this
            }
            
            val existingFragment = fm.findFragmentByTag(tag)
            // A tagged fragment that is found but no longer added does not block a new show.
            if (existingFragment == null || !existingFragment.isAdded) {
                show(fm, tag)
            }
        } catch (e: Throwable) {
            // 捕获所有异常并记录到 Crashlytics
            Firebase.crashlytics.recordException(e)
        }
        return this
    }



    /**
     * 取得本地化的字串
     * @param strRes 字串資源 ID
     * @return 本地化的字串
     */
    fun getTranslatedText(@StringRes strRes: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes)
    }

    fun getTranslatedText(@StringRes strRes: Int, vararg formatArgs: Any): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes, *formatArgs)
    }


    fun getTranslatedText(str: String?): String {
        return LanguageHelper.INSTANCE.getTranslatedText(str)
    }
}
