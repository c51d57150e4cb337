package dorvovia.app1111.view.Application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.api.data.JobData.SimilarJobListData

import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentSimilarJobBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.view.JobDetail.DetailAdapter.SimilarJobAdapter
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.home.HomeGuideFragment

/**
 * 找相似工作
 */
class SimilarJobFragment : JobBaseFragment(), ItemLstener,
    SimilarJobAdapter.OnJobCollectIconClickListener,
    SimilarJobAdapter.OnApplicationBoxButtonClickListener {
    /**
     * The factory stores the job id in the fragment's arguments, so it is read back through the
     * lazy jobId property rather than passed to a constructor.
     */
    companion object {
        private const val ARG_JOB_ID = "ARG_JOB_ID"

        /**
         * @param jobId 工作ID
         */
        @JvmStatic
        fun newInstance(jobId: String): SimilarJobFragment {
            return SimilarJobFragment().apply {
                arguments = bundleOf(ARG_JOB_ID to jobId)
            }
        }
    }

    /**
     * The binding is nullable and is cleared in onDestroyView, so every access goes through
     * binding?.run and does nothing when no view exists.
     */
    private var _binding: FragmentSimilarJobBinding? = null
    private val binding get() = _binding
    /**
     * This is assigned only in doInitialized, so refreshSimilarJobList must not run before
     * onViewCreated has finished.
     */
    private lateinit var similarJobAdapter: SimilarJobAdapter
    /**
     * Holds the raw response from the last successful call. It is turned into view data again on
     * every refresh, so the collect, read and application box flags follow current helper state
     * without a new request.
     */
    private var similarJobData: SimilarJobListData? = null

    /**
     * Falls back to an empty string when there are no arguments or no stored id, so the API call
     * always gets a non-null job id.
     */
    private val jobId: String by lazy { arguments?.getString(ARG_JOB_ID, "") ?: "" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and no parent container, so the root is
        // not attached here.
        _binding = FragmentSimilarJobBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun ItemDelivery(pos: Int, s: String?) {}

    //點擊詳細工作內容頁
    override fun ItemListener(pos: Int, id: String?) {
        // Null or empty ids are ignored, so a row without an id opens no detail page.
        if (!id.isNullOrEmpty()) {
            hideAndGoToNextPage(JobDetailPageFragment().apply { setId(id) })
        }
    }

    /**
     * Order matters: the title is translated first, then doInitialized creates the adapter and
     * starts the fetch, and listeners are set up last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    /**
     * Pages are opened with hideAndGoToNextPage, so this fragment is hidden, not destroyed. Coming
     * back shows it again and rebuilds the flags from cached data.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // 取得最新的收藏資料，並判斷是否要更新UI顯示
            refreshSimilarJobList()
        }
    }

    private fun translatedTextOnView() {
        binding?.run {
            tvTitle.text = getTranslatedText(R.string.apply_similarJobs)
        }
    }

    private fun doInitialized() {
        binding?.run {
            // 求職者|打工者
            val appearance = if (AppModeHelper.getAppMode() == HomeGuideFragment.JobType.FULL_TIME) {
                ContextCompat.getColor(
                    this@SimilarJobFragment.baseActivity, R.color.blue_color
                )
            } else {
                ContextCompat.getColor(
                    this@SimilarJobFragment.baseActivity, R.color.part_time_blue_color
                )
            }
            similarJobAdapter = SimilarJobAdapter(
                primaryColor = appearance,
                readBackgroundColor = ContextCompat.getColor(
                    this@SimilarJobFragment.baseActivity, R.color.list_read_background
                ),
                onJobCollectIconClickListener = this@SimilarJobFragment,
                onApplicationBoxButtonClickListener = this@SimilarJobFragment,
                onItemClickListener = this@SimilarJobFragment
            )
            rvSimilarJob.adapter = similarJobAdapter
            rvSimilarJob.addItemDecoration(
                SpacesItemDecoration(
                    SpacesItemDecoration.Direction.VERTICAL, getDP(8), getDP(16)
                )
            )
            // The adapter's submitList is passed as the completion callback, so the list appears
            // only after a successful response.
            callApiToGetJobList(jobId, similarJobAdapter::submitList)
        }
    }

    private fun setListener() {
        binding?.run {
            imgBack.setOnClickListener { gotoBack() }
            // The helper's fragment result listener handles three results: moving a collected job
            // to a folder, asking for a new folder name, and creating a folder. Each helper call
            // shows or hides the progress view and reports through showFavoriteSnackbar.
            JobCollectHelper.INSTANCE.setFragmentResultListener(this@SimilarJobFragment,
                moveFolder = { jobCollectFolderData ->
                    // 收藏工作後, movecollect
                    JobCollectHelper.INSTANCE.moveCollectFolder(this@SimilarJobFragment, jobCollectFolderData,
                        showLoading = { if (it) showProgressView() else dismissProgressView() },
                        showFavoriteSnackbar = { showFavoriteSnackbar(it) })
                }, showFolderNameInputDialog = {
                    JobCollectHelper.INSTANCE.showFolderNameInputDialog(this@SimilarJobFragment)
                }, createFolder = { name ->
                    // 新增收藏夾
                    JobCollectHelper.INSTANCE.createJobCollectFolder(this@SimilarJobFragment,
                        folderName = name,
                        showLoading = { if (it) showProgressView() else dismissProgressView() },
                        showFavoriteSnackbar = { showFavoriteSnackbar(it) })
                })
        }
    }

    private fun showFavoriteSnackbar(message: String) {
        // The snackbar's action loads the collect folders with a progress view, then opens the
        // folder picker bottom sheet with the loaded list.
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(view, message = message) {
            // 編輯收藏夾
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(this@SimilarJobFragment,
                showLoading = { if (it) showProgressView() else dismissProgressView() },
                showChooseFolderBottomSheet = { list ->
                    JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this@SimilarJobFragment, list)
                })
        }
    }

    //呼叫API, 取得相似工作清單
    private fun callApiToGetJobList(jobId: String, completed: (List<SimilarJobViewData>) -> Unit) {
        // The progress view is dismissed on every response. Only code 200 with non-null data
        // updates the cache and list; any other response leaves both unchanged and shows nothing.
        showProgressView()
        ApiManager.getInstance().getSimilarJob(
            ApiAction.API_JOB_ACTION_SAME_POSITION_NEW, false, jobId, getUserData()
        ) {
            dismissProgressView()
            if (it.rtnCode == 200 && it.rtnData != null) {
                similarJobData = it.rtnData as SimilarJobListData
                completed.invoke(convertToSimilarJobViewData(similarJobData?.similar_job_list))
            }
        }
    }

    private fun convertToSimilarJobViewData(list: List<SimilarJobData>?): List<SimilarJobViewData> {
        // Each call reads the helper's collected ids, the local "DBJob" read records and the
        // application box holder again, so the flags match the moment of the call.
        val collectJobIds = JobCollectHelper.INSTANCE.collectJobIds
        val readDataIds = localSQLiteManager.loadReadData("DBJob").map { it.readId }
        // A null job list gives an empty list. For a job_id of "123", isCollect is true if "123"
        // is in collectJobIds. The box check uses toIntOrNull, so a non-numeric id is checked as
        // null.
        return list?.map {
            SimilarJobViewData(
                isCollect = it.job_id in collectJobIds,
                isRead = it.job_id in readDataIds,
                isAddToApplicationBox = ApplicationBoxDataHolder.INSTANCE.containsJobId(it.job_id.toIntOrNull()),
                similarJobData = it
            )
        } ?: emptyList()
    }

    override fun onJobCollectIconClick(similarJobPosition: Int, similarJobViewData: SimilarJobViewData) {
        val jobId = similarJobViewData.similarJobData.job_id
        // Logged-out users go to the login page, and no collect request is sent.
        if (!isLogin) {
            // 未登入狀態，導至登入頁
            hideAndGoToNextPage(LoginFragment())
            return
        }
        // The current flag picks the action: a collected job is removed, any other job is
        // collected.
        if (similarJobViewData.isCollect) {
            // 功能：取消工作收藏
            JobCollectHelper.INSTANCE.delCollectJob(this@SimilarJobFragment.baseActivity, jobId) {
                if (it) {
                    // The list is rebuilt only on success, so the icon shows the helper's
                    // collected ids after the change.
                    refreshSimilarJobList()
                    JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                }
            }
        } else {
            // 功能：收藏工作
            JobCollectHelper.INSTANCE.collectJob(this@SimilarJobFragment.baseActivity, jobId) { isSuccess, message ->
                if (isSuccess) {
                    // 更新顯示
                    refreshSimilarJobList()
                    // 顯示收藏成功Snackbar
                    showFavoriteSnackbar(message)
                } else {
                    // On failure only an error snackbar appears; the list is not refreshed.
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            }
        }
    }

    override fun onApplicationBoxButtonClick(
        similarJobPosition: Int, similarJobViewData: SimilarJobViewData
    ) {
        val jobId = similarJobViewData.similarJobData.job_id.toInt()
        if (!isLogin) {
            // 未登入狀態，導至登入頁
            hideAndGoToNextPage(LoginFragment())
            return
        }
        // API 設定工作箱狀態：加入工作箱／取消工作箱
        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            this@SimilarJobFragment.baseActivity,
            jobId,
            similarJobViewData.isAddToApplicationBox,
            { isSuccess, message ->
                if (isSuccess) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                    // 更新按鈕顯示
                    refreshSimilarJobList()
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            },
            { isSuccess, message ->
                if (isSuccess) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                    // 更新按鈕顯示
                    refreshSimilarJobList()
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            }
        )
    }

    private fun refreshSimilarJobList() {
        // The list is rebuilt from the cached response. If no call has succeeded yet, an empty
        // list is submitted.
        similarJobAdapter.submitList(convertToSimilarJobViewData(similarJobData?.similar_job_list))
    }
}
