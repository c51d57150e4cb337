package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment

/**
 * The job results of a search: hosts a JobSearchListFragment set up for where the search came
 * from. [pageCode] is the list's page type: 4 part-time work, 5 quick search, 6 voice search,
 * 10 "do it now" search; any other value is a full-time job search.
 */
class JobSearchResultFragment : JobBaseFragment() {

    companion object {
        private const val ARG_SEARCH_DATA = "ARG_SEARCH_DATA"
        private const val ARG_SEARCH_PARAM = "ARG_SEARCH_PARAM"
        private const val ARG_PAGE_CODE = "ARG_PAGE_CODE"
        private const val ARG_MATCH_DATA = "ARG_MATCH_DATA"
        private const val ARG_POSITION_LIST = "ARG_POSITION_LIST"
        private const val ARG_CONTAINER_ID = "ARG_CONTAINER_ID"

        const val PAGE_CODE_JOB = 0
        const val PAGE_CODE_WORK = 4
        const val PAGE_CODE_QUICKLY = 5
        const val PAGE_CODE_VOICE = 6

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            searchData: SearchData?,
            searchParam: SearchParam? = null,
            pageCode: Int = PAGE_CODE_JOB,
            matchData: MatchCategoryData? = null,
            positionList: String? = null
        ): JobSearchResultFragment = JobSearchResultFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_SEARCH_DATA, searchData)
                putSerializable(ARG_SEARCH_PARAM, searchParam)
                putInt(ARG_PAGE_CODE, pageCode)
                putSerializable(ARG_MATCH_DATA, matchData)
                putString(ARG_POSITION_LIST, positionList)
            }
        }
    }

    // kept in the arguments so a recreated instance reuses the id its restored child list refers to
    private val containerId by lazy {
        val args = requireArguments()
        args.getInt(ARG_CONTAINER_ID, 0).takeIf { it != 0 }
            ?: View.generateViewId().also { args.putInt(ARG_CONTAINER_ID, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FrameLayout(inflater.context).apply {
            id = containerId
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(containerId) == null) {
            childFragmentManager.beginTransaction()
                .replace(containerId, createList())
                .commitNow()
        }
    }

    @Suppress("DEPRECATION")
    private fun createList(): JobSearchListFragment {
        val args = requireArguments()
        val searchData = args.getSerializable(ARG_SEARCH_DATA) as? SearchData
        val searchParam = args.getSerializable(ARG_SEARCH_PARAM) as? SearchParam
        val pageCode = args.getInt(ARG_PAGE_CODE, PAGE_CODE_JOB)
        val matchData = args.getSerializable(ARG_MATCH_DATA) as? MatchCategoryData
        val positionList = args.getString(ARG_POSITION_LIST)
        return JobSearchListFragment().apply {
            when {
                matchData != null -> isFromMatch(matchData)
                positionList != null -> isFromPush(positionList)
                // setData's searchParam holds the keyword only (the wizard's too: its areas and categories are not in
                // workLoc and categories): without it searchData, all the chosen conditions, drives the request, as
                // after KeyWordListener and onFilterSearch
                pageCode == PAGE_CODE_QUICKLY -> { isFromQuickly(searchData, pageCode); this.searchParam = null }
                pageCode == PAGE_CODE_VOICE -> isFromVoiceSearch(searchParam?.combineWord, pageCode, searchParam?.fieldSort == 1)
                pageCode == PAGE_CODE_JOB -> { setData(searchData, 0); this.searchParam = null }
                else -> { setData(searchData, pageCode); this.searchParam = null }
            }
        }
    }
}
