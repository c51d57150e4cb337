package dorvovia.app1111.view.Search.SearchList

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.newapi.element.CatchLogEvent
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener

class JobSearchListFragment : SearchBaseFragment(), DataPageListener,
    FilterSearchListener,
    MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {

  private val API_JOB_ACTION_SEARCH_JOB_PAGE = 100

  private var mSearchCount: Int = 0
  private var mPageIndex = -1
  private var mJobList:ArrayList<JobData>?=null
  private var tmpJobList: ArrayList<JobData>? = null

  private var searchParam: SearchParam? = null
  private var allSearchConditionTypeData = AllSearchConditionTypeData()
  private var mRefreshLayout: SwipeRefreshLayout? = null
  private val mSortMenuList = ArrayList<BaseMenuType>()
  private var mCategoryArray = ArrayList<JobData>()

  private var mTypePage = -1
  private var mCompanyName: String? = ""
  private var mIndustryName: String? = ""

  //搜尋頁面
  private var searchNullLayout: LinearLayout? = null
  private var searchNullText: TextView? = null
  private var searchNullButton: TextView? = null


  private var btSubscript: ExtendedFloatingActionButton? = null
  private var isFirst = true
  private var first = true

  private var isShrink = false
  private var oldDy = 0

  private var adapter: JobSearchListRecycleAdapter? = null
  private var bottomSheetDialog: CustomBottomSheet? = null
  private var categoryCount = 0
  private var collectionAnimation: ImageView? = null
  private var commend: TextView? = null
  private var companyDuty: LinearLayout? = null
  private var filterLayout: RelativeLayout? = null
  private var filterSearchListener: FilterSearchListener? = null
  private var imgItemType: ImageView? = null
  private var isExcludeCompany = false
  private var isExcludeIndustry = false
  private var isFilter = false
  private var isNewWork = false
  private var isReload = false
  private var isSubscript = false
  private var ivDuty: ImageView? = null
  private var ivType: ImageView? = null
  private var jobDetailData: JobDetailData? = null
  private var jobDetailPageFragmentK: JobDetailPageFragment? = null
  private var keywordLayout: RelativeLayout? = null
  private var news: TextView? = null
  private var resetFilter: LinearLayout? = null
  private var searchCallback: SearchCallback? = null
  private var searchCount: TextView? = null
  private var sortingLayout: RelativeLayout? = null
  private var stDataMatch: TextView? = null
  private var stickyView: StickyView? = null
  private var subscriptLayout: LinearLayout? = null
  private var successLayout: LinearLayout? = null
  private var tvDuty: TextView? = null
  private var tvKeyword: TextView? = null
  private var tvType: TextView? = null
  private var workType: LinearLayout? = null

  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      if (btSubscript != null) {
        when {
          dy < 0 -> {
            //回推到原始位置
            if (oldDy - dy <= -10) {
              isShrink = false
              btSubscript!!.extend()
            }
          }
          dy > 0 -> {
            if (oldDy - dy >= 10) {
              isShrink = true
              btSubscript!!.shrink()
            }
          }
        }
        // oldDy is updated only while the button exists, so the threshold always compares two
        // consecutive events seen with the button present.
        oldDy = dy
      }

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      // At the very top the button is always extended, whatever the last scroll delta was, so it
      // never stays shrunk while the list cannot move up.
      if (!stickyView!!.getmRecyclerView().canScrollVertically(-1)) {
        //recyclerView 已经到达顶部，无法继续往上滑动
        if (btSubscript != null) {
          btSubscript!!.extend()
        }
      }
    }

  }

  private var pairArray = ArrayList<ResumeData>()

  companion object {
    private var positionList: String? = null
    private var isCate = false // 紀錄是不是帶有matchData
    private var isFromPush = false
    private var mMatchData:MatchCategoryData?=null
    private var searchData: SearchData? = null
    private const val PAGE_INITIAL_INDEX = -1

    //項目類型
    private const val ISFILTER = 1
    private const val ISCHOOSEJOB = 2
    private const val ISCATE = 3
    private const val ISFROMPUSH = 4
    private const val ISFROMQTEST = 6
    private const val ISFROMVOICE = 7
    private var FROM_PAGE = 0


    // Match data and its flag are cleared together, because they live in the companion object and
    // would otherwise carry over to the next instance of this fragment.
    private fun clearCate(){
      mMatchData=null
      isCate=false
    }
  }

  private var stParam: String? = null
  private var stOldParam: String? = null
  private var isFromHotkey = false


  // Work treatment bottom sheet
  private val searchWorkTreatmentHelper by lazy {
    SearchWorkTreatmentHelper()
  }

  private val onClickListener: View.OnClickListener = View.OnClickListener { view: View? ->
    if (!isVisible) return@OnClickListener
    when (view!!.id) {
      R.id.search_attachment -> {

      }

      R.id.img_search -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_job_search_to_basic_search), CatchLogEvent.CLICK)
        gotoNextPageWitData(BasicSearchFragment())
      }
      R.id.img_collection -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_job_search_to_collected), CatchLogEvent.CLICK)
        if (isLogin()) {
          DeepLinkHelper.INSTANCE.openCollectedJobsFragment(targetFragment = this@JobSearchListFragment)
        } else {
          gotoNextPage(getString(R.string.collected_title), LoginFragment.CALLER_JOB)
        }
      }
      R.id.work_type -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_job_click_work_treatment), CatchLogEvent.CLICK)
        searchWorkTreatmentHelper.showBottomSheet()
      }
      R.id.keyword_layout -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_keyword_search), CatchLogEvent.CLICK)

        if (context != null) {
          val param = Bundle()
          param.putInt(WebViewFragment.WEB_FOR_SOMETHING, WebViewFragment.WEB_FOR_KEYWORD)
          param.putSerializable(WebViewFragment.RESUME_ALLSEARCH_DATA, allSearchConditionTypeData)
          keywordTracker = PageTracker().apply {
            // check whether hot key exist
            if (isFromHotkey) {
              trackerKeyword = searchParam?.keyword
              isCount = "hotkey1" //代表透過熱門搜尋
              method = "hotkey1" //代表透過熱門搜尋
              subPageName = "hotkey1" //代表透過熱門搜尋
              clearKeywordPageTacker = false
              isFromHotkey = false
            } else {
              trackerKeyword = mCompanyName ?: ""
            }
          }
          goKeywordPage(PageParamData(param), PageInParamData("BTNSche222"))
        }
      }

      R.id.company_duty -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_corporate_interest_search), CatchLogEvent.CLICK)
        searchParam.let {
          val param = Bundle()
          param.putInt(WebViewFragment.WEB_FOR_SOMETHING, WebViewFragment.WEB_FOR_INDUSTRY)
          param.putString(WebViewFragment.CNO, it?.cno)
          param.putString(WebViewFragment.INDUSTRY, it?.industry)
          param.putSerializable(WebViewFragment.RESUME_ALLSEARCH_DATA, allSearchConditionTypeData)
          gotoGetIndustryPage(PageParamData(param), PageInParamData("BTNSche333"))
        }
      }

      R.id.filter_layout -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_job_search_filter), CatchLogEvent.CLICK)

        searchParam.let {
          // The filter page always receives a parameter object. A fresh SearchParam is used when
          // no search has run yet.
          val oldParam: SearchParam? = searchParam ?: SearchParam()
          val param = Bundle()
          param.putSerializable(JobSearchFilterFragment.INPUT_SEARCH, oldParam)
          param.putSerializable(WebViewFragment.RESUME_ALLSEARCH_DATA, allSearchConditionTypeData)
          gotoGetNewPageFOR(PageParamData(param), PageInParamData("BTNSche2A"))
        }

      }
      R.id.sorting_filter_layout -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_sort), CatchLogEvent.CLICK)


        searchParam.let {
          val param = Bundle()
          // The sort page needs the current order, so searchParam must already be set when the
          // sort button is shown. A null value fails here.
          param.putInt(JobSearchSortFragment.INPUT_ORDER, it!!.order.toInt())
          goSortPage(param)
        }
      }
      R.id.reset_filter -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_search_reset), CatchLogEvent.CLICK)

        resetFilter?.visibility = View.GONE
        // Reset keeps only the industry from the full condition data and drops every other filter
        // before searching again. With no search yet, it just hides the reset button.
        if (searchParam != null) {
          searchParam = SearchParam().apply {
            industry = allSearchConditionTypeData.industry
          }

          filterLayout!!.isSelected = false

          getSearchData(true)
        }
      }
      R.id.subscript_layout -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_save_search), CatchLogEvent.CLICK)

        if (isLogin()) {
          clickSubscript()
        } else {
          gotoNextPage(getString(R.string.subscript), LoginFragment.CALLER_JOB)
        }
      }

      R.id.close_publish_tip -> {
        // The tip is remembered as closed before the list is rebuilt. The rebuild is posted to the
        // RecyclerView so it runs after the current click has been handled.
        Prefs.of(requireContext()).idCacheShowPublishTipJobSearch = true
        stickyView!!.getmRecyclerView().post {
          stickyView!!.getJobList()
        }
      }
    }
  }

  private val conentCallback = object : DetailConentCallback {
    override fun DetailConentCallback(type: String) {
      // Contact actions need the loaded job detail. Taps that come before it arrives are ignored.
      if (jobDetailData != null) {
        when (type) {
          "MOBILE" -> actionToCallPhone(jobDetailData!!.mobile)
          "FAX" -> actionToCallPhoneWithoutAlert(jobDetailData!!.fax)
          "TEL" -> actionToCallPhone(jobDetailData!!.tel)
          "WEB" -> openActivityWeb(jobDetailData!!.interViewFileWeb, false)
          "MAIL" -> actionSendEmail(jobDetailData!!.email)
          "MAP" -> {}
          "MAP_VISIT" -> {}
          "MAP_MAIL" -> {}
        }
      }
    }

    override fun DetailContentMailCallback(mail: String) {
      actionSendEmail(mail)
    }

    override fun SalaryWebView(url: String) {
      DeepLinkHelper.INSTANCE.openWebLink(this@JobSearchListFragment, url, getString(R.string.work_treatment))
    }

    override fun ShowSameList(pos: Int) {}
  }

  private fun actionSendEmail(emailStr: String) {
    // A failure to start the mail intent, such as when no app handles it, is caught so the tap
    // does not crash the screen.
    try {
      startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailStr")))
    } catch (e: Exception) {
      e.stackTrace
    }
  }

  /**
   * The adapter layout and the toggle icon change together, so the icon always matches the list
   * style: long when b is true, short otherwise.
   */
  private fun changeType(b: Boolean) {
    if (adapter != null) adapter!!.changeType(b)
    if (imgItemType != null) imgItemType!!.setImageResource(if (b) R.drawable.icon_17_list_long else R.drawable.icon_17_list_short)
  }

  private fun checkTutorial() {
    getTutorialHelper()
        .getTutorialData(TutorialHelper.Type.SEARCH_CHAT, callback = { tutorialPicsResIds, tutorialTextResIds ->
          getTutorialUIUseCase().showTutorial(tutorialPicsResIds, tutorialTextResIds)
        })
  }

  /**
   * Without a login the underage check cannot run, so the user is sent to the login page instead.
   * With a login, the result goes back to this fragment as the job detail listener.
   */
  private fun checkUnderageState(isCallApi: Boolean? = false, jobDetailData: JobDetailData? = null) {
    if (isLogin()) {
      checkUnderageState(
          checkUnderageStateCallback(
              isCallApi, jobDetailListener = this, jobDetailData = jobDetailData
          )
      )
    } else {
      gotoNextPage(LoginFragment())
    }
  }

  // Advances to the next page of 20 results, stopping one past the last full page
  private fun checkpageIndex(): Int {
    // Pages hold 20 results. Once the index reaches mSearchCount / 20 it is pinned at that value
    // plus one instead of counting on, so further calls keep returning the same past-the-end page.
    // Example: mSearchCount 45 gives a last page of 2, and any index at or above 2 becomes 3.
    if (mPageIndex >= mSearchCount / 20) {
      mPageIndex = mSearchCount / 20 + 1
    } else {
      mPageIndex++
    }
    return mPageIndex
  }

  private fun getJobList(): ArrayList<JobData>? {
    // 使用 HashSet 來儲存已讀資料的職缺 ID
    val readIds = HashSet<String>()
    val localReadList = getLocalSQLiteManager().loadReadData("DBJob")
    for (readData in localReadList) {
      if (!TextUtils.isEmpty(readData.readId)) {
        readIds.add(readData.readId)
      }
    }
    // Read and collected flags are written onto the incoming items before they are appended to
    // mJobList. If anything fails part way, the catch appends the whole raw tmpJobList instead, so
    // a page is never half added. Both lists must be non-null before this runs.
    val tmpMJobList = ArrayList<JobData>()
    try{
      tmpJobList!!.forEach { newJobData: JobData ->
        // 檢查是否已讀
        newJobData.isRead = readIds.contains(newJobData.positionID)
        newJobData.isCollected = JobCollectHelper.INSTANCE.collectJobIds.contains(newJobData.positionID)
        tmpMJobList.add(newJobData)
      }
      mJobList!!.addAll(tmpMJobList)

    }catch (e :Exception){
      e.stackTrace
      mJobList!!.addAll(tmpJobList!!)
    }
    return mJobList
  }



  private fun getAllCount(dataList: ArrayList<JobData>?) {
    if (dataList != null) {
      // 搜尋結果為0時上報Firebase
      if (dataList.isEmpty()) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_job_search_null), CatchLogEvent.CLICK)
      }

      // The total comes from the first entry that is not a top entry, since every normal entry
      // carries totalCount. If the list is empty or holds only top entries, the count stays 0 and
      // the title shows zero vacancies.
      mSearchCount = 0
      for (jobData in dataList) {
        if (jobData.isTop)
          continue
        else {
          mSearchCount = jobData.totalCount
          break
        }
      }


      setTitle(Utils.formatTosepara(mSearchCount) + " " + getString(R.string.job_vacancies))
    }
  }

}
