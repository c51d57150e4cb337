/*
 * Runs a map search page where the user picks a place and hands its coordinates and label back
 * through the static MapSelectFilterCallBack before closing; the place can come from a typed
 * keyword, a suggestion, a saved recent search, the home address or a location filter (area, MRT,
 * school, train, business). Typing sends a keyword-suggestion request whose reply reaches onResult
 * and fills the keyword list, while the editor action geocodes the typed text on a background
 * thread. Each chosen place is added to a JSON history in PreferenceHelper.keywordSearchMap that
 * holds at most five entries; getRecordArray reads it and setRecordData shows it. checkDataSelect
 * rebuilds the filter grid on every onResume from the user data and the companion-held SearchData.
 * An option list that is not cached yet is fetched first, and its picker opens from onResult once
 * the list is stored.
 */
package dorvovia.app1111.view.Search.Map

import android.location.Address
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.utils.BaseUtils
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.MapKeywordItemData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.InterViewCallback.MapSearchItemCallBack
import dorvovia.app1111.InterViewCallback.MapSelectFilterCallBack
import dorvovia.app1111.InterViewCallback.RecordCallBack
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.Data.MapSearchData
import dorvovia.app1111.view.Search.SearchAdapter.KeywordAdapter
import dorvovia.app1111.view.Search.SearchAdapter.MapSearchAdapter
import dorvovia.app1111.view.Search.SearchAdapter.RecordAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import java.util.ArrayList

/**
 * Acts as the response listener for its own ApiManager requests, since each call passes this and
 * the replies come back through the onResult override.
 */
class MapKeywordSearchFragment : SearchBaseFragment() {
    /**
     * Holds the RecordAdapter built by the latest setRecordData call; each call replaces it.
     */
    private var adapter: RecordAdapter? = null

    private var mEditText: EditText? = null
    /**
     * Set in checkDataSelect from the user's address, but only when the user has a city; the
     * home-address grid entry uses it as its label.
     */
    private var homeAddress: String? = null

    /**
     * Last non-empty text seen by the text watcher; it goes to KeywordAdapter with the
     * suggestions, and setGetKeyWordSuccess does nothing while it is null or empty.
     */
    private var mEditKeyword: String? = null
    private var mRecordLayout: RelativeLayout? = null
    private var mRecordRecycler: RecyclerView? = null
    private var mKeywordRecycler: RecyclerView? = null
    /**
     * Two-column grid of the home-address and filter entries; the text watcher hides it while the
     * field has text and shows it again for an empty field when the user has a city.
     */
    private var addressLayout: RecyclerView? = null
    /**
     * Visible only while the keyword field has focus; the focus listener toggles it.
     */
    private var mFirstLayout: RelativeLayout? = null

    /**
     * Divider shown and hidden together with the record list.
     */
    private var line: View? = null
    private var removeKeyword: ImageView? = null

    /**
     * Backing list for the filter grid; checkDataSelect clears and refills it, and
     * MapSearchAdapter is given this same list.
     */
    private val mapSearchData = ArrayList<MapSearchData>()

    /**
     * Both fields live in the companion object, so every instance of this fragment shares them and
     * they outlive any one instance.
     */
    companion object {
        private var mCallBack: MapSelectFilterCallBack? = null
        private var mSearchData: SearchData? = null

        // Must be called before the user picks a place; with no callback set, a pick is still
        // saved to history and the page still closes, but nothing receives the coordinates.
        fun addMapSelectFilterCallBack(callBack: MapSelectFilterCallBack?) {
            mCallBack = callBack
        }

        // Bundle key shared by newInstance and onCreate.
        private const val SEARCH_DATA_KEY = "SEARCH_DATA_KEY"

        // A null data is stored as-is; onCreate then reads null, and onResume replaces it with an
        // empty SearchData.
        fun newInstance(data: SearchData?): MapKeywordSearchFragment {
            val args = Bundle()
            args.putSerializable(SEARCH_DATA_KEY, data)
            val fragment = MapKeywordSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, mSearchData keeps whatever value it already holds in the companion
        // object.
        arguments?.let {
            // From API 33 the typed getSerializable overload is used, and older versions use the
            // untyped one; in both branches as? yields null instead of throwing when the stored
            // value is of another type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mSearchData =
                    it.getSerializable(
                        SEARCH_DATA_KEY,
                        SearchData::class.java,
                    ) as? SearchData
            } else {
                @Suppress("DEPRECATION")
                mSearchData = it.getSerializable(SEARCH_DATA_KEY) as? SearchData
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.map_filter_keyword, container, false)
        (view.findViewById<ImageView>(R.id.back_press_icon)).setOnClickListener {
            gotoBack()
        }
        (view.findViewById<TextView>(R.id.record_count)).text =
            Html.fromHtml(
                baseActivity.resources.getString(R.string.save_count_1) +
                    "<font color=\"#58C1C0\"> 5 </font>" +
                    baseActivity.resources.getString(R.string.save_count_2),
                Html.FROM_HTML_MODE_COMPACT,
            )
        addressLayout = view.findViewById(R.id.address_layout)
        // Two columns laid out vertically, so the filter entries fill the grid row by row.
        val manager = GridLayoutManager(context, 2)
        manager.orientation = LinearLayoutManager.VERTICAL
        addressLayout?.layoutManager = manager
        mFirstLayout = view.findViewById<RelativeLayout>(R.id.map_keyword_search_layout)
        mKeywordRecycler = view.findViewById<RecyclerView>(R.id.map_keyword_recycler)
        mRecordLayout = view.findViewById<RelativeLayout>(R.id.map_record_layout)
        mRecordRecycler = view.findViewById<RecyclerView>(R.id.map_record_recycler)
        line = view.findViewById(R.id.line)
        val mRecordClear = view.findViewById<LinearLayout>(R.id.map_record_clear)
        removeKeyword = view.findViewById(R.id.remove_keyword)

        // Clearing the text fires the text watcher's empty branch, which brings back the history
        // and the grid.
        removeKeyword?.setOnClickListener {
            mEditText!!.setText("")
        }
        mRecordClear.setOnClickListener {
            clearRecords()
        }
        // mEditText is assigned after the clear-button listener is set up; that listener reads it
        // only when clicked, after this assignment.
        mEditText = view.findViewById(R.id.map_keyword_edittext)
        mEditText?.addTextChangedListener(textWatcher)
        mEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mFirstLayout?.visibility = View.VISIBLE
            } else {
                mFirstLayout?.visibility = View.GONE
            }
        }

        // actionId is not checked, so any editor action with non-empty text starts a geocoded
        // search; the handler returns true and consumes the action even when the text is empty.
        mEditText?.setOnEditorActionListener { _, actionId, event ->
            if ((mEditText?.text.toString().isNotEmpty())) {
                keyWordSearch(mEditText?.text.toString())
            }

            true
        }
        // The no-argument overload shows the stored history, or hides the record area when there
        // is none.
        getRecordData()

        return view
    }

    /**
     * Created when the fragment is constructed, so it already exists when onCreateView attaches it
     * to the field.
     */
    private val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Each change that leaves text in the field hides the history, divider and grid,
                // then sends one suggestion request tagged API_MAP_KEYWORD; the reply is handled
                // in onResult.
                if (s.isNotEmpty()) {
                    removeKeyword!!.visibility = View.VISIBLE
                    mRecordLayout!!.visibility = View.GONE
                    line!!.visibility = View.GONE
                    mEditKeyword = s.toString()
                    addressLayout!!.visibility = View.GONE
                    ApiManager.getInstance()
                        .getMapRecommendKey(
                            ApiAction.API_MAP_KEYWORD,
                            s.toString(),
                            this@MapKeywordSearchFragment,
                        )
                } else {
                    // With the field empty, the history area is shown only if the stored JSON
                    // parses to at least one entry.
                    if (PreferenceHelper.keywordSearchMap.isNotEmpty()) {
                        mRecordLayout!!.visibility =
                            if (getRecordArray().size == 0) View.GONE else View.VISIBLE
                    } else {
                        mRecordLayout!!.visibility = View.GONE
                    }
                    removeKeyword!!.visibility = View.GONE

                    // If the user has no city, the grid keeps its current visibility.
                    if (!getUserData()?.city.isNullOrEmpty()) {
                        addressLayout!!.visibility = View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // The suggestion list is shown only from two characters on; for a single character
                // such as "a", a request is still sent, but the list stays hidden.
                mKeywordRecycler!!.visibility = if (s.length > 1) View.VISIBLE else View.GONE
            }
        }

    /**
     * Drops focus before clearing the text, so the focus listener hides the search layout;
     * setListClear then empties every filter selection and rebuilds the grid.
     */
    private fun clearKeywords() {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.map_search_map_clean), CatchLogEvent.CLICK)
        Utils.hideKeyboard(baseActivity)
        mEditText!!.clearFocus()
        mEditText!!.setText("")
        setListClear()
    }

    /**
     * Saving an empty list writes an empty string, and the other methods read that as having no
     * history.
     */
    private fun clearRecords() {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.map_search_record_clean), CatchLogEvent.CLICK)
        mRecordLayout!!.visibility = View.GONE
        line!!.visibility = View.GONE
        saveRecordData(emptyList())
    }

    private fun keyWordSearch(addressKeyword: String) {
        showProgressView()
        // Geocoding runs on a background thread; the result is handled on the main looper, where
        // the progress view is dismissed and, with no result, the page is simply closed without a
        // search.
        val utils = BaseUtils.getUtils(baseActivity)
        Thread {
            // addressToLatLon may return null or an empty list; the main-thread block treats both
            // cases alike.
            val addressList: List<Address>? = utils.addressToLatLon(addressKeyword)
            Handler(Looper.getMainLooper()).post {
                dismissProgressView()
                // The fragment may have left its activity while geocoding ran, so nothing else
                // runs in that case.
                if (!isAdded) return@post
                if (addressList != null && addressList.isNotEmpty()) {
                    // Only the first geocoder match is used.
                    val latitude = addressList[0].latitude
                    val longitude = addressList[0].longitude
                    searchByLatLon(latitude, longitude, addressKeyword)
                } else {
                    gotoBack()
                }
            }
        }.start()
    }

    /**
     * The callback is notified first, then the place is saved to history with its coordinates as
     * strings (25.03 becomes "25.03"), and only then does the page close.
     */
    private fun searchByLatLon(latitude: Double, longitude: Double, addressKeyword: String) {
        mCallBack?.OnKeyWordCallBack(latitude, longitude, addressKeyword)
        saveRecordData(getRecordData(latitude.toString(), longitude.toString(), addressKeyword))
        gotoBack()
    }

    override fun onResume() {
        super.onResume()
        // checkDataSelect and setListClear both read mSearchData, so it must be non-null before
        // they run.
        if (mSearchData == null) {
            mSearchData = SearchData()
        }

        checkDataSelect()

        // Focus and keyboard wait 100 ms after resume; runnableShow does the work.
        Handler(Looper.getMainLooper()).postDelayed(runnableShow, 100)
    }

    private val runnableShow =
        Runnable {
            mEditText!!.requestFocus()
            Utils.showKeyboard(baseActivity)
        }

    /**
     * The first argument of each entry (0, 2, 5, 8, 6, 7) is the same number the item callback
     * below switches on. The grid order is address, area, MRT, school, train, business, and the
     * address entry appears only when the user has a city.
     */
    private fun checkDataSelect() {
        mapSearchData.clear()
        if (!getUserData()?.city.isNullOrEmpty()) {
            homeAddress = getUserData()?.address
            mapSearchData.add(
                MapSearchData(
                    0,
                    getString(R.string.map_filter_address),
                    homeAddress,
                ),
            )
        }

        mSearchData?.let {
            mapSearchData.add(MapSearchData(2, getString(R.string.area), getAreaText(it)))
            // When the area text equals the no_stick string, the stored MAP_FILTER_DATA is
            // removed.
            if (getAreaText(it) == getString(R.string.no_stick)) {
                dataManager.removeData(DataManagerKey.MAP_FILTER_DATA)
                // 清除地區資料
            }
            mapSearchData.add(
                MapSearchData(
                    5,
                    getString(R.string.mrt_station),
                    getMRTText(it),
                ),
            )
            mapSearchData.add(
                MapSearchData(
                    8,
                    getString(R.string.scrool),
                    getSchoolText(it),
                ),
            )
            mapSearchData.add(
                MapSearchData(
                    6,
                    getString(R.string.train_station),
                    getTrainText(it),
                ),
            )
            mapSearchData.add(
                MapSearchData(
                    7,
                    getString(R.string.trade_place),
                    getBusinText(it),
                ),
            )
        }

        // Case 0 sends the home address with 0.0 coordinates and saves "0.0" pairs to history.
        // Case 2 opens the area picker with the shared listener and the MAP_FILTER_DATA key. Cases
        // 5–8 open the picker directly from the cached option list with the current selection; if
        // that cache is empty, they request the list instead, and onResult opens the picker once
        // the reply is cached.
        val mapSearchItemCallBack =
            MapSearchItemCallBack {
                when (it) {
                    0 -> {
                        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_area_address), CatchLogEvent.CLICK)
                        mCallBack?.OnKeyWordCallBack(0.0, 0.0, homeAddress)
                        saveRecordData(getRecordData("0.0", "0.0", homeAddress))
                        gotoBack()
                    }
                    2 -> {
                        val fragment = SearchJobAreaFragment()
                        fragment.getData(selectMenuSearchListener(), DataManagerKey.MAP_FILTER_DATA, 0)
                        gotoNextPage(fragment, null, true)
                    }
                    5 -> {
                        if (PreferenceHelper.searchMRTList.isEmpty()) {
                            getMRTList()
                        } else {
                            searchTypeAndTrade(
                                PreferenceHelper.searchMRTList,
                                mSearchData?.mrtList,
                                selectMenuSearchListener(),
                                5,
                                1,
                            )
                        }
                    }
                    6 -> {
                        if (PreferenceHelper.searchTrainList.isEmpty()) {
                            getTrainList()
                        } else {
                            searchTypeAndTrade(
                                PreferenceHelper.searchTrainList,
                                mSearchData?.trainList,
                                selectMenuSearchListener(),
                                6,
                                1,
                            )
                        }
                    }
                    7 -> {
                        if (PreferenceHelper.searchBusinessList.isEmpty()) {
                            getBusinList()
                        } else {
                            searchTypeAndTrade(
                                PreferenceHelper.searchBusinessList,
                                mSearchData?.businList,
                                selectMenuSearchListener(),
                                7,
                                1,
                            )
                        }
                    }
                    8 -> {
                        if (PreferenceHelper.searchSchoolList.isEmpty()) {
                            getSchoolList()
                        } else {
                            searchTypeAndTrade(
                                PreferenceHelper.searchSchoolList,
                                mSearchData?.schoolList,
                                selectMenuSearchListener(),
                                8,
                                1,
                            )
                        }
                    }
                }
            }

        // Rebuilt on every checkDataSelect, so the grid always reflects the list just refilled.
        addressLayout?.adapter =
            MapSearchAdapter(
                context,
                mapSearchData,
                mapSearchItemCallBack,
            )
    }

    /**
     * Receives the picker's action number and chosen items. An empty selection does nothing.
     * Otherwise a fresh SearchData replaces the old one, so only the category just picked keeps a
     * selection, and it is stored under MAP_FILTER_DATA. A search runs only if the work text does
     * not contain the job_no_matter string.
     */
    private fun selectMenuSearchListener() =
        SearchCallback { action, items ->
            var workRangeName = getWorkText(items)
            val addressKeyword: String

            val listSize = items.size
            // A null work text falls back to the job_no_matter string, which then skips the search
            // at the check below.
            if (workRangeName == null) {
                workRangeName = baseActivity.getString(R.string.job_no_matter)
            }
            if (listSize != 0) {
                // Coordinates come from the first chosen item; if either string fails to parse,
                // the label is geocoded instead.
                val latlon: Pair<Double, Double>? = getLatLonDouble(items[0].lat, items[0].lng)
                mSearchData = SearchData()
                when (action) {
                    2 -> {
                        mSearchData?.areaList = items
                        // For an area pick the label is nameB followed by nameA, and for the other
                        // categories it is nameA alone; an unknown action leaves the label empty.
                        addressKeyword = items[0]!!.nameB + items[0].nameA
                    }
                    5 -> {
                        mSearchData?.mrtList = items
                        addressKeyword = items[0]!!.nameA
                    }
                    6 -> {
                        mSearchData?.trainList = items
                        addressKeyword = items[0]!!.nameA
                    }
                    7 -> {
                        mSearchData?.businList = items
                        addressKeyword = items[0]!!.nameA
                    }
                    8 -> {
                        mSearchData?.schoolList = items
                        addressKeyword = items[0]!!.nameA
                    }
                    else -> {
                        addressKeyword = ""
                    }
                }
                dataManager.setData(DataManagerKey.MAP_FILTER_DATA, mSearchData)
                if (!workRangeName.contains(baseActivity.getString(R.string.job_no_matter))) {
                    if (latlon != null) {
                        searchByLatLon(latlon.first, latlon.second, addressKeyword)
                    } else {
                        keyWordSearch(addressKeyword)
                    }
                }
            }
        }

    /**
     * Acts only on rtnCode 200 with rtnData present. The first when caches each option list as
     * JSON and shows keyword suggestions; the second then opens the matching picker. A reply with
     * an empty array leaves the cache unchanged, and the picker still opens with whatever the
     * cache holds.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data != null) {
            if (data.rtnCode == 200 && data.rtnData != null) {
                when (data.tag) {
                    ApiAction.API_JOB_ACTION_GET_MRT_LIST -> // 捷運
                        if (data.rtnData != null) {
                            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_area_mrt), CatchLogEvent.CLICK)
                            val array = data.rtnData as? Array<BaseOptionType>
                            if (!array.isNullOrEmpty()) {
                                // The array is copied into a list and stored as JSON; cases 5–8 of
                                // the grid callback and the second when read it back.
                                val mrtList = ArrayList(listOf(*array))
                                val mrtJsonString = Gson().toJson(mrtList)
                                PreferenceHelper.searchMRTList = mrtJsonString
                            }
                        }
                    ApiAction.API_JOB_ACTION_GET_TRAIN_LIST -> // 台鐵
                        if (data.rtnData != null) {
                            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_area_train), CatchLogEvent.CLICK)
                            val array = data.rtnData as? Array<BaseOptionType>
                            if (!array.isNullOrEmpty()) {
                                val trainList = ArrayList(listOf(*array))
                                val trainJsonString = Gson().toJson(trainList)
                                PreferenceHelper.searchTrainList = trainJsonString
                            }
                        }
                    ApiAction.API_JOB_ACTION_GET_SHOP_LIST -> // 行業
                        if (data.rtnData != null) {
                            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_area_district), CatchLogEvent.CLICK)
                            val array = data.rtnData as? Array<BaseOptionType>
                            if (!array.isNullOrEmpty()) {
                                val shopList = ArrayList(listOf(*array))
                                val shopJsonString = Gson().toJson(shopList)
                                PreferenceHelper.searchBusinessList = shopJsonString
                            }
                        }
                    // These items carry the lat and lng strings that a tapped suggestion is later
                    // parsed from.
                    ApiAction.API_MAP_KEYWORD -> {
                        dismissProgressView()
                        val checkKeywordList =
                            ArrayList<MapKeywordItemData>(
                                listOf(
                                    *(data.rtnData as Array<MapKeywordItemData>),
                                ),
                            )
                        setGetKeyWordSuccess(checkKeywordList)
                    }
                    ApiAction.API_JOB_ACTION_GET_SCHOOL_LIST -> // 學校
                        if (data.rtnData != null) {
                            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_area_school), CatchLogEvent.CLICK)
                            val array = data.rtnData as? Array<BaseOptionType>
                            if (!array.isNullOrEmpty()) {
                                val schoolList = ArrayList(listOf(*array))
                                val schoolJsonString = Gson().toJson(schoolList)
                                PreferenceHelper.searchSchoolList = schoolJsonString
                            }
                        }
                    else -> {
                        // do nothing
                    }
                }
                // Runs after the cache above is written, so each picker opens with the list that
                // just arrived; it uses mSearchData!!, which onResume has already set.
                when (data.tag) {
                    ApiAction.API_JOB_ACTION_GET_SCHOOL_LIST ->
                        searchTypeAndTrade(
                            PreferenceHelper.searchSchoolList,
                            mSearchData!!.schoolList,
                            selectMenuSearchListener(),
                            8,
                            1,
                        )
                    ApiAction.API_JOB_ACTION_GET_SHOP_LIST ->
                        searchTypeAndTrade(
                            PreferenceHelper.searchBusinessList,
                            mSearchData!!.businList,
                            selectMenuSearchListener(),
                            7,
                            1,
                        )
                    ApiAction.API_JOB_ACTION_GET_TRAIN_LIST ->
                        searchTypeAndTrade(
                            PreferenceHelper.searchTrainList,
                            mSearchData!!.trainList,
                            selectMenuSearchListener(),
                            6,
                            1,
                        )
                    ApiAction.API_JOB_ACTION_GET_MRT_LIST ->
                        searchTypeAndTrade(
                            PreferenceHelper.searchMRTList,
                            mSearchData!!.mrtList,
                            selectMenuSearchListener(),
                            5,
                            1,
                        )
                }
            }
        }
    }

    /**
     * Each of these four fetchers sends its own tag, and onResult uses that tag to choose which
     * cache to fill and which picker to open.
     */
    private fun getMRTList() {
        ApiManager.getInstance().getMRTData(
            ApiAction.API_JOB_ACTION_GET_MRT_LIST,
            this,
        )
    }

    private fun getTrainList() {
        ApiManager.getInstance().getTrainData(
            ApiAction.API_JOB_ACTION_GET_TRAIN_LIST,
            this,
        )
    }

    private fun getBusinList() {
        ApiManager.getInstance().getShopData(
            ApiAction.API_JOB_ACTION_GET_SHOP_LIST,
            this,
        )
    }

    private fun getSchoolList() {
        ApiManager.getInstance().getSchoolList(
            ApiAction.API_JOB_ACTION_GET_SCHOOL_LIST,
            this,
        )
    }

    /**
     * Copies only each item's keyword into KeywordData for display. A tap looks up its position in
     * the original arrayList, so the two lists must stay in the same order. The adapter and layout
     * manager are replaced on every reply.
     */
    private fun setGetKeyWordSuccess(arrayList: ArrayList<MapKeywordItemData>) {
        if (TextUtils.isEmpty(mEditKeyword)) {
            return
        }
        val list: ArrayList<KeywordData?> = ArrayList<KeywordData?>()
        for (k in arrayList) {
            val d = KeywordData()
            d.keyword = k.keyword
            list.add(d)
        }
        val itemLstener: ItemLstener =
            object : ItemLstener {
                override fun ItemDelivery(pos: Int, string: String) {
                }

                // Notifies the callback with the parsed coordinates, saves the place to history
                // and closes the page; a lat or lng that does not parse throws, the catch swallows
                // it, and the page stays open.
                override fun ItemListener(pos: Int, id: String) {
                    try {
                        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_area_keyword), CatchLogEvent.CLICK)
                        val data = arrayList[pos]
                        if (mCallBack != null) {
                            mCallBack!!.OnKeyWordCallBack(
                                data.lat.toDouble(),
                                data.lng.toDouble(),
                                data.keyword,
                            )
                        }
                        saveRecordData(getRecordData(data.lat, data.lng, data.keyword))
                        gotoBack()
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        val adapter = KeywordAdapter(baseActivity, mEditKeyword, list, itemLstener)
        val manager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
        mKeywordRecycler!!.layoutManager = manager
        mKeywordRecycler!!.adapter = adapter
    }

    /**
     * Returns null when either string fails to parse; for example ("25.0", "abc") gives null,
     * while ("25.0", "121.5") gives (25.0, 121.5).
     */
    private fun getLatLonDouble(
        lat: String,
        lon: String,
    ): Pair<Double, Double>? {
        return runCatching {
            Pair(lat.toDouble(), lon.toDouble())
        }.getOrNull()
    }

    /**
     * Clears the five filter lists in place and then rebuilds the grid, so its entries show the
     * cleared values; it needs mSearchData to be non-null.
     */
    private fun setListClear() {
        mSearchData!!.areaList.clear()
        mSearchData!!.mrtList.clear()
        mSearchData!!.schoolList.clear()
        mSearchData!!.trainList.clear()
        mSearchData!!.businList.clear()
        checkDataSelect()
    }

    // True when no area, MRT, school, train or business filter is selected
    private val isUnSelect: Boolean
        get() =
            mSearchData!!.areaList.isEmpty() &&
                mSearchData!!.mrtList.isEmpty() &&
                mSearchData!!.schoolList.isEmpty() &&
                mSearchData!!.trainList.isEmpty() &&
                mSearchData!!.businList.isEmpty()

    /**
     * With no filter selected, every button is clickable. Once any filter is selected, only the
     * button whose own list is non-empty stays clickable: if only MRT stations are picked, the MRT
     * button stays clickable and the others become unclickable.
     */
    private fun setButtonClickStyle(
        button: View,
        selectedArrayList: ArrayList<BaseOptionType?>?,
    ) {
        if (isUnSelect) {
            button.isClickable = true
            button.background =
                ContextCompat.getDrawable(baseActivity, R.drawable.background_map_filter_click)
        } else {
            if (selectedArrayList == null || selectedArrayList.isEmpty()) {
                button.isClickable = false
                button.background =
                    ContextCompat.getDrawable(baseActivity, R.drawable.background_map_filter_unclick)
            } else {
                button.isClickable = true
                button.background =
                    ContextCompat.getDrawable(baseActivity, R.drawable.background_map_filter_click)
            }
        }
    }

    /**
     * Loads the history, removes any entry with the same keyword, drops the oldest entry at index
     * 0 if five or more remain, then appends the new record. For example, with A–E stored, adding
     * F gives B–F; adding C instead gives A, B, D, E, C without dropping anything.
     */
    private fun getRecordData(
        latitude: String,
        longitude: String,
        keyword: String?,
    ): List<MapKeywordItemData> {
        val keywordItemList: MutableList<MapKeywordItemData>
        if (PreferenceHelper.keywordSearchMap.isNotEmpty()) {
            keywordItemList = getRecordArray()
        } else {
            keywordItemList = arrayListOf()
        }
        val record: MapKeywordItemData =
            MapKeywordItemData()
        record.keyword = keyword
        record.lat = latitude
        record.lng = longitude
        record.time = System.currentTimeMillis()

        keywordItemList.removeAll { it.keyword == keyword }
        if (keywordItemList.size >= 5) {
            keywordItemList.removeAt(0)
        }
        keywordItemList.add(record)
        // A stored entry with the same keyword is removed above, so repeating a keyword keeps the
        // new record with its current coordinates and time; distinctBy keeps the first occurrence
        // of each keyword.
        return keywordItemList.distinctBy { it.keyword }
    }

    /**
     * The TypeToken keeps the element type, so Gson builds MapKeywordItemData objects rather than
     * maps; every caller checks for a non-empty string before calling.
     */
    private fun getRecordArray(): ArrayList<MapKeywordItemData> {
        val type = object : TypeToken<ArrayList<MapKeywordItemData>>() {}.type
        val keywordItemList: ArrayList<MapKeywordItemData> =
            Gson().fromJson(
                PreferenceHelper.keywordSearchMap,
                type,
            )
        return keywordItemList
    }

    /**
     * Writes an empty string instead of "[]" for an empty list, so isNotEmpty checks elsewhere
     * mean there is no history.
     */
    private fun saveRecordData(arrayList: List<MapKeywordItemData?>) {
        if (arrayList.isNotEmpty()) {
            val recordJsonString = Gson().toJson(arrayList)
            PreferenceHelper.keywordSearchMap = recordJsonString
        } else {
            PreferenceHelper.keywordSearchMap = ""
        }
    }

    private fun getRecordData() {
        val arrayList: MutableList<MapKeywordItemData?> = ArrayList()
        // With no stored history, the record area and divider are hidden, and an empty string is
        // written back.
        if (PreferenceHelper.keywordSearchMap.isNotEmpty()) {
            setRecordData(getRecordArray())
        } else {
            mRecordLayout!!.visibility = View.GONE
            line!!.visibility = View.GONE
            saveRecordData(arrayList)
        }
    }

    /**
     * The layout manager is reversed, so the last entry, which is the newest, appears first.
     */
    private fun setRecordData(arrayList: ArrayList<MapKeywordItemData>) {
        mRecordLayout?.visibility = if (arrayList.size == 0) View.GONE else View.VISIBLE

        line?.visibility = if (arrayList.size == 0) View.GONE else View.VISIBLE

        var remainingList: List<MapKeywordItemData> = arrayList
        val onRecordCallBack =
            object : RecordCallBack {
                override fun SearchRecordCallback(data: MapKeywordItemData) {
                    // Looks up the tapped record by keyword in the captured list; its index, where
                    // 0 is the oldest, is formatted into the event name. A tap passes the stored
                    // coordinates on but does not re-save the history, so the record keeps its
                    // place.
                    val searchRecord = arrayList.firstOrNull { it.keyword == data.keyword }
                    val position = arrayList.indexOf(searchRecord)
                    val intent =
                        java.lang.String.format(
                            getString(R.string.map_search_record),
                            position,
                        )
                    FirebaseAnalyticsManager.sendEvent(intent, CatchLogEvent.CLICK)
                    if (mCallBack != null) {
                        mCallBack!!.OnKeyWordCallBack(
                            searchRecord?.lat?.toDouble(),
                            searchRecord?.lng?.toDouble(),
                            searchRecord?.keyword,
                        )
                    }
                    gotoBack()
                }

                override fun SearchRecordDeleteCallback(data: MapKeywordItemData) {
                    // Filters the running list rather than the captured arrayList, so several
                    // deletions in a row add up before each save.
                    remainingList = remainingList.filter { it.keyword != data.keyword }
                    mRecordLayout?.visibility = if (remainingList.size == 0) View.GONE else View.VISIBLE
                    line?.visibility = if (remainingList.size == 0) View.GONE else View.VISIBLE
                    // The remaining list is narrowed and saved on every deletion, but the captured
                    // arrayList is not changed, so a later tap can still find a deleted keyword.
                    saveRecordData(remainingList)
                }
            }
        // Built with the full list; deletions update only the saved data and the visibility, not
        // the adapter's list.
        adapter =
            RecordAdapter(baseActivity, onRecordCallBack, arrayList)
        val manager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, true)
        mRecordRecycler?.layoutManager = manager
        mRecordRecycler?.adapter = adapter
    }
}
