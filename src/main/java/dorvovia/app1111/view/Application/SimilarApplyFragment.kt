/*
 * Shows the job the user is applying to, together with a list of similar jobs they can tick to
 * apply for at the same time, and then opens DeliveryFragment with the chosen set. newInstance
 * stores the main job and the similar jobs as JSON in the arguments, and onCreate reads them back
 * into similarApplyJobsData, the state every other method reads. onViewCreated sets the mode,
 * fills the static labels and wires every listener through initView, then pushes the first list to
 * the adapter. Each later change to a selection, a favourite or the application box updates
 * similarApplyJobsData or a shared helper, then calls updateAdapterList to resubmit the rows. Job
 * details are fetched only when a card is tapped, and are cached by job id.
 */
package dorvovia.app1111.view.Application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectListByPageResult
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.google.gson.Gson

import dorvovia.app1111.R
import dorvovia.app1111.Data.SimilarApplyJobsData
import dorvovia.app1111.Data.SimilarJobDetailView
import dorvovia.app1111.Data.SimilarJobSelectData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.toApplyMoreItemDataList
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentSimilarApplyBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.Adapter.ApplyHeaderAdapter
import dorvovia.app1111.view.Application.Adapter.ApplyMoreAdapter
import dorvovia.app1111.view.home.HomeGuideFragment

import kotlinx.coroutines.launch

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SimilarApplyFragment : JobBaseFragment() {

    /**
     * Holds an empty main job and list only until onCreate replaces it with the data decoded from
     * the arguments.
     */
    private var similarApplyJobsData = SimilarApplyJobsData(JobDetailData(), arrayListOf())
    private var applyMoreAdapter: ApplyMoreAdapter? = null
    private var isFullTimeMode = false
    /**
     * Keyed by job_id, so each similar job's detail is fetched from the network at most once per
     * fragment instance.
     */
    private val jobsDetailMap: MutableMap<String, SimilarJobDetailView> = mutableMapOf()
    /**
     * The lazy block reads isFullTimeMode on first access, which happens in initView after
     * onViewCreated has set the mode, and it keeps that value afterwards.
     */
    private val headerAdapter by lazy { ApplyHeaderAdapter(isFullTimeMode) }
    /**
     * Set in onCreateView and cleared in onDestroyView, so after the view is destroyed every view
     * getter below returns null and the ?. calls on them do nothing.
     */
    private var _binding: FragmentSimilarApplyBinding? = null
    private val binding get() = _binding
    private val applyMainJobLayout get() = binding?.applyMainJobLayout
    private val companyNameText get() = applyMainJobLayout?.companyName
    private val imageBack get() = binding?.imageBack
    private val jobTitleText get() = applyMainJobLayout?.jobName
    private val nextStepText get() = binding?.nextStepText
    private val selectAllButton get() = binding?.selectAllText
    private val similarJobRecyclerView get() = binding?.similarJobRecyclerView
    private val totalText get() = binding?.totalText
    private val workLocationText get() = applyMainJobLayout?.workLocation
    private val workTreatmentText get() = applyMainJobLayout?.workTreatment

    /**
     * For example, with 2 of 5 similar jobs ticked, selectedJobCount is 3 and the
     * apply_totalRecords string is formatted with 3.
     */
    private val similarNextText get() = getTranslatedText(R.string.apply_totalRecords, selectedJobCount)
    // Selected similar jobs plus the main job
    private val selectedJobCount get() = (similarApplyJobsData.similarList.count { it.isSelected }) + 1

    /**
     * Turns the callback-based job detail request into a suspend call. It resumes with the
     * JobDetailData only when a result arrives with rtnCode 200, and with null for a null result
     * or any other code. A continuation can be resumed only once, so this relies on onResult being
     * called a single time.
     */
    private suspend fun getJobDetail(jobID: String): JobDetailData? =
        suspendCoroutine { continuation: Continuation<JobDetailData?> ->
            ApiManager.getInstance().getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, jobID, "",
                object : ConnectListener {
                    override fun onResult(data: ResultHttpData?) {
                        if (data != null && data.rtnCode == 200) {
                            val rtnData = data.rtnData as JobDetailData
                            continuation.resume(rtnData)
                        } else {
                            continuation.resume(null)
                        }
                    }

                }, true)
        }

    /**
     * Builds the list handed to delivery, with the main job first and then each selected similar
     * job in list order. For a main job plus 2 ticked jobs it returns 3 entries. Similar jobs map
     * job_name, job_id, area and corp_name onto the same fields as the main job, and their
     * deliveryType is set to 3, while the main job keeps its own deliveryType.
     */
    private fun getMultipleJobList(
        mainJob: JobDetailData,
        selectedJobs: List<SimilarJobSelectData>
    ): List<CollectListByPageResult> {
        val collectListByPageResults = mutableListOf<CollectListByPageResult>()
        val mainJobData = CollectListByPageResult().apply {
            position = mainJob.position
            positionID = mainJob.positionID
            district = mainJob.district
            companyName = mainJob.companyName
            deliveryType = mainJob.deliveryType
            salary = mainJob.salary
        }

        collectListByPageResults.add(mainJobData)
        selectedJobs.forEach { selectedJob ->
            val jobData = selectedJob.similarJobData
            val item = CollectListByPageResult().apply {
                position = jobData.job_name
                positionID = jobData.job_id
                district = jobData.area
                companyName = jobData.corp_name
                deliveryType = 3
                salary = jobData.salary
            }
            collectListByPageResults.add(item)
        }
        return collectListByPageResults
    }

    private fun initView() {
        // The existing adapter is kept if the view is rebuilt, so its mode and listeners stay as
        // they were when it was first created.
        applyMoreAdapter = applyMoreAdapter ?: ApplyMoreAdapter(
            isFullTimeMode, ::onCardDetailClick,
            onItemCheckedListener = { index, isSelected ->
                updateDataSelected(index, isSelected)
                if (isSelected) {
                    // Ticking one row may complete the set, so the label is recomputed. Unticking
                    // any row means not all rows are selected, so the label can go straight to
                    // select-all.
                    updateAllSelectButtonText()
                } else {
                    selectAllButton?.text = getTranslatedText(R.string.g_selectAllOption)
                }
                updateAdapterList()
                updateNextStepText()
            }, onCollectButtonClickedListener = { index, isFavorite ->
                val jobId = similarApplyJobsData.similarList[index].similarJobData.job_id
                val activity = getBaseActivity()
                if (isFavorite) {
                    // isFavorite means the job is already collected, so this click removes it. The
                    // list and snackbar update only on success, and a failed removal shows
                    // nothing.
                    JobCollectHelper.INSTANCE.delCollectJob(activity, jobId) { success ->
                        if (success) {
                            updateAdapterList()
                            JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                        }
                    }
                } else {
                    // Adding a favourite. On success the snackbar offers the folder chooser, and
                    // on failure the returned message is shown as an error.
                    JobCollectHelper.INSTANCE.collectJob(activity, jobId) { success, message ->
                        if (success) {
                            updateAdapterList()
                            showFavoriteSnackbar(message)
                        } else {
                            showBaseSnackBar(message, SnackBarType.ERROR)
                        }
                    }
                }
            }, onAddToApplicationBoxButtonClickedListener = { index, actionType ->
                val token = UserPreference.getUserData()
                if (token?.getNcAccessToken() != null) {
                    val jobId = similarApplyJobsData.similarList[index].similarJobData.job_id.toInt()
                    ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
                        getBaseActivity(),
                        jobId,
                        actionType,
                        addSuccess = { success, message ->
                            if (success) {
                                showBaseSnackBar(message, SnackBarType.SUCCESS)
                                // The job id is recorded in the shared holder only after the
                                // server confirms the change, and only then is the list refreshed.
                                ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                                updateAdapterList()
                            } else {
                                showBaseSnackBar(message, SnackBarType.ERROR)
                            }
                        }, removeSuccess = { success, message ->
                            if (success) {
                                showBaseSnackBar(message, SnackBarType.SUCCESS)
                                ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                                updateAdapterList()
                            } else {
                                showBaseSnackBar(message, SnackBarType.ERROR)
                            }
                        })
                }
            }
        )

        imageBack?.setOnClickListener {
            gotoBack()
        }

        updateNextStepText()

        jobTitleText?.text = similarApplyJobsData.jobDetailData.position
        applyMainJobLayout?.apply {
            // The main job card does not offer the favourite and application box actions. Only the
            // similar job rows do.
            collectButton.visibility = View.GONE
            applicationBoxButton.visibility = View.GONE
        }
        // The main job's detail dialog is built from data already in memory, so unlike
        // onCardDetailClick it needs no network call.
        applyMainJobLayout?.root?.setOnClickListener {
            showSimilarDetailDialog(
                similarApplyJobsData.jobDetailData.run {
                    SimilarJobDetailView(
                        position,
                        companyName,
                        workAddress,
                        salary,
                        isFullTimeMode,
                        matter
                    )
                }
            )
        }

        companyNameText?.text = similarApplyJobsData.jobDetailData.companyName

        similarJobRecyclerView.let {
            // The header rows come before the similar job rows. applyMoreAdapter was assigned at
            // the top of this method, so it is non-null here.
            it?.adapter = ConcatAdapter(headerAdapter, applyMoreAdapter!!)
        }
        similarJobRecyclerView?.layoutManager = LinearLayoutManager(context)

        // Adds a transparent 8dp divider, which only spaces the cards apart.
        similarJobRecyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(
                Utils.createHorizontalDividerDrawable(
                    Utils.dpToPx(8),
                    ContextCompat.getColor(getBaseActivity(), R.color.transparent)
                )
            )
        })

        selectAllButton?.setTextColor(
            ContextCompat.getColor(
                getBaseActivity(),
                if (isFullTimeMode) R.color.button_text_color else R.color.home_part_time_blue_color
            )
        )

        workLocationText?.apply {
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ContextCompat.getColorStateList(
                    getBaseActivity(),
                    if (isFullTimeMode) R.color.blue_color else R.color.home_part_time_blue_color
                )
            )
            text = similarApplyJobsData.jobDetailData.district
        }

        workTreatmentText?.apply {
            setTextColor(
                ContextCompat.getColor(
                    getBaseActivity(),
                    if (isFullTimeMode) R.color.blue_color else R.color.home_part_time_blue_color
                )
            )
            text = similarApplyJobsData.jobDetailData.salary
        }

        selectAllButton?.setOnClickListener {
            // The button's current label decides the action. If it shows select-all, every row is
            // selected. Otherwise every row is cleared. This depends on the label matching the
            // translated string exactly.
            val isSelected = selectAllButton?.text == getTranslatedText(R.string.g_selectAllOption)
            if (isSelected) {
                similarApplyJobsData.similarList.indices.forEach { index -> updateDataSelected(index, true) }
                selectAllButton?.text = getTranslatedText(R.string.g_sancelSelectAllOption)
            } else {
                similarApplyJobsData.similarList.indices.forEach { index -> updateDataSelected(index, false) }
                selectAllButton?.text = getTranslatedText(R.string.g_selectAllOption)
            }
            updateAdapterList()
            updateNextStepText()
        }


        nextStepText?.background =
            ContextCompat.getDrawable(getBaseActivity(),
                if (isFullTimeMode) R.drawable.btn_secondary_2 else R.drawable.btn_secondary_2_part)
        nextStepText?.setOnClickListener {
            val mainJob = similarApplyJobsData.jobDetailData
            val selectedSimilarJobs = similarApplyJobsData.similarList.filter { it.isSelected }
            // Both counts include the main job. For example, with 2 of 4 similar jobs ticked,
            // selectJobCount is 3 and totalApplyJobCount is 5.
            val selectJobCount = selectedSimilarJobs.size + 1
            val totalApplyJobCount = similarApplyJobsData.similarList.size + 1
            val eventName = getBaseActivity().getString(
                R.string.multi_similar_to_delivery,
                selectJobCount,
                totalApplyJobCount
            )
            FirebaseAnalyticsManager.sendEvent(
                itemName = eventName,
                event = CatchLogEvent.CLICK
            )

            // When DELIVERY_FROM is missing or empty the source is SIMILAR_JOB_APPLY. Otherwise
            // the stored enum name is looked up with find.
            val fromValue = arguments?.getString(DELIVERY_FROM) ?: ""
            val deliveryFrom = if (fromValue.isNotEmpty()) {
                DeliveryFragment.DeliveryFrom.find(fromValue)
            } else {
                DeliveryFragment.DeliveryFrom.SIMILAR_JOB_APPLY
            }

            // With nothing ticked only the main job is sent. Otherwise the main job is sent
            // followed by the ticked jobs. Both branches pass the same total count.
            if (selectedSimilarJobs.isEmpty()) {
                gotoNextPage(
                    DeliveryFragment.newInstance(
                        deliveryFrom = deliveryFrom,
                        dataList = listOf(mainJob.toDeliveryData()),
                        fromSimilarTotalCount = totalApplyJobCount
                    )
                )
            } else {
                val multipleJobList = getMultipleJobList(mainJob, selectedSimilarJobs)
                val deliveryData = multipleJobList.map { it.toDeliveryData() }
                gotoNextPage(
                    DeliveryFragment.newInstance(
                        deliveryFrom = deliveryFrom,
                        dataList = deliveryData,
                        fromSimilarTotalCount = totalApplyJobCount
                    )
                )
            }
        }

        // Runs last so the label matches the loaded selection, overriding the select-all text set
        // in translatedTextOnView. With an empty similar list, all() is true, so the label shows
        // cancel-select-all.
        updateAllSelectButtonText()
    }

    /**
     * Passed to the adapter as a function reference for card taps. On a cache hit the dialog opens
     * at once. Otherwise a progress view shows while the detail is fetched in lifecycleScope, and
     * the result is cached before the dialog opens. A null result caches nothing and opens no
     * dialog, but the progress view is dismissed either way.
     */
    internal fun onCardDetailClick(index: Int) {
        val jobId = similarApplyJobsData.similarList[index].similarJobData.job_id
        if (jobsDetailMap.containsKey(jobId)) {
            showSimilarDetailDialog(jobsDetailMap[jobId]!!)
        } else {
            showProgressView()
            lifecycleScope.launch {
                getJobDetail(jobId)?.let { jobDetailData ->
                    jobsDetailMap[jobId] = SimilarJobDetailView(
                        jobDetailData.position,
                        jobDetailData.companyName,
                        jobDetailData.workAddress,
                        jobDetailData.salary,
                        isFullTimeMode,
                        jobDetailData.matter
                    )
                    showSimilarDetailDialog(jobsDetailMap[jobId]!!)
                }
                dismissProgressView()
            }
        }
    }

    /**
     * Registers three handlers with the collect helper. A chosen folder item moves the job into
     * that folder, the second handler opens the folder-name input, and a submitted name creates a
     * new folder. The loading callbacks toggle the progress view.
     */
    private fun setFragmentResultListener() {
        JobCollectHelper.INSTANCE.setFragmentResultListener(this, { item ->
            JobCollectHelper.INSTANCE.moveCollectFolder(this, item, { isLoading ->
                if (isLoading) showProgressView() else dismissProgressView()
            }, { message ->
                showFavoriteSnackbar(message)
            })
        }, {
            JobCollectHelper.INSTANCE.showFolderNameInputDialog(this)
        }, { name ->
            JobCollectHelper.INSTANCE.createJobCollectFolder(this, name, { isLoading ->
                if (isLoading) showProgressView() else dismissProgressView()
            }, { message ->
                showFavoriteSnackbar(message)
            })
        })
    }

    /**
     * The snackbar's action loads the user's collect folders and then opens the bottom sheet for
     * choosing one of them.
     */
    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(view, message = message) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(this, { isLoading ->
                if (isLoading) showProgressView() else dismissProgressView()
            }, { folders ->
                JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, folders)
            })
        }
    }

    private fun showSimilarDetailDialog(similarJobDetailView: SimilarJobDetailView) {
        SimilarDetailDialogFragment.newInstance(similarJobDetailView).show(childFragmentManager)
    }

    /**
     * Asks the tutorial helper for the SIMILAR_APPLY pages and shows them through
     * tutorialUIUseCase.
     */
    private fun showTutorial() {
        tutorialHelper.getTutorialData(
            TutorialHelper.Type.SIMILAR_APPLY,
            false, { picsResIds, _ ->
                tutorialUIUseCase.showTutorial(picsResIds, null, false)
            }, null
        )
    }

    /**
     * Sets the fixed labels. It runs before initView, which later replaces the select-all label
     * based on the current selection.
     */
    private fun translatedTextOnView() =
        binding?.apply {
            appBarTitle.text = getTranslatedText(R.string.apply_applyForJob)
            mainItemTitleText.text = getTranslatedText(R.string.searchResult_mainApplicationItem)
            similarTitleText.text = getTranslatedText(R.string.searchResult_applySimilarJobs)
            selectAllText.text = getTranslatedText(R.string.g_selectAllOption)
            nextStepText.text = getTranslatedText(R.string.searchResult_nextStep)
        }

    private fun updateAdapterList() {
        // Rebuilds the whole row list from similarApplyJobsData and the current collected job ids.
        // Every selection, favourite and application box change ends with this call so the rows
        // reflect it.
        applyMoreAdapter?.submitList(similarApplyJobsData.toApplyMoreItemDataList(JobCollectHelper.INSTANCE.collectJobIds))
    }

    private fun updateAllSelectButtonText() {
        if (isAllSelected()) {
            selectAllButton?.text = getTranslatedText(R.string.g_sancelSelectAllOption)
        } else {
            selectAllButton?.text = getTranslatedText(R.string.g_selectAllOption)
        }
    }

    /**
     * all() returns true for an empty list, so with no similar jobs this reports all selected.
     */
    private fun isAllSelected() = similarApplyJobsData.similarList.all { it.isSelected }

    /**
     * Replaces the entry with a copy that has the new flag, instead of changing the existing
     * object in place.
     */
    private fun updateDataSelected(index: Int, isChecked: Boolean) {
        similarApplyJobsData.similarList[index] = similarApplyJobsData.similarList[index].copy(
            isSelected = isChecked
        )
    }

    /**
     * Passes the formatted count sentence, the count as text and a colour chosen by mode to
     * TextMethod.changeColorFromText, then shows the result in totalText.
     */
    private fun updateNextStepText() {
        val nextText = TextMethod.changeColorFromText(
            similarNextText, selectedJobCount.toString(),
            ContextCompat.getColor(
                getBaseActivity(),
                if (isFullTimeMode) R.color.blue_color else R.color.home_part_time_blue_color
            )
        )
        totalText?.text = nextText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val json = it.getString(ARG_PARAM1)
            // Rebuilds the state from the JSON written by newInstance. When there are no
            // arguments, the empty default is kept.
            similarApplyJobsData = Gson().fromJson(json, SimilarApplyJobsData::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here, so the view getters above only return views between this
        // call and onDestroyView.
        _binding = FragmentSimilarApplyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before initView, because headerAdapter, ApplyMoreAdapter and the colour
        // choices all read it there.
        isFullTimeMode = AppModeHelper.getAppMode() == HomeGuideFragment.JobType.FULL_TIME

        translatedTextOnView()
        initView()
        // initView only wires the adapter, so this call provides the first rows.
        updateAdapterList()

        showTutorial()
        setFragmentResultListener()
    }

    companion object {
        /**
         * Argument keys shared by newInstance, which writes them, and by onCreate and the
         * next-step handler, which read them.
         */
        private const val ARG_PARAM1 = "param1"
        private const val DELIVERY_FROM = "DELIVERY_FROM"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment SimilarApplyFragment.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            jobDetailData: JobDetailData,
            similarJobs: List<SimilarJobData>,
            deliveryFrom: DeliveryFragment.DeliveryFrom? = null
        ) =
            SimilarApplyFragment().apply {
                // Every similar job starts unticked, so at first only the main job counts toward
                // the selected total.
                val similarJobList =
                    similarJobs.map { similarJobData -> SimilarJobSelectData(false, similarJobData) }
                        .toMutableList()
                val similarApplyJobsData = SimilarApplyJobsData(jobDetailData, similarJobList)

                arguments = Bundle().apply {
                    // The whole object travels as one JSON string that onCreate decodes.
                    // deliveryFrom is stored by enum name and only when it is given.
                    putString(ARG_PARAM1, Gson().toJson(similarApplyJobsData))
                    deliveryFrom?.let { putString(DELIVERY_FROM, it.name) }
                }
            }
    }
}
