/*
 * Runs a paged questionnaire, showing six questions at a time, and submits the answers. In
 * onResume the question list is requested, or reused if already loaded; its reply goes through
 * setTestData and initData, which slice out the current page and bind it to TestAdapter. The
 * adapter reports each choice through AnswerCallback, which records it and enables Next or Finish
 * once every question so far has an answer. Finish submits the answers with the elapsed seconds.
 * The reply then drives a chain of auth, profile and one report request per exam, all handled in
 * onResult, before TestResultFragment opens.
 */
package dorvovia.app1111.view.CStar

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AnswersArray
import com.lorderel.api.data.JobData.AuthData
import com.lorderel.api.data.JobData.ProfileData
import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.SubjectsData
import com.lorderel.api.data.JobData.SubmitData
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.InterViewCallback.StarCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.CStar.Adapter.TestAdapter
import dorvovia.app1111.view.CustomView.MultistageProgress

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("NonConstantResourceId")
class TestFragment : JobBaseFragment(), StarCallback {
    private var mView: View? = null
    private var finishPercent: TextView? = null
    private var btNext: TextView? = null
    private var btFinish: TextView? = null
    private var multistageProgress: MultistageProgress? = null
    private var recyclerView: RecyclerView? = null
    private var testAdapter: TestAdapter? = null

    private var back: ImageView? = null
    /**
     * Questions of the current page only, refilled from subjectsData each time the page changes
     * and shared with TestAdapter.
     */
    private val subjects = ArrayList<SubjectsData.Playload.SubjectsList>()
    /**
     * One entry per question, indexed by question number minus one; an entry whose sn is 0 means
     * the question is still unanswered.
     */
    private val answers = ArrayList<AnswersArray>()
    /**
     * Option values for the six slots of the current page. It stays null until the first answer
     * and is cleared on each page change.
     */
    private var answer: ArrayList<Int>? = null
    /**
     * Progress percentage shown above the questions; Next adds 9 to it.
     */
    private var percent = 0
    private var totalPage = 0
    /**
     * Current page, starting at 1.
     */
    private var page = 1
    private var subjectsData: SubjectsData? = null
    private var profileData: ProfileData? = null
    /**
     * Reports collected for the profile's exams; the result page opens only once this list holds
     * one per exam.
     */
    private val reportDatas = ArrayList<ReportData>()
    private var authData: AuthData? = null
    private var scrollView: NestedScrollView? = null

    private fun initData() {
        // Rounds up, so a last group of fewer than six questions still gets its own page:
        // 20 questions give 4 pages.
        totalPage = (subjectsData!!.payload.subjects.size + 5) / 6
        multistageProgress!!.setMultistagProgress(
            totalPage,
            Color.parseColor("#BFE8E8"),
            ContextCompat.getColor(baseActivity, R.color.background_purple)
        )
        multistageProgress!!.setProgress(page)
        // With a single page the Finish button is shown from the start instead of Next.
        if (page == totalPage) {
            btFinish!!.visibility = View.VISIBLE
            btNext!!.visibility = View.GONE
        }
        testAdapter = TestAdapter(baseActivity, subjects, this)
        recyclerView!!.adapter = testAdapter
        // Restores the choices already made on this page into a newly created adapter, for example
        // when setTestData runs again from onResume.
        if (answer != null) {
            if (!answer!!.isEmpty()) {
                if (testAdapter != null) {
                    testAdapter!!.setAnswer(answer)
                }
            }
        }
    }

    private fun setTestData() {
        // Adds one placeholder with sn 0 per question so AnswerCallback can replace entries by
        // index. The same placeholder instance is added each time, and entries are replaced rather
        // than changed in place.
        if (answers.size != subjectsData!!.payload.subjects.size) {
            val answersArray = AnswersArray(0, 0)
            for (i in 0 until subjectsData!!.payload.subjects.size) {
                answers.add(answersArray)
            }
        }
        subjects.clear()
        // Copies the current page's slice. For page 2 of 20 questions, j runs from 6 and only
        // indices 6 to 11 are kept.
        for (j in (page - 1) * 6 until subjectsData!!.payload.subjects.size) {
            if (j < page * 6) {
                subjects.add(subjectsData!!.payload.subjects[j])
            }
        }
        initData()
    }

    /**
     * sn is the 1-based question number and sc is stored with it in answers; on is the option kept
     * in the page's slot list.
     */
    override fun AnswerCallback(sn: Int, sc: Int, on: Int) {
        val answersArray = AnswersArray(sn, sc)
        // Replaces rather than appends, so answers keeps one entry per question and its size never
        // changes.
        answers.removeAt(sn - 1)
        answers.add(sn - 1, answersArray)
        // Creates six zeroed slots on the first answer, and again after Next has cleared the list.
        if (answer == null || answer!!.size < 1) {
            answer = ArrayList()
            for (i in 0..5) {
                answer!!.add(i, 0)
            }
        }
        // position of the question within the current page of six
        var So = sn % 6 - 1
        // The sixth question of any page gives 0 from the modulo. For example sn 12 gives 12 % 6 -
        // 1 = -1, which becomes slot 5, while sn 7 gives slot 0.
        if (So == -1) {
            So = 5
        }
        answer!![So] = on

        var isAllFilled = false
        // Checks every question up to the end of the current page, not only this page. The first
        // unanswered one returns early and leaves the buttons unchanged.
        for (j in 0 until minOf(page * 6, answers.size)) {
            if (answers[j].sn == 0) {
                return
            }
            isAllFilled = true
        }
        // The else branch is reached only when the checked range is empty.
        if (isAllFilled) {
            btNext!!.background =
                ContextCompat.getDrawable(baseActivity, R.drawable.btn_gradient)
            btNext!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white))
            btNext!!.isClickable = true
            // Next and Finish receive their click listener only here, so they do nothing until
            // every question up to the current page has an answer.
            btNext!!.setOnClickListener(onClickListener)
            if (page == totalPage) {
                btFinish!!.background =
                    ContextCompat.getDrawable(baseActivity, R.drawable.btn_gradient)
                btFinish!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white))
                btFinish!!.isClickable = true
                btFinish!!.setOnClickListener(onClickListener)
            }
        } else {
            btNext!!.background =
                ContextCompat.getDrawable(baseActivity, R.drawable.background_normal_button)
            btNext!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
            btNext!!.isClickable = false
            btNext!!.setOnClickListener(null)
        }
    }

    override fun handleOnBackPressed() {
        // Asks for confirmation before leaving. The empty callback leaves the user on the test,
        // and the trailing lambda, passed after the leave-page label, calls gotoBack.
        showCustomDialog(
            baseActivity.getString(R.string.remind_title),
            baseActivity.getString(R.string.sure_to_leave),
            baseActivity.getString(R.string.stay_test),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {
                }

                override fun dataCallBack() {
                }
            },
            baseActivity.getString(R.string.leave_page)
        ) {
            gotoBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.star_test_layout, container, false)
        scrollView = mView!!.findViewById(R.id.scroll_view)
        back = mView!!.findViewById(R.id.back_press_icon)
        btFinish = mView!!.findViewById(R.id.finish_button)
        if (back != null) {
            // Routes the back icon through the activity's back dispatcher, so it ends in the same
            // confirmation as the system back button.
            back!!.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        finishPercent = mView!!.findViewById(R.id.finish_percent)
        // Shows the current percent, which is still 0 on first creation.
        if (finishPercent != null) {
            val percentStr = String.format(
                baseActivity.getString(R.string.finish_percent_values),
                percent
            )
            finishPercent!!.text = percentStr
        }
        btNext = mView!!.findViewById(R.id.next_button)
        multistageProgress = mView!!.findViewById(R.id.progress)
        recyclerView = mView!!.findViewById(R.id.test_recyclerview)
        // The adapter is attached later, once question data arrives through setTestData.
        recyclerView?.layoutManager = LinearLayoutManager(baseActivity)

        return mView
    }

    override fun onResult(resultHttpData: ResultHttpData?) {
        super.onResult(resultHttpData)
        // Only replies with code 200 are handled; any other reply changes nothing here.
        if (resultHttpData != null && resultHttpData.rtnCode == 200) {
            when (resultHttpData.tag) {
                ApiAction.API_JOB_AUTH -> {
                    authData = resultHttpData.rtnData as AuthData
                    // Caches the auth data so later submits can skip this request, then asks for
                    // the profile with its token.
                    if (talentNo.isNotEmpty() && authData != null) {
                        DataManager.getInstance(context).setData(DataManagerKey.AUTH_DATA, authData)
                        ApiManager.getInstance().profile(ApiAction.API_JOB_PROFILE,
                            talentNo.toInt(),
                            authData!!.payload.ichinokata, this)
                    }
                }
                ApiAction.API_JOB_PROFILE -> {
                    profileData = resultHttpData.rtnData as ProfileData
                    if (profileData != null) {
                        DataManager.getInstance(context).setData(DataManagerKey.PROFILE_DATA, profileData)
                        if (profileData!!.payload.exams.size > 0) {
                            // Clears earlier reports so the count check in the report branch
                            // starts again from zero.
                            reportDatas.clear()
                            if (profileData!!.payload.exams.size > 0) {
                                // Requests reports from the last exam to the first. Each reply is
                                // inserted at the front, so if replies come back in request order,
                                // exams [A, B, C] are requested C, B, A and the list ends as [A,
                                // B, C].
                                for (i in profileData!!.payload.exams.size - 1 downTo 0) {
                                    if (talentNo.isNotEmpty()) {
                                        ApiManager.getInstance().report(
                                            ApiAction.API_JOB_REPORT,
                                            talentNo.toInt(),
                                            profileData!!.payload.exams[i].examID, authData!!.payload.ichinokata,
                                            this
                                        )
                                    }
                                }
                            }
                        } else {
                            // With no exams there is nothing to wait for, so the progress view
                            // shown at submit is dismissed here.
                            dismissProgressView()
                        }
                    }
                }
                ApiAction.API_JOB_SUBJECTS -> {
                    subjectsData = resultHttpData.rtnData as SubjectsData
                    if (subjectsData != null) {
                        setTestData()
                    }
                }
                ApiAction.API_JOB_SUBMIT -> {
                    val submitData = resultHttpData.rtnData
                    if (submitData is SubmitData) {
                        // A cached auth lets the chain go straight to the profile. Without it,
                        // auth is requested first, and its branch above then requests the profile.
                        val authData = DataManager.getInstance(context).getData(DataManagerKey.AUTH_DATA) as? AuthData
                        if (talentNo.isNotEmpty()) {
                            if (authData != null) {
                                ApiManager.getInstance().profile(ApiAction.API_JOB_PROFILE,
                                    talentNo.toInt(),
                                    authData.payload.ichinokata, this)
                            } else {
                                ApiManager.getInstance().auth(ApiAction.API_JOB_AUTH, talentNo.toInt(), this)
                            }
                        }
                    }
                }
                ApiAction.API_JOB_REPORT -> {
                    val reportData = resultHttpData.rtnData as ReportData
                    reportDatas.add(0, reportData)
                    // Opens the result page only when the number of reports equals the number of
                    // exams. gotoBack runs before gotoNextPage so the result page follows the test
                    // rather than being stacked on it.
                    if (reportDatas.size == profileData!!.payload.exams.size) {
                        val fragment = TestResultFragment()
                        fragment.setData(reportDatas, true)
                        gotoBack()
                        gotoNextPage(fragment)
                        dismissProgressView()
                    }
                }
            }
        }
    }

    private val onClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.next_button -> {
                // Scrolls down first and back up at the end of this branch, so the new page is
                // shown from its top.
                scrollView!!.fullScroll(View.FOCUS_DOWN)
                if (page < totalPage) {
                    page++
                    percent += 9
                    finishPercent!!.text = String.format(
                        baseActivity.getString(R.string.finish_percent_values),
                        percent
                    )
                    if (page == totalPage) {
                        finishPercent!!.text = String.format(
                            baseActivity.getString(R.string.finish_percent_values),
                            90
                        )
                        btFinish!!.visibility = View.VISIBLE
                        btNext!!.visibility = View.GONE
                    } else {
                        btFinish!!.visibility = View.GONE
                        btNext!!.visibility = View.VISIBLE
                    }
                    // Rebuilds the progress bar with a different first color than initData uses,
                    // then marks the new page.
                    multistageProgress!!.setMultistagProgress(
                        totalPage,
                        Color.parseColor("#7353D4"),
                        ContextCompat.getColor(baseActivity, R.color.background_purple)
                    )
                    multistageProgress!!.setProgress(page)
                    // answer is non-null here because this listener is only attached by
                    // AnswerCallback, which creates the list. Clearing it makes the next answer
                    // start six fresh slots.
                    answer!!.clear()
                    subjects.clear()
                    for (i in (page - 1) * 6 until subjectsData!!.payload.subjects.size) {
                        if (i < page * 6) {
                            subjects.add(subjectsData!!.payload.subjects[i])
                        }
                    }
                    if (testAdapter != null) {
                        // Passes the refilled shared subjects list to the existing adapter instead
                        // of creating a new one.
                        testAdapter!!.setNextPage(subjects)
                    } else {
                        testAdapter = TestAdapter(context, subjects, this)
                        recyclerView!!.adapter = testAdapter
                    }
                    // Disables Next again until the new page is answered; AnswerCallback attaches
                    // the listener once that happens.
                    btNext!!.background =
                        ContextCompat.getDrawable(baseActivity, R.drawable.background_normal_button)
                    btNext!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
                    btNext!!.isClickable = false
                    btNext!!.setOnClickListener(null)
                }
                scrollView!!.fullScroll(View.FOCUS_UP)
            }
            R.id.finish_button -> {
                showCustomDialog(
                    baseActivity.getString(R.string.remind_title),
                    baseActivity.getString(R.string.sure_to_send),
                    baseActivity.getString(R.string.resume_tips_ok),
                    object : CustomDialogCallBack {
                        override fun dataCallBack(editstr: String) {
                        }

                        override fun dataCallBack() {
                            // TEST_DATE_TIME is read as a string in the same pattern as fmt, so
                            // both sides parse the same way.
                            val dataDate = DataManager.getInstance(context)
                                .getData(DataManagerKey.TEST_DATE_TIME) as String
                            val fmt: DateFormat =
                                SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                            // Formatting now and parsing it back drops the milliseconds, so both
                            // times are whole seconds. Times 90 seconds apart give second = 90.
                            val nowDateTime: String = fmt.format(Date())
                            try {
                                val second: Int =
                                    ((fmt.parse(nowDateTime).time - fmt.parse(dataDate).time) / 1000).toInt()
                                // The progress view is shown only after both dates parse; a
                                // ParseException is only printed, and nothing is submitted.
                                showProgressView()
                                if (view != null) {
                                    requireView().clearFocus()
                                }
                                val userData = getUserData()
                                if (userData != null) {
                                    // Sends every question's answer with the elapsed seconds, and
                                    // routes the reply into onResult under API_JOB_SUBMIT.
                                    ApiManager.getInstance().submit(
                                        ApiAction.API_JOB_SUBMIT,
                                        userData.talentNo.toInt(),
                                        second,
                                        userData.name,
                                        userData.userID,
                                        answers,
                                        authData?.payload?.ichinokata
                                    ) { resultHttpData: ResultHttpData? ->
                                        onResult(
                                            resultHttpData
                                        )
                                    }
                                }
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }
                    },
                    baseActivity.getString(R.string.being_not_2)
                ) {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        baseActivity.window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                baseActivity,
                R.drawable.purple
            )
        )
        // Questions are loaded only when TEST_RESULT_BACK is stored as false; if it is missing or
        // true, nothing is loaded here.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.TEST_RESULT_BACK) != null) {
            val back = DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.TEST_RESULT_BACK) as? Boolean
            if (back == false) {
                // With data already loaded, the current page is sliced again and the adapter is
                // rebuilt, keeping page and answers.
                if (subjectsData != null) {
                    setTestData()
                } else {
                    if (DataManager.getInstance(baseActivity)
                            .getData(DataManagerKey.AUTH_DATA) != null
                    ) {
                        // Takes the cached auth token, if any, for the subjects request. Without
                        // it the request is sent with a null token.
                        authData = DataManager.getInstance(baseActivity)
                            .getData(DataManagerKey.AUTH_DATA) as? AuthData
                    }
                    if (talentNo.isNotEmpty()) {
                        ApiManager.getInstance().subjects(
                            ApiAction.API_JOB_SUBJECTS,
                            talentNo.toInt(),
                            authData?.payload?.ichinokata,
                            this
                        )
                    }
                }
            }
        }
    }
}
