/*
 * Serves as a shared base for search screens. It builds bottom-sheet pickers for search
 * conditions, turns selected condition lists into display strings, stores and trims search history
 * in preferences, reports selections to analytics, and resolves the device's current area from
 * GPS. Each picker method creates a fresh CustomBottomSheet plus a checkbox or option adapter, and
 * that adapter reports selection counts back through BottomSheetCountListener, which switches the
 * sheet's check button using the isFirst and canClick flags. Confirm listeners read the live
 * selection through the des and optionDes properties, write it into a SearchData, publish it to
 * the DataManager and dismiss the sheet. onCreateView must run first, because it assigns
 * dataManager and, when the preference holds a value, allSearchConditionTypeData.
 */
package dorvovia.app1111.view.Search

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.lorderel.newapi.element.CatchLogEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchAdapter.BottomSheetOptionAdapter

import java.lang.reflect.Type
import java.util.Locale

/**
 * Implements BottomSheetCountListener so every adapter built here can receive `this` and drive the
 * check button of whichever sheet is current.
 */
open class SearchBaseFragment : JobBaseFragment(), BottomSheetCountListener {
    /**
     * Assigned in onCreateView from the DataManager singleton; any method that publishes search
     * data throws if it runs before that.
     */
    open lateinit var dataManager: DataManager
    open var searchData: SearchData = SearchData()
    /**
     * Set only by setConditionType, and only when the stored condition-type JSON is non-empty;
     * otherwise every reader of arrRole, arrXJT or arrJobExp0/1 throws an uninitialized-property
     * error.
     */
    open lateinit var allSearchConditionTypeData: AllSearchConditionTypeData

    //判斷編輯後，是否有做對應的搜尋
    open var isChange = false

    /**
     * Each sheet builder sets this to true, and the first multi-select count callback sets it to
     * false, so canClick records only the count reported when the sheet first binds.
     */
    private var isFirst = true

    //底部視窗開啟時是否已有勾選項目
    open var canClick = false

    /**
     * Compared against fromPage: from this page the job-type picker keeps every role, skips saving
     * to DataManager, and opens the work-date page in single-select mode.
     */
    open val FROM_MAP = 1

    //找尋GPS 需要的Permission
    val locationPermissions: Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Replaced on every setCustomBottomSheet or setCustomBottomViewSheet call; listeners that
     * refer to the field act on whichever sheet was built last, not on the one they were created
     * with.
     */
    open lateinit var customBottomSheet: CustomBottomSheet
    open lateinit var bottomSheetCheckBoxAdapter: BottomSheetCheckBoxAdapter
    open lateinit var bottomSheetOptionAdapter: BottomSheetOptionAdapter

    /**
     * The JvmName keeps this explicit getter from clashing on the JVM with the getter Kotlin
     * generates for the open customBottomSheet property.
     */
    @JvmName("getCustomBottomSheet1")
    fun getCustomBottomSheet(): CustomBottomSheet {
        return customBottomSheet
    }

    /**
     * Builds a checkbox sheet of the given type. In single mode the check button is hidden, so
     * BottomSheetCountListener answers a pick by calling the hidden button's click, which confirms
     * the choice immediately.
     */
    open fun setCustomBottomSheet(
        baseMenuTypes: ArrayList<BaseMenuType>,
        des: ArrayList<BaseMenuType>,
        single: Boolean,
        type: Int
    ) {
        // The flags are reset before the adapter is attached so the next count callback is treated
        // as the new sheet's opening state rather than a leftover from a previous sheet.
        this.isFirst = true
        this.canClick = false
        customBottomSheet = CustomBottomSheet(getBaseActivity(), type)
        bottomSheetCheckBoxAdapter =
            BottomSheetCheckBoxAdapter(baseActivity, baseMenuTypes, des, single, this)
        customBottomSheet.recyclerView?.adapter = bottomSheetCheckBoxAdapter

        if (single) {
            customBottomSheet.checkButton?.visibility = View.GONE
            customBottomSheet.showClearButton(false)
        }
        // The right-hand text acts as a clear action; it empties the adapter's selection, which
        // then reports a zero count through the listener.
        customBottomSheet.rightTextView?.setOnClickListener {
            bottomSheetCheckBoxAdapter.clear()
        }
    }

    /**
     * Capped checkbox variant: setMoreCount passes the limit to the sheet and the adapter receives
     * it too. The right text is made invisible, so this sheet has no clear action, and when
     * maxCount > 0 the count callback shows moreLayout instead of the check button.
     */
    fun setCustomBottomSheet(
        baseMenuTypes: ArrayList<BaseMenuType>?,
        des: ArrayList<BaseMenuType>?,
        single: Boolean,
        maxCount: Int,
        type: Int
    ) {
        this.isFirst = true
        this.canClick = false
        customBottomSheet = CustomBottomSheet(getBaseActivity(), type)
        customBottomSheet.setMoreCount(maxCount)
        bottomSheetCheckBoxAdapter =
            BottomSheetCheckBoxAdapter(baseActivity, baseMenuTypes, des, single, maxCount, this)
        customBottomSheet.rightTextView?.visibility = View.INVISIBLE
        customBottomSheet.recyclerView?.adapter = bottomSheetCheckBoxAdapter
    }

    /**
     * Option-list variant backed by BottomSheetOptionAdapter, read back through optionDes. With
     * maxCount == 1 both the check button and the clear text are removed, so a single pick cannot
     * be confirmed or cleared from those controls.
     */
    fun setCustomBottomSheet(
        baseOptionTypes: ArrayList<BaseOptionType>?,
        des: ArrayList<BaseOptionType>?,
        maxCount: Int,
        type: Int
    ) {
        this.isFirst = true
        this.canClick = false
        customBottomSheet = CustomBottomSheet(getBaseActivity(), type)
        customBottomSheet.setMoreCount(maxCount)
        bottomSheetOptionAdapter =
            BottomSheetOptionAdapter(baseActivity, baseOptionTypes, des, maxCount, this)
        customBottomSheet.recyclerView?.adapter = bottomSheetOptionAdapter
        if (maxCount == 1) {
            customBottomSheet.checkButton?.visibility = View.GONE
            customBottomSheet.rightTextView?.visibility = View.GONE
        }
        customBottomSheet.rightTextView?.setOnClickListener {
            bottomSheetOptionAdapter.clear()
        }
    }

    /**
     * Overwrites the stored history with the JSON of an empty list instead of deleting the key, so
     * setRecordList afterwards parses it back to an empty list.
     */
    open fun removeAllRecord(type: PreferenceHelper.RecordDataType) {
        val searchData: ArrayList<SearchRecordData> = ArrayList()
        PreferenceHelper.RecordDataType.setRecordData(type, Gson().toJson(searchData))
    }

    /**
     * Positions count from the newest end of the stored list. Example: with 5 records, pos 0
     * removes index 4 and pos 4 removes index 0; a pos of 5 or more makes removeAt throw
     * IndexOutOfBoundsException.
     */
    fun removeRecord(type: PreferenceHelper.RecordDataType, pos: Int) {
        val searchData: ArrayList<SearchRecordData> = setRecordList(type)
        searchData.removeAt(searchData.size - 1 - pos)
        PreferenceHelper.RecordDataType.setRecordData(type, Gson().toJson(searchData))
    }

    /**
     * Returns a new empty list when nothing is stored for this type; otherwise the stored JSON is
     * parsed into SearchRecordData items.
     */
    fun setRecordList(type: PreferenceHelper.RecordDataType): ArrayList<SearchRecordData> {
        var searchData: ArrayList<SearchRecordData> = ArrayList()

        if (PreferenceHelper.RecordDataType.getRecordData(type) != null) {
            val json: String? = PreferenceHelper.RecordDataType.getRecordData(type)
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds SearchRecordData objects instead of generic maps.
            val listType: Type = object : TypeToken<List<SearchRecordData>>() {

            }.type
            searchData = Gson().fromJson(json, listType)
        }

        return searchData
    }


    /**
     * Builds its own RecyclerView and passes it, with the caller's title and confirm listener, to
     * the CustomBottomSheet constructor using type 8. Unlike the other builders it uses the `!!`
     * operator on rightTextView, so a sheet without that view throws here.
     */
    open fun setCustomBottomViewSheet(
        title: String?,
        onClickListener: View.OnClickListener?,
        baseMenuTypes: ArrayList<BaseMenuType>?,
        des: ArrayList<BaseMenuType>?,
        single: Boolean
    ) {
        this.isFirst = true
        this.canClick = false

        val recyclerView = RecyclerView(getBaseActivity())
        var layoutManager = LinearLayoutManager(getBaseActivity())
        recyclerView.layoutManager = layoutManager
        bottomSheetCheckBoxAdapter =
            BottomSheetCheckBoxAdapter(baseActivity, baseMenuTypes, des, single, this)
        recyclerView.adapter = bottomSheetCheckBoxAdapter

        customBottomSheet =
            CustomBottomSheet(getBaseActivity(), 8, title, onClickListener, recyclerView, false)
        if (single) {
            customBottomSheet.showClearButton(false)
        }
        customBottomSheet.rightTextView!!.setOnClickListener {
            bottomSheetCheckBoxAdapter.clear()
        }


    }

    /**
     * Returns true as soon as either fine or coarse location is granted, so coarse-only access
     * also counts as permitted.
     */
    protected fun checkLocationPermission(): Boolean {

        var result = false

        for (permission in locationPermissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                result = true
                break
            }
        }

        return result
    }


    /**
     * Asks the user to enable location with cancel and settings buttons; only confirm has an
     * action, which opens this app's system detail settings where the permission can be granted.
     */
    protected fun displayLocationPermissionDialog() {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            requireContext(),
            getTranslatedText(R.string.search_openGps),
            getTranslatedText(R.string.search_searchJobWithOpenGps),
            getTranslatedText(R.string.g_cancel),
            getTranslatedText(R.string.g_setting),
            false,
            false
        )
            .setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onConfirm() {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A "package" URI carrying this app's package name makes the settings intent
                    // open this app's own detail page rather than a general list.
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    requireActivity().startActivity(intent)
                }
            }).show(childFragmentManager)
    }

    // region ============ 工作性質 ============

    private fun workDateType(
        textView: TextView, data: SearchData,
        isReset: Boolean,
        fromPage: Int,
        isSingle: Boolean
    ) {
        // The list always starts with an entry whose no is 0 and whose label is the translated
        // "all" text, followed by any arrXJT entries; getJobtypeDeslist relies on that first entry
        // as its fallback.
        val workTime = ArrayList<BaseMenuType>()
        workTime.clear()
        workTime.add(0, BaseMenuType(0, getTranslatedText(R.string.searchResult_all)))
        allSearchConditionTypeData.arrXJT?.let {
            if (it.isNotEmpty()) {
                workTime.addAll(it)
            }
        }
        // Preselects the entries whose no appears in data.xjt, falling back to the leading all
        // entry.
        val jobtypeDeslist =
            getJobtypeDeslist(data, workTime)

        val recyclerView = RecyclerView(getBaseActivity())
        val layoutManager = LinearLayoutManager(getBaseActivity())
        recyclerView.layoutManager = layoutManager

        val bottomSheetAdapter =
            BottomSheetCheckBoxAdapter(baseActivity, workTime.menuTranslate(), jobtypeDeslist.menuTranslate(), isSingle, this)
        recyclerView.adapter = bottomSheetAdapter

        // The adapter built just above is local and is not stored in the field, so this still
        // reads the job-type sheet's selection that led here; categoryText and the type total both
        // come from it.
        val selectDes = this@SearchBaseFragment.des
        val categoryText = getTypeDesText(selectDes ,data.isFromMapFilter)

        // Confirm handler for the work-date page: it stores the chosen entries in xjt, sets type
        // from the job-type selection, updates the label, publishes the data and closes the shared
        // sheet.
        val listener =
            View.OnClickListener { _: View? ->
                val resultDes = getTotalNo(selectDes)
                if (bottomSheetAdapter.des != null) {
                    //過濾重複選項並插入結果集合
                    val tempDes: ArrayList<BaseMenuType> = ArrayList()
                    // HashSet.add returns false for an already-seen no, so only the first
                    // occurrence is kept and order is preserved. Example: selected nos 0, 3, 3
                    // give xjt "0,3".
                    val set = HashSet<Int>()
                    bottomSheetAdapter.des.forEach {
                        if (set.add(it.no)) {
                            tempDes.add(it)
                        }
                    }

                    val xjtList = tempDes.map { it.no.toString() }
                    data.xjt = xjtList.joinToString(",")

                    // The type total comes from the earlier job-type picks (selectDes), not from
                    // the work-date entries chosen on this page.
                    data.type = resultDes
                }

                // An empty work-date selection is shown as the translated all label instead of the
                // no-matter text that getDesText would return.
                val selectItem = if (bottomSheetAdapter.des.isEmpty()) {
                    getTranslatedText(R.string.searchResult_all)
                } else {
                    getDesText(bottomSheetAdapter.des)
                }
                // Label format is "category (choices)"; for example, a category "B" with choices
                // "X,Y" becomes "B (X,Y)".
                val text = String.format(Locale.getDefault(), "%s (%s)", categoryText, selectItem)

                textView.text = text
                // Page 5 publishes under QUICKLY_SEARCH_DATA and every other page under
                // SEARCH_DATA; unlike the job-type listener, this path also publishes when coming
                // from the map.
                if (fromPage == 5) {
                    dataManager.setData(DataManagerKey.QUICKLY_SEARCH_DATA, data)
                } else {
                    dataManager.setData(DataManagerKey.SEARCH_DATA, data)
                }

                // Analytics run only when isReset is true, and they report the job-type labels,
                // which are still read through the field-backed des.
                if (isReset) {
                    sendFirebaseEvent(
                        getString(R.string.g_jobCategoryType),
                        getTypeDesText(this@SearchBaseFragment.des, data.isFromMapFilter)!!
                    )
                }

                // This dismisses the sheet the page was added to, because addView below attaches
                // this page to the existing customBottomSheet.
                customBottomSheet.dismiss()
            }

        // Adds this page to the sheet that is already open instead of building a new one, so the
        // customBottomSheet and bottomSheetCheckBoxAdapter fields still refer to the job-type
        // picker.
        customBottomSheet.addView(
            categoryText + getTranslatedText(R.string.resume_jobType),
            listener,
            categoryText,
            recyclerView,
            true
        )
        // The check button starts selected because getJobtypeDeslist always returns at least one
        // preselected entry when the list is non-empty.
        customBottomSheet.checkButton.isSelected = true
    }


    /**
     * Matches xjt codes against work-time entries. Example: xjt "3,,5" becomes the set {"3","5"},
     * keeping entries with no 3 and 5; an xjt of "-1" or null that matches nothing yields only the
     * first entry; an empty workTime yields an empty list.
     */
    private fun getJobtypeDeslist(
        data: SearchData,
        workTime: ArrayList<BaseMenuType>
    ): ArrayList<BaseMenuType> {
        var deslist: List<BaseMenuType> = listOf()
        if (workTime.isEmpty()) {
        } else {
            val xjtlist = data.xjt?.split(",")?.filterNot { it.isBlank() }?.toSet()
            if (xjtlist != null) {
                deslist =
                    workTime.filter { xjtlist.contains(it.no.toString()) }
            }
            if (deslist.isEmpty()) {
                deslist = listOf(workTime.first())
            }
        }

        // Wrapped in a new ArrayList because callers hand the result to an adapter that expects a
        // mutable ArrayList.
        return ArrayList(deslist)
    }

    // endregion


    //region 關鍵字api Item轉換

    //以list呈現
    fun getArraysText(
        arrayList: ArrayList<BaseOptionType>?,
        isBasic: Boolean,
        isNameB: Boolean
    ): String {
        // Builds newline-separated text. An empty list gives no-matter, or please-select when
        // isBasic is true; a null list gives "". With isNameB, items not on layer 1 whose nameA
        // lacks the all text get a "nameB/" prefix, and layer-1 items get the all text appended.
        // Example: [{nameB "A", nameA "B", layer 2}, {nameA "C", layer 1}] gives "A/B" and "C"
        // plus the all text on two lines.
        var result = ""
        try {
            if (arrayList != null && arrayList.size == 0) {
                result = if (!isBasic) {
                    getTranslatedText(R.string.resume_nomatter)
                } else {
                    getTranslatedText(R.string.g_pleaseSelect)
                }
            } else if (arrayList != null) {
                for (i in arrayList.indices) {
                    if (isNameB && arrayList[i].layer != 1 && !arrayList[i].nameA.contains(
                            getTranslatedText(R.string.searchResult_all)
                        )
                    ) {
                        result += arrayList[i].nameB + "/"
                    }
                    result += arrayList[i].nameA
                    if (arrayList[i].layer == 1) {
                        result += getTranslatedText(R.string.searchResult_all)
                    }

                    // The separator goes between items only, so a single item produces no newline.
                    if (i != arrayList.size - 1) {
                        result += "\n"
                    }
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return result
    }

    /**
     * Variant with please-select as the empty-list text and no nameB prefixes.
     */
    fun getBasicText(arrayList: ArrayList<BaseOptionType>): String {
        return getArraysText(arrayList, true, false)
    }

    /**
     * Variant with no-matter as the empty-list text; a null list returns "".
     */
    fun getWorkText(arrayList: ArrayList<BaseOptionType>?): String {
        return getArraysText(arrayList, false, false)
    }

    //串接字串
    fun getCodeList(arrayList: ArrayList<BaseOptionType>): String {
        // Joins the no values with commas and no trailing comma. Example: nos 3 and 7 give "3,7";
        // an empty list gives "".
        var ret: StringBuilder = StringBuilder()
        for (i in arrayList) {
            if (ret.isNotEmpty()) ret.append(",")
            ret.append(i.no)
        }
        return ret.toString()
    }

    //排除產業
    fun getExcludeIndustryText(arrayList: ArrayList<BaseOptionType>?): String {
        // Comma-joined nameA values; an empty list returns no-matter and a null list returns "".
        var result = ""
        if (arrayList != null) {
            if (arrayList.size == 0) {
                return getTranslatedText(R.string.resume_nomatter)
            } else {
                for (i in arrayList.indices) {
                    if (i > 0) {
                        result += ","
                    }
                    result += arrayList[i].nameA
                }
            }
        }
        return result
    }

    //合計數
    fun getCodeCount(arrayList: ArrayList<BaseOptionType>): Int {
        // Adds the no values together. Example: nos 1, 2 and 4 give 7; an empty list gives 0.
        var n: Int = 0
        for (i in arrayList) {
            n += i.no
        }
        return n
    }


    //單一選項
    fun getTrainText(data: SearchData): String? {
        // Only the first item's nameA is shown; any later items in trainList are ignored.
        return if (data.trainList.isNotEmpty()) {
            data.trainList[0].nameA
        } else {
            getTranslatedText(R.string.resume_nomatter)
        }
    }

    /**
     * Same first-item rule as getTrainText, applied to schoolList.
     */
    fun getSchoolText(data: SearchData): String? {
        return if (data.schoolList.isNotEmpty()) {
            data.schoolList[0].nameA
        } else {
            getTranslatedText(R.string.resume_nomatter)
        }
    }

    /**
     * Same first-item rule, applied to businList.
     */
    fun getBusinText(data: SearchData): String? {
        return if (data.businList.isNotEmpty()) {
            data.businList[0].nameA
        } else {
            getTranslatedText(R.string.resume_nomatter)
        }
    }

    /**
     * Same first-item rule, applied to mrtList.
     */
    fun getMRTText(data: SearchData): String? {
        return if (data.mrtList.isNotEmpty()) {
            data.mrtList[0].nameA
        } else {
            getTranslatedText(R.string.resume_nomatter)
        }
    }
    //endregion

    //region 關鍵字Type轉換
    //需帶入關鍵字陣列code編號以及項目
    fun getOptionArray(numArray: Array<String>,nameArray: Array<String>): ArrayList<BaseOptionType> {
        // Pairs codes with names by index. Arrays of different lengths give an empty list, and
        // empty codes are skipped. A non-numeric code throws inside the try, so only the items
        // added before it remain. Example: codes ["1","","x","4"] yield only the item with code 1.
        var optionArray =  ArrayList<BaseOptionType>()
        if (nameArray.size != numArray.size){
            optionArray = ArrayList()
        }else {
            try {
                for (i in numArray.indices) {
                    if (numArray[i].isNotEmpty())
                    optionArray.add(newBaseOptionType(numArray[i].toInt(), nameArray[i]))
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        return optionArray
    }

    //endregion


    //region 搜尋內容編輯api Item轉換
    fun getCurrentAreaFromGPS() {
        //獲取GPS授權用以搜尋當前地區
        ActivityCompat.requestPermissions(
            getBaseActivity(),
            Utils.PERMS_LOCATION,
            5
        )


    }

    /**
     * Area names joined with "," by SearchData; an empty result becomes the no-matter text.
     */
    fun getAreaText(data: SearchData): String? {
        val areaList = data.getAreaNameListString(",")
        return if (areaList.isEmpty()) {
            getTranslatedText(R.string.resume_nomatter)
        } else {
            areaList
        }
    }

    /**
     * Same pattern as getAreaText, for duty names.
     */
    fun getDutyText(data: SearchData): String? {
        val dutyList = data.getDutyNameListString(",")
        return if (dutyList.isEmpty()) {
            getTranslatedText(R.string.resume_nomatter)
        } else {
            dutyList
        }
    }

    /**
     * Same pattern, for trade names.
     */
    fun getTradeText(data: SearchData): String? {
        val tradeList = data.getTradeListString(",")
        return if (tradeList.isEmpty()) {
            getTranslatedText(R.string.resume_nomatter)
        } else {
            tradeList
        }
    }

    /**
     * Turns line breaks into ", ". Example: "A\nB" becomes "A, B"; null or empty input returns
     * no-matter.
     */
    fun getMatchConditionList(s: String?): String? {
        return s?.replace("\n", ", ")
            .let { it ->
                if (it?.isNotEmpty() == true) {
                    it
                } else {
                    getTranslatedText(R.string.resume_nomatter)
                }
            }

    }
    /**
     * Returns the text unchanged unless it is null or empty, in which case no-matter is returned.
     */
    fun getDesText(des: String?): String? {
        return if (des != null && des.isNotEmpty()) {
            des
        } else {
            getTranslatedText(R.string.resume_nomatter)
        }
    }

    /**
     * Comma-joined des values. An empty list returns no-matter, while a null list returns "".
     * Example: des "X" and "Y" give "X,Y".
     */
    fun getDesText(desArray: ArrayList<BaseMenuType>?): String {
        var result = ""
        if (desArray != null) {
            if (desArray.size == 0) {
                return getTranslatedText(R.string.resume_nomatter)
            } else {
                for (i in desArray.indices) {
                    result += desArray[i].des
                    if (desArray.size > 1 && i != desArray.size - 1) {
                        result += ","
                    }
                }
            }
        }
        return result
    }

    /**
     * A type of 0 means nothing is chosen and shows no-matter; any other value is rendered by
     * SearchData.getTypeString.
     */
    fun getTypeText(data: SearchData): String? {
        return if (data.type != 0) {
            data.getTypeString(baseActivity)
        } else
            getTranslatedText(R.string.resume_nomatter)
    }

    //endregion

    //region 搜尋內容編輯Type轉換
    val des: ArrayList<BaseMenuType>
        get() = bottomSheetCheckBoxAdapter.des

    /**
     * Like des, this reads the option adapter's selection at call time, so it reflects the latest
     * option sheet built and throws if none has been built yet.
     */
    val optionDes: ArrayList<BaseOptionType>?
        get() = bottomSheetOptionAdapter.des


    /**
     * Joins des labels with "/". An empty result shows no-matter when notMatter is true (callers
     * pass isFromMapFilter) and please-select otherwise. Example: "A" and "B" give "A/B".
     */
    fun getTypeDesText(des: ArrayList<BaseMenuType>,notMatter:Boolean): String? {
        var no = ""
        try {
            for ((i, d) in des.withIndex()) {
                no += d.des
                if (i != des.size - 1) {
                    no += "/"
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return if (notMatter){
            no.ifEmpty { getTranslatedText(R.string.resume_nomatter) }
        } else {
            no.ifEmpty { getTranslatedText(R.string.g_pleaseSelect) }
        }

    }

    /**
     * Sums the selected nos into one type value. Example: picks with nos 1 and 2 give 3, which
     * setJobTypeSelectClick later decodes with a bitwise and.
     */
    fun getTotalNo(des: ArrayList<BaseMenuType>): Int {
        var total = 0
        for (d in des) {
            total += d.no
        }
        return total
    }
    //endregion


    //region 其他

    //region 搜尋頁判斷

    // region ============ 判斷weData有無 ============

    fun checkWorkData(searchData: SearchData): Int {
        // Counts how many of four conditions are filled (school, area, salary des, work-time
        // code), so the result ranges from 0 to 4.
        var count = 0
        val schoolData = searchData.schoolData
        val areaList = searchData.areaList
        if (schoolData != null) count++
        if (areaList.size != 0) count++

        if (searchData.advancedData.salaryData.des != null) {
            count++
        }

        // The outer test fails only for a non-null empty list; a null or non-empty list leaves the
        // decision to workTimeCode.
        if (searchData.advancedData.workTimeTypeList?.let { it.size } != 0) {
            if (searchData.advancedData.workTimeCode.isNotEmpty()) {
                count++
            }
        }
        return count
    }
    //endregion

    // region ============ 判斷data有無 ============
    //職務 區域
    fun checkData(searchData: SearchData): Int {
        // Counts the filled duty and area lists, giving a result from 0 to 2.
        var count = 0
        val dutyList = searchData.dutyList
        val areaList = searchData.areaList
        if (dutyList.size != 0) {
            count++
        }
        if (areaList.size != 0) count++
        return count
    }

    // endregion


    fun check(appendOK: StringBuilder, string: String, isCheckHint: Boolean) {
        // When isCheckHint is true, the no-matter text is dropped so placeholders do not reach the
        // summary.
        if (isCheckHint && string == getTranslatedText(R.string.resume_nomatter)) return
        appendOK.run {
            // A single space is added only between two non-empty parts. Example: appending "A"
            // then "B" gives "A B", while appending "" adds nothing.
            if (appendOK.isNotEmpty() && string.isNotEmpty()) {
                appendOK.append(" ")
            }
            appendOK.append(string)
        }
    }

    //工作經驗區間文字
    fun jobExpText(jobExp0: Int, jobExp1: Int): String? {
        // A jobExp1 of 1 returns the no-experience text immediately, whatever jobExp0 holds.
        if (jobExp1 == 1) {
            return getTranslatedText(R.string.search_noWorkExperience)
        }
        val expStartList = ArrayList<BaseMenuType>()
        allSearchConditionTypeData.arrJobExp0?.let {
            expStartList.addAll(it)
        }
        val expEndList = ArrayList<BaseMenuType>()
        allSearchConditionTypeData.arrJobExp1?.let {
            expEndList.addAll(it)
        }
        // The start and end labels are looked up by no in their own lists. Example: matches "X"
        // and "Y" give "X~Y"; if only the end matches, the result is "Y" without the tilde.
        var result = ""
        for (item in expStartList) {
            if (item.no == jobExp0) {
                result += item.des
                break
            }
        }
        for (item in expEndList) {
            if (item.no == jobExp1) {
                if (result.isNotEmpty()) {
                    result += "~"
                }
                result += item.des
                break
            }
        }
        // If neither code matches, or if both condition lists are null, the result is no-matter.
        return if (result.isNotEmpty()) {
            result
        } else {
            getTranslatedText(R.string.resume_nomatter)
        }
    }

    //endregion

    //以","呈現
    @JvmOverloads
    fun getIndustryList(
        arrayList: ArrayList<BaseOptionType>?,
        isBasic: Boolean? = false,
        isNameType: Boolean? = false
    ): String? {
        // Builds ", "-separated text. With isNameType, non-layer-1 items whose nameA lacks the all
        // text show "nameB/name", layer-1 items show nameA plus the all text, and others show
        // nameA; otherwise only name is used. For a null or empty list, isBasic false gives
        // no-matter, while true or null gives please-select.
        return if (arrayList != null && arrayList.size != 0) {
            val builder = java.lang.StringBuilder()
            for ((i, item) in arrayList.withIndex()) {
                if (isNameType == true) {
                    if (arrayList[i].layer != 1 && !arrayList[i].nameA.contains(
                            getTranslatedText(R.string.searchResult_all)
                        )
                    ) {
                        val typeName: String =
                            arrayList[i].nameB + "/" + item.name
                        builder.append(typeName)
                    } else if (arrayList[i].layer == 1) {
                        builder.append(arrayList[i].nameA + getTranslatedText(R.string.searchResult_all))
                    } else {
                        builder.append(arrayList[i].nameA)
                    }
                } else {
                    val typeName: String = item.name
                    builder.append(typeName)
                }
                if (i + 1 != arrayList.size) {
                    builder.append(", ")
                }
            }
            builder.toString()
        } else {
            if (isBasic == false) {
                getTranslatedText(R.string.resume_nomatter)
            } else {
                getTranslatedText(R.string.g_pleaseSelect)
            }
        }
    }


    /**
     * Newline-separated text with nameB prefixes and please-select for an empty list.
     */
    open fun getHasNameBText(arrayList: ArrayList<BaseOptionType>): String? {
        return getArraysText(arrayList, true, true)
    }

    /**
     * Comma-joined nameA values with the all text appended to layer-1 items; an empty list returns
     * "" rather than a placeholder.
     */
    fun getApiText(arrayList: ArrayList<BaseOptionType>): String {
        var result = ""
        if (arrayList.isNotEmpty()) {
            for (i in arrayList.indices) {
                result += arrayList[i].nameA
                if (arrayList[i].layer == 1) {
                    result += getTranslatedText(R.string.searchResult_all)

                }
                if (i != arrayList.size - 1) {
                    result += ","
                }
            }
        }
        return result
    }

    //endregion


    fun setTvDesList(tvDesList: TextView?) {
        // Copies the checkbox adapter's current selection before formatting it with the
        // comma-joined getDesText.
        val des: ArrayList<BaseMenuType> = java.util.ArrayList(this@SearchBaseFragment.des)
        tvDesList?.text = getDesText(des)
    }

    /**
     * Runs only when data, the view and arrRole are all present. It opens a single-select role
     * sheet with nothing preselected, and the confirm action marks isChange, shows the labels,
     * stores the summed type and publishes under SEARCH_DATA.
     */
    fun setMatchTypeSelectClick(data: SearchData?, tvMatchType: TextView?) {
        if (data != null && tvMatchType != null && allSearchConditionTypeData.arrRole != null) {
            val baseMenuTypes: ArrayList<BaseMenuType> = ArrayList<BaseMenuType>()
            val des: ArrayList<BaseMenuType> = ArrayList<BaseMenuType>()
            try {
                baseMenuTypes.addAll(allSearchConditionTypeData.arrRole!!)
                // Single mode hides the check button, so BottomSheetCountListener clicks it as
                // soon as a role is picked, which runs the listener set below.
                setCustomBottomSheet(
                    baseMenuTypes, des, true, 1)
                val bottomSheet = customBottomSheet
                bottomSheet.setBottomSheetTitle(getTranslatedText(R.string.g_jobCategoryType))
                bottomSheet.checkButton.setOnClickListener {

                    isChange = true
                    val resultDes = this@SearchBaseFragment.des
                    tvMatchType.text = getTypeDesText(resultDes ,data.isFromMapFilter)
                    // 轉換後的適合度類別用於傳入data
                    data.type = getTotalNo(resultDes)
                    dataManager.setData(DataManagerKey.SEARCH_DATA, data)
                    bottomSheet.dismiss()
                }
                bottomSheet.show()
            } catch (e: java.lang.Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * Opens the job-type picker with roles preselected from searchDataVM.type; confirming either
     * continues to the work-date page or writes the type straight into the data.
     */
    fun setJobTypeSelectClick(
        searchDataVM: SearchData?,
        view: TextView?,
        fromPage: Int,
        isReset: Boolean
    ) {
        if (searchDataVM != null && view != null && allSearchConditionTypeData.arrRole != null) {
            val typeList: ArrayList<BaseMenuType> = allSearchConditionTypeData.arrRole!!
            val baseMenuTypes: ArrayList<BaseMenuType> = ArrayList<BaseMenuType>()
            val des: ArrayList<BaseMenuType> = ArrayList<BaseMenuType>()
            try {
                for (type in typeList) {
                    // From the map or from page 5 every role is offered; otherwise the role with
                    // no 4 is left out.
                    if (fromPage == FROM_MAP || fromPage == 5) {
                        baseMenuTypes.add(type)
                    } else {
                        if (type.no != 4) //排除查工讀
                            baseMenuTypes.add(type)
                    }
                    // A role is preselected when its no shares a bit with type, except when type
                    // is 23. Example: type 3 preselects nos 1 and 2 (1&3 and 2&3 are non-zero) but
                    // not 4.
                    if (searchDataVM.type != 23 && (type.no.and(searchDataVM.type)) > 0) {
                        des.add(type)
                    }
                }
                // Outside page 5, an entry with no 23 and the translated all label is put at the
                // top, and it is preselected only when type is exactly 23.
                if (fromPage != 5) {
                    val allSearchText = getTranslatedText(R.string.searchResult_all)
                    if (searchDataVM.type == 23) {
                        des.add(BaseMenuType(23, allSearchText))
                    }
                    baseMenuTypes.add(0, BaseMenuType(23, allSearchText))
                }

                val listener =
                    View.OnClickListener { view1: View? ->
                        try {
                            //勾選兼職並跳出選單
                            if (bottomSheetCheckBoxAdapter?.des?.get(0) != null) {
                                if (bottomSheetCheckBoxAdapter.des[0].no == 6) {
                                    // A first choice with no 6 moves on to the work-date page,
                                    // which is single-select only when fromPage equals FROM_MAP.
                                    workDateType(view, data = searchDataVM, isReset,fromPage,fromPage== FROM_MAP)
                                } else {
                                    // 轉換後的適合度類別用於傳入data
                                    val resultDes = this@SearchBaseFragment.des
                                    view.text = getTypeDesText(resultDes ,searchDataVM.isFromMapFilter)
                                    // Stores the summed type and resets xjt to "-1";
                                    // getJobtypeDeslist then matches nothing for that code unless
                                    // an entry has that no.
                                    searchDataVM.type = getTotalNo(resultDes)
                                    searchDataVM.xjt = "-1"
                                    // From the map, the data object and label are updated but
                                    // nothing is published to DataManager.
                                    if (fromPage != FROM_MAP) {
                                        if (fromPage == 5) {
                                            dataManager.setData(
                                                DataManagerKey.QUICKLY_SEARCH_DATA,
                                                searchDataVM
                                            )
                                        } else {
                                            dataManager.setData(
                                                DataManagerKey.SEARCH_DATA,
                                                searchDataVM
                                            )
                                        }
                                    }

                                    if (isReset) {
                                        val typeName = getTypeDesText(resultDes ,searchDataVM.isFromMapFilter)
                                        typeName?.let {
                                            sendFirebaseEvent(
                                                getString(R.string.work_type),
                                                it
                                            )
                                        }
                                    }

                                    customBottomSheet.dismiss()
                                }
                            }
                        } catch (e: Exception) {
                            e.stackTrace
                        }
                    }
                // The lists are passed through menuTranslate before display, and single mode
                // removes the clear button on the new sheet.
                setCustomBottomViewSheet(
                    getTranslatedText(R.string.g_jobCategoryType), /* title= */
                    listener, /* onClickListener= */
                    baseMenuTypes.menuTranslate(), /* baseMenuTypes= */
                    des.menuTranslate(), /* des= */
                    true /* single= */
                )
                customBottomSheet.show()

                // 如果有選項的自動點選，並指定工作性質打開第一次
                if (!des.isEmpty() && customBottomSheet.isFirst && searchDataVM.type == 6) {
                    customBottomSheet.checkButton.callOnClick()
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * Parses the JSON option list and opens SearchJobPositionFragment with the current selection,
     * callback, search type, limit and allopttionset flag through gotoNextPage; empty or
     * unparsable-to-null JSON opens nothing.
     */
    fun searchTypeAndTrade(
        json: String,
        dataList: ArrayList<BaseOptionType>?,
        callback: SearchCallback?,
        searchType: Int, /*搜尋類別*/
        maxCount: Int, /*最大可選數量*/
        allopttionset:Boolean
    ) {
        if (json.isNotEmpty()) {
            // The TypeToken preserves the list element type so Gson builds BaseOptionType items.
            val arrayType: Type = object : TypeToken<ArrayList<BaseOptionType?>?>() {}.type
            val searchJobPositionData: ArrayList<BaseOptionType>? =
                Gson().fromJson<ArrayList<BaseOptionType>>(json, arrayType)
            if (searchJobPositionData != null) {
                val fragment = SearchJobPositionFragment()
                fragment.setData(
                    searchJobPositionData,
                    dataList,
                    callback,
                    searchType,
                    maxCount,
                    allopttionset
                )
                gotoNextPage(
                    fragment,
                    null, true
                )
            }
        }
    }

    /**
     * Same parsing as the overload above, without the allopttionset flag and navigating with
     * hideAndGoToNextPage instead of gotoNextPage.
     */
    fun searchTypeAndTrade(
        json: String,
        dataList: ArrayList<BaseOptionType>?,
        callback: SearchCallback?,
        searchType: Int, /*搜尋類別*/
        maxCount: Int//最大可選數量
    ) {
        if (json.isNotEmpty()) {
            val arrayType: Type = object : TypeToken<ArrayList<BaseOptionType?>?>() {}.type
            val searchJobPositionData: ArrayList<BaseOptionType>? =
                Gson().fromJson<ArrayList<BaseOptionType>>(json, arrayType)
            if (searchJobPositionData != null) {
                val fragment = SearchJobPositionFragment()
                fragment.setData(
                    searchJobPositionData,
                    dataList,
                    callback,
                    searchType,
                    maxCount
                )
                hideAndGoToNextPage(fragment)
            }
        }
    }

    /**
     * Sends one event per line of sub, each named by formatting event_job_search_select_title with
     * "title_line", to both analytics channels. Example: sub "A\nB" produces two events.
     */
    fun sendFirebaseEvent(
        title: String,
        sub: String
    ) {
        val subList = sub.split("\n".toRegex())
        for (s in subList) {
            val evevntName = String.format(
                getString(R.string.event_job_search_select_title),
                "${title}_$s"
            )
            FirebaseAnalyticsManager.sendEvent(evevntName, CatchLogEvent.CLICK)
            FirebaseAnalyticsManager.sendGAEvent(evevntName)
        }
    }

    /**
     * Sends one event for the work type, then one event for each selected item in each condition
     * list. A null record still sends the type event, using the jobcategory_all label.
     */
    fun sendFirebaseSearch(
        title: String,
        searchRecord: SearchRecordData?,
        isCompany: Boolean
    ) {
        val searchData = searchRecord?.searchData

        var typeName = getString(R.string.jobcategory_all)
        // Only the exact values 1, 2, 4, 16 and 32 get a specific label; a combined value such as
        // 3 keeps the jobcategory_all label.
        when (searchData?.type) {
            1 -> { // 全職
                typeName = "${getString(R.string.work_type)}_${getString(
                    R.string.jobcategory_full)}"
            }
            2 -> { // 兼職
                typeName = "${getString(R.string.work_type)}_${getString(
                    R.string.jobcategory_parttime)}"
            }
            4 -> { // 查工讀
                typeName = "${getString(R.string.work_type)}_${getString(
                    R.string.jobcategory_workread)}"
            }
            16 -> {
                typeName = "${getString(R.string.work_type)}_${getString(
                    R.string.jobcategory_highorder)}"
            }
            32 -> {
                typeName = "${getString(R.string.work_type)}_${getString(
                    R.string.resume_role_recomm)}"
            }
        }
        // The title is joined to typeName with no separator, while item events below add a section
        // label and "_" before the value.
        val typeEventName = title + typeName
        FirebaseAnalyticsManager.sendEvent(typeEventName, CatchLogEvent.CLICK)
        FirebaseAnalyticsManager.sendGAEvent(typeEventName)

        // Each duty is reported under the company_duty label with its nameA.
        if (searchData?.dutyList != null) {
            val selectItemList = searchData.dutyList
            for (i in selectItemList.indices) {
                val eventName = "$title${getString(R.string.company_duty)}_${selectItemList[i].nameA}"
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(eventName)
            }
        }

        if (searchData?.areaList != null) {
            val selectItemList = searchData.areaList
            // Areas are labelled com_place for company searches and job_area otherwise.
            val filterName = if (isCompany) {
                getString(R.string.com_place)
            } else {
                getString(R.string.job_area)
            }
            for (i in selectItemList.indices) {
                val eventName = "$title${filterName}_${selectItemList[i].nameA}"
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(eventName)
            }
        }
        if (searchData?.advanceCompanyData?.staffTypeList != null) {
            val selectItemList = searchData.advanceCompanyData.staffTypeList
            for (i in selectItemList.indices) {
                val eventName = "$title${getString(R.string.job_management)}_${selectItemList[i].des}"
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(eventName)
            }
        }

        // The fallback empty list lets the loop compile without a null check, while the if still
        // skips reporting when the list is null.
        val educationTypeList: ArrayList<BaseMenuType> =
            searchData?.advancedData?.educationTypeList ?: arrayListOf()
        if (searchData?.advancedData?.educationTypeList != null) {
            for (i in educationTypeList.indices) {
                val eventName = "$title${getString(R.string.job_grade)}_${educationTypeList[i].des}"
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(eventName)
            }
        }

        val experienceTypeList: ArrayList<BaseMenuType> =
            searchData?.advancedData?.experienceTypeList ?: arrayListOf()
        if (searchData?.advancedData?.experienceTypeList != null) {
            for (i in experienceTypeList.indices) {
                val eventName = "$title${getString(R.string.job_exp)}_${experienceTypeList[i].des}"
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(eventName)
            }
        }

        val featureList: ArrayList<BaseMenuType> =
            searchData?.advancedData?.featureList ?: arrayListOf()
        if (searchData?.advancedData?.featureList != null) {
            for (i in featureList.indices) {
                val eventName = "$title${getString(R.string.work_welfare)}_${featureList[i].des}"
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(eventName)
            }
        }

        val langList: ArrayList<BaseMenuType> =
            searchData?.advancedData?.langList ?: arrayListOf()
        if (searchData?.advancedData?.langList != null) {
            for (i in langList.indices) {
                val eventName = "$title${getString(R.string.foreign_language)}_${langList[i].des}"
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(eventName)
            }
        }

        // This event is sent whenever salaryData exists; a null des would appear in the name as
        // the text "null" through the string template.
        if (searchData?.advancedData?.salaryData != null) {
            val selectItem = searchData.advancedData.salaryData
            val eventName = "$title${getString(R.string.work_treatment)}_${selectItem.des}"
            FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
            FirebaseAnalyticsManager.sendGAEvent(eventName)
        }

        // The vacation and work-time lists have no separate null check; the ?: fallback just turns
        // a missing list into zero events.
        val vacationTypeList: ArrayList<BaseMenuType> =
            searchData?.advancedData?.vacationTypeList ?: arrayListOf()
        for (i in vacationTypeList.indices) {
            val eventName = "$title${getString(R.string.holiday_system)}_${vacationTypeList[i].des}"
            FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
            FirebaseAnalyticsManager.sendGAEvent(eventName)
        }


        val workTimeTypeList = searchData?.advancedData?.workTimeTypeList ?: arrayListOf()
        for (i in workTimeTypeList.indices) {
            val eventName = "$title${getString(R.string.job_time)}_${workTimeTypeList[i].des}"
            FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
            FirebaseAnalyticsManager.sendGAEvent(eventName)
        }

        if (searchData?.excludeTradeList != null) {
            val selectItemList = searchData.excludeTradeList
            for (i in selectItemList.indices) {
                val eventName = "$title${getString(R.string.exclude_trade)}_${selectItemList[i].nameA}"
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(eventName)
            }
        }

        // The excluded-company value is reported as one event holding the whole string, not split
        // into items.
        if (searchData?.excludeCompany != null) {
            if (searchData.excludeCompany!!.isNotEmpty()) {
                val eventName = "$title${getString(R.string.exclude_company)}_${searchData.excludeCompany}"
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(eventName)
            }
        }

        if (searchData?.tradeList != null) {
            val selectItemList = searchData.tradeList
            for (i in selectItemList.indices) {
                val eventName = "$title${getString(R.string.job_industry_category)}_${selectItemList[i].nameA}"
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                FirebaseAnalyticsManager.sendGAEvent(eventName)
            }
        }

        // Character entries are reported under the identity_category label with each des.
        val characterList: ArrayList<BaseMenuType> =
            searchData?.advancedData?.characterList ?: arrayListOf()
        for (i in characterList.indices) {
            val eventName = "$title${getString(R.string.identity_category)}_${characterList[i].des}"
            FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
            FirebaseAnalyticsManager.sendGAEvent(eventName)
        }
    }
    /**
     * Paints the window white, fetches the DataManager singleton and loads condition types before
     * the superclass inflates the view, so later picker calls find those fields set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        baseActivity.window
            .setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.white))
        dataManager = DataManager.getInstance(baseActivity)

        setConditionType()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Parses the stored condition-type JSON; when the preference is empty the lateinit field stays
     * unassigned.
     */
    private fun setConditionType() {
        if (PreferenceHelper.searchConditionTypeList.isNotEmpty()) {
            val searchConditionTypeList: String = PreferenceHelper.searchConditionTypeList
            allSearchConditionTypeData =
                Gson().fromJson(searchConditionTypeList, AllSearchConditionTypeData::class.java)
        }
    }

    /**
     * Keeps the check button in step with the adapter's count. In single mode a visible button is
     * enabled for any pick and disabled at zero, while a hidden button is clicked at once to
     * confirm the pick. The multi-select branch is described below.
     */
    override fun BottomSheetCountListener(isSingle: Boolean, nowCount: Int, maxCount: Int) {
        if (isSingle) {
            if (nowCount > 0) {
                if (customBottomSheet.checkButton != null && customBottomSheet.checkButton?.visibility == View.VISIBLE) {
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
            // The first report decides canClick. Example: a sheet opening with 2 preselected items
            // sets canClick, so after the user clears everything the button stays selected and the
            // empty choice can still be confirmed.
            if (isFirst && nowCount > 0) {
                canClick = true
            }
            isFirst = false

            // With a positive maxCount the check button is replaced by moreLayout; otherwise the
            // button is shown and its state follows canClick or the current count.
            if (maxCount > 0) {
                customBottomSheet.checkButton.visibility = View.GONE
                customBottomSheet.moreLayout.visibility = View.VISIBLE
            } else {
                customBottomSheet.checkButton.visibility = View.VISIBLE
                customBottomSheet.moreLayout.visibility = View.GONE
                if (canClick) {
                    customBottomSheet.checkButton.isSelected = true
                } else {
                    if (nowCount > 0) {
                        customBottomSheet.checkButton.isSelected = true
                        customBottomSheet.checkButton.isClickable = true
                    } else {
                        customBottomSheet.checkButton.isSelected = false
                        customBottomSheet.checkButton.isClickable = false
                    }
                }
            }
        }
    }

    /**
     * On each text change, a non-empty field swaps the search icon for the clear icon and uses the
     * edit background, while an empty field restores the icon and the gray border; the other two
     * TextWatcher callbacks do nothing.
     */
    fun setSearchTextChange(
        searchText: TextView?,
        removeKeyword: ImageView?,
        ivSearch: ImageView?,
        background: RelativeLayout?
    ) {
        searchText?.let {
            searchText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        ivSearch?.visibility = View.GONE
                        removeKeyword?.visibility = View.VISIBLE
                        background?.background = ContextCompat.getDrawable(
                            getBaseActivity(),
                            R.drawable.search_hotkey_edit_background
                        )
                    } else {
                        ivSearch?.visibility = View.VISIBLE
                        removeKeyword?.visibility = View.GONE
                        background?.background = ContextCompat.getDrawable(
                            getBaseActivity(),
                            R.drawable.item_border_gray_40
                        )
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {
                }
            })
        }
    }

    /**
     * Shows a dialog titled with the translated tips text, whose body is des and whose buttons
     * report to customDialogCallBack.
     */
    fun salaryDialogListener(
        des: String?,
        customDialogCallBack: CustomDialogCallBack?
    ) {

        showCustomDialog(
            getTranslatedText(R.string.g_tips),
            des,
            customDialogCallBack,
            true
        )
    }


    /**
     * Resolves the current location to an address, takes its city and area, and selects the first
     * layer-3 entry whose name equals that area. The display text comes from Utils.addressName,
     * and "" is returned when any step finds nothing.
     */
    fun getCurrentAreaFromGPS(
        mLocationManager: LocationManager?,
        mCityTypeData: ArrayList<BaseOptionType>?,
        listDataHashMap: HashMap<String, MultiListData>?,
        mAreaLevel2: String?,
        baseActivity: BaseActivity,
        searchData: SearchData

    ): String {
        var addressText = ""
        var selectArea: BaseOptionType? = null
        val location: Location? = mLocationManager?.let { Utils.areaFramGPS(it, baseActivity) }
        // The coordinates become strings, with "" standing for no fix, and are parsed back to
        // doubles only when both are non-empty.
        val currentLat = if (location != null) "" + location.latitude else ""
        val currentLon = if (location != null) "" + location.longitude else ""
        if (currentLat.isNotEmpty() && currentLon.isNotEmpty()) {
            val addresses: List<Address>? = Utils.latLonToAddress(currentLat.toDouble(), currentLon.toDouble())
            if (addresses != null) {
                try {
                    var addressCity: String?
                    var addressArea: String?
                    if (addresses.isNotEmpty()) {
                        // Only the first geocoder result is used; an empty address list leads to
                        // the failed-location toast below.
                        val cityArea: Pair<String, String> = Utils.getCityArea(context, addresses[0])
                        addressCity = cityArea.first
                        addressArea = cityArea.second
                    } else {
                        addressCity = ""
                        addressArea = ""
                    }

                    if (addressCity != null && addressArea != null && addressCity.isNotEmpty() && addressArea.isNotEmpty()){
                        if (mCityTypeData != null) {
                            for (area in mCityTypeData) {
                                // Only layer-3 entries are compared, and only by area name; the
                                // city value is used solely for the non-empty check above.
                                if (area.layer == 3) {
                                    if (area.name == addressArea) {
                                        selectArea = area
                                        val baseOptionTypes:ArrayList<BaseOptionType> = ArrayList()
                                        baseOptionTypes.add(area)
                                        // The caller's searchData.areaList is replaced with this
                                        // single entry, even if the returned text later ends up
                                        // empty.
                                        searchData.areaList = baseOptionTypes
                                        break
                                    }
                                }
                            }
                        }
                        // If listDataHashMap is null, the area is still stored in searchData but
                        // the returned text is "".
                        if (selectArea != null) {
                            var sb = StringBuilder()
                            if (listDataHashMap != null) {
                                sb = Utils.addressName(selectArea, listDataHashMap, mAreaLevel2)
                            }
                            addressText = sb.toString()
                        }
                    }else{
                        Toast.makeText(baseActivity, getTranslatedText(R.string.search_failedToGetLocation),Toast.LENGTH_SHORT).show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }

        } else {
            // No location fix shows a long toast and returns "", without touching searchData.
            Toast.makeText(baseActivity, getTranslatedText(R.string.search_locationServiceError), Toast.LENGTH_LONG).show()
        }

        return addressText
    }
}
