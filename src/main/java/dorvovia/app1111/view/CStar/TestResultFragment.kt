/*
 * Shows a list of report data and lets the user switch profile matching on or off. The opener
 * calls setData before the page is shown, and onCreate restores the same values after the system
 * recreates the page. onCreateView then builds one adapter over that list and picks a recycler and
 * colours from the match flag in the stored profile. The switch sends a match request whose reply
 * comes back through onResult. List taps reach ChipCallback and ResultCallback, which open the
 * next page, and onResume resets the window background and back-key handling each time the page
 * returns.
 */
package dorvovia.app1111.view.CStar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AuthData
import com.lorderel.api.data.JobData.MatchData
import com.lorderel.api.data.JobData.ProfileData
import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.InterViewCallback.StarResultCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CStar.Adapter.ResultAdapter
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment

import java.util.ArrayList

class TestResultFragment : JobBaseFragment(), StarResultCallback {

    private var relativeLayout: RelativeLayout? = null
    private var titleLayout: RelativeLayout? = null
    private var mSwitch: SwitchCompat? = null
    private lateinit var adapter: ResultAdapter
    private lateinit var mView: View
    private var isMatch = 0
    private var isFromTest = false
    private var reportDatas: ArrayList<ReportData> = ArrayList()

    private var profileData: ProfileData? = null
    private var reportData: ReportData? = null
    private var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    private var noTitleRecycler: androidx.recyclerview.widget.RecyclerView? = null

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.star_test_result_layout, container, false)
        relativeLayout = mView.findViewById(R.id.relativeLayout)
        titleLayout = mView.findViewById(R.id.title_layout)
        noTitleRecycler = mView.findViewById(R.id.result_recycler_view2)
        recyclerView = mView.findViewById(R.id.result_recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        noTitleRecycler?.layoutManager = LinearLayoutManager(baseActivity)
        // The adapter keeps the list it gets here, so setData has to run before this line for the
        // adapter and ResultCallback to index the same list.
        adapter = ResultAdapter(context!!, reportDatas, this)
        // The flag is stored as it stands when the view is built, so a later setData call does not
        // change the stored value.
        DataManager.getInstance(context)
            .setData(DataManagerKey.TEST_RESULT_BACK, isFromTest)

        mView.findViewById<ImageView>(R.id.back_press_icon).setOnClickListener {
            gotoBack()
        }

        // With no stored profile, isMatch stays 0, so the page shows the titled list with the
        // switch off.
        if (DataManager.getInstance(context).getData(DataManagerKey.PROFILE_DATA) != null) {
            profileData =
                DataManager.getInstance(context).getData(DataManagerKey.PROFILE_DATA) as ProfileData
            isMatch = profileData!!.payload.match
        }

        mSwitch = mView.findViewById(R.id.switch_button)
        // -1 shows the untitled recycler with no title row or switch, while 0 and 1 differ only in
        // the switch's starting state. Any other value runs no branch and leaves the layout's
        // default visibility.
        when (isMatch) {
            -1 -> {
                noTitleRecycler?.adapter = adapter
                titleLayout?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
                noTitleRecycler?.visibility = View.VISIBLE
                relativeLayout?.setBackgroundColor(
                    ContextCompat.getColor(
                        baseActivity,
                        R.color.background_purple
                    )
                )
            }
            0 -> {
                recyclerView?.adapter = adapter
                titleLayout?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
                // The switch is set before its listener is attached further down, so this starting
                // state sends no match request.
                mSwitch?.isChecked = false
                relativeLayout?.setBackgroundColor(
                    ContextCompat.getColor(
                        baseActivity,
                        R.color.resume_background1
                    )
                )
            }
            1 -> {
                recyclerView?.adapter = adapter
                titleLayout?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
                mSwitch?.isChecked = true
                relativeLayout?.setBackgroundColor(
                    ContextCompat.getColor(
                        baseActivity,
                        R.color.resume_background1
                    )
                )
            }
        }


        // Auth data is read once here and captured by the switch listener, so a later change to it
        // is not seen until the view is rebuilt.
        val authData = DataManager
            .getInstance(getContext()).getData(DataManagerKey.AUTH_DATA) as? AuthData

        mSwitch?.setOnCheckedChangeListener { _, isChecked ->
            val tmpTalentNo: Int?
            if (talentNo.isNullOrEmpty()) {
                tmpTalentNo = null
            } else {
                tmpTalentNo = Integer.valueOf(talentNo!!)
            }
            if (tmpTalentNo != null && authData != null) {
                // The reply is handed to onResult, which tells it apart from other replies by its
                // API_JOB_MATCH tag.
                ApiManager.getInstance().match(ApiAction.API_JOB_MATCH, tmpTalentNo, isChecked, authData.payload.ichinokata) { onResult(it) }
            }
        }

        return mView
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data == null) {
            return
        }
        // Only a 200 reply is handled, and any other code or tag is ignored without a message.
        if (data.rtnCode == 200) {
            when (data.tag) {
                ApiAction.API_JOB_MATCH -> {
                    var matchData: MatchData? = null
                    // The type check keeps a reply with some other payload from raising a cast
                    // error, so matchData just stays null.
                    if (data.rtnData is MatchData) {
                        matchData = data.rtnData as MatchData
                    }
                    // Only a reply whose payload reports a match shows the snackbar, so switching
                    // off shows nothing.
                    if (matchData != null && matchData.payload.isMatch) {
                        val message = baseActivity.getString(R.string.already_open)
                        showBaseSnackBar(message)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page the system recreates gets no setData call, so it takes back what it saved.
        savedInstanceState?.let {
            Method.getSerializableCompat<ArrayList<ReportData>>(it, "REPORT_DATAS")?.let { list -> reportDatas = list }
            isFromTest = it.getBoolean("IS_FROM_TEST")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate, or a recreated page starts with an
        // empty list.
        outState.putSerializable("REPORT_DATAS", reportDatas)
        outState.putBoolean("IS_FROM_TEST", isFromTest)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the purple background comes back after returning from a
        // page that changed it.
        baseActivity.window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                baseActivity,
                R.drawable.purple
            )
        )
        // The key listener is set again on each resume because another page may have taken focus.
        getFocus()
    }


    override fun ChipCallback(searchData: SearchData?) {
        FirebaseAnalyticsManager.sendEvent(
            getString(
                R.string.event_CStar_view_report_job
            ), CatchLogEvent.CLICK
        )
        // searchData may be null and is passed on unchanged.
        gotoNextPage(JobSearchResultFragment.newInstance(searchData))
    }

    override fun ResultCallback(position: Int) {
        FirebaseAnalyticsManager.sendEvent(
            getString(
                R.string.event_CStar_view_report
            ), CatchLogEvent.CLICK
        )
        val detailFragment = TestResultDetailFragment()
        // The second value counts down from the list size: with 5 reports, position 0 gives 5 and
        // position 4 gives 1.
        detailFragment.setData(reportDatas[position], reportDatas.size - position)
        gotoNextPage(detailFragment)
    }

    /**
     * This is called by the opener before the fragment is shown; both values are kept in the saved
     * state. isFromTest decides whether a key press leaves this page.
     */
    fun setData(reportData: ArrayList<ReportData>, isFromTest: Boolean) {
        this.reportDatas = reportData
        this.isFromTest = isFromTest
    }

    private fun getFocus() {
        // Focus in touch mode lets the root view receive key events when the user is not using a
        // keypad.
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()
        this.view?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Every key event lands here, both the down and the up of one press, so only the
                // up of the back key runs gotoBack. Returning false still hands the event on to the
                // normal back handling.
                if (isFromTest && keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    gotoBack()
                }
                return false
            }
        })
    }
}
