/*
 * Lets the user search companies by keyword and lock either the typed keyword or a listed company
 * name. Typing two or more trimmed characters triggers a keyword search through ApiManager, whose
 * reply fills CompanyLockAdapter and a highlighted result-count label. Shorter input or the clear
 * button empties the list. The lock button or a row tap opens a confirm dialog. On confirm, the
 * keyword is checked against the already-locked list from the fragment arguments, and the code
 * either goes back with a message or adds the block through ApiRepository and goes back.
 */
package dorvovia.app1111.view.home.setting

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyKeywordHideData
import com.lorderel.api.data.JobData.CorpHideData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.UserBlockCompanyAddResponse
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import dorvovia.app1111.databinding.FragmentSearchLockBinding
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.home.setting.settingAdapter.CompanyLockAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SearchLockFragment : JobBaseFragment() {

    // == data ==
    private val binding get() = _binding
    /**
     * Set only between onCreateView and onDestroyView, so callbacks that arrive later see a null
     * binding and do nothing.
     */
    private var _binding: FragmentSearchLockBinding? = null

    private val apiRepository by inject<ApiRepository>()

    /**
     * Created once per fragment instance, so it outlives a destroyed view and is attached again in
     * doInitialized.
     */
    private val companyLockAdapter: CompanyLockAdapter by lazy { CompanyLockAdapter() }

    /**
     * Entries that are already locked; updateLockCompany compares each companyKey against the name
     * to be locked.
     */
    private var dataList = arrayListOf<CorpHideData>()

    companion object {
        // Caps the shown count, e.g. 1200 results are reported as 999.
        private const val MAX_SEARCH_COUNT = 999
        private const val ARG_CROP_HIDE_LIST = "ARG_CROP_HIDE_LIST"

        // The list goes into the arguments bundle, and doInitialized reads it back under the same
        // key.
        fun newInstance(dataList: ArrayList<CorpHideData>): SearchLockFragment {
            return SearchLockFragment().apply {
                arguments = bundleOf(ARG_CROP_HIDE_LIST to dataList)
            }
        }
    }

    // == API ==
    /** 查詢關鍵字公司名單 */
    private fun callApiSearchCompanyWithKeyword(keyword: String) {
        // Without a non-blank keyword or a user ID, no request is made and no progress view is
        // shown.
        if (keyword.trim().isNotBlank() && getUserData() != null && getUserData()?.userID != null) {
            showProgressView()
            // Encoded before it goes into the request.
            val keywordUrlEncode = Utils.encodeToUrlCode(keyword)
            ApiManager.getInstance().getCompanyKeywordsList(
                ApiAction.API_JOB_ACTION_GET_COMPANY_KEYWORD_LIST, userId, keywordUrlEncode
            ) { data ->
                dismissProgressView()

                // A reply for text that is no longer in the search box is ignored.
                if (binding?.edLockSearch?.text?.trim()?.toString() != keyword) return@getCompanyKeywordsList

                // A reply of any other type leaves the current list and label as they are.
                val resultData = (data.rtnData as? CompanyKeywordHideData) ?: return@getCompanyKeywordsList

                setSearchListData(resultData)
            }
        }
    }

    /** 鎖公司接口 apiRepository */
    private suspend fun callApiUserBlockCompanyAdd(keyword: String) {
        val token = getUserData()?.getAccessToken()
        // With no token, nothing is shown and the screen stays open.
        if (token.isNullOrBlank()) return

        showProgressView()
        apiRepository.userBlockCompanyAdd(token, keyword) lambda@{ data ->
            dismissProgressView()

            val rtnData = data.rtnData as? UserBlockCompanyAddResponse
            // Whenever a response object arrives, its message is shown and the screen closes,
            // whether or not isSuccess is true; only the analytics event depends on success.
            if (rtnData != null) {
                if (rtnData.isSuccess == true)
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_set_lock_company_success),
                        CatchLogEvent.CLICK
                    )

                showBaseSnackBar(rtnData.message.orEmpty())
                gotoBack()
            }
        }
    }

    // == init ==
    private fun doInitialized() = binding?.apply {
        // bundle
        dataList = (arguments?.run {
            // A missing or unreadable argument falls back to an empty list, so any keyword can be
            // locked.
            Method.getSerialize(
                this,
                ARG_CROP_HIDE_LIST,
                ArrayList::class.java
            ) as? ArrayList<CorpHideData>
        } ?: arrayListOf())

        // rv
        rvSearchCompanyList.also {
            it.itemAnimator = DefaultItemAnimator()
            // Adds a 1dp vertical divider between result rows.
            it.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.Direction.VERTICAL, 1.getDP(), 0, 0, 0, 0, R.drawable.list_divider))
            it.adapter = companyLockAdapter
        }

        // firebase EP
        val eventID = getString(R.string.event_set_lock_company)
        // Sent each time the view is created, not only on the first open.
        FirebaseAnalyticsManager.sendEvent(eventID, CatchLogEvent.CLICK)
    }

    private fun setListener() = binding?.apply {
        // 返回
        imgBack.setOnClickListener { gotoBack() }

        // 鎖定鈕
        tvLockAllKeywords.setOnClickListener {
            // Trimmed so that a keyword of spaces only opens no dialog.
            val input = edLockSearch.text?.trim().toString()
            if (input.isNotBlank()) showLockCompanyDialog(input)
        }

        // 清空鈕
        imgClearLockSearch.setOnClickListener {
            // Emptying the text also fires the second watcher below, which already resets the
            // list; this call clears it directly as well.
            edLockSearch.setText("")
            setSearchListData(null)
        }

        // 輸入超過一個字時查詢
        edLockSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val inputString = s?.trim().toString()
                // Threshold example: "a" sends nothing, "ab" searches. Every further keystroke
                // sends another request, and replies for older text are dropped in the callback.
                if (inputString.length > 1) {
                    clLockSearch.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.secondary_light_blue))
                    imgClearLockSearch.visibility = View.VISIBLE
                    callApiSearchCompanyWithKeyword(inputString)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 少於兩個字時清空結果
        edLockSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val inputString = s?.trim().toString()
                // The complement of the first watcher's test, so each change either searches or
                // resets, never both.
                if (inputString.length <= 1) {
                    clLockSearch.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.transparent))
                    imgClearLockSearch.visibility = View.GONE
                    setSearchListData(null)
                }
            }
        })

        // recycle item listener
        companyLockAdapter.onItemClick = { companyKeywordHideData ->
            val companyName = companyKeywordHideData.companyName.orEmpty()
            if (companyName.isNotBlank()) showLockCompanyDialog(companyName)
        }
    }

    // == others ==
    /** 設置搜尋結果列表 */
    private fun setSearchListData(keywordHideData: CompanyKeywordHideData?) = runCatching {
        // 設置 list caller
        companyLockAdapter.submitList(keywordHideData?.dataArrayList.orEmpty())

        binding?.apply {
            val dataArrayList = keywordHideData?.dataArrayList

            // No results, or a cleared search, restores the prompt text in place of a count.
            if (dataArrayList.isNullOrEmpty()) {
                tvLockValueText.text = getString(R.string.set_want_lock_keywords)
            } else {

                val count = dataArrayList.run {
                    if (size > MAX_SEARCH_COUNT) MAX_SEARCH_COUNT else size
                }
                val targetString = count.toString()
                val step1Color = ContextCompat.getColor(baseActivity, R.color.lock_company_highlight)
                val step1SizeSP = Utils.spToPx(baseActivity, 16f)
                val description = getString(R.string.now_search_keyword, count)
                // Takes the first place where the count's digits appear in the formatted text. For
                // example, count 12 inside the formatted sentence gives a span covering those two
                // characters. If the digits do not occur, the index is -1 and no spans are set.
                val startPosInt = description.indexOf(targetString)
                val endPosInt = startPosInt + targetString.length

                tvLockValueText?.let {
                    it.text = description.run {
                        SpannableStringBuilder().apply {
                            append(this@run)

                            if (startPosInt >= 0) {
                                // Colors the count and sets it to 16sp, converted to pixels above.
                                setSpan(ForegroundColorSpan(step1Color), startPosInt, endPosInt, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                                setSpan(AbsoluteSizeSpan(step1SizeSP.toInt(), false), startPosInt, endPosInt, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }.run { SpannedString(this) }
                }
            }
        }
    }

    /** 顯示鎖公司提示視窗 */
    private fun showLockCompanyDialog(keyword: String) {
        val title = getString(R.string.lock_keywords)
        val msg = getString(R.string.sure_block, keyword)
        // Only the confirm button acts; cancel just closes the dialog.
        PromptMessageDialog.newInstanceWithDefaultStyle(
            baseActivity,
            title,
            msg,
            getString(R.string.btn_cancel),
            getString(R.string.btn_ok)
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm() {
                updateLockCompany(keyword)
            }
        }).show(childFragmentManager)
    }

    /** 更新公司鎖狀態 */
    private fun updateLockCompany(companyName: String) = viewLifecycleOwner.lifecycleScope.launch {
        runCatching lambda@{
            if (dataList.isNotEmpty()) for (hide in dataList) {
                // Exact string match. A name that is already locked closes the screen with a
                // notice and makes no request.
                if (hide.companyKey == companyName) {
                    gotoBack()
                    showBaseSnackBar(getString(R.string.lock_keyword_same))
                    return@lambda
                }
            }

            // Reached only when no existing entry matched.
            callApiUserBlockCompanyAdd(companyName)
        }
    }

    // == life cycle ==
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, and the returned root is handed back for the fragment to
        // attach.
        _binding = FragmentSearchLockBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle list and adapter are set up before the listeners, which use both.
        doInitialized()
        setListener()
    }
}
