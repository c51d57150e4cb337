/*
 * Base class for view-binding dialogs that also sizes the dialog window. The binding is created in
 * onCreateView and passed to initialize in onViewCreated, after the window is first set to full
 * screen or WRAP_CONTENT; it is released after destroy in onDestroyView. onStart, which follows
 * onViewCreated, then replaces that size with one computed from the screen-width and screen-height
 * fractions unless useFullScreen is set. show(fm) adds the dialog under its class name only when
 * it is not already added and state is not saved, and text lookups delegate to LanguageHelper.
 */
package dorvovia.app1111.core_lib.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.core_lib.helper.LanguageHelper

abstract class BaseDialogFragment<VB : ViewBinding>(private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    DialogFragment() {
    private var _binding: VB? = null


    // 單純透過 percentage 計算 width（0~1）
    // <1.0: 以螢幕百分比；1.0≈全螢；0.0(或負數)：維持 WRAP_CONTENT
    protected open val screenWidthPercent: Float = 0.8f

    // 單純透過 percentage 計算 height（0~1）
    // <1.0: 以螢幕百分比；1.0≈全螢；0.0(或負數)：維持 WRAP_CONTENT
    protected open val screenHeightPercent: Float = 0f

    // true 時視窗以 MATCH_PARENT 全螢顯示，不套用百分比
    protected open val useFullScreen: Boolean = false

    /**
     * 根據 percentage 設定計算出希望的視窗尺寸。
     * 以螢幕 displayMetrics 的寬/高去做百分比
     */
    private fun computeTargetSize(): Pair<Int, Int> {
        // Fractions are clamped first: 1.5 becomes 1.0 (full width) and a negative value becomes
        // 0, which then means WRAP_CONTENT.
        val wPct = screenWidthPercent.coerceIn(0f, 1f)
        val hPct = screenHeightPercent.coerceIn(0f, 1f)

        val dm = requireContext().resources.displayMetrics

        // For example, a 1080-pixel-wide screen with the default 0.8 gives 864 pixels;
        // coerceAtLeast(1) keeps a tiny fraction from truncating to 0 pixels.
        val width = if (wPct == 0f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (dm.widthPixels * wPct).toInt().coerceAtLeast(1)
        }
        // With the default height fraction of 0, the height stays WRAP_CONTENT.
        val height = if (hPct == 0f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (dm.heightPixels * hPct).toInt().coerceAtLeast(1)
        }
        return width to height
    }

    /**
     * 若在用百分比策略(!useFullScreen)，需在 onStart 設定視窗大小。
     */
    override fun onStart() {
        super.onStart()
        // Runs on every start, so the size is reapplied each time the dialog comes back; with
        // useFullScreen, the MATCH_PARENT size from onViewCreated is left alone.
        if (!useFullScreen) {
            val (w, h) = computeTargetSize()
            // Needs an attached context because computeTargetSize calls requireContext; the call
            // does nothing when there is no dialog or window.
            dialog?.window?.setLayout(w, h)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = this.inflater.invoke(inflater, container, false)
        // 讓 Dialog 背景不要顯示預設底色
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    protected val binding get() = _binding!!

    /** Runs [block] on the view binding. */
    protected fun dataBind(block: VB.() -> Unit) = binding.block()

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclass cleanup runs before the reference is cleared so it can still reach the views.
        binding.destroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFullScreenEnabled()

        binding.initialize(view, savedInstanceState)
    }

    /**
     * useFullScreen == true 時 Window 寬高設為 MATCH_PARENT，
     * 否則設為 WRAP_CONTENT。
     */
    private fun setFullScreenEnabled() {
        // also returns the same attributes object it edited, which is then assigned back so the
        // window applies the change; a null window skips both steps.
        dialog?.window?.attributes.also { layoutParams ->
            if (useFullScreen) {
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }?.also { lp ->
            dialog?.window?.attributes = lp
        }
    }

    protected abstract fun VB.initialize(view: View, savedInstanceState: Bundle?)

    /**
     * 開啟 DialogFragment
     */
    fun show(fm: FragmentManager): BaseDialogFragment<VB> {
        try {
            // The simple class name is the tag, so any second instance of the same subclass is
            // treated as already shown.
            val tag = this.javaClass.simpleName
            // 检查 FragmentManager 状态
            if (fm.isStateSaved) {
                // Showing after state is saved would throw on commit, so the call returns without
                // showing.
                return this
            }
            
            val existingFragment = fm.findFragmentByTag(tag)
            if (existingFragment == null || !existingFragment.isAdded) {
                show(fm, tag)
            }
        } catch (e: Throwable) {
            // 捕获所有异常并记录到 Crashlytics
            Firebase.crashlytics.recordException(e)
        }

        // Returns this in every case so callers can chain, even when nothing was shown or an
        // exception was recorded.
        return this
    }

    protected abstract fun VB.destroy()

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
