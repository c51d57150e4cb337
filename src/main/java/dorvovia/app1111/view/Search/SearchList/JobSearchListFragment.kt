/*
 * Shows job search results as a paged list and keeps it in step with the user's keyword, filters,
 * sort order, hidden companies and excluded industries. A load starts in getJobList(Boolean) or
 * refreshPage, which send a request built from searchParam, searchData or the match data. onResult
 * puts each reply page into tmpJobList, and then jobListSuccess appends it or refreshPageSuccess
 * replaces the list; both merge through getJobList() and redraw through updatePage. The setData
 * overloads and the isFrom… methods set the mode flags (FROM_PAGE, mTypePage, isCate, isFromPush),
 * and onViewCreated and every later load branch on them. The sort choice travels through
 * categoryCount and the JOB_LIST_FILTER entry of DataManager, and the detail pager opened from a
 * row asks for further pages through LoadMorePage.
 */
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
import com.lorderel.api.data.ApiAction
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
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.MainActivity
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.Search.JobKeyWordSearchFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.Search.SearchJobMoreFragment
import dorvovia.app1111.view.Search.SearchWorkMoreFragment
import java.util.ArrayList
import androidx.core.content.ContextCompat
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.CustomMatchData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Utils.JsonParserUtils
import android.content.DialogInterface
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.JobDetail.DetailAdapter.DetailContentAdapterK
import dorvovia.app1111.view.Search.Data.ReadData
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.helper.SearchHistoryHelper
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.Search.Data.SearchRecordData
import android.widget.Toast
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.view.Match.MatchConditionSetFragment
import java.util.Arrays
import com.lorderel.api.data.JobData.HomeRecommedDataNew

/**
 *@「搜尋」系列頁 - 搜尋列表
 */
class JobSearchListFragment : SearchBaseFragment(), DataPageListener,
    FilterSearchListener,
    MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {
  /**
   * Request code for pages the job detail pager asks for through LoadMorePage. onResult checks for
   * this tag and hands those replies to the pager instead of merging them into this list.
   */
  private val API_JOB_ACTION_SEARCH_JOB_PAGE = 100

    /**
     * 搜尋結果的總筆數
     */
    private var mSearchCount: Int = 0

  /**
   * Page counter for list requests. It starts at -1, which onViewCreated treats as nothing loaded
   * yet. The setData overloads and refreshes set it to 1, and checkpageIndex moves it on after
   * each full page.
   */
  private var mPageIndex = -1
  /**
   * Every row loaded so far, in display order. The same list object is handed to the list adapter
   * and to the detail pager, so appending to it is what makes new rows appear. getJobList()
   * requires it to be non-null.
   */
  private var mJobList:ArrayList<JobData>?=null
    /**
     * The page from the latest reply, waiting to be merged. onResult fills it, and jobListSuccess
     * and refreshPageSuccess read it and then set it to null. It must be filled again before
     * either of them runs.
     */
    private var tmpJobList: ArrayList<JobData>? = null
    /**
     * When non-null, getJobList(Boolean), refreshPage and LoadMorePage send this request object in
     * preference to searchData. onFilterSearch and a non-empty keyword set it to null so that
     * searchData is used instead.
     */
    internal var searchParam: SearchParam? = null
  override var allSearchConditionTypeData = AllSearchConditionTypeData()
    private var mRefreshLayout: SwipeRefreshLayout? = null
  /**
   * Copy of the sort options from allSearchConditionTypeData, refilled each time the sort sheet is
   * opened.
   */
  private val mSortMenuList = ArrayList<BaseMenuType>()
  /**
   * Jobs that came with the match data. onViewCreated uses them as the pending page in match mode
   * and in voice mode.
   */
  private var mCategoryArray = ArrayList<JobData>()
  /**
   * Page type that getSearchParam, the filter-bar labels, the reset action, onResume's analytics
   * and gotoBack branch on. It stays -1 until a setData overload, isFromTest or isFromVoiceSearch
   * sets it.
   */
  private var mTypePage = -1
  /**
   * Names kept only for the confirmation toast after a hide-company or exclude-industry reload.
   */
  private var mCompanyName: String? = ""
  private var mIndustryName: String? = ""

  //搜尋頁面
  private var searchNullLayout: LinearLayout? = null

    private var searchNullText: TextView? = null
    private var searchNullButton: TextView? = null
    private var btSubscript: ExtendedFloatingActionButton? = null
  /**
   * Cleared after saveNowSearchData stores the first search, so later view creations of the same
   * instance do not store it again.
   */
  private var isFirst = true
  /**
   * In match mode the first view creation forces sort 3. Later creations keep whatever sort the
   * user chose.
   */
  private var first = true
    /**
     * Whether the floating button was last shrunk, so that onViewCreated can restore the same
     * state after the view is rebuilt.
     */
    private var isShrink = false
  /**
   * The dy of the previous scroll event. The button only changes when dy differs from it by at
   * least 10.
   */
  private var oldDy = 0
    private var adapter: JobSearchListRecycleAdapter? = null
    private var bottomSheetDialog: CustomBottomSheet? = null
    private var categoryCount = 0 //1:相似度, 3:日期 (預設為1)
  private var collectionAnimation: ImageView? = null

    /**最新職缺**/
    private var commend: TextView? = null

    private var companyDuty: LinearLayout? = null
    private var filterLayout: RelativeLayout? = null
    private var filterSearchListener: FilterSearchListener? = null
    private var imgItemType: ImageView? = null
    /**
     * Set when a hide-company reload starts. onResult clears it when the reply arrives and shows
     * the matching toast once.
     */
    private var isExcludeCompany = false
    /**
     * Same as isExcludeCompany, but for an excluded industry.
     */
    private var isExcludeIndustry = false
    /**
     * Forces updatePage to build and install a fresh adapter on the next reply. updatePage clears
     * it there.
     */
    private var isFilter = false
    /**
     * Set for a subscription list. onResult then keeps the total passed to isFromSubscript instead
     * of reading it from the reply.
     */
    private var isNewWork = false
    /**
     * Chooses how onResult uses the next list reply. True replaces the whole list through
     * refreshPageSuccess, which sets it back to false. False appends through jobListSuccess.
     */
    private var isReload = false
    /**
     * Subscription state carried between onResume calls. Once it is true, onResume keeps the
     * subscription controls hidden.
     */
    private var isSubscript = false
    private var ivDuty: ImageView? = null
    private var ivType: ImageView? = null
    /**
     * Contact data of the job last fetched by RecruitFlag. conentCallback reads it when the user
     * taps a contact row.
     */
    private var jobDetailData: JobDetailData? = null
    /**
     * The detail pager opened from the list. Page replies tagged API_JOB_ACTION_SEARCH_JOB_PAGE
     * are forwarded to it, so it must exist before such a reply arrives.
     */
    private var jobDetailPageFragmentK: JobDetailPageFragment? = null
    private var keywordLayout: RelativeLayout? = null

    /**職務排序**/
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

  /**
   * Extends or shrinks the floating subscribe button from the change in dy between two scroll
   * events, not from the total distance. Scrolling down with oldDy 30 and dy 15 gives 30 - 15 =
   * 15, which is at least 10, so the button shrinks. Scrolling up with oldDy -25 and dy -10 gives
   * -15, which is at most -10, so it extends.
   */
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
        // Stored on every event, even when the button did not change, so that each comparison uses
        // the immediately preceding event.
        oldDy = dy
      }

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      // canScrollVertically(-1) is false only at the top of the list. There the button is extended
      // whatever the dy history says.
      if (!stickyView!!.getmRecyclerView().canScrollVertically(-1)) {
        //recyclerView 已经到达顶部，无法继续往上滑动
        if (btSubscript != null) {
          btSubscript!!.extend()
        }
      }
    }

  }

    /**
     * Resumes kept from the last resume-match reply. setMatchData stores them and numbers the new
     * match name from their count.
     */
    private var pairArray = ArrayList<ResumeData>()

  /**
   * Variables declared in this companion object each hold one value shared by every instance of
   * this fragment. The setData overloads and the isFrom… methods write them before a list is
   * shown.
   */
  companion object {
        // Position ids passed to getPositionList when the view is created in push mode.
        private var positionList: String? = null

        // Match mode. In this mode loads go to the match list API with mMatchData instead of the
        // job search API, and the empty state offers the resume page.
        private var isCate: Boolean = false

        private var isFromPush: Boolean = false

        private var mMatchData: MatchCategoryData? = null

        private var searchData: SearchData? = null

    private const val PAGE_INITIAL_INDEX = -1

    // A personalised search request, and the page a part-time work search comes from.
    private const val FUNCTION_PERSONAL = 1
    private const val PAGE_SOURCE_WORK = 1

    //項目類型
    private const val ISFILTER = 1

    private const val ISCHOOSEJOB = 2

    private const val ISCATE = 3

    private const val ISFROMPUSH = 4

    private const val ISFROMQTEST = 6

    private const val ISFROMVOICE = 7

        // Where the list was opened from, compared against the IS_… constants below.
        // onViewCreated, refreshPage, updatePage, onResume, onClickJobItem and onClickJobMore
        // branch on it.
        private var FROM_PAGE = 0

        // Leaves match mode. isFromPush, isFromSubscript, isFromTest, isFromVoiceSearch and the
        // isFromChooseJob getter call it.
        private  fun  clearCate() {
            this.mMatchData = null
            this.isCate = false
        }
    

        // Shared handler for the filter-bar controls. It takes the fragment so it can reach its
        // private members. The sort branch opens the sort sheet. The reset branch stores
        // searchData under the key that page type uses and opens the matching filter page with
        // filterSearchListener, so the result comes back through onFilterSearch.
        private fun onClickListenerAction(fragment: JobSearchListFragment, view: View) {
            val eventString: Int
            when (view.id) {
                R.id.item_sorting_layout, R.id.item_sorting_layout_new -> {
                    // Analytics are sent only for page type 0. JobBaseFragment.isFromMenu picks
                    // which event is sent.
                    if (fragment.mTypePage == 0) {
                        if (JobBaseFragment.isFromMenu) {
                            eventString = R.string.event_list_quickly_orderby
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(eventString), CatchLogEvent.CLICK)
                        } else {
                            eventString = R.string.event_fast_match_match_orderby
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(eventString), CatchLogEvent.CLICK)
                        }
                    }

                    // Without sort options in the condition data, the sheet is not opened.
                    if (fragment.allSearchConditionTypeData != null) {
                        if (fragment.allSearchConditionTypeData!!.arrFieldSort != null) {
                            fragment.mSortMenuList.clear()
                            fragment.mSortMenuList.addAll(fragment.allSearchConditionTypeData!!.arrFieldSort!!)
                            fragment.showSortSelector()
                        }
                    }
                }
                R.id.reset_filter -> {

                    if (fragment.mTypePage == 0) {
                        if (JobBaseFragment.isFromMenu) {
                            eventString = R.string.event_list_quickly_reset
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(eventString), CatchLogEvent.CLICK)
                        } else {
                            eventString = R.string.event_fast_match_reset
                            FirebaseAnalyticsManager.sendEvent(fragment.getString(eventString), CatchLogEvent.CLICK)
                        }
                    }

                    if (fragment.mTypePage == 1) {
                        // FROM_PAGE 5 is IS_FROM_QuickSearch, whose filters are kept under their
                        // own DataManager key.
                        if (FROM_PAGE == 5)
                            DataManager.getInstance(fragment.baseActivity)
                                .setData(DataManagerKey.QUICKLY_SEARCH_DATA, fragment.searchData)
                        else
                            DataManager.getInstance(fragment.baseActivity)
                                .setData(DataManagerKey.SEARCH_DATA, fragment.searchData)
                    }
                    // Page type 4 opens the work filter page. Every other page type, including 1,
                    // opens the job filter page with FROM_PAGE passed on.
                    if (fragment.mTypePage == 4) {
                        DataManager.getInstance(fragment.baseActivity)
                            .setData(DataManagerKey.SEARCH_DATA_WORK, fragment.searchData)


                        var twoPageFragment = SearchWorkMoreFragment()
                        twoPageFragment.setFromReset(true)
                        twoPageFragment.setFilter(true, fragment.filterSearchListener)
                        fragment.gotoNextPage(twoPageFragment)


                    } else {
                        var twoPageFragment = SearchJobMoreFragment()
                        twoPageFragment.setData(FROM_PAGE)
                        twoPageFragment.setFromReset(true)
                        twoPageFragment.setFilter(true, fragment.filterSearchListener)
                        fragment.gotoNextPage(twoPageFragment)
                    }
                }
                R.id.work_type -> {
                    // The same button opens the work time sheet for page type 4 and the work type
                    // sheet for all other page types.
                    if (fragment.mTypePage == 4) fragment.setWorkTime() else fragment.setWorkType()
                }
                R.id.company_duty -> {

                    if (fragment.mTypePage == 4) {
                        fragment.showWorkTreatmentBottomSheet()

                    } else {
                        // searchCallback is this fragment. Its searchPosition handles type 1 by
                        // storing the chosen duty list, saving the record and refreshing.
                        val duty = PreferenceHelper.getWorkTypeList(1)
                        fragment.searchTypeAndTrade(
                            duty,
                            fragment.searchData?.dutyList,
                            fragment.searchCallback,
                            1, 10
                        )
                    }
                }
                R.id.img_item_type -> if (fragment.adapter != null) {
                    // Flips between the two row styles, starting from the adapter's current
                    // isShowBottom.
                    fragment.changeType(if (fragment.adapter != null) !fragment.adapter!!.isShowBottom else false)
                }
                R.id.button_subscript -> {
                    eventString = R.string.event_job_search_list_read
                    FirebaseAnalyticsManager.sendEvent(
                        fragment.baseActivity.getString(eventString),
                        CatchLogEvent.CLICK
                    )
                    // Needs a login. A logged-in user goes through the underage check with
                    // isCallApi set.
                    fragment.checkUnderageState(true)
                }
            }
        }

        // Pull-to-refresh reloads from page 1 through refreshPage.
        private fun onRefreshRequested(fragment: JobSearchListFragment) {
            fragment.refreshPage()
        }

        // Opens the keyword page with the current keyword text and this fragment as listener, so
        // the chosen keyword comes back through KeyWordListener.
        private fun onKeywordClicked(fragment: JobSearchListFragment, view: View) {
            val eventString = R.string.event_job_search_select_keyword
            FirebaseAnalyticsManager.sendEvent(fragment.getString(eventString), CatchLogEvent.CLICK)


            val keywordFragment = JobKeyWordSearchFragment()
            keywordFragment.setData(
                fragment.tvKeyword!!.text.toString(),
                fragment,
                51
            )
            keywordFragment.setFromList(true)
            fragment.gotoNextPage(keywordFragment, null, true)
        }

        private fun onResumeClicked(fragment: JobSearchListFragment, view: View) {
            fragment.gotoNextPage(ResumePairFragmentNew())
            val eventString = R.string.event_job_search_list_read_look
            FirebaseAnalyticsManager.sendEvent(fragment.getString(eventString), CatchLogEvent.CLICK)
        }

        // Reloads with sort 1 before touching the buttons. The commend button is then marked and
        // news cleared. Tapping an already selected button still reloads.
        private fun onCommendClicked(fragment: JobSearchListFragment, view: View) {
            fragment.showProgressView()
            fragment.setCommend()
            if (!fragment.commend?.isSelected!!) {
                fragment.commend?.isSelected = true
                fragment.news?.isSelected = false
            }
        }

        // Mirror of onCommendClicked, using sort 3 and the news button.
        private fun onNewsClicked(fragment: JobSearchListFragment, view: View) {
            fragment.showProgressView()
            fragment.setNews()
            if (!fragment.news?.isSelected!!) {
                fragment.news?.isSelected = true
                fragment.commend?.isSelected = false
            }
        }

        // Reply to a collect request. Only on success does the local collected flag flip, that one
        // row redraw and the folder snackbar appear. On failure the row is left as it was and the
        // error message is shown.
        private fun onCollectResult(data: JobData, fragment: JobSearchListFragment, pos: Int, ok: Boolean, msg: String) {
            if (ok) {
                data.isCollected = !data.isCollected()
                fragment.adapter?.notifyItemChanged(pos)
                fragment.showFavoriteSnackbar(msg)
            } else {
                fragment.showBaseSnackBar(msg, SnackBarType.ERROR)
            }
        }

        // Reply to an un-collect request. On success the flag flips, the row redraws and the
        // unfavorite snackbar appears. On failure nothing changes and no message is shown.
        private fun onClickCollectSuccess(info: JobData, fragment: JobSearchListFragment, position: Int, ok: Boolean) {
            if (ok) {
                info.isCollected = !info.isCollected()
                fragment.adapter?.notifyItemChanged(position)
                JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(fragment.view)
            }
        }
    

        private const val IS_NORMAL = 0

        private const val IS_FROM_CHOOSE_JOB = 2

        private const val IS_FROM_Cate = 3

        private const val IS_FROM_HITS = 0

        private const val IS_FROM_PUSH = 4

        private const val IS_FROM_QuickSearch = 5

        private const val IS_FROM_TEST = 6

        private const val IS_FROM_Voice = 7
    }

  private var stParam: String? = null
  private var stOldParam: String? = null
    private var isFromHotkey = false

    // The server search event a search list was opened for; none is set yet.
    private var serverSearchEvent: Map.Entry<String, String>? = null

  // Work treatment bottom sheet
  private val searchWorkTreatmentHelper by lazy {
    SearchWorkTreatmentHelper()
  }

  /**
   * Single click handler for the header and filter-bar views. Clicks are ignored while the
   * fragment is not visible. Several ids are passed on to onClickListenerAction, sometimes with a
   * view other than the one clicked.
   */
  private val onClickListener: View.OnClickListener = View.OnClickListener { view: View? ->
    if (!isVisible) return@OnClickListener
    when (view!!.id) {
      R.id.search_attachment -> {

      }

      R.id.img_search -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_job_search_to_basic_search), CatchLogEvent.CLICK)
        gotoNextPage(SearchFragment.newInstance())
      }
      R.id.img_collection -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_job_search_to_collected), CatchLogEvent.CLICK)
        // Collections need a login. Without one, the login page opens instead.
        if (isLogin) {
          gotoNextPage(MyCollectionFragment().apply { setData(true) })
        } else {
          gotoNextPage(LoginFragment())
        }
      }
      R.id.work_type -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_job_click_work_treatment), CatchLogEvent.CLICK)
        onClickListenerAction(this, view)
      }
      R.id.keyword_layout -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_keyword_search), CatchLogEvent.CLICK)

        if (context != null) {
          isFromHotkey = false
          onKeywordClicked(this, view)
        }
      }

      R.id.company_duty -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_corporate_interest_search), CatchLogEvent.CLICK)
        onClickListenerAction(this, view)
      }

      R.id.filter_layout -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_job_search_filter), CatchLogEvent.CLICK)

        // The filter page is the one the reset button opens.
        resetFilter?.let { onClickListenerAction(this, it) }

      }
      R.id.sorting_filter_layout -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_sort), CatchLogEvent.CLICK)


        // Same sort-sheet opening as the companion's sorting branch, but without its page type 0
        // analytics.
        allSearchConditionTypeData.arrFieldSort?.let {
          mSortMenuList.clear()
          mSortMenuList.addAll(it)
          showSortSelector()
        }
      }
      R.id.subscript_layout -> {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_click_save_search), CatchLogEvent.CLICK)

        // Saving a search needs a login. A logged-in user goes through the underage check with
        // isCallApi true.
        if (isLogin) {
          checkUnderageState(true)
        } else {
          gotoNextPage(LoginFragment())
        }
      }

      R.id.close_publish_tip -> {
        // Posts stickyView.getJobList() to the recycler view's message queue instead of running it
        // inside the click.
        stickyView!!.getmRecyclerView().post {
          stickyView!!.getJobList()
        }
      }

            R.id.item_filter_layout -> {
                // The filter page, as the filter row opens it (through the reset button's action).
                resetFilter?.let { onClickListenerAction(this, it) }
            }
            // The sort selector.
            R.id.item_sorting_layout_new -> onClickListenerAction(this, view)
            // Starts from a blank SearchData and keeps only the keyword and sort of the saved
            // current search. It then marks read rows and sends the data through
            // filterSearchListener, which is this fragment, so onFilterSearch reloads page 1.
            // After that, MainActivity clears its stored filters.
            R.id.reset_filter -> {
                searchData = SearchData()
                val fragment = nowSearchData
                // Without a saved current search the reset keeps no keyword and no sort order.
                if (fragment != null) {
                    searchData?.keyword = fragment.keyword
                    searchData?.fieldSort = fragment?.fieldSort!!
                }
                setReadList()
                filterSearchListener?.onFilterSearch(searchData!!)
                (getBaseActivity() as MainActivity).clearSearchFilterAndFilterKeep()
            }
            // The list style toggle and the sort selector.
            R.id.img_item_type, R.id.item_sorting_layout -> onClickListenerAction(this, view)
    }
  }

  /**
   * Actions for the contact rows of the sheet opened by showBottomSheetDialog. Every type reads
   * jobDetailData, so nothing happens before a detail has been loaded. The three map types do
   * nothing.
   */
  private val conentCallback = object : DetailConentCallback {
    override fun DetailConentCallback(type: String) {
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

  /**
   * Opens a mail app through a mailto: URI. An exception from startActivity, such as when no app
   * handles the intent, is caught, so the tap then does nothing.
   */
  private fun actionSendEmail(emailStr: String) {
    try {
      startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailStr")))
    } catch (e: Exception) {
      e.stackTrace
    }
  }

  /**
   * Passes the row style to the adapter and swaps the toggle icon. True shows the long-list icon.
   */
  private fun changeType(b: Boolean) {
    if (adapter != null) adapter!!.changeType(b)
    if (imgItemType != null) imgItemType!!.setImageResource(if (b) R.drawable.icon_17_list_long else R.drawable.icon_17_list_short)
  }

  /**
   * Asks the tutorial helper for the search tutorial pages and shows them through
   * tutorialUIUseCase when the helper calls back.
   */
  private fun checkTutorial() {
    tutorialHelper
        .getTutorialData(TutorialHelper.Type.SEARCH_CHAT, onTutorialGot = { tutorialPicsResIds, tutorialTextResIds ->
          tutorialUIUseCase.showTutorial(tutorialPicsResIds, tutorialTextResIds)
        })
  }

  /**
   * Without a login, the login page opens. Otherwise the arguments are wrapped in
   * CheckUnderageStateListener and passed to the listener-based overload. The subscribe buttons
   * pass isCallApi true, and JobInterviewed passes the job's detail data.
   */
  private fun checkUnderageState(isCallApi: Boolean? = false, jobDetailData: JobDetailData? = null) {
    if (isLogin) {
      checkUnderageState(
          CheckUnderageStateListener(
              isCallApi, this, jobDetailData
          )
      )
    } else {
      gotoNextPage(LoginFragment())
    }
  }

  // Advances to the next page of 20 results, stopping one past the last full page
  private fun checkpageIndex(): Int {
    // With mSearchCount 45, 45 / 20 is 2. Index 1 becomes 2, index 2 becomes 3, and any index of 2
    // or more is pinned at 3. Because of integer division, a total of 40 also caps the index at 3.
    if (mPageIndex >= mSearchCount / 20) {
      mPageIndex = mSearchCount / 20 + 1
    } else {
      mPageIndex++
    }
    return mPageIndex
  }

  /**
   * Appends the pending page in tmpJobList to mJobList and returns mJobList. Before appending,
   * each job's read flag is set from the local read table and its collected flag from
   * JobCollectHelper's ids. If the loop throws, the catch appends tmpJobList as it is, so the page
   * is still shown. Both lists must be non-null.
   */
  private fun getJobList(): ArrayList<JobData>? {
    // 使用 HashSet 來儲存已讀資料的職缺 ID
    val readIds = HashSet<String>()
    val localReadList = localSQLiteManager.loadReadData("DBJob")
    for (readData in localReadList) {
      if (!TextUtils.isEmpty(readData.readId)) {
        readIds.add(readData.readId)
      }
    }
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

  /**
   * Takes the total from the first row that is not isTop. If every row is top or the list is
   * empty, the count stays 0. An empty reply also sends the no-result analytics event. A null list
   * changes nothing, not even the title.
   */
  private fun getAllCount(dataList: ArrayList<JobData>?) {
    if (dataList != null) {
      // 搜尋結果為0時上報Firebase
      if (dataList.isEmpty()) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_job_search_null), CatchLogEvent.CLICK)
      }

      // Reset first, so a reply that holds only top rows shows 0 rather than the previous total.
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

    /**
     * A getter with side effects: reading jobListSuccess as a statement merges the pending page
     * and updates the list. It clears the saved page key, then appends tmpJobList unless the list
     * already holds mSearchCount rows or already contains the page's first job. outSize is the
     * number of new rows passed to updatePage, and 0 when the page is skipped.
     */
    private val jobListSuccess: Unit
        get() {
            dismissProgressView()
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOBRESULT_PAGEKEY) != null) {
                DataManager.getInstance(baseActivity).removeData(DataManagerKey.JOBRESULT_PAGEKEY)
            }
            if (mJobList == null) mJobList = ArrayList()
            var outSize = tmpJobList!!.size
            if (tmpJobList!!.isNotEmpty()) {
                // Skip the page when the list is already full or the first item is already present
                if (mJobList!!.size > 0 && mJobList!!.size >= mSearchCount) {
                    outSize = 0
                } else if (!mJobList!!.contains(tmpJobList!![0])) {
                    mJobList = getJobList()
                } else {
                    outSize = 0
                }
            }
            // There is another page only when this page was full and the list is still short of
            // the total. With a total of 45, the first page gives 20 < 45, which is true, and the
            // index advances. The third page of 5 rows gives false, so loading stops.
            val hasNextFlag = tmpJobList!!.size >= 20 && mJobList!!.size < mSearchCount
            if (hasNextFlag) checkpageIndex()
            updatePage(hasNextFlag, outSize, false)
            // Push lists get their title here from mSearchCount, which isFromSubscript or
            // getAllCount set.
            if (isFromPush) setTitle(
                Utils.formatTosepara(mSearchCount) + " " + getString(R.string.job_vacancies)
            )
            // Push lists never show the empty layout. In match mode the empty state shows the
            // resume hint and a button to the resume page instead of the keyword hint.
            if (mJobList!!.size == 0 && !isFromPush) {
                mRefreshLayout!!.visibility = View.GONE
                searchNullLayout!!.visibility = View.VISIBLE
                if (!isCate) {
                    searchNullText!!.text =
                        if (searchData!!.keyword.isEmpty()) baseActivity.getString(R.string.search_no_job_no_key) else baseActivity.getString(
                            R.string.search_no_job_has_key
                        )
                } else {
                    //無履歷提示動作
                    searchNullText!!.text = baseActivity.getString(R.string.re_edit_resume)
                    searchNullButton!!.visibility = View.VISIBLE
                    searchNullButton!!.setOnClickListener { view: View ->
                        onResumeClicked(this, view)
                    }
                }
            } else {
                mRefreshLayout!!.visibility = View.VISIBLE
                searchNullLayout!!.visibility = View.GONE
            }
            // Cleared so that the same page cannot be merged twice.
            tmpJobList = null
        }

    /**
     * Builds the preselection for the nature list from searchData.xjt, matching each entry's no
     * against the comma-separated values. With xjt "2,5" and entries numbered 0, 1, 2 and 5,
     * entries 2 and 5 are selected. When nothing matches, including a null or empty xjt, only the
     * first entry is selected. An empty input gives an empty list.
     */
    private fun getJobtypeDeslist(worktime: ArrayList<BaseMenuType>): ArrayList<BaseMenuType> {
        val workTimeList = ArrayList<BaseMenuType>()
        if (worktime.isEmpty()) return workTimeList
        val filterList = searchData?.xjt?.split(",")?.filter { it.isNotBlank() }?.toSet() ?: emptySet()
        worktime.forEach {
            if (filterList.contains(it.no.toString())) workTimeList.add(it)
        }
        return ArrayList(workTimeList.ifEmpty { listOf(worktime.first()) })
    }

    /**
     * Reloads page 1 and sets isReload, so onResult routes the reply through refreshPageSuccess,
     * which replaces the list instead of appending. Match mode asks setCateFilterData with the
     * current sort. Other lists send searchParam if present, else searchData.
     */
    private fun refreshPage() {
        try {
            // FROM_PAGE 2 is IS_FROM_CHOOSE_JOB. That list is filled from DataManager in
            // onViewCreated, so a pull only stops the spinner.
            if (FROM_PAGE == 2) {
                mRefreshLayout!!.isRefreshing = false
                return
            }
            mPageIndex = 1
            isReload = true
            if (isCate) {
                setCateFilterData(categoryCount)
            } else if (!isFromPush) {
                if (this.searchParam != null) {
                    searchParam!!.currentPage = mPageIndex
                    ApiManager.getInstance().getJobDataList(
                        ApiAction.API_JOB_ACTION_SEARCH_JOB,
                        searchParam,
                        getUserData(),
                        this
                    )
                } else {
                    ApiManager.getInstance()
                        .getJobDataList(
                            ApiAction.API_JOB_ACTION_SEARCH_JOB,
                            searchData,
                            mPageIndex,
                            getUserData(),
                            this
                        )
                }
            } else {
                // Push lists are not requested again here, so a pull only stops the spinner.
                mRefreshLayout!!.isRefreshing = false
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    //mListType
    //0:jobList
    //1:match
    //2:prohibit
    private var mListType = 0

    /**
     * Prepares a plain search before the view is created. searchData, mPageIndex and mTypePage are
     * set before getSearchParam because it reads all three, so the request starts at page 1 with
     * page type 3. With isHomeKeywordSearch, the hiking flag is set on both the search data and
     * the work treatment helper.
     */
    fun setData(mSearchData: SearchData?, isHomeKeywordSearch: Boolean) {
        try {
            searchData = mSearchData ?: SearchData()
            isFromPush = false
            isCate = false
            mPageIndex = 1
            FROM_PAGE = IS_NORMAL
            mListType = 0
            mTypePage = 3
            searchParam = getSearchParam(mSearchData?.keyword)
            mMatchData = null
            if (isHomeKeywordSearch) {
                searchData!!.isHikingJobSearch = true
                searchWorkTreatmentHelper.isHikingJobSearch = true
            }
        } catch (ex: Exception) {
            ex.stackTrace
        }
    }

    /**
     * Same as the first overload, but the caller's page type picks the getSearchParam branch. With
     * a null mSearchData, searchData still becomes a new SearchData, but mSearchData!!.keyword
     * throws. The catch then leaves searchParam and mMatchData as they were.
     */
    fun setData(mSearchData: SearchData?, typePage: Int) {
        try {
            searchData = mSearchData ?: SearchData()
            isFromPush = false
            isCate = false
            FROM_PAGE = IS_NORMAL // shared by all lists: a voice or quick search's page must not stay
            mPageIndex = 1
            mListType = 0
            mTypePage = typePage
            searchParam = getSearchParam(mSearchData!!.keyword)
            mMatchData = null
        } catch (ex: Exception) {
            ex.stackTrace
        }
    }

    /**
     * Same as the page-type overload, and it also records isFromHotkey.
     */
    fun setData(mSearchData: SearchData?, typePage: Int, isFromHotkey: Boolean) {
        try {
            searchData = mSearchData ?: SearchData()
            isFromPush = false
            isCate = false
            mPageIndex = 1
            mListType = 0
            mTypePage = typePage
            this.isFromHotkey = isFromHotkey
            FROM_PAGE = IS_NORMAL
            searchParam = getSearchParam(mSearchData!!.keyword)
            mMatchData = null
        } catch (ex: Exception) {
            ex.stackTrace
        }
    }

    /**
     * Loads the page at mPageIndex, or at the index saved under JOBRESULT_PAGEKEY when coming back
     * from the detail pager. searchParam is preferred. Match mode, or no searchData at all, goes
     * through setCateFilterData. Otherwise searchData is sent. onResult then appends or refreshes
     * according to isReload.
     */
    private fun getJobList(isShowProgress: Boolean) {
        if (isShowProgress) {
            showProgressView()
        }
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOBRESULT_PAGEKEY) != null) {
            mPageIndex = DataManager.getInstance(baseActivity).getData(DataManagerKey.JOBRESULT_PAGEKEY) as Int
        }
        if (searchParam != null) {
            searchParam!!.currentPage = mPageIndex
            ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB, searchParam, getUserData(), this)
        } else if (isCate || searchData == null) {
            setCateFilterData(categoryCount)
        } else {
            ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB, searchData, mPageIndex, getUserData(), this)
        }
    }

    /**
     * Builds the request with 20 rows per page at mPageIndex and fixed defaults, then copies
     * fields from searchData by page type. Types 4, 5, 6 and 7 each copy a different set, and any
     * other type keeps the defaults. searchData must be non-null for types 4 and up. A set
     * serverSearchEvent adds its key as the title.
     */
    private fun getSearchParam(keyword: String?): SearchParam {
        val param = SearchParam()
        param.keyword = keyword
        param.type = 0
        param.index = mPageIndex
        param.size = 20
        param.orderType = "0"
        //開放全職、兼職、高薪
        param.filterFT = "T"
        param.filterPT = "T"
        param.filterHI = "T"
        param.userID = 0
        param.isPersonal = FUNCTION_PERSONAL
        if (mTypePage == 4) {
            param.orderType = searchData!!.orderType
            // A company number of 0 is sent as -1.
            if (searchData!!.companyNo == 0) param.companyNo =
                -1 else param.companyNo = searchData!!.companyNo
            // When there are no categories, one category with value "0" is sent instead of an
            // empty list.
            if (searchData!!.categories.size == 0) {
                val list =
                    ArrayList<SearchCategory?>()
                val searchCategory: SearchCategory = SearchCategory()
                searchCategory.value = "0"
                list.add(searchCategory)
                param.categories = list
            } else param.categories = searchData!!.categories
            param.jobHeaders = searchData!!.jobHeaders
            param.fStartMoney = searchData!!.fStartMoney
            param.tStartMoney = searchData!!.tStartMoney

            param.isCorrelation = searchData!!.isCorrelation
            param.sex = searchData!!.sex
            param.ageLower = searchData!!.ageLower
            param.ageOver = searchData!!.ageOver

            param.setPageSource(PAGE_SOURCE_WORK)
        } else if (mTypePage == 5) { //進階搜尋設定區域及業別
            param.orderType = searchData!!.orderType
            param.workLoc = searchData!!.workLoc
            param.categories = searchData!!.categories
            param.userID = searchData!!.userID
            param.jobHeaders = searchData!!.jobHeaders
        } else if (mTypePage == 6) { //動態搜尋
            val list = searchData!!.searchCondition
            if (list != null) {
                for (tmp in list) {
                    // Each condition overwrites the field it maps to, so with two Categories
                    // entries only the later one is sent. Fields with other names are ignored.
                    if (tmp.searchField != null) when (tmp.searchField) {
                        "Locations" -> {
                            param.workLoc = tmp.searchVal
                        }

                        "Jobtypes" -> {
                            param.setJobTypeSource(tmp.searchVal)
                        }

                        "Categories" -> {
                            val jobCategories: MutableList<SearchCategory?> =
                                ArrayList<SearchCategory?>()
                            val searchCategory: SearchCategory = SearchCategory()
                            searchCategory.value = tmp.searchVal
                            jobCategories.add(searchCategory)
                            param.categories = jobCategories
                        }
                    }
                }
            }
            param.corporationName = searchData!!.corporationName
        } else if (mTypePage == 7) { //無結果推薦
            param.orderType = searchData!!.orderType
            param.workLoc = searchData!!.workLoc
            param.categories = searchData!!.categories
            param.jobHeaders = searchData!!.jobHeaders
            // The single keyword comes from searchData's keyword or, failing that, from the first
            // entry of its keywords list. With neither, it stays empty.
            param.setKeyword("")
            param.setKeywordOrder(searchData!!.getKeywordOrder())
            param.setKeywords(searchData!!.getKeywords())
            if (searchData!!.getKeyword().isNullOrEmpty()) {
                searchData!!.getKeywords()?.let {
                    if (it.size > 0) {
                        param.setKeyword(it[0])
                    }
                }
            } else {
                param.setKeyword(searchData!!.getKeyword())
            }
        }
        if (serverSearchEvent != null) {
            param.title = serverSearchEvent!!.key
            param.serverSearch = serverSearchEvent
        }
        param.pageURL = ""
        return param
    }

    /**
     * Replaces the list with the pending page after a reload. The list is cleared and refilled
     * through getJobList(), and the index is reset to 1, advancing only when the page was full and
     * short of the total. updatePage is told this is a refresh, so the whole adapter is redrawn
     * rather than a range inserted.
     */
    private fun refreshPageSuccess() {
        mRefreshLayout!!.isRefreshing = false
        isReload = false
        if (mJobList == null) mJobList = ArrayList()
        try {
            mPageIndex = 1
            mJobList!!.clear()
            mJobList = getJobList()

            var isCanLoadMore = false
            if (tmpJobList!!.size >= 20) {
                if (mJobList!!.size < mSearchCount) { //還有資料可以讀取
                    isCanLoadMore = true
                    checkpageIndex()
                }
            }
            updatePage(isCanLoadMore, tmpJobList!!.size, true)
            tmpJobList = null
            // Scrolls back to the top only when the adapter has rows.
            if (stickyView!!.getmRecyclerView().adapter != null && stickyView!!.getmRecyclerView().adapter!!.itemCount > 0) stickyView!!.getmRecyclerView().smoothScrollToPosition(
                0
            )
            if (mJobList!!.size != 0 || isFromPush) {
                mRefreshLayout!!.visibility = View.VISIBLE
                searchNullLayout!!.visibility = View.GONE
            } else {
                mRefreshLayout!!.visibility = View.GONE
                searchNullLayout!!.visibility = View.VISIBLE

                if (!isCate) {
                    searchNullText!!.setText(if (searchData!!.keyword.isEmpty()) baseActivity.getString(R.string.search_no_job_no_key) else baseActivity.getString(R.string.search_no_job_has_key))
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * 儲存搜尋訊息
     */
    private fun saveSearchData() {
        // Work pages (type 4) save under the SearchWork record type, and every other page type
        // saves under SearchJob.
        if (mTypePage == 4) {
            SearchHelper.saveSearchRecord(
                PreferenceHelper.RecordDataType.SearchWork,
                searchData
            )
        } else {
            SearchHelper.saveSearchRecord(
                PreferenceHelper.RecordDataType.SearchJob,
                searchData
            )
        }
    }

    /**
     * Applies the first checked work type from bottomSheetCheckBoxAdapter to searchData and, if
     * present, to searchParam. It then marks the work type button as set, saves the record and
     * reloads. The label always shows (1) because only des[0] is used, so the checked list must
     * not be empty.
     */
    private fun saveToSearch() {
        showProgressView()
        searchData!!.type = bottomSheetCheckBoxAdapter.des[0].no
        if (searchParam != null) {
            searchParam!!.type = bottomSheetCheckBoxAdapter.des[0].no
        }
        ivType!!.setImageDrawable(
            ContextCompat.getDrawable(
                baseActivity,
                R.drawable.icon_16_arrow_gray_up
            )
        )
        tvType!!.text = baseActivity.getString(R.string.work_type) + "(1)"
        tvType!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
        ivType!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
        saveSearchData()
        refreshPage()

        FirebaseAnalyticsManager.sendEvent(
            String.format(
                getString(R.string.event_job_search_change_type),
                (bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).des
            ), CatchLogEvent.CLICK
        )
    }

    /**
     * 設定已匯入應徵資料夾的職缺Label
     */
    private fun setApplicationBoxState(jobList: ArrayList<JobData>?) {
        // Position ids that are not numbers reach containsJobId as null.
        if (jobList != null) {
            for (job in jobList) {
                job.isDeliverFolder = ApplicationBoxDataHolder.INSTANCE.containsJobId(job.positionID.toIntOrNull())
            }
        }
    }

    /**
     * 點推薦或最新就讀這邊
     *
     * @param type 排序方式
     */
    private fun setCateFilterData(type: Int) {
        // Records the sort in categoryCount and requests the match page at mPageIndex with that
        // sort. Without match data there is nothing to request, and only the progress view is
        // dismissed.
        categoryCount = type
        if (mMatchData != null) {
            mMatchData!!.setFieldSort(type)
            ApiManager.getInstance().getMatchListByPageNew(
                ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW, userId, mMatchData!!
                    .resumeGuid, mMatchData!!.categoryId, mPageIndex, categoryCount, this
            )
        } else dismissProgressView()
    }

    /**
     * Sort 1 goes into searchData only outside match mode, because in match mode refreshPage
     * passes categoryCount to setCateFilterData instead. JOB_LIST_FILTER keeps the choice for
     * onResume.
     */
    private fun setCommend() {
        if (!isCate && searchData != null) searchData!!.setFieldSort(1)
        categoryCount = 1
        refreshPage()
        DataManager.getInstance(baseActivity)
            .setData(DataManagerKey.JOB_LIST_FILTER, categoryCount)
    }

    private fun setEmptyViewVisible(visible: Boolean) {
        if (searchNullLayout != null) {
            searchNullLayout!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sort 1 selects the commend button and sort 3 the news button. Any other value clears both.
     */
    private fun setFilterButton() {
        if (categoryCount == 1) {
            commend!!.isSelected = true
            news!!.isSelected = false
        } else if (categoryCount == 3) {
            news!!.isSelected = true
            commend!!.isSelected = false
        } else {
            news!!.isSelected = false
            commend!!.isSelected = false
        }
    }

    /**
     * Wires the collect-folder results for this fragment. Moving to a folder, asking for a folder
     * name and creating a folder each go to JobCollectHelper, with the progress view and favorite
     * snackbar of this fragment.
     */
    private fun setFragmentResultListener() {
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            this,
            moveFolder = {
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    fragment = this,
                    movedFolderInfo = it,
                    showLoading = { conditionsChange ->
                        if (conditionsChange) this.showProgressView() else this.dismissProgressView()
                    },
                    showFavoriteSnackbar = { message -> this.showFavoriteSnackbar(message) }
                )
            },
            showFolderNameInputDialog = {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this)
            },
            createFolder = { folderName ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    fragment = this,
                    folderName = folderName,
                    showLoading = { conditionsChange ->
                        if (conditionsChange) this.showProgressView() else this.dismissProgressView()
                    },
                    showFavoriteSnackbar = { message -> this.showFavoriteSnackbar(message) }
                )
            }
        )
    }

    // Gathers the current search conditions into match-condition data and stores it in the data manager.
    private fun setMatchData() {
        val matchData = CustomMatchData()

        dataManager.setData(DataManagerKey.MATCH_ALL_DATA, this.pairArray)
        // The match name is numbered one past the stored resumes, up to 6. Two resumes give number
        // 3, and six or more give 6.
        if (this.pairArray.size < 6) {
            val matchName = baseActivity.getString(R.string.number_match, this.pairArray.size + 1)
            matchData.matchName = matchName
        } else {
            val matchName = baseActivity.getString(R.string.number_match, 6)
            matchData.matchName = matchName
        }

        class ArrayType : TypeToken<AllMatchConditionTypeData>()

        var conditionData = AllMatchConditionTypeData()
        // The condition types are read from a raw JSON resource. When parsing gives null, the
        // empty default is kept.
        val json = JsonParserUtils.get(baseActivity, R.raw.matchconditiontype)
        val gson = Gson()
        val type = ArrayType().type
        val allData = gson.fromJson<AllMatchConditionTypeData>(json, type)
        if (allData != null) {
            conditionData = allData
        }
        var i = 0
        if (conditionData != null) {

            if (searchData != null) {
                // Types 0, 23 and 19 are not sent as the role. 23 is also the all row in
                // setWorkType.
                if (searchData!!.type != 0 && searchData!!.type != 23 && searchData!!.type != 19) {
                    matchData.role = searchData!!.type.toString()
                }

                if (searchData!!.keyword != null && searchData!!.keyword.length != 0) {
                    matchData.keyword = searchData!!.keyword
                }

                if (searchData!!.jobtype != 0) {
                    matchData.jobtype = searchData!!.jobtype.toString()
                }

                if (searchData!!.dutyList != null) {
                    matchData.duty = getCodeList(searchData!!.dutyList)
                    matchData.dutyN = getApiText(searchData!!.dutyList)
                }

                if (searchData!!.tradeList != null) {
                    matchData.trade = getCodeList(searchData!!.tradeList)
                    matchData.tradeN = getApiText(searchData!!.tradeList)
                }

                if (searchData!!.areaList != null) {
                    matchData.city = getCodeList(searchData!!.areaList)
                    matchData.cityN = getApiText(searchData!!.areaList)
                }


                // Work times are combined by adding their no values. Entries with no 1 and 4 send
                // "5".
                if ((searchData?.advancedData?.workTimeTypeList ?: ArrayList<BaseMenuType>()).isNotEmpty()) {
                    //worktime
                    i = 0
                    for (noData in (searchData?.advancedData?.workTimeTypeList?: ArrayList<BaseMenuType>())) {
                        i = i + noData.no
                    }
                    matchData.worktime = i.toString()
                    matchData.worktimeN = getDesText(searchData!!.advancedData.workTimeTypeList)
                }

                // Vacation types are added up the same way and sent as a number.
                if ((searchData?.advancedData?.vacationTypeList ?: ArrayList<BaseMenuType>()).isNotEmpty()) {
                    //vacation
                    i = 0
                    for (noData in (searchData?.advancedData?.vacationTypeList?: ArrayList<BaseMenuType>())) {
                        i = i + noData.no
                    }
                    matchData.vacation = i
                    matchData.vacationN = getDesText(searchData!!.advancedData.vacationTypeList)
                }

                if (searchData!!.advancedData.salaryType != null && searchData!!.advancedData.salaryType.length != 0) {
                    matchData.salaryType = searchData!!.advancedData.salaryType
                    matchData.salaryTypeN = searchData!!.advancedData.salaryData.des
                }

                if (searchData!!.advancedData.salaryRangeStart != null && searchData!!.advancedData.salaryRangeStart.length != 0 && searchData!!.advancedData.salaryRangeEnd != null && searchData!!.advancedData.salaryRangeEnd.length != 0) {
                    matchData.salary0 = searchData!!.advancedData.salaryRangeStart
                    matchData.salary1 = searchData!!.advancedData.salaryRangeEnd
                    matchData.salary_filter = "0"
                }

                if (searchData!!.advancedData.experienceCode != null && searchData!!.advancedData.experienceCode.length != 0) {
                    matchData.experience = searchData!!.advancedData.experienceCode
                    matchData.experienceN = searchData!!.advancedData.experienceName
                    matchData.exp0 = searchData!!.advancedData.jobExp0.toString()
                    matchData.exp1 = searchData!!.advancedData.jobExp1.toString()
                }

                if (searchData!!.advancedData.educationCode != null && searchData!!.advancedData.educationCode.length != 0) {
                    matchData.education = searchData!!.advancedData.educationCode
                    matchData.educationN = searchData!!.advancedData.educationName
                }

                if (searchData!!.majorList != null && searchData!!.majorList.size != 0) {
                    matchData.majors = getCodeList(searchData!!.majorList)
                    matchData.majorsN = getWorkText(searchData!!.majorList)
                }

                if (searchData!!.compSkillList != null && searchData!!.compSkillList.size != 0) {
                    matchData.compskill = getCodeList(searchData!!.compSkillList)
                    matchData.compskillN = getWorkText(searchData!!.compSkillList)
                }

                if (searchData!!.certifyList != null && searchData!!.certifyList.size != 0) {
                    matchData.certification = getCodeList(searchData!!.certifyList)
                    matchData.certificationN = getWorkText(searchData!!.certifyList)
                }

                if (searchData!!.advancedData.langCode != null && searchData!!.advancedData.langCode.length != 0) {
                    matchData.lang = searchData!!.advancedData.langCode
                    matchData.langN = getDesText(searchData!!.advancedData.langList)
                }

                if (searchData!!.advancedData.attributeList != null && searchData!!.advancedData.attributeList!!.size != 0) {
                    matchData.attribute = searchData!!.advancedData.attributeCode
                    matchData.attributeN = getDesText(searchData!!.advancedData.attributeList)
                }


                if (searchData!!.advancedData.workFromHomeCode != null && searchData!!.advancedData.workFromHomeCode.length != 0) {
                    matchData.workFromHome = searchData!!.advancedData.workFromHomeCode
                }

                // Management staff types are added up only when the list exists and is not empty.
                if (searchData!!.advanceCompanyData?.staffTypeList != null && !(searchData!!.advanceCompanyData?.staffTypeList != null && (searchData!!.advanceCompanyData?.staffTypeList as java.util.ArrayList<Any>).size == 0)) {
                    //management
                    i = 0
                    for (noData in searchData!!.advanceCompanyData?.staffTypeList!!) {
                        i = i + noData.no
                    }
                    matchData.management = i
                    matchData.managementN = getDesText(searchData!!.advanceCompanyData?.staffTypeList)
                }

                if (searchData!!.advancedData.featureCodeListString != null && searchData!!.advancedData.featureCodeListString.length != 0) {
                    // Map each feature code to its match codes, then join them without duplicates
                    val matchPower = ArrayList<String>()
                    // Splits the feature string on commas, dropping trailing empty parts, and maps
                    // each value to one or more match codes. Values with no case add nothing.
                    val featurelist = searchData!!.advancedData.featureCodeListString.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var ss = ""
                    for (s in featurelist) {
                        when (s) {
                            "1" -> matchPower.add("1005")
                            "2" -> matchPower.add("1021")
                            "4" -> matchPower.add("1012")
                            "8" -> {
                                matchPower.add("1024")
                                matchPower.add("1014")
                                matchPower.add("1025")
                                matchPower.add("1015")
                                matchPower.add("1022")
                                matchPower.add("1008")
                                matchPower.add("1020")
                            }
                            "16" -> {
                                matchPower.add("1003")
                                matchPower.add("1022")
                            }
                            "32" -> {
                                matchPower.add("1004")
                                matchPower.add("1018")
                            }
                            "64" -> {
                                matchPower.add("1005")
                                matchPower.add("1010")
                            }
                            "128" -> matchPower.add("1001")
                            "256" -> {
                                matchPower.add("1006")
                                matchPower.add("1004")
                                matchPower.add("1019")
                            }
                            "512" -> {
                                matchPower.add("1024")
                                matchPower.add("1017")
                            }
                        }
                    }
                    // Keeps the first occurrence of each code in order. "1,64" gives 1005, 1005,
                    // 1010, which becomes "1005,1010".
                    val noRepeat = ArrayList<String>()
                    var r : Int = 0
                    while(r<matchPower.size){
                        if(!noRepeat.contains(matchPower[r])){
                            noRepeat.add(matchPower[r])
                        }
                        r++
                    }
                    for (s in noRepeat) {
                        if (ss.toString().length > 0) {
                            ss = ss + ("," + s)
                        } else {
                            ss = s
                        }
                    }
                    matchData.efeature = ss
                }

                if (searchData!!.advancedData.arrSpecial != null && searchData!!.advancedData.arrSpecial.size != 0) {
                    matchData.special = searchData!!.advancedData.specialCodeListString
                    matchData.specialN = getDesText(searchData!!.advancedData.arrSpecial)
                }

                // With no excluded companies, an empty string is sent.
                if (searchData!!.excludeCompanyString != null && searchData!!.excludeCompanyString.length != 0) {
                    matchData.avoidcorp = searchData!!.excludeCompanyString
                } else {
                    matchData.avoidcorp = ""
                }

                if (searchData!!.advancedData.arrCar != null && searchData!!.advancedData.arrCar.size != 0) {
                    // The car code is parsed and printed again as an integer, so "007" is sent as
                    // "7".
                    matchData.car = searchData!!.advancedData.carListString.toInt().toString()
                    matchData.carN = getDesText(searchData!!.advancedData.arrCar)
                }

                if (searchData!!.advancedData.characterList != null && !(searchData!!.advancedData.characterList != null && searchData!!.advancedData.characterList!!.size == 0)) {
                    matchData.character = searchData!!.advancedData.characterCode
                    matchData.characterN = getDesText(searchData!!.advancedData.characterList)
                }
            }
        }
        // Stores the match as new: not an edit, not from a resume, and not empty.
        dataManager.setData(DataManagerKey.MATCH_DATA, matchData)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, false)

        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, false)
    }

    /**
     * Opens a multi-choice work time sheet, preselected from searchData's work times. It runs only
     * when condition data exists. The arrow icon points down while the sheet is open, and cancel,
     * close and confirm all turn it back up.
     */
    private fun setWorkTime() {
        val des = ArrayList<BaseMenuType>()
        var arrSelect= ArrayList<BaseMenuType>()
        if (allSearchConditionTypeData != null && allSearchConditionTypeData.arrWorktime != null) {
            arrSelect.clear()
            if (searchData!!.advancedData.workTimeTypeList != null
            ) {
                arrSelect.addAll(searchData!!.advancedData.workTimeTypeList?: arrayListOf())
            }
            allSearchConditionTypeData.arrWorktime= context?.let { ConvertUtils.getInstance(it).getSearchJobEmpInfo("FIND_WK") }
            des.clear()
            des.addAll(allSearchConditionTypeData.arrWorktime)
            // A no-matter row with no 0 is put first. When it is the first checked entry, the
            // label goes back to plain black.
            des.add(0, BaseMenuType(0, getString(R.string.job_no_matter)))
            customBottomSheet = CustomBottomSheet(baseActivity, 1)
            val adapter = BottomSheetCheckBoxAdapter(
                baseActivity, des, arrSelect, false,
                { boolSingle: Boolean, isCheckCount: Int, moreCount: Int -> BottomSheetCountListener (boolSingle, isCheckCount, moreCount) }
            )
            getCustomBottomSheet().recyclerView.adapter = adapter
            getCustomBottomSheet().setBottomSheetTitle(getString(R.string.work_time))
            getCustomBottomSheet().rightTextView.visibility= View.INVISIBLE

            getCustomBottomSheet().setOnCancelListener { dialog: DialogInterface? ->
                ivType!!.setImageDrawable(ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.icon_16_arrow_gray_up
                ))
            }
            getCustomBottomSheet().closeButton.setOnClickListener(
                View.OnClickListener { v: View? ->
                    ivType!!.setImageDrawable(ContextCompat.getDrawable(
                        baseActivity,
                        R.drawable.icon_16_arrow_gray_up
                    ))
                    getCustomBottomSheet().dismiss()
                }
            )
            ivType!!.setImageDrawable(ContextCompat.getDrawable(
                baseActivity,
                R.drawable.icon_16_arrow_gray_down
            ))
            getCustomBottomSheet().checkButton.setOnClickListener(
                View.OnClickListener { v: View? ->
                    showProgressView()
                    val advancedData = searchData!!.advancedData
                    // The checked entries replace the work time list. searchData is then stored
                    // under SEARCH_DATA_WORK, saved to history and reloaded before the label
                    // changes.
                    advancedData.workTimeTypeList = adapter.des
                    searchData!!.setAdvancedData(advancedData)
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, searchData)
                    saveSearchData()
                    refreshPage()
                    if (adapter.des[0].no == 0) {
                        tvType!!.setText(baseActivity.getString(R.string.work_time))
                        tvType!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
                        ivType!!.setColorFilter(
                            ContextCompat.getColor(baseActivity, R.color.black)
                        )
                    } else {
                        // Otherwise the label shows the count of checked entries, e.g. "(2)" for
                        // two.
                        tvType!!.setText(baseActivity.getString(R.string.work_time) + "(" + adapter.getDes().size + ")")
                        tvType!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                        ivType!!.setColorFilter(
                            ContextCompat.getColor(baseActivity, R.color.button_color)
                        )
                    }
                    ivType!!.setImageDrawable(ContextCompat.getDrawable(
                        baseActivity,
                        R.drawable.icon_16_arrow_gray_up
                    ))

                    // One analytics event is sent per checked entry.
                    for (i in 0 until adapter.getDes().size) {
                        FirebaseAnalyticsManager.sendEvent(
                            String.format(
                                getString(R.string.event_job_search_change_time),
                                adapter.des[i].des
                            ),
                            CatchLogEvent.CLICK
                        )
                    }
                    getCustomBottomSheet().dismiss()
                }
            )
            getCustomBottomSheet().show()
        }
    }

    /**
     * Opens the work type sheet from arrRole. It leaves out the entry with no 4 and puts an all
     * row with no 23 first. Confirming either opens a second nature list or applies the choice
     * through saveToSearch.
     */
    private fun setWorkType() {
        if (allSearchConditionTypeData != null && allSearchConditionTypeData.arrRole != null) {
            val des = ArrayList<BaseMenuType>()
            val arrSelect = ArrayList<BaseMenuType>()
            try {
                for (baseMenuType in allSearchConditionTypeData.arrRole) {
                    if (baseMenuType.no!=4) {
                        des.add(baseMenuType)
                    }
                    // searchData.type is tested bit by bit. With type 6, a role with no 2 gives 6
                    // and 2 = 2, so it is preselected, while no 1 gives 0. Type 23 preselects only
                    // the all row.
                    if (searchData!!.type!=23&&(baseMenuType.no and searchData!!.type) > 0) {
                        arrSelect.add(baseMenuType)
                    }
                }

                val all=getBaseActivity().getString(R.string.all)
                if (searchData!!.type==23) arrSelect.add(BaseMenuType(23, all))//全選
                des.add(0, BaseMenuType(23, all))

                setCustomBottomViewSheet(getBaseActivity().getString(R.string.work_type),
                    View.OnClickListener { v: View? ->
                        try {
                            val baseMenuType = bottomSheetCheckBoxAdapter.des[0]
                            // The entry with no 6 opens a second list of nature values stored in
                            // xjt. Any other choice sets xjt to "-1" and applies at once.
                            if (baseMenuType.no==6) {
                                //xjt
                                val des = java.util.ArrayList<BaseMenuType>()
                                des.clear()
                                des.add(0, BaseMenuType(0, getString(R.string.jobcategory_all)))
                                if (allSearchConditionTypeData.arrXJT != null && allSearchConditionTypeData.arrXJT.size > 0) {
                                    des.addAll(allSearchConditionTypeData.arrXJT)
                                }
                                val arrSelect = getJobtypeDeslist(des)
                                val recyclerView = RecyclerView(baseActivity)
                                recyclerView.layoutManager = LinearLayoutManager(
                                    baseActivity
                                )
                                val adapter = BottomSheetCheckBoxAdapter(
                                    baseActivity, des, arrSelect, false,
                                    { boolSingle: Boolean, isCheckCount: Int, moreCount: Int -> BottomSheetCountListener (boolSingle, isCheckCount, moreCount) }
                                )
                                recyclerView.adapter = adapter
                                val type = baseMenuType.des

                                getCustomBottomSheet().addView(
                                    type + getString(R.string.nature_1),
                                    View.OnClickListener { view ->
                                        if (searchData != null) {
                                            // Checked entries 2, 5 and 2 give "2,5". Nothing
                                            // checked gives "0".
                                            searchData!!.xjt = (if (adapter.des.isEmpty()) "0"
                                            else adapter.des.distinctBy { type: BaseMenuType -> type.no }
                                                .joinToString(",") { type: BaseMenuType -> type.no.toString() })
                                        }
                                        //更新搜尋Data
                                        saveToSearch()
                                        getCustomBottomSheet().dismiss()
                                    },
                                    type,
                                    recyclerView,
                                    true
                                )

                                getCustomBottomSheet().checkButton.isSelected = true
                            } else {
                                if (searchData != null) {
                                    searchData!!.xjt = "-1"
                                }
                                //更新搜尋Data
                                saveToSearch()
                                getCustomBottomSheet().dismiss()
                            }
                        } catch (e: Exception) {
                             e.stackTrace
                        }
                    }, des, arrSelect, true
                )

                getCustomBottomSheet().setOnCancelListener {
                    ivType!!.setImageDrawable(ContextCompat.getDrawable(
                        baseActivity,
                        R.drawable.icon_16_arrow_gray_up
                    ))
                }
                getCustomBottomSheet().closeButton.setOnClickListener(
                    View.OnClickListener { v: View? ->
                        ivType!!.setImageDrawable(ContextCompat.getDrawable(
                            baseActivity,
                            R.drawable.icon_16_arrow_gray_up
                        ))
                        getCustomBottomSheet().dismiss()
                    }
                )
                ivType!!.setImageDrawable(ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.icon_16_arrow_gray_down
                ))
                getCustomBottomSheet().show()

                // When type 6 is already chosen and the sheet is still on its first view, the
                // check button is clicked at once, so the nature list opens directly.
                if (!arrSelect.isEmpty()&&getCustomBottomSheet().isFirst) {
                    if (searchData!!.type==6){
                        getCustomBottomSheet().checkButton.callOnClick()
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * Mirror of setCommend with sort 3.
     */
    private fun setNews() {
        if (!isCate&&searchData!=null)  searchData!!.fieldSort= 3
        categoryCount = 3
        refreshPage()
        DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, categoryCount)
    }

    /**
     * Marks each loaded row as read when its positionID is in the local read table, and clears the
     * flag otherwise. This lets rows opened in the detail pages show as read.
     */
    private fun setReadList() {
        val arrayList = HashSet<Any?>()
        val list: List<ReadData> = localSQLiteManager.loadReadData("DBJob")
        for (readData in list) {
            if (!TextUtils.isEmpty(readData.readId)) {
                arrayList.add(readData.readId)
            }
        }
        try {
            if (mJobList != null) {
                for (data in mJobList!!) {
                    data.isRead = arrayList.contains(data.positionID)
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Shows the contact sheet for a job. It has a fixed header layout above a list driven by the
     * given adapter, and no check button.
     */
    private fun showBottomSheetDialog(adapter: DetailContentAdapterK) {
        bottomSheetDialog = CustomBottomSheet(baseActivity, 1)
        bottomSheetDialog!!.setBottomSheetTitle(getString(R.string.title_deliver))
        bottomSheetDialog!!.checkButton.visibility = View.GONE
        bottomSheetDialog!!.rightTextView.visibility = View.INVISIBLE
        val addHeadView = layoutInflater.inflate(R.layout.recruit_information, null)
        bottomSheetDialog!!.addCustomViewLayout.addView(addHeadView)
        val recyclerView = bottomSheetDialog!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(
            baseActivity
        )
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        bottomSheetDialog!!.show()
    }

    /**責任類別**/
    private var duty: TextView? = null

    /**">> 車馬費" or "<< 車馬費"**/
    private var farePricebtn: TextView? = null

    /**
     * Shows the favorite snackbar. Its action fetches the collect folders and then opens the
     * folder chooser for this fragment.
     */
    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view,
            message = message
        ) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                this@JobSearchListFragment,
                showLoading = { isLoading -> if (isLoading) showProgressView() else dismissProgressView() },
                showChooseFolderBottomSheet = { dataList ->
                    JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this@JobSearchListFragment, dataList)
                }
            )
        }
    }

    @SuppressLint("InflateParams")
    private fun showSortSelector() {
        customBottomSheet = CustomBottomSheet(baseActivity, 1)
        val checkList: ArrayList<BaseMenuType> = ArrayList()
        val cloneList = ArrayList(mSortMenuList)


        if (!isCate && null != searchData) {
            if (searchData.fieldSort <= 0) {
                searchData.fieldSort = 1
            }
            for (d in mSortMenuList) {
                if (d.no == searchData.fieldSort) {
                    checkList.add(d)
                }
            }
        } else if (null != mMatchData) {
            if (mMatchData!!.fieldSort <= 0) {
                mMatchData!!.fieldSort = 3
            }
            for (d in mSortMenuList) {
                if (d.no == mMatchData!!.fieldSort) {
                    checkList.add(d)
                }
            }
        }

        // Single-choice adapter with this fragment as listener. BottomSheetCountListener clicks
        // the hidden check button as soon as a row is checked, so picking a row applies it at
        // once.
        val checkBoxAdapter = BottomSheetCheckBoxAdapter(baseActivity, cloneList, checkList, true, this)
        customBottomSheet.recyclerView.adapter = checkBoxAdapter

        customBottomSheet.setBottomSheetTitle(getString(R.string.item_sorting))
        customBottomSheet.rightTextView.visibility = View.INVISIBLE
        customBottomSheet.checkButton.visibility = View.GONE
        customBottomSheet.checkButton.setOnClickListener {
            showProgressView()
            try {
                FirebaseAnalyticsManager.sendEvent(String.format(getString(R.string.event_job_search_order_by), checkBoxAdapter.des[0].des), CatchLogEvent.CLICK)
                val category = checkBoxAdapter.des[0].no

                // In match mode the sort is kept only in categoryCount, which setCateFilterData
                // passes to mMatchData on the reload.
                if (!isCate) {
                    searchData.fieldSort = category
                    if (null != searchParam) {
                        searchParam!!.fieldSort = category
                    }
                }
                categoryCount = category

                when (category) {
                    1 -> {
                        commend!!.isSelected = true
                        news!!.isSelected = false
                    }
                    3 -> {
                        news!!.isSelected = true
                        commend!!.isSelected = false
                    }
                    else -> {
                        news!!.isSelected = false
                        commend!!.isSelected = false
                    }
                }
                customBottomSheet.dismiss()
                refreshPage()

                // Stored so onResume can restore the sort after another page was shown.
                DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, category)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        customBottomSheet.show()
    }

    /**
     * Opens the helper's work treatment sheet with the current salary range and type.
     */
    private fun showWorkTreatmentBottomSheet() {
        searchWorkTreatmentHelper.showWorkTreatmentBottomSheet(
            this,
            searchData.advancedData?.salaryRangeStart,
            searchData.advancedData?.salaryRangeEnd,
            searchData.advancedData?.salaryData,
            workTreatmentSelectedListener()
        )
    }

    /**
     * Writes the chosen salary range and type into searchData and stores it under
     * SEARCH_DATA_WORK. It does not reload the list or save the record.
     */
    private fun workTreatmentSelectedListener() =

        object : SearchWorkTreatmentHelper.OnWorkTreatmentSelectedListener {
            override fun onSelected(
                salaryRangeStart: String,
                salaryRangeEnd: String,
                salaryTypeData: BaseMenuType
            ) {
                searchData.advancedData?.salaryRangeStart = salaryRangeStart
                searchData.advancedData?.salaryRangeEnd = salaryRangeEnd
                searchData.advancedData?.salaryData = salaryTypeData
                DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, searchData)
            }
        }

    /**
     * Shows mJobList. When the recycler has no adapter, or a filter was applied, a new adapter is
     * built and installed. Otherwise the installed adapter is reused: refreshes redraw everything,
     * while appends insert just the new range after a 750 ms delay. A sort of 0 is turned into 3
     * first.
     */
    private fun updatePage(hasNextFlag: Boolean, addCount: Int, isRefresh: Boolean) {
        try {
            if (null == stickyView!!.getmRecyclerView().adapter || isFilter) {

                if (categoryCount == 0) {
                    categoryCount = 3
                }
                // Rows get the match layout when match data exists.
                val isMatchFun = null != mMatchData
                setApplicationBoxState(mJobList)

                val newAdapter = JobSearchListRecycleAdapter(
                    baseActivity, mJobList,
                    isMatchFun, this, this, this
                )

                // The application box button needs a login. The first callback handles adding, and
                // on success it records the id. The second handles removing, and on success it
                // drops the id. On success both flip the row's flag and redraw it, and on failure
                // both show the error.
                newAdapter.setOnApplicationBoxButtonClickListener { pos: Int, data: JobData ->
                    if (!isLogin) {
                        gotoNextPage(LoginFragment())
                        return@setOnApplicationBoxButtonClickListener
                    }
                    val finalId = data.positionID.toInt()
                    ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
                        baseActivity, finalId, data.isDeliverFolder,
                        { isSuccess, des ->
                            if (isSuccess) {
                                showBaseSnackBar(des, SnackBarType.SUCCESS)
                                ApplicationBoxDataHolder.INSTANCE.addJobId(finalId)
                                data.isDeliverFolder = data.isDeliverFolder.not()
                                adapter?.notifyItemChanged(pos)
                            } else {
                                showBaseSnackBar(des, SnackBarType.ERROR)
                            }
                        },
                        { isSuccess, des ->
                            if (isSuccess) {
                                showBaseSnackBar(des, SnackBarType.SUCCESS)
                                ApplicationBoxDataHolder.INSTANCE.removeJobId(finalId)
                                data.isDeliverFolder = data.isDeliverFolder.not()
                                adapter?.notifyItemChanged(pos)
                            } else {
                                showBaseSnackBar(des, SnackBarType.ERROR)
                            }
                        }
                    )
                }


                newAdapter.type = 2
                // The new adapter takes over only when none exists yet or a filter was applied.
                // isFilter is cleared here so the next reply reuses it.
                if (null == adapter || isFilter) {
                    adapter = newAdapter
                }
                isFilter = false
                if (Companion.isCate) {
                    adapter!!.fieldSort = categoryCount
                }

                if (null != searchData) {
                    // Later assignments win. Match and push lists use categoryCount and other
                    // lists use searchData's sort, and FROM_PAGE 3 or 2 below overrides both.
                    adapter!!.fieldSort = if (isCate || isFromPush) categoryCount else searchData.fieldSort
                }

                when (FROM_PAGE) {
                    3 -> adapter!!.fieldSort = categoryCount
                    // The choose-job list hides the menu and uses sort -1.
                    2 -> {
                        adapter!!.hideMenu()
                        adapter!!.fieldSort = -1
                    }
                    4 -> {
                        adapter!!.hideMenu()
                        setTitle(Utils.formatTosepara(mSearchCount) + " " + getString(R.string.job_vacancies ))
                    }
                }
                adapter!!.setNextFlag(hasNextFlag)
                stickyView!!.setStickyViewAdapter(adapter)

            } else {
                if (categoryCount == 0) {
                    categoryCount = 3
                }
                adapter = stickyView!!.getmRecyclerView().adapter as JobSearchListRecycleAdapter?
                adapter!!.fieldSort = if (isCate) categoryCount else searchData.fieldSort
                adapter!!.setNextFlag(hasNextFlag)
                setApplicationBoxState(mJobList)
                try {
                    //刷新
                    if (isRefresh) {
                        adapter!!.notifyDataSetChanged()
                    } else {
                        // With 40 rows after adding 20, the insert starts at index 20. A skipped
                        // page, where addCount is 0, redraws everything instead.
                        val i = mJobList!!.size - addCount
                        stickyView!!.getmRecyclerView().postDelayed({
                            if (addCount == 0)
                                adapter!!.notifyDataSetChanged()
                            else
                                adapter!!.notifyItemRangeInserted(i, addCount)
                        }, 750)
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Reacts to check changes in the current bottom sheet. A single-choice sheet confirms itself
     * once something is checked. A multi-choice sheet enables its check button only while at least
     * one row is checked.
     */
    override fun BottomSheetCountListener(isSingle: Boolean, isCheckCount: Int, moreCount: Int) {
        if (customBottomSheet != null) {
            if (isSingle) {
                if (isCheckCount > 0) {
                    customBottomSheet!!.checkButton.callOnClick()
                }
            } else {
                if (isCheckCount > 0) {
                    customBottomSheet!!.checkButton.isSelected = true
                    customBottomSheet!!.checkButton.isClickable = true
                } else {
                    customBottomSheet!!.checkButton.isSelected = false
                    customBottomSheet!!.checkButton.isClickable = false
                }
            }
        }
    }

    /**
     * Runs the underage check with the job's detail data. It needs a login, like the subscribe
     * button.
     */
    override fun JobInterviewed(jobDetailData: JobDetailData) {
        this.checkUnderageState(jobDetailData = jobDetailData)
    }

    /**
     * A getter with side effects: reading isFromChooseJob leaves match mode and sets FROM_PAGE to
     * IS_FROM_CHOOSE_JOB.
     */
    val isFromChooseJob: Unit
        get() {
            clearCate()
            FROM_PAGE = IS_FROM_CHOOSE_JOB
        }

    /**
     * Puts the list in push mode. onViewCreated then requests these position ids, and pulls to
     * refresh only stop the spinner.
     */
    fun isFromPush(getpositionlist: String?) {
        FROM_PAGE = IS_FROM_PUSH
        isFromPush = true
        positionList = getpositionlist
        clearCate()
    }

    /**
     * Push mode with a known total. isNewWork keeps this total from being overwritten by the reply
     * and hides the title bar, and a null totalCount throws.
     */
    fun isFromSubscript(getpositionlist: String?, totalCount: Int?) {
        FROM_PAGE = IS_FROM_PUSH
        isNewWork = true
        mSearchCount = totalCount!!
        isFromPush = true
        positionList = getpositionlist
        clearCate()
    }

    /**
     * setData resets FROM_PAGE to IS_NORMAL, so FROM_PAGE must be set to the quick search value
     * after it.
     */
    fun isFromQuickly(mSearchData: SearchData?, typePage: Int) {
        this.setData(mSearchData, typePage)

        FROM_PAGE = IS_FROM_QuickSearch
    }

    /**
     * Both FROM_PAGE and the page type become 6. searchParam is not rebuilt here.
     */
    fun isFromTest(mSearchData: SearchData?) {
        FROM_PAGE = IS_FROM_TEST
        mTypePage = IS_FROM_TEST

        searchData = mSearchData ?: SearchData()
        clearCate()
    }

    /**
     * Enters match mode. Loads go through setCateFilterData with this data, and onViewCreated
     * shows its jobArray and matchCount.
     */
    fun isFromMatch(matchData: MatchCategoryData?) {
        FROM_PAGE = IS_FROM_Cate
        mMatchData = matchData
        isCate = true
        isFromPush = false
    }

    /**
     * Starts a fresh search whose request carries the spoken text as combineWord. A keyword search
     * also selects sort 1. mPageIndex is left unchanged, so on a new instance it stays -1 and
     * onViewCreated fetches the first page.
     */
    fun isFromVoiceSearch(param: String?, typePage: Int, isKeyword: Boolean) {
        searchData = SearchData()
        searchParam = SearchParam()
        if (param != null && param.isNotEmpty()) {
            searchParam!!.combineWord = param
        }
        if (isKeyword) {
            searchParam!!.fieldSort = 1
            searchData!!.fieldSort = 1
            categoryCount = 1
        }

        FROM_PAGE = IS_FROM_Voice
        mTypePage = typePage
        JobBaseFragment.mFragmentInt = typePage

        clearCate()
        isFromPush = false
    }

    /**關鍵字*/
    override fun KeyWordListener(key: String) {
        showProgressView()
        if (searchData != null) {

            searchData!!.keyword = key
            // A non-empty keyword drops searchParam, so later page loads go through searchData and
            // carry the keyword. An empty keyword keeps any existing searchParam with its keyword cleared.
            if (key.isNotEmpty()) {
                searchParam = null
            } else {
                searchParam?.keyword = key
            }
            tvKeyword!!.text = key
            refreshPage()
        }
    }

    /**
     * searchParam takes priority over searchData. Both requests use the paging request code, so the
     * replies go to the detail pager. If both are null, no request is sent.
     */
    override fun LoadMorePage(index: Int) {
        when {
            searchParam != null -> {
                searchParam!!.currentPage = index
                ApiManager.getInstance().getJobDataList(API_JOB_ACTION_SEARCH_JOB_PAGE, searchParam, getUserData(), this)
            }
            searchData != null -> {
                ApiManager.getInstance().getJobDataList(API_JOB_ACTION_SEARCH_JOB_PAGE, searchData, index, getUserData(), this)
            }
        }
    }

    /**
     * Fetches the job's detail. onResult then opens the contact sheet, or shows the failure
     * dialog.
     */
    override fun RecruitFlag(postionId: String) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_job_search_list_contact_company), CatchLogEvent.CLICK)
        showProgressView()
        ApiManager.getInstance().getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, postionId, userId, this)
    }

    /**
     * Removes the stored sort so the next list starts from its default. Leaving a page type 0 list
     * clears the back stack and may open the quick search start page, depending on the guide
     * preference.
     */
    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        super.gotoBack(tag, isIncludeSelf)
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) != null) {
            DataManager.getInstance(baseActivity).removeData(DataManagerKey.JOB_LIST_FILTER)
        }

        if (mTypePage == 0) {
            this.clearBackstack()
            DataManager.getInstance(baseActivity).setData(DataManagerKey.QUICKLY_SEARCH_FIRST, false)
            if (PreferenceHelper.getGuideHome2()) {
                this.gotoNextPage(QuicklySearchMain())
            }
        }
    }

    /**
     * Collects or un-collects depending on the row's current flag. The flag itself changes only in
     * the reply callbacks, and without a login the login page opens.
     */
    override fun onClickCollect(position: Int, data: Any) {
        val jobData = data as JobData
        if (isLogin) {
            if (jobData.isCollected) {
                JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobData.positionID) { isSuccess ->
                    onClickCollectSuccess(jobData, this, position, isSuccess)
                }
            } else {
                JobCollectHelper.INSTANCE.collectJob(baseActivity, jobData.positionID) { isSuccess, msg ->
                    onCollectResult(jobData, this, position, isSuccess, msg)
                }
            }
        } else {
            this.gotoNextPage(LoginFragment())
        }
    }

    /**
     * The first check drops repeated taps. mPageIndex is saved under JOBRESULT_PAGEKEY, so a later
     * getJobList(Boolean) continues from the same page. The pager gets the whole mJobList and this
     * fragment as its page listener, so LoadMorePage feeds it.
     */
    override fun onClickJobItem(position: Int, data: Any) {
        if (!Utils.canClickAgain()) {
            return
        }
        try {
            data as JobData
            DataManager.getInstance(baseActivity).setData(DataManagerKey.JOBRESULT_PAGEKEY, mPageIndex)
            val isNormal = FROM_PAGE == IS_NORMAL
            jobDetailPageFragmentK = JobDetailPageFragment()
            jobDetailPageFragmentK!!.setData(mJobList!!, position, isNormal, this)
            if (FROM_PAGE == IS_FROM_Voice) {
                jobDetailPageFragmentK!!.setFromVoice(true)
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_voice_search_job_detail_preview), CatchLogEvent.CLICK)
            }
            this.gotoNextPage(jobDetailPageFragmentK!!)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onClickJobMore(position: Int, data: Any) {
        if (FROM_PAGE != IS_FROM_CHOOSE_JOB) {
            if (data is JobData) {
                val fragment = MatterDialogFragment.newInstance(data)
                fragment.isCancelable = true
                fragmentManager?.also {
                    fragment.show(it, TAG)
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_job_search_result_preview), CatchLogEvent.CLICK)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.float_search_job_list, container, false)

        // The root view's id is set to a layout resource id, which the ResourceType suppression
        // allows.
        view.id = R.layout.search_job_list
        return setTitleBar(view, container, inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the saved page key to 1, so a later getJobList(Boolean) starts from page 1
        // instead of the index saved by onClickJobItem.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.JOBRESULT_PAGEKEY, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any page still held is replaced by an empty list when the view goes away.
        tmpJobList = ArrayList()
    }

    /**
     * Retries the current page without the progress view.
     */
    override fun onErrorClickHandle() {
        getJobList(false)
    }

    /**
     * Looks up the company's trade in the saved trade list, using the last entry whose no matches.
     * It adds that trade to the excluded list, copies it into searchParam when that is in use,
     * saves the record, and reloads page 1 as a refresh. onResult shows the toast. When no trade
     * matches, nothing is reloaded.
     */
    override fun onExcludeIndustry(companyTradeId: String) {
        if (searchData == null) return
        isReload = true
        isExcludeIndustry = true
        val excludeTradeType: BaseOptionType? =
            when {
                PreferenceHelper.getTradeList().isNotEmpty() -> {
                    // the last trade whose number matches is used
                    var tradeType: BaseOptionType? = null
                    val arrayType = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
                    val list = Gson().fromJson(PreferenceHelper.getTradeList(), arrayType) as ArrayList<BaseOptionType>?

                    for (i in list!!.indices) {
                        if (list[i].no == companyTradeId.toInt()) {
                            tradeType = list[i]
                        }
                    }
                    tradeType
                }
                else -> null
            }

        excludeTradeType?.also {
            when (searchData!!.excludeTradeResetList) {
                null -> {
                    searchData!!.excludeTradeResetList = arrayListOf(excludeTradeType)
                }
                else -> {
                    searchData!!.excludeTradeResetList.add(excludeTradeType)
                }
            }


            if (searchParam != null && searchData!!.excludeTradeResetListString.isNotEmpty())
                searchParam!!.nt = searchData!!.excludeTradeResetListString

            mIndustryName = excludeTradeType.name
            saveSearchData()
            mPageIndex = 1
            getJobList(true)

        }
    }

    /**
     * Applies filters from the filter page. isFilter makes updatePage install a new adapter, and
     * dropping searchParam makes loads use the new searchData. A fresh mJobList with isReload
     * replaces the rows from page 1, and the summary text shows the new conditions.
     */
    override fun onFilterSearch(searchData: SearchData) {
        isFilter = true
        searchParam = null

        mPageIndex = 1
        // This writes to the fragment's field, not the parameter of the same name.
        this.searchData = searchData
        mJobList = ArrayList()
        isReload = true

        val data = SearchRecordData()
        data.searchData = searchData
        stDataMatch!!.text = SearchHistoryHelper.init(baseActivity).checkSearchDataNotMatter(PreferenceHelper.RecordDataType.SearchJob, data)

        getJobList(true)
    }

    /**
     * Adds the company to the hidden list and reloads page 1 as a refresh, and onResult shows the
     * toast afterwards. Names and ids are kept as parallel comma-separated strings: hiding "A"
     * with id "1" and then "B" with id "2" gives "A,B" and "1,2". When searchParam is in use, it
     * gets the ids as nkn.
     */
    override fun onHideCompany(companyId: String, companyName: String) {
        isReload = true
        isExcludeCompany = true
        mCompanyName = companyName

        if (searchData != null) {
            if (searchData!!.excludeCompany.isNullOrEmpty()) {
                searchData!!.excludeCompany = companyName
                searchData!!.excludeCompanyN = companyId
            } else {
                searchData!!.excludeCompany = "${searchData!!.excludeCompany},$companyName"
                searchData!!.excludeCompanyN = "${searchData!!.excludeCompanyN},$companyId"
            }

            if (searchParam != null && searchData!!.excludeCompanyN != null && searchData!!.excludeCompanyN.isNotEmpty()) {
                searchParam!!.nkn = searchData!!.excludeCompanyN
            }

            saveSearchData()
            mPageIndex = 1
            getJobList(true)
        }
    }

   

    /**
     * Loads the next page. checkpageIndex has already advanced mPageIndex after the previous full
     * page.
     */
    override fun onLoadMoreLHandle() {
        getJobList(false)
    }

    /**
     * Routes replies by tag. List replies fill tmpJobList, pager pages go to the detail pager,
     * other lists refresh or append by isReload, and the company, resume-match, match-page and
     * detail replies each have their own branch. A code of -2 only dismisses the progress view,
     * and any other code other than 200 shows the failure dialog.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data == null) return
        when {
            data.tag == API_JOB_ACTION_SEARCH_JOB_PAGE || data.tag == ApiAction.API_JOB_ACTION_SEARCH_JOB
                    || data.tag == ApiAction.API_JOB_ACTION_GET_POSITION_LIST -> {
                when {
                    data.rtnCode == 200 -> {
                        // A 200 reply with no data still counts as an empty page.
                        tmpJobList = ArrayList()
                        if (data.rtnData != null) {
                            when (data.tag) {
                                ApiAction.API_JOB_ACTION_GET_POSITION_LIST -> {
                                    val resultData = data.rtnData as Array<JobData>
                                    tmpJobList!!.addAll(listOf(*resultData))
                                }
                                else -> {
                                    var jobListData = JobListData()
                                    jobListData = data.rtnData as JobListData
                                    jobListData.list?.let { list ->
                                        if(list.isNotEmpty()){
                                            context?.let { context ->
                                                val convertJobDataList = ConvertUtils.getInstance(context).convertJobDataList(jobListData)
                                                tmpJobList!!.addAll(convertJobDataList)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Pager pages return here, before the progress view is dismissed and
                        // without touching this list.
                        if (data.tag == API_JOB_ACTION_SEARCH_JOB_PAGE) {
                            jobDetailPageFragmentK!!.setNextData(tmpJobList!!)
                            return
                        } else {
                            // Subscription lists keep the total from isFromSubscript, so the
                            // reply's count is not read.
                            if (!isNewWork)getAllCount(tmpJobList)
                            if (isReload) {
                                searchNullLayout!!.visibility = if (tmpJobList!!.size > 0) View.GONE else View.VISIBLE
                                mRefreshLayout!!.visibility = if (tmpJobList!!.size > 0) View.VISIBLE else View.GONE
                                refreshPageSuccess()
                            } else jobListSuccess
                            // After a hide-company reload, the saved current search takes the new
                            // hidden names and ids, and a toast names the company. The flag is
                            // cleared so the toast appears once.
                            if(isExcludeCompany && mCompanyName!=null){
                                isExcludeCompany = false
                                var excludeCompanyList = searchData!!.excludeCompany
                                var excludeCompanyN = searchData!!.excludeCompanyN
                                saveNowSearchData(nowSearchData?.also { it.excludeCompany = excludeCompanyList }?.also { it.excludeCompanyN = excludeCompanyN})
                                Toast.makeText(baseActivity,getString(R.string.is_success_hide)+mCompanyName + getString(R.string.hide_this_industry),
                                    Toast.LENGTH_LONG).show()
                            }else if(isExcludeIndustry && mIndustryName!=null){
                                isExcludeIndustry = false
                                saveNowSearchData(nowSearchData?.also { it.excludeTradeResetList = searchData?.excludeTradeResetList ?: ArrayList()})
                                Toast.makeText(baseActivity,getString(R.string.is_success_exclude)+mIndustryName + getString(R.string.hide_this_industry),
                                    Toast.LENGTH_LONG).show()
                            }

                        }
                    }
                    data.rtnCode != -2 -> {
                        showResultFailDialog(data.rtnCode)
                    }
                }
                dismissProgressView()
            }
            data.tag == ApiAction.API_JOB_ACTION_COMPANY -> {
                when {
                    data.rtnCode == 200 -> {
                        data.rtnData?.let {
                            var companyDetail = it as CompanyDetail
                            mIndustryName = companyDetail.trade
                            // Appends the company's trade name to the excluded trade string and
                            // reloads. Existing "A" and trade "B" give "A,B", and with no earlier
                            // exclusions the trade name is used alone.
                            var excludeList = searchData!!.excludeTradeList
                            var eJob =searchData?.excludeTradeListString
                            if (!eJob.isNullOrEmpty()) searchData!!.excludeJob = "$eJob,$mIndustryName"
                            else searchData!!.excludeJob = mIndustryName.toString()
                            getJobList(true)
                        }
                    }
                }
                dismissProgressView()
            }
            data.tag == ApiAction.API_JOB_ACTION_RESUME_MATCH -> {
                val resumeData = data.rtnData as? Array<*>
                var resumeList = resumeData?.filterIsInstance<ResumeData>()
                pairArray = ArrayList()
                resumeList?.let { resume ->
                    resume.forEach {
                        // Keeps resumes whose role text has the R.string.set text within its first
                        // two characters.
                        if (it.resumeRole.substring(0,2).contains(baseActivity.getString(R.string.set))){
                            pairArray.add(it)
                        }
                    }
                }
                setMatchData()
                var matchSet = MatchConditionSetFragment()
                matchSet.setSubscript(true)
                gotoNextPage(matchSet)
                dismissProgressView()
            }
            // A match page stores its jobs on mMatchData and then refreshes or appends like a
            // search page.
            data.tag == ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW ->{
            when{
                data.rtnCode == 200 && data.rtnData != null ->{
                    var tmpData = data.rtnData as Array<JobData>
                    var jobList = ArrayList<JobData>(Arrays.asList(*tmpData))
                    mMatchData!!.jobArray = jobList
                    tmpJobList = jobList
                    if (isReload) {
                        refreshPageSuccess()
                    } else jobListSuccess
                }
                data.rtnCode != -2 ->{
                    showResultFailDialog(data.rtnCode)
                }
            }
            dismissProgressView()
            }
            // Detail replies with a non-200 code or no data dismiss the progress view, and a
            // non-200 code other than -2 shows the failure dialog.
            data.tag == ApiAction.API_JOB_ACTION_JOB_DETAIL -> {
                if (data.rtnCode != 200 || data.rtnData == null) {
                    dismissProgressView()
                    if (data.rtnCode != 200 && data.rtnCode != -2) showResultFailDialog(data.rtnCode)
                    return
                }
                val detailData = data.rtnData as JobDetailData
                jobDetailData = detailData
                val detailContentAdapter = DetailContentAdapterK()
                detailContentAdapter.DetailContentAdapter(baseActivity, Utils.getUtils(baseActivity).getDeliveryList(detailData), true, conentCallback)
                showBottomSheetDialog(detailContentAdapter)
                dismissProgressView()
            }

        }
    }

    /**
     * Picks the screen event by page type before super.onResume() runs. The voice list (FROM_PAGE
     * 7) on page type 1 sends its screen name directly. It then restores the sort and the
     * subscription state.
     */
    override fun onResume() {
        when(mTypePage){
            0 -> {
                // 判斷是否未登入
                if (!isLogin){
                    mFireBaseEvent = getString(R.string.event_home_unlogin_search)
                }
            }

            1 -> {
                when(FROM_PAGE){
                    7 -> {FirebaseAnalyticsManager.sendScreenName(baseActivity,getBaseActivity().getString(R.string.event_voice_search_list))}
                    else -> {mFireBaseEvent = baseActivity.getString(R.string.event_job_search_result)}
                }
            }

            5 -> {
                mFireBaseEvent = baseActivity.getString(R.string.event_search_keyword_list)
            }

        }
        super.onResume()
        if (stickyView!!.getmRecyclerView().adapter != null) {
            stickyView!!.getmRecyclerView().adapter!!.notifyDataSetChanged()
            // A sort stored under JOB_LIST_FILTER is copied into searchData and mMatchData, and
            // the buttons follow it.
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) != null) {
                categoryCount = DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) as Int
                if (searchData != null) {
                    searchData!!.fieldSort = categoryCount
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, categoryCount)
                    setFilterButton()
                }
                if (mMatchData != null) {
                    mMatchData!!.fieldSort = categoryCount
                    setFilterButton()
                }
            }
        } else {
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) != null) categoryCount = DataManager.getInstance(baseActivity).getData(DataManagerKey.JOB_LIST_FILTER) as Int
            if (searchData != null) {
                searchData!!.fieldSort = categoryCount
                setFilterButton()
            }
            if (mMatchData != null) {
                mMatchData!!.fieldSort = categoryCount
                setFilterButton()
            }
        }
        // MATCH_SUBSCRIPT_SUCCESS is read once and removed, so the success layout is shown only on
        // the first resume after it is set. After that, a true isSubscript keeps all three
        // subscription views hidden and leaves match mode.
        if (dataManager.getData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS) != null){
            isSubscript = dataManager.getData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS) as Boolean
            if (isSubscript) {
                btSubscript!!.visibility = View.GONE
                subscriptLayout!!.visibility = View.GONE
                successLayout!!.visibility = View.VISIBLE
            }
            dataManager.removeData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS)
        }else{
            if (isSubscript) {
                btSubscript!!.visibility = View.GONE
                subscriptLayout!!.visibility = View.GONE
                successLayout!!.visibility = View.GONE
                clearCate()
            }

        }
    }

    /**
     * Finds the views and wires their listeners, then fills the list according to FROM_PAGE: a
     * choose-job list from DataManager, a push list by position ids, a voice list from the first
     * request, match jobs directly, or a normal search. Read flags are set before any rows are
     * shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterSearchListener = this
        searchCallback = this

        imgItemType = view.findViewById(R.id.img_item_type)
        imgItemType?.visibility = View.VISIBLE
        val mTitleBar = view.findViewById<RelativeLayout>(R.id.list_title_bar)
        val mTitleBarNew = view.findViewById<RelativeLayout>(R.id.list_title_bar_new)
        val mFilter_Area = view.findViewById<LinearLayout>(R.id.filter_layout)
        val mCountLayout = view.findViewById<RelativeLayout>(R.id.count_layout)
        stickyView = view.findViewById(R.id.sticky)
        stickyView?.hideDivider()
        stickyView?.getStickyView()?.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.read_background_2))
        stickyView?.getmRecyclerView()?.setOnScrollListener(scrollListener)
        val titleBarIcon = view.findViewById<LinearLayout>(R.id.title_bar_icon_layout)
        commend = view.findViewById(R.id.commend_button)
        news = view.findViewById(R.id.up_to_date_button)
        searchCount = view.findViewById(R.id.search_all_count)
        filterLayout = view.findViewById(R.id.item_filter_layout)
        sortingLayout = view.findViewById(R.id.item_sorting_layout)
        view.findViewById<RelativeLayout>(R.id.item_sorting_layout_new).setOnClickListener(onClickListener)
        searchNullLayout = view.findViewById(R.id.search_null_layout)
        searchNullText = view.findViewById(R.id.search_null_text)
        searchNullButton = view.findViewById(R.id.search_null_button)
        mRefreshLayout = view.findViewById(R.id.refreshLayout)
        mRefreshLayout?.let {
            it.setOnRefreshListener { onRefreshRequested(this) }
        }
        subscriptLayout = view.findViewById(R.id.toolbar_subscript)
        successLayout = view.findViewById(R.id.subscript_success_layout)
        stDataMatch = view.findViewById(R.id.search_text)
        keywordLayout = view.findViewById(R.id.search_keyword)
        keywordLayout?.let {
            it.setOnClickListener {onKeywordClicked(this, it) }
        }
        tvKeyword = view.findViewById(R.id.search_keyword_text)
        workType = view.findViewById(R.id.work_type)
        companyDuty = view.findViewById(R.id.company_duty)
        resetFilter = view.findViewById(R.id.reset_filter)
        workType?.setOnClickListener(onClickListener)
        companyDuty?.setOnClickListener(onClickListener)
        resetFilter?.setOnClickListener(onClickListener)
        imgItemType?.setOnClickListener(onClickListener)
        tvType = view.findViewById(R.id.text_work_type)
        ivType = view.findViewById(R.id.image_work_type)
        tvDuty = view.findViewById(R.id.text_area_option)
        ivDuty = view.findViewById(R.id.image_area_option)

        btSubscript = view.findViewById(R.id.button_subscript)
        // In match mode the stored jobs and count come from the match data, and a count of 0 keeps
        // the current total.
        if (mMatchData != null) {
            mCategoryArray = mMatchData!!.jobArray
            if (mMatchData!!.matchCount != 0) mSearchCount = mMatchData!!.matchCount
        }
        val mSearchConditionTypeListStr = PreferenceHelper.searchConditionTypeList
        if (mSearchConditionTypeListStr.isNotEmpty() && allSearchConditionTypeData == null) {
            allSearchConditionTypeData =
                Gson().fromJson(mSearchConditionTypeListStr, AllSearchConditionTypeData::class.java)
        }
        sortingLayout?.setOnClickListener(onClickListener)
        filterLayout?.setOnClickListener(onClickListener)
        btSubscript?.setOnClickListener(onClickListener)
        mCountLayout.visibility = View.GONE
        setReadList()
        when (FROM_PAGE) {
            2 -> {
                mTitleBar.visibility = View.GONE
                val title = getString(R.string.choose_job)
                setTitle(title)

                // The choose-job list is built from RECOMMEND_WORK data, copying position, ids,
                // company name and logo, district and salary, and it is shown through
                // jobListSuccess without a request.
                if (this.dataManager.getData(DataManagerKey.RECOMMEND_WORK) != null) {
                    tmpJobList = ArrayList()
                    val hrdn = this.dataManager.getData(DataManagerKey.RECOMMEND_WORK) as HomeRecommedDataNew?
                    for (i in hrdn!!.recommendlist.indices) {
                        val item = hrdn.recommendlist[i]
                        val d = JobData()
                        d.position = item.position
                        d.positionID = item.positionID
                        d.companyName = item.companyName
                        d.companyID = item.companyID
                        d.companyLogo = item.companyLogo
                        d.district = item.district
                        d.salary = item.salary
                        tmpJobList!!.add(d)
                    }
                    this.jobListSuccess
                }
            }
            4 -> {
                if (isNewWork) mTitleBar.visibility = View.GONE
                titleBarIcon.visibility = View.GONE
                mCountLayout.visibility = View.VISIBLE
                commend?.visibility = View.GONE
                news?.visibility = View.GONE
                // Requests the push list by position ids. The reply arrives as an array of JobData
                // under API_JOB_ACTION_GET_POSITION_LIST.
                ApiManager.getInstance().getPositionList(ApiAction.API_JOB_ACTION_GET_POSITION_LIST, positionList, this)
            }
            7 -> {
                filterLayout?.visibility = View.GONE
                tmpJobList = mCategoryArray
                setFilterButton()
                setTitle(Utils.formatTosepara(mSearchCount) + " " + getString(R.string.job_vacancies))
                searchCount?.text = mSearchCount.toString()
                if (categoryCount == 1) {
                    commend?.isSelected = true
                    news?.isSelected = false
                } else {
                    commend?.isSelected = false
                    news?.isSelected = true
                }
                // FROM_PAGE 7 is IS_FROM_Voice. The first view fetches page 1, and a rebuilt view
                // reinstalls the existing adapter.
                if (mPageIndex == -1) {
                    mPageIndex = 1
                    getJobList(true)
                } else {
                    stickyView?.setStickyViewAdapter(adapter)
                    setEmptyViewVisible(if ((adapter?.itemCount ?: 0) == 0) true else false)
                }
            }
            else -> {
                // Match mode shows the jobs that came with the match data without a request. The
                // first creation forces sort 3.
                if (isCate) {
                    filterLayout?.visibility = View.GONE
                    tmpJobList = mCategoryArray
                    if (first) {
                        first = false
                        mMatchData?.fieldSort = 3
                        categoryCount = 3
                    }
                    mPageIndex = 1
                    setFilterButton()
                    setTitle(Utils.formatTosepara(mSearchCount) + " " + getString(R.string.job_vacancies))
                    searchCount?.text = mSearchCount.toString()
                    jobListSuccess
                } else {
                    mTitleBar.visibility = View.GONE
                    mTitleBarNew.visibility = View.VISIBLE
                    mFilter_Area.visibility = View.VISIBLE
                    mFilter_Area.visibility = View.VISIBLE
                    setTitle(Utils.formatTosepara(mSearchCount) + " " + getString(R.string.job_vacancies))

                    if (searchData != null) {
                        // With no sort chosen yet, a search without a keyword defaults to sort 3
                        // with the news button, and one with a keyword defaults to sort 1 with the
                        // commend button.
                        if (categoryCount == 0) {
                            if (searchData!!.keyword == null || searchData!!.keyword!!.isEmpty()
                            ) {
                                if (!isCate) searchData!!.fieldSort = 3
                                categoryCount = 3
                                commend?.isSelected = false
                                news?.isSelected = true
                            } else {
                                if (!isCate) searchData!!.fieldSort = 1
                                categoryCount = 1
                                commend?.isSelected = true
                                news?.isSelected = false
                            }
                        }
                        if (isFirst) {
                            isFirst = false
                            // Saved once per instance, so a later reset can restore this keyword
                            // and sort.
                            saveNowSearchData(searchData)
                        }
                        if (searchData!!.keyword != null && searchData!!.keyword!!.isNotEmpty()) {
                            tvKeyword?.text = searchData!!.keyword
                        }

                        // Highlights the filter buttons whose conditions are set for this page type
                        if (mTypePage == 4) {
                            tvType?.text = baseActivity.getString(R.string.work_time)
                            tvDuty?.text = baseActivity.getString(R.string.work_treatment)
                            if ((searchData?.advancedData?.workTimeTypeList?.size ?: 0) > 0) {
                                tvType?.text = baseActivity.getString(R.string.work_time) + "(" + searchData!!.advancedData!!.workTimeTypeList?.size.toString() + ")"
                                tvType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                ivType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                            }
                            if (searchData!!.advancedData!!.salaryType != null && searchData!!.advancedData!!.salaryType!!.isNotEmpty()&& searchData!!.advancedData!!.salaryType != "0") {
                                tvDuty?.text = baseActivity.getString(R.string.work_treatment) + "(1)"
                                tvDuty?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                ivDuty?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                            }
                        } else if (mTypePage == 0 || mTypePage == 1 || mTypePage == 6) {
                            if (searchData!!.dutyList != null) {
                                if (!searchData!!.dutyList!!.isEmpty()) {
                                    tvDuty?.text = baseActivity.getString(R.string.company_duty) + "(" + searchData!!.dutyList!!.size + ")"
                                    tvDuty?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                    ivDuty?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                                }
                            }
                            if (searchData!!.type != 0) {
                                tvType?.text = baseActivity.getString(R.string.work_type) + "(1)"
                                tvType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                                ivType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                            }
                        }
                    }
                    val record = SearchRecordData()
                    record.searchData = searchData
                    stDataMatch?.text = SearchHistoryHelper.init(baseActivity).checkSearchDataNotMatter(PreferenceHelper.RecordDataType.SearchJob, record)

                    btSubscript?.visibility = View.VISIBLE
                    // Restores the button's last extended or shrunk state from isShrink.
                    if (!isShrink) btSubscript?.extend() else btSubscript?.shrink()
                    view.findViewById<LinearLayout>(R.id.goto_match_button)
                        .setOnClickListener { onResumeClicked(this, it) }
                    if (mPageIndex == -1 || adapter == null) { // setData leaves page 1, not -1: the first page is fetched too
                        mPageIndex = 1
                        getJobList(true)
                    } else {
                        stickyView?.setStickyViewAdapter(adapter)
                        setEmptyViewVisible(if ((adapter?.itemCount ?: 0) == 0) true else false)
                    }
                }
            }
        }

        commend?.setOnClickListener {onCommendClicked(this, it) }
        news?.setOnClickListener {onNewsClicked(this, it) }

        // Restores the long row style if the kept adapter was showing it.
        if (adapter != null && adapter!!.isShowBottom()) {
            changeType(true)
        }
        checkTutorial()
        setFragmentResultListener()
    }

    /**
     * Handles only type 1, the duty list. It stores the list and copies its codes into searchParam
     * when that is in use. It updates the duty label, sends one analytics event per duty, saves
     * the record and reloads page 1.
     */
    override fun searchPosition(type: Int, arrayList: ArrayList<BaseOptionType>) {
        if (searchData != null) {
            if (type == 1) {
                searchData!!.dutyList = arrayList
                if (searchParam != null && searchData!!.dutyCodeListString != null && searchData!!.dutyCodeListString.isNotEmpty()) {
                    searchParam!!.jobCategory = searchData!!.dutyCodeListString
                }
                showProgressView()
                if (arrayList.isNotEmpty()) {
                    tvDuty!!.text = baseActivity.getString(R.string.company_duty) + "(" + searchData!!.dutyList.size + ")"
                    tvDuty!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                    ivDuty!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                } else {
                    tvDuty!!.text = baseActivity.getString(R.string.company_duty)
                    tvDuty!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
                    ivDuty!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
                }

                for (i in 0 until searchData!!.dutyList.size) {
                    val eventTitle = String.format(getString(R.string.event_job_search_change_work_position), searchData!!.dutyList.get(i).name)
                    FirebaseAnalyticsManager.sendEvent(eventTitle, CatchLogEvent.CLICK)
                }
                saveSearchData()
                refreshPage()
            }
        }
    }
}
