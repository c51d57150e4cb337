/*
 * Shows job postings as swipeable detail pages. Each posting's detail is fetched on demand, and
 * from a page the user can collect the job, add it to an application box, apply, chat, report,
 * share or view it on a map. The caller supplies job summaries and a start index through setData,
 * or a single ID through setId. onCreateView then requests that detail, and onResult inserts each
 * arriving detail into jobDetailDataArrayList at arrayPos before notifying the adapter for the
 * current job mode. Settling on the first or last page triggers loadLastPage or loadNextPage. Many
 * actions first send the user to login and leave DataManager flags that onResume consumes.
 */
package dorvovia.app1111.view.JobDetail

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.api.data.JobData.SimilarJobListData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.OthersApiRepository
import com.lorderel.newapi.core.OthersRetrofitApiManager
import com.lorderel.newapi.element.AwsEventType
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogName
import com.lorderel.newapi.element.SalaryTipType
import com.lorderel.newapi.model.GetPositionDetailBody
import com.lorderel.newapi.model.toAwsLog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import dorvovia.app1111.Data.IMJobOnlineAskMagData
import dorvovia.app1111.Data.MoreBottomSheetViewData
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.DataEnum.JobDetailPageMoreType
import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.InterViewCallback.JobDetailListener
import dorvovia.app1111.InterViewCallback.JobInterViewBottomHandle
import dorvovia.app1111.InterViewCallback.MapListListener
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.RemoteConfig.AppConfigUtils
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.PageSwipeLayoutManager
import dorvovia.app1111.Utils.ScrollLeftAndRightSnapHelper
import dorvovia.app1111.Utils.ShareHelper
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.dialog.moreDialog.MoreBottomSheetDialogFragment
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantViewMasaLogEvent
import dorvovia.app1111.core_lib.base.BaseDialogFragment
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.ApiLogHelper
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.JobOnlineAskIMDataHelper
import dorvovia.app1111.helper.SearchResultListHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.ApplicationBoxFragment
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.SimilarApplyFragment
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.CompanyDetail.CompanyPlaceFragment
import dorvovia.app1111.view.CustomView.SelfEmployedReminderDialogFragment
import dorvovia.app1111.view.JobDetail.DetailAdapter.DetailContentAdapterK
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobDetailAdapterK
import dorvovia.app1111.view.JobDetail.DetailAdapter.PartTimeJobDetailAdapter
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment
import dorvovia.app1111.view.NoticeMessage.IM.IMDetailFragment
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.home.HomeGuideFragment
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Besides its own pages, this fragment receives bottom-sheet item taps, detail-page clicks,
 * similar-job item taps and the map-ready callback from the views and fragments it creates. Every
 * API response tagged with an ApiAction comes back through its onResult override.
 */
class JobDetailPageFragment : JobBaseFragment(),
        JobInterViewBottomHandle, JobDetailListener,
        OnMapReadyCallback, ItemLstener {

    /**
     * Found in onCreateView and configured in onViewCreated. The scroll callbacks move it into and
     * out of its embedded mode.
     */
    private var aiAssistantView: AIAssistantAndMessageView? = null
    /**
     * Index in jobDetailDataArrayList where the next fetched detail is inserted. It is 0 when
     * loading the previous job and the current list size when loading the next one.
     */
    private var arrayPos = 0
    /**
     * firstPos is the index in jobDataArrayList of the job the page opened on. leftPos and
     * rightPos are the lowest and highest indices whose detail has been requested; all three start
     * equal and the outer two move outward.
     */
    private var firstPos = 0
    private var leftPos = 0
    private var rightPos = 0
    /**
     * Adapter position of the page in view. getShowPos updates it after a scroll settles, and
     * loadLastPage sets it to 1.
     */
    private var showPos = 0
    /**
     * True from a detail request until its response is handled; getShowPos ignores scroll
     * positions while it is set.
     */
    private var isLoading = false
    /**
     * Set by loadLastPage so that the next adapter refresh first scrolls to position 1, where the
     * previously visible page lands after an item is inserted at 0.
     */
    private var isLoadLast = false
    /**
     * Enables automatic neighbour preloading in setupNearbyPage and the first-open swipe hint in
     * onCreateView.
     */
    private var isPage = false
    private var isFromVoice = false
    /**
     * Set when a link in the self-employed reminder dialog closes that dialog. onHiddenChanged
     * then shows the dialog again when this page returns.
     */
    private var isSelfEmployedReminderDialogShow = false

    /**
     * Mirrors the DataManager value under LOOP_SAME_JOB_DETAIL. ItemListener raises it before
     * opening another detail page, decreaseLoopSameJobDetailCount lowers it, and onCreateView
     * reads it back.
     */
    private var count = 0
    /**
     * The company ID is appended to this base address when the experience page is opened.
     */
    private val experienceURL = "https://www.jobsite.example/1000w/fanshome/discuss.asp?cat=FANS&organNo="
    /**
     * Computed by isHasNext from mSearchCount and mPageIndex, assuming 20 results per search page.
     */
    private var hasNextPage = false
    private var jobData: JobData? = null
    private var jobDetailAdapter: JobDetailAdapterK? = null
    private var partTimeJobDetailAdapter: PartTimeJobDetailAdapter? = null
    private var bottomSheetDialog: CustomBottomSheet? = null
    /**
     * Prefix joined to analytics event and screen names. When it is empty, onResume sends no typed
     * screen name.
     */
    private var typeString = ""

    private var mapListLintener: MapListListener? = null
    private var searchListListener: SearchResultListHelper.SearchDataUpdateListener? = null
    private var dataPageListener: DataPageListener? = null
    /**
     * Lazily bound to baseActivity, so its first use must come after the fragment is attached.
     */
    private val mDataManager: DataManager by lazy { DataManager.getInstance(baseActivity) }
    /**
     * Total result count of the search, taken by getAllCount from the first job that is not a top
     * item.
     */
    private var mSearchCount = 0

    private var mSubButton: TextView? = null
    private var titleName: TextView? = null
    private var mMapLayout: FrameLayout? = null
    private var mapContainer: FrameLayout? = null
    private var mapFrag: SupportMapFragment? = null
    /**
     * Search page number. setData initialises it and loadNextPage raises it before asking
     * dataPageListener for more results.
     */
    private var mPageIndex = 0
    private var collectButton: ImageView? = null

    private var selfEmployedReminderdialogFragment: SelfEmployedReminderDialogFragment? = null

    /**
     * Flipped by showMode. It is already true while the map is still loading, before onMapReady
     * makes the layout visible.
     */
    private var isMapMode = false
    /**
     * Detail of the page in view. Collect, apply, share, report, chat and map actions read it.
     */
    internal var jobDetailData: JobDetailData? = null
    private var imageToast: ImageView? = null
    /**
     * Job summaries in search order. The detail list covers the span of them between leftPos and
     * rightPos, because details are only ever inserted at its front or end.
     */
    private var jobDataArrayList = ArrayList<JobData>()
    /**
     * Fetched details in page order; their indices are adapter positions.
     */
    private val jobDetailDataArrayList = ArrayList<JobDetailData>()
    /**
     * Raw similar-job lists keyed by position ID. A key appears once that job's similar-job
     * request has returned code 200 with data.
     */
    private val similarJobDataList = HashMap<String, ArrayList<SimilarJobData>>()
    internal val distinctSimilarList = HashMap<String, List<SimilarJobData>>()
    /**
     * Main-looper handler; the scroll listener uses it to run getShowPos 5 ms after scrolling
     * settles.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var recyclerJobDetail: RecyclerView? = null

    // 面試小幫手
    internal val imDataHolder: JobOnlineAskIMDataHelper by lazy {
        // Holds the chat-assistant prompt flags. checkIsShowKeepDialog reads them, and cancelling
        // the prompt or onDestroy clears them.
        JobOnlineAskIMDataHelper()
    }

    /**
     * Set on both the back icon and the hidden path-planning button; only the back icon's ID
     * triggers an action.
     */
    private val myOnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.ic_back -> {
                gotoBack()
            }
        }
    }

    /**
     * Yields a start index and an item count that cover at most five pages around showPos.
     * Example: showPos 4 with 10 details gives start 2 and count 5, covering items 2 to 6.
     * Example: showPos 1 with 3 details clamps the start from -1 to 0 and gives count 3.
     */
    private inline fun activeChildrenRange(callback: (start: Int, end: Int) -> Unit) {
        var start = showPos - 2
        start = if (start < 0) 0 else start
        val end = jobDetailDataArrayList.size - start
        val exactEnd = if (end > 5) 5 else end
        callback(start, exactEnd)
    }

    /**
     * Resolves the item name from a string resource and logs it under the job-detail log name.
     * baseActivity must be non-null here.
     */
    private fun callApiCatchLog(event: CatchLogEvent, @StringRes itemNameRes: Int, otd: String? = null) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity = baseActivity,
            logName = CatchLogName.JOB_DETAIL,
            event = event,
            itemName = baseActivity!!.getString(itemNameRes),
            otd = otd
        )
    }

    /**
     * Shows progress and requests the detail with this fragment as listener, so the reply reaches
     * onResult under the job-detail tag. The request body is stored in ApiLogHelper, which
     * onResult reports on a 200 reply.
     */
    private fun callApiGetJobDetail(jobData: JobData) {
        showProgressView()
        val userId = UserPreference.getUserData()?.userID
        ApiManager.getInstance().getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, jobData.positionID, userId, this, true)
        ApiLogHelper.setRequestData(GetPositionDetailBody(positionId = jobData.positionID))
    }

    /**
     * The reply first passes through the fragment's onResult, so a network failure shows the
     * shared dialog. Progress is dismissed either way. The callback runs only for code 200 with
     * data; elements that are not ResumeData are dropped, and a payload that is not an array
     * yields null.
     */
    private fun callApiResumeList(callback: (resumeDataList: List<ResumeData>?) -> Unit) {
        showProgressView()
        ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, userId, 2, object : ConnectListener {
            override fun onResult(data: ResultHttpData) {
                this@JobDetailPageFragment.onResult(data)
                dismissProgressView()
                if (data.rtnData == null || data.rtnCode != 200) return
                callback((data.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()?.toCollection(ArrayList()))
            }
        })
    }

    /**
     * Stores the result under the requested ID, using an empty list when the payload holds none.
     * It then refreshes the similar-job section at that job's index in the detail list;
     * indexOfFirst gives -1 when that detail is not held.
     */
    private fun callSimilarJobApi(positionId: String) {
        ApiManager.getInstance().getSimilarJob(ApiAction.API_JOB_ACTION_SAME_POSITION_NEW, false, positionId, getUserData(), true, object : ConnectListener {
            override fun onResult(data: ResultHttpData) {
                this@JobDetailPageFragment.onResult(data)
                if (data.rtnCode == 200) {
                    if (data.rtnData == null) return
                    similarJobDataList[positionId] = (data.rtnData as SimilarJobListData?)?.similar_job_list ?: arrayListOf()
                    val showIndex = jobDetailDataArrayList.indexOfFirst { it.positionID == positionId }
                    updateSimilarJobList(showIndex)
                }
            }
        })
    }

    /**
     * Clears the collected flag on each loaded detail whose ID is missing from the shared
     * collected-ID list, then refreshes the adapter at arrayPos.
     */
    private fun checkBackPageCollectJobStatus() {
        val collectJobIds = JobCollectHelper.INSTANCE.collectJobIds
        jobDetailDataArrayList.forEach {
            if(!collectJobIds.contains(it.positionID)) {
                it.isCollect = false
                updateDetailDataToJobDetailAdapter(arrayPos)
            }
        }
    }

    /**
     * 判斷是否顯示相應的面試小幫手狀況提示訊息 dialog
     */
    private fun checkIsShowKeepDialog() {
        // The blocked-company prompt takes precedence. The missing-resume prompt appears only when
        // the blocked-company flag is clear. Both prompts lead to an edit page.
        val isAnchorDialog = imDataHolder.isAnchorDialogFlag
        val isNoResumeDialog = imDataHolder.isNoResumeDialogFlag
        if (isAnchorDialog) {
            showHintMsgHasActionToResumeMain(
                buttonAction = JobOnlineAskMsgEventType.ButtonAction.GO_TO_SET_MEMBER_MANAGEMENT,
                message = R.string.im_msg_hint_user_block_companies,
                actionText = R.string.go_edit
            )
        } else if (isNoResumeDialog) {
            showHintMsgHasActionToResumeMain(
                buttonAction = JobOnlineAskMsgEventType.ButtonAction.GO_TO_RESUME_MAIN_SHOW_DIALOG,
                message = R.string.im_msg_hint_no_resume_or_incomplete,
                actionText = R.string.go_edit
            )
        }
    }

    /**
     * 依流程步驟判斷面試小幫手的提示狀態
     *
     * @param processEvent 條件判斷的識別碼，用以在判斷流程中，識別當下是在哪個流程步驟
     */
    private fun checkJobOnlineAskProcess(
        processEvent : JobOnlineAskMsgEventType.ProcessEvent?,
        callback: (result: IMJobOnlineAskMagData?) -> Unit
    ) {
        // Each step hands an IMJobOnlineAskMagData to the callback. The age step and the resume
        // step complete asynchronously; the block step answers at once from the current detail's
        // block fields. A null or other step yields a generic error hint with an OK button.
        when (processEvent) {
            JobOnlineAskMsgEventType.ProcessEvent.CHECK_USER_AGE_STATE -> checkUnderageState(JobOnlineAskAgeStateListener(callback))
            JobOnlineAskMsgEventType.ProcessEvent.CHECK_RESUME_STATE -> callApiResumeList { callback(imDataHolder.getIsHasResumeListState(it)) }
            JobOnlineAskMsgEventType.ProcessEvent.CHECK_JOB_AND_USER_STATE -> callback(imDataHolder.getJobAndCompanyState(jobDetailData?.companyBlock, jobDetailData?.positionBlock))
            else -> {
                val imJobMsgData = IMJobOnlineAskMagData(
                    hintMessageRes = R.string.replace_api_no_200,
                    actionTextRes = R.string.tips_ok
                )
                callback(imJobMsgData)
            }
        }
    }

    /**
     * Builds a new map on every call, so the collected, read and application-box flags reflect
     * their state at that moment. Read IDs are loaded from the local database each time. Within
     * each key the input order is kept.
     */
    private fun convertToSimilarJobViewData(similarJobData: HashMap<String, ArrayList<SimilarJobData>>) : HashMap<String, ArrayList<SimilarJobViewData>> {
        val collectJobIds = JobCollectHelper.INSTANCE.collectJobIds
        val readDataList = localSQLiteManager.loadReadData("DBJob").map {
            it.readId
        }

        val hashMap = hashMapOf<String, ArrayList<SimilarJobViewData>>()
        similarJobData.forEach { (key, value) ->
            val convertViewData = arrayListOf<SimilarJobViewData>()

            value.forEach {
                val isCollected = collectJobIds.contains(it.job_id)
                val isRead = readDataList.contains(it.job_id)
                val isAddToApplicationBox = ApplicationBoxDataHolder.INSTANCE.containsJobId(it.job_id.toIntOrNull())
                val data = SimilarJobViewData(
                    isCollect = isCollected,
                    isRead = isRead,
                    isAddToApplicationBox = isAddToApplicationBox,
                    similarJobData = it
                )
                convertViewData.add(data)
            }
            hashMap[key] = ArrayList(convertViewData.toList())
        }

        return hashMap
    }

    /**
     * Works only while the key exists. It pre-decrements count: 2 becomes 1 and is saved, and 1
     * becomes 0, which removes the key.
     */
    private fun decreaseLoopSameJobDetailCount() {
        if (DataManager.getInstance(context).getData(DataManagerKey.LOOP_SAME_JOB_DETAIL) != null) {
            if (--count <= 0) {
                DataManager.getInstance(context).removeData(DataManagerKey.LOOP_SAME_JOB_DETAIL)
            } else {
                DataManager.getInstance(context).setData(DataManagerKey.LOOP_SAME_JOB_DETAIL, count)
            }
        }
    }

    /**
     * A null list leaves mSearchCount unchanged. Otherwise mSearchCount is reset to 0 and then
     * takes totalCount from the first job that is not a top item, so a list of only top items
     * keeps 0. An empty list also sends the empty-search event.
     */
    private fun getAllCount(dataList: ArrayList<JobData>?) {
        if (dataList != null) {
            if (dataList.isEmpty()) {
                val empty = getString(R.string.event_job_search_null)
                FirebaseAnalyticsManager.sendEvent(empty, CatchLogEvent.CLICK)
            }
            mSearchCount = 0
            for (data in dataList) {
                if (data.isTop) continue
                mSearchCount = data.totalCount
                return
            }
        }
    }

    /**
     * Walks the chat-assistant check chain. A result flagged true shows a single-button tip. A
     * result flagged false shows the two-button prompt when it carries an action. An unflagged
     * result with a next step recurses into that step, and an unflagged result without one ends
     * the chain silently.
     */
    private fun getHintMessage(hint: IMJobOnlineAskMagData) {
        checkJobOnlineAskProcess(
            processEvent = hint.processEventType,
            callback = { item ->
                if (item != null) {
                    val isShowDialog : Boolean? = item.isShowDialogSingleBtn
                    if (isShowDialog == true) {
                        showHintConfirmMsg(item.hintMessageRes, item.actionTextRes)
                    } else if (isShowDialog == false) {
                        item.btnAction?.let { btnAction ->
                            showHintMsgHasActionToResumeMain(btnAction, item.hintMessageRes, item.actionTextRes)
                        }
                    } else {
                        item.processEventType?.let { getHintMessage(item) }
                    }
                }
            }
        )
    }

    /**
     * Remembers which summary is loading and blocks scroll handling until onResult or
     * setupNearbyPage clears isLoading.
     */
    private fun getJobDetail(jobData: JobData) {
        this.jobData = jobData
        isLoading = true
        callApiGetJobDetail(jobData)
    }

    /**
     * Sets the read and collected flags on each incoming job, then appends the jobs to
     * jobDataArrayList and returns that same list. If setting the flags throws, the whole incoming
     * list is appended as it stands.
     */
    private fun getJobList(tmpJobList: ArrayList<JobData>): ArrayList<JobData> {
        val collectJobIds = JobCollectHelper.INSTANCE.collectJobIds
        val readDataList = hashSetOf<String?>().apply {
            localSQLiteManager.loadReadData("DBJob").forEach {
                if (!TextUtils.isEmpty(it.readId)) add(it.readId)
            }
        }
        val tmpList = ArrayList<JobData>()
        try {
            tmpJobList.forEach {
                it.isRead = readDataList.contains(it.positionID)
                it.isCollected = collectJobIds.contains(it.positionID)
                tmpList.add(it)
            }
            jobDataArrayList.addAll(tmpList)
        } catch (e: Exception) {
            e.stackTrace
            jobDataArrayList.addAll(tmpJobList)
        }
        return jobDataArrayList
    }

    /**
     * Runs after scrolling settles. It reads the adapter position of the first attached child and
     * does nothing while a detail is loading, while the activity is gone or while the position is
     * unchanged.
     */
    private fun getShowPos(recyclerView: RecyclerView) {
        if (recyclerView.getChildAt(0) == null || recyclerView.getChildAt(0).layoutParams == null) return
        if (isLoading) return
        if (baseActivity == null) return
        val layoutParams = recyclerView.getChildAt(0).layoutParams as RecyclerView.LayoutParams
        val pos = layoutParams.viewAdapterPosition
        if (showPos != pos) {
            // A higher position means the user moved on to the next job, which is logged as a left
            // scroll; a lower one is logged as a right scroll.
            if (showPos < pos) {
                val sendString = baseActivity!!.getString(R.string.event_search_jobdetail_scroll_left)
                FirebaseAnalyticsManager.sendScreenName(baseActivity!!, sendString)
            } else {
                val sendString = baseActivity!!.getString(R.string.event_search_jobdetail_scroll_right)
                FirebaseAnalyticsManager.sendScreenName(baseActivity!!, sendString)
            }
            showPos = pos
            // Stores the newly shown detail as JSON and clears the stored company entry, in the
            // same way setJobDetailData does.
            jobDetailData = jobDetailDataArrayList[showPos]
            setCollectButtonStatus(jobDetailData?.isCollect ?: false)
            val json = Gson().toJson(jobDetailData)
            PreferenceHelper.setCompanyDetailFragmentData("")
            PreferenceHelper.setJobDetailFragmentData(json)
            mDataManager.setData(DataManagerKey.SHOW_JOB_OR_COMPANY_FLAG, true, true)

            // Similar jobs are requested only when no list is cached for this ID yet.
            jobDetailData?.let { jobDetailData ->
                if (similarJobDataList[jobDetailData.positionID] == null) {
                    callSimilarJobApi(jobDetailData.positionID)
                }
            }

            // At either end, the job is also recorded as read and a view log is sent before the
            // list is extended in that direction. Middle pages are only redrawn.
            if (showPos == jobDetailDataArrayList.size - 1) {
                setJobDetailData(jobDetailData)
                loadNextPage()
            } else if (showPos == 0) {
                setJobDetailData(jobDetailData)
                loadLastPage()
            } else {
                when(AppModeHelper.getAppMode()) {
                    HomeGuideFragment.JobType.FULL_TIME -> {
                        jobDetailAdapter?.notifyItemChanged(showPos)
                    }
                    HomeGuideFragment.JobType.PART_TIME -> {
                        partTimeJobDetailAdapter?.notifyItemChanged(showPos)
                    }
                    HomeGuideFragment.JobType.NONE -> {}
                }
            }
        }
    }

    /**
     * Opens the chat page using the given detail's company and position IDs.
     */
    internal fun goToChatPage(jobDetailData: JobDetailData) {
        val chatFragment: IMDetailFragment =
        IMDetailFragment.newInstance(
            true,
            jobDetailData.companyID,
            jobDetailData.positionID,
        )
        gotoNextPage(chatFragment)
    }

    /**
     * A logged-out user goes to login with the current detail and the collect-origin flag saved;
     * otherwise the application box page opens.
     */
    private fun handleApplicationBoxButtonClick() {
        if (!isLogin) {
            DataManager.getInstance(context).setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
            DataManager.getInstance(context).setData(DataManagerKey.FROM_JOB_DETAIL_COLLECT, true)
            gotoNextPage(LoginFragment())
            return
        }
        gotoNextPage(ApplicationBoxFragment())
    }

    /**
     * Adds or removes the similar job according to its current flag, and every reply shows a
     * snackbar. On success the shared holder is updated before onSuccess lets the adapter redraw.
     * job_id is parsed with toInt, so it has to be numeric.
     */
    private fun handleSimilarJobApplicationBoxButtonClick(
        similarJobViewData: SimilarJobViewData,
        onSuccess: () -> Unit,
    ) {
        val similarJobId = similarJobViewData.similarJobData.job_id.toInt()
        if (!isLogin) {
            DataManager.getInstance(context).setData(DataManagerKey.FROM_JOB_DETAIL_COLLECT, true)
            gotoNextPage(LoginFragment())
            return
        }

        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity = baseActivity!!,
            jobId = similarJobId,
            isAdded = similarJobViewData.isAddToApplicationBox,
            addSuccess = { isSuccess, tipMessage ->
                showBaseSnackBar(tipMessage, if(isSuccess) SnackBarType.SUCCESS else SnackBarType.ERROR)
                if(isSuccess) {
                    ApplicationBoxDataHolder.INSTANCE.addJobId(similarJobId)
                    onSuccess()
                }
            },
            removeSuccess = { isSuccess, tipMessage ->
                showBaseSnackBar(tipMessage, if(isSuccess) SnackBarType.SUCCESS else SnackBarType.ERROR)
                if(isSuccess) {
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(similarJobId)
                    onSuccess()
                }
            }
        )
    }

    /**
     * Removing shows the unfavorite snackbar, but only on success. Adding shows the favorite
     * snackbar with its folder option on success, or an error snackbar on failure. onSuccess
     * redraws the similar-job list.
     */
    private fun handleSimilarJobCollectButtonClick(
        similarJobViewData: SimilarJobViewData,
        onSuccess: () -> Unit,
    ) {
        if (isLogin) {
            if(similarJobViewData.isCollect) {
                JobCollectHelper.INSTANCE.delCollectJob(baseActivity!!, similarJobViewData.similarJobData.job_id) { isSuccess ->
                    if(isSuccess) {
                        JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                        onSuccess()
                    }
                }
            } else {
                JobCollectHelper.INSTANCE.collectJob(baseActivity!!, similarJobViewData.similarJobData.job_id) { isSuccess, tipMessage ->
                    if(isSuccess) {
                        showFavoriteSnackbar(tipMessage)
                        onSuccess()
                    } else {
                        showBaseSnackBar(tipMessage, SnackBarType.ERROR)
                    }
                }
            }
        } else {
            DataManager.getInstance(context).setData(DataManagerKey.FROM_JOB_DETAIL_COLLECT, true)
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * 取得搜尋列表是否有下一頁
     */
    private fun isHasNext() {
        // With 20 results per page, 45 results give 45 / 20 = 2 with 5 left over. hasNextPage is
        // therefore true for page index 1 or 2 and false for 3.
        hasNextPage = mPageIndex < mSearchCount / 20 || mPageIndex == mSearchCount / 20 && mSearchCount % 20 > 0
    }

    private fun isNeedToShowTutor(): Boolean {
        var canShowTutor = false
        tutorialHelper.getTutorialData(TutorialHelper.Type.JOB_CHAT, false, { jobChatData, allTutorials  ->
            canShowTutor = true
        })
        return false
    }

    /**
     * The collected flag flips and the heart icon changes only after the server confirms. A
     * logged-out user goes to login with this detail saved.
     */
    private fun onCollectButtonClickListener(jobDetailData: JobDetailData) {
        if (this.isLogin) {
            if(jobDetailData.isCollect) {
                JobCollectHelper.INSTANCE.delCollectJob(baseActivity!!, jobDetailData.positionID) { isSuccess ->
                    if (isSuccess) {
                        jobDetailData.isCollect = !jobDetailData.isCollect
                        setCollectButtonStatus(false)
                        JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                    }
                }
            } else {
                JobCollectHelper.INSTANCE.collectJob(baseActivity!!, jobDetailData.positionID) { isSuccess, tipMessage ->
                    if (isSuccess) {
                        jobDetailData.isCollect = !jobDetailData.isCollect
                        setCollectButtonStatus(true)
                        showFavoriteSnackbar(tipMessage)
                    } else {
                        showBaseSnackBar(tipMessage, SnackBarType.ERROR)
                    }
                }
            }

        } else {
            DataManager.getInstance(context).setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
            DataManager.getInstance(context).setData(DataManagerKey.FROM_JOB_DETAIL_COLLECT, true)
            gotoNextPage(LoginFragment())
        }
    }

    private fun openCompanyDetail() {
        gotoNextPage(CompanyDetailFragment.newInstance(jobDetailData?.companyID), null, true)
    }

    /**
     * Opens the workplace list under a translated title; the full-time and part-time adapters pass
     * different titles.
     */
    private fun openCompanyPlaceFragment(@StringRes titleRes: Int, placeList: ArrayList<CompanyDetail.Place>) {
        FragmentSwitchManager.gotoNextPage(requireActivity(),
            CompanyPlaceFragment.newInstance(getTranslatedText(titleRes), placeList),
            true
        )
    }

    /**
     * Returns early without user data or an activity. A logged-out user goes to login with the
     * detail saved. A missing detail shows an error dialog whose button leaves the page.
     */
    internal fun openDeliverResumePage(similarJobs: List<SimilarJobData>? = null) {
        if (getUserData() == null || baseActivity == null) return
        if (!isLogin) {
            mDataManager.setData(DataManagerKey.IS_FROM_JOB_LIST, true)
            mDataManager.setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
            gotoNextPage(LoginFragment())
            return
        }
        if (jobDetailData == null) {
            val promptMessageDialog: BaseDialogFragment<*> = PromptMessageDialog.newInstanceWithDefaultStyle(
                context = baseActivity!!,
                title = baseActivity!!.getString(R.string.system_title),
                message = baseActivity!!.getString(R.string.error_failed_to_load_data),
                confirmText = baseActivity!!.getString(R.string.btn_ok),
                isCancelable = true,
                isSingleButton = true,
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onSingleButton() = gotoBack()
            })
            promptMessageDialog.show(childFragmentManager)
            return
        }

        // When isRecruitFlag is false, the list built by getDeliveryList is shown in a bottom
        // sheet instead of an application page opening.
        if(!jobDetailData!!.isRecruitFlag) {
            val detailContentAdapter = DetailContentAdapterK()
            val deliverData = Utils.getUtils(baseActivity!!).getDeliveryList(jobDetailData)
            detailContentAdapter.DetailContentAdapter(baseActivity, deliverData, true, conentCallback)
            showBottomSheetDialog(detailContentAdapter)
            bottomSheetDialog?.show()
            return
        }

        // Without similar jobs, only the current job goes to the delivery page, tagged with
        // whether the user came from voice search. Otherwise the similar-apply page gets the job
        // together with the similar jobs.
        if(similarJobs == null) {
            val from = if (isFromVoice) DeliveryFragment.DeliveryFrom.VOICE else DeliveryFragment.DeliveryFrom.OTHER
            gotoNextPage(DeliveryFragment.newInstance(from, listOf(jobDetailData!!.toDeliveryData()), 0, typeString))
        } else {
            gotoNextPage(SimilarApplyFragment.newInstance(jobDetailData!!, similarJobs))
        }
    }

    /**
     * Does nothing unless the fragment is added. A logged-out user goes to login with
     * LOGIN_DATA_REPORT set.
     */
    private fun reportJob() {
        if (!isAdded) return
        if (isLogin) {
            showReportDialog()
        } else {
            mDataManager.setData(DataManagerKey.LOGIN_DATA_REPORT, true)
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * Sends the report together with the user's name, email and phone, the device model, the OS
     * release and the app version. Company and position names are each followed on a new line by
     * their ID. The reply reaches onResult under the report tag.
     */
    private fun sendReport(reportSubject: String, reportQuestion: String, happenDate: String) {
        if (baseActivity == null) return
        val userData = getUserData()
        val date = Date()
        showProgressView()
        val reportString = baseActivity!!.getString(R.string.event_description_report_send)
        FirebaseAnalyticsManager.sendEvent(reportString, CatchLogEvent.CLICK)
        ApiManager.getInstance().suggestReply(ApiAction.API_JOB_ACTION_SUGGEST_REPORT, userId, reportSubject, reportQuestion, userData?.name, userData?.email, userData?.mobilePhone, Build.MODEL, Build.VERSION.RELEASE, String.format(baseActivity!!.getString(R.string.job_version), "5.9.22.2", 786), jobDetailData?.companyName + "\n" + baseActivity!!.getString(R.string.company_id) + jobDetailData?.companyID, jobDetailData?.position + "\n" + baseActivity!!.getString(R.string.position_id) + jobDetailData?.positionID, happenDate, this)
    }

    /**
     * Runs on the IO dispatcher and reads jobDetailData when it runs rather than when it is
     * called. It exits without user data or without a detail.
     */
    private fun sendViewLogFromDetail() {
        lifecycleScope.launch(Dispatchers.IO) {
            val curUser = getUserData() ?: return@launch
            val curJobDetail = jobDetailData ?: return@launch
            val repository = OthersApiRepository(OthersRetrofitApiManager)
            val info = toAwsLog(
                data = curJobDetail,
                userTalentID = curUser.talentNo,
                type = AwsEventType.VIEW,
            )
            repository.awsLog(info) {}
        }
    }

    /**
     * Places the assistant using dp margins and opens the assistant chat on click. Its log events
     * go through callApiCatchLog. Nothing happens when the view was not found.
     */
    private fun setAIAssistantView() : AIAssistantAndMessageView? {
        return aiAssistantView?.apply {
            setAIAssistantMargin(bottomMargin = 20f.getDP(), startMargin = 190f.getDP())
            setAIAssistantClickListener {
                val eventName = getString(R.string.event_ai_assistant_job_detail_enter)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                gotoNextPage(AIAssistantChatFragment.newInstance())
            }
            setAIAssistantViewMasaLogEvent(object: AIAssistantViewMasaLogEvent {
                override fun onAIAssistantClickEvent(event: CatchLogEvent, @StringRes itemName: Int) {
                    callApiCatchLog(event, itemName)
                }
            })
        }
    }

    private fun setCollectButtonStatus(isCollect: Boolean) {
        collectButton?.setImageResource(
            if (isCollect)
                R.drawable.list_heart_selected
            else
                R.drawable.list_heart
        )
    }

    /**
     * Registers three result channels. A link clicked in the self-employed reminder closes the
     * dialog, marks it for re-showing and opens the link in a web page. The more sheet reports
     * share or report by code. JobCollectHelper's channel moves a collected job to a folder or
     * creates one, showing progress and a snackbar.
     */
    private fun setFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            "fragment_result_request_key", this, { _, bundle ->
            if (bundle.containsKey("link_text_click")) {
                val webViewUrl = bundle.getString("link_text_click")
                if (webViewUrl != null) {
                    isSelfEmployedReminderDialogShow = true
                    selfEmployedReminderdialogFragment?.dismiss()
                    hideAndGoToNextPage(WebViewFragment.newInstance(webViewUrl, "", false))
                }
            }
        })
        childFragmentManager.setFragmentResultListener("more_bottom_sheet_dialog_fragment_request_key", this, { _, bundle ->
            if(bundle.containsKey("on_click")) {
                val moreType = JobDetailPageMoreType.fromCode(bundle.getInt("on_click"))
                when(moreType) {
                    JobDetailPageMoreType.SHARE -> shareJob()
                    JobDetailPageMoreType.REPORT -> reportJob()
                }
            }
        })
        JobCollectHelper.INSTANCE.setFragmentResultListener(this, moveFolder = { toFolderName ->
            JobCollectHelper.INSTANCE.moveCollectFolder(this, toFolderName,
                showLoading = { isLoading ->
                    if (isLoading) showProgressView() else dismissProgressView()
                },
                showFavoriteSnackbar = { tipMessage ->
                    showFavoriteSnackbar(tipMessage)
                }
            )
        },
        showFolderNameInputDialog = {
            JobCollectHelper.INSTANCE.showFolderNameInputDialog(this)
        },
        createFolder = { newFolderName ->
            JobCollectHelper.INSTANCE.createJobCollectFolder(this, newFolderName,
                showLoading = { isLoading ->
                    if (isLoading) showProgressView() else dismissProgressView()
                },
                showFavoriteSnackbar = { tipMessage ->
                    showFavoriteSnackbar(tipMessage)
                }
            )
        })
    }

    /**
     * Builds the full-time adapter only once. On later calls, such as after the view is recreated,
     * the existing adapter is reattached and scrolled back to showPos after the next layout pass.
     * The listener removes itself so that the scroll runs once.
     */
    private fun setJobDetailAdapter() {
        if (jobDetailAdapter == null) {
            jobDetailAdapter = JobDetailAdapterK(
                onCollectJobClickListener = { showPosition, similarJobViewData ->
                    handleSimilarJobCollectButtonClick(similarJobViewData) {
                        // Each similar-job callback redraws from a freshly converted map, so flags
                        // changed by the action become visible.
                        jobDetailAdapter?.refreshSimilarJobList(convertToSimilarJobViewData(similarJobDataList), showPosition)
                    }
                },
                onAddApplicationBoxClickListener = { showPosition, similarJobViewData ->
                    handleSimilarJobApplicationBoxButtonClick(similarJobViewData) {
                        jobDetailAdapter?.refreshSimilarJobList(convertToSimilarJobViewData(similarJobDataList), showPosition)
                        setJobDetailAdapterApplicationBoxCount(showPosition = showPosition)
                    }
                },
                onSimilarJobSalaryClickListener = { arrowDirection ->
                    jobDetailAdapter?.refreshSimilarJobList(convertToSimilarJobViewData(similarJobDataList), arrowDirection)
                },
                onSalaryTipButtonClickListener = { salaryTipTypeCode ->
                    val salaryTipType = SalaryTipType.fromCode(salaryTipTypeCode)
                    if (salaryTipType == SalaryTipType.NO_BASIC_SALARY_SELF_EMPLOYED) {
                        showSelfEmployedReminderDialog(R.color.blue_color)
                    }
                },
                onAddApplicationBoxButtonClickListener = {
                    handleApplicationBoxButtonClick()
                },
                onApplicationBoxStateChangeListener = { showPos, jobDetailData ->
                    updateApplicationBoxState(
                        jobDetailData = jobDetailData,
                        onAddSuccess = {
                            jobDetailAdapter?.notifyItemChanged(showPos, "NotifyAddToApplicationBoxButton")
                            setJobDetailAdapterApplicationBoxCount(showPos)
                        },
                        onRemoveSuccess = {
                            jobDetailAdapter?.notifyItemChanged(showPos, "NotifyAddToApplicationBoxButton")
                            setJobDetailAdapterApplicationBoxCount(showPos)
                        }
                    )
                },
                openPlaceFragment = {
                    openCompanyPlaceFragment(R.string.job_and_company_stay, it)
                }
            ).apply {
                // The adapter receives the detail list, the converted similar jobs, the current
                // application box count and this fragment as its item, detail and scroll listener.
                setData(
                    jobDetailList = jobDetailDataArrayList,
                    similarJobList = convertToSimilarJobViewData(similarJobDataList),
                    listener = this@JobDetailPageFragment,
                    jobDetailListener = this@JobDetailPageFragment,
                    conentCallback = conentCallback,
                    scrollListener = this@JobDetailPageFragment,
                    applicationBoxCount = ApplicationBoxDataHolder.INSTANCE.getApplicationBoxCount()
                )
            }
            recyclerJobDetail?.adapter = jobDetailAdapter
        } else {
            recyclerJobDetail?.adapter = jobDetailAdapter
            recyclerJobDetail?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recyclerJobDetail?.scrollToPosition(showPos)
                    recyclerJobDetail?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // The chat tutorial hint is set up only when AppConfigUtils reports chat as available for
        // jobs.
        if(AppConfigUtils.INSTANCE.isJobCanChat(baseActivity)) {
            setJobDetailHint()
        }
    }

    private fun setJobDetailAdapterApplicationBoxCount(showPosition: Int) {
        jobDetailAdapter?.setApplicationBoxCount(
            showPosition = showPosition,
            applicationBoxCount = ApplicationBoxDataHolder.INSTANCE.getApplicationBoxCount()
        )
    }

    /**
     * A null detail does nothing. An empty company ID is treated as a closed position: the page
     * goes back and a toast says so. Otherwise the detail is stored as JSON, recorded in the local
     * read history under the job type, and a view log is sent.
     */
    private fun setJobDetailData(jobDetailData: JobDetailData?) {
        if (baseActivity == null) return
        jobDetailData?.let {
            if (it.companyID.isEmpty()) {
                gotoBack()
                Toast.makeText(baseActivity, baseActivity!!.getString(R.string.tips_position_close), Toast.LENGTH_SHORT).show()
                return
            }
            val json = Gson().toJson(it)
            PreferenceHelper.setCompanyDetailFragmentData("")
            PreferenceHelper.setJobDetailFragmentData(json)
            mDataManager.setData(DataManagerKey.SHOW_JOB_OR_COMPANY_FLAG, true, true)
            val readData = ReadData().apply {
                type = "DBJob"
                readId = it.positionID
                positionName = it.position
                positionCompany = it.companyName
                salary = it.salary
            }
            localSQLiteManager.saveReadData(readData)

            sendViewLogFromDetail()
        }
    }

    /**
     * When the tutorial callback fires, the tutorial is marked as shown and the pages around
     * showPos are redrawn with the hint-only payload.
     */
    private fun setJobDetailHint() {
        val isShowTutorial = isNeedToShowTutor()
        jobDetailAdapter?.updateIsShowTutorial(isShowTutorial) {
            tutorialHelper.setTutorialCanShow(TutorialHelper.Type.JOB_CHAT, false)
            activeChildrenRange { start, end ->
                jobDetailAdapter?.notifyItemRangeChanged(start, end, "NotifyOnlyHintPosition")
            }
        }
    }

    private fun setMap(workAddress: String?) {
        switchMode()
    }

    /**
     * Part-time version of setJobDetailAdapter. This adapter also receives the summary list, and
     * its workplace page uses the work-environment title.
     */
    private fun setParTimeJobDetailAdapter() {
        if (partTimeJobDetailAdapter == null) {
            partTimeJobDetailAdapter = PartTimeJobDetailAdapter(
                onCollectJobClickListener = { showPosition, similarJobViewData ->
                    handleSimilarJobCollectButtonClick(similarJobViewData) {
                        partTimeJobDetailAdapter?.updateSimilarJobList(convertToSimilarJobViewData(similarJobDataList), showPosition)
                    }
                },
                onAddApplicationBoxClickListener = { showPosition, similarJobViewData ->
                    handleSimilarJobApplicationBoxButtonClick(similarJobViewData) {
                        partTimeJobDetailAdapter?.updateSimilarJobList(convertToSimilarJobViewData(similarJobDataList), showPosition)
                        setPartTimeJobDetailAdapterApplicationBoxCount(showPosition)
                    }
                },
                onSalaryTipButtonClickListener = { salaryTipTypeCode ->
                    val salaryTipType = SalaryTipType.fromCode(salaryTipTypeCode)
                    if (salaryTipType == SalaryTipType.NO_BASIC_SALARY_SELF_EMPLOYED) {
                        showSelfEmployedReminderDialog(R.color.blue_color)
                    }
                },
                onAddApplicationBoxButtonClickListener = {
                    handleApplicationBoxButtonClick()
                },
                onApplicationBoxStateChangeListener = { showPos, jobDetailData ->
                    updateApplicationBoxState(
                        jobDetailData = jobDetailData,
                        onAddSuccess = {
                            partTimeJobDetailAdapter?.notifyItemChanged(showPos, "NotifyAddToApplicationBoxButton")
                            setPartTimeJobDetailAdapterApplicationBoxCount(showPos)
                        },
                        onRemoveSuccess = {
                            partTimeJobDetailAdapter?.notifyItemChanged(showPos, "NotifyAddToApplicationBoxButton")
                            setPartTimeJobDetailAdapterApplicationBoxCount(showPos)
                        }
                    )
                },
                openPlaceFragment = {
                    openCompanyPlaceFragment(R.string.detailJob_workEnvironment, it)
                }
            ).apply {
                // The part-time adapter gets the summary list as well as the details, because its
                // setData takes both.
                setData(
                    jobList = jobDataArrayList,
                    jobDetailList = jobDetailDataArrayList,
                    similarJobList = convertToSimilarJobViewData(similarJobDataList),
                    jobDetailListener = this@JobDetailPageFragment,
                    listener = this@JobDetailPageFragment,
                    conentCallback = conentCallback,
                    scrollListener = this@JobDetailPageFragment,
                    applicationBoxCount = ApplicationBoxDataHolder.INSTANCE.getApplicationBoxCount()
                )
            }
            recyclerJobDetail?.adapter = partTimeJobDetailAdapter
        } else {
            recyclerJobDetail?.adapter = partTimeJobDetailAdapter
            recyclerJobDetail?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recyclerJobDetail?.scrollToPosition(showPos)
                    recyclerJobDetail?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }

        if(AppConfigUtils.INSTANCE.isJobCanChat(baseActivity)) {
            setPartTimeJobDetailHint()
        }
    }

    private fun setPartTimeJobDetailAdapterApplicationBoxCount(showPosition: Int) {
        partTimeJobDetailAdapter?.setApplicationBoxCount(
            showPosition = showPosition,
            applicationBoxCount = ApplicationBoxDataHolder.INSTANCE.getApplicationBoxCount()
        )
    }

    private fun setPartTimeJobDetailHint() {
        val isShowTutorial = isNeedToShowTutor()
        partTimeJobDetailAdapter?.updateIsShowTutorial(isShowTutorial) {
            tutorialHelper.setTutorialCanShow(TutorialHelper.Type.JOB_CHAT, false)
            activeChildrenRange { start, end ->
                partTimeJobDetailAdapter?.notifyItemRangeChanged(start, end, "NotifyOnlyHintPosition")
            }
        }
    }

    /**
     * Pages are laid out by PageSwipeLayoutManager with a 2 dp peek and a snap helper attached.
     * When scrolling becomes idle with children present, getShowPos is posted to run 5 ms later.
     */
    private fun setRecyclerView() {
        recyclerJobDetail?.itemAnimator = DefaultItemAnimator()

        val layoutManager = PageSwipeLayoutManager().apply {
            setData(1f, 0.85f, 2, 0)
            setChildPeekSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt())
        }

        recyclerJobDetail?.layoutManager = layoutManager
        ScrollLeftAndRightSnapHelper().attachToRecyclerView(recyclerJobDetail)
        recyclerJobDetail?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滾动執行
                if (recyclerView.childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        handler.postDelayed({ getShowPos(recyclerView) }, 5)
                    } catch (_: Exception) {}
                }
            }
        })
    }

    /**
     * Called after each detail arrives. It clears isLoading and, in paging mode, chains
     * preloading. While rightPos still equals firstPos the next job is requested; after that,
     * while leftPos equals firstPos, the previous one is. Once both have moved away from firstPos,
     * no further automatic loads start.
     */
    private fun setupNearbyPage() {
        isLoading = false
        if (isPage) {
            if (rightPos == firstPos) {
                loadNextPage()
                dismissProgressView()
            } else if (leftPos == firstPos) {
                loadLastPage()
                dismissProgressView()
            }
        }
    }

    /**
     * Needs a loaded detail; the share title, content, link and image all come from it.
     */
    private fun shareJob() {
        if (jobDetailData == null) return
        val event = baseActivity!!.getString(R.string.event_description_share)
        FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
        val shareHelper = ShareHelper(activity, jobDetailData?.shareTitle, jobDetailData?.shareContent, jobDetailData?.shareLink, jobDetailData?.shareImg)
        shareHelper.share()
    }

    /**
     * The snackbar's edit action loads the user's collect folders, showing progress meanwhile, and
     * then opens a bottom sheet to choose one.
     */
    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view = view,
            message = message,
            onEditButtonClick = {
                // 是收藏訊息，點擊收藏
                JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(this,
                    showLoading = { isLoading ->
                        if (isLoading) showProgressView() else dismissProgressView()
                    },
                    showChooseFolderBottomSheet = { jobCollectList ->
                        JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, jobCollectList)
                    }
                )
            }
        )
    }

    /**
     * Shows a single-button tip; a missing message or button resource becomes an empty string.
     */
    private fun showHintConfirmMsg(message: Int?, actionText: Int?) {
        if (baseActivity != null) {
            val title = baseActivity!!.getString(R.string.title_tip)
            val messageText = message?.let { baseActivity?.getString(it) } ?: ""
            val actionTextString = actionText?.let { baseActivity?.getString(it) } ?: ""
            showSingleCustomDialog(title, messageText, actionTextString, HintConfirmMsgAction(), true)
        }
    }

    /**
     * Logs the prompt, then shows a two-button dialog whose confirm action HintActionClickListener
     * handles. Missing resources become empty strings.
     */
    private fun showHintMsgHasActionToResumeMain(
        buttonAction: JobOnlineAskMsgEventType.ButtonAction,
        message: Int?,
        actionText: Int?
    ) {
        baseActivity?.let {
            val event = it.getString(R.string.event_job_chat_chat_confirm_im_details)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)

            val title = it.getString(R.string.title_tip)
            val messageText = message?.let { msgRes -> it.getString(msgRes) } ?: ""
            val actionTextString = actionText?.let { actionRes -> it.getString(actionRes) } ?: ""
            val cancel = it.getString(R.string.btn_cancel)

            showCustomDialog(title, messageText, actionTextString,
                HintActionClickListener(buttonAction, it, this),
            cancel) {
                //取消
                imDataHolder.isAnchorDialogFlag = false
                imDataHolder.isNoResumeDialogFlag = false
            }
        }
    }

    // 顯示提示圖片
    private fun showImage(time: Int) {
        // When the view exists, it shows the image and hides it again after time milliseconds.
        imageToast?.let {
            it.visibility = View.VISIBLE
            it.postDelayed({ imageToast?.visibility = View.GONE }, time.toLong())
        }
    }

    /**
     * Leaving map mode removes the map fragment, hides the layout and restores the title at once.
     * Entering map mode adds a new map fragment and shows progress, and onMapReady later makes the
     * layout visible. State-loss commits let this run after state has been saved.
     */
    private fun showMode() {
        if (isMapMode) {
            mapFrag?.let {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
            mMapLayout?.visibility = View.GONE
            titleName?.text = getTranslatedText(R.string.detailJob_jobDescription)
        } else {
            mapFrag = SupportMapFragment().apply {
                getMapAsync(this@JobDetailPageFragment)
            }
            childFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFrag!!).commitAllowingStateLoss()
            showProgressView()
        }
        isMapMode = !isMapMode
    }

    /**
     * Opens the report sheet at full screen height. The send button needs login; otherwise the
     * user goes to login.
     */
    private fun showReportDialog() {
        if (baseActivity == null) {
            return
        }
        val dm = DisplayMetrics().apply {
            baseActivity?.windowManager?.defaultDisplay?.getMetrics(this)
        }
        val screenHeight = dm.heightPixels
        val reportBottomSheet = ReportBottomSheet(baseActivity!!)
        val builder = reportBottomSheet.apply {
            setHeight(screenHeight)
            rightTextView.setOnClickListener(View.OnClickListener {
                if (!isLogin) {
                    mDataManager.setData(DataManagerKey.IS_FROM_JOB_LIST, true)
                    gotoNextPage(LoginFragment())
                    return@OnClickListener
                }
                var hasError = checkBoxIsEmpty()
                val reportSubject = subject
                val reportQuestion = question

                if (reportSubject.isNullOrEmpty()) {
                    showCustomDialog(baseActivity!!.getString(R.string.title_tip), baseActivity!!.getString(R.string.choseType), ReportChooseTypeAction(), true)
                    hasError = true
                }
                // checkBoxIsEmpty and a missing subject can each set the error. With no error the
                // report is sent and the sheet closes. With an error, the tip shown is the first
                // match: missing happen time, then content shorter than 5 characters.
                if (!hasError) {
                    val happenTime = happenTime
                    sendReport(reportSubject!!, reportQuestion!!, happenTime)
                    dismiss()
                } else if (happenTime == null || happenTime.isEmpty()) {
                    showCustomDialog(baseActivity!!.getString(R.string.title_tip), baseActivity!!.getString(R.string.please_full_happen_time), ReportHappenTimeEmptyAction(), true)
                } else if (question == null || question.isEmpty() || question.length < 5) {
                    showCustomDialog(baseActivity!!.getString(R.string.title_tip), baseActivity!!.getString(R.string.please_input_content), ReportContentEmptyAction(), true)
                }
            })
        }
        builder.show()
    }

    /**
     * The title colour is resolved before the dialog is built. The instance is kept so that the
     * link flow can close it and onHiddenChanged can show it again.
     */
    private fun showSelfEmployedReminderDialog(@ColorRes titleColor: Int) {
        selfEmployedReminderdialogFragment =
            SelfEmployedReminderDialogFragment.newInstance(ContextCompat.getColor(baseActivity, titleColor))
        selfEmployedReminderdialogFragment?.show(childFragmentManager, "")
    }

    // 地圖模式
    private fun switchMode() {
        // Does nothing without a detail or when Utils.isValidPosition rejects its coordinates;
        // otherwise the map is toggled.
        if (jobDetailData == null || !Utils.isValidPosition(jobDetailData!!.xpoint, jobDetailData!!.ypoint)) return
        showMode()
    }

    /**
     * Adds or removes the job according to isDeliverFolder, and every reply shows a snackbar. On
     * success the holder and the flag are updated before the callback redraws the page. A null
     * position ID becomes job 0.
     */
    private fun updateApplicationBoxState(
        jobDetailData: JobDetailData,
        onAddSuccess: () -> Unit,
        onRemoveSuccess: () -> Unit,
    ) {
        if (!isLogin) {
            DataManager.getInstance(context).setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
            DataManager.getInstance(context).setData(DataManagerKey.FROM_JOB_DETAIL_COLLECT, true)
            gotoNextPage(LoginFragment())
            return
        }

        val positionId = jobDetailData.positionID?.toInt() ?: 0
        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity = baseActivity!!,
            jobId = positionId,
            isAdded = jobDetailData.isDeliverFolder,
            addSuccess = { isSuccess, errorMsg ->
                showBaseSnackBar(errorMsg, if(isSuccess) SnackBarType.SUCCESS else SnackBarType.ERROR)
                if (isSuccess) {
                    ApplicationBoxDataHolder.INSTANCE.addJobId(positionId)
                    jobDetailData.isDeliverFolder = true
                    onAddSuccess()
                }
            },
            removeSuccess = { isSuccess, errorMsg ->
                showBaseSnackBar(errorMsg, if(isSuccess) SnackBarType.SUCCESS else SnackBarType.ERROR)
                if (isSuccess) {
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(positionId)
                    jobDetailData.isDeliverFolder = false
                    onRemoveSuccess()
                }
            }
        )
    }

    /**
     * Writes each loaded detail's collected state into the shared ID list: collected ones are
     * added once and the rest are removed. IDs of jobs not loaded here stay as they are.
     */
    private fun updateCollectData() {
        val collectJobIds = JobCollectHelper.INSTANCE.collectJobIds.toMutableList()
        jobDetailDataArrayList.forEach {
            if (it.isCollect) {
                if (!collectJobIds.contains(it.positionID)) collectJobIds.add(it.positionID)
            } else collectJobIds.remove(it.positionID)
        }
        JobCollectHelper.INSTANCE.collectJobIds = collectJobIds
    }

    /**
     * After loadLastPage inserts at 0, it first scrolls to showPos 1 so the page in view stays
     * put. It then notifies the current mode's adapter at arrayPos.
     */
    private fun updateDetailDataToJobDetailAdapter(arrayPos: Int) {
        if (isLoadLast) {
            isLoadLast = false
            recyclerJobDetail?.scrollToPosition(showPos)
        }
        when(AppModeHelper.getAppMode()) {
            HomeGuideFragment.JobType.FULL_TIME -> {
                jobDetailAdapter?.notifyItemUpdated(arrayPos)
            }
            HomeGuideFragment.JobType.PART_TIME -> {
                partTimeJobDetailAdapter?.notifyItemUpdated(arrayPos)
            }
            HomeGuideFragment.JobType.NONE -> {}
        }
    }

    /**
     * The full-time adapter adds the list and the part-time adapter replaces it; both receive a
     * map covering every cached ID.
     */
    private fun updateSimilarJobList(showPosition: Int) {
        when(AppModeHelper.getAppMode()) {
            HomeGuideFragment.JobType.FULL_TIME -> {
                jobDetailAdapter?.addSimilarJobList(convertToSimilarJobViewData(similarJobDataList), showPosition)
            }
            HomeGuideFragment.JobType.PART_TIME -> {
                partTimeJobDetailAdapter?.updateSimilarJobList(convertToSimilarJobViewData(similarJobDataList), showPosition)
            }
            HomeGuideFragment.JobType.NONE -> {}
        }
    }

    /**
     * Dispatches the type codes sent by the detail content views. DetailConentCallback acts only
     * with an attached activity and a loaded detail; unknown codes are ignored.
     */
    private val conentCallback: DetailConentCallback = object : DetailConentCallback {
        override fun DetailConentCallback(type: String) {
            if (baseActivity == null) return
            if (jobDetailData != null) {
                when (type) {
                    "MAIL" -> {
                        val sendGAEvent = baseActivity!!.getString(R.string.event_work_apply_type_email)
                        FirebaseAnalyticsManager.sendEvent(sendGAEvent, CatchLogEvent.CLICK)
                        actionSendEmail(jobDetailData?.email)
                    }
                    "MAP" -> setMap(jobDetailData?.workAddress)
                    "TYPE" -> {
                        val sendGAEvent = baseActivity!!.getString(R.string.event_work_apply_type)
                        FirebaseAnalyticsManager.sendEvent(sendGAEvent, CatchLogEvent.CLICK)
                    }
                    "TEL" -> {
                        val sendGAEvent = baseActivity!!.getString(R.string.event_work_apply_type_tel)
                        FirebaseAnalyticsManager.sendEvent(sendGAEvent, CatchLogEvent.CLICK)
                        jobDetailData?.tel?.let {
                            actionToCallPhone(it)
                        }
                    }
                    "MOBILE" -> {
                        val sendGAEvent = baseActivity!!.getString(R.string.event_work_apply_type_phone)
                        FirebaseAnalyticsManager.sendEvent(sendGAEvent, CatchLogEvent.CLICK)

                        jobDetailData?.mobile?.let {
                            actionToCallPhone(it)
                        }
                    }
                    "FAX" -> {
                        jobDetailData?.fax?.let {
                            actionToCallPhoneWithoutAlert(it)
                        }
                    }
                    "COMPANYWORK" -> {
                        val companyWorkEventString = baseActivity!!.getString(R.string.event_description_other)
                        FirebaseAnalyticsManager.sendEvent(companyWorkEventString, CatchLogEvent.CLICK)
                        jobDetailData?.companyID?.let {
                            gotoNextPage(OtherJobFragment.newInstance(it), null, true)
                        }
                    }
                    "EXPERIENCE" -> {
                        val sendGAEvent = baseActivity!!.getString(R.string.event_description_application)
                        FirebaseAnalyticsManager.sendEvent(sendGAEvent, CatchLogEvent.CLICK)
                        DeepLinkHelper.INSTANCE.openWebLink(this@JobDetailPageFragment, experienceURL + jobDetailData?.companyID, getString(R.string.resume_experience))
                    }
                    "SPECIALURL" -> {
                        DeepLinkHelper.INSTANCE.openWebLink(this@JobDetailPageFragment, jobDetailData?.specialTipLinkUrl ?: "")
                    }
                    "WEB" -> {
                        // A blank interview-file link is ignored.
                        val webLink = jobDetailData?.interViewFileWeb?.takeIf { it.isNotEmpty() }
                        webLink?.let { openActivityWeb(it, false) }
                    }
                    "MAP_VISIT" -> {
                        // Both bottom-sheet map entries close the sheet before toggling the map.
                        bottomSheetDialog?.dismiss()
                        setMap(jobDetailData?.contactAddress)
                    }
                    "MAP_MAIL" -> {
                        bottomSheetDialog?.dismiss()
                        setMap(jobDetailData?.mailAddress)
                    }
                }
            }
        }

        // Sends the email click event and opens a mail composer for the given address.
        override fun DetailContentMailCallback(mail: String) {
            val sendString = baseActivity!!.getString(R.string.event_work_apply_type_email)
            FirebaseAnalyticsManager.sendEvent(sendString, CatchLogEvent.CLICK)
            actionSendEmail(mail)
        }

        override fun ShowSameList(pos: Int) {}

        // A null URL is passed on as an empty string.
        override fun SalaryWebView(url: String?) {
            DeepLinkHelper.INSTANCE.openWebLink(this@JobDetailPageFragment, url ?: "", baseActivity!!.getString(R.string.work_treatment))
        }
    }

    // ===== Override =====

    override fun CompeteDetailListener(mSubButton: TextView?) {
        // Keeps the subscription button so that the compete page can receive its selected state
        // and text.
        this.mSubButton = mSubButton
    }

    override fun DetailClickListener(view: View?) {
        if (baseActivity == null) return

        when (view?.id) {
            R.id.compete_layout -> {
                val compete = baseActivity!!.getString(R.string.event_compete_analysis)
                FirebaseAnalyticsManager.sendEvent(compete, CatchLogEvent.CLICK)
                // LOGIN_JOB_DATA is saved before the login check. When logged in, the compete page
                // opens only if the button has been registered and the detail has an ID. Otherwise
                // FROM_COMPETE is set, so that onResume opens the page after login.
                mDataManager.setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
                if (isLogin) {
                    if(mSubButton != null && jobDetailData?.positionID != null) {
                        gotoNextPage(CompeteDetailFragment().apply {
                            setData(jobDetailData?.positionID, mSubButton?.isSelected ?: false, mSubButton?.text.toString())
                        })
                    }
                } else {
                    mDataManager.setData(DataManagerKey.IS_FROM_JOB_LIST, true)
                    mDataManager.setData(DataManagerKey.FROM_COMPETE, true)
                    gotoNextPage(LoginFragment())
                }
            }
            R.id.companyNameText, R.id.company_name -> openCompanyDetail()
            R.id.resume_experience_layout -> {
                if (jobDetailData != null && jobDetailData?.companyID != null) {
                    val sendGAEvent = baseActivity!!.getString(R.string.event_description_application)
                    FirebaseAnalyticsManager.sendEvent(sendGAEvent, CatchLogEvent.CLICK)
                    DeepLinkHelper.INSTANCE.openWebLink(this@JobDetailPageFragment, experienceURL + jobDetailData?.companyID, baseActivity!!.getString(R.string.resume_experience))
                }
            }
            R.id.bt_chat_chat -> {
                val sendGAEvent = baseActivity!!.getString(R.string.event_job_chat_chat)
                FirebaseAnalyticsManager.sendEvent(sendGAEvent, CatchLogEvent.CLICK)

                if (isLogin) {
                    // canClickAgain blocks repeated taps. The chain starts at the age check, and
                    // getHintMessage follows the later steps.
                    if (!Utils.canClickAgain()) return
                    checkJobOnlineAskProcess(
                        processEvent = JobOnlineAskMsgEventType.ProcessEvent.CHECK_USER_AGE_STATE,
                        callback = { item ->
                            if (item != null) {
                                getHintMessage(item)
                            }
                        }
                    )
                } else {
                    mDataManager.setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
                    mDataManager.setData(DataManagerKey.FROM_CHAT_CHAT, true)
                    gotoNextPage(LoginFragment())
                }
            }
        }
    }

    override fun ItemDelivery(pos: Int, s: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Logs the tapped index, then raises the stored loop counter, or starts it at 0 when the key
     * is absent. Example: the first tap stores 0, and a tap on the page it opens stores 1. An
     * empty ID updates only the counter; any other ID opens a new detail page for that job.
     */
    override fun ItemListener(pos: Int, id: String) {
        if (baseActivity == null) return
        var sendGAEvent = baseActivity!!.getString(R.string.event_description_index)
        sendGAEvent = String.format(sendGAEvent, pos)
        FirebaseAnalyticsManager.sendEvent(sendGAEvent, CatchLogEvent.CLICK)
        FirebaseAnalyticsManager.sendGAEvent(sendGAEvent)

        if (DataManager.getInstance(context).getData(DataManagerKey.LOOP_SAME_JOB_DETAIL) != null) {
            count++
        } else {
            count = 0
        }
        DataManager.getInstance(context).setData(DataManagerKey.LOOP_SAME_JOB_DETAIL, count)

        if (id.isEmpty()) return
        hideAndGoToNextPage(JobDetailPageFragment().apply {
            setId(id)
        })
    }

    /**
     * Matches the chosen label against the localized button texts. Each call action needs its
     * number, and cancel closes the sheet. Exceptions are swallowed.
     */
    override fun OnBottomItemClick(data: String?) {
        if (baseActivity == null) return
        try {
            val callTel = baseActivity!!.getString(R.string.resume_btn_tel_call)
            val callPhone = baseActivity!!.getString(R.string.resume_btn_phone_call)
            val sendMail = baseActivity!!.getString(R.string.resume_btn_send_email)
            val cancel = baseActivity!!.getString(R.string.btn_cancel)
            when (data) {
                callTel -> {
                    jobDetailData?.tel?.let {
                        actionToCallPhone(it)
                    }
                }
                callPhone -> {
                    jobDetailData?.mobile?.let {
                        actionToCallPhone(it)
                    }
                }
                sendMail -> {
                    if (jobDetailData?.email != null) {
                        val email = jobDetailData?.email?.let { Regex("\u3000").replace(it, ",") }
                        actionSendEmail(email)
                    }
                }
                cancel -> {
                    bottomSheetDialog?.let {
                        it.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Opens a mailto intent. Failures, such as no app being able to handle it, are swallowed.
     */
    fun actionSendEmail(emailStr: String?) {
        try {
            val toEmail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailStr"))
            startActivity(toEmail)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Back first closes the map when it is showing. Otherwise it notifies the map and search-list
     * listeners, lowers the loop counter and navigates back. Exceptions are swallowed.
     */
    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        try {
            // 退回時分歧
            if (mMapLayout?.visibility == View.VISIBLE) {
                switchMode()
                return
            }
            if (mapListLintener != null) {
                mapListLintener!!.onMapListListener()
            }
            searchListListener?.oCollectUpdate()
            decreaseLoopSameJobDetailCount()
            super.gotoBack(tag, isIncludeSelf)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Requests the summary left of leftPos and inserts its detail at index 0. showPos becomes 1
     * because the page in view shifts right by one. Nothing happens at the left edge.
     */
    fun loadLastPage() {
        if (leftPos > 0 && jobDataArrayList.size > leftPos) {
            showPos = 1
            arrayPos = 0
            isLoadLast = true
            leftPos--
            getJobDetail(jobDataArrayList[leftPos])
        }
    }

    /**
     * When a loaded summary remains to the right, it is fetched and appended. Otherwise, if the
     * search has more pages, the listener is asked for one, and its jobs come back through
     * setNextData. Failing both, the last-page hint shows for 3 s.
     */
    fun loadNextPage() {
        if (jobDataArrayList.size - 1 > rightPos) {
            rightPos++
            arrayPos = jobDetailDataArrayList.size
            getJobDetail(jobDataArrayList[rightPos])
        } else if (hasNextPage) {
            // Page number is the held count divided by 20, plus 2; for example, 40 jobs request
            // page 4.
            mPageIndex = (jobDataArrayList.size / 20) + 2
            dataPageListener?.LoadMorePage(mPageIndex)
        } else {
            imageToast?.setImageResource(R.drawable.hint_last_3sec)
            showImage(3000)
        }
    }

    /**
     * Sends one of three apply events, chosen by isRecruitFlag, voice origin and typeString. A
     * logged-in user then goes through the age check, and for an adult the token check continues
     * in AdultStateCallback. The underage branch does nothing here.
     */
    override fun onActionButtonClickListener(data: JobDetailData?) {
        if (baseActivity == null) return
        if (!Utils.canClickAgain()) return
        if (!jobDetailData!!.isRecruitFlag) {
            val sendString = baseActivity!!.getString(R.string.event_description_contact_company)
            FirebaseAnalyticsManager.sendEvent(sendString, CatchLogEvent.CLICK)
        } else if (isFromVoice) {
            val sendString = baseActivity!!.getString(R.string.event_voice_search_job_i_want)
            FirebaseAnalyticsManager.sendEvent(sendString, CatchLogEvent.CLICK)
        } else {
            val event = typeString + "_" + baseActivity!!.getString(R.string.event_description_i_want)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
        }
        facebookLogEvent("fb_mobile_content_view", Bundle())

        if (this.isLogin) {
            checkUnderageState(object: OnCheckAgeStateListener {
                override fun adultState() {
                    showProgressView()
                    checkToken(userId, userPwd, AdultStateCallback(this@JobDetailPageFragment, data))
                }

                override fun underageState() {
                }
            })
        } else {
            mDataManager.setData(DataManagerKey.IS_FROM_JOB_LIST, true)
            mDataManager.setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
            gotoNextPage(LoginFragment())
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The recycler is configured before the adapter for the current job mode is attached. The
        // first detail is requested only when none is held yet, so a recreated view does not fetch
        // again.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.job_detail_page_layout, container, false)
        view.findViewById<ImageView>(R.id.ic_back).apply {
            setOnClickListener(myOnClickListener)
        }

        view.findViewById<ImageView>(R.id.more_button).apply {
            setOnClickListener {
                val data = arrayListOf<MoreBottomSheetViewData>(
                    MoreBottomSheetViewData(
                        code = JobDetailPageMoreType.SHARE.code,
                        title = baseActivity!!.getString(R.string.share_job)
                    ),
                    MoreBottomSheetViewData(
                        code = JobDetailPageMoreType.REPORT.code,
                        title = baseActivity!!.getString(R.string.report_job)
                    )
                )
                MoreBottomSheetDialogFragment.newInstance(data).show(childFragmentManager, "")
            }
        }

        recyclerJobDetail = view.findViewById(R.id.recycler_job_detail)
        setRecyclerView()

        mMapLayout = view.findViewById(R.id.mapLayout)
        titleName = view.findViewById(R.id.title_name)
        titleName?.let {
            it.text = getTranslatedText(R.string.detailJob_jobDescription)
        }
        mapContainer = view.findViewById(R.id.mapContainer)
        imageToast = view.findViewById(R.id.image_toast)

        aiAssistantView = view.findViewById(R.id.aiAssistantView)

        if (isPage) {
            // The swipe hint shows for 3 s only while the DataManager key is absent, and the key
            // is set at once.
            if (mDataManager.getData(DataManagerKey.FIRST_OPEN_JOB_DETAIL) == null) {
                mDataManager.setData(DataManagerKey.FIRST_OPEN_JOB_DETAIL, true)
                showImage(3000)
            } else {
                imageToast?.visibility = View.GONE
            }
        }
        when(AppModeHelper.getAppMode()) {
            HomeGuideFragment.JobType.FULL_TIME -> {
                aiAssistantView?.updateAIAssistantName(getTranslatedText(R.string.detailJob_aiAssistant_fullTime))
                setJobDetailAdapter()
            }
            HomeGuideFragment.JobType.PART_TIME -> {
                aiAssistantView?.updateAIAssistantName(getTranslatedText(R.string.detailJob_aiAssistant_partTime))
                setParTimeJobDetailAdapter()
            }
            HomeGuideFragment.JobType.NONE -> {}
        }

        // The first detail and its similar jobs are requested in parallel for the job at firstPos.
        if (jobDetailDataArrayList.size == 0 && jobDataArrayList.size > 0) {
            getJobDetail(jobDataArrayList[firstPos])

            callSimilarJobApi(jobDataArrayList[firstPos].positionID)
        }
        val pathPlanningButton = view.findViewById<ImageButton>(R.id.btnPathPlanning) // 路線規劃按鈕
        pathPlanningButton.visibility = View.GONE
        pathPlanningButton.setOnClickListener(myOnClickListener)

        if (DataManager.getInstance(context).getData(DataManagerKey.LOOP_SAME_JOB_DETAIL) != null) {
            // Restores the loop counter left by the page that opened this one.
            count = DataManager.getInstance(context).getData(DataManagerKey.LOOP_SAME_JOB_DETAIL) as Int
        }

        return view
    }

    /**
     * Clears the chat-assistant flags and the shown-job flag, and notifies the map list listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        imDataHolder.isAnchorDialogFlag = false
        imDataHolder.isNoResumeDialogFlag = false
        mDataManager.removeData(DataManagerKey.SHOW_JOB_OR_COMPANY_FLAG, true)
        if (mapListLintener != null) mapListLintener!!.onMapListListener()
    }

    /**
     * On becoming visible again, it lowers the loop counter and redraws the similar jobs so that
     * flags changed elsewhere appear. It re-shows the self-employed dialog if a link had closed
     * it, and refreshes the application box count.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            decreaseLoopSameJobDetailCount()
            jobDetailAdapter?.refreshSimilarJobList(convertToSimilarJobViewData(similarJobDataList), showPos)
            partTimeJobDetailAdapter?.updateSimilarJobList(convertToSimilarJobViewData(similarJobDataList), showPos)

            if (isSelfEmployedReminderDialogShow) {
                isSelfEmployedReminderDialogShow = false
                selfEmployedReminderdialogFragment?.show(childFragmentManager, "")
            }

            setJobDetailAdapterApplicationBoxCount(showPos)
        }
    }

    /**
     * Hides the location button, zooms to level 17 and places the company marker. The callback
     * passed to Utils.setMap opens directions to the job's coordinates in an external viewer. Only
     * here does the map layout become visible and progress end.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings?.isMyLocationButtonEnabled = false
        if (Utils.checkHasMyLocationPermission(activity))
            googleMap.isMyLocationEnabled = false

        googleMap.animateCamera(CameraUpdateFactory.zoomTo(17f))

        jobDetailData?.let {
            val companyName = it.companyName
            Utils.setMap(googleMap, companyName, it.xpoint, it.ypoint) {
               val centerText = "${jobDetailData?.xpoint},${jobDetailData?.ypoint}"
               val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$centerText")
               startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }

        mMapLayout?.visibility = View.VISIBLE
        titleName?.text = baseActivity?.getString(R.string.title_company_detail_map)
        dismissProgressView()
    }

    /**
     * Base handling runs first. A null result only dismisses progress. For code -1, only the retry
     * dialog appears and progress is dismissed.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // -1 is treated as a network failure and shows a retry-later dialog. Other codes are
        // handled per request below.
        if (data != null && data.rtnCode == -1) {
            dismissProgressView()
            if (baseActivity == null) return
            showCustomDialog(baseActivity!!.getString(R.string.title_tip), baseActivity!!.getString(R.string.error_internet_connection_failed_tryLater), ResultErrorDialogAction(), true)
        }
        // Replies with other tags are ignored here.
        if (data != null && data.rtnCode != -1 && baseActivity != null) {
            when (data.tag) {
                ApiAction.API_JOB_ACTION_JOB_DETAIL -> {
                    if (data.rtnCode == 200) {
                        ApiLogHelper.callApi(baseActivity!!)
                        if (data.rtnData == null) return
                        val tmpJobDetailData = data.rtnData as JobDetailData
                        // contains relies on JobDetailData equality, so a detail equal to one
                        // already held is not inserted twice; the adapter is still notified at
                        // arrayPos.
                        if (!jobDetailDataArrayList.contains(tmpJobDetailData)) {
                            jobDetailDataArrayList.add(arrayPos, tmpJobDetailData)
                        }

                        // Only the first detail becomes current here; later details become current
                        // when scrolled to.
                        if (jobDetailDataArrayList.size < 2) {
                            jobDetailData = tmpJobDetailData
                            setJobDetailData(jobDetailData)
                            setCollectButtonStatus(jobDetailData?.isCollect ?: false)
                        }
                        updateCollectData()
                        // UI Update
                        updateDetailDataToJobDetailAdapter(arrayPos)
                        dismissProgressView()
                        setupNearbyPage()
                    } else {
                        dismissProgressView()
                        isLoading = false
                        // Reached for codes other than 200 and -1.
                        if ((data.rtnCode == -5) || (data.rtnCode == -2)) return
                        // 當沒有datastring時
                        val vmessage = data.rtnDataString
                        if (vmessage == null || vmessage.isEmpty()) return
                        // At most 100 characters of the server message are shown, and the dialog's
                        // button leaves the page.
                        val message = vmessage.take(100)
                        if (message.isNotEmpty()) {
                            val promptMessageDialog: BaseDialogFragment<*> = PromptMessageDialog.newInstanceWithDefaultStyle(
                                context = baseActivity!!,
                                title = getString(R.string.system_title),
                                message = message,
                                confirmText = getString(R.string.btn_ok),
                                isCancelable = true,
                                isSingleButton = true,
                            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                                override fun onSingleButton() = gotoBack()
                            })
                            promptMessageDialog.show(childFragmentManager)
                        }
                    }
                }
                // On a 200 reply the success event is also sent; both outcomes end in a snackbar.
                ApiAction.API_JOB_ACTION_SUGGEST_REPORT -> {
                    dismissProgressView()
                    val message = if (data.rtnCode == 200) {
                        val reportSuccess = baseActivity!!.getString(R.string.event_description_report_success)
                        FirebaseAnalyticsManager.sendEvent(reportSuccess, CatchLogEvent.CLICK)
                        baseActivity!!.getString(R.string.submit_success)
                    } else
                        baseActivity!!.getString(R.string.submit_failure)
                    showBaseSnackBar(message, if(data.rtnCode == 200) SnackBarType.SUCCESS else SnackBarType.ERROR)
                }
            }
            return
        }
        dismissProgressView()
    }

    /**
     * Sends the screen name, using the voice-search name or the typed name. It then consumes
     * one-shot DataManager flags left by earlier flows: reopening the report sheet, opening the
     * compete page after login, and clearing the chat and collect origin flags.
     */
    override fun onResume() {
        super.onResume()
        if (!isFromVoice) {
            mFireBaseEvent = if (baseActivity != null) baseActivity!!.getString(R.string.event_job_detail) else null
            if (typeString.isNotEmpty()) {
                FirebaseAnalyticsManager.sendScreenName(baseActivity!!, "${typeString}_$mFireBaseEvent")
            }
        } else {
            val sendString = getString(R.string.event_voice_search_job_detail)
            FirebaseAnalyticsManager.sendScreenName(baseActivity!!, sendString)
        }

        //意見回報
        if (mDataManager.getData(DataManagerKey.OPEN_REPORT_DIALOG) != null) {
            val result = mDataManager.getData(DataManagerKey.OPEN_REPORT_DIALOG) as Boolean
            if (result) {
                mDataManager.removeData(DataManagerKey.OPEN_REPORT_DIALOG)
                showReportDialog()
            }
        }

        // 企業人才競爭分析
        if (jobDetailData != null && mDataManager.getData(DataManagerKey.FROM_COMPETE) != null) {
            // FROM_COMPETE is removed once it is read while logged in. While logged out it stays
            // for a later resume.
            val result = mDataManager.getData(DataManagerKey.FROM_COMPETE) as Boolean
            if (result && isLogin) {
                if (mDataManager.getData(DataManagerKey.FROM_COMPETE) != null) {
                    val result = mDataManager.getData(DataManagerKey.FROM_COMPETE) as Boolean
                    if (result) {
                        showProgressView()
                        mDataManager.removeData(DataManagerKey.FROM_COMPETE)
                        mDataManager.setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
                        gotoNextPage(CompeteDetailFragment().apply {
                            setData(jobDetailData?.positionID, true, mSubButton?.text.toString())
                        })
                    } else mDataManager.removeData(DataManagerKey.FROM_COMPETE)
                } else mDataManager.removeData(DataManagerKey.FROM_COMPETE)
            }
        }

        // 未登入點[聊一聊]
        mDataManager.removeData(DataManagerKey.FROM_CHAT_CHAT)
        mDataManager.removeData(DataManagerKey.FROM_JOB_DETAIL_COLLECT)
    }

    /**
     * Scrolling puts the assistant into embedded mode, and onScrollStop asks it to leave
     * automatically.
     */
    override fun onScrollBegin() {
        aiAssistantView?.setEnterEmbeddedMode()
    }

    override fun onScrollChange(isScroll: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onScrollStop() {
        aiAssistantView?.setAutoExitEmbeddedMode(1)
    }

    /**
     * Logs the screen view and wires the collect button to the detail at showPos, doing nothing
     * while none is loaded. It then sets up the assistant, any pending chat-assistant prompt, the
     * collect-state sync and the result listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_job_detail_screen_view)

        collectButton = view.findViewById(R.id.collect_button)
        collectButton?.setOnClickListener{
            val jobDetailData = jobDetailDataArrayList.getOrNull(showPos) ?: return@setOnClickListener
            onCollectButtonClickListener(jobDetailData)
        }

        setAIAssistantView()
        checkIsShowKeepDialog()
        checkBackPageCollectJobStatus()
        setFragmentResultListener()
    }

    fun setCollecUpdateListListener(searchListListener: SearchResultListHelper.SearchDataUpdateListener) {
        this.searchListListener = searchListListener
    }

    /**
     * Must be called before the view is created. It copies the summaries, sets all three positions
     * to pos, and derives the page index and the next-page flag. Example: 20 summaries give page
     * index 2.
     */
    fun setData(jobDataArrayList: ArrayList<JobData>, pos: Int, isPage: Boolean, dataPageListener: DataPageListener?) {
        leftPos = pos
        rightPos = pos
        firstPos = pos
        this.isPage = isPage
        this.jobDataArrayList.addAll(jobDataArrayList)
        this.dataPageListener = dataPageListener
        mPageIndex = (jobDataArrayList.size / 20) + 1
        getAllCount(jobDataArrayList)
        isHasNext()
    }

    fun setFromVoice(isFromVoice: Boolean) {
        this.isFromVoice = isFromVoice
    }

    /**
     * Wraps a bare position ID in a summary so the page opens on that single job, without paging
     * or a page listener.
     */
    fun setId(positionId: String) {
        val jobData = JobData().apply {
            positionID = positionId
        }
        setJobData(jobData)
    }

    fun setJobData(mJobdata: JobData) {
        val arrayList = ArrayList<JobData>().apply {
            add(mJobdata)
        }
        setData(arrayList, 0, false, null)
    }

    fun setMapListLintener(mapListLintener: MapListListener?) {
        this.mapListLintener = mapListLintener
    }

    /**
     * Receives the next search page; an empty page is ignored. Otherwise the jobs are flagged,
     * appended, and the next detail is fetched.
     */
    fun setNextData(tmpJobList: ArrayList<JobData>) {
        if (tmpJobList.size > 0) {
            this.jobDataArrayList = getJobList(tmpJobList)
            loadNextPage()
        }
    }

    fun setType(typeString: String?) {
        this.typeString = typeString ?: ""
    }

    /**
     * Builds the sheet that openDeliverResumePage uses, and the caller shows it. The sheet's list
     * shows the given adapter, the recruit_information layout is added to its custom area, and the
     * check and right-text controls are hidden.
     */
    fun showBottomSheetDialog(adapter: DetailContentAdapterK?) {
        bottomSheetDialog = CustomBottomSheet(baseActivity!!, 1).apply {
            setBottomSheetTitle(baseActivity!!.getString(R.string.title_deliver))

            checkButton?.visibility = View.GONE
            rightTextView?.visibility = View.INVISIBLE

            val view = this@JobDetailPageFragment.layoutInflater.inflate(R.layout.recruit_information, null)
            addCustomViewLayout?.addView(view)

            recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
            recyclerView?.itemAnimator = DefaultItemAnimator()
            recyclerView?.adapter = adapter
        }
    }
}
