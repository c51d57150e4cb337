/*
 * Shows the stored search-keyword history for one record type and lets the user pick, delete or
 * clear entries. The arguments carry a SearchKeywordRecordViewData, and onCreate loads the history
 * from SearchHelper into keywordList. initView wires the buttons and the adapter, and each delete
 * or clear writes the whole list back through SearchHelper before the adapter gets a fresh copy.
 * Picking an entry sends it as a fragment result under the view data's request key and then closes
 * the screen.
 */
package dorvovia.app1111.view.Search

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dorvovia.app1111.Data.SearchKeywordRecordViewData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.FragmentSearchKeywordRecordBinding
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.view.Search.SearchAdapter.SearchKeywordRecordAdapter

//歷史搜尋字 ui
class SearchKeywordRecordFragment : JobBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every view access goes through safe
     * calls and becomes a no-op outside that window.
     */
    private var _binding: FragmentSearchKeywordRecordBinding? = null
    private val binding get() = _binding

    private val recyclerView get() = binding?.recyclerView
    private var searchKeywordRecordAdapter: SearchKeywordRecordAdapter? = null

    /**
     * In-memory copy of the history. Delete and clear change this list and then persist it, so it
     * has to stay in step with what SearchHelper has stored.
     */
    private var keywordList: ArrayList<String> = arrayListOf()
    private var viewData: SearchKeywordRecordViewData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //get arguments
        viewData = arguments?.getParcelable(VIEW_DATA) as? SearchKeywordRecordViewData
        viewData?.let { keywordList.addAll(SearchHelper.getSearchKeywordRecord(it.recordDataType)) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchKeywordRecordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.icBack?.setOnClickListener { gotoBack() }
        binding?.searchRecordClear?.setOnClickListener {
            // Clearing empties the stored record as well as the screen, because the empty list is
            // saved before the view is refreshed.
            keywordList.clear()
            saveKeywordRecord(keywordList)
            updateList(keywordList)
        }
        this.setSearchKeywordMaximumNumber()

        recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView?.addItemDecoration(
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(Utils.createHorizontalDividerDrawable(
                    Utils.dpToPx(16), ContextCompat.getColor(baseActivity, R.color.transparent)
                ))
            }
        )
        searchKeywordRecordAdapter = SearchKeywordRecordAdapter(object : SearchKeywordRecordAdapter.OnItemClickListener {
            override fun onItemClick(text: String) {
                // The caller reads the tapped keyword from the bundle under ON_ITEM_CLICK, using
                // the request key from the view data.
                this@SearchKeywordRecordFragment.setFragmentResult(
                    requestKey = viewData?.fragmentResultRequestKey ?: "",
                    result = bundleOf(ON_ITEM_CLICK to text)
                )
                gotoBack()
            }
        }, object : SearchKeywordRecordAdapter.OnDeleteButtonClickListener {
            override fun onDeleteButtonClick(text: String) {
                // If the same keyword appears more than once, remove drops only its first
                // occurrence.
                keywordList.remove(text)
                saveKeywordRecord(keywordList)
                updateList(keywordList)
            }
        })
        recyclerView?.adapter = searchKeywordRecordAdapter
        updateList(keywordList)
    }

    private fun saveKeywordRecord(dataList: List<String>) {
        viewData?.let {
            SearchHelper.saveSearchKeywordRecord(
                it.recordDataType, dataList
            )
        }
    }

    private fun setSearchKeywordMaximumNumber() {
        // The number 15 only appears in the label text; this fragment does not trim the list to
        // that length.
        val searchKeywordMaximumNumber = 15
        val fullText = baseActivity.getString(
            R.string.search_keyword_record_maximum_number, searchKeywordMaximumNumber
        )
        val spannableString = SpannableString(fullText)
        // The span covers just the number inside the formatted text: for "keeps 15 entries",
        // startIndex is 6 and endIndex is 8, so only "15" is colored.
        val startIndex = fullText.indexOf(searchKeywordMaximumNumber.toString())
        val endIndex = startIndex + searchKeywordMaximumNumber.toString().length

        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(baseActivity, R.color.blue_color)
            ), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding?.recordCount?.text = spannableString
    }

    private fun showNoDataLayout(isNoData: Boolean) {
        if (isNoData) {
            binding?.noDataLayout?.visibility = View.VISIBLE
        } else {
            binding?.noDataLayout?.visibility = View.GONE
        }
    }

    private fun updateList(dataList: List<String>) {
        // Passes a copy, so the adapter never holds the list that delete and clear change in
        // place.
        searchKeywordRecordAdapter?.submitList(dataList.toList())
        showNoDataLayout(dataList.isEmpty())
    }

    companion object {
        private const val VIEW_DATA = "view_data"
        /**
         * Bundle key under which the selected keyword is delivered to the fragment-result
         * listener.
         */
        const val ON_ITEM_CLICK = "on_item_click"
        /**
         * Puts the view data into the arguments as VIEW_DATA so that onCreate can load the
         * matching history; a bare constructor would leave the list empty.
         */
        fun newInstance(viewData: SearchKeywordRecordViewData): SearchKeywordRecordFragment =
            SearchKeywordRecordFragment().apply {
                arguments = bundleOf(VIEW_DATA to viewData)
            }
    }
}
