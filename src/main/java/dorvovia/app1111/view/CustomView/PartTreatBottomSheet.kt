/*
 * Works in two steps that share one layout. showTypes lists the options in the RecyclerView, and
 * picking a salary type switches to showAmount, which puts a salary entry view in customViewCtrl
 * and a confirm button in the title bar. The salary types and the tip come from search conditions
 * stored as JSON in preferences. The callback is set by show on the new instance and is not stored
 * in the arguments, so it lasts only as long as this instance, and destroy clears it.
 */
package dorvovia.app1111.view.CustomView

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SalaryTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.base.BaseBottomSheetDialogFragment
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.LayoutPartTreatSheetBinding

/**
 * The part-time salary ("treatment") picker: "no matter", or a salary type from the search
 * conditions (arrSalaryType) and the least amount of that type (at least the type's minimum; empty
 * means any amount). The answer is onSelected(least, most, type); most is -1, no upper limit.
 */
class PartTreatBottomSheet : BaseBottomSheetDialogFragment<LayoutPartTreatSheetBinding>(LayoutPartTreatSheetBinding::inflate) {

    companion object {
        private const val ARG_SEARCH_DATA = "search_data"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, searchData: SearchData?, onSelected: (Int, Int, BaseMenuType) -> Unit) {
            PartTreatBottomSheet().apply {
                // The SearchData travels as a Serializable argument and is read back in showTypes
                // to mark the current choice.
                arguments = bundleOf(ARG_SEARCH_DATA to searchData)
                this.onSelected = onSelected
            }.show(fragmentManager, PartTreatBottomSheet::class.java.simpleName)
        }
    }

    private var onSelected: ((Int, Int, BaseMenuType) -> Unit)? = null

    /**
     * Being lazy, this parses only on first use. An empty preference or JSON that fails to parse
     * both give null, which leaves only "no matter" in the list and hides the tip button.
     */
    private val conditions: AllSearchConditionTypeData? by lazy {
        PreferenceHelper.getSearchConditionTypeList().takeIf { it.isNotEmpty() }
            ?.let { runCatching { Gson().fromJson(it, AllSearchConditionTypeData::class.java) }.getOrNull() }
    }

    override fun LayoutPartTreatSheetBinding.initialize(view: View, savedInstanceState: Bundle?) {
        closeBtn.setOnClickListener { dismiss() }
        bottomSheetRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        val tip = conditions?.salaryTip
        // The tip button shows only when salaryTip has text.
        book.isVisible = !tip.isNullOrEmpty()
        policyTextView.text = tip
        book.setOnClickListener {
            policyTextView.text = tip
            policyView.isVisible = true
        }
        closePolicyBtn.setOnClickListener { policyView.isVisible = false }
        showTypes()
    }

    override fun LayoutPartTreatSheetBinding.destroy() {
        onSelected = null
    }

    private fun showTypes() = with(binding) {
        titleTextView.text = getTranslatedText(R.string.home_treatment)
        rightTextView.isVisible = false
        // Clears anything the amount step added and puts back the list view and the title.
        customViewCtrl.removeAllViews()
        customViewCtrl.isVisible = false
        bottomSheetRecyclerview.isVisible = true
        @Suppress("DEPRECATION")
        val current = (arguments?.getSerializable(ARG_SEARCH_DATA) as? SearchData)?.advancedData?.salaryData?.no ?: 0
        val rows = mutableListOf(PartTreatItemData(getTranslatedText(R.string.resume_nomatter), isSelected = current == 0) {
            choose(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter)))
        })
        // Types whose max is 0 are left out. A row is marked selected when its no matches the
        // current search's type.
        conditions?.arrSalaryType.orEmpty().filter { it.max > 0 }.forEach { type ->
            rows += PartTreatItemData(type.des, isSelected = current == type.no) { showAmount(type) }
        }
        bottomSheetRecyclerview.adapter = PartTreatSheetAdapter(rows)
    }

    private fun showAmount(type: SalaryTypeData) = with(binding) {
        titleTextView.text = type.des
        bottomSheetRecyclerview.isVisible = false
        val salaryLayout = BottomSheetSalaryLayoutNew(requireContext(), type.no)
        salaryLayout.setSalaryHint(getTranslatedText(R.string.min_salary))
        customViewCtrl.removeAllViews()
        customViewCtrl.addView(salaryLayout)
        customViewCtrl.isVisible = true
        rightTextView.text = getTranslatedText(R.string.g_sure)
        rightTextView.isVisible = true
        rightTextView.setOnClickListener {
            // The entry is parsed as a float and then truncated, so "120.7" becomes 120. Empty or
            // non-numeric input gives 0, meaning any amount.
            val least = salaryLayout.salary.toFloatOrNull()?.toInt() ?: 0
            // With a type minimum of 100: 0 is accepted as any amount, 50 shows the warning and
            // keeps the sheet open, and 100 or more is chosen.
            if (least in 1 until type.min) {
                // The warning string takes type.min as its format argument.
                policyTextView.text = getTranslatedText(belowMinimumText(type.no), type.min)
                policyView.isVisible = true
            } else {
                choose(least, BaseMenuType(type.no, type.des))
            }
        }
    }

    /**
     * Picks the below-minimum message by type number; any type number not listed falls back to the
     * month message.
     */
    private fun belowMinimumText(type: Int): Int = when (type) {
        4 -> R.string.hour_salary_cant_below
        2 -> R.string.day_salary_cant_below
        8 -> R.string.year_salary_cant_below
        64 -> R.string.count_salary_cant_below
        else -> R.string.month_salary_cant_below
    }

    private fun choose(least: Int, type: BaseMenuType) {
        // The upper bound passed is always -1. The sheet dismisses itself whether or not a
        // callback is set.
        onSelected?.invoke(least, -1, type)
        dismiss()
    }
}
