/*
 * Runs the job application screen: the user picks a resume, a cover letter and answers to
 * screening questions, then submits them for one or more jobs and sees a success view.
 * onCreateView decodes the job list from the arguments and initView binds the views and asks for
 * similar jobs. onViewCreated starts a chain in onResult: resume list, then memo (cover letter)
 * list, then, for a single job, its questions, which are turned into quiz views. The submit button
 * runs checkResumeEditIsOk and then posts applyMultiple through sendResume or
 * sendResumeFromApplicationBox. The success handlers log analytics, mark the jobs as delivered in
 * the shared CORP_AND_JOB data and show one of two success layouts with an ad banner, cancel
 * buttons and a follow-up countdown.
 */
package dorvovia.app1111.view.Application

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.UserData
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.newapi.model.OtherAdBannerResponse
import com.google.firebase.analytics.FirebaseAnalytics
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.view.Application.Adapter.ChoseResumeAdapter
import dorvovia.app1111.view.CustomView.CustomLayoutView
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.JobDetail.DetailAdapter.SimilarJobAdapter
import org.koin.android.ext.android.inject
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.newapi.element.AdBannerKind
import com.lorderel.newapi.element.CatchLogEvent
import com.bumptech.glide.Glide
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.CoverLetterHelper
import dorvovia.app1111.helper.FirebaseEventHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.home.HomeGuideFragment
import kotlinx.coroutines.launch
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.GetPositionDetailBody
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.ApiLogHelper
import dorvovia.app1111.helper.TutorialHelper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import dorvovia.app1111.view.Application.Adapter.PositionAdapter
import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogGroup
import com.lorderel.newapi.element.CatchLogName
import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.ApplyMultipleResponse
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.helper.AIAssistantLogHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import android.widget.ListAdapter
import android.widget.ListView
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.newapi.core.OthersApiRepository
import com.lorderel.newapi.core.OthersRetrofitApiManager
import com.lorderel.newapi.element.AwsEventType
import com.lorderel.newapi.model.AwsLog
import com.google.android.play.core.review.ReviewManagerFactory
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.Utils.SoftKeyBoardListener
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.view.ViewGroup
import com.lorderel.api.data.JobData.ApplyRecordListData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.ExhibitEditResponse
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.SimilarJobListData
import dorvovia.app1111.Utils.CustomItemDecoration
import dorvovia.app1111.view.Application.Adapter.MemoAdapter
import com.lorderel.newapi.element.ApplicationBoxQuizType
import com.lorderel.newapi.model.Option
import com.lorderel.newapi.model.Quiz
import dorvovia.app1111.view.newResume.ResumePreviewFragment

/**
 * The override methods near the end of the class receive picks and clicks from the resume, memo
 * and similar-job adapters, each of which is given this fragment as its listener. Most fields are
 * view references filled in initView. The rest is state that lasts as long as the fragment
 * instance, so a view rebuilt from the back stack can restore the success layout.
 */
class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback, ItemLstener {
    companion object {
        const val DELIVERY_DATA: String = "DELIVERY_DATA"

        /**
         * Same text as the key used in setFragmentResultListener(), so other screens can post
         * results to this page under this constant.
         */
        const val DELIVERY_FRAGMENT_REQUEST_KEY: String = "DELIVERY_FRAGMENT_REQUEST_KEY"

        const val DELIVERY_FROM: String = "DELIVERY_FROM"

        const val FROM_SIMILAR_TOTAL_COUNT: String = "FROM_SIMILAR_TOTAL_COUNT"

        const val TYPE_STRING: String = "TYPE_STRING"

        /**
         * A bundle holding this key, sent under DELIVERY_FRAGMENT_REQUEST_KEY, makes the page
         * reload the resume list in refresh-only mode (isCallback).
         */
        const val UPDATE_RESUME: String = "UPDATE_RESUME"
    

        /**
         * [fromSimilarTotalCount] 進 DeliveryFragment 時篩選的職缺數
         * [DeliveryFrom] 事件來源
         * [typeString] VOICE 傳遞選擇職缺的文字列表
         */
        @JvmStatic
        fun newInstance(
            deliveryFrom: DeliveryFrom,
            dataList: List<DeliveryData>,
            fromSimilarTotalCount: Int = -1,
            typeString: String = ""
        ): DeliveryFragment {
            // The job list is stored as a Gson JSON string so it fits in the Bundle, and
            // onCreateView decodes it back with a TypeToken. The source is stored by enum name and
            // read back through DeliveryFrom.find. With the default fromSimilarTotalCount of -1, a
            // successful page is left with a single back step, and any value of 0 or more makes
            // popBack step back twice.
            val fragment = DeliveryFragment()

            val bundle = Bundle().apply {
                putString(DELIVERY_FROM, deliveryFrom.name)
                putString(DELIVERY_DATA, Gson().toJson(dataList))
                putInt(FROM_SIMILAR_TOTAL_COUNT, fromSimilarTotalCount)
                putString(TYPE_STRING, typeString)
            }

            fragment.arguments = bundle

            return fragment
        }
    
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView, where it is set back to
     * null, so every access goes through the nullable binding getter.
     */
    private var _binding: DeliveryFragmentBinding? = null
    /**
     * Set by ItemDelivery. getJobDetailAndDeliver prefixes it with the success event name each
     * time a job detail loads, and then sends it.
     */
    private var mEventString: String? = null
    /**
     * Starts as the first filtered resume on first load, and resumePositionCallback replaces it.
     * While it is null, checkResumeEditIsOk refuses to submit.
     */
    private var mSelectedResumeData: ResumeData? = null
    /**
     * Title and content are copied from the edit fields by checkResumeEditIsOk; the content is
     * trimmed and then URL-encoded before it reaches the ApplyMultipleBody cover letter.
     */
    private var mSelectedMemoTitle: String? = null
    private var mSelectedMemoEditString: String? = null
    /**
     * Set from the chosen memo in mailPositionCallback. The send methods convert it with toInt and
     * use 0 while it is null.
     */
    private var mSelectedMemoNo: String? = null
    /**
     * Container that the addQuiz*View methods append question groups to. checkResumeEditIsOk also
     * scrolls to its Y position when a question is unanswered.
     */
    private var mQuestionLayout: LinearLayout? = null
    /**
     * First banner of the first data group from the DELIVERED ad request. It is overwritten,
     * possibly with null, on every onResume.
     */
    private var adBannerData: OtherAdBannerResponse.Data.AdBanner? = null

    // 外部參數
    private val fromSimilarTotalCount by lazy { requireArguments().getInt(FROM_SIMILAR_TOTAL_COUNT) }

    /**
     * Put in front of the submit event name in sendResume, and passed on unchanged by
     * singleDeliver.
     */
    private val typeString by lazy { requireArguments().getString(TYPE_STRING, "") }

    /**
     * An empty or unknown stored name resolves to OTHER through DeliveryFrom.find.
     */
    private val deliveryFrom: DeliveryFrom by lazy {
        DeliveryFrom.find(arguments?.getString(DELIVERY_FROM) ?: "")
    }

    /**
     * Resumes left after filterResumeDataListByDeliveryType. Index positions from
     * ChoseResumeAdapter callbacks refer to this list.
     */
    private var mResumeList: ArrayList<ResumeData> = ArrayList<ResumeData>()
    private var mMemoList: ArrayList<MemoData> = ArrayList<MemoData>()
    /**
     * Screening questions for the single job. Each entry's answer field is written in place by
     * updateAnswerList as options change.
     */
    private var mDeliverQuestionList: ArrayList<DeliverQuestionData> = ArrayList<DeliverQuestionData>()
    /**
     * Taken from the context's layout inflater service in onCreateView. The quiz builders
     * dereference it with !!, so they can only run after that point.
     */
    private var mInflater: LayoutInflater? = null
    /**
     * Stays empty unless onViewCreated finds logged-in user data. It is passed to the resume and
     * memo list requests.
     */
    private var mUserId: String = ""
    /**
     * Whether the user wants a notification when the company reads the resume. Loaded from the
     * first memo's isReceiveDeliveNotify, toggled by click_layout, drawn by showResumeNotify and
     * sent in ApplyMultipleBody.
     */
    private var isClick: Boolean = true
    /**
     * Set by both success handlers. initView checks it so a view rebuilt after returning from
     * another page shows the success layout again instead of the form.
     */
    private var alreadyDelivery: Boolean = false

    /**
     * 還沒投遞的列表
     */
    private var backgroundLayout: RelativeLayout? = null

    private var bottomBar: LinearLayout? = null
    private var btnSubmit: TextView? = null
    /**
     * True only while the application can still be withdrawn. It is set by startDownCountCallback
     * and cleared by DownCountTimer.onFinish or by the cancel result in checkCloseCancelTimer.
     */
    var canCancel: Boolean = false
    /**
     * Cancel button inside withoutListLayout. mCancelDelivery is the one inside backgroundLayout,
     * and every visibility change sets both together.
     */
    var cancelDelivery: LinearLayout? = null
    private var checkRecord: TextView? = null
    private var choseResumeAdapter: ChoseResumeAdapter? = null
    /**
     * Runs the withdrawal window (DownCountTimer). onDestroyView, onDestroy, the cancel result and
     * a successful recall all cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The follow-up countdown created in startDownCount. A new one cancels the previous one, and
     * it is cancelled only in onDestroy, so it can keep running while the view is gone.
     */
    private var followUpTimer: CountDownTimer? = null
    private var customLayoutView: CustomLayoutView? = null
    private var customLayoutWithoutList: CustomLayoutView? = null

    /**
     * Set in onCreate, or through setDataManager. initView, ItemListener, onResume and onDestroy
     * use it with !!, so it must be set before the view is created.
     */
    var dataManager: DataManager? = null
        private set

    //計數類狀態
    private var deliveryCount: Int = 0

    private var googlePlayLayout: RelativeLayout? = null
    private var imageAd: ImageView? = null
    private var imageAdWithoutList: ImageView? = null
    /**
     * True while a resume refresh caused by UPDATE_RESUME is in flight. The GET_RESUME branch then
     * only refreshes the adapter, skips the memo request and resets the flag.
     */
    private var isCallback: Boolean = false
    /**
     * Tracks the expanded state of the position list so watch_more can flip the label, the arrow
     * and PositionAdapter.toggleExpand together.
     */
    private var isWatchMore: Boolean = false
    var mCancelDelivery: LinearLayout? = null
    private var mCheckRecord: TextView? = null

    /**
     * 右上角的已點選 icon
     */
    private var mClickImg: ImageView? = null

    private var mClickLayout: LinearLayout? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var mNoResumeLayout: LinearLayout? = null
    var mTimeText: TextView? = null
    private var memoContent: CustomResumeEditText? = null
    private var memoCount: TextView? = null
    private var memoTitle: CustomResumeEditText? = null

    //Componentes & Views
    private var memotitleCount: RelativeLayout? = null

    /**
     * Set on success, so popBack may step back an extra page (see popBack).
     */
    private var popMorePage: Boolean = false
    private var positionCount: TextView? = null
    private var positionView: RecyclerView? = null
    private var recyclerView: RecyclerView? = null
    private var remindLayout: RelativeLayout? = null
    private var reset: TextView? = null
    /**
     * Index of the memo that reset restores and the text watchers compare against. At its initial
     * 0 this is the first memo.
     */
    private var resetPos: Int = 0
    private var resumeRemind: RelativeLayout? = null
    /**
     * Null until the similar-job response arrives. Null and empty lead to different paths: null
     * and empty both show the without-list layout, and only a non-empty list shows
     * backgroundLayout.
     */
    private var sameJobData: ArrayList<SimilarJobData>? = null
    private var sameJobLayout: RelativeLayout? = null
    private var sameJobRecyclerView: RecyclerView? = null
    private var scrollView: NestedScrollView? = null
    private var selfRecommendList: RecyclerView? = null
    private var similarJobAdapter: SimilarJobAdapter? = null
    var timeText: TextView? = null
    private var titleCount: TextView? = null
    private var titleText: TextView? = null
    private var watchArrow: ImageView? = null
    private var watchMore: LinearLayout? = null
    private var watchText: TextView? = null

    /**
     * 是否已履歷通知列表
     */
    private var withoutListLayout: RelativeLayout? = null

    private val apiRepository: ApiRepository by inject()

    /**
     * -1 until a resume is tapped. onResume re-applies a valid index so the job-conditions check
     * runs again after returning from editing.
     */
    private var selectPos: Int = -1

    /**
     * Resume types the application accepts, in insertion order. While it is empty, the filter
     * keeps every resume whose type is not 0.
     */
    private val deliveryTypeList: MutableSet<Int> = LinkedHashSet()

    /**
     * Jobs being applied for, decoded in onCreateView. Its size decides single-job versus
     * multi-job behavior throughout the class.
     */
    var deliveryDataList: MutableList<DeliveryData> = ArrayList()
    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    /**
     * One listener serves every clickable view, and the branch is chosen by view id. The ids in
     * the two success layouts are the same, so both copies share the look_record, cancel_deliver
     * and custom_activity_layout branches.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {

            R.id.no_resume_layout -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_no_resume),
                    CatchLogEvent.CLICK
                )
                val resumeMainFragment = ResumeMainFragment()
                // Opens the resume main page after calling setData(false) on it.
                resumeMainFragment.setData(false)
                gotoNextPage(resumeMainFragment)
            }

            R.id.reset -> {
                // Restores the title and content of the memo at resetPos. It does nothing until
                // the memo list has loaded, and the text watchers then turn reset gray again.
                if (mMemoList.size > 0) {
                    memoTitle!!.editText.setText(mMemoList[resetPos].memoTitle)
                    memoContent!!.editText.setText(mMemoList[resetPos].memoContent)

                }
            }

            R.id.close -> {
                remindLayout!!.visibility = View.GONE
            }

            R.id.resume_close -> {
                resumeRemind!!.visibility = View.GONE
            }

            R.id.bt_resume -> {
                // Validation runs before any event is logged, so a rejected submit sends nothing.
                if (checkResumeEditIsOk()) {
                    when (deliveryFrom) {
                        DeliveryFrom.VOICE -> FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_voice_search_job_i_want_send),
                            CatchLogEvent.CLICK
                        )

                        else -> {
                            // When a push notice led here, its title and flag are both in
                            // DataManager. The submit is then logged under an event built from the
                            // notice title, and both keys are removed so later submits log the
                            // plain submit event.
                            if (dataManager?.getData(DataManagerKey.NOTICE_TITLE) != null && dataManager?.getData(
                                    DataManagerKey.NOTICE_SEND_RESUME_FLAG
                                ) != null
                            ) {
                                val noticeTitle = dataManager?.getData(DataManagerKey.NOTICE_TITLE) as String
                                FirebaseAnalyticsManager.sendEvent(
                                    "" + getString(R.string.event_activity_push) + "_" + noticeTitle + "_" + getString(
                                        R.string.event_resume_send_success
                                    ),
                                    CatchLogEvent.CLICK
                                )
                                // 先清除dataManager資料
                                dataManager?.removeData(DataManagerKey.NOTICE_TITLE)
                                dataManager?.removeData(DataManagerKey.NOTICE_SEND_RESUME_FLAG)
                            } else {
                                FirebaseAnalyticsManager.sendEvent(
                                    getString(R.string.event_submit),
                                    CatchLogEvent.CLICK
                                )
                            }
                        }
                    }
                    // Event logging above and the send below both branch on deliveryFrom;
                    // only a send from the application box takes the separate path, every other
                    // source uses sendResume().
                    when (deliveryFrom) {
                        DeliveryFrom.APPLICATION_BOX -> sendResumeFromApplicationBox()
                        else -> sendResume()
                    }
                }
            }

            R.id.ic_back, R.id.first_go_back -> {
                popBack()
            }

            R.id.click_layout -> {
                isClick = !isClick
                showResumeNotify()
            }

            // Both branches flip isWatchMore and ask the adapter to toggle. The cast relies on
            // initView having installed a PositionAdapter on positionView.
            R.id.watch_more -> {
                if (isWatchMore) {
                    watchText!!.setText(R.string.delivery_expand)
                    watchArrow!!.setImageResource(R.drawable.icon_16_arrow_gray_down)
                    isWatchMore = !isWatchMore
                    (positionView?.adapter as PositionAdapter).toggleExpand()
                } else {
                    watchText!!.setText(R.string.delivery_collapse)
                    watchArrow!!.setImageResource(R.drawable.icon_16_arrow_gray_up)
                    isWatchMore = !isWatchMore
                    (positionView?.adapter as PositionAdapter).toggleExpand()
                }
            }

            // Opens the application record list page.
            R.id.look_record -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_resume_success_commit_list),
                    CatchLogEvent.CLICK
                )
                gotoNextPage(NoticeApplicationFragment.newInstance(false))
            }

            // Asks for confirmation, and the confirm action goes to DeliveryCancelCallBack. Recall
            // responses are handled in onResult's RECALL_MAIL_TO_ORGAN branch.
            R.id.cancel_deliver -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_resume_success_cancel_commit),
                    CatchLogEvent.CLICK
                )
                showCustomDialog(
                    getTranslatedText(R.string.g_remind),
                    getTranslatedText(R.string.apply_confirmCancelApplication),
                    getTranslatedText(R.string.g_sure),
                    DeliveryCancelCallBack(this@DeliveryFragment),
                    getTranslatedText(R.string.g_cancel),
                    null
                )
            }

            R.id.custom_activity_layout -> {
                // Both ad containers are hidden when there is no banner, so a tap with no banner
                // only hides them.
                customLayoutView?.isVisible = adBannerData != null
                customLayoutWithoutList?.isVisible = adBannerData != null
                if (adBannerData != null) {
                    FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_resume_success_commit_ad, adBannerData?.title), CatchLogEvent.CLICK)
                    // A banner with target true opens outside the app through ACTION_VIEW with an
                    // auto-login URL built from its link and the user data. Otherwise the link
                    // opens in the app's web page with the banner title.
                    if (adBannerData?.target == true) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(
                            Utils.getUtils(baseActivity)
                                .getAutoLoginUrl(adBannerData?.linkUrl ?: "", getUserData())
                        )
                        startActivity(intent)
                    } else {
                        DeepLinkHelper.INSTANCE.openWebLink(this@DeliveryFragment, adBannerData?.linkUrl ?: "", adBannerData?.title)
                    }
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun addQuizCheckView(no: Int, questionData: DeliverQuestionData?) {
        if (questionData == null)
            return

        val contentType: LinearLayout =
            mInflater!!.inflate(
                R.layout.layout_deliver_quiz_check_group,
                null
            ) as LinearLayout
        val contentsLayout = contentType.findViewById<LinearLayout>(R.id.quizContentLayout)
        val cvQuizTitle = contentType.findViewById<TextView>(R.id.quizContentText)
        cvQuizTitle.text = questionData.question

        val contents = questionData.questionItems.split(",").toTypedArray()

        // add Contents
        for (i in contents.indices) {
            val value = contents[i]
            val index = value.indexOf("_")

            if (index > 0) {
                val contentTag = value.substring(0, index)
                val contentText = value.substring(index + 1, value.length)

                val itemView =
                    mInflater!!.inflate(
                        R.layout.layout_deliver_quiz_check_box,
                        null
                    ) as CheckBox
                itemView.tag = contentTag
                itemView.text = contentText
                // The tint shows the checked state, and updateAnswerList adds or removes this
                // box's tag in the question's comma-separated answer.
                itemView.setOnCheckedChangeListener { buttonView, isChecked ->
                    val mColor: Int
                    if (isChecked) {
                        mColor = Utils.getColor(context, R.color.blue_green)
                    } else {
                        Utils.getColor(context, R.color.black)
                        mColor = Utils.getColor(
                            context,
                            R.color.line
                        )
                    }
                    buttonView.buttonTintList = ColorStateList.valueOf(mColor)

                    updateAnswerList(questionData, buttonView.tag as String, isChecked)
                }

                contentsLayout.addView(itemView)
            }
        }

        mQuestionLayout!!.addView(contentType)
    }

    /**
     * Builds a free-text (kind 3) group tagged with the question number. QuizEditTextWatcher gets
     * the question, the field and the counter view, and a second watcher writes the current
     * character count into txt_count.
     */
    private fun addQuizEditView(no: Int, questionData: DeliverQuestionData?) {
        if (questionData == null)
            return

        val contentType =
            mInflater!!.inflate(R.layout.layout_deliver_quiz_edit_group, null) as LinearLayout
        contentType.tag = questionData.no
        val contentsLayout = contentType.findViewById<LinearLayout>(R.id.quizContentLayout)
        val cvQuizTitle = contentType.findViewById<TextView>(R.id.quizContentText)
        cvQuizTitle.text = questionData.question
        val editText = contentType.findViewById<TextView>(R.id.txt_count)
        val mEditText = contentType.findViewById<EditText>(R.id.layout_deliver_quiz_edit_item)
        mEditText.addTextChangedListener(QuizEditTextWatcher(questionData, mEditText, editText))
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                editText.text = mEditText.text.length.toString()
            }
        })
        mQuestionLayout!!.addView(contentType)
    }

    /**
     * Builds a single-choice group for kinds 1 and 4. Kind 4 lists options vertically and all
     * other kinds horizontally. Options come from the same tag_text format as the check group.
     */
    @SuppressLint("RestrictedApi")
    private fun addQuizRadioView(no: Int, questionData: DeliverQuestionData?) {
        if (questionData == null)
            return

        val contentType: LinearLayout =
            mInflater!!.inflate(
                R.layout.layout_deliver_quiz_radio_group,
                null
            ) as LinearLayout
        val contentsLayout = contentType.findViewById<RadioGroup>(R.id.quizContentLayout)
        val cvQuizTitle = contentType.findViewById<TextView>(R.id.quizContentText)
        cvQuizTitle.text = questionData.question

        val contents = questionData.questionItems.split(",").toTypedArray()
        if (questionData.kind == 4) {
            contentsLayout.orientation = LinearLayout.VERTICAL
        } else {
            contentsLayout.orientation = LinearLayout.HORIZONTAL
        }

        // add Contents
        for (i in contents.indices) {
            val value = contents[i]
            val index = value.indexOf("_")

            if (index > 0) {
                val contentTag = value.substring(0, index)
                val contentText = value.substring(index + 1, value.length)

                val itemView =
                    mInflater!!.inflate(
                        R.layout.layout_deliver_quiz_radio_button,
                        null
                    ) as RadioButton
                itemView.tag = contentTag
                itemView.text = contentText
                // The RadioGroup unchecks the previous button, so only the newly checked button
                // writes its tag. updateAnswerList replaces the answer for both kinds, and the
                // unchecked button only changes its tint.
                itemView.setOnCheckedChangeListener { buttonView, isChecked ->
                    val color: Int
                    if (isChecked) {
                        updateAnswerList(questionData, buttonView.tag as String, true)
                        Utils.getColor(context, R.color.blue_green)
                        color = Utils.getColor(context, R.color.blue_green)
                    } else {
                        Utils.getColor(context, R.color.black)
                        color = Utils.getColor(
                            context,
                            R.color.light_gray
                        )
                    }
                    buttonView.buttonTintList = ColorStateList.valueOf(color)
                }
                contentsLayout.addView(itemView)
            }
        }

        mQuestionLayout!!.addView(contentType)
    }

    /**
     * Success handler for application-box submits. Unlike deliverySuccess, it always logs the
     * multi-apply events and sets IS_DELIVERY. It does not clear IS_BACK_FROM_DELIVERY, and it
     * sends no submit log or AI assistant event.
     */
    private fun applyMultipleSuccess() {
        alreadyDelivery = true
        titleText!!.text = getTranslatedText(R.string.apply_successfulApplication)
        popMorePage = true

        when(AppModeHelper.getAppMode()) {
            HomeGuideFragment.JobType.FULL_TIME, HomeGuideFragment.JobType.NONE -> {
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.applied_homepage_full_success), CatchLogEvent.CLICK)
            }
            HomeGuideFragment.JobType.PART_TIME -> {
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.applied_homepage_part_success), CatchLogEvent.CLICK)
            }
        }

        mSelectedResumeData?.resume_type?.let { type ->
            if(type == 1){
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.applied_simple_resume_success), CatchLogEvent.CLICK)
            }else{
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.applied_complete_resume_success), CatchLogEvent.CLICK)
            }
        }

        FirebaseEventHelper.applyForWorkEvent(baseActivity, deliveryDataList.size)

        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_collection_many_applying_success), null,
            "observation"
        )

        // One event per job, so a submit of 3 jobs logs this event 3 times.
        for (i in deliveryDataList.indices) {
            FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_collection_many_applying_success_more), null,
                baseActivity.getString(R.string.event_resume_send_finish)
            )
        }

        DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_DELIVERY, true)

        // Adds the submitted job ids to the shared delivered set, so similar-job lists built
        // afterwards mark them as delivered.
        setJobSend(true)

        // The follow-up countdown is started only for a single job (startDownCount returns early
        // otherwise).
        startDownCount()

        // Similar jobs are only offered while fewer than three deliveries have been made
        if (deliveryCount < 3 && sameJobData != null) {
            if (sameJobData!!.isNotEmpty()) {
                backgroundLayout!!.visibility = View.VISIBLE
            } else {
                FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.event_deliver_success))
                FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_deliver_success))
                withoutListLayout!!.visibility = View.VISIBLE
            }
        } else {
            FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.event_deliver_success))
            FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_deliver_success))
            withoutListLayout!!.visibility = View.VISIBLE
        }

        showInAppReview()
    }

    /**
     * Runs on every onResume. Only a 200 response with data is used. The first banner of the first
     * group is kept and its image is loaded into both success layouts, so whichever one becomes
     * visible already has it.
     */
    private fun callApiGetAdBanner() {
        lifecycleScope.launch {
            apiRepository.adBanner(AdBannerKind.DELIVERED){
                if (it.rtnCode == 200 && it.rtnData != null) {
                    it.handler(baseActivity, {
                        adBannerData = (it.rtnData as? OtherAdBannerResponse)?.data?.getOrNull(0)?.dataList?.getOrNull(0)
                        imageAd?.let { it1 -> Glide.with(baseActivity).load(adBannerData?.imageUrl).into(it1) }
                        imageAdWithoutList?.let { it1 -> Glide.with(baseActivity).load(adBannerData?.imageUrl).into(it1) }
                    })
                }
            }
        }
    }

    /**
     * Listens for a cancel result. When the reported job id matches the first job here, both
     * cancel buttons are hidden, the window timer stops and canCancel is cleared. If the window is
     * still open afterwards, the follow-up countdown check runs again.
     */
    private fun checkCloseCancelTimer() {
        setFragmentResultListener("request_key_cancel_flog") { _: String, bundle: Bundle ->
            if (bundle.containsKey("request_key_cancel_job_detail_data")) {
                val jobId = bundle.getString("request_key_cancel_job_detail_data")
                if (jobId == deliveryDataList.firstOrNull()?.jobId?.toString()){
                    cancelDelivery?.visibility = View.GONE
                    mCancelDelivery?.visibility = View.GONE
                    countDownTimer?.cancel()
                    canCancel = false
                }
            }
        }
        if (canCancel) {
            startDownCount()
        }
    }

    /**
     * Checks run in order: a resume is chosen, then the cover letter content is not blank, then
     * every question has a non-blank answer. The first failure shows a toast or dialog and returns
     * false. The title may be blank. As a side effect, the memo fields are refreshed from the edit
     * fields on every call.
     */
    private fun checkResumeEditIsOk(): Boolean {
        if (mSelectedResumeData == null) {
            Toast.makeText(context, getTranslatedText(R.string.apply_pleaseSelectResume), Toast.LENGTH_SHORT).show()
            return false
        }

        mSelectedMemoTitle = memoTitle!!.getEditText().getText().toString().trim()
        mSelectedMemoEditString = memoContent!!.getEditText().getText().toString().trim()

        if (mSelectedMemoEditString!!.isEmpty()) {
            Toast.makeText(context, getTranslatedText(R.string.apply_fillCoverLetter), Toast.LENGTH_SHORT).show()
            return false
        }

        // Encoding happens after the blank check and is always applied to the freshly trimmed
        // field text, so repeated submits do not encode twice.
        mSelectedMemoEditString = Utils.stringToUrlCode(mSelectedMemoEditString)

        for (data in mDeliverQuestionList) {
            if (data.answer == null || data.answer.trim().isEmpty()) {
                showSingleCustomDialog(getTranslatedText(R.string.g_remind), getTranslatedText(R.string.apply_completeJobQuestionsToSubmitResume), object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {

                    }

                    override fun dataCallBack() {
                        if (scrollView != null && mQuestionLayout != null) {
                            scrollView!!.scrollTo(0, mQuestionLayout!!.getY().toInt())
                        }
                    }
                }, true)
                // Validation stops at the first unanswered question, so questions after it are
                // not checked on this pass. Answers of kind 3 are URL encoded only when the quiz
                // list is built, so the stored text stays as typed across repeated submits.
                return false
            }
        }

        return true
    }

    /**
     * Wraps each similar job with the flags its row shows: in the user's collect ids, present
     * among the locally stored "DBJob" read ids, and held in the application box. The callers
     * submit only the first 6 results.
     */
    private fun convertToSimilarJobViewData(similarJobData: ArrayList<SimilarJobData>): ArrayList<SimilarJobViewData> {
        val collectJobIdList = JobCollectHelper.INSTANCE.collectJobIds
        val appliedJobList = localSQLiteManager.loadReadData("DBJob").map { it.readId }
        return ArrayList(similarJobData.map { data ->
            SimilarJobViewData(
                isCollect = collectJobIdList.contains(data.job_id),
                isRead = appliedJobList.contains(data.job_id),
                isAddToApplicationBox = ApplicationBoxDataHolder.INSTANCE.containsJobId(data.job_id.toIntOrNull()),
                similarJobData = data
            )
        })
    }

    private val binding get() = _binding

    /**
     * Success handler for the regular submit path. One job gets the single-apply events, the
     * Facebook event and the delivery tutorial. Several jobs get the multi-apply events and
     * IS_DELIVERY. IS_INTERVIEW, the delivered set, the submit log, the review prompt and the AI
     * assistant event are handled in every case.
     */
    private fun deliverySuccess() {
        alreadyDelivery = true
        // Logged only when this page came from a similar-jobs filter, for example 2 chosen out of
        // 5 filtered jobs.
        if (fromSimilarTotalCount > 0) {
            FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.multi_similar_delivery_success, deliveryDataList.size, fromSimilarTotalCount), CatchLogEvent.CLICK)
        }
        DataManager.getInstance(baseActivity).removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)
        titleText!!.text = getTranslatedText(R.string.apply_successfulApplication)
        popMorePage = true

        when (AppModeHelper.getAppMode()) {
            HomeGuideFragment.JobType.FULL_TIME, HomeGuideFragment.JobType.NONE -> FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.applied_homepage_full_success), CatchLogEvent.CLICK)
            HomeGuideFragment.JobType.PART_TIME -> FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.applied_homepage_part_success), CatchLogEvent.CLICK)
        }
        mSelectedResumeData?.let {
            if (it.resume_type == 1) {
                FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.applied_simple_resume_success), CatchLogEvent.CLICK)
            } else {
                FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.applied_complete_resume_success), CatchLogEvent.CLICK)
            }
        }
        startDownCount()
        DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_INTERVIEW, true)
        if (deliveryDataList.size > 1) {
            FirebaseEventHelper.applyForWorkEvent(baseActivity, deliveryDataList.size)
            FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.event_collection_many_applying_success), null, "observation")
            for (data in deliveryDataList) {
                FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.event_collection_many_applying_success_more), null, getBaseActivity().getString(R.string.event_resume_send_finish))
            }
            DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_DELIVERY, true)
        } else {
            FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.event_description_success), null, getBaseActivity().getString(R.string.event_resume_send_finish))
            facebookLogEvent("fb_mobile_level_achieved", Bundle())
            FirebaseEventHelper.applyForWorkEvent(baseActivity)
            tutorialHelper.getTutorialData(TutorialHelper.Type.DELIVERY_JOB, false, { pics, texts ->
                tutorialUIUseCase.showTutorial(pics, texts, false)
            }, null)
        }

        setJobSend(true)
        sendSubmitLog(deliveryDataList)
        val otherJobData = sameJobData
        // Example: deliveryCount 3 shows the without-list layout even when similar jobs exist, and
        // count 1 with 4 similar jobs shows backgroundLayout.
        if (deliveryCount >= 3 || otherJobData == null) {
            FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.event_deliver_success))
            // GA
            FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_deliver_success))
            withoutListLayout!!.visibility = View.VISIBLE
        } else {
            if (otherJobData.isNotEmpty()) {
                backgroundLayout!!.visibility = View.VISIBLE
            } else {
                FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.event_deliver_success))
                // GA
                FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_deliver_success))
                withoutListLayout!!.visibility = View.VISIBLE
            }
        }
        showInAppReview()
        sendAIAssistantDeliveryEvent()
    }

    // 根据投递类型筛选简历数据列表, 判断时按位操作筛选对应的值
    private fun filterResumeDataListByDeliveryType(resumeDataList: List<ResumeData>, deliveryTypeSet: Set<Int>): List<ResumeData> {
        // 检查投递类型集合是否包含0类型
        if (deliveryTypeSet.contains(0)) {
            return emptyList()
        }

        // 过滤掉0类型的简历
        return resumeDataList.filter { it.resume_type != 0 }.filter { data ->
            when {
                deliveryTypeSet.isEmpty() -> true
                data.resume_type == data.resume_type and deliveryTypeSet.reduce { acc, i -> acc and i } -> true
                else -> false
            }
        }
    }

    /**
     * 取得職缺詳細。
     */
    /** After the token check, the similar job's own application page opens for it. */
    private fun getJobDetailAndDeliverCallback(
        fragment: DeliveryFragment,
        jobData: JobDetailData,
        positionId: String
    ) = object : LoginSuccessCallBack {
        // Opens a new application page for that single job with the SIMILAR_JOB_APPLY source and
        // the default fromSimilarTotalCount of -1.
        override fun OnLoginSuccess(userData: UserData?) {
            fragment.dismissProgressView()
            fragment.gotoNextPage(
                newInstance(DeliveryFrom.SIMILAR_JOB_APPLY, listOf(jobData.toDeliveryData()))
            )
        }

        override fun OnLoginFail() {
            fragment.dismissProgressView()
        }
    }

    /**
     * Loads a similar job's detail, sending the stored user id only when logged in. Jobs that are
     * no longer recruiting, or a 200 response with no data, end without navigation. Otherwise the
     * token is checked before the job's own application page opens.
     */
    private fun getJobDetailAndDeliver(positionId: String) {
        val pref = PreferenceHelper
        val userEid = (if (isLogin && pref.userId.isNotEmpty()) pref.userId else "")
        // Add loading during the request.
        showProgressView()
        ApiManager.getInstance().getJobDetail(
            ApiAction.API_JOB_ACTION_JOB_DETAIL,
            positionId,
            userEid
        ) { data ->
            ApiLogHelper.callApi(baseActivity)
            if (data.rtnCode == 200) {
                if (data.rtnData == null) return@getJobDetail
                mEventString = getString(R.string.event_success) + "_" + mEventString
                FirebaseAnalyticsManager.sendEvent(mEventString ?: "", CatchLogEvent.CLICK)
                val jobData = data.rtnData as JobDetailData
                if (!jobData.isRecruitFlag) {
                    return@getJobDetail
                }

                // Check whether the login token is still valid.
                showProgressView()
                checkToken(userId, userPwd, getJobDetailAndDeliverCallback(this, jobData, positionId))
            }
        }
        // Records the request body for the API log after the request is started.
        ApiLogHelper.setRequestData(GetPositionDetailBody(positionId))
    }

    /**
     * 得到履歷清單成功。
     */
    private fun getResumeListSuccessHandle() {
        if (mMemoList.isEmpty()) {
            PromptMessageDialog.newInstanceWithDefaultStyle(requireContext(), getTranslatedText(R.string.g_systemMessage), getTranslatedText(R.string.apply_noCoverLetterFound), "", getTranslatedText(R.string.g_sure), true, false)
                .setCallback(object : PromptMessageDialog.PromptMessageCallback {
                    override fun onSingleButton() {
                        popBack()
                    }
                })
                .show(childFragmentManager)
        } else {
            showNoSuitableResumeDialog()

            // Add quiz.
            if (mDeliverQuestionList.isNotEmpty()) {
                mQuestionLayout!!.visibility = View.VISIBLE
                for (i in mDeliverQuestionList.indices) {
                    val data = mDeliverQuestionList[i] ?: continue
                    // 1-based question number passed to the builders.
                    val No = i + 1
                    when (data.kind) {
                        1, 4 -> addQuizRadioView(No, data)
                        2 -> addQuizCheckView(No, data)
                        3 -> addQuizEditView(No, data)
                    }
                }
            } else {
                mQuestionLayout!!.visibility = View.GONE
            }
        }
    }

    /**
     * Binds the views, wires listeners, restores the deliver count and, when alreadyDelivery is
     * set, the success layout, then requests similar jobs. It runs on every onCreateView that has
     * job data, so everything here has to be safe to repeat for a rebuilt view.
     */
    private fun initView() {
        translatedTextOnView()
        scrollView = binding?.scrollView
        positionView = binding?.positionRecyclerview
        watchMore = binding?.watchMore
        // The expand toggle appears only when more than one job is being applied for.
        watchMore?.visibility = if (deliveryDataList.size > 1) View.VISIBLE else View.GONE
        watchMore?.setOnClickListener(onClickListener)
        positionCount = binding?.positionCount
        positionCount?.text = getTranslatedText(R.string.apply_totalAppliedJobsSpace, deliveryDataList.size)
        positionView?.hasFixedSize()
        // stackFromEnd anchors the position list to its bottom.
        positionView?.layoutManager = LinearLayoutManager(baseActivity).apply {
            stackFromEnd = true
        }
        val positionAdapter = PositionAdapter()
        positionView?.adapter = positionAdapter
        positionAdapter.submitList(deliveryDataList)
        watchText = binding?.watchView
        watchArrow = binding?.watchArrow
        titleText = binding?.titleText
        reset = binding?.reset
        val back = binding?.icBack
        mNoResumeLayout = binding?.noResumeLayout
        mNoResumeLayout?.setOnClickListener(onClickListener)
        recyclerView = binding?.resumeRecycler
        recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        mQuestionLayout = binding?.questionLayout
        memoTitle = binding?.memoTitle
        memoTitle?.setEditTitle(getTranslatedText(R.string.apply_nameTitle))
        memoTitle?.setMaxCount(CoverLetterHelper.COVER_LETTER_TITLE_MAX_COUNT)
        memotitleCount = binding?.memoTitleCount
        memoContent = binding?.memoContent
        memoContent?.setEditTitle(getTranslatedText(R.string.apply_mailContent))
        memoContent?.setMaxCount(CoverLetterHelper.COVER_LETTER_CONTENT_MAX_COUNT)
        titleCount = binding?.titleContextCount
        binding?.titleTotalCount?.text = String.format("/%d", CoverLetterHelper.COVER_LETTER_TITLE_MAX_COUNT)
        memoCount = binding?.memoContextCount
        binding?.memoTotalCount?.text = String.format("/%d", CoverLetterHelper.COVER_LETTER_CONTENT_MAX_COUNT)
        selfRecommendList = binding?.selfRecommendList
        backgroundLayout = binding?.backgroundLayout
        withoutListLayout = binding?.backgroundLayoutWithoutList
        googlePlayLayout = binding?.gotoGooglePlayLayout
        remindLayout = binding?.remindLayout
        resumeRemind = binding?.resumeRemindLayout
        binding?.resumeClose?.setOnClickListener(onClickListener)
        val goBack = binding?.firstGoBack
        val goGooglePlay = binding?.goGooglePlay
        val close = binding?.close
        mClickLayout = binding?.clickLayout
        mClickImg = binding?.clickImg
        btnSubmit = binding?.btResume
        sameJobLayout = binding?.sameJobLayout
        sameJobRecyclerView = binding?.sameJobRecycle
        bottomBar = binding?.bottomBarLayout

        // Each success layout includes the same child ids, so lookups are scoped to each layout to
        // get both copies.
        mCheckRecord = withoutListLayout?.findViewById(R.id.look_record)
        checkRecord = backgroundLayout?.findViewById(R.id.look_record)
        checkRecord?.setOnClickListener(onClickListener)
        mCancelDelivery = backgroundLayout?.findViewById(R.id.cancel_deliver)
        mCancelDelivery?.setOnClickListener(onClickListener)
        cancelDelivery = withoutListLayout?.findViewById(R.id.cancel_deliver)
        cancelDelivery?.setOnClickListener(onClickListener)
        timeText = withoutListLayout?.findViewById(R.id.time_text)
        mTimeText = backgroundLayout?.findViewById(R.id.time_text)
        mCheckRecord?.setOnClickListener(onClickListener)
        imageAd = backgroundLayout?.findViewById(R.id.image_ad)
        imageAdWithoutList = withoutListLayout?.findViewById(R.id.image_ad)
        customLayoutView = backgroundLayout?.findViewById(R.id.custom_activity_layout)
        customLayoutWithoutList = withoutListLayout?.findViewById(R.id.custom_activity_layout)
        customLayoutView?.setOnClickListener(onClickListener)
        customLayoutWithoutList?.setOnClickListener(onClickListener)

        // Continues the similar-job chain count left by the page that opened this one.
        if (dataManager!!.getData(DataManagerKey.DeliverySameJobCount) != null) {
            deliveryCount =
                dataManager!!.getData(DataManagerKey.DeliverySameJobCount) as Int
        }

        // Rebuilt view after a successful submit: the cancel buttons follow canCancel and the
        // success layout is chosen by the same rule as in deliverySuccess.
        if (alreadyDelivery) {
            if (canCancel) {
                cancelDelivery?.visibility = View.VISIBLE
                mCancelDelivery?.visibility = View.VISIBLE
            } else {
                cancelDelivery?.visibility = View.GONE
                mCancelDelivery?.visibility = View.GONE
            }
            if (deliveryCount < 3 && sameJobData != null) {
                if (sameJobData!!.isNotEmpty()) {
                    showProgressView()
                    backgroundLayout?.visibility = View.VISIBLE
                } else
                    withoutListLayout?.visibility = View.VISIBLE
            } else
                withoutListLayout?.visibility = View.VISIBLE
        }

        back?.setOnClickListener(onClickListener)
        reset?.setOnClickListener(onClickListener)
        goBack?.setOnClickListener(onClickListener)
        goGooglePlay?.setOnClickListener(onClickListener)
        close?.setOnClickListener(onClickListener)
        mClickLayout?.setOnClickListener(onClickListener)
        btnSubmit?.setOnClickListener(onClickListener)

        val horizontalLayoutManager = GridLayoutManager(context, 1)
        horizontalLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        selfRecommendList?.itemAnimator = DefaultItemAnimator()
        selfRecommendList?.layoutManager = horizontalLayoutManager
        // The reset label turns green while the field differs from the memo at resetPos and gray
        // when it matches or no memos are loaded. The counter shows the current length.
        memoTitle?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if ((mMemoList.size > resetPos && (memoTitle?.editText!!.text.toString() != mMemoList[resetPos].memoTitle))) {
                    reset?.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
                } else {
                    reset?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
                }
                titleCount?.text = memoTitle?.editText!!.text.length.toString()
            }
        })
        setCustomEditBackground(memoTitle!!)
        memoContent?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if ((mMemoList.size > resetPos && (memoContent?.editText!!.text.toString() != mMemoList[resetPos].memoContent))) {
                    reset?.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
                } else {
                    reset?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
                }
                memoCount?.text = memoContent?.editText!!.text.length.toString()
            }
        })
        setCustomEditBackground(memoContent!!)
        setBottomBar()
        ApiManager.getInstance().apply {
            // Similar jobs are requested for the last job in the list. With an empty list, null is
            // passed as the job id.
            getSimilarJob(ApiAction.API_JOB_ACTION_SAME_POSITION_NEW, false, deliveryDataList.lastOrNull()?.jobId?.toString(), getUserData(), this@DeliveryFragment)
        }
    }

    /**
     * Fetches the resume list with type 2, finds the first resume of type 1, stores it under
     * RESUME_DATA and opens its detail page. If there is none, nothing happens after the progress
     * view closes.
     */
    private fun navigationToFillInFirstSimplifiedResume() {
        showProgressView()
        ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, userId, 2) { data ->
            dismissProgressView()
            super.onResult(data)
            if (data.rtnCode == 200) {
                (data.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()
                    ?.find { it.resume_type == 1 }?.let { resumeData ->
                        dataManager?.setData(DataManagerKey.RESUME_DATA, resumeData)
                        gotoNextPage(ResumeDetailFragment.newInstance(resumeData.convertToResumeDetailDefaultViewData()))
                    }
            }
        }
    }

    /**
     * Needs an access token, otherwise it returns without feedback. The current
     * isAddToApplicationBox state is passed to the holder. The first callback records the job id
     * as added and the second removes it, and both redraw the first 6 rows from the captured list.
     */
    private fun onApplicationBoxButtonClick(
        similarJobViewData: SimilarJobViewData,
        jobData: ArrayList<SimilarJobData>
    ) {
        val jobId = similarJobViewData.similarJobData.job_id.toInt()
        if (UserPreference.getUserData()?.ncAccessToken == null) return

        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity,
            jobId,
            similarJobViewData.isAddToApplicationBox,
            { isSuccess, message ->
                if (isSuccess) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6))
                } else showBaseSnackBar(message, SnackBarType.ERROR)
            },
            { isSuccess, message ->
                if (isSuccess) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6))
                } else showBaseSnackBar(message, SnackBarType.ERROR)
            }
        )
    }

    /**
     * Toggles the collected state by calling delete or collect depending on the row's current
     * flag. After a successful change the first 6 rows are rebuilt so the icon matches.
     */
    private fun onJobCollectIconClick(
        similarJobViewData: SimilarJobViewData,
        jobData: ArrayList<SimilarJobData>
    ) {
        val jobId = similarJobViewData.similarJobData.job_id
        if (similarJobViewData.isCollect) {
            JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobId!!) { isCollect ->
                if (isCollect) {
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6))
                    JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                }
            }
        } else {
            JobCollectHelper.INSTANCE.collectJob(baseActivity, jobId!!) { isCollectByUser, collectMessage ->
                if (isCollectByUser) {
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6))
                    showFavoriteSnackbar(collectMessage)
                } else showBaseSnackBar(collectMessage, SnackBarType.ERROR)
            }
        }
    }

    private var servicesUse: Map<String, Boolean>? = null
    private var mAdapter: ChoseResumeAdapter? = null
    private var mDeliveryMemoListAdapter: MemoAdapter?=null
    private var deliveryFromPage: Boolean = true

    /**
     * Always steps back once. After a successful submit it steps back again when the page was
     * opened with fromSimilarTotalCount 0 or more. Example: opened from a similar-jobs filter with
     * 3 jobs and submitted, back leaves two pages.
     */
    private fun popBack() {
        gotoBack()
        if (popMorePage) {
            if (fromSimilarTotalCount >= 0) {
                gotoBack()
            }
        }
    }

    /**
     * Runs only after the AI assistant flow reached step B. The job count is logged (an empty list
     * is reported as "1"), and step C is recorded once the log call completes.
     */
    private fun sendAIAssistantDeliveryEvent() {
        if (AIAssistantLogHelper.INSTANCE.isContainsStep(
                AIAssistantLogHelper.Event.ProcessActiveDelivery,
                AIAssistantLogHelper.Event.ActiveDeliveryStep.B
            )
        ) {
            I18nApiLogHelper.INSTANCE.callApiCatchLog(
                baseActivity,
                CatchLogName.APP_JOB,
                CatchLogEvent.CLICK,
                CatchLogGroup.AI_SECRETARY,
                getString(R.string.event_ai_assistant_resume_pair_delivery_success),
                (deliveryDataList.size.let { if (it > 0) it else null } ?: 1).toString()
            ) {
                AIAssistantLogHelper.INSTANCE.recordStep(
                    AIAssistantLogHelper.Event.ProcessActiveDelivery,
                    AIAssistantLogHelper.Event.ActiveDeliveryStep.C
                )
            }
        }
    }

    /**
     * Logs a purchase event with one item bundle per job. Category fields are filled only when
     * exactly one job is sent. For 2 jobs, both categories are blank while id, name and workplace
     * are still set.
     */
    private fun sendFireBaseEvent(dataList: List<DeliveryData>) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity)
        }
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
        bundle.putString(FirebaseAnalytics.Param.VALUE, "1")
        var isOne = false
        if (dataList.size == 1) {
            isOne = true
        }
        val itemBundles = dataList.map { data ->
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, data.jobId.toString())
                putString(FirebaseAnalytics.Param.ITEM_NAME, data.jobName)

                if (isOne) {
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, data.tType)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, data.dutys)
                } else {
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "")
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
                }
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, data.workplace)
            }
        }
        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            ArrayList(itemBundles)
        )
        this.mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
        LogInfo.d(TAG, "Firebase::${FirebaseAnalytics.Event.PURCHASE}")
    }

    /**
     * Picks the quiz variant of the event when any job carries quiz answers, and formats the job
     * count into it.
     */
    private fun sendFirebaseEventForApplySuccess(dataList: List<DeliveryData>) {
        val eventStringRes = if (dataList.any { it.quiz.isNotEmpty() }) {
            R.string.event_application_box_quiz_apply_success
        } else {
            R.string.event_application_box_no_quiz_apply_success
        }

        val event = baseActivity.getString(eventStringRes, dataList.size)
        FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
    }

    /**
     * Regular submit. It returns at once without user data, and it does nothing further when no
     * access token is found. Every job gets the same quiz list built from mDeliverQuestionList.
     * The resume, notification choice and an IM flag (1 when the source is IM, otherwise 0) go
     * into the body.
     */
    @SuppressLint("InflateParams")
    private fun sendResume() {
        getUserData() ?: return
        showProgressView()

        if(deliveryFrom!=DeliveryFrom.VOICE)
            FirebaseAnalyticsManager.sendEvent(
            typeString+getString(R.string.event_description_send), CatchLogEvent.CLICK)
        sendFireBaseEvent(deliveryDataList)


        lifecycleScope.launch {
            UserPreference.getUserData()?.getNcAccessToken()?.let {

                apiRepository.applyMultiple(
                    it,
                    ApplyMultipleBody(
                        false,
                        ApplyMultipleBody.CoverLetter(
                            mSelectedMemoEditString ?: "",
                            mSelectedMemoNo?.toInt() ?: 0,
                            mSelectedMemoTitle ?: ""
                        ),
                        false,
                        true,
                        deliveryDataList.map { deliveryData ->
                            ApplyMultipleBody.Job(
                                deliveryData.jobId,
                                mDeliverQuestionList.toQuizList()
                            )
                        },
                        isClick,
                        mSelectedResumeData?.resumeGuid ?: "",
                        if (deliveryFrom == DeliveryFrom.IM) 1 else 0

                    )
                ) { resultData: ResultHttpData? ->
                    dismissProgressView()
                    // Both the request callback and the success block dismiss the progress view.
                    // Status 1 counts as success. Otherwise the first failed job's message is
                    // shown, or a blank message if none is given.
                    resultData!!.handler(baseActivity, onSuccess = {
                        dismissProgressView()

                        val applyMultipleResponse =
                            resultData.rtnData as? ApplyMultipleResponse
                        val (_, sendFailedList) =
                            applyMultipleResponse?.data?.jobsStatus.orEmpty()
                                .partition { it.sendResult }


                        if (applyMultipleResponse?.status == 1) {
                            showBaseSnackBar(
                                applyMultipleResponse.message,
                                SnackBarType.SUCCESS
                            )
                            deliverySuccess()
                        } else {
                            showBaseSnackBar(
                                sendFailedList.getOrNull(0)?.message ?: "",
                                SnackBarType.ERROR
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * Application-box submit. Each job sends its own stored quiz answers instead of the page's
     * questions. The resume is dereferenced with !!, which checkResumeEditIsOk guarantees is set.
     */
    private fun sendResumeFromApplicationBox() {

        showProgressView()
        lifecycleScope.launch {
            UserPreference.getUserData()?.getNcAccessToken()?.let {
                apiRepository.applyMultiple(
                    it,
                    ApplyMultipleBody(
                        false,
                        ApplyMultipleBody.CoverLetter(
                            mSelectedMemoEditString ?: "",
                            mSelectedMemoNo?.toInt() ?: 0,
                            mSelectedMemoTitle ?: ""
                        ),
                        false,
                        true,
                        deliveryDataList.map { deliveryData ->
                            ApplyMultipleBody.Job(
                                deliveryData.jobId,
                                deliveryData.quiz
                            )
                        },
                        isClick,
                        mSelectedResumeData!!.resumeGuid,
                        if (deliveryFrom == DeliveryFrom.IM) 1 else 0

                    )
                ) { resultData: ResultHttpData? ->
                    dismissProgressView()
                    resultData!!.handler(baseActivity, onSuccess = {
                        dismissProgressView()

                        val applyMultipleResponse =
                            resultData.rtnData as? ApplyMultipleResponse
                        val (sendSuccessList, sendFailedList) =
                            applyMultipleResponse?.data?.jobsStatus.orEmpty()
                                .partition { it.sendResult }


                        if (applyMultipleResponse?.status == 1) {

                            // Only jobs reported as sent lose their stored quizzes and answers.
                            // Failed jobs keep theirs for a later retry.
                            ApplicationBoxDataHolder.INSTANCE.removeQuizzesAndAnswers(
                                baseActivity,
                                sendSuccessList.map { it.jobNo }.toSet()
                            )

                            // Tells the application box page to reload its data.
                            setFragmentResult(
                                "application_box_fragment_request_key",
                                bundleOf("refresh_data" to true)
                            )
                            showBaseSnackBar(applyMultipleResponse.message, SnackBarType.SUCCESS)
                            applyMultipleSuccess()
                            sendFirebaseEventForApplySuccess(deliveryDataList)
                        } else {
                            showBaseSnackBar(
                                sendFailedList.getOrNull(0)?.message ?: "",
                                SnackBarType.ERROR
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * 埋 aws submit log
     *
     * Note: 不處理成功失敗
     */
    private fun sendSubmitLog(dataList: List<DeliveryData>) {
        // Sends one submit record per job on the IO dispatcher, keyed by companyId_jobId. Without
        // user data nothing is sent, and the empty callback ignores the result.
        lifecycleScope.launch(Dispatchers.IO) {
            getUserData()?.run {
                OthersApiRepository(OthersRetrofitApiManager).awsLog(
                    dataList.map {
                        AwsLog(
                            talentNo,
                            "${it.companyId}_${it.jobId}",
                            AwsEventType.SUBMIT,
                            talentNo
                        )
                    }
                ) {
                }
            }
        }
    }

    /**
     * 鍵盤的顯示隱藏去更改 bottom bar 的顯示隱藏
     */
    private fun setBottomBar() {
        // Hides the bottom bar while the soft keyboard is up and shows it again when the keyboard
        // closes.
        SoftKeyBoardListener.setListener(
            getBaseActivity(),
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    bottomBar!!.visibility = View.GONE
                }

                override fun keyBoardHide(height: Int) {
                    bottomBar!!.visibility = View.VISIBLE
                }
            })
    }

    /**
     * 動態的畫面換背景顏色
     */
    private fun setCustomEditBackground(customEditBackground: CustomResumeEditText) {
        // Switches the field's background between editing and normal styles as focus changes.
        customEditBackground.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                customEditBackground.setEditBackgroundEditing()
            } else {
                customEditBackground.setEditBackgroundNormal()
            }
        }
    }

    /**
     * 配置相同的職缺
     */
    private fun setData(sameJobData: ArrayList<SimilarJobData>) {
        // Marks, in place, each similar job whose id is in the shared delivered set, after setup()
        // on the CORP_AND_JOB object. When that key is absent the list is left unchanged.
        if (dataManager!!.getData(DataManagerKey.CORP_AND_JOB) != null) {
            (getBaseActivity().let { DataManager.getInstance(it).getData(DataManagerKey.CORP_AND_JOB) }
                    as CropAndJobStatusData).run {
                setup()
                val getJobDeliverHashSet: HashSet<String> = jobDeliverHashSet
                for (i in 0 until sameJobData.size) {
                    if (getJobDeliverHashSet.contains(
                            sameJobData[i].job_id
                        )
                    ) {
                        sameJobData[i].deliver = true
                    }
                }
            }
        }
    }

    private fun setFragmentResultListener() {
        // Registers the page's result listener under DELIVERY_FRAGMENT_REQUEST_KEY.
        // JobCollectHelper's folder listeners are registered inside that callback, so they are set
        // each time a result arrives here.
        setFragmentResultListener("DELIVERY_FRAGMENT_REQUEST_KEY") { _, bundle ->
            if (bundle.containsKey("UPDATE_RESUME")) {
                isCallback = true
                ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, mUserId, 1, this)
            }
            JobCollectHelper.INSTANCE.setFragmentResultListener(this,
                moveFolder = { data -> JobCollectHelper.INSTANCE.moveCollectFolder(this, data, {
                    if (it) showProgressView() else dismissProgressView()
                }) {
                    showFavoriteSnackbar(it)
                } },
                showFolderNameInputDialog = { JobCollectHelper.INSTANCE.showFolderNameInputDialog(this) },
                createFolder = { folderName ->
                    JobCollectHelper.INSTANCE.createJobCollectFolder(this, folderName, {
                        if (it) showProgressView() else dismissProgressView()
                    }){
                        showFavoriteSnackbar(it)
                    }
                })
        }
    }

    /**
     * Adds the ids of all jobs on this page to the shared delivered set on success, or removes
     * them after a recall. When CORP_AND_JOB is absent, nothing changes.
     */
    private fun setJobSend(isAdd: Boolean) {
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.CORP_AND_JOB) != null) {
            (getBaseActivity().let { DataManager.getInstance(it).getData(DataManagerKey.CORP_AND_JOB) }
                    as CropAndJobStatusData).run {
                setup()
                val ids = deliveryDataList.map {
                    it.jobId.toString()
                }
                if (isAdd) {
                    jobDeliverHashSet.addAll(ids)
                } else {
                    jobDeliverHashSet.removeAll(ids)
                }
            }
        }
    }

    //取得 listView 高度

    private fun setListViewHeightBasedOnChildren(listView: ListView) {
        // Sizes a ListView to show every row without scrolling: the row heights plus dividers
        // between rows. Example: 3 rows of 100 px with a 2 px divider give 304 px. A list without
        // an adapter is left unchanged.
        val listAdapter: ListAdapter = listView.adapter ?: return
        var totalHeight = 0
        for (i in 0 until listAdapter.count) {
            val listItem = listAdapter.getView(i, null, listView)
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight
        }

        val params = listView.layoutParams
        params.height =
            totalHeight + listView.dividerHeight * (listAdapter.count - 1)
        listView.layoutParams = params
    }

    /**
     * Shows the favorite snackbar. Its action loads the collect folders and then opens the folder
     * chooser sheet.
     */
    private fun showFavoriteSnackbar(message: String){
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(view, message = message) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(this, {
                if (it) showProgressView() else dismissProgressView()
            }, {
                JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, it)
            })
        }
    }

    /**
     * Requests the Play in-app review flow and launches it only if the request succeeds. Failures
     * are ignored silently.
     */
    private fun showInAppReview() {
        val manager = ReviewManagerFactory.create(getBaseActivity())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                manager.launchReviewFlow(getBaseActivity(), reviewInfo)
            }
        }
    }

    /**
     * 履歷列表為空時，跳對話框提示先填寫履歷
     */
    private fun showNoSuitableResumeDialog() {
        // Prompts the user to fill in a resume only when the filtered resume list is empty.
        // Confirming opens the resume main page.
        if (
            mResumeList.isNotEmpty()
        ) {
            return
        }

        showCustomDialog(
            title = getTranslatedText(R.string.g_tips),
            message = getTranslatedText(R.string.apply_incompleteResumePleaseCompleteBeforeApplying),
            checkText = getTranslatedText(R.string.g_sure),
            callBack = object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {
                }

                override fun dataCallBack() {
                    gotoNextPage(ResumeMainFragment())
                }
            },
            dismissText = getTranslatedText(R.string.apply_notYetNow),
            cancelCallBack = null
        )
    }

    /**
     * 顯示需填寫完整履歷資訊，才能進行職缺投遞之提示訊息
     */
    private fun showRequireToFillInMoreDialog() {
        // Confirming fetches the simplified resume and opens it for editing. Dismissing pops the
        // back stack.
        showCustomDialog(
            title = getTranslatedText(R.string.g_tips),
            message = getTranslatedText(R.string.apply_moreDataRequiredForApplicationProceedToResume),
            checkText = getTranslatedText(R.string.g_sure),
            callBack = object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {
                }

                override fun dataCallBack() {
                    navigationToFillInFirstSimplifiedResume()
                }
            },
            dismissText = getTranslatedText(R.string.apply_notYetNow),
            cancelCallBack = {
                fragmentManager?.popBackStack()
            }
        )
    }

    /**
     * Draws the notification toggle: a gray background with no icon when off, and a green
     * background with the done icon when on.
     */
    private fun showResumeNotify() {
        if (!isClick) {
            mClickImg!!.setImageDrawable(null)
            mClickImg!!.background = ContextCompat.getDrawable(
                getBaseActivity(),
                R.drawable.bg_random_company_logo_gray
            )
        } else {
            mClickImg!!.setImageDrawable(
                ContextCompat.getDrawable(
                    getBaseActivity(),
                    R.drawable.icon_resume_done
                )
            )
            mClickImg!!.background = ContextCompat.getDrawable(
                getBaseActivity(),
                R.drawable.bg_random_company_logo_green
            )
        }
    }

    /**
     * Opens a new application page for one job, keeping this page's source and typeString.
     */
    internal fun singleDeliver(jobDetailData: JobDetailData) {
        val deliveryData = jobDetailData.toDeliveryData()

        val fragment = DeliveryFragment.newInstance(
            deliveryFrom = deliveryFrom,
            dataList = listOf(deliveryData),
            typeString = typeString
        )

        gotoNextPage(fragment)
    }

    /**
     * Follow-up countdown for single-job submits. It reads the latest apply records and takes a
     * reference time from records whose first position is still pending delivery, using the
     * earliest such apply time across the records. It stops when the countdown screen is already
     * visible or more than 600 seconds have passed. Otherwise, if the follow-up setting is ON, it
     * schedules CountDownReceiver for when 10 minutes since that time are up.
     */
    private fun startDownCount() {
        if (deliveryDataList.size > 1) return

        ApiManager.getInstance().getApplyRecordList(
            ApiAction.API_JOB_ACTION_GET_APPLY_RECORD_LIST,
            1,
            UserPreference.getUserData(),
            { data ->
                val delay = 600000L
                val interval = 1000L
                val countDownVisibleUserId = "countDownVisibleUserId"

                // Starts from the first record's time and replaces it with a pending host's time
                // from that record, then lowers it to any earlier pending record's time.
                data?.jobDataList?.takeIf { it.isNotEmpty() }?.let { jobData ->
                    var time = jobData[0].unixApplyTime
                    jobData[0].applyhost?.forEach {
                        if (it.posList?.size!! > 0 && it.posList!![0].curr!!.isDeliver()) {
                            time = it.unixApplyTime
                        }
                    }
                    jobData.reversed().forEach {
                        it.applyhost?.forEach { item ->
                            if (item.posList?.size!! > 0 && item.posList!![0].curr!!.isDeliver()) {
                                if (it.unixApplyTime?.toLong()!! < time?.toLong()!!) {
                                    time = it.unixApplyTime
                                }
                            }
                        }
                    }

                    // 時間是否到最新待投遞 + 10 分鐘
                    val isTimeOut = (System.currentTimeMillis() / 1000L) > (time?.toLong()?.plus(600)
                        ?: 0L)

                    if (CountDownReceiver.isVisible(countDownVisibleUserId) || isTimeOut) {
                        return@getApplyRecordList
                    }

                    AutomaticFollowUpHelper.getAutomaticFollowUpState(
                        AutomaticFollowUpHelper.AutomaticFollowUpScene.COUNT_DOWN
                    ) { state ->
                        if (state != AutomaticFollowUpHelper.AutomaticFollowUpState.ON) return@getAutomaticFollowUpState

                        // Remaining time is 600000 ms minus the milliseconds since the reference
                        // time. Example: applied 120 s ago gives 480000 ms.
                        val countDownTimer =
                            object : CountDownTimer(delay - (System.currentTimeMillis() - (time?.toLong()?.times(1000)
                                ?: 0L)), interval) {
                                override fun onTick(millisUntilFinished: Long) {} //毋需實作

                                override fun onFinish() {
                                    if (CountDownReceiver.isVisible(countDownVisibleUserId)) {
                                        return
                                    }

                                    // On finish, the company names of all pending positions are
                                    // passed to CountDownReceiver, unless that screen is already
                                    // showing.
                                    val id = mutableListOf<String>()
                                    val companyName = mutableListOf<String>()

                                    (jobData).forEach {
                                        it.applyhost?.forEach { apply ->
                                            apply.posList?.filter { it.curr!!.isDeliver() }
                                                ?.forEach { item ->
                                                    id.add(item.local?.id!!)
                                                    companyName.add(apply.name.toString())
                                                }
                                        }
                                    }

                                    startActivity(
                                        Intent(baseActivity, CountDownReceiver::class.java).apply {
                                            putExtra(
                                                CountDownReceiver.VISIBLE_RECEIVER_ID,
                                                countDownVisibleUserId
                                            )
                                            putStringArrayListExtra(CountDownReceiver.EXTRA_COMPANY_NAMES, ArrayList(companyName))
                                        }
                                    )
                                }
                            }

                        // Only one follow-up timer is kept: the new one replaces and cancels the
                        // previous one.
                        countDownTimer.start()
                        followUpTimer?.cancel()
                        followUpTimer = countDownTimer
                    }
                }
            }, false,
        )
    }

    // Shows the cancel buttons and starts the countdown while the application can still be withdrawn
    private fun startDownCountCallback(fragment: DeliveryFragment, data: ResultHttpData) {
        // Looks up the record whose employeeno matches the first job. Its datesend, parsed as
        // local "yyyy-MM-dd HH:mm:ss", is the withdrawal deadline. Example: a deadline 90 s ahead
        // gives countTime 90000, so the cancel buttons stay visible for 90 s.
        fragment.onResult(data)
        if (data.rtnCode == 200) {
            val model =
                if (data.rtnData is ApplyRecordListData) data.rtnData as ApplyRecordListData else null
            if (model?.isSuccess == true) {
                val applyList = model.data.firstOrNull()?.data_list?.first {
                    it.employeeno == fragment.deliveryDataList.firstOrNull()?.jobId.toString()
                }?.datesend
                try {
                    if (applyList != null) {
                        val current = Calendar.getInstance().time.time
                        val date = Date()
                        val dateFormat =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val sendTime = dateFormat.parse(applyList)!!.time

                        val countTime = sendTime - current
                        // Whole seconds. A window under one second
                        // truncates to 0 and is treated as expired.
                        val seconds = (countTime / 1000).toInt()
                        if (seconds > 0) {
                            fragment.canCancel = true
                            fragment.cancelDelivery!!.visibility = View.VISIBLE
                            fragment.mCancelDelivery!!.visibility = View.VISIBLE
                            fragment.countDownTimer =
                                DownCountTimer(fragment, countTime).start()
                        } else {
                            fragment.cancelDelivery!!.visibility = View.GONE
                            fragment.mCancelDelivery!!.visibility = View.GONE
                        }

                    }
                } catch (e: Exception) {
                    // A date that cannot be parsed hides both cancel buttons instead of leaving
                    // them up.
                    e.printStackTrace()
                    fragment.cancelDelivery!!.visibility = View.GONE
                    fragment.mCancelDelivery!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Ticks every second while the withdrawal window is open, keeping both cancel buttons visible.
     * When it finishes, canCancel is cleared and both buttons are hidden.
     */
    private class DownCountTimer(val fragment: DeliveryFragment, times: Long) :
        CountDownTimer(times, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            fragment.cancelDelivery!!.visibility = View.VISIBLE
            fragment.mCancelDelivery!!.visibility = View.VISIBLE
        }

        override fun onFinish() {
            fragment.canCancel = false
            fragment.cancelDelivery!!.visibility = View.GONE
            fragment.mCancelDelivery!!.visibility = View.GONE
        }
    }

    /**
     * Fills every static label, including those in both success layouts, with translated text. It
     * returns null when the binding is gone.
     */
    private fun translatedTextOnView(): DeliveryFragmentBinding? {
        return binding?.apply {
            titleText.setText(getTranslatedText(R.string.apply_applyForJob))
            watchView.setText(getTranslatedText(R.string.apply_expandAllPositions))
            resumeTitle.setText(getTranslatedText(R.string.g_selectResume))
            tvUnfilledResumeDelivery.setText(getTranslatedText(R.string.apply_resumeNotFilledPleaseComplete))
            tvResumeRemind.setText(getTranslatedText(R.string.apply_resumeJobCategoryMismatchPleaseEditOrReplace))
            tvChooseRecommend.setText(getTranslatedText(R.string.apply_selectRecommendationLetter))
            reset.setText(getTranslatedText(R.string.apply_restoreDefault))
            tvAutomaticStorage.setText(getTranslatedText(R.string.apply_keepEditedRecommendationLetterTips))
            tvMailNotification.setText(getTranslatedText(R.string.apply_mailNotification))
            tvGetThisCompanyLetter.setText(getTranslatedText(R.string.apply_receiveCompanyResumeReadNotification))
            btResume.setText(getTranslatedText(R.string.searchResult_submitResume))
            sameJobText.setText(getTranslatedText(R.string.apply_similarJobs))
            tvSendResumeSuccess.setText(getTranslatedText(R.string.apply_congratulationsOnApply))
            tvSendResumeSuccessContent.setText(getTranslatedText(R.string.apply_oneStepCloserToIdealJobRateApp))
            firstGoBack.setText(getTranslatedText(R.string.apply_continueApplication))
            goGooglePlay.setText(getTranslatedText(R.string.apply_okILikeIt))

            bgDeliverySuccessLayout.tvTitle.setText(getTranslatedText(R.string.apply_congratulationsOnApply))
            bgDeliverySuccessLayout.tvContent.setText(getTranslatedText(R.string.apply_dataSyncTimeNotice))
            bgDeliverySuccessLayout.tvCancel.setText(getTranslatedText(R.string.apply_cancelApplication))
            bgDeliverySuccessLayout.lookRecord.setText(getTranslatedText(R.string.apply_viewApplicationHistory))

            bgWithoutListDeliverySuccessLayout.tvTitle.setText(getTranslatedText(R.string.apply_congratulationsOnApply))
            bgWithoutListDeliverySuccessLayout.tvContent.setText(getTranslatedText(R.string.apply_dataSyncTimeNotice))
            bgWithoutListDeliverySuccessLayout.tvCancel.setText(getTranslatedText(R.string.apply_cancelApplication))
            bgWithoutListDeliverySuccessLayout.lookRecord.setText(getTranslatedText(R.string.apply_viewApplicationHistory))
        }
    }

    /**
     * Reads the TYPE_STRING argument of the given fragment, or an empty string.
     */
    private fun typeStringDelegate(fragment: DeliveryFragment): String {
        return fragment.arguments?.getString("TYPE_STRING") ?: ""
    }

    /**
     * For kind 2, checking appends the tag to the comma list and unchecking rebuilds the list
     * without it. Example: answer "1,3" plus checking "5" gives "1,3,5", then unchecking "3" gives
     * "1,5". Any other kind simply replaces the answer with the tag. A null question changes
     * nothing.
     */
    private fun updateAnswerList(questionData: DeliverQuestionData?, answer: String, isChecked: Boolean) {
        var answerList = answer
        if (questionData != null) {
            when (questionData.kind) {
                1 -> answerList = answer
                2 -> {
                    if (isChecked) {
                        answerList = if (questionData.answer.isNotEmpty()) {
                            questionData.answer + "," + answer
                        } else {
                            answer
                        }
                    } else {
                        val arrayAnswer = questionData.answer.split(",").toTypedArray()
                        answerList =""
                        for (item in arrayAnswer) {
                            if (item != answer) {
                                if (answerList.isNotEmpty()) {
                                    answerList += ","
                                }
                                answerList += item
                            }
                        }
                    }
                }
            }
            questionData.answer = answerList
        }
    }

    /**
     * The similar job at pos is loaded and, if it is still recruiting, opened for application.
     */
    override fun ItemDelivery(pos: Int, mEventString: String?) {
        showProgressView()
        getJobDetailAndDeliver(sameJobData!![pos].job_id)
        this.mEventString = mEventString
    }

    /**
     * Opens the similar job's detail page while the chain count is below 3 and stores the raised
     * count for the next page. Example: count 2 becomes 3 and opens, and at 3 a click only logs
     * the event.
     */
    override fun ItemListener(pos: Int, id: String) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_success), CatchLogEvent.CLICK)
        if (sameJobData!!.size >= pos) {
            if (deliveryCount < 3) {
                deliveryCount++
                dataManager!!.setData(DataManagerKey.DeliverySameJobCount, deliveryCount)
                val fragment = JobDetailPageFragment()
                fragment.setId(sameJobData!![pos].job_id)
                gotoNextPage(fragment, null, true)
            }
        }
    }

    /**
     * Stores the chosen resume under RESUME_DATA and opens its edit page, telling it whether this
     * is the only resume.
     */
    override fun editResumeCallback(pos: Int) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_edit_resume), CatchLogEvent.CLICK)
        DataManager.getInstance(context).setData(DataManagerKey.RESUME_DATA, mResumeList[pos])
        val data = mResumeList[pos]
        gotoNextPage(
            ResumeDetailFragment.newInstance(
                data.convertToResumeDetailDefaultViewData(mResumeList.size == 1)
            )
        )
    }

    override fun handleOnBackPressed() {
        popBack()
    }

    /**
     * Loads the memo into both fields and remembers its number for the submit. Memo 0 hides the
     * title field and its counter. Positions 1 to 5 each log their own sample-letter event.
     */
    override fun mailPositionCallback(pos: Int) {
        memoTitle!!.editText.setText(mMemoList[pos].memoTitle)
        memoContent!!.editText.setText(mMemoList[pos].memoContent)
        mSelectedMemoNo = mMemoList[pos].memoNo
        memoTitle!!.visibility = if (pos == 0) View.GONE else View.VISIBLE
        memotitleCount!!.visibility = if (pos == 0) View.GONE else View.VISIBLE
        when (pos) {
            1 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_demo1), CatchLogEvent.CLICK)
            2 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_demo2), CatchLogEvent.CLICK)
            3 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_demo3), CatchLogEvent.CLICK)
            4 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_demo4), CatchLogEvent.CLICK)
            5 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_demo5), CatchLogEvent.CLICK)
        }
    }

    /**
     * The DataManager has to be ready here, before onCreateView's initView uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataManager = DataManager.getInstance(baseActivity)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // initView runs only when job data is present. Without it, an error dialog is shown, and
        // its button pops back.
        _binding = DeliveryFragmentBinding.inflate(layoutInflater)
        mInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (arguments != null && requireArguments().containsKey("DELIVERY_DATA")) {
            arguments?.getString("DELIVERY_DATA")?.let { jsonString ->
                deliveryDataList.clear()
                deliveryDataList.addAll(Gson().fromJson(jsonString, object : TypeToken<MutableList<DeliveryData>>() {}.type))
                initView()
            }
        } else {
            // 顯示錯誤訊息並返回到上一頁
            PromptMessageDialog.newInstanceWithDefaultStyle(
                context = requireContext(),
                title = getTranslatedText(R.string.g_systemMessage),
                message = getTranslatedText(R.string.apply_dataLoadFailed),
                confirmText = getTranslatedText(R.string.g_sure),
                isSingleButton = true,
                isCancelable = false
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onSingleButton() {
                    dismissProgressView()
                    popBack()  // 返回上一頁
                }
            }).show(childFragmentManager)
            return binding?.root
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Gives one slot back to the page that opened this one, never going below 0. Example: a
        // chain count of 3 drops to 2.
        deliveryCount--
        if (deliveryCount < 0)
            deliveryCount = 0
        dataManager!!.setData(DataManagerKey.DeliverySameJobCount, deliveryCount)
        countDownTimer?.cancel()
        followUpTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the withdrawal timer is cancelled here. The follow-up timer lives until onDestroy.
        countDownTimer?.cancel()
        _binding = null
    }

    /**
     * Dispatches every ApiManager response by its tag. The first-load chain is GET_RESUME, then
     * GET_MEMO_LIST, then JOB_QUESTIONS, and each step starts the next.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)

        when (data!!.tag) {
            // 取得合適履歷表清單
            ApiAction.API_JOB_ACTION_GET_RESUME -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    val datas = data.rtnData as Array<ResumeData>
                    // 投遞類型含 2 且所有履歷皆為類型 1 時，要求補填資料
                    if (deliveryTypeList.any { it == 2 } && datas.all { it.resume_type == 1 }) {
                        showRequireToFillInMoreDialog()
                        mNoResumeLayout?.visibility = View.GONE
                        return
                    }
                    mResumeList = ArrayList(filterResumeDataListByDeliveryType(datas.asList(), deliveryTypeList))
                    if (mResumeList.size > 0) {
                        if (isCallback) {
                            if (choseResumeAdapter != null) {
                                choseResumeAdapter?.setArrayData(mResumeList)
                                choseResumeAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            // On first load the first resume is selected and its job conditions
                            // are requested, so the mismatch reminder can show before any tap.
                            if (mSelectedResumeData == null) {
                                mSelectedResumeData = mResumeList[0]
                                ApiManager.getInstance().getResumeJobConditionsData(
                                    ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS,
                                    mSelectedResumeData?.resumeGuid,
                                    getUserData()
                                ) { resultData -> onResult(resultData) }
                            }
                            choseResumeAdapter = ChoseResumeAdapter(baseActivity, mResumeList, this)
                            recyclerView!!.adapter = choseResumeAdapter
                            mNoResumeLayout!!.visibility = View.GONE
                            btnSubmit!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white))
                            btnSubmit!!.background = ContextCompat.getDrawable(
                                baseActivity,
                                com.lorderel.CustomLib.R.drawable.bottom_background_green
                            )
                        }
                    } else {
                        // With no matching resume, the no-resume prompt is shown and the submit
                        // button stops taking clicks.
                        mNoResumeLayout!!.visibility = View.VISIBLE
                        btnSubmit!!.isClickable = false
                    }
                    if (!isCallback) {
                        // Memos are requested only on first load. For a single job, its name is
                        // sent along; otherwise an empty string is sent.
                        ApiManager.getInstance().getMemoList(
                            ApiAction.API_JOB_ACTION_GET_MEMO_LIST,
                            mUserId,
                            true,
                            deliveryDataList.singleOrNull()?.jobName ?: "",
                            this
                        )
                    }
                    isCallback = false
                } else if (data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
            }

            ApiAction.API_JOB_ACTION_GET_MEMO_LIST -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    val list = ArrayList<MemoData>()
                    val datas = data.rtnData as Array<MemoData>
                    list.addAll(datas)
                    mMemoList = list
                    if (list.size > 0) {
                        // The notification toggle starts from the first memo's setting.
                        isClick = mMemoList[0].isReceiveDeliveNotify
                        showResumeNotify()
                    }
                    val adapter = MemoAdapter(baseActivity, mMemoList, this)
                    selfRecommendList!!.adapter = adapter
                    // Questions are fetched only for a single job not coming from the application
                    // box. Otherwise submit is enabled right away, since application-box jobs
                    // carry their own quiz answers.
                    if (deliveryDataList.size == 1 && deliveryFrom != DeliveryFrom.APPLICATION_BOX) {
                        ApiManager.getInstance().getJobQuestions(
                            ApiAction.API_JOB_ACTION_JOB_QUESTIONS,
                            deliveryDataList.firstOrNull()?.jobId?.toString(),
                            this
                        )
                    } else {
                        btnSubmit?.isClickable = true
                        showNoSuitableResumeDialog()
                    }
                } else if (data.rtnCode != -5 && data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
            }

            // 取得推薦工作清單
            ApiAction.API_JOB_ACTION_SAME_POSITION_NEW -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    if (data.rtnData == null) {
                        return
                    }

                    val mAdResult: SimilarJobListData =
                        data.rtnData as SimilarJobListData

                    // Keeps the list, marks delivered jobs, and builds the adapter with callbacks
                    // that close over a copy of the list. Only the first 6 rows are shown.
                    mAdResult.similar_job_list?.let { similarJobDataList ->
                        sameJobData = similarJobDataList

                        setData(similarJobDataList)

                        if (sameJobData!!.isNotEmpty()) {
                            sameJobLayout!!.visibility = View.VISIBLE

                            val jobData = ArrayList<SimilarJobData>()
                            jobData.addAll(similarJobDataList)

                            similarJobAdapter =
                                SimilarJobAdapter(
                                    ContextCompat.getColor(
                                        baseActivity,
                                        R.color.blue_color
                                    ),
                                    onItemClickListener = this,
                                    onJobCollectIconClickListener = object :
                                        SimilarJobAdapter.OnJobCollectIconClickListener {
                                        override fun onJobCollectIconClick(
                                            similarJobPosition: Int,
                                            similarJobViewData: SimilarJobViewData
                                        ) {
                                            this@DeliveryFragment.onJobCollectIconClick(similarJobViewData, jobData)
                                        }

                                    },
                                    onApplicationBoxButtonClickListener = object :
                                        SimilarJobAdapter.OnApplicationBoxButtonClickListener {
                                        override fun onApplicationBoxButtonClick(
                                            similarJobPosition: Int,
                                            similarJobViewData: SimilarJobViewData
                                        ) {
                                            this@DeliveryFragment.onApplicationBoxButtonClick(similarJobViewData, jobData)
                                        }

                                    },
                                )

                            val layoutManager: RecyclerView.LayoutManager
                            layoutManager =
                                LinearLayoutManager(baseActivity)
                            layoutManager.setOrientation(RecyclerView.VERTICAL)
                            sameJobRecyclerView!!.itemAnimator = DefaultItemAnimator()
                            sameJobRecyclerView!!.layoutManager = layoutManager
                            sameJobRecyclerView!!.adapter = similarJobAdapter

                            sameJobRecyclerView?.addItemDecoration(
                                CustomItemDecoration(
                                    baseActivity,
                                    ContextCompat.getColor(
                                        baseActivity,
                                        R.color.sub_line
                                    ),
                                    Utils.dpToPx(4),
                                )
                            )

                            similarJobAdapter?.submitList(
                                convertToSimilarJobViewData(jobData).take(6)
                            )
                        } else {
                            sameJobLayout!!.visibility = View.GONE
                        }
                    }
                }
            }

            ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS -> {
                if (data.rtnCode == 200) {
                    val response = data.rtnData as? JobConditionsData
                    if (response != null) {
                        // Compares the resume's desired duty codes with the single job's dutyNos.
                        // Any shared code counts as a match. Example: desired "x,y" and job
                        // dutyNos [y] match. With several jobs, singleOrNull is null and the check
                        // always counts as a match.
                        val desiredDutyCode = response.duty?.split(",") ?: listOf()
                        val deliveryData = deliveryDataList.singleOrNull()
                        val isEqual = deliveryData == null || desiredDutyCode.any { dutyCode ->
                            (deliveryData.dutyNos ?: listOf()).contains(dutyCode)
                        }
                        resumeRemind?.visibility = if (isEqual) View.GONE else View.VISIBLE
                    }
                }
            }

            ApiAction.API_JOB_ACTION_UPDATE_MEMO -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    val result: CollectResult = data.rtnData as CollectResult
                    // A successful memo update continues straight into the regular submit.
                    if (result.isStatus) sendResume()
                }
            }

            // Call API 取消投遞
            ApiAction.API_JOB_ACTION_RECALL_MAIL_TO_ORGAN -> {
                dismissProgressView()
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val mPostResult: ExhibitEditResponse = data.rtnData as ExhibitEditResponse
                    // On success both cancel views are hidden and the timer, if any, stopped
                    // before leaving the screen.
                    if (mPostResult.result.status) {
                        cancelDelivery!!.visibility = View.GONE
                        mCancelDelivery!!.visibility = View.GONE
                        countDownTimer?.cancel()

                        // Removes the jobs from the shared delivered set so other lists stop
                        // marking them as delivered.
                        setJobSend(false)
                        showBaseSnackBar(
                            getTranslatedText(R.string.apply_cancelSuccess)
                        )

                        popBack()
                    } else {
                        // 取消投遞失敗
                        showCustomDialog(
                            getTranslatedText(R.string.g_systemMessage),
                            mPostResult.result.message,
                            null,
                        )
                    }
                }
            }

            // Stores the questions, builds the quiz views and only then makes submit clickable.
            ApiAction.API_JOB_ACTION_JOB_QUESTIONS -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    val list = ArrayList<DeliverQuestionData>()
                    val datas = data.rtnData as Array<DeliverQuestionData>
                    list.addAll(listOf(*datas))
                    mDeliverQuestionList = list
                    getResumeListSuccessHandle()
                    btnSubmit?.isClickable = true
                } else if (data.rtnCode != -5 && data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies a still-valid resume choice so its job-conditions check runs again after
        // returning.
        if (selectPos >= 0 && selectPos < mResumeList.size) {
            resumePositionCallback(selectPos)
        }
        dataManager!!.removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)

        checkCloseCancelTimer()

        callApiGetAdBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showProgressView()
        // Submit stays unclickable until the memo or question responses enable it.
        btnSubmit?.isClickable = false
        if (getUserData() != null) {
            mUserId = userId
        }
        ApiManager.getInstance().getResumeList(
            ApiAction.API_JOB_ACTION_GET_RESUME,
            mUserId,
            1,
            this
        )
        setFragmentResultListener()
    }

    /**
     * Selects the resume and requests its job conditions, whose response sets the mismatch
     * reminder.
     */
    override fun resumePositionCallback(pos: Int) {

        mSelectedResumeData = mResumeList[pos]

        selectPos = pos

        ApiManager.getInstance().getResumeJobConditionsData(
            ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS, mSelectedResumeData!!.resumeGuid,
            getUserData()
        ) { data: ResultHttpData -> onResult(data) }
    }

    /**
     * Opens a preview of the tapped resume. An out-of-range position or missing GUID does nothing.
     */
    override fun reviewResumeCallback(pos: Int) {

        val analyticsLabel = R.string.event_description_review_resume

        FirebaseAnalyticsManager.sendEvent(getString(analyticsLabel), CatchLogEvent.CLICK)

        mResumeList.getOrNull(pos)?.resumeGuid?.let {
            gotoNextPage(ResumePreviewFragment.newInstance(it), null, true)
        }
    }

    enum class DeliveryFrom {
        VOICE,
        SIMILAR_JOB_APPLY,
        APPLICATION_BOX,
        IM,
        OTHER;

        companion object {
            /**
             * Matches by exact enum name. An empty or unknown value maps to OTHER.
             */
            fun find(value: String): DeliveryFrom =
                DeliveryFrom.values().associateBy { it.name }[value] ?: OTHER
        }
    }

    fun setDataManager(dataManager: DataManager?) {
        this.dataManager = dataManager
    }

    /**
     * 取得備用選項個別資料
     *
     * 為以下型態
     * 0_規劃chrome,1_熟悉JavaScript
     * [answer]_[questionItems]
     */
    fun String.toOptions(): List<Option> {
        // Only entries that split into exactly two parts with an integer first part become
        // options, and all start unchecked. Example: "2_Yes" becomes Option("Yes", 2, false),
        // while "Yes" or "a_b" is dropped.
        return this.split(",").mapNotNull {
            val split = it.split("_")
            if (split.size == 2) {
                val value = split[0].toIntOrNull()
                if (value != null) {
                    Option(split[1], value, false)
                } else null
            } else null
        }
    }

    /**
     * 將主控台的問題集合，轉換為投遞履歷結果頁面
     * [quizType] 參考 [ApplicationBoxQuizType]
     */
    fun ArrayList<DeliverQuestionData>.toQuizList(): List<Quiz> {
        // Kinds 1 and 4 become single choice, with the option whose value equals the answer
        // checked. Kind 2 becomes multi choice, with the comma-listed values checked and a blank
        // answer. Example: answer "1,3" checks options 1 and 3. Kind 3 becomes short answer with
        // URL-encoded text. Other kinds are dropped.
        return this.mapNotNull {
            when (it.kind) {
                1, 4 -> {
                    Quiz(
                        it.questionItems.toOptions().map { option ->
                            if (option.answerValue.toString() == it.answer) {
                                option.isChecked = true
                                option
                            } else {
                                option
                            }
                        },
                        it.question,
                        it.no,
                        ApplicationBoxQuizType.SINGLE_CHOICE.value,
                        it.answer
                    )
                }
                2 -> {
                    val answerList = it.answer?.split(",") ?: emptyList()

                    val optionList = it.questionItems.toOptions().map { option ->
                        if (answerList.contains(option.answerValue.toString())) {
                            option.isChecked = true
                            option
                        } else {
                            option
                        }
                    }

                    Quiz(
                        optionList,
                        it.question,
                        it.no,
                        ApplicationBoxQuizType.MULTI_CHOICE.value,
                        ""
                    )
                }
                3 -> {
                    Quiz(
                        emptyList(),
                        it.question,
                        it.no,
                        ApplicationBoxQuizType.SHORT_ANSWER.value,
                        Utils.stringToUrlCode(it.answer)
                    )
                }
                else -> null
            }
        }
    }
}
