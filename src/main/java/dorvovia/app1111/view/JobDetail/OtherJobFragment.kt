/*
 * Shows the job openings of one company, whose id is read from the fragment arguments, with area
 * and position filters, paging, collecting and application-box toggles. When the view is created,
 * the filter-option request and the job-list request run in parallel. The options are kept in
 * mOptionData, and the list result goes through handleJobListByCompany, which merges pages into
 * mJobList and builds a new adapter. The filter sheets write into mSelectedFilterData, reset
 * mPageIndex to 1 and reload, so both list requests depend on that shared state. Both
 * callback-based API calls are wrapped with suspendCoroutine so they can be awaited inside
 * lifecycleScope.
 */
package dorvovia.app1111.view.JobDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomErrorDialog.CustomErrorDialog
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobFilterData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.newBaseMenuType
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.databinding.OtherJobListBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.SearchAdapter.OtherJobAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.MatterDialogFragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class OtherJobFragment : SearchBaseFragment(), OnJobListHandle {

    /**
     * Set in onCreateView and nulled in onDestroyView, so every access goes through the nullable
     * binding getter.
     */
    private var _binding: OtherJobListBinding? = null
    private var otherJobAdapter: OtherJobAdapter? = null
    /**
     * One-based page number sent with each list request. It is reset to 1 by each filter change
     * and advanced only when a page comes back full.
     */
    private var mPageIndex = 1
    /**
     * Filters sent with every list request; its district and duty lists are replaced when a filter
     * sheet is confirmed.
     */
    private var mSelectedFilterData = JobFilterData()
    /**
     * Stays null until the filter-option request succeeds; while null, both filter sheets offer
     * only the prepended "no matter" option.
     */
    private var mOptionData: JobFilterData? = null
    /**
     * Rows gathered across pages; cleared when page 1 arrives and when the view is destroyed.
     */
    private val mJobList = ArrayList<JobData>()

    /**
     * The coroutine stays suspended until the listener is called, and a second resume on the same
     * continuation would throw, so the listener is relied on to fire once.
     */
    private suspend fun callApiGetJobFilterDataByCompany(): ResultHttpData {
        return suspendCoroutine { continuation ->
            ApiManager.getInstance()
                .getJobFilterDataByCompany(
                    ApiAction.API_JOB_ACTION_JOB_FILTER_BY_COMPANY,
                    arguments?.getString(COMPANY_ID),
                    ConnectListener { resultHttpData ->
                        continuation.resume(resultHttpData)
                    })
        }
    }

    /**
     * Reads mPageIndex and mSelectedFilterData when it is called, so callers must update them
     * first, as the filter handlers do by setting the page to 1 before launching.
     */
    private suspend fun callApiGetJobListByCompany(): ResultHttpData {
        return suspendCoroutine { continuation ->
            ApiManager.getInstance()
                .getJobListByCompany(
                    ApiAction.API_JOB_ACTION_JOB_LIST_BY_COMPANY,
                    arguments?.getString(COMPANY_ID),
                    mPageIndex,
                    mSelectedFilterData,
                    ConnectListener { resultHttpData ->
                        continuation.resume(resultHttpData)
                    })
        }
    }

    /**
     * Returns null once the view is destroyed, so late callbacks touching the UI must null-check
     * it.
     */
    private val binding
        get() = _binding

    /**
     * Wires all click handlers and list styling; returns null and does nothing if the view binding
     * is not there.
     */
    private fun initView(): OtherJobListBinding? {
        return binding?.apply {
            icBack.setOnClickListener {
                gotoBack()
            }
            iconLayout.setOnClickListener {
                // Logged-in users go to their collections; others are sent to login with a flag
                // marking that login started from a collect action.
                if (isLogin) {
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_MAP_FRAGMENT, false)
                    gotoNextPage(MyCollectionFragment())
                } else {
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.LOGIN_JOB_DATA_COLLECT, true)
                    gotoNextPage(LoginFragment())
                }
            }
            showCollectCount(collectCount)
            otherJobListRecycler.run {
                layoutManager = LinearLayoutManager(baseActivity)
                itemAnimator = DefaultItemAnimator()

                // A transparent divider of getDP(8) height adds only vertical spacing between
                // rows, not a visible line.
                val dividerItemDecoration = DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                )
                dividerItemDecoration.setDrawable(
                    Utils.createHorizontalDividerDrawable(
                        getDP(8),
                        ContextCompat.getColor(
                            context,
                            R.color.transparent
                        )
                    )
                )
                addItemDecoration(dividerItemDecoration)
            }
            itemAreaLayout.setOnClickListener {
                showFilterBottomSheet(
                    getString(R.string.area_filter),
                    mOptionData?.districtMenuList ?: emptyList(),
                    mSelectedFilterData.districtMenuList
                ) {
                    // Within this apply block mPageIndex is the fragment's field. Resetting it to
                    // 1 makes handleJobListByCompany clear mJobList, so the filtered result
                    // replaces the old rows rather than being appended.
                    mSelectedFilterData.apply {
                        districtMenuList = des
                        mPageIndex = 1
                        // The sheet is dismissed before the request starts, so the reload runs
                        // with the sheet already closed.
                        customBottomSheet.dismiss()
                        lifecycleScope.launch {
                            val dataJobList = callApiGetJobListByCompany()
                            handleJobListByCompany(dataJobList)
                        }
                    }
                }
            }
            itemPositionLayout.setOnClickListener {
                showFilterBottomSheet(
                    getString(R.string.position_filter),
                    mOptionData?.dutyMenuList ?: emptyList(),
                    mSelectedFilterData.dutyMenuList
                ) {
                    mSelectedFilterData.apply {
                        // Same flow as the area filter, but for the duty list.
                        dutyMenuList = des
                        mPageIndex = 1
                        customBottomSheet.dismiss()
                        lifecycleScope.launch {
                            val dataJobList = callApiGetJobListByCompany()
                            handleJobListByCompany(dataJobList)
                        }
                    }
                }
            }
        }
    }

    override fun onClickJobMore(position: Int, entity: Any?) {
        // Entities that are not JobData are ignored, so no dialog opens.
        val jobData = entity as? JobData ?: return
        val matterDialogFragment = MatterDialogFragment.newInstance(jobData)
        matterDialogFragment.isCancelable = true
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_job_search_result_preview), CatchLogEvent.CLICK)
        matterDialogFragment.show(childFragmentManager, TAG)
    }

    /**
     * Builds the option list and shows the shared bottom sheet. The callback runs only when the
     * check button is tapped, and it reads the chosen values back from the sheet.
     */
    private fun showFilterBottomSheet(
        title: String,
        list: List<BaseMenuType>,
        selected: List<BaseMenuType>,
        callback: () -> Unit
    ) {
        // 設定 bottom sheet 內容，並在最前面加入不拘選項
        ArrayList<BaseMenuType>().run {
            addAll(list)
            // Inserted at index 0 with id 0, so the "no matter" choice always heads the list
            // whatever order the server options have.
            add(0, newBaseMenuType(0, getTranslatedText(R.string.resume_nomatter)))
            setCustomBottomSheet(
                this,
                ArrayList(selected),
                false,
                1
            )
        }
        customBottomSheet.run {
            setBottomSheetTitle(title)
            checkButton.isSelected = true
            show()
            // The listener is replaced on each show, so only the latest sheet's callback fires.
            checkButton.setOnClickListener {
                callback()
            }
        }
    }

    /**
     * Sends the job's current delivered state to the holder. The first callback marks the job
     * delivered and the second clears the mark. On success the row is redrawn; on failure only an
     * error snackbar is shown and the flag stays unchanged. positionID must be numeric text,
     * because toInt throws otherwise.
     */
    private fun toggleApplicationBox(jobData: JobData, position: Int) {
        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity,
            jobData.positionID.toInt(),
            jobData.isDeliverFolder,
            { result, message ->
                if (result) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    jobData.isDeliverFolder = true
                    otherJobAdapter?.notifyItemChanged(position)
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            },
            { result, message ->
                if (result) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    jobData.isDeliverFolder = false
                    otherJobAdapter?.notifyItemChanged(position)
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            }
        )
    }

    /**
     * Opens the job detail page. Before that, it saves the current page number for the next screen
     * and, on first open, marks the job read and stores a ReadData record. Any exception is
     * printed and swallowed, so a failed open leaves the user on this list.
     */
    override fun onClickJobItem(position: Int, entity: Any?) {
        if (!Utils.canClickAgain()) return // 在每次點擊後判斷是否有連點狀態

        try {
            // Stored before the entity cast, so it is written even when the entity is not a
            // JobData.
            DataManager.getInstance(baseActivity).setData(DataManagerKey.JOBRESULT_PAGEKEY, mPageIndex)
            val jobData = entity as? JobData ?: return
            val jobDetailPageFragment = JobDetailPageFragment()
            jobDetailPageFragment.setJobData(jobData)
            if (!jobData.isRead) {
                jobData.isRead = true
                ReadData().run {
                    // Must match the "DBJob" type loaded in getJobRReadList, or read marks would
                    // not come back on the next load.
                    type = "DBJob"
                    readId = jobData.positionID
                    positionName = jobData.position
                    positionCompany = jobData.companyName
                    salary = jobData.salary
                    localSQLiteManager.saveReadData(this)
                }
            }
            gotoNextPage(jobDetailPageFragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The collected flag flips only after the helper reports success; then the badge count and the
     * single row are refreshed. A failed removal shows nothing, while a failed add shows the
     * returned error message.
     */
    override fun onClickCollect(position: Int, entity: Any?) {
        val jobData = entity as? JobData ?: return
        if (jobData.isCollected) {
            JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobData.positionID) {
                if (it) {
                    jobData.isCollected = !jobData.isCollected
                    binding?.collectCount?.let { collectCount -> showCollectCount(collectCount) }
                    otherJobAdapter?.notifyItemChanged(position)
                    JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                }
            }
        } else {
            JobCollectHelper.INSTANCE.collectJob(baseActivity, jobData.positionID) { result, rtnMsg ->
                if (result) {
                    jobData.isCollected = !jobData.isCollected
                    binding?.collectCount?.let { collectCount -> showCollectCount(collectCount) }
                    otherJobAdapter?.notifyItemChanged(position)
                    showFavoriteSnackbar(rtnMsg)
                } else {
                    showBaseSnackBar(rtnMsg, SnackBarType.ERROR)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OtherJobListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clears the rows with the view, but mPageIndex and the selected filters are kept on the
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        mJobList.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setFragmentResultListener()
        showProgressView()

        lifecycleScope.launch {
            // awaitAll returns results in argument order, so the destructuring below gives the
            // filter result first and the list result second, even though both requests run at
            // once.
            val results = awaitAll(
                async { callApiGetJobFilterDataByCompany() },
                async { callApiGetJobListByCompany() }
            )
            val (filterDataResult, jobListResult) = results

            // Dismissed only after both requests have finished.
            dismissProgressView()

            // 處理篩選選項
            filterDataResult.handler(baseActivity, {
                // A payload that is not JobFilterData leaves mOptionData null.
                mOptionData = filterDataResult.rtnData as? JobFilterData
            })

            // 處理職缺列表
            handleJobListByCompany(jobListResult)
        }
    }

    override fun onErrorClickHandle() {}

    /**
     * Requests the page already advanced by the last full page; for example, after a full page 1
     * this fetches page 2.
     */
    override fun onLoadMoreLHandle() {
        lifecycleScope.launch {
            handleJobListByCompany(callApiGetJobListByCompany())
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.sendScreenName(baseActivity, baseActivity.getString(R.string.event_company_job))
    }

    /**
     * Loads the stored read ids of type "DBJob", drops null or empty ones, and puts them in a
     * HashSet. It then sets the read, collected and delivered flags on each row in place. map with
     * apply returns the same JobData objects, not copies.
     */
    private fun getJobRReadList(jobDataList: List<JobData>): List<JobData> {
        // 提取已讀 readId 集合
        val readIds = localSQLiteManager.loadReadData("DBJob")
            .mapNotNull { it.readId?.takeIf { !it.isEmpty() } }
            .toHashSet() // 使用 HashSet 加快查詢

        // 批量更新已讀状态
        return jobDataList.map { jobData ->
            jobData.apply {
                isRead = jobData.positionID in readIds
                isCollected = JobCollectHelper.INSTANCE.collectJobIds
                    .contains(jobData.positionID)
                isDeliverFolder = ApplicationBoxDataHolder.INSTANCE.containsJobId(jobData.positionID.toInt())
            }
        }
    }

    /**
     * Does nothing and returns null when the view is gone. Otherwise it passes a success block to
     * the result handler, which merges the page, updates the count and title, and installs a fresh
     * adapter.
     */
    fun handleJobListByCompany(result: ResultHttpData): OtherJobListBinding? {
        return binding.apply {
            this?.let { binding ->
                result.handler(baseActivity, {
                    // rtnData is taken as an Array and any element that is not JobData is dropped;
                    // a missing or non-array payload becomes an empty page.
                    val list = getJobRReadList(
                        (result.rtnData as? Array<*>)
                            ?.filterIsInstance<JobData>() ?: emptyList()
                    )
                    // Page 1 replaces the rows and later pages append. For example, 1000 rows on
                    // page 1 followed by 300 on page 2 gives a total of 1300.
                    val isFirstPage = mPageIndex == 1
                    if (isFirstPage) mJobList.clear()
                    mJobList.addAll(list)
                    binding.titleJobCount.text =
                        getString(R.string.count_number).format(mJobList.size)
                    // Only an empty total shows the error dialog and the no-data view; an empty
                    // later page keeps the rows already shown.
                    if (mJobList.isEmpty()) {
                        CustomErrorDialog(
                            baseActivity,
                            getString(R.string.set_filter_error)
                        ).show()
                        binding.otherJobNoData.visibility = View.VISIBLE
                        binding.otherJobListRecycler.visibility = View.GONE
                    } else {
                        binding.otherJobNoData.visibility = View.GONE
                        binding.otherJobListRecycler.visibility = View.VISIBLE
                        // The title comes from the first row, so it reflects the company name
                        // carried by the data.
                        binding.titleName.text = mJobList[0].companyName
                        // Scroll position is saved only for later pages, so replacing the adapter
                        // keeps the user's place; page 1 starts at the top.
                        val scrollState = if (isFirstPage) null
                        else binding.otherJobListRecycler.layoutManager?.onSaveInstanceState()
                        // A new adapter is built from each result and replaces the old one; a
                        // load-more page is added after the rows already listed.
                        otherJobAdapter = OtherJobAdapter(
                            baseActivity,
                            ArrayList(mJobList),
                            this@OtherJobFragment,
                        ) { pos, jobData ->
                            if (isLogin) {
                                toggleApplicationBox(jobData, pos)
                            } else gotoNextPage(LoginFragment())
                        }
                        // A page of 1000 or more rows counts as full, which advances the page and
                        // keeps load-more on. For example, 1000 rows moves page 1 to 2, while 300
                        // rows leaves the index unchanged and ends paging.
                        val hasNext = list.size >= 1000
                        if (hasNext) mPageIndex += 1
                        otherJobAdapter?.setNextFlag(hasNext)
                        binding.otherJobListRecycler.adapter = otherJobAdapter
                        scrollState?.let { binding.otherJobListRecycler.layoutManager?.onRestoreInstanceState(it) }
                    }
                })
            }
        }
    }

    /**
     * Registers three result handlers with the collect helper: move a job into a folder, ask for a
     * new folder name, and create that folder. The boolean callbacks show or hide the progress
     * view while the request runs.
     */
    private fun setFragmentResultListener() {
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            this,
            { item ->
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    this,
                    item,
                    {
                        if (it) showProgressView() else dismissProgressView()
                    },
                    { message ->
                        showFavoriteSnackbar(message)
                    }
                )
            },
            {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this)
            },
            { folderName ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    this,
                    folderName,
                    {
                        if (it) showProgressView() else dismissProgressView()
                    },
                    { message ->
                        showFavoriteSnackbar(message)
                    }
                )
            }
        )
    }

    /**
     * The snackbar's action loads the collect folders with progress shown, then opens a sheet to
     * pick one.
     */
    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view = view,
            message = message
        ) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                this@OtherJobFragment,
                {
                    if (it) showProgressView()
                    else dismissProgressView()
                },
                { list ->
                    JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(
                        this@OtherJobFragment,
                        list
                    )
                }
            )
        }
    }

    companion object {
        private const val COMPANY_ID = "COMPANY_ID"

        @JvmStatic
        fun newInstance(
            companyId: String
        ): OtherJobFragment {
            // Stores companyId under COMPANY_ID, the key both API calls read. A fragment built
            // without this factory sends a null company id.
            val args = bundleOf(
                COMPANY_ID to companyId
            )
            return OtherJobFragment().apply {
                arguments = args
            }
        }
    }
}
