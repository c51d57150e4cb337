/*
 * Runs a keyword search screen where each non-blank edit of the search bar asks ApiManager for
 * suggestions: plain keyword suggestions, or company names when the saved tab position is
 * TAB_COMPANY. onResult turns either reply into a KeywordData list shown through KeywordAdapter.
 * Search history is stored per RecordDataType as a Gson string list, newest first and at most ten
 * entries, and is drawn as chips when the view is created. The chosen keyword leaves through the
 * static KeyWordListener, so setData must run before onCreateView, because the caller code,
 * initial text and listener it stores there decide the record type and whether hot keys show.
 * Focus styling and touch handling are wired in onResume, after the views exist.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyData
import com.lorderel.api.data.JobData.CompanyListData
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.TopKeywordData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper.RecordDataType
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Search.SearchAdapter.KeywordAdapter
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import java.util.Arrays

class JobKeyWordSearchFragment : JobBaseFragment(), ItemLstener, SearchRecordCallback {

    /**
     * When false, gaining focus takes the focus listener's else branch, which hides the keyboard
     * and draws the unfocused style instead of the highlight.
     */
    var shouldHideOnKeyboardClose = true
    var dataManager: DataManager? = null

    /**
     * When true, clearing the text does not report an empty keyword back, and onResume leaves
     * mFireBaseEvent unchanged.
     */
    private var isFromList = false

    private var mView: View? = null
    private var inflater: LayoutInflater? = null
    private var keywordResultList: RecyclerView? = null
    private var removeKeyword: ImageView? = null
    private var guessKeywordResultList: RelativeLayout? = null
    /**
     * The suggestions last handed to the adapter; ItemListener indexes this list by the clicked
     * position, so it must stay in step with the adapter's data.
     */
    private var keywordDataList: ArrayList<KeywordData>? = null
    private var keywordRecordLayout: RelativeLayout? = null
    /**
     * Mirror of the search bar text, updated by the text watcher; history saving and reporting
     * decide on blankness from this value, not from the keyword passed to them.
     */
    private var keyWork: String = ""
    private var keywordDataArrayList: ArrayList<KeywordData> = ArrayList()
    /**
     * Chosen from the caller code in onCreateView; it stays null for codes outside 50 to 55, and
     * then no history is read, shown or saved.
     */
    private var keyWorkType: RecordDataType? = null
    private var searchBarLayout: RelativeLayout? = null
    private var searchBarLine: View? = null
    private var scrollView: ScrollView? = null

    /**
     * Starts at TAB_JOB and is overwritten from DataManager when SEARCH_TABPOSITION is set;
     * TAB_COMPANY routes suggestion requests to the company search.
     */
    private var tabposition: Int = DataManagerKey.TAB_JOB


    private var back: ImageView? = null
    private var topKeywordData: TopKeywordData? = null
    private var showHotKey = false

    /**
     * Only focus gained while shouldHideOnKeyboardClose is true draws the highlighted background
     * and blue-green line; losing focus, or gaining it with the flag false, hides the keyboard and
     * restores the gray line.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (shouldHideOnKeyboardClose && hasFocus) {

            searchBarLayout!!.background =
                    ContextCompat.getDrawable(baseActivity, R.drawable.search_hotkey_edit_color)
            searchBarLine!!.setBackgroundColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.blue_green
                )
            )

            shouldHideOnKeyboardClose = true
        } else {
            Utils.hideKeyboard(baseActivity)
            searchBarLayout!!.background = null
            searchBarLine!!.setBackgroundColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.line_gray
                )
            )
        }
    }

    /**
     * Companion fields are shared by every instance, so a later setData overwrites the listener,
     * text and caller code seen by any fragment still alive; changetablayout clears the bar of the
     * most recently created view, which fires its text watcher.
     */
    companion object {
        fun changetablayout() {
            keywordSearchBar?.setText("")
        }

        private var from: Int = 0
        private var edittext: String? = null
        private var keywordSearchBar: EditText? = null
        private var keyWordListener: KeyWordListener? = null


    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        this.inflater = inflater

        // Hot keyword data comes from DataManager when present; otherwise an empty TopKeywordData
        // is used so the field is never null after this point.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.HOT_KEYWORD) != null)
            topKeywordData = DataManager.getInstance(baseActivity).getData(DataManagerKey.HOT_KEYWORD) as TopKeywordData

        if (topKeywordData == null)
            topKeywordData = TopKeywordData()

        // Codes 50 and 54 use the KeywordMain history and show the hot list; 51 and 52 use
        // KeywordJob, 53 KeywordCompany and 55 KeywordMap, all with the hot list hidden.
        when (from) {
            50, 54 -> {
                keyWorkType = RecordDataType.KeywordMain
                showHotKey = true
            }
            51, 52 -> {
                keyWorkType = RecordDataType.KeywordJob
                showHotKey = false
            }
            53 -> {
                keyWorkType = RecordDataType.KeywordCompany
                showHotKey = false
            }
            55 -> {
                keyWorkType = RecordDataType.KeywordMap
                showHotKey = false
            }
        }

        mView = inflater.inflate(R.layout.job_search_keyword, container, false)
        keywordSearchBar = mView!!.findViewById<EditText>(R.id.keyword_search_bar_edit)

        val hotKeyChip: ChipGroup = mView!!.findViewById(R.id.hot_key_keyword_chip) as ChipGroup
        keywordResultList = mView!!.findViewById(R.id.cardView_keyword_searching_list) as RecyclerView
        guessKeywordResultList = mView!!.findViewById<RelativeLayout>(R.id.keyword_searching)
        removeKeyword = mView!!.findViewById(R.id.remove_keyword) as ImageView
        back = mView!!.findViewById<ImageView>(R.id.ic_back)
        val clearKeywordLayout = mView!!.findViewById<LinearLayout>(R.id.clear_keyword_layout)
        val hotListLayout = mView!!.findViewById<RelativeLayout>(R.id.hot_list_layout)

        val hotKeyChipLayout = GridLayoutManager(context, 1)
        hotKeyChipLayout.orientation = GridLayoutManager.HORIZONTAL

        keywordRecordLayout = mView!!.findViewById<RelativeLayout>(R.id.keyword_layout)

        keywordResultList!!.layoutManager = LinearLayoutManager(baseActivity)
        keywordResultList!!.itemAnimator = DefaultItemAnimator()

        hotListLayout.visibility = if (showHotKey) View.VISIBLE else View.GONE

        // A history string that fails to parse is logged and treated as an empty list, which hides
        // the history section rather than failing view creation.
        val record: String? = if (keyWorkType != null) RecordDataType.getRecordData(keyWorkType!!) else null

        val historyList: ArrayList<String> =
            if (record != null) {

                try {
                    Gson().fromJson<ArrayList<String>>(
                        record,
                        object : TypeToken<List<String>>() {

                        }.type
                    )
                } catch (e: Exception) {

                    e.printStackTrace()

                    ArrayList()
                }

            } else
                ArrayList()

        if (historyList.size > 0) {

            keywordRecordLayout!!.visibility = View.VISIBLE

            val recordHotKeyChip = mView!!.findViewById(R.id.record_chip) as ChipGroup

            // Each chip captures its index at build time; clickKeyChip re-reads the stored list,
            // so the click resolves to whatever entry sits at that index when tapped.
            for (i in 0 until historyList.size) {

                val chip = inflater.inflate(R.layout.key_chip_layout, hotKeyChip, false) as Chip

                chip.setChipBackgroundColorResource(R.color.chip_gray)

                chip.text = historyList[i]

                recordHotKeyChip.addView(chip)

                chip.setOnClickListener { clickKeyChip(i) }
            }
        } else {
            keywordRecordLayout!!.visibility = View.GONE
        }

        // The text is set before the watcher is attached, so it does not fire here; that is why
        // the initial suggestion request is sent explicitly below. A null text leaves the bar
        // empty.
        keywordSearchBar!!.setText(edittext)
        keyWork = keywordSearchBar!!.text.toString()

        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_TABPOSITION) != null)
            tabposition = DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_TABPOSITION) as Int

        if (keywordSearchBar!!.text == null || keywordSearchBar!!.text.toString().isEmpty()) {
            removeKeyword!!.visibility = View.GONE
            keywordResultList!!.visibility = View.GONE
            guessKeywordResultList!!.visibility = View.GONE
        } else {
            // Moves the cursor to the end of the restored text, then requests suggestions exactly
            // as the watcher would for the same text.
            keywordSearchBar!!.setSelection(keywordSearchBar!!.text.length)
            removeKeyword!!.visibility = View.VISIBLE
            if (tabposition != DataManagerKey.TAB_COMPANY) {
                ApiManager.getInstance().getKeywordsList(
                    ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST,
                    keywordSearchBar!!.text.toString(), userId, this
                )
            } else {
                val searchData = SearchData()
                searchData.historyType = SearchData.Group.COMPANY
                searchData.fieldSort = 1
                searchData.keyword = keywordSearchBar!!.text.toString()
                ApiManager.getInstance().getCompanyDataList(
                    ApiAction.API_JOB_ACTION_SEARCH_COMPANY,
                    searchData, 1, getUserData(), this
                )
            }
        }

        // Action id and key event are ignored, so any editor action lands here. Outside code 50
        // the keyword is reported only when there is no record type or the text is blank, and the
        // screen closes; saveKeyWordRecode then reports non-blank text itself. Returning true
        // consumes the action.
        keywordSearchBar!!.setOnEditorActionListener { _, _, _ ->
            if (from != 50) {
                if (keyWorkType == null || keyWork.trim { it <= ' ' } == "")
                    keyBack(keyWork)
                gotoBack()
            }

            if (keyWorkType != null)
                saveKeyWordRecode(keyWorkType!!, Utils.clearHtml(keyWork))

            true
        }

        // Analytics differ by caller: code 50 sends the home clear event, 54 sends none, every
        // other code sends the general one. Clearing the text also runs the watcher, which can
        // report the empty keyword.
        removeKeyword!!.setOnClickListener {

            if (from == 50) {
                val m_browse = getString(R.string.event_search_keyword_clear_home)
                FirebaseAnalyticsManager.sendEvent(m_browse, CatchLogEvent.CLICK)
            } else if (from != 54) {
                val m_browse = getString(R.string.event_search_keyword_clear)
                FirebaseAnalyticsManager.sendEvent(m_browse, CatchLogEvent.CLICK)
            }

            keywordSearchBar!!.setText("")
            removeKeyword!!.visibility = View.GONE
            keywordResultList!!.visibility = View.GONE
            guessKeywordResultList!!.visibility = View.GONE

        }

        // Stored history is replaced with an empty list and the section hidden; existing chips
        // remain in their group but are no longer visible.
        clearKeywordLayout.setOnClickListener {

            if (keyWorkType != null)
                removeAllRecord(keyWorkType!!)

            keywordRecordLayout!!.visibility = View.GONE
        }

        keywordSearchBar!!.addTextChangedListener(object : TextWatcher {
            // Each non-blank change sends its own request with no delay or cancelling of earlier
            // ones, and every reply that arrives rebuilds the suggestion list.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                keyWork = s.toString()

                if (keyWork.trim { it <= ' ' } != "") {

                    removeKeyword!!.visibility = View.VISIBLE

                    if (tabposition != DataManagerKey.TAB_COMPANY) {

                        ApiManager.getInstance().getKeywordsList(
                            ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST,
                            keyWork, userId, this@JobKeyWordSearchFragment
                        )

                    } else {
                        val searchData = SearchData()
                        searchData.historyType = SearchData.Group.COMPANY
                        searchData.fieldSort = 1
                        searchData.keyword = keyWork
                        ApiManager.getInstance()
                            .getCompanyDataList(
                                ApiAction.API_JOB_ACTION_SEARCH_COMPANY,
                                searchData, 1, getUserData(),
                                this@JobKeyWordSearchFragment
                            )
                    }
                }

                // Only truly empty text resets the screen: whitespace such as "  " neither sends a
                // request nor hides the suggestion views.
                if (keyWork.length == 0) {

                    if (!isFromList)
                        keyBack(keyWork)

                    removeKeyword!!.visibility = View.GONE
                    keywordResultList!!.visibility = View.GONE
                    guessKeywordResultList!!.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        dataManager = DataManager.getInstance(baseActivity)

        // The focus request and keyboard are posted 100 ms later through runnableShow instead of
        // running during view creation.
        showKeyBoard()

        back!!.setOnClickListener {
            gotoBack()
        }

        // These views are assigned last; the focus listener and the scroll view touch listener
        // that use them are installed in onResume.
        searchBarLayout = mView!!.findViewById<RelativeLayout>(R.id.hot_key_layout)
        searchBarLine = mView!!.findViewById<View>(R.id.edit_bottom_line)
        scrollView = mView!!.findViewById<ScrollView>(R.id.scroll_view)
        return mView
    }

    override fun getAllowEnterTransitionOverlap(): Boolean {
        return super.getAllowEnterTransitionOverlap()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The keyword is stripped of HTML by Utils.clearHtml before reaching the listener; with no
     * listener set, or a null keyword, nothing is reported.
     */
    private fun keyBack(keyword: String?) {

        if (keyWordListener != null && keyword != null)
            keyWordListener!!.KeyWordListener(Utils.clearHtml(keyword))

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onResume() {

        if (!isFromList)
            mFireBaseEvent = baseActivity.getString(R.string.event_search_keyword_page)

        super.onResume()

        keywordSearchBar!!.isFocusable = true

        keywordSearchBar!!.onFocusChangeListener = onFocusChangeListener

        // Any touch on the scroll view clears the search bar's focus, which runs the focus
        // listener's unfocused branch, and hides the soft keyboard.
        scrollView!!.setOnTouchListener { _, _ ->

            keywordSearchBar!!.clearFocus()
            val imm: InputMethodManager =
                context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mView!!.windowToken, 0)
            true
        }
    }

    /**
     * requestFocus here triggers onFocusChangeListener, so the highlight appears together with the
     * keyboard.
     */
    private val runnableShow = Runnable {
        keywordSearchBar!!.requestFocus()
        Utils.showKeyboard(baseActivity)
    }

    private val runnableHide = Runnable {
        Utils.hideKeyboard(baseActivity)
    }

    private fun showKeyBoard() {

        val panelHandler = Handler(Looper.getMainLooper())
        panelHandler.postDelayed(runnableShow, 100)
    }

    /**
     * Posts runnableHide on the main looper after 200 ms.
     */
    private fun hideKeyBoard() {
        val panelHandler = Handler(Looper.getMainLooper())
        panelHandler.postDelayed(runnableHide, 200)
    }

    /**
     * Writes an encoded empty list instead of removing the entry, so later reads parse an empty
     * history.
     */
    private fun removeAllRecord(type: RecordDataType) {
        val record = ArrayList<String>()
        RecordDataType.setRecordData(type, Gson().toJson(record))
    }

    /**
     * pos must index the stored list; removeAt throws for an out-of-range position. The chips on
     * screen are not rebuilt here.
     */
    private fun removeRecord(type: RecordDataType, pos: Int) {
        val record = setRecordList(type)
        record.removeAt(pos)
        RecordDataType.setRecordData(type, Gson().toJson(record))
    }

    /**
     * Unlike onCreateView, this read has no try block, so a malformed stored string throws to the
     * caller; a missing record yields an empty list.
     */
    private fun setRecordList(type: RecordDataType) : ArrayList<String> {
        val record: String? = RecordDataType.getRecordData(type)
        return if (record != null) {
            Gson().fromJson<ArrayList<String>>(
                record,
                object : TypeToken<List<String>>() {

                }.type
            )
        } else
            ArrayList()
    }

    /**
     * Positions beyond the stored list are ignored. Setting the text runs the watcher and so sends
     * a new suggestion request. Outside code 50 an analytics event carries the index, for example
     * 2 for the third chip, and the screen closes; in every case the entry is reported to the
     * listener.
     */
    private fun clickKeyChip(pos: Int) {

        val record: String? = if (keyWorkType != null) RecordDataType.getRecordData(keyWorkType!!) else null

        val historyList: ArrayList<String> =
            if (record != null) {

                Gson().fromJson<ArrayList<String>>(
                    record,
                    object : TypeToken<List<String>>() {

                    }.type
                )

            } else
                ArrayList()

        if (historyList.size > pos) {

            keywordSearchBar!!.setText(historyList[pos])

            if (from != 50) {
                val m_browse = String.format(getString(R.string.event_search_keyword_index_home), pos)
                FirebaseAnalyticsManager.sendEvent(m_browse, CatchLogEvent.CLICK)
                gotoBack()
            }

            keyBack(historyList[pos])
        }
    }

    /**
     * Drops the last entry repeatedly until fewer than ten remain; for example 12 entries become
     * 9, so adding the new keyword gives at most ten.
     */
    private fun checkResultSize(keyword: ArrayList<String>?) {

        if (keyword != null && keyword.size >= 10) {
            keyword.removeAt(keyword.size - 1)
            checkResultSize(keyword)
        }
    }

    /**
     * Returns early on blank typed text even when a non-blank keyword is passed. The keyword is
     * reported before the history is touched, so it still reaches the listener if the stored
     * string fails to parse.
     */
    private fun saveKeyWordRecode(type: RecordDataType, keyword: String) {

        if (keyWork.trim { it <= ' ' } == "")
            return

        keyBack(keyword)

        val record: String? = RecordDataType.getRecordData(type)

        var keywords = ArrayList<String>()

        try {
            if (record != null) {

                keywords = Gson().fromJson<ArrayList<String>>(
                    record,
                    object : TypeToken<List<String>>() {

                    }.type
                )

                // Removes every copy of the keyword; j steps back after each removal so the
                // shifted element is checked. For ["a","b","a"] and "a" this leaves ["b"], and the
                // save below gives ["a","b"].
                var j = 0
                while (j < keywords.size) {
                    if (keywords[j] == keyword) {
                        keywords.removeAt(j)
                        j -= 1
                    }
                    j += 1
                }
                checkResultSize(keywords)
            }

            // The newest keyword goes to the front; with no stored record the list starts empty
            // and is not trimmed.
            keywords.add(0, keyword)

            RecordDataType.setRecordData(type, Gson().toJson(keywords))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the companion fields read by onCreateView, so it has to be called before the view is
     * created.
     */
    fun setData(text: String?, mKeyWordListener: KeyWordListener?, formWhere: Int) {
        edittext = text
        keyWordListener = mKeyWordListener
        from = formWhere
    }

    fun setFromList(isFromList: Boolean) {
        this.isFromList = isFromList
    }

    /**
     * Both list fields point at the same list. The adapter is rebuilt on every reply with the
     * current typed text; when the fragment has no context the list is stored but the views are
     * left untouched.
     */
    private fun getkeywordResult(keywords: ArrayList<KeywordData>) {
        keywordDataArrayList = keywords
        keywordDataList = keywords

        if (context != null) {

            if (keywords.size > 0) {
                val adapter = KeywordAdapter(baseActivity, keyWork, keywordDataList, this)
                keywordResultList!!.adapter = adapter
                guessKeywordResultList!!.visibility = View.VISIBLE
                keywordResultList!!.visibility = View.VISIBLE
            } else {
                guessKeywordResultList!!.visibility = View.GONE
                keywordResultList!!.visibility = View.GONE
            }
        }
    }

    /**
     * Company replies are matched by tag and keyword replies by action. For companies a 200 code
     * with null data leaves the previous suggestions on screen.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)

        if (data?.tag != null && data.tag == ApiAction.API_JOB_ACTION_SEARCH_COMPANY) {

            if (data.rtnCode == 200) {

                if (data.rtnData != null) {
                    val companyData = data.rtnData as CompanyListData

                    val dataList = ArrayList<CompanyData>()
                    // Company names are wrapped as KeywordData holding only the keyword, so
                    // company results use the same adapter and ItemListener path as keyword
                    // suggestions.
                    if (companyData.list != null && companyData.list.size > 0 && context != null)
                        dataList.addAll(ConvertUtils.getInstance(context!!).convertCompanyDataList(companyData))

                    val list = ArrayList<KeywordData>()
                    for (i in dataList.indices) {  //遍歷list
                        val keywordData = KeywordData()
                        keywordData.keyword = dataList[i].companyName
                        list.add(keywordData)
                    }

                    getkeywordResult(list)
                }
            } else if (data.rtnCode != -5 && data.rtnCode != -2) {
                showResultFailDialog(data.rtnCode)
            }
        }
        if (data?.action != null && data.action == ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST) {

            if (data.rtnCode == 200) {
                // A 200 keyword reply is cast to Array<KeywordData> and copied into a mutable
                // ArrayList for getkeywordResult.
                val keywordList = data.rtnData as Array<KeywordData>
                getkeywordResult(ArrayList(Arrays.asList(*keywordList)))
            } else if (data.rtnCode != -2) {
                showResultFailDialog(data.rtnCode)
            }
        }
    }

    /**
     * pos indexes keywordDataList, the list last given to the adapter. Outside code 50 the screen
     * closes before the keyword is reported; with a record type and non-blank text the selection
     * is also moved to the front of the history.
     */
    override fun ItemListener(pos: Int, id: String) {

        if (from != 50)
            gotoBack()

        // Listener gets the cleared-of-HTML keyword; when history is saved, saveKeyWordRecode reports it.
        if (keyWorkType == null || keyWork.trim { it <= ' ' } == "")
            keyBack(keywordDataList!![pos].keyword)

        keyWorkType ?: return

        saveKeyWordRecode(keyWorkType!!, Utils.clearHtml(keywordDataList!![pos].keyword))
    }

    override fun ItemDelivery(pos: Int, string: String) {

    }

    /**
     * A history entry chosen through the callback takes the same path as tapping its chip.
     */
    override fun SearchRecordCallback(pos: Int) {
        clickKeyChip(pos)
    }

    /**
     * Deletes only the stored entry at pos when a record type is set; nothing happens without one.
     */
    override fun SearchRecordDeleteCallback(pos: Int) {

        if (keyWorkType != null)
            removeRecord(keyWorkType!!, pos)

    }

}
