/*
 * Shows a bottom sheet with two actions: hiding all jobs from a company, or excluding an industry.
 * Building the dialog loads the layout, clears the sheet container's background, fills in
 * translated texts and wires up the clicks. Each action closes the sheet first and then calls the
 * matching listener method. When isSelect is true, the hide-company row and its divider are
 * removed, so only the exclude-industry action is left.
 */
package dorvovia.app1111.view.Search.SearchList.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.lorderel.CustomLib.framework.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper

class MenuBottomSheet(
    private val mContext: Context,
    private val isSelect: Boolean,
    private val mMenuBottomSheetListener: MenuBottomSheetListener,
) : BottomSheetDialog(mContext) {
    // Must be initialized before setupView() attaches it to the close button
    private val mCloseBtnListener = View.OnClickListener {
        dismiss()
    }

    init {
        setupView()
    }

    /**
     * Every visible label comes from the LanguageHelper singleton rather than straight from
     * resources.
     */
    private fun getTranslatedText(@StringRes resId: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(resId)
    }

    private fun setupView() {
        setContentView(R.layout.view_menu_bottom_sheet)
        // The `!!` throws if the Material sheet container is absent; making it transparent means
        // only the inflated layout's own background is drawn.
        delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            .setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
        val displayMetrics = DisplayMetrics()

        // The cast throws ClassCastException unless the dialog was created with a BaseActivity
        // context.
        with(mContext as BaseActivity) { windowManager.defaultDisplay.getMetrics(displayMetrics) }

        translatedTextOnView()

        val closeBtn = findViewById<ImageButton>(com.lorderel.CustomLib.R.id.closeBtn)
        closeBtn!!.setOnClickListener(mCloseBtnListener)
        val hideCompanyLayout = findViewById<LinearLayout>(R.id.hide_company_layout)
        val excludeIndustryLayout = findViewById<LinearLayout>(R.id.exclude_industry_layout)

        // The sheet is dismissed before the callback runs, so the listener always acts after the
        // sheet has closed.
        hideCompanyLayout!!.setOnClickListener {
            dismiss()
            mMenuBottomSheetListener.onHideCompany()
        }

        excludeIndustryLayout!!.setOnClickListener {
            dismiss()
            mMenuBottomSheetListener.onExcludeIndustry()
        }
        // In select mode only the exclude-industry row stays visible.
        if (isSelect) {
            val divider = findViewById<View>(R.id.menu_line)
            divider!!.visibility = View.GONE
            hideCompanyLayout.visibility = View.GONE
        }
    }


    /**
     * Safe calls skip any text view the layout lacks instead of throwing; both message views get
     * the same string.
     */
    private fun translatedTextOnView() {
        val tvHideCompTitle = findViewById<TextView>(R.id.tvHideCompTitle)
        val tvHideCompMessage = findViewById<TextView>(R.id.tvHideCompMessage)
        val tvHideIndustryTitle = findViewById<TextView>(R.id.tvHideIndustryTitle)
        val tvHideIndustryMessage = findViewById<TextView>(R.id.tvHideIndustryMessage)

        tvHideCompTitle?.text = getTranslatedText(R.string.searchResult_hideAllJobsFromThisCompany)
        tvHideCompMessage?.text = getTranslatedText(R.string.searchResult_settingSavedInResetCriteria)
        tvHideIndustryTitle?.text = getTranslatedText(R.string.searchResult_excludeThisIndustry)
        tvHideIndustryMessage?.text = getTranslatedText(R.string.searchResult_settingSavedInResetCriteria)
    }
}
