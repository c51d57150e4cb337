/*
 * Displays one job application record: its position title, company name, an optional snapshot
 * resume entry and its tracking history as a list. newInstance serializes the record into the
 * fragment's arguments, and deliverData reads it back lazily. The binding is created in
 * onCreateView, filled and wired in onViewCreated, and cleared in onDestroyView. Tapping the title
 * or company name sets a loop flag in the shared DataManager, then opens the job or company detail
 * page.
 */
package dorvovia.app1111.view.NoticeMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.ApplyRecordData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.databinding.NoticeDeliverDetailBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeDeliverDetailAdapter

class NoticeDeliverDetailFragment : NoticeBaseFragment() {

    companion object {
        private const val ARG_DELIVER_DATA = "ARG_DELIVER_DATA"

        /**
         * Use this factory rather than the constructor; without the argument deliverData is null
         * and doInitialized populates nothing.
         */
        fun newInstance(deliverData: ApplyRecordData): NoticeDeliverDetailFragment {
            val fragment = NoticeDeliverDetailFragment()

            fragment.arguments = bundleOf(ARG_DELIVER_DATA to deliverData)

            return fragment
        }
    }

    /**
     * Resolved once on first access; null when arguments are missing or hold no ApplyRecordData
     * under the key.
     */
    private val deliverData: ApplyRecordData? by lazy {
        arguments?.run {
            Method.getSerializable(this, ARG_DELIVER_DATA, ApplyRecordData::class.java)
        }
    }

    private val dataManager by lazy { DataManager.getInstance(baseActivity) }

    private val noticeDeliverDetailAdapter: NoticeDeliverDetailAdapter by lazy { NoticeDeliverDetailAdapter() }

    private var _binding: NoticeDeliverDetailBinding? = null
    /**
     * Stays nullable so doInitialized and setListener become no-ops once onDestroyView has cleared
     * it.
     */
    private val binding get() = _binding

    /**
     * Everything here, including the analytics screen event, is skipped if either binding or
     * deliverData is null.
     */
    private fun doInitialized() = binding?.run {
        deliverData?.let { item ->
            snapshotResumeLayout.visibility = if (item.snapshotUrl.isNullOrBlank()) View.GONE else View.VISIBLE
            noticePositionTitle.text = item.position0
            noticeCompanyName.text = item.organ

            applicationList.layoutManager = LinearLayoutManager(baseActivity)
            applicationList.adapter = noticeDeliverDetailAdapter

            // A null track_detail gives an empty list; entries are reversed for display, so [a, b,
            // c] shows as c, b, a.
            val deliverList = deliverData?.track_detail ?: arrayListOf()
            noticeDeliverDetailAdapter.setData(deliverList.reversed())

            FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.event_notice_application_detail))
        }
    }

    private fun setListener() = binding?.run {
        backPressIcon.setOnClickListener {
            gotoBack()
        }

        snapshotResumeLayout.setOnClickListener {
            // An early return means no event is sent and no page opens for this tap.
            if (!Utils.canClickAgain()) {
                return@setOnClickListener
            }

            deliverData?.let { item ->
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_notice_application_detail_resume), CatchLogEvent.CLICK)

                gotoNextPage(WebViewFragment.newInstance(item.snapshotUrl ?: "", getString(R.string.snapshot_resume), true))
            }
        }

        noticePositionTitle.setOnClickListener {
            // Both branches end with the key set to 1; an existing value is removed before being
            // replaced.
            dataManager.getData(DataManagerKey.LOOP_SAME_JOB_DETAIL)?.let {
                dataManager.removeData(DataManagerKey.LOOP_SAME_JOB_DETAIL)
                dataManager.setData(DataManagerKey.LOOP_SAME_JOB_DETAIL, 1)
            } ?: dataManager.setData(DataManagerKey.LOOP_SAME_JOB_DETAIL, 1)

            gotoNextPage(JobDetailPageFragment().apply {
                // A null employee number is passed on as an empty string.
                setId(deliverData?.employeeno ?: "")
            })
        }

        noticeCompanyName.setOnClickListener {
            dataManager.getData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL)?.let {
                dataManager.removeData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL)
                dataManager.setData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL, 1)
            } ?: dataManager.setData(DataManagerKey.LOOP_SAME_COMPANY_DETAIL, 1)

            // A null organ number is passed on as an empty string.
            gotoNextPage(CompanyDetailFragment.newInstance(deliverData?.organno ?: ""))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the returned root is the view that onViewCreated receives.
        _binding = NoticeDeliverDetailBinding.inflate(layoutInflater)

        return binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are populated before listeners are attached, and both steps read the same lazily
        // loaded record.
        doInitialized()
        setListener()
    }
}
