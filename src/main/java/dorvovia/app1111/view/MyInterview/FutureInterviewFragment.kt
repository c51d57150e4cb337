/*
 * Shows the user's upcoming interviews as a list and handles each action a list item or its bottom
 * sheet sends back through InterviewCallback. newInstance stores the list as a Serializable
 * argument, onCreate reads it into futureInterview, and onViewCreated builds the list or leaves
 * the no-data layout showing. Job and mail taps start asynchronous ApiManager requests with this
 * fragment as receiver. onResult then branches on the request tag to open job detail or company
 * notice detail. The progress view is shown before a request and hidden on the failure paths of
 * onResult.
 */
package dorvovia.app1111.view.MyInterview

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyNoticeDetailListData
import com.lorderel.api.data.JobData.InterviewDataNew
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.GetPositionDetailBody

import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.ApiLogHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.MyInterview.Adapter.InterviewAdapter
import dorvovia.app1111.view.MyInterview.view.InterviewBottomSheet
import dorvovia.app1111.view.NoticeMessage.NoticeCompanyDetailFragment

import java.util.ArrayList

import kotlin.jvm.JvmStatic

class FutureInterviewFragment : MyInterviewBaseFragment(), InterviewCallback {
    /**
     * Starts empty and stays so when there are no arguments; if arguments exist but hold no list
     * under the key, onCreate sets it to null. Either case leaves the list without an adapter.
     */
    private var futureInterview: ArrayList<InterviewDataNew>? = ArrayList()

    companion object {
        private const val INTER_VIEW_DATA = "INTER_VIEW_DATA"

        @JvmStatic
        fun newInstance(interviewData: ArrayList<InterviewDataNew>?) : FutureInterviewFragment {
            val bundle = Bundle()
            // A null list is stored as null, and onCreate then makes futureInterview null.
            bundle.putSerializable(INTER_VIEW_DATA, interviewData)
            return FutureInterviewFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            futureInterview =
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable(INTER_VIEW_DATA, ArrayList::class.java)?.filterIsInstance<InterviewDataNew>()
                } else {
                    (it.getSerializable(INTER_VIEW_DATA) as? ArrayList<*>)?.filterIsInstance<InterviewDataNew>()
                }?.let {
                    // Copies into a new ArrayList so the result fits the field's declared type.
                    ArrayList(it.toMutableList())
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.future_interview_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val noDataLayout = view.findViewById<View>(R.id.interview_no_data_layout)
        val findJobButton = view.findViewById<Button>(R.id.notice_find_job)
        val recyclerView = view.findViewById<RecyclerView>(R.id.future_interview_recycler_view).apply {
            layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
        }
        // Set up before the data check, so the button is wired whether the list is empty or not.
        setFindWorkButton(findJobButton)

        // A null or empty list keeps noDataLayout visible and gives the RecyclerView no adapter;
        // otherwise this fragment becomes the adapter's InterviewCallback.
        futureInterview?.takeIf { it.isNotEmpty() }?.let{
            noDataLayout.visibility = View.GONE
            recyclerView.adapter = InterviewAdapter(baseActivity, it, true, this)
        }
    }

    override fun OnMailCallBack(jobMailData: InterviewDataNew) {
        // Returns early when Utils.canClickAgain reports false, so the tap is dropped.
        if (!Utils.canClickAgain()) {
            return
        }
        // Needs the mail number, the organization number and a logged-in user; if any is missing
        // the tap does nothing and no progress view appears.
        if (!jobMailData.mailno.isNullOrEmpty() && !jobMailData.organ_no.isNullOrEmpty() && getUserData() != null) {
            showProgressView()
            // Written to a shared field on MyInterviewBaseFragment before the request starts.
            MyInterviewBaseFragment.mMailID = jobMailData.mailno
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_interview_mail), CatchLogEvent.CLICK)
            gotoCompanyMail(jobMailData)
        }
    }

    override fun OnMore(jobMailData: InterviewDataNew) {
        if (!Utils.canClickAgain()) {
            return
        }
        // setData runs before the page is shown because IntweViewZoomFragment reads its data only
        // once, in onCreateView.
        gotoNextPage(IntweViewZoomFragment().apply { setData(jobMailData) })
    }

    override fun OnConnect(jobMailData: InterviewDataNew) {
        // Without any phone number, fall back to the company mail if it can be identified
        if (jobMailData.companytel.isNullOrEmpty() && jobMailData.contacttel.isNullOrEmpty() && jobMailData.contactmobile.isNullOrEmpty()) {
            // The mail fallback also needs job_no, and nothing happens when any of the three is
            // missing.
            if (!jobMailData.mailno.isNullOrEmpty() && !jobMailData.organ_no.isNullOrEmpty() && !jobMailData.job_no.isNullOrEmpty()) {
                gotoCompanyMail(jobMailData)
            }
            return
        }
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_interview_future_connect), CatchLogEvent.CLICK)
        // The sheet gets this fragment as its callback, which implements OnPhoneCallBack.
        InterviewBottomSheet(baseActivity, jobMailData, this).show()
    }

    override fun OnCompanyCallBack(companyID: String) {
        if (!Utils.canClickAgain()) {
            return
        }

        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_interview_company), CatchLogEvent.CLICK)
        gotoNextPage(CompanyDetailFragment.newInstance(companyID))

    }


    override fun OnJobCallBack(positionID: String) {
        if (!Utils.canClickAgain()) {
            return
        }

        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_interview_job), CatchLogEvent.CLICK)
        showProgressView()
        // The reply arrives later in onResult under the API_JOB_ACTION_JOB_DETAIL tag.
        ApiManager.getInstance().getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, positionID, userId, this)
        // Records the request body for ApiLogHelper, and onResult calls ApiLogHelper.callApi when
        // the reply comes.
        ApiLogHelper.setRequestData(GetPositionDetailBody(positionID))
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        data?.let {
            // A code of -1 shows the connection-failed dialog. Because -1 is not 200, the check
            // below also returns afterwards.
            if (it.rtnCode == -1) {
                dismissProgressView()
                // The dialog strings come from baseActivity, so without it only the progress view
                // is hidden.
                if (baseActivity == null) return
                showCustomDialog(
                    baseActivity.getString(R.string.title_tip),
                    baseActivity.getString(R.string.error_internet_connection_failed_tryLater),
                    object : CustomDialogCallBack {
                        override fun dataCallBack(editstr: String) {}
                        override fun dataCallBack() {}
                    }, true
                )
            }
        }

        // Any null or non-200 result hides progress and stops here, so the tag branches below see
        // only successful replies.
        if (data == null || data.rtnCode != 200) {
            dismissProgressView()
            return
        }
        when (data.tag) {
            ApiAction.API_JOB_ACTION_JOB_DETAIL -> {
                ApiLogHelper.callApi(baseActivity)
                if (data.rtnCode != 200) return
                if (data.rtnData == null) return
                val jobDetailData = data.rtnData as? JobDetailData
                // A detail whose companyID is empty is treated as a closed position and shows a
                // toast instead of opening the page.
                if (jobDetailData != null && jobDetailData.companyID.isNotEmpty()) {
                    val jobDetailItem = JobDetailPageFragment()
                    // Opens the page with the positionID from the reply, not the ID that was
                    // tapped.
                    jobDetailItem.setId(jobDetailData.positionID)
                    gotoNextPage(jobDetailItem)
                    return
                }
                Toast.makeText(
                    baseActivity,
                    baseActivity.getString(R.string.tips_position_close),
                    Toast.LENGTH_SHORT
                ).show()
                dismissProgressView()
            }

            ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL -> {
                (data.rtnData as? CompanyNoticeDetailListData)?.let { companyAnnouncementData ->
                    if (companyAnnouncementData.data != null && companyAnnouncementData.data.size > 0) {
                        gotoNextPage(NoticeCompanyDetailFragment.newInstance(companyAnnouncementData.data[0]))
                    } else {
                        dismissProgressView()
                    }
                } ?: run {
                    dismissProgressView()
                }
            }
        }
    }

    override fun OnPhoneCallBack(phoneNumber: String) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_interview_call), CatchLogEvent.CLICK)
        actionToCallPhoneWithoutAlert(phoneNumber)
    }

    private fun gotoCompanyMail(jobMailData: InterviewDataNew) {
        // Used by both OnMailCallBack and OnConnect; the reply comes back to onResult under
        // API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL.
        ApiManager.getInstance().getCompanyNoticeDetail(ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL, getUserData(), jobMailData.mailno, jobMailData.organ_no, jobMailData.job_no, this)
    }

}
