/*
 * Runs a full-screen picker where the user chooses items from an option list passed in through
 * setData, searches them by text, and returns the chosen list through a SearchCallback. setData
 * stores its arguments in the companion object, and onViewCreated reads them to set the title,
 * seed optionTypes from the preselected list and build two adapters: JobPositionAdapter for
 * browsing, and SearchbarAdapter, which replaces it while the search bar has focus. Picks flow
 * through ItemOptionOnClickListener or itemOptionOnClick, which push optionTypes to both adapters
 * and call setTitleText to redraw the count and the removable chips. For types 1003, 1004 and 1005
 * the search goes to ApiManager and onResult fills the results, and a typed name with no match can
 * be saved in PreferenceHelper as JSON and sent back instead. Confirm, back and the other-name
 * button all leave through gotoBack, which first posts a fragment result under
 * REQUEST_KEY_GOTO_BACK.
 */
package dorvovia.app1111.view.Search

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.SchoolKeyWordData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.InterViewCallback.ChangeSelectedList
import dorvovia.app1111.InterViewCallback.ListItemOnclickListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.SearchJobPositionBinding
import dorvovia.app1111.extension.optionTranslate
import dorvovia.app1111.view.CustomView.ChoseView
import dorvovia.app1111.view.Search.SearchAdapter.SearchbarAdapter
import java.util.Locale

class SearchJobPositionFragment : SearchBaseFragment() {

    /**
     * Current pick, shown as chips in flexbox and sent on confirm. itemOptionOnClick replaces this
     * reference with the list it receives, so the field may point to a different list object after
     * a pick.
     */
    private var optionTypes = arrayListOf<BaseOptionType>()
    /**
     * Pool the search bar filters. It holds the layer-3 entries of baseOptionTypes (layer 2 for
     * type 12) plus saved other names, or, after a server reply, the keywords built in onResult,
     * which replace it.
     */
    private val allList = ArrayList<BaseOptionType>()
    /**
     * Entries of allList that match the current text; rebuilt on each keystroke or server reply.
     */
    private val selectAllList = ArrayList<BaseOptionType>()
    private var binding: SearchJobPositionBinding? = null
    private var jobPositionAdapter: JobPositionAdapter? = null
    private var searchbarAdapter: SearchbarAdapter? = null
    /**
     * Title prefix chosen by type in onViewCreated; setPageTitle and setTitleText append the count
     * to it.
     */
    private var titleType = ""
    /**
     * Last non-empty search text; onResult filters the server keywords by it, and it is reset to
     * empty when the bar is cleared.
     */
    private var keyWord = ""
    /**
     * Names the user typed when nothing matched. For types 1003, 1004 and 1005 it is loaded from
     * and saved to PreferenceHelper as JSON.
     */
    private var otherOptionList = arrayListOf<BaseOptionType>()
    private val gson = Gson()

    /**
     * Shared handler for the confirm, title bar, back and clear-text views, told apart by view id.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.confirm -> {
                when (type) {
                    1003, 1005, 1004 -> {
                        // For types 1003, 1004 and 1005, confirming with no pick and no search
                        // result sends the typed text as a new other name instead of an empty
                        // list.
                        if (optionTypes.size == 0 && selectAllList.size == 0) {
                            sendOtherName()
                            gotoBack()
                            return@OnClickListener
                        }
                    }
                    else -> {
                    }
                }
                // Hands the pick to the caller. The callback lives in the companion, so it is null
                // if setData was never called.
                searchCallback?.searchPosition(type, optionTypes)
                gotoBack()
            }
            // Expands the chip area only when it is collapsed and something is picked; any other
            // tap, including one on an expanded area, collapses it. Example: with no picks, a tap
            // always leaves it collapsed with the down arrow.
            R.id.title_layout -> if (binding?.flexbox?.visibility == View.GONE && optionTypes.isNotEmpty()) {
                binding?.imgOpenClose?.setImageResource(R.drawable.icon_arrow_gray_up)
                binding?.flexbox?.visibility = View.VISIBLE
                binding?.flexboxLayout?.visibility = View.VISIBLE
            } else {
                binding?.imgOpenClose?.setImageResource(R.drawable.icon_arrow_gray_down)
                binding?.flexbox?.visibility = View.GONE
                binding?.flexboxLayout?.visibility = View.GONE
            }
            R.id.icon_back -> gotoBack()
            R.id.remove_keyword -> {
                // Clearing the text also fires the search-bar watcher with an empty string, which
                // lists the saved other names; the two lines after repeat the styling that watcher
                // applies.
                binding?.searchBarEdit?.setText("")
                binding?.removeKeyword?.visibility = View.GONE
                binding?.searchBar?.setBackgroundColor(
                    ContextCompat.getColor(
                        baseActivity,
                        R.color.white
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * Fills button labels through getTranslatedText. It is called first in onViewCreated, while
     * binding is set.
     */
    private fun initView() {
        binding?.confirm?.text =
            getTranslatedText(R.string.g_sure)
        binding?.inputOthername?.text =
            getTranslatedText(R.string.picker_notFoundSetYourOwn)
        binding?.btnSetting?.text =
            getTranslatedText(R.string.regis_saveSettings)
    }

    /**
     * Applies a pick from the main list by copying it into the existing optionTypes list, keeping
     * that list object. It then syncs both adapters and redraws the title and chips.
     */
    private fun ItemOptionOnClickListener(list: ArrayList<BaseOptionType>) {
        optionTypes.clear()
        optionTypes.addAll(list)
        jobPositionAdapter?.setmSelectedList(list)
        searchbarAdapter?.setSelectList(optionTypes)
        setTitleText()
    }

    /**
     * Other-name button: it sends the text in the search bar, not the inputOthername text, and
     * then closes.
     */
    private val otherOnclick: View.OnClickListener = View.OnClickListener {
        sendOtherName()
        gotoBack()
    }

    /**
     * Wraps itemOptionOnClick as the ChangeSelectedList handed to SearchbarAdapter.
     */
    private fun changeSelectedList() = ChangeSelectedList { list -> itemOptionOnClick(list) }
    /**
     * Applies a pick from the search list or the bottom sheet. It also turns confirm blue-green
     * and wires it; for types 1003, 1004 and 1005, confirm gets its listener only here. A null
     * list keeps the old pick but still refreshes the search adapter and the title.
     */
    private fun itemOptionOnClick(list: ArrayList<BaseOptionType>?) {
        binding?.confirm?.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
        binding?.confirm?.setOnClickListener(onClickListener)
        if (list != null) {
            // Replaces the reference, so the caller's list becomes optionTypes and later edits
            // change that list.
            optionTypes = list
            jobPositionAdapter?.setmSelectedList(list)
        }
        searchbarAdapter?.setSelectList(optionTypes)
        setTitleText()
    }

    /**
     * Handles taps in JobPositionAdapter. A layer-1 item toggles at once; any other layer opens a
     * bottom sheet built from the tapped list.
     */
    private fun onListItemOnclickListener(): ListItemOnclickListener {
        return ListItemOnclickListener { list ->
            if (list.size == 0) return@ListItemOnclickListener
            // Example: with picks X (nameA a, nameC c1) and Y (nameA b, nameC c2), tapping X again
            // sets hasEntityA false and drops X, leaving [Y]. Tapping a new W (nameA d) keeps both
            // and adds W unless the cap is hit.
            if (list[0].layer == 1) {
                val listTemp = ArrayList(optionTypes)
                var hasEntityA = true
                for (i in optionTypes.indices) {
                    if (optionTypes[i].nameA == list[0].nameA) {
                        hasEntityA = false
                    }
                    if (optionTypes[i].nameC == list[0].nameC) {
                        // Removal by nameC drops every pick that shares the tapped item's nameC.
                        // When the tapped item's nameA is new, it is then added, so it replaces
                        // them.
                        listTemp.remove(optionTypes[i])
                    }
                }
                // When the list without the removed entries is already at maxCount, the tap is
                // ignored. maxCount of -1 means no limit.
                if (maxCount != -1 && listTemp.size >= maxCount) return@ListItemOnclickListener
                if (hasEntityA) listTemp.add(list[0])
                ItemOptionOnClickListener(listTemp)
            } else {
                // Builds the shared customBottomSheet with the tapped list, the current pick and
                // the cap; its title is the first item's nameB.
                setCustomBottomSheet(list, optionTypes, maxCount, 1)
                val bottomSheet = customBottomSheet
                bottomSheet.setBottomSheetTitle(list[0].nameB)
                bottomSheet.getCheckButton()
                    .setOnClickListener {
                        try {
                            val listTemp = ArrayList<BaseOptionType>()
                            // This rebuilds the pick from the bottom sheet's optionDes and drops
                            // any layer-1 entry with the tapped item's nameC. An exception here
                            // is caught, and the sheet still closes.
                            optionDes?.forEachIndexed { index, option ->
                                option?.let { listTemp.add(it) }
                                if (option != null) {
                                    if (option.layer == 1 && option.nameC == list[0].nameC) {
                                        listTemp.remove(option)
                                    }
                                }
                            }
                            // The rebuilt list is passed by reference, so it becomes optionTypes.
                            itemOptionOnClick(listTemp)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        bottomSheet.dismiss()
                    }
                bottomSheet.show()
            }
        }
    }

    /**
     * Redraws only the title count, without rebuilding chips; it runs after a chip delete or
     * clear-all. Example: maxCount 50 with 3 picks gives the prefix, a green 3 and /50; maxCount
     * -1 gives a green count and a gray /999; types 1003, 1004 and 1005 with a cap show no count
     * and hide the arrow.
     */
    private fun setPageTitle() {
        var title = titleType
        if (maxCount != -1 && type != 1004 && type != 1005 && type != 1003) {
            title += "<font color=\"#58C1C0\"> " + optionTypes.size + "</font>" + "/" + maxCount
        } else if (maxCount != -1 && (type == 1004 || type == 1005 || type == 1003)) {
            binding?.imgOpenClose?.visibility = View.GONE
        } else {
            title += "<font color=\"#58C1C0\"> " + optionTypes.size + "</font>" +
                    "<font color=\"#ADADAD\">" + "/999" + "</font>"
        }
        binding?.titleText?.text = Html.fromHtml(title, FROM_HTML_MODE_COMPACT)
    }

    /**
     * Full refresh of title and chips from optionTypes; it also stores optionTypes in DataManager
     * under AREA_LIST_ARRAY. Type 11 or 1001 with maxCount 1 returns at once, so the fixed title
     * set in onViewCreated stays.
     */
    private fun setTitleText() {
        if ((type == 11 || type == 1001) && maxCount == 1) return
        val dataManager = DataManager.getInstance(baseActivity)
        dataManager.setData(DataManagerKey.AREA_LIST_ARRAY, optionTypes)
        var title = titleType
        if (maxCount != -1 && type != 1004 && type != 1005 && type != 1003) {
            title += "<font color=\"#58C1C0\"> " + optionTypes.size + "</font>" + "/" + maxCount
        } else if (maxCount != -1 && (type == 1004 || type == 1005 || type == 1003)) {
            binding?.imgOpenClose!!.visibility = View.GONE
        } else {
            title += "<font color=\"#58C1C0\"> " + optionTypes.size + "</font>" +
                    "<font color=\"#ADADAD\">" + "/999" + "</font>"
        }
        binding?.titleText?.text = Html.fromHtml(title, FROM_HTML_MODE_COMPACT)
        // Chips are rebuilt from scratch. Each chip captures its own entry, so its delete removes
        // that entry by equality. It then updates only the count and the adapters, and it hides
        // the chip area when the pick reaches zero.
        binding?.flexbox?.removeAllViews()
        for (i in optionTypes.indices) {
            val choseView = ChoseView(baseActivity)
            val listBean = optionTypes[i]
            choseView.setTitleText(listBean.nameA)
            choseView.delete.setOnClickListener {
                binding?.flexbox?.removeView(choseView)
                optionTypes.remove(listBean)
                if (optionTypes.size == 0) {
                    binding?.flexboxLayout?.visibility = View.GONE
                }
                setPageTitle()
                jobPositionAdapter?.setmSelectedList(optionTypes)
                searchbarAdapter?.setSelectList(optionTypes)
            }
            binding?.flexbox?.addView(choseView)
        }
    }

    /**
     * Copies nameB and nameC from baseOptionTypes into each des entry with the same no.
     * Preselected entries then carry the same values as their matches, and nothing changes when
     * either list is null.
     */
    private fun setAnotherSelectMode() {
        baseOptionTypes?.forEach { left ->
            Companion.des?.forEach { right ->
                if (left.no == right.no) {
                    right.nameB = left.nameB
                    right.nameC = left.nameC
                }
            }
        }
    }

    /**
     * Sends the search-bar text as a one-item pick. The name is added to otherOptionList only if
     * no entry has it, with the list size as its number, so typing B after a saved A gives B the
     * number 1. For types 1003, 1004 and 1005 the whole list is saved to PreferenceHelper as JSON.
     * The first entry matching the text is then sent, and it exists because of the add above.
     */
    private fun sendOtherName() {
        var isExist = false

        otherOptionList.forEach { option ->
            if (option.name == binding!!.searchBarEdit.text.toString()) {
                isExist = true
            }
        }

        if (!isExist) {
            otherOptionList.add(
                newBaseOptionType(otherOptionList.size, binding!!.searchBarEdit.text.toString())
            )
        }

        when (type) {
            1003 -> {
                PreferenceHelper.resumeUniversity = gson.toJson(otherOptionList)
            }
            1004 -> {
                PreferenceHelper.resumeElementary = gson.toJson(otherOptionList)
            }
            1005 -> {
                PreferenceHelper.resumeHighSchool = gson.toJson(otherOptionList)
            }
            else -> {}
        }

        searchCallback?.searchPosition(type, arrayListOf(otherOptionList.first { it.name == binding!!.searchBarEdit.text.toString() }))
    }

    /**
     * Posts an empty result under REQUEST_KEY_GOTO_BACK to the parent FragmentManager before the
     * base class navigates back; every exit path in this class goes through here.
     */
    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        parentFragmentManager.setFragmentResult(REQUEST_KEY_GOTO_BACK, bundleOf())
        super.gotoBack(tag, isIncludeSelf)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SearchJobPositionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding along with the view, so binding?. calls made after this do nothing.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback lives in the companion, so it is kept across a configuration change, when
        // the recreated fragment still needs it. It is cleared only on a real destroy.
        if (activity?.isChangingConfigurations != true) searchCallback = null
    }

    /**
     * Handles the reply to getResumeSchoolKey. On code 200 with data, it replaces allList with
     * entries built by newBaseOptionType from each index and translated SchoolKeyWordData keyword,
     * so the local pool is dropped.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data != null) {
            if (data.rtnCode == 200) {
                if (data.rtnData != null) {
                    allList.clear()
                    (data.rtnData as? Array<*>)?.filterIsInstance<SchoolKeyWordData>()?.forEachIndexed { i, option ->
                        allList.add(
                            newBaseOptionType(
                                i, getTranslatedText(option.keyword)
                            )
                        )
                    }
                    selectAllList.clear()
                    for (i in allList.indices) {
                        // Matches nameA case-sensitively against keyWord as it stands when the
                        // reply arrives.
                        if (allList[i].nameA.contains(keyWord))
                            selectAllList.add(allList[i])
                    }
                    searchbarAdapter?.setConditionList(selectAllList, keyWord)
                    searchbarAdapter?.setSelectList(ArrayList())
                    // With no match, the other-name bar shows and confirm hides, so the user can
                    // only save the typed name or go back.
                    if (selectAllList.size == 0) {
                        binding?.layoutOthername?.visibility = View.VISIBLE
                        binding?.bottomBarSetSchool?.visibility = View.VISIBLE
                        binding?.confirm?.visibility = View.GONE
                    } else {
                        binding?.layoutOthername?.visibility = View.GONE
                        binding?.bottomBarSetSchool?.visibility = View.GONE
                        binding?.confirm?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Needs setData to have run first, since every branch reads type, maxCount, baseOptionTypes
     * and des from the companion. Most of the setup sits under baseOptionTypes != null; without
     * it, only the title bar, back, clear-text and clear-all views are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        binding?.bottomBarSetSchool?.visibility = View.GONE
        binding?.layoutOthername?.visibility = View.GONE
        binding?.btnSetting?.setOnClickListener(otherOnclick)
        // Caps the chip area at half the screen height in pixels.
        binding?.flexboxLayout?.layoutParams?.height = Utils.getHeightPixels(baseActivity) / 2
        binding?.inputOthername?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Both branches keep otherOnclick on the button; the text only switches its styling
            // between green and gray.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    binding?.btnSetting?.setOnClickListener(otherOnclick)
                    binding?.btnSetting?.background = ContextCompat.getDrawable(
                        baseActivity, R.drawable.button_circle_green
                    )
                    binding?.btnSetting?.setTextColor(
                        ContextCompat.getColor(
                            baseActivity, R.color.white
                        )
                    )
                } else {
                    binding?.btnSetting?.setOnClickListener(null)
                    binding?.btnSetting?.setOnClickListener(otherOnclick)
                    binding?.btnSetting?.background = ContextCompat.getDrawable(
                        baseActivity, R.drawable.button_circle_gray
                    )
                    binding?.btnSetting?.setTextColor(
                        ContextCompat.getColor(
                            baseActivity, R.color.gray
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Sets the title prefix and the search hint by type. A type not listed keeps an empty
        // prefix and the layout's hint.
        when (type) {
            3, 10 -> {
                titleType = getTranslatedText(R.string.picker_selectedIndustry)
                binding?.searchBarEdit?.hint = getTranslatedText(R.string.picker_industrySearch)
            }
            1001, 11 -> {
                //科系
                if (maxCount == 1) {
                    binding?.titleText?.text =
                        getTranslatedText(R.string.picker_selectDepartment)
                    binding?.imgOpenClose?.visibility = View.GONE
                } else {
                    titleType =
                        getTranslatedText(R.string.picker_selectedDepartment)
                    binding?.searchBarEdit?.hint = getTranslatedText(R.string.picker_departmentSearch)
                }
            }
            0 -> titleType = baseActivity.getString(R.string.chosen)
            1 -> {
                titleType = getTranslatedText(R.string.resume_selectedDuties)
                binding?.searchBarEdit?.hint =
                    getTranslatedText(R.string.jobCatgoryPicker_clickHereAndKeyJobName)
            }
            5 -> {
                titleType = baseActivity.getString(R.string.chosen_mrt_station)
                binding?.searchBarEdit?.setHint(R.string.search_mrt_station)
            }
            6 -> {
                titleType = baseActivity.getString(R.string.chosen_train_station)
                binding?.searchBarEdit?.setHint(R.string.search_train_station)
            }
            7 -> {
                titleType = baseActivity.getString(R.string.chosen_trade_place)
                binding?.searchBarEdit?.setHint(R.string.search_trade_place)
            }
            8, 1003, 1004, 1005 -> {
                titleType = getTranslatedText(R.string.picker_schoolSelect)
                binding?.searchBarEdit?.hint =
                    getTranslatedText(R.string.picker_searchSchool)
                // These types limit the search text to 40 characters.
                binding?.searchBarEdit?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(40))
            }
            12 -> {
                titleType =
                    getTranslatedText(R.string.picker_selectedSpecialization)
                binding?.searchBarEdit?.hint = getTranslatedText(R.string.picker_specializationSearch)
            }
            13 -> {
                titleType =
                    getTranslatedText(R.string.picker_selectedCertification)
                binding?.searchBarEdit?.hint = getTranslatedText(R.string.picker_certificationSearch)
            }
            14 -> {
                titleType = getTranslatedText(R.string.picker_selectedSkills)
                binding?.searchBarEdit?.hint = getTranslatedText(R.string.picker_skillsSearch)
            }
        }

        // optionTypes is still empty here, so this first draw shows a zero count and no chips.
        setTitleText()

        binding?.choseJobList?.layoutManager = LinearLayoutManager(baseActivity)
        binding?.choseJobList?.itemAnimator = DefaultItemAnimator()

        if (baseOptionTypes != null) {

            if (type != 1004 && type != 1005 && type != 1003) {

                binding?.confirm?.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
                binding?.confirm?.setOnClickListener(onClickListener)

            } else {

                // These types start with an emptied option list and a gray confirm with no
                // listener, so picks come only from search.
                binding?.confirm?.setTextColor(ContextCompat.getColor(baseActivity, R.color.text_color_hint))
                baseOptionTypes?.clear()

            }

            // Built on baseOptionTypes, so for types 1003, 1004 and 1005 it holds nothing and is
            // never attached to the list view.
            jobPositionAdapter =
                JobPositionAdapter(
                    baseActivity,
                    baseOptionTypes as ArrayList<BaseOptionType>,
                    type,
                    alloptionset,
                    onListItemOnclickListener()
                )

            // For each layer-3 preselected entry with empty nameB and nameC, setAnotherSelectMode
            // fills them from baseOptionTypes before des is copied into optionTypes. An exception
            // here is swallowed.
            if (Companion.des != null) {
                try {
                    for (listBean in Companion.des!!) {
                        if (listBean.layer == 3 && listBean.nameB.isEmpty() && listBean.nameC.isEmpty()) {
                            setAnotherSelectMode()
                        }
                    }
                } catch (e: Exception) {
                    e.stackTrace
                }

                // The preselected list seeds optionTypes, and a second setTitleText draws its
                // chips.
                Companion.des?.let { optionTypes.addAll(it) }
                setTitleText()
            }

            if (type != 1004 && type != 1005 && type != 1003) {
                jobPositionAdapter?.setmSelectedList(optionTypes)
                binding?.choseJobList?.adapter = jobPositionAdapter
            }

            // Type 12 searches layer-2 entries; every other type searches layer-3 ones.
            if (baseOptionTypes != null) {
                for (listBean in baseOptionTypes!!) {
                    if (type == 12) {
                        if (listBean.layer == 2) {
                            allList.add(listBean)
                        }
                    } else {
                        if (listBean.layer == 3) {
                            allList.add(listBean)
                        }
                    }
                }
            }

            //addOherName
            otherOptionList.clear()

            var receiveList = ""
            // Only types 1003, 1004 and 1005 read saved other names; for the others receiveList
            // stays empty and nothing is added. A JSON string that fails to parse is caught,
            // leaving otherOptionList empty.
            try {
                //get schoolList
                when (type) {
                    1003 -> {
                        receiveList = PreferenceHelper.resumeUniversity
                    }
                    1004 -> {
                        receiveList = PreferenceHelper.resumeElementary
                    }
                    1005 -> {
                        receiveList = PreferenceHelper.resumeHighSchool
                    }
                    else -> {}
                }

                //change from json to array
                if (receiveList.isNotEmpty()) {
                    otherOptionList = gson.fromJson(receiveList, object : TypeToken<ArrayList<BaseOptionType>>() {}.type)
                    allList.addAll(otherOptionList)
                }

            } catch (e: java.lang.Exception) {
                e.message
            }

            // Built only after allList and optionTypes are filled. It receives the filtered list
            // through setConditionList on each keystroke and reports picks through
            // changeSelectedList.
            searchbarAdapter = SearchbarAdapter(
                allList, optionTypes, maxCount, changeSelectedList()
            )

            // While the search bar has focus, the list shows search results. When focus leaves,
            // the job adapter is put back and refreshed; the school types keep the search adapter.
            binding?.searchBarEdit?.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus: Boolean ->
                    if (hasFocus) {
                        binding?.choseJobList?.adapter = searchbarAdapter
                    } else {
                        if (type != 1004 && type != 1005 && type != 1003) binding?.choseJobList?.adapter = jobPositionAdapter
                        jobPositionAdapter?.notifyDataSetChanged()
                    }
                }
            binding?.searchBarEdit?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // With non-empty text, types 1003, 1004 and 1005 query the server and wait for
                    // onResult, while all others filter allList locally at once.
                    if (s.toString().isNotEmpty()) {
                        binding?.searchBar?.setBackgroundColor(
                            ContextCompat.getColor(
                                baseActivity,
                                R.color.on_text_changeing
                            )
                        )
                        binding?.removeKeyword?.visibility = View.VISIBLE
                        selectAllList.clear()
                        keyWord = s.toString()
                        if (type == 1003 || type == 1005 || type == 1004) {
                            // The year comes from DataManager under RESUME_SCHOOL_EDUCATION and
                            // stays 0 when nothing is stored; the cast expects an Int.
                            var year = 0
                            if (DataManager.getInstance(baseActivity).getData(
                                    DataManagerKey.RESUME_SCHOOL_EDUCATION
                                ) != null
                            ) {
                                year = DataManager.getInstance(baseActivity).getData(
                                    DataManagerKey.RESUME_SCHOOL_EDUCATION
                                ) as Int
                            }
                            // Passes this fragment as the listener, and the reply is handled in
                            // onResult.
                            ApiManager.getInstance()
                                .getResumeSchoolKey(ApiAction.API_JOB_RESUME_SCHOOL, keyWord, year, this@SearchJobPositionFragment)
                        } else {
                            // Case-insensitive match in Locale.ROOT on nameA, codeAlike, chsAlike,
                            // codeDefinition or chsNameA. Example: typing Eng keeps an entry whose
                            // nameA is engineer.
                            for (i in allList.indices) {
                                if (allList[i].nameA.lowercase(Locale.ROOT)
                                        .contains(s.toString().lowercase(Locale.ROOT)) || allList[i].codeAlike.lowercase(
                                        Locale.ROOT
                                    )
                                        .contains(s.toString().lowercase(Locale.ROOT)) ||
                                    allList[i].chsAlike.lowercase(Locale.ROOT).contains(s.toString().lowercase(
                                        Locale.ROOT)) || allList[i].codeDefinition.lowercase(Locale.ROOT).contains(s.toString().lowercase(
                                                                                               Locale.ROOT)) ||
                                    allList[i].chsNameA.lowercase(Locale.ROOT).contains(s.toString().lowercase(
                                        Locale.ROOT))
                                )
                                    selectAllList.add(allList[i])
                            }
                            searchbarAdapter?.setConditionList(selectAllList, s.toString())
                            binding?.layoutOthername?.visibility = View.GONE
                            binding?.bottomBarSetSchool?.visibility = View.GONE
                            binding?.confirm?.visibility = View.VISIBLE
                        }
                    } else {
                        // Empty text resets keyWord and lists the saved other names in place of
                        // search results.
                        keyWord = ""
                        searchbarAdapter?.setConditionList(otherOptionList, s.toString())
                        binding?.searchBar?.setBackgroundColor(
                            ContextCompat.getColor(
                                baseActivity,
                                R.color.white
                            )
                        )
                        binding?.removeKeyword?.visibility = View.GONE
                        //other name
                        binding?.layoutOthername?.visibility = View.GONE
                        binding?.bottomBarSetSchool?.visibility = View.GONE
                        binding?.confirm?.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }
        // Types 11 and 1001 with maxCount 1 get no title toggle, which matches their hidden arrow.
        if ((type != 11 && type != 1001) || maxCount != 1) {
            binding?.titleLayout?.setOnClickListener(onClickListener)
        }
        binding?.iconBack?.setOnClickListener(onClickListener)
        binding?.removeKeyword?.setOnClickListener(onClickListener)

        // Clear-all appears only when more than one item may be picked; maxCount -1 also hides it.
        if (maxCount > 1) {
            binding?.clearAllButton?.visibility = View.VISIBLE
            binding?.clearAllButton?.setOnClickListener {
                // Clears the list in place and, like a chip delete, redraws only the title count.
                optionTypes.clear()
                setPageTitle()
                binding?.flexboxLayout?.visibility = View.GONE
                binding?.flexbox?.removeAllViews()
                jobPositionAdapter?.setmSelectedList(optionTypes)
                searchbarAdapter?.setSelectList(optionTypes)
            }
        } else {
            binding?.clearAllButton?.visibility = View.GONE
        }
        // Runs the title toggle once, so the chip area opens if picks exist and it starts
        // collapsed. For types 11 and 1001 with maxCount 1 there is no listener, and nothing
        // happens.
        binding?.titleLayout?.performClick()
    }

    /**
     * Must be called before the fragment's view is created. It defaults to a cap of 50 and to
     * alloptionset true.
     */
    fun setData(
        mBaseOptionTypes: ArrayList<BaseOptionType>?,
        mDes: ArrayList<BaseOptionType>?,
        mSearchCallback: SearchCallback?,
        mType: Int,
        mMaxCount: Int = 50
    ) {
        setData(mBaseOptionTypes, mDes, mSearchCallback, mType, mMaxCount, true)
    }

    /**
     * Stores the arguments in the companion, after optionTranslate on both lists, so they apply to
     * any instance created afterwards and outlive this one. maxCount -1 means no cap.
     */
    fun setData(
        mBaseOptionTypes: ArrayList<BaseOptionType>?,
        mDes: ArrayList<BaseOptionType>?,
        mSearchCallback: SearchCallback?,
        mType: Int,
        mMaxCount: Int, mAlloptionset: Boolean
    ) {
        searchCallback = mSearchCallback
        baseOptionTypes = mBaseOptionTypes.optionTranslate()
        Companion.des = mDes.optionTranslate()
        type = mType
        maxCount = mMaxCount
        alloptionset = mAlloptionset

    }

    /**
     * Static state shared by every instance. It survives fragment recreation, and a second
     * picker's setData overwrites the first one's values.
     */
    companion object {
        private var searchCallback: SearchCallback? = null

        private var type: Int = 0
        private var baseOptionTypes: ArrayList<BaseOptionType>? = null
        private var des: ArrayList<BaseOptionType>? = null
        private var maxCount: Int = 0
        private const val noCenter = false
        private var alloptionset = true
        const val REQUEST_KEY_GOTO_BACK = "SearchJobPositionRequestKeyGotoBack"
    }
}
