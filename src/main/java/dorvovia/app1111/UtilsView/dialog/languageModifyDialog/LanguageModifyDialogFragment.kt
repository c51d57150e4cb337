/*
 * Presents a dialog that lets the user choose a language from a list. newInstance packs the title,
 * hint flag, list, default and cancelability into the arguments. initialize reads them back and
 * fills the views and the adapter. When the tapped row's language code differs from the stored
 * system language, the choice is saved to PreferenceHelper and the callback is told; the dialog
 * closes on every tap. The callback is attached through setCallback and cleared in destroy.
 */
package dorvovia.app1111.UtilsView.dialog.languageModifyDialog

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import com.lorderel.newapi.model.LanguageListResponse

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.base.BaseDialogFragment
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.databinding.DialogLanguageModifyBinding

class LanguageModifyDialogFragment :
    BaseDialogFragment<DialogLanguageModifyBinding>(DialogLanguageModifyBinding::inflate) {

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_SHOW_HINT = "arg_show_hint"
        private const val ARG_LANGUAGE_LIST = "arg_language_list"
        private const val ARG_DEFAULT = "arg_default"
        private const val ARG_CANCELABLE = "arg_cancelable"

        /**
         * 建立 DialogFragment Instance
         * @param title  標題字串
         * @param showHint 是否顯示提示
         * @param languageList  語言清單
         * @param default  預設語言
         * @param cancelable  是否可關閉
         */
        @JvmStatic
        fun newInstance(
            title: String,
            showHint: Boolean,
            languageList: List<LanguageListResponse.LanguageItem>,
            default: LanguageListResponse.LanguageItem? = null,
            cancelable: Boolean = true
        ): LanguageModifyDialogFragment {
            return LanguageModifyDialogFragment().apply {
                // The list and the default go into the bundle as Serializable values, so
                // LanguageItem has to be Serializable for bundleOf to accept them. A null default
                // is stored as a null entry.
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_SHOW_HINT to showHint,
                    ARG_LANGUAGE_LIST to languageList,
                    ARG_DEFAULT to default,
                    ARG_CANCELABLE to cancelable
                )
            }
        }
    }

    /**
     * 語系item點擊callback
     */
    interface LanguageSelectedCallback {
        /**
         * This is only called when the chosen language code differs from the one already stored.
         */
        fun onLanguageSelected(language: LanguageListResponse.LanguageItem)
    }

    private val languageModifyAdapter: LanguageModifyAdapter by lazy {
        LanguageModifyAdapter()
    }

    private var callback: LanguageSelectedCallback? = null

    override fun DialogLanguageModifyBinding.initialize(view: View, savedInstanceState: Bundle?) {
        // 1. 取出 argument
        val title = arguments?.getString(ARG_TITLE, "") ?: ""
        // A missing argument falls back to a default value: no hint, no rows, no highlight, and a
        // cancelable dialog.
        val showHint = arguments?.getBoolean(ARG_SHOW_HINT, false) ?: false
        val languageList = arguments?.let {
            Method.getSerializableCompat<ArrayList<LanguageListResponse.LanguageItem>>(
                it,
                ARG_LANGUAGE_LIST
            )
        } ?: emptyList()
        val default = arguments?.let {
            Method.getSerializableCompat<LanguageListResponse.LanguageItem>(it, ARG_DEFAULT)
        }
        val cancelable = arguments?.getBoolean(ARG_CANCELABLE, true) ?: true
        // The call is qualified with the fragment because this block runs with the binding as its
        // receiver.
        this@LanguageModifyDialogFragment.setCancelable(cancelable)

        // 2. 綁定畫面元素
        tvTitle.text = title.ifEmpty { getTranslatedText(R.string.resume_pleaseSelectLanguage) }
        // The hint string is parsed as HTML so that its markup shows as styled text.
        tvHint.text =
            HtmlCompat.fromHtml(getString(R.string.language_modify_route_hint), HtmlCompat.FROM_HTML_MODE_COMPACT)
        groupHint.isVisible = showHint

        // 3. 將資料塞到 adapter
        doInitRecyclerView(languageList, default)
    }

    private fun doInitRecyclerView(
        languageList: List<LanguageListResponse.LanguageItem>,
        default: LanguageListResponse.LanguageItem?
    ) {
        // 初始化 RecyclerView
        binding.rvLanguages.apply {
            adapter = languageModifyAdapter
        }
        languageModifyAdapter.setItems(languageList, default) { item ->
            if (PreferenceHelper.systemLanguage.second != item.langCode) {
                // The new value is saved before the callback runs, so the callback already sees
                // the updated preference.
                PreferenceHelper.systemLanguage = item.showText to item.langCode
                this.callback?.onLanguageSelected(item)
            }
            dismiss()
        }
    }

    override fun DialogLanguageModifyBinding.destroy() {
        // Clearing the callback stops this fragment from keeping the caller alive after its view
        // is gone.
        callback = null
    }

    /**
     * It returns this so it can be chained, as in newInstance(...).setCallback(cb).
     */
    fun setCallback(callback: LanguageSelectedCallback): LanguageModifyDialogFragment {
        this.callback = callback
        return this
    }
}
