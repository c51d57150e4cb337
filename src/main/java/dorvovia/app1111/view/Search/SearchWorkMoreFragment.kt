/*
 * Builds a part-time job search as one SearchData held in mSearchData, edited through bottom
 * sheets, recommendation dialogs, a range picker and checkboxes, then either runs that search or
 * hands it back. Assigning mSearchData registers an update hook on the stored copy that calls
 * debounceGetTotalSearchCount, so the save button can show a live match count. Most edits are
 * persisted by saveSearchData, either into the arguments bundle for the part-time home entry or
 * into DataManager under SEARCH_DATA_WORK. onResume reads mSearchData back from the same place and
 * repaints every summary text. The save button leads to one of three exits: the filter listener, a
 * fragment result for the part-time home entry, or a pushed result page.
 */
package dorvovia.app1111.view.Search

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.AdvancedType
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.WorkToMrtDistanceType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dorvovia.app1111.DataEnum.SearchPageCode
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.SalaryDialogListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.Utils.SheetMaxCount
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.base.BaseDialogFragment
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.MoreWorkLayoutBinding
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.view.CustomView.CustomRangePicker
import dorvovia.app1111.view.CustomView.PartTreatBottomSheet
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.Exclude.ExcludeFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import dorvovia.app1111.view.Search.partTimeSearchRecommend.PartTimeSearchRecommendDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * onCreateView registers the fragment as its own KeyWordListener, SalaryDialogListener and
 * SearchCallback, so results from the keyword page, the salary dialog and the trade and major
 * pickers come back through the override methods below.
 */
class SearchWorkMoreFragment : SearchBaseFragment(), SearchCallback, KeyWordListener, SalaryDialogListener {
    /**
     * Set in onCreateView and set back to null in onDestroyView, so every view access goes through
     * the nullable binding getter and does nothing once the view is gone.
     */
    private var _binding: MoreWorkLayoutBinding? = null
    private val binding get() = _binding
    private val nearMRTLayout get() = binding?.nearMrtLayout

    private val nearMrtSwitch get() = nearMRTLayout?.nearMrtSwitch

    private val partTimePeriodText get() = binding?.partTimePeriodText

    /**
     * Holds this fragment once onCreateView runs. It is handed to JobKeyWordSearchFragment so that
     * the chosen keyword returns through the KeyWordListener override.
     */
    private var keyWordListener: KeyWordListener? = null
    private var salaryDialogListener: SalaryDialogListener? = null

    /**
     * onCreateView reads this flag to hide the keyword row, so setFromReset must be called before
     * the view is created.
     */
    private var isFromReset: Boolean = false
    private var searchText: TextView? = null

    private var tvWorkTime: TextView? = null
    private var tvWorkTreatment: TextView? = null
    private var tvHoliday: TextView? = null
    private var tvWorkExperience: TextView? = null
    private var tvEducationText: TextView? = null
    private var tvLanguage: TextView? = null
    private var tvIndustryCategory: TextView? = null

    private var tvIdentityCategory: TextView? = null
    private var tvMajor: TextView? = null

    private var checkBoxAcceptResume: CheckBox? = null

    private var mCheckSaw: CheckBox? = null
    private var mCheckSend: CheckBox? = null
    private var excludeCompanyTextNew: TextView? = null
    private var excludeIndustryTextNew: TextView? = null
    /**
     * Replaced in onCreateView by the cached area map when DataManager already holds
     * SEARCH_AREA_HASHMAP. Otherwise it stays an empty map.
     */
    private var listDataHashMap: HashMap<String, MultiListData> = HashMap()

    private var searchCallback: SearchCallback? = null

    /**
     * Set only through setFilter. While true, saving hands the data to filterSearchListener, the
     * exclude-industry row stays visible and its count is shown. It is cleared right after a
     * filter save.
     */
    private var isfilter: Boolean = false
    private var filterSearchListener: FilterSearchListener? = null

    /**
     * Set together with isCompany just before ExcludeFragment opens. onResume reads both flags in
     * filter mode to merge the returned exclude list, then clears isFromExclude.
     */
    private var isFromExclude = false
    private var isCompany = false

    /**
     * The setter first detaches the hook from the old object, so that object no longer triggers
     * counts. It then stores value.copy() rather than value and binds the hook to that copy, so
     * updates to the stored copy schedule a count.
     */
    var mSearchData: SearchData = SearchData()
        set(value) {
            field.setOnValueUpdated(null)

            val dataCopy: SearchData = value.copy()
            dataCopy.setOnValueUpdated { prop ->
                Log.d(TAG, "SearchData.$prop 更新了...")
                // The copy is passed in directly, so the count request uses the same object the
                // hook is attached to, not whatever mSearchData holds at that moment.
                debounceGetTotalSearchCount(dataCopy)
            }

            field = dataCopy
        }

    /**
     * Holds the pending delayed count request. Each new request cancels it, and onDestroyView
     * cancels it as well.
     */
    private var searchDebounceJob: Job? = null

    /**
     * One listener serves every tappable row and picks its branch by view id. In the list
     * branches, arrayList holds the options offered and flagList holds the entries already chosen,
     * which the sheet shows preselected.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { avView: View ->
        val arrayList = ArrayList<BaseMenuType>()
        val flagList = ArrayList<BaseMenuType>()
        when (avView.id) {
            R.id.work_time_layout -> {
                // The option lists are filled from ConvertUtils in onCreateView and are null when
                // no context was available. In that case the tap is ignored.
                if (allSearchConditionTypeData.arrWorktime == null) return@OnClickListener
                flagList.clear()
                if (mSearchData.advancedData.workTimeTypeList != null) {
                    mSearchData.advancedData.workTimeTypeList?.let { flagList.addAll(it) }
                }
                arrayList.clear()
                arrayList.addAll(allSearchConditionTypeData.arrWorktime)
                // Inserts a "no matter" entry with no 0 at the top. The sheet therefore always
                // offers it, even though the option list does not contain it.
                arrayList.add(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter)))
                setCustomBottomSheet(arrayList, flagList, false, 1)
                val bottomSheet = customBottomSheet
                bottomSheet.setBottomSheetTitle(getTranslatedText(R.string.search_workShift))
                // des is read as the sheet's confirmed selection. An empty selection shows the
                // "please select" placeholder instead of a list.
                bottomSheet.checkButton.setOnClickListener({ v: View? ->
                    if (des.isNotEmpty()) {
                        setTvDesList(tvWorkTime)
                    } else {
                        tvWorkTime?.text = getTranslatedText(R.string.g_pleaseSelect)
                    }
                    val advancedType = mSearchData.advancedData
                    // Writes the selection into advancedData and assigns advancedData back to
                    // mSearchData before persisting, so the next onResume shows the same list.
                    advancedType.workTimeTypeList = des
                    mSearchData.advancedData = advancedType
                    saveSearchData()
                    bottomSheet.dismiss()
                })
                bottomSheet.show()

            }

            // Both recommendation dialogs receive the current mSearchData. Their first argument is
            // false only when the fragment was opened from the part-time home search page, and
            // each gets a callback object bound to this fragment.
            R.id.search_work_layout -> {
                PartTimeSearchRecommendDialog.newInstance(
                    !isFromPage(SearchPageCode.PART_TIME_HOME_SEARCH),
                    PartTimeSearchRecommendDialog.PageType.JobRecommend(mSearchData),
                    false,
                )
                    .setCallback(SearchWorkMoreRecommendHotkeysCallback(this@SearchWorkMoreFragment))
                    .show(requireActivity().supportFragmentManager)
            }

            R.id.work_area_layout -> {
                PartTimeSearchRecommendDialog.newInstance(
                    !isFromPage(SearchPageCode.PART_TIME_HOME_SEARCH),
                    PartTimeSearchRecommendDialog.PageType.WorkArea(mSearchData),
                    false,
                )
                    .setCallback(SearchWorkMoreRecommendLocationsCallback(this@SearchWorkMoreFragment))
                    .show(requireActivity().supportFragmentManager)
            }


            R.id.work_treatment_layout -> {
                showWorkTreatmentBottomSheet()
            }

            R.id.holiday_system_layout -> {
                // Unlike the other lists, the vacation list gets no "no matter" entry prepended.
                // The summary text is set on confirm whether or not anything was chosen.
                if (allSearchConditionTypeData.arrVacation == null) return@OnClickListener
                flagList.clear()
                mSearchData.advancedData.vacationTypeList?.let {
                    flagList.addAll(it)
                }
                arrayList.clear()
                arrayList.addAll(allSearchConditionTypeData.arrVacation)
                setCustomBottomSheet(arrayList, flagList, false, 1)
                val bottomSheet = customBottomSheet
                bottomSheet.setBottomSheetTitle(getTranslatedText(R.string.g_vacationSystem))
                bottomSheet.checkButton.setOnClickListener({ v: View? ->
                    setTvDesList(tvHoliday)
                    val advancedType = mSearchData.advancedData
                    advancedType.vacationTypeList = des
                    mSearchData.advancedData = advancedType
                    saveSearchData()
                    bottomSheet.dismiss()
                })

                bottomSheet.show()
            }

            // Only the first two entries of arrExperience are offered, and the code needs the list
            // to hold at least two entries. They are followed by a third entry with no 2 for a
            // year range.
            R.id.work_experience_layout -> if (allSearchConditionTypeData.arrExperience != null) {
                flagList.clear()
                mSearchData.advancedData.experienceTypeList?.let {
                    flagList.addAll(it)
                }
                arrayList.clear()
                for (i in 0..1) {
                    // 把全無限制 => 不限制
                    arrayList.add(allSearchConditionTypeData.arrExperience[i])
                    // arrayList holds the same objects as allSearchConditionTypeData, so rewriting
                    // des here relabels the shared entries too. For example, an entry reading the
                    // "no limit" text becomes the "no matter" text for every later use.
                    if (arrayList.get(i) != null) {
                        if (arrayList.get(i).des == getTranslatedText(R.string.g_noLimit)) {
                            arrayList.get(i).des = getTranslatedText(R.string.resume_nomatter)
                        }
                        if (arrayList[i].des == getTranslatedText(R.string.search_noExperience)) {
                            arrayList.get(i).des = getTranslatedText(R.string.search_noWorkExperience)
                        }
                    }
                }
                arrayList.add(BaseMenuType(2, getTranslatedText(R.string.search_specificYears)))
                // The lambda is the confirm handler. When the first chosen entry has no 2, it
                // opens a two-column year picker; otherwise it stores the pick directly.
                setCustomBottomViewSheet(getTranslatedText(R.string.search_workExperienceYen), { _ ->
                    // 工作經驗 => 以範圍為代表 (ex: 1年 ~ 5年)
                    val advancedType = mSearchData.advancedData
                    advancedType.experienceTypeList = des


                    if ((des.isNotEmpty()) && des[0].no == 2) { //年份
                        var onePickerArray = arrayOf<String>()
                        var posArray1 = 0
                        val noMatterType = BaseMenuType(0, getTranslatedText(R.string.resume_nomatter))
                        val arrayListJobExp0: ArrayList<BaseMenuType> = ArrayList()
                        // Builds the minimum-year column with a "no matter" entry at index 0 and
                        // finds the saved jobExp0 in it. For example, option numbers [1,3,5]
                        // become [0,1,3,5], and a saved jobExp0 of 3 gives posArray1 = 2. When no
                        // entry matches, the position stays 0.
                        if (allSearchConditionTypeData.arrJobExp0 != null) {
                            arrayListJobExp0.addAll(allSearchConditionTypeData.arrJobExp0)
                        }
                        arrayListJobExp0.add(0, noMatterType)
                        if (arrayListJobExp0.size > 0) {
                            onePickerArray = Array(arrayListJobExp0.size) { "" }

                            for (i in arrayListJobExp0.indices) {
                                if (advancedType.jobExp0 == arrayListJobExp0[i].no) {
                                    posArray1 = i
                                }
                                onePickerArray[i] = arrayListJobExp0[i].des
                            }
                        }
                        var twePickerArray = arrayOf<String>()
                        var posArray2 = 0
                        // Builds the maximum-year column the same way from arrJobExp1, with its
                        // own "no matter" entry at index 0 and its start position taken from
                        // jobExp1.
                        val arrayListJobExp1: ArrayList<BaseMenuType> = ArrayList()
                        if (allSearchConditionTypeData.arrJobExp1 != null) {
                            arrayListJobExp1.addAll(allSearchConditionTypeData.arrJobExp1)
                        }
                        arrayListJobExp1.add(0, noMatterType)
                        if (arrayListJobExp1.size > 0) {
                            twePickerArray = Array(arrayListJobExp1.size) { "" }
                            for (i in arrayListJobExp1.indices) {
                                if (advancedType.jobExp1 == arrayListJobExp1[i].no) {
                                    posArray2 = i
                                }
                                twePickerArray[i] = arrayListJobExp1[i].des
                            }
                        }
                        // The picker starts at the two saved positions. Its onePos and twePos
                        // index into the same two lists when the range is confirmed.
                        val picker: CustomRangePicker = CustomRangePicker(baseActivity, posArray1, posArray2, onePickerArray, twePickerArray)
                        customBottomSheet.checkButton.isSelected = true

                        customBottomSheet.addView(
                            getTranslatedText(R.string.search_minMaxYears),
                            checkBtnClick@{ v: View? ->
                                if (picker.checkPicker()) {
                                    advancedType.jobExp0 = arrayListJobExp0[picker.onePos].no
                                    advancedType.jobExp1 = arrayListJobExp1[picker.twePos].no

                                    // A range of "no matter" to "no matter" (0, 0) is stored as
                                    // the first offered option alone, not as the year-range entry.
                                    if (advancedType.jobExp0 == 0 && advancedType.jobExp1 == 0) {
                                        val experienceTypeList: ArrayList<BaseMenuType> = ArrayList()
                                        experienceTypeList.add(arrayList[0])
                                        advancedType.experienceTypeList = experienceTypeList
                                    }

                                    setWorkExp(advancedType)
                                    customBottomSheet.dismiss()
                                } else {
                                    showSingleCustomDialog(getTranslatedText(R.string.g_remind), getTranslatedText(R.string.search_maxYearsNotBelowMinYears), getTranslatedText(R.string.g_sure), object : CustomDialogCallBack {
                                        override fun dataCallBack() {}
                                        override fun dataCallBack(editstr: String?) {}
                                    }, true)
                                }
                            },
                            des[0].des,
                            picker,
                            true,
                        )
                    } else {
                        // A plain option is stored as the range (0, no of that option), so
                        // jobExpText always receives two numbers.
                        advancedType.jobExp0 = 0
                        advancedType.jobExp1 = des[0].no
                        setWorkExp(advancedType)
                        customBottomSheet.dismiss()
                    }
                }, arrayList, flagList, true)
                // When the saved choice is already the year-range entry, the code clicks confirm
                // itself on the sheet's first display, so the sheet opens straight on the range
                // picker.
                if (flagList.size > 0 && flagList[0].no == 2) {
                    if (customBottomSheet.isFirst) customBottomSheet.checkButton.callOnClick()
                }
                customBottomSheet.show()
            }

            R.id.education_layout -> if (allSearchConditionTypeData.arrEducation != null) {
                flagList.clear()
                mSearchData.advancedData.educationTypeList?.let {
                    flagList.addAll(it)
                }

                arrayList.clear()
                // Relabels any "no limit" entry to the "no matter" text. A separate "no matter"
                // entry is prepended only when no entry carries that text after the relabel, so
                // the list never shows it twice.
                for (i in allSearchConditionTypeData.arrEducation.indices) {
                    arrayList.add(allSearchConditionTypeData.arrEducation[i])
                    if (arrayList.get(i).des == getTranslatedText(R.string.g_noLimit)) {
                        arrayList.get(i).des = getTranslatedText(R.string.resume_nomatter)
                    }
                }
                var isHaveNoLimit = false
                for (typeItem in arrayList) {
                    if (typeItem.des == getTranslatedText(R.string.resume_nomatter)) {
                        isHaveNoLimit = true
                        break
                    }
                }
                if (!isHaveNoLimit) {
                    //全無限制
                    arrayList.add(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter)))
                }

                setCustomBottomSheet(arrayList, flagList, true, 1)
                val bottomSheet = customBottomSheet
                bottomSheet.setBottomSheetTitle(getTranslatedText(R.string.search_educationRequirement))
                bottomSheet.checkButton.setOnClickListener({ v: View? ->
                    setTvDesList(tvEducationText)

                    // educationTypeList now refers to the same list object as des, so the clear()
                    // below empties des as well. The summary text was set just above, before that
                    // happens.
                    mSearchData.advancedData.educationTypeList = des
                    // Choosing the entry with no 0 stores an empty education list, so the search
                    // carries no education filter at all.
                    if (des.isNotEmpty() && des[0].no == 0) { //沒有限制 清空資料
                        mSearchData.advancedData.educationTypeList?.clear()
                    }

                    saveSearchData()

                    debounceGetTotalSearchCount(mSearchData)
                    bottomSheet.dismiss()
                })

                bottomSheet.show()

            }

            R.id.foreign_language_layout -> if (allSearchConditionTypeData.arrLang != null) {
                flagList.clear()
                mSearchData.advancedData.langList?.let {
                    flagList.addAll(it)
                }

                arrayList.clear()
                arrayList.addAll(allSearchConditionTypeData.arrLang)
                arrayList.add(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter)))
                setCustomBottomSheet(arrayList, flagList, false, 1)
                val bottomSheet = customBottomSheet
                bottomSheet.setBottomSheetTitle(getTranslatedText(R.string.search_languageRequirement))
                bottomSheet.show()
                bottomSheet.checkButton.setOnClickListener({ v: View? ->
                    setTvDesList(tvLanguage)
                    val advancedType = mSearchData.advancedData
                    advancedType.langList = des
                    mSearchData.advancedData = advancedType
                    saveSearchData()
                    bottomSheet.dismiss()
                })
                bottomSheet.show()
            }

            R.id.industry_category_layout -> {
                // Request code 3 is the value that searchPosition handles by storing the picked
                // trades in tradeList. The list starts from the saved tradeList.
                searchTypeAndTrade(PreferenceHelper.getTradeList(), mSearchData.tradeList, searchCallback, 3, SheetMaxCount.SearchPartTime.COMPANY_INDUSTRY)
            }

            R.id.search_button -> checkViewRequiredFieldAndGoToBack()

            R.id.identity_category_layout -> if (allSearchConditionTypeData.arrCharacter != null) {
                flagList.clear()
                mSearchData.advancedData.characterList?.let {
                    flagList.addAll(it)
                }
                arrayList.clear()
                arrayList.addAll(allSearchConditionTypeData.arrCharacter)
                arrayList.add(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter)))
                setCustomBottomSheet(arrayList, flagList, false, 1)
                val bottomSheet = customBottomSheet
                bottomSheet.setBottomSheetTitle(getTranslatedText(R.string.search_identityCategory))
                bottomSheet.show()
                bottomSheet.checkButton.setOnClickListener({ v: View? ->
                    setTvDesList(tvIdentityCategory)
                    val advancedType = mSearchData.advancedData
                    advancedType.characterList = des
                    mSearchData.advancedData = advancedType
                    saveSearchData()
                    bottomSheet.dismiss()
                })
                bottomSheet.show()
            }

            // Passes the current keyword text and this fragment as listener. searchText must
            // already be bound by onCreateView at this point.
            R.id.search_keyword -> {
                val jobKeyWordSearchFragment: JobKeyWordSearchFragment = JobKeyWordSearchFragment()
                jobKeyWordSearchFragment.setData(searchText!!.text.toString(), keyWordListener, 52)
                gotoNextPage(jobKeyWordSearchFragment, null, true)
            }

            R.id.img_cancel -> gotoBack()
            R.id.clear_btn -> {
                // Assigning a new SearchData through the setter re-attaches the count hook. The
                // data is persisted before the views are reset, so a resume right after shows the
                // cleared state.
                mSearchData = SearchData()
                mSearchData.type = PART_TIME_WORK_TYPE
                saveSearchData()
                val nm: String = getTranslatedText(R.string.resume_nomatter)
                val ple: String = getTranslatedText(R.string.g_pleaseSelect)
                searchText?.text = ""
                toggleSearchWorkCount(0)
                toggleWorkAreaCount(0)
                tvWorkTreatment?.text = ple
                tvWorkTime?.text = ple
                tvHoliday?.text = nm
                tvWorkExperience?.text = nm
                tvEducationText?.text = nm
                tvLanguage?.text = nm
                tvIndustryCategory?.text = nm

                tvIdentityCategory?.text = nm
                tvMajor?.text = nm
                // The switch listener installed by setNearMrtSwitch may fire here and write an
                // empty workToMRTDistance into the new data.
                nearMrtSwitch?.isChecked = false
                setExcludeCount()
                mCheckSaw?.isChecked = false
                mCheckSend?.isChecked = false
                checkBoxAcceptResume?.isChecked = false
                // Shows whatever xjt value the fresh SearchData holds, through the same mapping
                // onResume uses.
                setPartTimePeriodText(mSearchData.xjt)
                SearchHelper.isInputWorkSearch = false
                binding?.searchButton?.text = getTranslatedText(R.string.search_saveAndSearch)
                mSearchData.type = PART_TIME_WORK_TYPE
            }

            // Opens only when at least one company is excluded. isFromExclude and isCompany tell
            // onResume to copy the company exclusions back from nowSearchData.
            R.id.exclude_company_layout_new -> {
                if (!mSearchData.excludeCompany.isNullOrEmpty()) {
                    isFromExclude = true
                    isCompany = true
                    gotoNextPage(ExcludeFragment(mSearchData.excludeCompany, mSearchData.excludeCompanyN))
                }
            }

            // Opens only when the industry exclude list is non-empty. isCompany = false makes
            // onResume filter excludeTradeResetList by the names returned.
            R.id.exclude_industry_new -> {
                if (mSearchData.excludeTradeResetList.isEmpty()) return@OnClickListener
                isFromExclude = true
                isCompany = false

                gotoNextPage(ExcludeFragment(mSearchData.excludeTradeResetList))
            }

            // Runs only when Utils.canClickAgain() returns true. Request code 11 is the value that
            // searchPosition handles by storing the picked majors in advancedData.majorList.
            R.id.department_layout -> if (Utils.canClickAgain()) {
                searchTypeAndTrade(
                    PreferenceHelper.getMajorList(),
                    mSearchData.advancedData.majorList,
                    searchCallback,
                    11,
                    SheetMaxCount.SearchPartTime.MAJOR,
                )
            }
        }
    }

    /**
     * xjt is a comma-separated list of period numbers. An "all" entry with no 0 is offered first,
     * followed by arrXJT when it is loaded.
     */
    private val onPartTimePeriodLayoutClickListener = View.OnClickListener { v ->
        val arrayList: ArrayList<BaseMenuType> = arrayListOf()

        //全季節
        arrayList.add(BaseMenuType(0,
            getTranslatedText(R.string.searchResult_all)
        ))
        allSearchConditionTypeData.arrXJT?.let { arrayList.addAll(it) }

        // Blank pieces are dropped. For example, "2,,5" gives {"2","5"}, and a null xjt gives an
        // empty set.
        val selectedIds: Set<String> = mSearchData.xjt
            ?.split(",")
            ?.filter(String::isNotBlank)
            ?.toSet()
            ?: emptySet()

        // 轉換 selectedIds 對應原始的 SearchWork 做挑選
        val selectedIdsList = arrayList.filter { selectedIds.contains(it.no.toString()) }.ifEmpty {
            listOf(arrayList.first())
        }.let(::ArrayList)

        setCustomBottomSheet(arrayList.menuTranslate(), selectedIdsList.menuTranslate(), false, 1)

        customBottomSheet.showTab(getTranslatedText(R.string.g_pleaseSelect))
        customBottomSheet.setBottomSheetTitle(getTranslatedText(R.string.search_partTimePeriod))
        customBottomSheet.checkButton.setOnClickListener {
            // An empty selection is stored as "0", which setPartTimePeriodText shows as "all".
            // Otherwise duplicate numbers are dropped and the rest joined in selection order; for
            // example, entries 5 and 2 give "5,2".
            mSearchData.xjt = if (des.isEmpty()) {
                "0"
            } else {
                des.distinctBy(BaseMenuType::no)
                    .joinToString(",") { item -> item.no.toString() }
            }
            setPartTimePeriodText(mSearchData.xjt)
            saveSearchData()
            customBottomSheet.dismiss()
        }
        customBottomSheet.show()
    }

    /**
     * The part-time home search needs both a location and a job category. For example, no
     * locations but some hotkeys shows only the location prompt, and the page stays open.
     */
    private fun checkSearchDataFromPartTimeHome() {
        val isNoAnySearchLocation = mSearchData.searchRecommendLocations.isNullOrEmpty()
        val isNoAnyWorkTypeSearch = mSearchData.searchRecommendHotkeyList.isNullOrEmpty()

        val promptMessage = when {
            (isNoAnySearchLocation && isNoAnyWorkTypeSearch) -> {
                getTranslatedText(R.string.search_needSelectJobCategoryAndLocation)
            }

            isNoAnySearchLocation -> {
                getTranslatedText(R.string.search_needSelectLocation)
            }

            isNoAnyWorkTypeSearch -> {
                getTranslatedText(R.string.search_needSelectJobCategory)
            }

            else -> ""
        }

        // 條件不完整的狀況
        if (promptMessage.isNotEmpty()) {
            val promptDialog: BaseDialogFragment<*> = PromptMessageDialog.newInstanceWithDefaultStyle(
                context = requireContext(),
                title = getTranslatedText(R.string.search_tooFewConditions),
                message = promptMessage,
                confirmText = getTranslatedText(R.string.g_sure),
                isCancelable = true,
            )
            promptDialog.show(childFragmentManager)
        } else {
            // Returns the edited search as JSON under UPDATED_SEARCH_DATA, keyed by
            // SEARCH_WORK_MORE_FRAGMENT_REQUEST_KEY, so the opener can rebuild SearchData before
            // this page is popped.
            setFragmentResult(
                SEARCH_WORK_MORE_FRAGMENT_REQUEST_KEY,
                bundleOf(UPDATED_SEARCH_DATA to Gson().toJson(mSearchData)),
            )
            gotoBack()
        }

    }

    /**
     * 不管是在哪裡點到「儲存並搜尋」都會回到這裡
     */
    private fun checkViewRequiredFieldAndGoToBack() {
        // 從 FilterFragment 進來的
        if (isfilter && filterSearchListener != null) {
            // A search with a keyword passes even when checkWorkData reports 0 conditions. Without
            // a keyword, a result of 0 blocks the save with a dialog.
            if (mSearchData.keyword.isNullOrEmpty()) {
                if (checkWorkData(mSearchData) == 0) {
                    showCustomDialog(
                        getTranslatedText(R.string.search_tooFewConditions),
                        getTranslatedText(R.string.search_pleaseSelectAnotherCondition),
                        null,
                    )
                    return
                }
            }
            // mCheckSaw must be bound here. The checkbox state is turned into excludeSaw only at
            // save time, because it has no change listener.
            if (mCheckSaw!!.isChecked) {
                val dbList = localSQLiteManager.loadReadData("DBJob")
                if (dbList.isNotEmpty()) {
                    val stringBuilder = StringBuilder()
                    // Takes at most the first 100 records from loadReadData. Empty readIds still
                    // get their separator; for example, ids a, empty and c give "a,,c".
                    val limit = if (dbList.size < 100) dbList.size else 100
                    for (i in 0 until limit) {
                        if (!dbList[i].readId.isNullOrEmpty()) {
                            stringBuilder.append(dbList[i].readId)
                        }
                        if (i != limit - 1) {
                            stringBuilder.append(",")
                        }
                    }
                    mSearchData.excludeSaw = stringBuilder.toString()
                } else {
                    mSearchData.excludeSaw = ""
                }
            } else {
                mSearchData.excludeSaw = ""
            }
            // Clears filter mode before the handoff. The data is then saved as a search record, as
            // nowSearchData and under SEARCH_DATA, before the listener receives it.
            isfilter = false
            mSearchData.type = PART_TIME_WORK_TYPE
            SearchHelper.saveSearchRecord(PreferenceHelper.RecordDataType.SearchWork, mSearchData)
            saveNowSearchData(mSearchData)
            dataManager.setData(DataManagerKey.SEARCH_DATA, mSearchData)
            filterSearchListener?.onFilterSearch(mSearchData)
            gotoBack()
        } else if (isFromPage(SearchPageCode.PART_TIME_HOME_SEARCH)) { // From PartTimeHome
            checkSearchDataFromPartTimeHome()
        } else { // Normal data
            if (mSearchData.keyword.isNullOrEmpty()) {
                if (checkWorkData(mSearchData) == 0) {
                    showCustomDialog(
                        getTranslatedText(R.string.search_tooFewConditions),
                        getTranslatedText(R.string.search_enterRequiredFieldForSearch),
                        null,
                    )
                    return
                }
            }

            // The record is saved first, and setRecordList must then return a non-empty list,
            // because its last entry is sent with the search analytics event.
            SearchHelper.saveSearchRecord(PreferenceHelper.RecordDataType.SearchWork, mSearchData)
            val dataList: ArrayList<SearchRecordData> = setRecordList(
                PreferenceHelper.RecordDataType.SearchWork,
            )
            sendFirebaseSearch(getString(R.string.event_job_search_work_title), dataList.get(dataList.size - 1), false)
            mSearchData.type = PART_TIME_WORK_TYPE
            // Sets the shared search flag before pushing the result page, which receives
            // mSearchData with type already set to PART_TIME_WORK_TYPE.
            SearchHelper.isInputWorkSearch = true
            gotoNextPage(
                JobSearchResultFragment.newInstance(mSearchData, pageCode = JobSearchResultFragment.PAGE_CODE_WORK),
            )
        }
    }

    /**
     * Delays each count request by 100 ms. Every call cancels the previous job, so for three edits
     * 30 ms apart only the last one reaches getJobSearchTotalCount.
     */
    private fun debounceGetTotalSearchCount(data: SearchData) {
        val fragment: SearchWorkMoreFragment = this

        searchDebounceJob?.cancel()
        searchDebounceJob = lifecycleScope.launch {
            try {
                delay(100)
                // The delay can end after the fragment is removed, so the count is requested only
                // while the fragment is still added.
                if (fragment.isAdded) {
                    SearchHelper.isInputWorkSearch = true
                    // Asks for the count on a copy with the part-time type, so mSearchData itself
                    // is not changed by the query.
                    SearchHelper.getJobSearchTotalCount(
                        data.copy(PART_TIME_WORK_TYPE),
                    ) { total ->
                        Log.d(TAG, "取得打工數量 Total:$total")
                        // -1 表示取得數量失敗
                        if (total != -1) {
                            // Formats the count with the default locale's grouping. For example,
                            // 1234 shows as "<label> (1,234)" in an English locale. A total of -1
                            // resets the button to the label alone.
                            binding?.searchButton?.text = String.format(
                                Locale.getDefault(),
                                "%s (%,d)",
                                getTranslatedText(R.string.search_saveAndSearch),
                                total,
                            )
                        } else {
                            binding?.searchButton?.text = getTranslatedText(R.string.search_saveAndSearch)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Cancellation from a newer call or from onDestroyView is expected and is not
                // logged. Any other error is logged and sent to Crashlytics as a wrapped
                // Exception.
                if (e !is CancellationException) {
                    Exception("debounceGetTotalSearchCount 記錄錯誤\n${e.message}\n${e.cause}").let {
                        Log.d(TAG, it.toString())
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                }
            }
        }
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, so isFromPage(0) is also true for a fragment
     * created without a page code. PART_TIME_HOME_SEARCH is the part-time home entry.
     */
    fun isFromPage(pageCode: Int): Boolean = (arguments?.getInt(SEARCH_PAGE_CODE) == pageCode)

    /**
     * PART_TIME_HOME_SEARCH keeps its state in the arguments bundle, which onResume and
     * onCreateView read back. Every other entry stores it in DataManager under SEARCH_DATA_WORK.
     * Skipping this call means the edit is lost on the next resume.
     */
    private fun saveSearchData() {
        if (isFromPage(SearchPageCode.PART_TIME_HOME_SEARCH)) {
            arguments?.putString(SEARCH_DATA, Gson().toJson(mSearchData))
        } else {
            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, mSearchData)
        }

    }

    /**
     * The negated attribute id matches the unchecked state, so unchecked boxes use the line color
     * and checked ones use blue_color. The same box is returned, so its field can be reassigned.
     */
    private fun setCheckBox(checkbox: CheckBox?): CheckBox? {
        return checkbox?.apply {
            buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked),
                ),
                intArrayOf(
                    ContextCompat.getColor(baseActivity, R.color.line),
                    ContextCompat.getColor(baseActivity, R.color.blue_color),
                ),
            )
        }
    }

    /**
     * The company count is the number of comma-separated pieces; for example, "12,34,56" shows
     * "3". The industry count is shown only in filter mode, and otherwise reads "0" in grey.
     */
    private fun setExcludeCount() {
        val excludeCompanies = mSearchData.excludeCompany
        if (excludeCompanies != null && excludeCompanies.isNotEmpty()) {
            val items: Array<String> = excludeCompanies.split(",".toRegex()).toTypedArray()
            excludeCompanyTextNew?.text = items.size.toString()
            excludeCompanyTextNew?.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
        } else {
            excludeCompanyTextNew?.text = "0"
            excludeCompanyTextNew?.setTextColor(ContextCompat.getColor(baseActivity, R.color.line_gray))
        }
        if (isfilter && mSearchData.excludeTradeResetList.isNotEmpty()) {
            excludeIndustryTextNew?.text = mSearchData.excludeTradeResetList.size.toString()
            excludeIndustryTextNew?.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
        } else {
            excludeIndustryTextNew?.text = "0"
            excludeIndustryTextNew?.setTextColor(ContextCompat.getColor(baseActivity, R.color.line_gray))
        }
    }

    /**
     * The switch is on when any distance is stored. The listener is attached after the initial
     * state is set, and from then on it stores SHORT_DISTANCE's value or an empty string.
     */
    private fun setNearMrtSwitch() {
        nearMrtSwitch?.isChecked = mSearchData.workToMRTDistance.isNullOrEmpty().not()
        nearMrtSwitch?.setOnCheckedChangeListener { _, isChecked ->
            mSearchData.workToMRTDistance = if (isChecked) {
                WorkToMrtDistanceType.SHORT_DISTANCE.value
            } else {
                ""
            }
        }
    }

    /**
     * "-1" shows "all seasons" and "0" shows "all". Any other value lists the matching arrXJT
     * names in arrXJT order, so "5,2" shows the name for 2 first. A null or unmatched value shows
     * empty text.
     */
    private fun setPartTimePeriodText(value: String?) {
        partTimePeriodText?.text = when (value) {
            "-1" -> getTranslatedText(R.string.search_allSeasons)
            "0" -> getTranslatedText(R.string.searchResult_all)
            else -> {
                val selectedIds: Set<String> = value
                    ?.split(",")
                    ?.filter(String::isNotBlank)
                    ?.toSet()
                    ?: emptySet()

                ArrayList(allSearchConditionTypeData.arrXJT
                    .filter { selectedIds.contains(it.no.toString()) })
                    .menuTranslate()
                    .joinToString(",") { it.des ?: "" }
            }
        }
    }

    /**
     * Stores the range, shows it through jobExpText and persists it. An analytics event is sent
     * only in filter mode.
     */
    private fun setWorkExp(advancedType: AdvancedType) {
        mSearchData.advancedData = advancedType
        tvWorkExperience?.setText(jobExpText(advancedType.jobExp0, advancedType.jobExp1))
        saveSearchData()
        if (isfilter && filterSearchListener != null) {
            sendFirebaseEvent(getString(R.string.work_experience), tvWorkExperience?.text.toString())
        }
    }

    /**
     * PART_TIME_HOME_SEARCH uses the part-time color set; every other entry uses the default set.
     */
    private fun setupColorTint(): MoreWorkLayoutBinding? {
        return binding?.also { binding ->
            val themeColor = if (isFromPage(SearchPageCode.PART_TIME_HOME_SEARCH)) {
                ContextCompat.getColor(requireContext(), R.color.home_part_time_blue_color)
            } else {
                ContextCompat.getColor(requireContext(), R.color.blue_green)
            }
            val colorStateList: ColorStateList = ColorStateList.valueOf(themeColor)
            // 搜尋列圖示
            binding.searchBarImg.imageTintList = colorStateList
            binding.workAreaCount.setBackgroundColor(themeColor)
            binding.searchWorkCount.setBackgroundColor(themeColor)
            // Switch
            nearMrtSwitch?.trackTintList = if (isFromPage(SearchPageCode.PART_TIME_HOME_SEARCH)) {
                ContextCompat.getColorStateList(requireContext(), R.color.core_part_time_switch_track_selector)
            } else {
                ContextCompat.getColorStateList(requireContext(), R.color.core_switch_track_selector_1)
            }
            // CheckBox
            binding.layoutIncludeResumePart.checkBoxAcceptResume.buttonTintList = if (isFromPage(SearchPageCode.PART_TIME_HOME_SEARCH)) {
                ContextCompat.getColorStateList(requireContext(), R.color.checkbox_part_time_color)
            } else {
                ContextCompat.getColorStateList(requireContext(), R.color.checkbox_color)
            }
            // 儲存按鈕
            binding.searchButton.background = if (isFromPage(SearchPageCode.PART_TIME_HOME_SEARCH)) {
                ContextCompat.getDrawable(requireContext(), R.drawable.btn_secondary_2_part)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.blue_green_circle)
            }
        }
    }

    /**
     * The sheet returns a start value, an end value and a salary type. A negative end means no
     * upper bound and is stored as an empty string; for example, start 200 and end -1 store "200"
     * and "".
     */
    private fun showWorkTreatmentBottomSheet() { // 新工作待遇BottomSheet
        PartTreatBottomSheet.show(childFragmentManager, mSearchData) { start, end, salary ->
            val rangeEnd = if (end < 0) "" else end.toString()

            // SearchData 待遇
            mSearchData.advancedData?.salaryRangeStart = start.toString()
            mSearchData.advancedData?.salaryRangeEnd = rangeEnd
            mSearchData.advancedData?.salaryData = salary

            // 存入DM
            if (isFromPage(SearchPageCode.PART_TIME_HOME_SEARCH)) {
                arguments?.putString(SEARCH_DATA, Gson().toJson(mSearchData))
            } else {
                DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, mSearchData)
            }

            // 工作待遇顯示
            if (mSearchData.advancedData.salaryData.no == 0) {
                tvWorkTreatment?.text = getTranslatedText(R.string.resume_nomatter) // 不拘
            } else if (start == 0) {
                tvWorkTreatment?.text = salary.des // 面議
            } else {
                tvWorkTreatment?.let { tv ->
                    tv.text = SearchHelper.getWorkTreatmentText(
                        baseActivity,
                        mSearchData.advancedData.salaryName,
                        start.toString(),
                        rangeEnd,
                    )
                }
            }
            debounceGetTotalSearchCount(mSearchData)
        }
    }

    /**
     * A count of 0 or less shows the placeholder text. A positive count hides it and shows a
     * badge; for example, 3 shows "3".
     */
    fun toggleSearchWorkCount(count: Int) {
        binding?.searchBarWork?.let {
            it.isVisible = (count <= 0)
        }
        binding?.searchWorkCount?.let {
            it.isVisible = (count > 0)
        }
        binding?.searchWorkCount?.setCircleImageCenterText(count.toString())
    }

    fun toggleWorkAreaCount(count: Int) {
        binding?.workAreaText?.let {
            it.isVisible = (count <= 0)
        }
        binding?.workAreaCount?.let {
            it.isVisible = (count > 0)
        }
        binding?.workAreaCount?.setCircleImageCenterText(count.toString())
    }

    /**
     * Runs in onViewCreated, before onResume. The default texts set here are overwritten by
     * onResume, including the search button, whose count arrives later from the debounced request.
     */
    private fun translatedTextOnView(): MoreWorkLayoutBinding? {
        return binding?.also { binding ->
            binding.clearBtn.text = getTranslatedText(R.string.resume_clean)
            binding.searchText.hint = getTranslatedText(R.string.home_keywordHint)
            binding.excludeKeyNew.text = getTranslatedText(R.string.search_excludeCriteria)
            binding.checkBoxAlreadySaw.text = getTranslatedText(R.string.search_excludeRecentlyViewedPositions)
            binding.checkBoxSend.text = getTranslatedText(R.string.search_excludeDispatch)
            binding.excludeCompanyNew.text = getTranslatedText(R.string.search_excludeCompany)
            binding.tvAlreadyExcludeCompany.text = getTranslatedText(R.string.search_excludedCompanies)
            binding.tvCompanyHideCount.text = getTranslatedText(R.string.search_category)
            binding.tvExcludeIndustry.text = getTranslatedText(R.string.search_excludeIndustry)
            binding.tvAlreadyExcludeIndustry.text = getTranslatedText(R.string.search_excludedIndustries)
            binding.tvIndustryHideCount.text = getTranslatedText(R.string.search_category)
            binding.workArea.text = getTranslatedText(R.string.search_areaSetup)
            binding.workAreaText.text = getTranslatedText(R.string.g_pleaseSelect)
            binding.workTreatment.text = getTranslatedText(R.string.search_workSalary)
            binding.workTreatmentText.text = getTranslatedText(R.string.g_pleaseSelect)
            binding.partTimePeriod.text = getTranslatedText(R.string.search_partTimePeriod)
            binding.partTimePeriodText.text = getTranslatedText(R.string.search_allSeasons)
            binding.workTime.text = getTranslatedText(R.string.search_workShift)
            binding.workTimeText.hint = getTranslatedText(R.string.resume_nomatter)
            binding.workTimeText.text = getTranslatedText(R.string.g_pleaseSelect)
            binding.workRestriction.text = getTranslatedText(R.string.search_jobConditions)
            binding.searchWork.text = getTranslatedText(R.string.search_partTimeJobCategory)
            binding.searchBarWork.text = getTranslatedText(R.string.g_pleaseSelect)
            binding.holidaySystem.text = getTranslatedText(R.string.g_vacationSystem)
            binding.holidaySystemText.hint = getTranslatedText(R.string.resume_nomatter)
            binding.industryCategory.text = getTranslatedText(R.string.search_companyIndustry)
            binding.industryCategoryText.hint = getTranslatedText(R.string.resume_nomatter)
            binding.workExperience.text = getTranslatedText(R.string.search_workExperienceYen)
            binding.workExperienceText.hint = getTranslatedText(R.string.resume_nomatter)
            binding.education.text = getTranslatedText(R.string.search_educationRequirement)
            binding.educationText.hint = getTranslatedText(R.string.resume_nomatter)
            binding.foreignLanguage.text = getTranslatedText(R.string.search_languageRequirement)
            binding.foreignLanguageText.hint = getTranslatedText(R.string.resume_nomatter)
            binding.identityCategory.text = getTranslatedText(R.string.search_identityCategory)
            binding.identityCategoryText.hint = getTranslatedText(R.string.resume_nomatter)
            binding.department.text = getTranslatedText(R.string.search_departmentRequirement)
            binding.departmentText.hint = getTranslatedText(R.string.resume_nomatter)
            binding.searchButton.text = getTranslatedText(R.string.search_saveAndSearch)
            binding.nearMrtLayout.nearMrt.text = getTranslatedText(R.string.search_nearMRTStation)
            binding.layoutIncludeResumePart.tvAcceptResume.text = getTranslatedText(R.string.search_resumeAccepted)
            binding.layoutIncludeResumePart.checkBoxAcceptResume.text = getTranslatedText(R.string.search_resumeSubmittable)
        }
    }

    // region [ Override Methods ]
    override fun KeyWordListener(key: String?) { // 關鍵字回傳
        // A null key is stored as an empty keyword, so the keyword checks in
        // checkViewRequiredFieldAndGoToBack treat it as absent.
        searchText?.text = key
        mSearchData.keyword = key ?: ""
        saveSearchData()
    }

    /**
     * Shows the salary text in a plain tip dialog. The callbacks do nothing, so dismissing it has
     * no effect on the search.
     */
    override fun salaryDialogListener(text: String?) {
        showCustomDialog(
            getTranslatedText(R.string.g_tips),
            text,
            object : CustomDialogCallBack {
                override fun dataCallBack() {}
                override fun dataCallBack(editstr: String?) {}
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Sets the listener fields to this fragment and raises JobBaseFragment.isMore, which
        // onDestroyView lowers again.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = MoreWorkLayoutBinding.inflate(inflater, container, false)
        keyWordListener = this
        salaryDialogListener = this
        JobBaseFragment.isMore = true
        searchCallback = this
        // Three sources are checked in turn, and a later source overrides an earlier one: the
        // nowSearchData cache, then JSON in the arguments, then the DataManager copy.
        val cacheSearchData = nowSearchData
        if (null != cacheSearchData) {
            mSearchData = cacheSearchData
        }

        if (arguments?.containsKey(SEARCH_DATA) == true) { // 從 Home Part Time 來的資料
            // Gson returns null for null input, so a SEARCH_DATA key must always hold non-null
            // JSON or the !! throws.
            mSearchData = Gson().fromJson<SearchData>(
                arguments?.getString(SEARCH_DATA),
                SearchData::class.java,
            )!!
        } else if (dataManager.getData(DataManagerKey.SEARCH_DATA_WORK) != null) { // 從SearchHomeFragment
            mSearchData = (
                dataManager.getData(DataManagerKey.SEARCH_DATA_WORK) as SearchData
                )
        }

        val workTimeLayout = binding?.workTimeLayout
        val searchWorkLayout = binding?.searchWorkLayout
        val workTreatmentLayout = binding?.workTreatmentLayout
        val holidaySystemLayout = binding?.holidaySystemLayout
        val industryCategoryLayout = binding?.industryCategoryLayout
        val workExperienceLayout = binding?.workExperienceLayout
        val educationLayout = binding?.educationLayout
        val foreignLanguageLayout = binding?.foreignLanguageLayout
        val identityCategoryLayout = binding?.identityCategoryLayout
        val departmentLayout = binding?.departmentLayout
        tvIndustryCategory = binding?.industryCategoryText
        checkBoxAcceptResume = binding?.layoutIncludeResumePart?.checkBoxAcceptResume
        // The listener stores "1" when checked and an empty string when unchecked. Setting
        // isChecked after attaching it fires the listener only if the state actually changes.
        checkBoxAcceptResume?.apply {
            setOnCheckedChangeListener { _, isChecked ->
                mSearchData.otherFilterType = if (isChecked) "1" else ""
            }
            isChecked = (
                mSearchData.otherFilterType == "1"
                )
        }
        val searchKeyword = binding?.searchKeyword
        // Reads isFromReset, so setFromReset must run before the view is created.
        searchKeyword?.isGone = isFromReset
        searchText = binding?.searchText
        tvWorkTime = binding?.workTimeText
        tvWorkTreatment = binding?.workTreatmentText
        tvHoliday = binding?.holidaySystemText
        tvWorkExperience = binding?.workExperienceText
        tvEducationText = binding?.educationText
        tvLanguage = binding?.foreignLanguageText
        val imgCancel = binding?.imgCancel
        val clearBtn = binding?.clearBtn
        tvIdentityCategory = binding?.identityCategoryText
        tvMajor = binding?.departmentText

        val location = binding?.location
        val tvBasicOnditions = binding?.basicOnditions
        // Outside PART_TIME_HOME_SEARCH the headings carry an orange "required" suffix. The span
        // covers the first occurrence of that text.
        if (!isFromPage(SearchPageCode.PART_TIME_HOME_SEARCH)) {
            val must = getTranslatedText(R.string.resume_requiredWithBrackets)

            if (tvBasicOnditions != null) {
                // The basic-requirements heading puts a tab before the suffix, while the location
                // heading appends it directly. In both, indexOf finds the suffix for the orange
                // span.
                val text = getTranslatedText(R.string.search_basicRequirements) + "\t" + must
                val ss = SpannableString(text)
                val start = ss.indexOf(must)
                ss.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.orange)),
                    start,
                    start + must.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                tvBasicOnditions.text = ss
            }

            if (location != null) {
                val text = getTranslatedText(R.string.search_locationBasedOn) + must
                val ss = SpannableString(text)
                val start = ss.indexOf(must)
                ss.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.orange)),
                    start,
                    start + must.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                location.text = ss
            }
        } else {
            location?.text = getTranslatedText(R.string.search_locationBasedOn)
            tvBasicOnditions?.text = getTranslatedText(R.string.search_basicRequirements)
        }
        binding?.searchButton?.setOnClickListener(onClickListener)

        val excludeIndustryLayoutNew = binding?.excludeIndustryLayoutNew
        // Reads isfilter, so setFilter must run before onCreateView. Outside filter mode the
        // industry exclude row is removed from the layout.
        if (isfilter.not()) {
            if (excludeIndustryLayoutNew != null) excludeIndustryLayoutNew.visibility = View.GONE
        }
        excludeCompanyTextNew = binding?.excludeCompanyCountNew
        val excludeCompanyLayoutNew = binding?.excludeCompanyLayoutNew
        excludeIndustryTextNew = binding?.excludeIndustryCountNew
        val excludeIndustryNew = binding?.excludeIndustryNew

        excludeCompanyLayoutNew?.setOnClickListener(onClickListener)
        excludeIndustryNew?.setOnClickListener(onClickListener)
        // 排除公司與排除產業的數量
        setExcludeCount()
        mCheckSaw = binding?.checkBoxAlreadySaw
        mCheckSend = binding?.checkBoxSend
        mCheckSaw = setCheckBox(mCheckSaw)
        mCheckSend = setCheckBox(mCheckSend)
        // Only the dispatch checkbox writes straight into the data. The already-seen box is read
        // at save time instead.
        mCheckSend?.setOnCheckedChangeListener { _, isChecked ->
            mSearchData.isExcludeSend = isChecked
        }

        workTimeLayout?.setOnClickListener(onClickListener)
        searchWorkLayout?.setOnClickListener(onClickListener)
        binding?.workAreaLayout?.setOnClickListener(onClickListener)
        searchKeyword?.setOnClickListener(onClickListener)
        workTreatmentLayout?.setOnClickListener(onClickListener)
        holidaySystemLayout?.setOnClickListener(onClickListener)
        industryCategoryLayout?.setOnClickListener(onClickListener)
        workExperienceLayout?.setOnClickListener(onClickListener)
        educationLayout?.setOnClickListener(onClickListener)
        foreignLanguageLayout?.setOnClickListener(onClickListener)
        identityCategoryLayout?.setOnClickListener(onClickListener)
        departmentLayout?.setOnClickListener(onClickListener)
        imgCancel?.setOnClickListener(onClickListener)
        clearBtn?.setOnClickListener(onClickListener)
        binding?.partTimePeriodLayout?.setOnClickListener(onPartTimePeriodLayoutClickListener)

        // Loads the area list through SearchConditionManager when nothing is cached. Otherwise it
        // reuses the map stored under SEARCH_AREA_HASHMAP.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null) {
            SearchConditionManager.loadarealist(context)
        } else {
            listDataHashMap = DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_AREA_HASHMAP) as HashMap<String, MultiListData>
        }

        // Restores the condition lists from the JSON saved in preferences when none are in memory
        // yet. The lists below are then rebuilt from ConvertUtils.
        if (allSearchConditionTypeData == null) {
            if (PreferenceHelper.getSearchConditionTypeList().isNotEmpty()) {
                val json: String = PreferenceHelper.getSearchConditionTypeList()
                allSearchConditionTypeData =
                    Gson().fromJson<AllSearchConditionTypeData>(
                        json,
                        AllSearchConditionTypeData::class.java,
                    )
            }
        }
        // Each list becomes null when there is no context. The matching click branches check for
        // null and ignore the tap.
        allSearchConditionTypeData.arrWorktime = context?.let {
            ConvertUtils.getInstance(it).getSearchJobEmpInfo("FIND_WK")
        }
        allSearchConditionTypeData.arrVacation = context?.let {
            ConvertUtils.getInstance(it).getSearchJobEmpInfo("FIND_VA")
        }
        allSearchConditionTypeData.arrSalaryType = context?.let {
            ConvertUtils.getInstance(it).getSalaryItemEmpInfo(
                allSearchConditionTypeData.arrSalaryType,
            )
        }
        allSearchConditionTypeData.arrEducation = context?.let {
            ConvertUtils.getInstance(it).getSearchJobEmpInfo("FIND_GR")
        }
        allSearchConditionTypeData.arrLang = context?.let {
            ConvertUtils.getInstance(it).getSearchJobEmpInfo("FIND_LANG0")
        }
        allSearchConditionTypeData.arrAttribute = context?.let { ConvertUtils.getInstance(it).getSearchJobEmpInfo("FIND_AT") }
        allSearchConditionTypeData.arrFeature = context?.let {
            ConvertUtils.getInstance(it).getSearchJobEmpInfo("FIND_XFT")
        }
        allSearchConditionTypeData.arrCharacter = context?.let { ConvertUtils.getInstance(it).getArrCharacterArray("FIND_CH", "FIND_MND") }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending count before the binding is dropped, so a late result cannot target
        // a destroyed view.
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        _binding = null
        JobBaseFragment.isMore = false
        // Removes the HAVE_CHANGE_EXCLUDE_DATA flag only when it is present and true.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.HAVE_CHANGE_EXCLUDE_DATA) != null &&
            DataManager.getInstance(baseActivity).getData(DataManagerKey.HAVE_CHANGE_EXCLUDE_DATA) as Boolean
        ) {
            DataManager.getInstance(baseActivity).removeData(DataManagerKey.HAVE_CHANGE_EXCLUDE_DATA)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the same two places saveSearchData writes to, so edits made while another
        // page was on top are picked up. Assigning mSearchData re-attaches the count hook.
        if (arguments?.containsKey(SEARCH_DATA) == true) {
            mSearchData = Gson().fromJson<SearchData>(
                arguments?.getString(SEARCH_DATA),
                SearchData::class.java,
            )!!
        } else if (dataManager.getData(DataManagerKey.SEARCH_DATA_WORK) != null) { // 從SearchHomeFragment
            mSearchData = dataManager.getData(DataManagerKey.SEARCH_DATA_WORK) as SearchData
        }

        val advancedType = mSearchData.advancedData
        //工作時段
        if (advancedType.workTimeTypeList != null && advancedType.workTimeTypeList?.size ?: 0 > 0) {
            tvWorkTime?.text = getDesText(advancedType.workTimeTypeList)
        } else {
            tvWorkTime?.text = getTranslatedText(R.string.g_pleaseSelect)
        }
        //關鍵字
        searchText?.text = mSearchData.keyword
        //搜尋打工類別
        toggleSearchWorkCount(mSearchData.searchRecommendHotkeyList?.size ?: 0)
        //搜尋工作地點
        toggleWorkAreaCount(mSearchData.workAreaCount)
        // Follows the same rule as the treatment sheet, but from stored strings: salary type no 0
        // shows "no matter", a start of "0" shows salaryName, and anything else shows the
        // formatted range.
        if (advancedType.salaryData != null) {
            when {
                advancedType.salaryData.no == 0 -> { //不拘
                    tvWorkTreatment?.text = getTranslatedText(R.string.resume_nomatter)
                }
                advancedType.salaryRangeStart == "0" -> { // 面議
                    tvWorkTreatment?.text = advancedType.salaryName
                }
                else -> tvWorkTreatment?.let { tv ->
                    tv.text = SearchHelper.getWorkTreatmentText(baseActivity, advancedType.salaryName, advancedType.salaryRangeStart, advancedType.salaryRangeEnd)
                }
            }
        }
        tvHoliday?.text = getDesText(advancedType.vacationTypeList)
        tvWorkExperience?.text = jobExpText(advancedType.jobExp0, advancedType.jobExp1)
        tvEducationText?.text = getDesText(advancedType.educationTypeList)
        tvLanguage?.text = getDesText(advancedType.langList)
        tvIdentityCategory?.text = getDesText(advancedType.characterList)
        tvMajor?.text = getIndustryList(mSearchData.advancedData.majorList)
        if (mSearchData.tradeList != null) {
            tvIndustryCategory?.text =
                getIndustryList(mSearchData.tradeList)
        }
        // refresh checkBox
        mCheckSaw?.isChecked = mSearchData.excludeSaw.isNotEmpty()
        mCheckSend?.isChecked = mSearchData.isExcludeSend
        setExcludeCount()
        setPartTimePeriodText(mSearchData.xjt)
        // Requests a fresh count for the reloaded data, so the button label matches the current
        // conditions.
        debounceGetTotalSearchCount(mSearchData)
        if (isfilter && isFromExclude) {
            isFromExclude = false
            // When EXCLUDE_LIST is absent, onResume returns here, and setNearMrtSwitch below does
            // not run on that pass.
            val mExcludedCompaniesOrIndustries =
                (dataManager.getData(DataManagerKey.EXCLUDE_LIST)
                    ?: return) as ArrayList<String>

            // For companies, the exclusion strings are copied from nowSearchData. For industries,
            // only entries whose names come back in the list are kept; for example, [A,B,C] with
            // [A,C] returned leaves [A,C], and a name returned twice is kept twice.
            if (isCompany) {
                val searchData = nowSearchData

                if (searchData != null) {
                    mSearchData.excludeCompany = searchData.excludeCompany
                    mSearchData.excludeCompanyN = searchData.excludeCompanyN
                }
            } else {
                val excludeTradeResetList = mSearchData.excludeTradeResetList
                val excludesAll = ArrayList<BaseOptionType>()
                for (i in excludeTradeResetList.indices) {
                    for (n in mExcludedCompaniesOrIndustries.indices) {
                        if (excludeTradeResetList[i].name == mExcludedCompaniesOrIndustries[n]) {
                            excludesAll.add(excludeTradeResetList[i])
                        }
                    }
                }
                mSearchData.excludeTradeResetList = excludesAll
            }
            setExcludeCount()
        }
        setNearMrtSwitch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        setupColorTint()
    }

    /**
     * Code 3 stores trades only when the list is non-null, but updates the text either way. Code
     * 11 stores majors even when null and requests a new count. saveSearchData runs for every
     * code.
     */
    override fun searchPosition(requestCode: Int, ary: ArrayList<BaseOptionType>?) {
        when (requestCode) {
            3 -> {
                ary?.let {
                    mSearchData.tradeList = it
                }
                tvIndustryCategory?.text = getIndustryList(ary)
            }
            11 -> {
                mSearchData.advancedData.majorList = ary
                tvMajor?.text = getIndustryList(ary)
                debounceGetTotalSearchCount(mSearchData)
            }
        }
        saveSearchData()
    }

    /**
     * Must be called before the view is created, because onCreateView and setExcludeCount read
     * isfilter.
     */
    fun setFilter(filter: Boolean, filterSearchListener: FilterSearchListener?) {
        this.isfilter = filter
        this.filterSearchListener = filterSearchListener
    }

    fun setFromReset(isFromReset: Boolean) {
        this.isFromReset = isFromReset
    }
    // endregion


    companion object {
        /**
         * The opener reads the result under this request key, with the JSON under
         * UPDATED_SEARCH_DATA.
         */
        const val SEARCH_WORK_MORE_FRAGMENT_REQUEST_KEY = "SEARCH_WORK_MORE_FRAGMENT_REQUEST_KEY"
        const val UPDATED_SEARCH_DATA = "UPDATED_SEARCH_DATA"

        /**
         * Written to SearchData.type before saving or searching, and passed to copy in the count
         * request.
         */
        private const val PART_TIME_WORK_TYPE: Int = 6

        /**
         * Shared by newInstance, saveSearchData, onCreateView and onResume. Its presence in the
         * arguments makes both lifecycle methods load from the bundle instead of DataManager.
         */
        const val SEARCH_DATA: String = "SEARCH_DATA"

        private const val SEARCH_PAGE_CODE: String = "SEARCH_PAGE_CODE"

        /**
         * Each argument is stored only when non-null. Without searchData, the fragment takes its
         * data from nowSearchData or DataManager.
         */
        fun newInstance(
            searchPageCode: Int?,
            searchData: SearchData?,
        ): SearchWorkMoreFragment {
            val searchWorkMoreFragment = SearchWorkMoreFragment()
            val args = Bundle().apply {
                searchPageCode?.let { putInt(SEARCH_PAGE_CODE, it) }
                searchData?.let { putString(SEARCH_DATA, Gson().toJson(it)) }
            }
            searchWorkMoreFragment.arguments = args
            return searchWorkMoreFragment
        }
    }
}
