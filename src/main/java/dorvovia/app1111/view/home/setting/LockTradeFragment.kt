/*
 * Lets the user manage blocked trades: a fixed list of toggleable categories, plus a capped list
 * of custom trades picked on a search screen. When the view is created, it loads the user's block
 * settings and builds both lists from the first record returned. Each toggle, search confirmation
 * or removal triggers one update call. That call sends a comma-joined string of the custom numbers
 * and the sum of the checked fixed-item numbers. Flags set before the call decide whether the view
 * reloads and whether a snackbar or an analytics event follows. The option list for the search
 * screen comes from preferences, or is fetched through ApiManager and handled in onResult.
 */
package dorvovia.app1111.view.home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.UserBlockTradeListData
import com.lorderel.api.data.JobData.UserBlockTradeUpdate
import com.lorderel.api.data.JobData.TradeListData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.LockTradeType
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.InterViewCallback.SettingItemCallBack
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.LockTradeLayoutBinding
import dorvovia.app1111.extension.accessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.home.setting.settingAdapter.SelfTradeLockAdapter
import dorvovia.app1111.view.home.setting.settingAdapter.SettingListAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LockTradeFragment : SearchBaseFragment() {
    private var _binding: LockTradeLayoutBinding? = null
    /**
     * Returns null after onDestroyView, so every view access goes through safe calls and does
     * nothing once the view is gone.
     */
    private val binding get() = _binding
    private val apiRepository by inject<ApiRepository>()
    /**
     * Maximum number of custom trades, taken from blockMax. It stays null until the first load
     * finishes, so the search screen cannot open before then.
     */
    private var totalCount: Int? = null
    private var snackBarHintString = ""
    /**
     * Set just before an update call, then read and reset in that call's success path; a failed
     * update leaves them set.
     */
    private var isShowSnackBarHint = false
    private var isReLoadViewApi = false
    private var mLockSelfNo = 0
    /**
     * Replaced on each load; positions here match the adapter positions passed to onCheckClick.
     */
    private var mTradeFixedList = arrayListOf<TradeListData.Fixed>()
    /**
     * Custom trade numbers kept as strings; this list alone feeds the string sent in every update.
     */
    private val mCustomTradeList = arrayListOf<String>()
    /**
     * Current custom selections, handed to the search screen so it can show them as chosen.
     */
    private var mSelectCustomTradeList = arrayListOf<BaseOptionType>()

    private val addCustomTradeData: View?
        get() = binding?.addCustomTradeButton

    /**
     * Joins the numbers with commas, e.g. ["12","34"] gives "12,34" and an empty list gives an
     * empty string.
     */
    private val tradeBlockListToString: String
        get() {
            var value = ""

            mCustomTradeList.forEachIndexed { index, item ->
                if (index >= 1) {
                    value += ","
                }
                value += item
            }

            return value.ifEmpty {
                ""
            }
        }

    /**
     * Adds the no of every checked fixed item, e.g. checked items numbered 1 and 4 send 5.
     */
    private val searchableListToSum: Int
        get() {
            var result = 0
            mTradeFixedList.forEach { value ->
                if (value.status) {
                    result += value.no
                }
            }

            return result
        }

    private fun initView() {
        binding?.backPressIcon?.setOnClickListener {
            gotoBack()
        }
        addCustomTradeData?.setOnClickListener {
            getTradeListDataOrCallApi()
        }

        binding?.selfTradeRecycleView?.let {
            it.layoutManager = LinearLayoutManager(baseActivity)
            it.itemAnimator = DefaultItemAnimator()
            val itemDecorator = DividerItemDecoration(baseActivity, DividerItemDecoration.VERTICAL)
            // A transparent 2dp divider adds spacing between rows without a visible line.
            itemDecorator.setDrawable(Utils.createHorizontalDividerDrawable(Utils.dpToPx(2), ContextCompat.getColor(baseActivity, R.color.transparent)))
            it.addItemDecoration(itemDecorator)
        }
    }

    /**
     * Shows the progress view and dismisses it in the callback before the result is checked, so it
     * also closes on failure.
     */
    private fun loadUserTradeViewCallApi() {
        showProgressView()

        lifecycleScope.launch {
            UserPreference.getUserData()?.accessToken?.let { token ->
                apiRepository.getUserBlockTradeList(token, connectListener = { data ->
                    dismissProgressView()
                    data!!.handler(baseActivity, onSuccess = {
                        val result = data.rtnData as? UserBlockTradeListData
                        if (result?.isSuccess != true) {
                            // An unsuccessful result shows its message only if it is non-empty,
                            // and leaves the current views unchanged.
                            result?.message?.let { it1 ->
                                if (it1.isNotEmpty()) {
                                    showBaseSnackBar(it1, SnackBarType.ERROR)
                                }
                            }
                            return@handler
                        }
                        result.data?.let { userData ->
                            setLockTradeView(userData[0])
                        }
                    })
                })
            }
        }
    }

    /**
     * Index 3 is the value passed to searchTypeAndTrade below, so only that search's confirmation
     * is handled.
     */
    private fun onSearchConfirmListener(): SearchCallback {
        return SearchCallback { index, data ->
            when(index) {
                3 -> {
                    // The custom list is rebuilt from exactly the confirmed selection; the
                    // selection list itself is rebuilt later, by setDataToOption, after the
                    // reload.
                    mCustomTradeList.clear()
                    if (data.isNotEmpty()) {
                        data.forEachIndexed { i, _ ->
                            mLockSelfNo = (data[i] as BaseOptionType).no
                            mCustomTradeList.add(mLockSelfNo.toString())
                        }
                    } else {
                        // An empty confirmation clears every custom trade, and the update then
                        // sends an empty string.
                        mLockSelfNo = 0
                        mSelectCustomTradeList.clear()
                    }

                    // Reloads after the update so the custom list view and its add button reflect
                    // the saved state.
                    isReLoadViewApi = true
                    updateLockDataCallApi()
                }
            }
        }
    }

    /**
     * With no cached options it fetches them first; onResult stores them and calls this method
     * again, which then opens the search screen.
     */
    private fun getTradeListDataOrCallApi() {
        if (PreferenceHelper.tradeList.isEmpty().not()) {
            // 紀錄send hit
            getString(R.string.event_set_blockade_self).let {
                FirebaseAnalyticsManager.sendEvent(it, CatchLogEvent.CLICK)
            }
            // Nothing opens until a load has set totalCount.
            totalCount?.let {
                searchTypeAndTrade(PreferenceHelper.tradeList, mSelectCustomTradeList, onSearchConfirmListener(), 3, it)
            }
        } else {
            ApiManager.getInstance().getTradeList(ApiAction.API_JOB_ACTION_GET_TRADE_LIST, this)
        }
    }

    /**
     * Fixed-item toggles update status first, so the sum sent by the update includes the change.
     * No reload or snackbar is requested, so a successful update sends the success event.
     */
    private fun onTradeStatusChangeListener(): SettingItemCallBack {
        return object : SettingItemCallBack {
            override fun onCheckClick(position: Int, no: Int, title: String, isCheck: Boolean) {
                // Ignores clicks while the fixed list is still empty.
                if (mTradeFixedList.size == 0) {
                    return
                }
                mTradeFixedList[position].status = isCheck

                try {
                    if (isCheck) {
                        // An analytics event is chosen by matching the title, only when an item is
                        // checked; titles that match no type send nothing.
                        when (LockTradeType.findContains(title)) {
                            LockTradeType.BLOCKADE_SOLD -> {
                                getString(R.string.event_set_blockade_sold)
                            }
                            LockTradeType.BLOCKADE_INSURANCE -> {
                                getString(R.string.event_set_blockade_insurance)
                            }

                            LockTradeType.BLOCKADE_FUNERAL -> {
                                getString(R.string.event_set_blockade_funeral)
                            }

                            LockTradeType.BLOCKADE_PERSON -> {
                                getString(R.string.event_set_blockade_person)
                            }

                            LockTradeType.BLOCKADE_HOUSE -> {
                                getString(R.string.event_set_blockade_house)
                            }

                            else -> {
                                null
                            }
                        }?.let {
                            FirebaseAnalyticsManager.sendEvent(it, CatchLogEvent.CLICK)
                        }
                    }

                    updateLockDataCallApi()
                } catch (e: Exception) {
                    e.stackTrace
                }
            }

            override fun onItemClick() {
            }
        }
    }

    private fun onSelfTradeItemClickListener(): SettingItemCallBack {
        return object : SettingItemCallBack {
            /**
             * Removing a custom item keeps its title for the deletion snackbar and drops its
             * number before the update is sent.
             */
            override fun onCheckClick(position: Int, no: Int, title: String, isCheck: Boolean) {
                snackBarHintString = title
                mLockSelfNo = 0
                mCustomTradeList.remove(no.toString())
                isReLoadViewApi = true
                isShowSnackBarHint = true
                // Cleared because the reload that follows rebuilds the selection list from the
                // server data.
                mSelectCustomTradeList.clear()
                showProgressView()
                updateLockDataCallApi()
            }

            override fun onItemClick() {
                getTradeListDataOrCallApi()
            }
        }
    }

    private fun setLockTradeView(value: UserBlockTradeListData.Data?) {
        setFixedSpecificIndustryView(value)
        setCustomIndustryView(value)
    }

    private fun setFixedSpecificIndustryView(value: UserBlockTradeListData.Data?) {
        mTradeFixedList = ConvertUtils.getInstance(baseActivity).getBlockTradeList()
        // Marks a fixed item as checked when its title equals the title of any entry the server
        // returned; numbers are not compared.
        mTradeFixedList.forEach { values ->
            value?.dataList?.forEach { u ->
                if (values.title == u.title) {
                    values.status = true
                }
            }
        }

        binding?.tradeSetRecycleView?.let {
            it.layoutManager = LinearLayoutManager(baseActivity)
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = SettingListAdapter(mTradeFixedList, onTradeStatusChangeListener())
        }
    }

    private fun setCustomIndustryView(value: UserBlockTradeListData.Data?) {
        // A missing blockMax is treated as 0.
        totalCount = value?.blockMax ?: 0
        binding?.tradeCount?.let { maxValue ->
            val string = baseActivity.getString(R.string.set_lock_trade_one)
            totalCount?.let {
                maxValue.text = String.format(string, it)
            }
        }

        // Only an empty string for either field selects the empty branch; a null field passes this
        // check, its split yields null, and the list stays empty.
        if (value?.tradeBlock != "" && value?.tradeBlockName != "") {
            val tradeBlockList = value?.tradeBlock?.split(",")
            val tradeBlockNameList = value?.tradeBlockName?.split(",")
            val customTradeList = arrayListOf<TradeListData.Custom>()
            // Pairs the two split lists by index, e.g. "12,34" with "A,B" gives (12, "A") and (34,
            // "B").
            tradeBlockList?.forEachIndexed { index, s ->
                val custom = TradeListData.Custom().apply {
                    no = tradeBlockList[index].toInt()
                    name = tradeBlockNameList?.get(index).orEmpty()
                }
                customTradeList.add(custom)
            }

            binding?.customTradeTitle?.text = baseActivity.getString(R.string.set_lock_trade_data, customTradeList.size, totalCount)
            setDataToOption(customTradeList)

            binding?.selfTradeRecycleView?.let {
                it.visibility = View.VISIBLE
                it.adapter = SelfTradeLockAdapter(customTradeList, onSelfTradeItemClickListener())
            }

            value?.blockMax?.let {
                // Hides the add button once the cap is reached, e.g. 3 items with a max of 3 gives
                // INVISIBLE. INVISIBLE keeps the button's layout space.
                addCustomTradeData?.visibility = if (customTradeList.size >= it) View.INVISIBLE else View.VISIBLE
            }
        } else {
            binding?.customTradeTitle?.text = baseActivity.getString(R.string.set_lock_trade_data, 0, totalCount)
            binding?.selfTradeRecycleView?.visibility = View.GONE
            addCustomTradeData?.visibility = View.VISIBLE
        }
    }

    /**
     * Adds server numbers to the custom list without duplicates, and rebuilds the selection list
     * from scratch.
     */
    private fun setDataToOption(jobIndustrialList: ArrayList<TradeListData.Custom>?) {
        if (jobIndustrialList.isNullOrEmpty()) return

        mSelectCustomTradeList.clear()
        try {
            jobIndustrialList.forEach { value ->
                mLockSelfNo = value.no
                if (mCustomTradeList.contains(value.no.toString()).not()) {
                    mCustomTradeList.add(value.no.toString())
                }
                mSelectCustomTradeList.add(newBaseOptionType(value.no, value.name))
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Both values are computed when the call is made, so every change to the lists must happen
     * before this call.
     */
    private fun updateLockDataCallApi() {
        lifecycleScope.launch {
            UserPreference.getUserData()?.accessToken?.let { token ->
                apiRepository.setUserBlockTradeUpdate(token, tradeBlockListToString, searchableListToSum, connectListener = { data ->
                    dismissProgressView()
                    data!!.handler(baseActivity, onSuccess = {
                        val result = data.rtnData as? UserBlockTradeUpdate
                        if (result?.isSuccess != true) {
                            result?.message?.let { it1 ->
                                if (it1.isNotEmpty()) {
                                    showBaseSnackBar(it1, SnackBarType.ERROR)
                                }
                            }
                            return@handler
                        }

                        if (isReLoadViewApi) {
                            isReLoadViewApi = false
                            loadUserTradeViewCallApi()
                        }

                        if (isShowSnackBarHint) {
                            isShowSnackBarHint = false
                            val snackBar = Snackbar
                                .make(baseActivity.findViewById(android.R.id.content), String.format(baseActivity.getString(R.string.del_self_trade), snackBarHintString), Snackbar.LENGTH_LONG)
                            // The padding of 50 on the top and bottom is in raw pixels.
                            snackBar.view.setPadding(0, 50, 0, 50)
                            snackBar.show()

                        } else {
                            getString(R.string.event_set_blockade_success).let {
                                FirebaseAnalyticsManager.sendEvent(it, CatchLogEvent.CLICK)
                            }
                        }
                    })
                })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = LockTradeLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView runs first so the listeners and layout managers exist before the loaded data
        // sets the adapters.
        loadUserTradeViewCallApi()
    }

    override fun onResult(results: ResultHttpData?) {
        super.onResult(results)
        // Responses without data are ignored and leave the progress view as it is.
        if (results?.rtnData == null) return
        dismissProgressView()
        // Only a 200 response with the trade-list tag is handled; other results go only to the
        // base class.
        if (results.rtnCode == 200 && results.tag == ApiAction.API_JOB_ACTION_GET_TRADE_LIST) {
            val tradeIndustryList = results.rtnData as? Array<*>
            val filterTradeIndustryTitle = tradeIndustryList?.filterIsInstance<BaseOptionType>()
            try {
                // The filtered array is wrapped in a one-element list before serialising, so the
                // stored JSON is a nested array.
                PreferenceHelper.tradeList = Gson().toJson(arrayListOf(filterTradeIndustryTitle))
                getTradeListDataOrCallApi()

            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    override fun onResume() {
        // Assigned before super.onResume so the value is in place when the base class's onResume
        // runs.
        mFireBaseEvent = baseActivity.getString(R.string.event_set_blockade_industry)
        super.onResume()
    }
}
