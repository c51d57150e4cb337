/*
 * Screen with two actions on a finished resume. The home button clears the back stack. The second
 * button works only when logged in: it sends a resume-switch update, then opens the job search
 * results. On the first tap it gets the search data by requesting the resume's job conditions;
 * onResult converts them with SearchHelper and keeps the result in mSearchData, so later taps
 * reuse it. Back presses are swallowed.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.databinding.FragmentFirstResumeFinishBinding
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment

/**
 * Bundle key that newInstance writes the resume id under and onCreate reads back.
 */
private const val RESUME_ID = "RESUME_ID"
class FirstResumeFinishFragment : ResumeBaseFragment() {

    private var _binding: FragmentFirstResumeFinishBinding? = null
    /**
     * Null before onCreateView and after onDestroyView, so every use goes through a safe call.
     */
    private val binding get() = _binding
    private var resumeId: String? = null
    /**
     * Null until the first successful job-conditions response; once set, later taps skip that
     * request.
     */
    private var mSearchData: SearchData? = null

    companion object {
        @JvmStatic
        fun newInstance(resumeID: String) =
            FirstResumeFinishFragment().apply {
                arguments = Bundle().apply {
                    putString(RESUME_ID, resumeID)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            resumeId = it.getString(RESUME_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFirstResumeFinishBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Left empty, so back presses routed through this hook have no effect on this screen.
     */
    override fun handleOnBackPressed() {
        //do nothing
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)

        // Only a 200 code with non-null data is handled. Anything else, including a null result,
        // just hides the progress view. The switch-update response also lands here, matches no
        // branch, and only triggers dismissProgressView.
        if (data != null && data.rtnCode == 200 && data.rtnData != null) {
            when (data.tag) {
                // 取得履歷求職條件
                ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS -> {
                    val jobConditionData = data.rtnData as JobConditionsData
                    val searchData = SearchHelper.convertToSearchData(baseActivity, jobConditionData,-1)
                    // Caching before navigating is what lets the click handler skip the request on
                    // the next tap.
                    mSearchData = searchData
                    gotoSearchResultPage(searchData!!)
                }
            }
            dismissProgressView()
        } else {
            dismissProgressView()
        }
    }

    private fun gotoSearchResultPage(searchData: SearchData) {
        val resultPage = JobSearchResultFragment.newInstance(
            searchData = searchData,
            pageCode = if(searchData.type == 6) JobSearchResultFragment.PAGE_CODE_WORK else 1
        )
        gotoNextPage(resultPage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.goToHome?.setOnClickListener {
            clearBackstack()
        }

        binding?.openAndCheckJob?.setOnClickListener {
            if (isLogin) {
                // Sent on every tap, whether or not search data is already cached.
                ApiManager.getInstance().updateResumeSwitch(ApiAction.API_JOB_ACTION_UPDATE_RESUME_SWITCH, resumeId, true, userData, this)
                val searchData: SearchData? = mSearchData

                if (searchData == null) {
                    // Dismissed in onResult on both the success and failure paths.
                    showProgressView()
                    ApiManager.getInstance().getResumeJobConditionsData(ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS, resumeId, userData, this)
                } else {
                    gotoSearchResultPage(searchData)
                }
            }
        }
    }
}
