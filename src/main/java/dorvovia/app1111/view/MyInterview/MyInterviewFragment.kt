/*
 * Shows the user's interviews in two tabs, upcoming and past, loaded by two API requests in a row.
 * onCreateView clears both lists, shows progress and sends the first request. onResult fills the
 * upcoming list, sends the second request, then fills the past list, sorts both by date and calls
 * setupViewPager to build the tabs. Because of this, the pager has no adapter until the second
 * reply arrives. Page changes send an analytics screen name, and the first tab also shows the
 * tutorial guide.
 */
package dorvovia.app1111.view.MyInterview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.InterviewDataList
import com.lorderel.api.data.JobData.InterviewDataNew
import com.lorderel.function.connect.ResultHttpData
import com.google.android.material.tabs.TabLayout

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.KeepPromisesHelperBottomSheetDialogFragment
import dorvovia.app1111.view.Search.SearchAdapter.ViewPagerAdapter

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

class MyInterviewFragment : JobBaseFragment() {


    //Tab視窗
    private var mTabLayout: TabLayout? = null
    //Tab視窗內容
    private var mTabViewPager: ViewPager? = null
    var dataManager: DataManager? = null
    private var childFragMang: FragmentManager? = null
    private var keepPromisesHelperButton : ImageView? = null
    /**
     * Filled only in onResult and handed to the tab fragments in setupViewPager, so both must be
     * complete before setupViewPager runs.
     */
    private var futureInterview = ArrayList<InterviewDataNew>()
    private var passInterview = ArrayList<InterviewDataNew>()


    /**
     * Tag for the second request, which onResult matches to recognise the past-interview reply. It
     * must differ from ApiAction.API_JOB_ACTION_GET_INTERVIEW_LIST_NEW, since `when` takes the
     * first matching branch and would send both replies there.
     */
    private var API_JOB_ACTION_GET_INTERVIEW_LIST_PASS = 100


    /**
     * Fetches the MY_INTERVIEW tutorial pictures and texts and passes them to tutorialUIUseCase to
     * display. Called when the view is created on tab 0 and each time page 0 is selected.
     */
    private fun getGuide(){
        tutorialHelper.getTutorialData(TutorialHelper.Type.MY_INTERVIEW, false, { pics, texts ->
            tutorialUIUseCase.showTutorial(pics, texts, false)
        }, null)
    }


    /**
     * Runs after both lists are loaded, so the titles carry final counts. For example, 3 upcoming
     * interviews puts 3 into the future_interview format string. A null pager skips the whole
     * setup.
     */
    private fun setupViewPager(viewPager: ViewPager?) {

        if (viewPager == null)
            return

        /*Tab標題*/
        val futureInterviewTab =
            String.format(getBaseActivity().getString(R.string.future_interview), futureInterview.size)
        val passInterviewTab =
            String.format(getBaseActivity().getString(R.string.pass_interview), passInterview.size)

        // The order of addFragment sets the tab positions: upcoming is 0 and past is 1.
        // onPageSelected and the tab tags below rely on this order.
        val adapter =
            ViewPagerAdapter(
                childFragMang
            )
        adapter.addFragment(
            FutureInterviewFragment.newInstance(futureInterview),
            futureInterviewTab
        )
        adapter.addFragment(
            PassInterviewFragment.newInstance(passInterview),
            passInterviewTab
        )
        viewPager.adapter = adapter
        // Rebuilds the tabs from the adapter, so getTabAt(0) and getTabAt(1) exist only after this
        // call.
        mTabLayout!!.setupWithViewPager(viewPager)
        mTabLayout!!.getTabAt(0)!!.tag = "Deliver"
        mTabLayout!!.getTabAt(1)!!.tag = "Notice"

        // onCreateView calls getGuide itself for the starting tab, so this listener only needs to
        // handle later selections.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        FirebaseAnalyticsManager.sendScreenName(
                            getBaseActivity(),
                            this@MyInterviewFragment.getString(R.string.event_my_interview_future)
                        )
                        getGuide()
                    }
                    1 -> {
                        FirebaseAnalyticsManager.sendScreenName(
                            getBaseActivity(),
                            this@MyInterviewFragment.getString(R.string.event_my_interview_pass)
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }







    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataManager = DataManager.getInstance(baseActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        // The `!!` throws if setTitleBar returns null.
        val fragmentView = setTitleBar(inflater.inflate(R.layout.interview_fragment, container, false), container, inflater)!!
        childFragMang = childFragmentManager

        mTabLayout = fragmentView.findViewById(R.id.interview_tabs)
        mTabViewPager = fragmentView.findViewById(R.id.interview_viewpager)
        // Links the tabs to the pager early; no tabs appear until setupViewPager gives the pager
        // an adapter.
        mTabLayout?.setupWithViewPager(mTabViewPager)

        // Fresh lists for each new view, so a recreated view does not append replies onto results
        // from an earlier load.
        futureInterview = ArrayList()
        passInterview = ArrayList()
        // Dismissed only at the end of the past-interview branch, after the second reply.
        showProgressView()
        // Upcoming interviews first; past interviews are requested once these arrive
        ApiManager.getInstance().getInterviewList(ApiAction.API_JOB_ACTION_GET_INTERVIEW_LIST_NEW, 0, getUserData(), this)

        // The pager has no adapter yet, so the guide is shown here if it starts on the first page.
        val currentTab = mTabViewPager?.currentItem

        if (currentTab != null) {
            when (currentTab) {
                0 -> {
                    getGuide()
                }
                1 -> {
                }
            }
        }
        return fragmentView
    }

    /**
     * Handles only the two interview tags; any other tag does nothing beyond the superclass call.
     */
    override fun onResult(result: ResultHttpData?) {
        super.onResult(result)

        when (result?.tag) {
            // Tag 50016 is the first request, for upcoming interviews. Its data_list at data[0], when
            // there is one, fills the upcoming list; the second request is sent in any case, so an
            // empty or null reply still builds the tabs and ends the progress view.
            ApiAction.API_JOB_ACTION_GET_INTERVIEW_LIST_NEW -> {
                val list: InterviewDataList? = result?.rtnData as InterviewDataList?
                if (list?.data != null && list.data.size > 0 && list.data[0] != null && list.data[0].data_list != null) {
                    futureInterview.addAll(list.data[0].data_list)
                }
                // The second request carries 1 and the local tag, so its reply lands in the next
                // branch.
                ApiManager.getInstance().getInterviewList(API_JOB_ACTION_GET_INTERVIEW_LIST_PASS, 1, getUserData(), this)
            }
            API_JOB_ACTION_GET_INTERVIEW_LIST_PASS -> {
                val list: InterviewDataList? = result?.rtnData as InterviewDataList?
                if (list?.data != null && list.data.size > 0 && list.data[0] != null && list.data[0].data_list != null) {
                    passInterview.addAll(list.data[0].data_list)
                }
                // Sorts upcoming interviews from earliest to latest, so a 09:00 interview comes
                // before a 14:00 one on the same day. If either date fails to parse, the
                // comparator returns 1 and places o1 after o2.
                Collections.sort(futureInterview, object : Comparator<InterviewDataNew> {
                    override fun compare(o1: InterviewDataNew, o2: InterviewDataNew): Int {

                        // The date field must match this pattern exactly, or parse throws and the
                        // fallback below is used.
                        val dateTimeFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                        try {
                            val date1 = dateTimeFormat.parse(o1.date)
                            val date2 = dateTimeFormat.parse(o2.date)
                            return date1.compareTo(date2)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        return 1
                    }
                })

                // Sorts past interviews from most recent to oldest by swapping the operands (date2
                // against date1). A parse failure again returns 1.
                Collections.sort(passInterview, object : Comparator<InterviewDataNew> {
                    override fun compare(o1: InterviewDataNew, o2: InterviewDataNew): Int {
                        val dateTimeFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                        try {
                            val date1 = dateTimeFormat.parse(o1.date)
                            val date2 = dateTimeFormat.parse(o2.date)
                            return date2.compareTo(date1)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        return 1
                    }
                })

                // The tabs are built only here, once both lists are filled and sorted.
                setupViewPager(mTabViewPager)
                dismissProgressView()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The title is set again on every resume.
        val title = baseActivity.resources.getString(R.string.my_interview)
        setTitle(title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keepPromisesHelperButton = view.findViewById(R.id.keep_promises_helper_button)
        // Opens the helper bottom sheet and passes actionToCallPhoneWithoutAlert as its callback.
        // The sheet is shown on the child fragment manager.
        keepPromisesHelperButton?.setOnClickListener {
            val keepPromisesHelperBottomSheetDialogFragment = KeepPromisesHelperBottomSheetDialogFragment.newInstance(this::actionToCallPhoneWithoutAlert)
            keepPromisesHelperBottomSheetDialogFragment.show(childFragmentManager,"")
        }
    }


}
