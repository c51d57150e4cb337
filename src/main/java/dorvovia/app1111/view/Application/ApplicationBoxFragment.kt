/*
 * Shows the user's saved jobs in two tabs, one for jobs that need no questionnaire and one for
 * jobs that do, and lets the user tick jobs to pass on to DeliveryFragment.
 * callApiUserDeliverJobList fetches both lists in parallel, and the parse functions turn each
 * response into a Header row followed by Item rows. currentViewDataList then points at the
 * selected tab's list. Checkbox handlers build a changed copy of that list, submit it to the
 * adapter and write it back in the submit callback, after which the bottom bar is refreshed from
 * selectedCount. Questionnaire results and refresh requests arrive through the fragment result
 * listener registered in onCreate.
 */
package dorvovia.app1111.view.Application

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogName
import com.lorderel.newapi.model.UserDeliverJobDeleteResponse
import com.lorderel.newapi.model.UserDeliverJobListResponse
import com.google.android.material.tabs.TabLayout
import dorvovia.app1111.Data.ApplicationBoxItemData
import dorvovia.app1111.Data.ApplicationBoxViewData
import dorvovia.app1111.Data.ApplicationBoxViewData.Header
import dorvovia.app1111.Data.ApplicationBoxViewData.Item
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.Data.SimilarJobDetailView
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.ApplicationBoxQuizState
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.CustomItemDecoration
import dorvovia.app1111.Utils.ResourceUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.databinding.FragmentApplicationBoxBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.Adapter.ApplicationBoxAdapter
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.home.HomeGuideFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.android.ext.android.inject

class ApplicationBoxFragment : JobBaseFragment(), BelongsToHomeTab {

    /**
     * View binding set in onCreateView and cleared in onDestroyView. Every access goes through the
     * nullable getter, so UI updates that run after the view is gone do nothing.
     */
    private var _binding: FragmentApplicationBoxBinding? = null
    private val binding get() = _binding
    private val recyclerView get() = binding?.recyclerView
    /**
     * Kept when the view is recreated. While it is non-null, setApplicationBoxAdapter redraws from
     * the cached lists instead of calling the API again; setting it to null forces a new fetch.
     */
    private var applicationBoxAdapter: ApplicationBoxAdapter? = null

    /**
     * Rebuilt by setTabLayoutItem. The TabType tags on these tabs are what onTabSelected reads to
     * decide which list to show.
     */
    private var noQuizTab: TabLayout.Tab? = null
    private var quizTab: TabLayout.Tab? = null
    /**
     * Resolved once, on first use, from the app mode at that moment. It is shared by the adapter,
     * the tab indicator, the next button, the empty-view button and the count highlight.
     */
    private val primaryColor by lazy {
        ContextCompat.getColor(
            baseActivity,
            if (AppModeHelper.getAppMode() == HomeGuideFragment.JobType.FULL_TIME)
                R.color.blue_color
            else
                R.color.part_time_blue_color
        )
    }

    /**
     * Each tab list holds a Header at index 0 followed by one Item per job. After a load or a tab
     * switch, currentViewDataList is the same object as one of these lists. So the clear and
     * addAll calls made on it in submit callbacks also update that tab's list and the counts
     * derived from it.
     */
    private val quizViewDataList = mutableListOf<ApplicationBoxViewData>()
    private val noQuizViewDataList = mutableListOf<ApplicationBoxViewData>()
    //預設是無需填答題
    private var currentViewDataList = mutableListOf<ApplicationBoxViewData>()
    private var selectedTabType = TabType.NO_QUIZ
    /**
     * Counts Items only, leaving out the Header row. Both counts feed the tab labels and the page
     * title.
     */
    private val noQuizItemCount get() = noQuizViewDataList.count { it is Item }
    private val quizItemCount get() = quizViewDataList.count { it is Item }
    /**
     * Number of checked Items in the selected tab's list, used to decide whether the bottom bar
     * shows. For example, three ticked rows give 3, and 0 hides the bar.
     */
    private val selectedCount
        get() = when (selectedTabType) {
            TabType.NO_QUIZ -> {
                noQuizViewDataList
            }
            TabType.QUIZ -> {
                quizViewDataList
            }
        }.count { it is Item && it.data.isChecked }

    override val tabBarType: TabBarType
        get() = TabBarType.APPLICATION_BOX

    /**
     * Read from the arguments set in newInstance; a missing argument means the bottom tab bar is
     * hidden.
     */
    override val tabBarVisible: Boolean
        get() = arguments?.getBoolean(SHOW_BOTTOM_BAR, false) == true

    internal val apiRepository: ApiRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A completed questionnaire arrives as a nested bundle whose POSITION_ID selects the row
        // to mark as filled. getInt returns 0 when the key is missing, which is why 0 is ignored.
        // REFRESH_DATA drops the adapter so that setApplicationBoxAdapter fetches both lists
        // again.
        setFragmentResultListener(APPLICATION_BOX_FRAGMENT_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey(FILL_OUT_COMPLETE)) {
                //從問卷頁收到填寫完成的職缺id
                bundle.getBundle(FILL_OUT_COMPLETE)?.getInt(POSITION_ID)?.let { positionId ->
                    if (positionId != 0) {
                        setItemChecked(positionId)
                    }
                }
            } else if (bundle.containsKey(REFRESH_DATA)) {
                //重置adapter, 重新呼叫api載入資料
                applicationBoxAdapter = null
                setApplicationBoxAdapter()
            }

        }
    }

    companion object {
        private const val SHOW_BOTTOM_BAR = "show_bottom_bar"
        private const val SELECT_ALL = "select_all"
        const val APPLICATION_BOX_FRAGMENT_REQUEST_KEY = "application_box_fragment_request_key"
        const val FILL_OUT_COMPLETE = "fill_out_complete"
        const val POSITION_ID = "position_id"
        const val REFRESH_DATA = "refresh_data"
        /**
         * Above this many selected jobs, showBottomLayout replaces the total line with a notice
         * naming the limit and the excess.
         */
        private const val SELECT_UPPER_LIMIT = 50

        /**
         * selectAll is stored even when it is null. Bundle.getBoolean reads a null or missing
         * value back as false, so only an explicit or default true pre-ticks jobs on the first
         * load.
         */
        @JvmStatic
        fun newInstance(
            showBottomBar: Boolean,
            selectAll: Boolean? = true
        ): ApplicationBoxFragment {
            val args = bundleOf(
                SHOW_BOTTOM_BAR to showBottomBar,
                SELECT_ALL to selectAll
            )
            return ApplicationBoxFragment().apply {
                arguments = args
            }
        }
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentApplicationBoxBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clears the binding so the fragment holds no views once they are destroyed. The adapter field
     * is kept for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reports the screen name on every resume, so coming back from a child page is reported again.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.sendScreenName(
            baseActivity,
            baseActivity.getString(R.string.screen_name_application_box)
        )
    }

    /**
     * setListener runs before setApplicationBoxAdapter. That way, when the adapter already exists
     * and the tabs are rebuilt at once, selecting a tab reaches the tab listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTutorial()
        setListener()
        setApplicationBoxAdapter()
        binding?.emptyView?.emptyText?.text = getTranslatedText(R.string.applicationbox_no_jobs_in_application_box)
        binding?.emptyView?.findJobButton?.text = getTranslatedText(R.string.notification_go_find_job)
        binding?.nextButton?.background = ResourceUtils.createSolidCircleDrawable(primaryColor)

        binding?.emptyView?.findJobButton?.setOnClickListener {
            gotoNextPage(SearchFragment.newInstance())
        }

        binding?.nextButton?.setOnClickListener {
            onNextButtonClick()
        }
    }

    /**
     * Asks TutorialHelper for the application-box tutorial and, when pictures are returned, shows
     * them without the bottom controls.
     */
    private fun showTutorial() {
        tutorialHelper.getTutorialData(
            TutorialHelper.Type.APPLICATION_BOX,
            onTutorialGot = { tutorialPicsResIds, _ ->
                tutorialUIUseCase.showTutorial(tutorialPicsResIds, needBottomControl = false)
            })
    }

    /**
     * The first time, this builds the adapter with the tab colours and row callbacks and starts
     * the list request, which later submits data and builds the tabs. Later calls (a new view for
     * an existing adapter, or after REFRESH_DATA) redraw the title, tabs, empty view and bottom
     * bar from the lists already held. In both cases the also block attaches the checkbox
     * callbacks and puts the adapter and a layout manager on the RecyclerView.
     */
    private fun setApplicationBoxAdapter() = if (applicationBoxAdapter == null) {
        val primaryColorDark = ContextCompat.getColor(
            baseActivity,
            if (AppModeHelper.getAppMode() == HomeGuideFragment.JobType.FULL_TIME)
                R.color.dark_blue_color
            else
                R.color.dark_part_time_blue_color
        )
        // Checkbox callbacks are not passed here but set in the also block, because the check
        // handlers detach and restore them by themselves.
        applicationBoxAdapter = ApplicationBoxAdapter(
            primaryColor,
            primaryColorDark,
            onDeleteButtonClicked(),
            {
                onFillOutButtonClick(it)
            },
            { jobId ->
                onCardDetailClick(jobId)
            }
        )
        callApiUserDeliverJobList()
    } else {
        setEmptyView(selectedTabType)
        applicationBoxAdapter?.submitList(currentViewDataList)
        setPageTitle()
        setTabLayoutItem(noQuizItemCount, quizItemCount)
        showBottomLayout(selectedCount)
    }.also {
        applicationBoxAdapter?.setOnSelectAllCheckBoxChangeListener(onSelectAllCheckBoxChanged())
        applicationBoxAdapter?.setOnItemCheckBoxChangeListener(onItemCheckBoxChanged())
        recyclerView?.adapter = applicationBoxAdapter
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutAnimation = null
        // Adds the spacing decoration only when none is present. When this method runs again for
        // the same view, gaps are not stacked.
        if (recyclerView?.itemDecorationCount == 0) recyclerView?.addItemDecoration(
            CustomItemDecoration(
                baseActivity,
                ContextCompat.getColor(
                    baseActivity, R.color.transparent
                ), 8
            )
        )
    }

    /**
     * Shows progress and fetches the job detail. The detail bottom sheet opens only when the
     * result is a JobDetailData, and the progress view is dismissed in both cases.
     */
    private fun onCardDetailClick(jobId: Int) {
        showProgressView()
        lifecycleScope.launch {
            getJobDetail(jobId.toString())?.let {
                val similarJobDetailView = SimilarJobDetailView(
                    it.position, it.companyName, it.workAddress, it.salary,
                    AppModeHelper.getAppMode() == HomeGuideFragment.JobType.FULL_TIME,
                    it.matter
                )
                showSimilarDetailDialog(similarJobDetailView)
            }
            dismissProgressView()
        }
    }

    private fun showSimilarDetailDialog(similarJobDetailView: SimilarJobDetailView) {
        val bottomSheedFragment = SimilarDetailDialogFragment.newInstance(similarJobDetailView)
        bottomSheedFragment.show(childFragmentManager)
    }

    /**
     * Wraps the callback-based ApiManager request in a suspend function. The coroutine stays
     * suspended until the listener fires, then resumes with rtnData cast to JobDetailData, or null
     * if it is another type.
     */
    private suspend fun getJobDetail(jobID: String): JobDetailData? =
        suspendCoroutine { continuation ->
            val listener = ConnectListener { result ->
                continuation.resume(result.rtnData as? JobDetailData)
            }
            ApiManager.getInstance().getJobDetail(
                ApiAction.API_JOB_ACTION_JOB_DETAIL,
                jobID,
                "",
                listener,
                true
            )
        }

    /**
     * Collects only the ticked rows of the visible tab, so ticks on the other tab are not sent.
     * Each row becomes a DeliveryData that carries the job's quizzes.
     */
    private fun onNextButtonClick() {
        val deliveryList = currentViewDataList
            .filterIsInstance<Item>()
            .filter { it.data.isChecked }
            .map {
                DeliveryData(
                    jobId = it.data.positionId,
                    jobName = it.data.positionName,
                    companyName = it.data.companyName,
                    workplace = it.data.workLocation,
                    salary = it.data.workTreatment,
                    quiz = it.data.quizzes
                )
            }
        sendFirebaseEventForNextButton(deliveryList.size)
        gotoNextPage(
            DeliveryFragment.newInstance(
                DeliveryFragment.DeliveryFrom.APPLICATION_BOX,
                deliveryList
            )
        )
    }

    /**
     * The event name is a string resource formatted with the number of jobs being sent, with a
     * separate resource for each tab.
     */
    private fun sendFirebaseEventForNextButton(applyCount: Int) {
        when (selectedTabType) {
            TabType.NO_QUIZ -> {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(
                        R.string.event_application_box_no_quiz_next,
                        applyCount
                    ), CatchLogEvent.CLICK
                )
            }
            TabType.QUIZ -> {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(
                        R.string.event_application_box_quiz_next,
                        applyCount
                    ), CatchLogEvent.CLICK
                )
            }
        }
    }

    private fun gotoApplicationQuestion(data: ApplicationBoxItemData) {
        hideAndGoToNextPage(
            ApplicationQuestionFragment.newInstance(
                data.positionId,
                data.positionName,
                data.quizzes
            )
        )
    }

    /**
     * Counts only rows whose checkbox is shown and whose questionnaire is not UNFILLED. For
     * example, a closed job, an unfilled job and one ticked filled job give true, because only the
     * last is counted. A list with no countable row gives false, so the header stays unticked.
     */
    private fun isSelectedAllChecked(viewDataList: List<ApplicationBoxViewData>): Boolean {
        //只計算可勾選且非未填寫的職缺
        val checkableItems = viewDataList
            .filterIsInstance<Item>()
            .filter { it.data.showCheckBox && it.data.quizState != ApplicationBoxQuizState.UNFILLED }
        return checkableItems.isNotEmpty() && checkableItems.all { it.data.isChecked }
    }

    /**
     * Adapter callback for deleting a row; the number passed in is used as the job id in the
     * delete request.
     */
    private fun onDeleteButtonClicked(): (Int) -> Unit = { jobNo ->
        callApiUserDeliverJobDelete(jobNo)
    }

    /**
     * Open jobs go straight to the questionnaire. Closed jobs get a confirm dialog first: the
     * callback tied to the go-to-write label opens the questionnaire, and the stay label has no
     * callback.
     */
    private fun onFillOutButtonClick(data: ApplicationBoxItemData) {
        if (data.isClosed) {
            showCustomDialog(
                baseActivity.getString(R.string.title_tip),
                baseActivity.getString(R.string.application_box_fill_out_but_job_close_message),
                baseActivity.getString(R.string.goto_write),
                object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {}
                    override fun dataCallBack() {
                        gotoApplicationQuestion(data)
                    }
                },
                baseActivity.getString(R.string.stay_current_page),
                null
            )
        } else {
            gotoApplicationQuestion(data)
        }
    }

    /**
     * Tapping the checkbox of an UNFILLED row does not tick it; it opens the questionnaire
     * instead. The row can be ticked once the result comes back through setItemChecked.
     */
    private fun onItemCheckBoxChanged(): (ApplicationBoxItemData, Boolean) -> Unit =
        { data, checked ->
            when {
                data.quizState == ApplicationBoxQuizState.UNFILLED -> {
                    gotoApplicationQuestion(data)
                }
                else -> {
                    onItemBoxChecked(data.positionId, checked)
                }
            }
        }

    /**
     * Replaces the tapped row with a copy whose tick is the new state, but only if its checkbox is
     * shown, then recomputes the header. The select-all callback is detached until the new list is
     * committed. Redrawing the header with its new state therefore does not feed back into
     * onSelectAllCheckBoxChanged.
     */
    private fun onItemBoxChecked(positionId: Int, checked: Boolean) {
        applicationBoxAdapter?.setOnSelectAllCheckBoxChangeListener(null)
        val newViewData = currentViewDataList.map {
            when {
                it is Item && it.data.positionId == positionId -> {
                    val copyApplicationItem =
                        it.data.copy(
                            isChecked = it.data.showCheckBox && checked,
                            quizzes = it.data.quizzes
                        )
                    Item(copyApplicationItem)
                }
                else -> {
                    it
                }
            }
        }.toMutableList()
        val selectAllChecked = isSelectedAllChecked(newViewData)
        // Relies on the Header being at index 0, where the parse functions put it.
        newViewData[0] = Header(selectAllChecked)
        applicationBoxAdapter?.submitList(newViewData) {
            applicationBoxAdapter?.setOnSelectAllCheckBoxChangeListener(onSelectAllCheckBoxChanged())
            // Written back only once the adapter has committed the list. Because
            // currentViewDataList is the tab's own list, the tab list and selectedCount change
            // here too.
            currentViewDataList.clear()
            currentViewDataList.addAll(newViewData)
            showBottomLayout(selectedCount)
        }
    }

    /**
     * Ticks or clears every row that can be ticked; rows with hidden checkboxes and UNFILLED rows
     * end up unticked. The item callback is detached during the submit and restored in the commit
     * callback. The header is recomputed rather than set to the tapped value, so ticking
     * select-all on a tab with no tickable row leaves it unticked.
     */
    private fun onSelectAllCheckBoxChanged(): (Boolean) -> Unit = { checked ->
        applicationBoxAdapter?.setOnItemCheckBoxChangeListener(null)
        val newViewData = currentViewDataList.map {
            when (it) {
                is Item -> {
                    Item(
                        it.data.copy(
                            isChecked = it.data.showCheckBox && it.data.quizState != ApplicationBoxQuizState.UNFILLED && checked
                        )
                    )
                }
                else -> {
                    it
                }
            }
        }.toMutableList()
        newViewData[0] = Header(isSelectedAllChecked(newViewData))
        applicationBoxAdapter?.submitList(newViewData) {
            applicationBoxAdapter?.setOnItemCheckBoxChangeListener(onItemCheckBoxChanged())
            currentViewDataList.clear()
            currentViewDataList.addAll(newViewData)
            showBottomLayout(selectedCount)
        }
    }

    /**
     * Runs when a questionnaire result comes back. The matching row becomes FILLED, is ticked if
     * its checkbox is shown, and takes its quizzes from the answers kept in
     * ApplicationBoxDataHolder, or an empty list if none are stored. Only rows in the visible
     * tab's list are searched.
     */
    private fun setItemChecked(positionId: Int) {
        applicationBoxAdapter?.setOnSelectAllCheckBoxChangeListener(null)
        val newViewData = currentViewDataList.map {
            when {
                it is Item && it.data.positionId == positionId -> {
                    Item(
                        it.data.copy(
                            isChecked = it.data.showCheckBox,
                            quizState = ApplicationBoxQuizState.FILLED,
                            quizzes = ApplicationBoxDataHolder.INSTANCE.getQuizzesAndAnswers(baseActivity)[positionId]
                                ?: emptyList()
                        )
                    )
                }
                else -> {
                    it
                }
            }
        }.toMutableList()
        val selectAllChecked = isSelectedAllChecked(newViewData)
        newViewData[0] = Header(selectAllChecked)
        applicationBoxAdapter?.submitList(newViewData) {
            applicationBoxAdapter?.setOnSelectAllCheckBoxChangeListener(onSelectAllCheckBoxChanged())
            currentViewDataList.clear()
            currentViewDataList.addAll(newViewData)
            showBottomLayout(selectedCount)
        }
    }

    /**
     * Registered once per view. The tab listener added here switches lists when setTabLayoutItem
     * later selects a tab.
     */
    private fun setListener() = binding?.apply {
        titleBack.setOnClickListener {
            gotoBack()
        }
        tabLayout.addOnTabSelectedListener(createTabSelectedListener())
    }

    /**
     * The count is the total of Items in both tabs, not just the visible one.
     */
    private fun setPageTitle() = binding?.apply {
        title.text = getTranslatedText(R.string.applicationbox_application_box_with_count, noQuizItemCount + quizItemCount)
    }

    /**
     * Removes and recreates both tabs on each call, adds them unselected, then selects the tab
     * matching selectedTabType. That selection fires the listener from setListener, which
     * resubmits the list, refreshes the empty view and bottom bar, and sends the screen-view log.
     */
    private fun setTabLayoutItem(noQuizCount: Int, quizCount: Int) = binding?.apply {
        tabLayout.removeAllTabs()
        tabLayout.apply {
            setSelectedTabIndicatorColor(primaryColor)
            noQuizTab = newTab().apply {
                tag = TabType.NO_QUIZ
            }
            quizTab = newTab().apply {
                tag = TabType.QUIZ
            }
            setTabText(noQuizCount, quizCount)
            addTab(noQuizTab!!, false)
            addTab(quizTab!!, false)

            when (selectedTabType) {
                TabType.NO_QUIZ -> selectTab(noQuizTab)
                TabType.QUIZ -> selectTab(quizTab)
            }
            setCardViewBackgroundColor(selectedTabType)
        }
    }

    /**
     * Only relabels the existing tabs, so removeJobFromList can update the counts without
     * rebuilding the tabs and firing a selection again.
     */
    private fun setTabText(noQuizCount: Int, quizCount: Int) {
        noQuizTab?.apply {
            text = getTranslatedText(R.string.applicationbox_no_questions_required, noQuizCount)
        }
        quizTab?.apply {
            text = getTranslatedText(R.string.applicationbox_questions_required, quizCount)
        }
    }

    /**
     * Zero selected hides the bar, and up to SELECT_UPPER_LIMIT the total line shows. Above the
     * limit, the total line is hidden and the notice shows the limit and the excess, with the
     * excess in red. Example: 53 selected gives remains 3, and for text of length L the red span
     * is [L-2, L-1). This assumes the formatted text ends with the excess followed by exactly one
     * more character.
     */
    private fun showBottomLayout(selectedCount: Int) = binding?.run {
        when (selectedCount) {
            0 -> {
                bottomLayout.visibility = GONE
            }
            else -> {
                bottomLayout.visibility = VISIBLE
                updateTotalSelectText(selectedCount)
                if (selectedCount > SELECT_UPPER_LIMIT) {
                    totalSelectGroup.visibility = GONE
                    this.selectUpperLimit.visibility = VISIBLE
                    val remains = selectedCount - SELECT_UPPER_LIMIT
                    val fullString = baseActivity.getString(R.string.application_box_select_upper_limit, SELECT_UPPER_LIMIT, remains)
                    this.selectUpperLimit?.let {
                        it.text = SpannableString(fullString).apply {
                            val startStrIndex = fullString.length - 1 - remains.toString().length
                            val endStrIndex = startStrIndex + remains.toString().length
                            setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.error_line_red)),
                                startStrIndex,
                                endStrIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                } else {
                    totalSelectGroup.visibility = VISIBLE
                    this.selectUpperLimit.visibility = GONE
                }

            }
        }
    }

    /**
     * Colours the first place the count appears in the formatted text with primaryColor. For
     * example, a count of 12 colours the two characters where "12" first occurs.
     */
    private fun updateTotalSelectText(count: Int) {
        val countStr = "$count"
        binding?.totalSelect?.let {
            it.text = SpannableString(baseActivity.getString(R.string.application_box_total_select, countStr)).apply {
                val startIndex = indexOf(countStr)
                val endIndex = startIndex + countStr.length
                setSpan(ForegroundColorSpan(primaryColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun createTabSelectedListener() = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Any tab whose tag is not NO_QUIZ, including a null tab, is treated as QUIZ.
            selectedTabType = if (tab?.tag == TabType.NO_QUIZ) TabType.NO_QUIZ else TabType.QUIZ

            callApiCatchLog(
                CatchLogEvent.SCREEN_VIEW,
                if (tab?.tag == TabType.NO_QUIZ) {
                    CatchLogName.JOB_APPLICATION_BOX_NO_QUESTION
                } else {
                    CatchLogName.JOB_APPLICATION_BOX_QUESTION
                },
                itemNameRes = if (tab?.tag == TabType.NO_QUIZ) {
                    R.string.event_application_box_no_question_screen_view
                } else {
                    R.string.event_application_box_question_screen_view
                }
            )

            // Assigns the tab's list itself rather than a copy, so later in-place edits through
            // currentViewDataList land in that tab's list.
            currentViewDataList = when (selectedTabType) {
                TabType.NO_QUIZ -> noQuizViewDataList
                TabType.QUIZ -> quizViewDataList
            }
            applicationBoxAdapter?.submitList(currentViewDataList)
            setEmptyView(selectedTabType)
            showBottomLayout(selectedCount)
            setCardViewBackgroundColor(selectedTabType)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    /**
     * Sets a different card background colour for each tab; called both when tabs are rebuilt and
     * when one is selected.
     */
    private fun setCardViewBackgroundColor(selectedTabType: TabType) = when (selectedTabType) {
        TabType.NO_QUIZ -> {
            binding?.cardView?.setCardBackgroundColor(ContextCompat.getColor(baseActivity, R.color.application_box_foreground_1))
        }
        TabType.QUIZ -> {
            binding?.cardView?.setCardBackgroundColor(ContextCompat.getColor(baseActivity, R.color.application_box_foreground_2))
        }
    }

    /**
     * The icon follows the tabType argument. Whether the empty view or the list shows follows the
     * Item count of selectedTabType: with zero Items the empty view shows and the RecyclerView is
     * hidden.
     */
    private fun setEmptyView(tabType: TabType) = binding?.emptyView?.apply {
        emptyIcon.setImageResource(
            if (tabType == TabType.NO_QUIZ) {
                R.drawable.img_notification_null_133_87
            } else {
                R.drawable.img_ill_270x176_search
            }
        )
        findJobButton.apply {
            setTextColor(primaryColor)
            background = ResourceUtils.createHollowCircleDrawable(Utils.dpToPx(1), primaryColor)
        }
        when (if (selectedTabType == TabType.NO_QUIZ) noQuizItemCount else quizItemCount) {
            0 -> {
                root.visibility = VISIBLE
                recyclerView?.visibility = GONE
            }
            else -> {
                root.visibility = GONE
                recyclerView?.visibility = VISIBLE
            }
        }
    }

    /**
     * Values used as tab tags and as the selected-tab state.
     */
    enum class TabType {
        NO_QUIZ, QUIZ
    }

    /**
     * api ###############################################################################
     */

    private fun callApiUserDeliverJobList() {
        // If there is no logged-in user with an access token, the progress view is dismissed and
        // nothing is loaded, so the lists stay as they were.
        showProgressView()
        lifecycleScope.launch {
            val ncAccessToken = UserPreference.getUserData()?.ncAccessToken ?: run {
                dismissProgressView()
                return@launch
            }
            // Both calls run at once in the same scope: the first fetches the no-quiz list and the
            // second the quiz list. awaitAll returns their results in list order, which the
            // destructuring below depends on.
            val deferredApiList = listOf(
                async { DeliverJobListNoQuizRequest(this@ApplicationBoxFragment, ncAccessToken).fetch() },
                async { DeliverJobListQuizRequest(this@ApplicationBoxFragment, ncAccessToken).fetch() }
            )

            // 等待所有異步任務完成
            val (noQuizData, quizData) = deferredApiList.awaitAll()

            dismissProgressView()

            // The holder's job ids are cleared before parsing. Each parse then adds the ids from
            // its own list, so afterwards the holder has the ids from both responses.
            ApplicationBoxDataHolder.INSTANCE.clearJobIds()

            // Both tabs use the same SELECT_ALL argument. It is then set to false so that later
            // reloads, such as after REFRESH_DATA, do not tick jobs again.
            parseNoQuizApiData(noQuizData, arguments?.getBoolean(SELECT_ALL) ?: false)
            parseQuizApiData(quizData, arguments?.getBoolean(SELECT_ALL) ?: false)
            arguments?.putBoolean(SELECT_ALL, false)

            val noQuizCount = noQuizItemCount
            val quizCount = quizItemCount

            // Opens on the quiz tab only when the no-quiz tab is empty and the quiz tab is not.
            // For example, counts 0 and 2 pick QUIZ, while 0 and 0 or 1 and 5 pick NO_QUIZ.
            if (noQuizCount == 0 && quizCount > 0) {
                selectedTabType = TabType.QUIZ
                currentViewDataList = quizViewDataList
            } else {
                selectedTabType = TabType.NO_QUIZ
                currentViewDataList = noQuizViewDataList
            }


            setEmptyView(selectedTabType)
            applicationBoxAdapter?.submitList(currentViewDataList)
            setPageTitle()
            setTabLayoutItem(noQuizCount, quizCount)
            showBottomLayout(selectedCount)
        }
    }

    /**
     * Sends the delete request for the job id. When a response is handled as success with status
     * 1, the job is removed from the holder's id set, the visible list and the stored answers, and
     * sharedViewModel's application-box count is updated from the holder. The snackbar with the
     * server's message is shown for any response handled as success, whatever its status.
     */
    private fun callApiUserDeliverJobDelete(jobNo: Int) {
        showProgressView()
        lifecycleScope.launch {
            val ncAccessToken = UserPreference.getUserData()?.ncAccessToken ?: run {
                dismissProgressView()
                return@launch
            }
            apiRepository.userDeliverJobDelete(
                ncAccessToken,
                jobNo,
                ConnectListener { result ->
                    dismissProgressView()
                    result.handler(baseActivity, onSuccess = {
                        val res = result.rtnData as? UserDeliverJobDeleteResponse
                        if (res?.status == 1) {
                            ApplicationBoxDataHolder.INSTANCE.removeJobId(jobNo)
                            //從列表中刪除該職缺
                            removeJobFromList(jobNo)
                            //重置該職缺的quiz
                            ApplicationBoxDataHolder.INSTANCE.removeQuizzesAndAnswers(baseActivity, jobNo)
                            //更新求職百寶箱數量
                            sharedViewModel.updateApplicationBoxNotifyCount(ApplicationBoxDataHolder.INSTANCE.getApplicationBoxCount())
                        }
                        showBaseSnackBar(res?.message ?: "", SnackBarType.SUCCESS)
                    })
                }
            )
        }
    }

    /**
     * Resolves the item name from a string resource and passes it, along with otd, to
     * I18nApiLogHelper.
     */
    private fun callApiCatchLog(
        event: CatchLogEvent,
        logName: CatchLogName,
        @StringRes itemNameRes: Int,
        otd: String? = null
    ) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            logName,
            event,
            baseActivity.getString(itemNameRes),
            otd
        )
    }

    /**
     * Runs only if the handler reports success; otherwise the no-quiz list keeps its previous
     * contents. A row's checkbox shows when the job is open and deliveType is not 0, and the row
     * is pre-ticked only if selectAll is also true. These rows are NO_QUIZ, so every shown
     * checkbox counts toward select-all. The Header is inserted last, after its state is computed
     * from the Items.
     */
    private fun parseNoQuizApiData(data: ResultHttpData, selectAll: Boolean = false) {
        data.handler(baseActivity, onSuccess = {
            val applicationBoxData =
                (data.rtnData as? UserDeliverJobListResponse)?.data?.map {
                    Item(
                        ApplicationBoxItemData(
                            positionId = it.jobId,
                            positionName = it.jobName,
                            companyName = it.corpName,
                            workLocation = it.area,
                            workTreatment = it.salary,
                            updatedAt = it.date,
                            showCheckBox = it.jobStatus && it.deliveType != 0,
                            isChecked = selectAll && it.jobStatus && it.deliveType != 0,
                            isClosed = !it.jobStatus,
                            quizState = ApplicationBoxQuizState.NO_QUIZ,
                            it.quizzes
                        )
                    )
                }
            ApplicationBoxDataHolder.INSTANCE.addJobIds(applicationBoxData?.map { it.data.positionId }?.toSet() ?: setOf())
            noQuizViewDataList.clear()
            applicationBoxData?.let { noQuizViewDataList.addAll(it) }
            val selectAllChecked = isSelectedAllChecked(noQuizViewDataList)
            noQuizViewDataList.add(0, Header(selectAllChecked))
        })
    }

    /**
     * Merges stored answers into each job's quizzes. If the holder has answers for the job id,
     * updateQuizzes combines them with the server's quizzes; otherwise the server's quizzes are
     * used as they are. isFillOutComplete on the result decides FILLED or UNFILLED, and selectAll
     * pre-ticks only open, deliverable, complete rows. Example: an open job with deliveType 1 and
     * incomplete stored answers becomes UNFILLED and stays unticked even with selectAll.
     */
    private fun parseQuizApiData(data: ResultHttpData, selectAll: Boolean = false) {
        data.handler(baseActivity, onSuccess = {
            val applicationBoxData = (data.rtnData as? UserDeliverJobListResponse)?.data?.map {
                val answeredQuizzes = ApplicationBoxDataHolder.INSTANCE.getQuizzesAndAnswers(baseActivity)[it.jobId]
                val newQuizzes = if (answeredQuizzes == null) {
                    //沒有填過
                    it.quizzes
                } else {
                    //有填過, 更新quizzes內各quiz內的answers
                    ApplicationBoxDataHolder.INSTANCE.updateQuizzes(answeredQuizzes, it.quizzes)
                }
                val isFillOutComplete = ApplicationBoxDataHolder.INSTANCE.isFillOutComplete(newQuizzes)
                Item(
                    ApplicationBoxItemData(
                        positionId = it.jobId,
                        positionName = it.jobName,
                        companyName = it.corpName,
                        workLocation = it.area,
                        workTreatment = it.salary,
                        updatedAt = it.date,
                        showCheckBox = it.jobStatus && it.deliveType != 0,
                        isChecked = selectAll && it.jobStatus && it.deliveType != 0 && isFillOutComplete,
                        isClosed = !it.jobStatus,
                        quizState = if (isFillOutComplete) ApplicationBoxQuizState.FILLED
                        else ApplicationBoxQuizState.UNFILLED,
                        newQuizzes
                    )
                )
            }
            ApplicationBoxDataHolder.INSTANCE.addJobIds(applicationBoxData?.map { it.data.positionId }?.toSet() ?: setOf())
            quizViewDataList.clear()
            applicationBoxData?.let { quizViewDataList.addAll(it) }
            val selectedAllChecked = isSelectedAllChecked(quizViewDataList)
            quizViewDataList.add(0, Header(selectedAllChecked))
        })
    }

    /**
     * Removes the deleted job's row from the visible tab's list and recomputes the header. Once
     * the adapter commits, the tab list is updated through currentViewDataList, then the title,
     * empty view, tab labels and bottom bar are refreshed from it. A job id that is not in the
     * list leaves the rows unchanged except for the header.
     */
    private fun removeJobFromList(jobNo: Int) {
        val newList = currentViewDataList
            .mapNotNull { data ->
                when {
                    data is Item && data.data.positionId == jobNo -> {
                        null
                    }
                    else -> {
                        data
                    }
                }
            }.toMutableList().apply {
                set(0, Header(isSelectedAllChecked(this)))
            }
        applicationBoxAdapter?.submitList(newList) {
            currentViewDataList.clear()
            currentViewDataList.addAll(newList)
            setPageTitle()
            setEmptyView(selectedTabType)
            setTabText(noQuizItemCount, quizItemCount)
            showBottomLayout(selectedCount)
        }
    }

}
