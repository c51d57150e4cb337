/*
 * Shows the CStar landing screen and, on every resume, loads the user's data through a chain of
 * API calls whose answers all arrive in onResult. The chain runs auth, then profile, then one
 * report request per exam, and the auth step is skipped when AuthData is already cached in
 * DataManager. The profile answer decides which buttons show, through checkCanTest. The progress
 * view stays up until every report request has answered, or until the profile lists no exams.
 * Collected reports go to TestResultFragment, the start buttons store a timestamp before opening
 * TestFragment, and the description controls open DescriptionFragment.
 */
package dorvovia.app1111.view.CStar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AuthData
import com.lorderel.api.data.JobData.ProfileData
import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.SubjectsData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.manager.FirebaseAnalyticsManager

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class StarMainFragment : JobBaseFragment() {

    //view
    private var mView: View? = null
    private var back: ImageView? = null
    private var start: TextView? = null
    private var report: TextView? = null
    private var onlyStart: TextView? = null
    private var description: TextView? = null
    private var descriptionImage: ImageView? = null
    private var tip: TextView? = null
    private var authData: AuthData? = null
    private var profileData: ProfileData? = null
    private var subjectsData: SubjectsData? = null
    /**
     * Holds the report payloads gathered for the current load. Each one is inserted at index 0, so
     * the newest response comes first until the report button reverses the list.
     */
    private val reportDatas: ArrayList<ReportData> = arrayListOf()
    /**
     * Counts report responses received since the last onResume, failed ones included, so it can
     * still reach the exam count when some requests fail.
     */
    private var reportResponseCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.star_main, container, false)

        back = mView?.findViewById(R.id.back_press_icon)

        back?.setOnClickListener {
            gotoBack()
        }

        start = mView?.findViewById(R.id.start_button)
        onlyStart = mView?.findViewById(R.id.only_start_button)
        report = mView?.findViewById(R.id.report_button)
        tip = mView?.findViewById(R.id.tip_text)
        description = mView?.findViewById(R.id.description_button)
        descriptionImage = mView?.findViewById(R.id.description_image)

        // All five clickable views share one listener, which switches on the view id.
        description?.setOnClickListener(onClickListener)
        descriptionImage?.setOnClickListener(onClickListener)
        start?.setOnClickListener(onClickListener)
        onlyStart?.setOnClickListener(onClickListener)
        report?.setOnClickListener(onClickListener)

        return mView
    }

    override fun onResume() {
        super.onResume()

        baseActivity.window.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.purple))
        showProgressView()
        DataManager.getInstance(context).setData(DataManagerKey.TEST_RESULT_BACK, false)
        // Clearing the list and the counter before any new request keeps reports from an earlier
        // resume out of this load and lets the count start again from zero.
        reportDatas.clear()
        reportResponseCount = 0

        // With cached AuthData the chain starts at the profile request. Otherwise the auth
        // response in onResult stores AuthData and then sends the profile request itself.
        if(DataManager.getInstance(context).getData(DataManagerKey.AUTH_DATA) != null) {
            authData = DataManager.getInstance(context).getData(DataManagerKey.AUTH_DATA) as AuthData
            // This local talentNo shadows the property and is null when the property is empty, so
            // let sends no request in that case.
            val talentNo: String? = if(talentNo.isNotEmpty()) talentNo else null

            talentNo?.let {
                // 40002: profile request
                ApiManager.getInstance().profile(ApiAction.API_JOB_PROFILE, talentNo.toInt(), authData?.payload?.ichinokata, this)
            }
        } else {

            val talentNo: String? = if(talentNo.isNotEmpty()) talentNo else null

            talentNo?.let {
                // 40000: auth request
                ApiManager.getInstance().auth(ApiAction.API_JOB_AUTH, talentNo.toInt(), this)
            }
        }
    }

    private val onClickListener = View.OnClickListener { view ->

        when(view.id) {

            R.id.start_button, R.id.only_start_button -> {
                val event = getString(R.string.event_CStar_quiz_now)
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                // The current time is formatted as yyyy/MM/dd HH:mm:ss with the Taiwan locale and
                // stored under TEST_DATE_TIME before TestFragment opens.
                val currentDate = Calendar.getInstance().time
                val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN)

                val date = dateFormat.format(currentDate)

                DataManager.getInstance(context).setData(DataManagerKey.TEST_DATE_TIME, date)
                gotoNextPage(TestFragment())
            }
            R.id.report_button  -> {
                val event = getString(R.string.event_CStar_report)
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                val testResultFragment = TestResultFragment()
                // reverse works in place: responses arriving as A, B, C are stored as [C, B, A]
                // and become [A, B, C] here, the order in which they arrived.
                reportDatas.reverse()
                testResultFragment.setData(reportDatas, false)
                gotoNextPage(testResultFragment)
            }
            R.id.description_button, R.id.description_image -> {

                gotoNextPage(DescriptionFragment())
            }
        }
    }

    /**
     * Tags 40000, 40002 and 40005 match the auth, profile and report requests; responses with any
     * code other than 200 are ignored, except that report responses still count toward completion.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)

        if(data != null) {

            if(data.tag == ApiAction.API_JOB_REPORT && data.rtnCode != 200) {
                // Example: with three exams where two reports succeed and one fails, the failure
                // is counted here and the two successes below, so the count still reaches 3 and
                // the progress view closes.
                reportResponseCount++
                if(reportResponseCount == profileData?.payload?.exams?.size) {
                    dismissProgressView()
                }
            }

            if(data.rtnCode == 200) {

                when(data.tag) {

                    // auth result
                    ApiAction.API_JOB_AUTH -> {
                        authData = data.rtnData as AuthData

                        if(authData != null) {
                            // Caching AuthData means the next onResume skips auth and goes
                            // straight to the profile request.
                            DataManager.getInstance(context).setData(DataManagerKey.AUTH_DATA, authData)
                            val talentNo: String? = if(talentNo.isNotEmpty()) talentNo else null

                            talentNo?.let {
                                ApiManager.getInstance().profile(ApiAction.API_JOB_PROFILE, talentNo.toInt(), authData!!.payload.ichinokata, this)
                            }
                        }
                    }

                    // profile result
                    ApiAction.API_JOB_PROFILE -> {
                        profileData = data.rtnData as ProfileData

                        if(profileData != null) {
                            DataManager.getInstance(context).setData(DataManagerKey.PROFILE_DATA, profileData)
                            // checkCanTest runs before any report request, so the buttons reflect
                            // the profile at once. It force-unwraps the views, so it needs
                            // onCreateView to have run first.
                            checkCanTest()
                            if(profileData?.payload!!.exams.isNotEmpty()) {

                                (0 until profileData?.payload!!.exams.size).forEach { index ->

                                    val talentNo: String? = if(talentNo.isNotEmpty()) talentNo else null

                                    // One report request goes out per exam, carrying that exam's
                                    // examID and the token from authData, so exams.size responses
                                    // are expected.
                                    talentNo?.let {
                                        ApiManager.getInstance().report(ApiAction.API_JOB_REPORT, talentNo.toInt(), profileData?.payload!!.exams[index].examID, authData!!.payload.ichinokata, this)
                                    }
                                }
                            } else {

                                // With no exams, no report will ever arrive, so the progress view
                                // closes here instead.
                                dismissProgressView()
                            }
                        }
                    }

                    // report result
                    ApiAction.API_JOB_REPORT -> {

                        (data.rtnData as? ReportData)?.let {
                            // A response whose rtnData is not ReportData is left out of the list
                            // but is still counted below.
                            reportDatas.add(0, it)
                        }

                        // The progress view closes once every exam's report request has answered.
                        reportResponseCount++
                        if(reportResponseCount == profileData?.payload!!.exams.size) {
                            dismissProgressView()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets visibility from the profile. Available with no exams shows only onlyStart. Available
     * with exams shows start and report. Not available hides start, shows report as white text on
     * a gradient, and shows the tip with the date from canTestDate.
     */
    private fun checkCanTest() {
        if(profileData!!.payload.isAvailable) {
            if(profileData!!.payload.exams.isEmpty()) {
                tip!!.visibility = View.GONE
                report!!.visibility = View.GONE
                start!!.visibility = View.GONE
                onlyStart!!.visibility = View.VISIBLE
            } else {
                tip!!.visibility = View.GONE
                start!!.visibility = View.VISIBLE
                report!!.visibility = View.VISIBLE
                report!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_color_3))
                onlyStart!!.visibility = View.GONE
            }
        } else {
            try {
                // If building the tip throws, the stack trace is printed and the tip keeps its
                // previous text and visibility.
                tip!!.text = baseActivity.getString(R.string.test_report_tip) + canTestDate() + baseActivity.getString(R.string.test_report_tip2)
                tip!!.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
            start!!.visibility = View.GONE
            report!!.visibility = View.VISIBLE
            report!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white))
            report!!.background = ContextCompat.getDrawable(baseActivity, R.drawable.btn_gradient)
            onlyStart!!.visibility = View.GONE
        }
    }

    /**
     * Returns today's date moved by 183 minus payload.days days, formatted as yyyy/MM/dd. For
     * example, days = 30 adds 153 days, while days above 183 moves the date back. On any exception
     * it returns an empty string.
     */
    private fun canTestDate(): String {
        var date: Date?
        var simpleFormat = ""

        try {
           val sampleFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, (183 - profileData!!.payload.days) )

            date = calendar.time
            simpleFormat = sampleFormat.format(date)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return simpleFormat

    }
}
