/*
 * Shows the jobs whose IDs were passed in arguments, fetched in one position-list API call, and
 * keeps their state marks current. onViewCreated reads the IDs and starts the request. A
 * successful response is stored in jobDataList, converted to JobViewData rows and handed to a new
 * adapter. Collect and application-box taps act through the shared JobCollectHelper and
 * ApplicationBoxDataHolder singletons. On success they call updateAdapter, which rebuilds every
 * row from jobDataList so each flag is read again from those singletons and the local read table.
 * The binding exists only between onCreateView and onDestroyView.
 */
package dorvovia.app1111.view.NoticeMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobData
import dorvovia.app1111.Data.JobViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.FragmentNoticeWorkJobBinding
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.view.JobAdapter
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.SearchBaseFragment

class NoticeWorkJobFragment : SearchBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding and recyclerView return null
     * outside that window and view writes through them are skipped.
     */
    private var _binding: FragmentNoticeWorkJobBinding? = null
    private val binding get() = _binding
    private val recyclerView get() = binding?.recyclerView
    /**
     * Stays null until the first response with rtnCode 200 runs initView, so updateAdapter does
     * nothing before then.
     */
    private var jobAdapter: JobAdapter? = null

    // 保存原始 JobData 列表，用於重新轉換
    private val jobDataList = mutableListOf<JobData>()

    companion object {
        // Argument key written by newInstance and read back in onViewCreated.
        private const val JOB_IDS = "job_ids"

        /**
         * 建立 Fragment 實例
         * @param jobIds 職缺 ID 列表
         * @return NoticeWorkJobFragment 實例
         */
        @JvmStatic
        fun newInstance(jobIds: List<String>): NoticeWorkJobFragment {
            return NoticeWorkJobFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putStringArrayList takes only
                    // ArrayList, e.g. listOf("12", "34") is stored as ["12", "34"].
                    putStringArrayList(JOB_IDS, ArrayList(jobIds))
                }
            }
        }
    }

    /**
     * 呼叫 API 取得職缺列表
     * @param jobIds 職缺 ID 列表
     */
    private fun callApiPositionList(jobIds: ArrayList<String>?) {
        showProgressView()
        // IDs go to the API as one comma-joined string, e.g. ["12", "34"] becomes "12,34"; a null
        // list sends null.
        ApiManager.getInstance().getPositionList(ApiAction.API_JOB_ACTION_GET_POSITION_LIST, jobIds?.joinToString(",")) { data ->
            dismissProgressView()
            // Every response reaches onResult whatever its rtnCode, but only code 200 replaces the
            // list; any other code leaves the current rows as they are.
            onResult(data)
            if (data.rtnCode == 200) {
                // Elements that are not JobData are dropped; if rtnData is not an array the result
                // is null and the list becomes empty, so the title shows a count of 0.
                val dataList = (data.rtnData as? Array<*>)?.filterIsInstance<JobData>()
                // 儲存原始 JobData
                jobDataList.clear()
                jobDataList.addAll(dataList ?: emptyList())
                // 轉換為 JobViewData
                val viewDataList = convertToJobViewData(jobDataList)
                // Runs on every successful response, so the layout manager and adapter are created
                // again each time.
                initView(viewDataList)
            }
        }
    }

    /**
     * 將 JobData 列表轉換為 JobViewData 列表
     * 在此階段設定初始的 isCollect, isRead, isAddToApplicationBox 狀態
     * @param dataList JobData 列表
     * @return JobViewData 列表
     */
    private fun convertToJobViewData(dataList: List<JobData>): List<JobViewData> {
        // The read IDs are loaded once per conversion and checked against every job's positionID.
        val readIdList = localSQLiteManager.loadReadData("DBJob").map { it.readId }

        // Row order follows the API order; isAddToApplicationBox passes null to containsJobId when
        // positionID is not numeric.
        return dataList.map { job ->
            JobViewData(
                jobId = job.positionID,
                jobName = job.position,
                companyName = job.companyName,
                workplace = job.district,
                salary = job.salary,
                false,
                0,
                isCollect = JobCollectHelper.INSTANCE.collectJobIds.contains(job.positionID),
                isRead = readIdList.contains(job.positionID),
                isAddToApplicationBox = ApplicationBoxDataHolder.INSTANCE.containsJobId(job.positionID.toIntOrNull()),
                handpickedUrl = job.handpickedUrl,
                salaryCommit = job.salaryCommit,
                role = job.role,
                fastOnJobTime = job.fastOnJobTime
            )
        }
    }

    /**
     * 初始化 RecyclerView 與 Adapter，並顯示職缺列表
     * @param jobViewDataList 職缺資料列表
     */
    private fun initView(jobViewDataList: List<JobViewData>) {
        // The title count is the number of converted rows, which equals the number of JobData kept
        // from the response.
        setPageTitle(jobViewDataList.size)
        recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView?.apply {
            DividerItemDecoration(baseActivity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    Utils.createHorizontalDividerDrawable(
                        Utils.dpToPx(8),
                        ContextCompat.getColor(baseActivity, R.color.transparent)
                    )
                )
                addItemDecoration(this)
            }
        }

        jobAdapter = JobAdapter(
            workLocationMarkerColor = R.color.blue_color,
            workTreatmentTextColor = R.color.blue_color,
            readBackgroundColor = R.color.list_read_background,
            onItemClick = { job ->
                val nextFragment = JobDetailPageFragment().apply {
                    // Only the job ID reaches the detail page, wrapped in a new JobData.
                    setJobData(JobData(job.jobId))
                }
                gotoNextPage(nextFragment)
            },
            onJobCollectIconClick = { job ->
                handleJobCollectIconClick(job)
            },
            onApplicationBoxButtonClick = { job ->
                handleApplicationBoxButtonClick(job)
            }
        )
        recyclerView?.adapter = jobAdapter
        jobAdapter?.submitList(jobViewDataList)
    }

    /**
     * 處理職缺收藏按鈕點擊事件
     * @param data JobViewData
     */
    private fun handleJobCollectIconClick(data: JobViewData) {
        val jobId = data.jobId
        // The branch follows the row's isCollect value from the last conversion, so a tap removes
        // an already-collected job and collects an uncollected one.
        if (data.isCollect) {
            // Only success refreshes the rows and shows the unfavorite snackbar; a failed removal
            // gives no feedback.
            JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobId, onComplete = { success ->
                if (success) {
                    updateAdapter()
                    JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view = view)
                }
            })
        } else {
            // On success the rows refresh and a snackbar offers to file the job into a folder; on
            // failure the helper's message is shown as an error.
            JobCollectHelper.INSTANCE.collectJob(baseActivity, jobId, onComplete = { success, message ->
                if (success) {
                    updateAdapter()
                    showFavoriteSnackbar(message = message)
                } else {
                    showBaseSnackBar(title = message, imgId = SnackBarType.ERROR)
                }
            })
        }
    }

    /**
     * 設定頁面標題
     * @param count 職缺數量
     */
    private fun setPageTitle(count: Int) {
        // Text is the count formatted by Utils.formatTosepara, then a space, then the
        // job_vacancies string.
        binding?.title?.text = Utils.formatTosepara(count) + " " + baseActivity.getString(R.string.job_vacancies)
    }

    /**
     * 更新 RecyclerView Adapter 資料
     */
    private fun updateAdapter() {
        // Rebuilds every row rather than patching one, so a change made through either singleton
        // appears on any row it affects.
        jobAdapter?.submitList(convertToJobViewData(jobDataList))
    }

    /**
     * 處理履歷箱按鈕點擊事件
     * @param data JobViewData
     */
    private fun handleApplicationBoxButtonClick(data: JobViewData) {
        when {
            // A logged-out user is sent to login and the box state is left unchanged.
            isLogin.not() -> {
                gotoNextPage(LoginFragment())
                return
            }
        }
        // jobId must be numeric here, because toInt throws on any other text.
        val jobId = data.jobId.toInt()
        // isAdded tells the holder whether this tap removes or adds the job; the matching callback
        // then runs.
        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity = baseActivity,
            jobId = jobId,
            isAdded = data.isAddToApplicationBox,
            addSuccess = { success, message ->
                if (success) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    // The holder's ID set is updated before updateAdapter, because the conversion
                    // reads containsJobId to set the button state.
                    ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                    updateAdapter()
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            },
            removeSuccess = { success, message ->
                if (success) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    // Mirrors the add path: the ID is removed locally first so the refreshed row
                    // shows it as no longer in the box.
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                    updateAdapter()
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            })
    }

    /**
     * 設定 Fragment Result Listener，用於處理收藏夾相關操作結果
     */
    private fun setFragmentResultListener() {
        // Wires the results of the folder dialogs and bottom sheet back to the helper; every
        // loading callback toggles this fragment's progress view.
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            fragment = this,
            createFolder = { folderName ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    fragment = this,
                    folderName = folderName,
                    showLoading = { visible ->
                        if (visible) showProgressView() else dismissProgressView()
                    },
                    showFavoriteSnackbar = { message ->
                        showFavoriteSnackbar(message)
                    }
                )
            },
            showFolderNameInputDialog = {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this)
            },
            moveFolder = { item ->
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    fragment = this,
                    movedFolderInfo = item,
                    showLoading = { visible ->
                        if (visible) showProgressView() else dismissProgressView()
                    },
                    showFavoriteSnackbar = { message ->
                        showFavoriteSnackbar(message)
                    }
                )
            }
        )
    }

    /**
     * 顯示收藏相關的 Snackbar 提示，並提供移動到我的最愛的按鈕
     * @param message 提示訊息
     */
    private fun showFavoriteSnackbar(message: String) {
        // The edit button loads the folder list first and shows the choose-folder sheet only after
        // that call succeeds; the choice then returns through the listener set in
        // setFragmentResultListener.
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view = view,
            message = message,
            onEditButtonClick = {
                JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                    fragment = this,
                    showLoading = { visible ->
                        if (visible) showProgressView() else dismissProgressView()
                    },
                    showChooseFolderBottomSheet = { folderList ->
                        // 呼叫 API 成功後顯示資料夾選擇
                        JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(
                            fragment = this,
                            folderResultItems = folderList
                        )
                    }
                )
            }
        )
    }

    // region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentNoticeWorkJobBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back 鈕事件
        binding?.titleBack?.setOnClickListener {
            gotoBack()
        }
        val jobIds = arguments?.getStringArrayList(JOB_IDS)
        // With no arguments jobIds is null, and the request is still sent with a null ID string.
        callApiPositionList(jobIds)
        // Listeners are registered on each view creation, after the request has started.
        setFragmentResultListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here keeps the fragment from holding the destroyed view tree while it remains
        // alive on the back stack.
        _binding = null
    }

    // endregion
}
