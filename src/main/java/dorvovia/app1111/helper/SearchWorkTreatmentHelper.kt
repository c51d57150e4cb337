/*
 * Lets the user pick a pay type and then a salary amount for a job search, and hands the result to
 * an OnWorkTreatmentSelectedListener. showWorkTreatmentBottomSheet loads the stored pay types from
 * preferences and builds a checkbox sheet through setCustomBottomViewSheet. That sheet's adapter
 * reports check counts back through BottomSheetCountListener, which enables, selects or clicks the
 * check button. Confirming a type other than 0 reuses customBottomSheet in setSalaryBottomSheet,
 * where the amount is checked against that type's minimum. searchData and the isFirst and canClick
 * flags live on the helper and carry over between calls.
 */
package dorvovia.app1111.helper

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SalaryTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.google.gson.Gson

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.CustomView.BottomSheetSalaryLayoutNew
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.SearchList.ConvertUtils

class SearchWorkTreatmentHelper: BottomSheetCountListener {
    /**
     * Replaced on every showWorkTreatmentBottomSheet call. The salary entry sheet reports through
     * this field, while the "no matter" path calls the method parameter directly.
     */
    private var onWorkTreatmentSelectedListener: OnWorkTreatmentSelectedListener? = null
    /**
     * Both lateinit fields are assigned only in setCustomBottomViewSheet, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetCheckBoxAdapter: BottomSheetCheckBoxAdapter
    lateinit var customBottomSheet : CustomBottomSheet
    /**
     * Rebuilt on each show. When the stored list is non-empty, index 0 holds the "no matter" entry
     * (no 0) and type 64 sits at the end.
     */
    private val salaryTypeList: MutableList<SalaryTypeData> = ArrayList()
    /**
     * Lives as long as the helper. Arguments to showWorkTreatmentBottomSheet overwrite its start,
     * end and type only when they are non-null, so earlier values survive a null argument.
     */
    private var searchData: SearchData = SearchData()

    /** Whether the sheet serves a search started from the home keyword box (kept in its search data). */
    var isHikingJobSearch: Boolean
        get() = searchData.isHikingJobSearch
        set(value) { searchData.isHikingJobSearch = value }
    /**
     * Reset by setCustomBottomViewSheet. The first multi-select callback that reports at least one
     * checked item sets canClick, which then keeps the check button selected.
     */
    private var isFirst = true
    private var canClick = false

    // 取得該薪資類型的最低薪資，找不到則為 0
    private fun getMinSalary(type: Int): Int {
        // Example: with the list [{no 4, min 100}], getMinSalary(4) gives 100 and getMinSalary(2)
        // gives 0.
        return salaryTypeList.firstOrNull { it.no == type }?.min ?: 0
    }

    private val salaryTip: String?
        get() {
            val jobPostConditionStr = PreferenceHelper.getSearchConditionTypeList()
            if (jobPostConditionStr.isNotEmpty()) {
                val data = Gson().fromJson(jobPostConditionStr, AllSearchConditionTypeData::class.java)
                return if (data != null) data.salaryTip else null
            }
            return null
        }

    /**
     * Reads the same stored JSON as salaryTip. Gives an empty list when nothing is stored, when
     * the parse yields null, or when arrSalaryType is null.
     */
    private fun getSalaryTypeList(): List<SalaryTypeData> {
        val jobPostConditionStr = PreferenceHelper.getSearchConditionTypeList()
        return if (jobPostConditionStr.isNotEmpty()) {
            val data = Gson().fromJson(jobPostConditionStr, AllSearchConditionTypeData::class.java)
            data?.arrSalaryType ?: emptyList()
        } else {
            emptyList()
        }
    }

    private fun salaryDialogListener(baseFragment: JobBaseFragment, editStr: String, customDialogCallBack: CustomDialogCallBack) {
        baseFragment.showCustomDialog(
            baseFragment.baseActivity.getString(R.string.title_tip),
            editStr,
            customDialogCallBack,
            true
        )
    }

    /**
     * Adds an amount entry view to the current customBottomSheet. When type is 0, the button is
     * labelled as the minimum and a single value is reported. Any other type labels it as the
     * maximum and compares the entry against salaryRangeStart before reporting.
     */
    private fun setSalaryBottomSheet(
        baseFragment: JobBaseFragment,
        type: Int,
        mSearchData: SearchData,
        customDialogCallBack: CustomDialogCallBack
    ) {
        val activity = baseFragment.baseActivity
        customBottomSheet.book?.visibility = View.GONE
        customBottomSheet.setRightTextViewConfirm()
        customBottomSheet.setWrapHeight()
        // The layout is built for the pay type number carried in mSearchData.
        val mSalaryLayout = BottomSheetSalaryLayoutNew(activity, mSearchData!!.advancedData.salaryData.no, true)
        var buttonTitle = ""
        var editStr = ""
        if (type == 0) {
            buttonTitle = activity.getString(R.string.min_salary)
            editStr = mSearchData!!.advancedData.salaryData.des ?: ""
        } else {
            buttonTitle = activity.getString(R.string.max_salary)
            editStr = mSearchData!!.advancedData.salaryRangeStart.toString()
        }
        // A pay type that is not in salaryTypeList gets 0 here.
        val salary = getMinSalary(mSearchData!!.advancedData.salaryData.no)
        mSalaryLayout.setSalaryHint(activity.getString(R.string.please_enter_word))
        customBottomSheet.addView(buttonTitle, View.OnClickListener {
            val editstr = mSalaryLayout.salary
            // A null or empty entry, or the literal "0", skips all checks and shows the
            // please-write-value prompt filled with the type's description.
            if (editstr != null && editstr.isNotEmpty() && editstr != "0") {
                // Example: for type 4 with a minimum of 100, entering "80" gives 80 < 100, so the
                // hourly warning is formatted with 100 and nothing is reported. Types 2, 1 and 8
                // work the same way with their own messages.
                if (editstr.toFloat() < salary && mSearchData!!.advancedData.salaryData.no == 4) {
                    val warnning_str = activity.getString(R.string.hour_salary_cant_below)
                    editStr = java.lang.String.format(warnning_str, salary)
                    (salaryDialogListener(baseFragment, editStr, customDialogCallBack))
                } else if (editstr.toFloat() < salary && mSearchData!!.advancedData.salaryData.no == 2) {
                    val warnning_str = activity.getString(R.string.day_salary_cant_below)
                    editStr = java.lang.String.format(warnning_str, salary)
                    (salaryDialogListener(baseFragment, editStr, customDialogCallBack))
                } else if (editstr.toFloat() < salary && mSearchData!!.advancedData.salaryData.no == 1) {
                    val warnning_str = activity.getString(R.string.month_salary_cant_below)
                    editStr = java.lang.String.format(warnning_str, salary)
                    (salaryDialogListener(baseFragment, editStr, customDialogCallBack))
                } else if (editstr.toFloat() < salary && mSearchData!!.advancedData.salaryData.no == 8) {
                    val warnning_str = activity.getString(R.string.year_salary_cant_below)
                    editStr = java.lang.String.format(warnning_str, salary)
                    (salaryDialogListener(baseFragment, editStr, customDialogCallBack))
                } else if (editstr.toFloat() < 0.01f && mSearchData!!.advancedData.salaryData.no == 64) {
                    val warnning_str = activity.getString(R.string.count_salary_cant_below)
                    editStr = java.lang.String.format(warnning_str, 0.01f)
                    (salaryDialogListener(baseFragment, editStr, customDialogCallBack))
                } else {
                    // For the minimum, the entered value is reported as the start with an empty
                    // end, and the sheet is dismissed. The maximum path below reports without
                    // calling dismiss.
                    if (type == 0) {
                        onWorkTreatmentSelectedListener?.onSelected(editstr, "", mSearchData.advancedData.salaryData)
                        customBottomSheet.dismiss()
                    } else {
                        mSearchData.advancedData.salaryRangeEnd = editstr
                        // Example: if the start is "300", entering "200" shows max_small_min,
                        // while entering "500" reports ("300", "500", type).
                        if (mSearchData.advancedData.salaryRangeEnd?.toFloat() != 0f && mSearchData.advancedData.salaryRangeEnd.toFloat() < mSearchData.advancedData.salaryRangeStart.toFloat()) {
                            (salaryDialogListener(baseFragment, activity.getString(R.string.max_small_min), customDialogCallBack))
                        } else {
                            onWorkTreatmentSelectedListener?.onSelected(mSearchData.advancedData.salaryRangeStart, editstr, mSearchData.advancedData.salaryData)
                        }
                    }
                }
            } else {
                val editStr_last = activity.getString(R.string.please_write_value)
                val editStr = java.lang.String.format(editStr_last, mSearchData!!.advancedData.salaryData.des)
                baseFragment.showCustomDialog(activity.getString(R.string.title_tip), editStr, null)
            }
        }, editStr, mSalaryLayout, false)
        // Prefill: for any type except 64, a stored value containing "." is cleared and the
        // display is set to 0, so only type 64 keeps decimal amounts.
        if (type == 0) {
            if (mSearchData!!.advancedData.salaryData.no != 64 && mSearchData!!.advancedData.salaryRangeStart.contains(".")) {
                mSalaryLayout.setSalary("")
                mSalaryLayout.setSalaryText(0f)
            } else {
                mSalaryLayout.setSalary(mSearchData!!.advancedData.salaryRangeStart)
                mSalaryLayout.setSalaryText(mSearchData!!.advancedData.salaryRangeStart)
            }
        } else {
            if (mSearchData!!.advancedData.salaryData.no != 64 && mSearchData!!.advancedData.salaryRangeEnd.contains(".")) {
                mSalaryLayout.setSalary("")
                mSalaryLayout.setSalaryText(0f)
            } else {
                // A non-numeric stored end falls back to 0 for the numeric setter.
                mSalaryLayout.setSalary( mSearchData!!.advancedData.salaryRangeEnd.toFloatOrNull()?:0f)
                mSalaryLayout.setSalaryText(mSearchData!!.advancedData.salaryRangeEnd)
            }
        }
    }

    /**
     * The adapter calls this when the checked items change. In single mode with a check, a visible
     * check button is selected and made clickable; a hidden one is clicked at once. With no check,
     * the button is deselected and made unclickable.
     */
    override fun BottomSheetCountListener(isSingle: Boolean, isCheckCount: Int, moreCount: Int) {
        if (isSingle) {
            if (isCheckCount > 0) {
                if (customBottomSheet.checkButton?.visibility == View.VISIBLE) {
                    customBottomSheet.checkButton?.isSelected = true
                    customBottomSheet.checkButton?.isClickable = true
                } else {
                    customBottomSheet.checkButton?.callOnClick()
                }
            } else {
                customBottomSheet.checkButton?.isSelected = false
                customBottomSheet.checkButton?.isClickable = false
            }
        } else {
            // In multi mode, moreCount > 0 swaps the check button for moreLayout. Otherwise the
            // button comes back and its state follows canClick or the current count.
            getCustomBottomSheet1().run {
                if (this@SearchWorkTreatmentHelper.isFirst && isCheckCount > 0) {
                    this@SearchWorkTreatmentHelper.canClick = true
                }
                this@SearchWorkTreatmentHelper.isFirst = false
                if (moreCount > 0) {
                    checkButton.visibility = View.GONE
                    moreLayout.visibility = View.VISIBLE
                } else {
                    checkButton.visibility = View.VISIBLE
                    moreLayout.visibility = View.GONE
                    // Once canClick is set, the button stays selected even at zero checks, and its
                    // clickability is left as it was.
                    if (this@SearchWorkTreatmentHelper.canClick) {
                        checkButton.isSelected = true
                    } else {
                        if (isCheckCount > 0) {
                            checkButton.isSelected = true
                            checkButton.isClickable = true
                        } else {
                            checkButton.isSelected = false
                            checkButton.isClickable = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the current sheet. Like the field itself, it throws before setCustomBottomViewSheet
     * has run.
     */
    fun getCustomBottomSheet1(): CustomBottomSheet {
        return customBottomSheet
    }

    /**
     * Each call builds a new RecyclerView, adapter and sheet, replacing the old ones. The flags
     * are reset first so that counts from the new adapter start fresh. The helper itself is passed
     * as the adapter's count listener.
     */
    fun setCustomBottomViewSheet(
        baseActivity: BaseActivity,
        title: String?,
        onClickListener: View.OnClickListener?,
        baseMenuTypes: ArrayList<BaseMenuType>?,
        des: ArrayList<BaseMenuType>?,
        single: Boolean
    ) {
        isFirst = true
        canClick = false
        val mRecyclerView = RecyclerView(baseActivity)
        val layoutManager = LinearLayoutManager(baseActivity)
        mRecyclerView.layoutManager = layoutManager
        bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(
            baseActivity, baseMenuTypes, des, single, this
        )
        mRecyclerView.adapter = bottomSheetCheckBoxAdapter
        customBottomSheet = CustomBottomSheet(baseActivity, 8, title, onClickListener, mRecyclerView, false)
        if (single) {
            customBottomSheet.showClearButton(false)
        }
        // Clicking the right text view clears every check in the current adapter.
        customBottomSheet.getRightTextView().setOnClickListener {
            bottomSheetCheckBoxAdapter.clear()
        }
    }

    fun showWorkTreatmentBottomSheet(
        baseFragment: JobBaseFragment,
        salaryRangeStart: String?,
        salaryRangeEnd: String?,
        salaryTypeData: BaseMenuType?,
        onWorkTreatmentSelectedListener: OnWorkTreatmentSelectedListener
    ) {
        val baseActivity = baseFragment.baseActivity
        this.onWorkTreatmentSelectedListener = onWorkTreatmentSelectedListener
        salaryTypeList.clear()
        salaryTypeList.addAll(ConvertUtils.getInstance(baseActivity).getSalaryItemEmpInfo(ArrayList(getSalaryTypeList())))
        salaryRangeStart?.let { searchData.advancedData.salaryRangeStart = it }
        salaryRangeEnd?.let { searchData.advancedData.salaryRangeEnd = it }
        salaryTypeData?.let { searchData.advancedData.salaryData = it }

        val bottomSheetResumeBeans = ArrayList<BaseMenuType>()
        val defaultCheckedDatas = ArrayList<BaseMenuType>()
        // Example: stored types [1, 2, 4] become [0, 1, 2, 4, 64]. If 64 was already stored, it is
        // not added again.
        if (salaryTypeList.isNotEmpty()) {
            salaryTypeList.add(0, SalaryTypeData(0, baseActivity.getString(R.string.job_no_matter)))
            var isCount = false
            for (i in salaryTypeList.indices) {
                if (salaryTypeList[i].no == 64) {
                    isCount = true
                }
            }
            if (!isCount) {
                salaryTypeList.add(SalaryTypeData(64, baseActivity.getString(R.string.pic_salary_search)))
            }
        }
        // A non-empty salaryType marks as default the item whose number equals its integer value.
        // Otherwise the list is shown with nothing checked.
        if (!searchData!!.advancedData?.salaryType.isNullOrEmpty()) {
            for (i in salaryTypeList.indices) {
                val res = BaseMenuType(salaryTypeList[i].no, salaryTypeList[i].des)
                bottomSheetResumeBeans.add(res)
                if (searchData!!.advancedData?.salaryType?.toInt() == res.no) {
                    defaultCheckedDatas.add(res)
                }
            }
        } else {
            for (i in salaryTypeList.indices) {
                val res = BaseMenuType(salaryTypeList[i].no, salaryTypeList[i].des)
                bottomSheetResumeBeans.add(res)
            }
        }
        setCustomBottomViewSheet(baseActivity, baseActivity.getString(R.string.salary_pay), View.OnClickListener {
            // Reads the first checked item from the adapter. If nothing is checked, the click does
            // nothing.
            if (bottomSheetCheckBoxAdapter.des != null && bottomSheetCheckBoxAdapter.des.size > 0) {
                val temp = bottomSheetCheckBoxAdapter.des[0] as BaseMenuType
                val menuType = BaseMenuType(temp.no, temp.des)
                // Choosing "no matter" dismisses the sheet and reports empty start and end with a
                // fresh type 0 entry.
                if (temp.no == 0) {
                    customBottomSheet.dismiss()
                    onWorkTreatmentSelectedListener.onSelected("", "", BaseMenuType(0, baseActivity.getString(R.string.job_no_matter)))
                } else {
                    val mSearchData = SearchData()
                    mSearchData.advancedData.salaryData = menuType
                    // Picking a type that differs from the stored salaryType clears the stored
                    // amounts, so values entered for another pay type are not prefilled.
                    if (temp.no.toString() != searchData!!.advancedData?.salaryType) {
                        searchData!!.advancedData.salaryRangeStart = ""
                        searchData!!.advancedData.salaryRangeEnd = ""
                    }
                    mSearchData.advancedData.salaryRangeStart = searchData!!.advancedData.salaryRangeStart
                    mSearchData.advancedData.salaryRangeEnd = searchData!!.advancedData.salaryRangeEnd
                    // Both dialog callbacks passed here have empty bodies.
                    setSalaryBottomSheet(baseFragment, 0, mSearchData, object : CustomDialogCallBack {
                        override fun dataCallBack() {

                        }
                        override fun dataCallBack(editstr: String) {
                        }
                    })
                }
            }
        }, bottomSheetResumeBeans, defaultCheckedDatas, true)
        // The stored tip is used when present. Otherwise the description resource is filled with
        // the minimum of index 2 in all three slots.
        var salaryTip = this.salaryTip
        if (salaryTip == null || salaryTip.isEmpty()) {
            // This fallback reads indexes 1 and 2, which exist only when the list was built
            // non-empty above; with no stored types the list is empty and these reads give 0. The
            // same minimum fills all three format slots.
            val salaryMin = salaryTypeList.getOrNull(2)?.min ?: 0
            val salaryMin2 = salaryTypeList.getOrNull(1)?.min ?: 0
            val des = baseActivity.getString(R.string.description)
            salaryTip = java.lang.String.format(des, salaryMin, salaryMin, salaryMin)
        }
        // Shows the chosen tip on the sheet. The right text view is then made visible so that its
        // clear action can be used.
        customBottomSheet.setSalaryTab(salaryTip)
        customBottomSheet.getRightTextView().setVisibility(View.VISIBLE)
        // When a type other than 0 is checked by default and the sheet reports getIsFirst, its
        // check button is clicked programmatically before show().
        if (defaultCheckedDatas.size > 0 && defaultCheckedDatas[0].no != 0 && customBottomSheet.getIsFirst()) {
            customBottomSheet.getCheckButton().callOnClick()
        }
        customBottomSheet.show()
    }

    /**
     * The amounts are strings and may be empty. The type is either the chosen entry or a number 0
     * "no matter" entry.
     */
    interface OnWorkTreatmentSelectedListener {
        fun onSelected(salaryRangeStart: String, salaryRangeEnd: String, salaryTypeData: BaseMenuType)
    }
}
