package dorvovia.app1111.view.Search.SearchList

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.newapi.element.CatchLogEvent
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import java.util.ArrayList

/**
 *@「搜尋」系列頁 - 搜尋列表
 */
class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {


    /**責任類別**/
    private var duty: TextView? = null

    /**職務排序**/
    private var news: TextView? = null

    /**最新職缺**/
    private var commend: TextView? = null

    /**">> 車馬費" or "<< 車馬費"**/
    private var farePricebtn: TextView? = null

    private var adapter: JobSearchListRecycleAdapter? = null

    /**
     * 搜尋結果的總筆數
     */
    private var mSearchCount: Int = 0
    private var categoryCount: Int = 0
    private var isFilter: Boolean = false

    private var stickyView: StickyView? = null

    private var mJobList: ArrayList<JobData>? = null

    private var searchParam: SearchParam? = null

    private val mSortMenuList: ArrayList<BaseMenuType> = ArrayList()

    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view,
            message = message
        ) {
            // Runs only when the snackbar action is tapped. The progress view tracks the folder
            // request's loading state.
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                this@JobSearchListFragment,
                onLoading = { isLoading -> if (isLoading) showProgressView() else dismissProgressView() },
                onSuccess = { dataList ->
                    JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this@JobSearchListFragment, dataList)
                }
            )
        }
    }

    @SuppressLint("InflateParams")
    private fun showSortSelector() {
        customBottomSheet = CustomBottomSheet(baseActivity, 1)
        val checkList: ArrayList<BaseMenuType> = ArrayList()
        // The sheet receives a copy, so changes the check box adapter makes to its list do not
        // reach mSortMenuList.
        val cloneList = ArrayList(mSortMenuList)


        // Outside category mode, the checked entry comes from searchData's fieldSort, defaulting
        // to 1. Match data defaults to 3 instead. Both defaults are written back into the shared
        // object.
        if (!isCate && null != Companion.searchData) {
            if (Companion.searchData!!.fieldSort <= 0) {
                Companion.searchData!!.fieldSort = 1
            }
            for (d in mSortMenuList) {
                if (d.no == Companion.searchData!!.fieldSort) {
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

        val checkBoxAdapter = BottomSheetCheckBoxAdapter(baseActivity, cloneList, checkList, true, this)
        customBottomSheet.recyclerView.adapter = checkBoxAdapter

        customBottomSheet.setBottomSheetTitle(getString(R.string.item_sorting))
        customBottomSheet.rightTextView.visibility = View.INVISIBLE
        // The check button is hidden, so this listener runs only if the adapter triggers it
        // through the listener passed as this.
        customBottomSheet.checkButton.visibility = View.GONE
        customBottomSheet.checkButton.setOnClickListener {
            showProgressView()
            try {
                // des[0] is taken as the single chosen entry. An empty selection throws, the error
                // is caught, and the progress view stays shown.
                FirebaseAnalyticsManager.sendEvent(String.format(getString(R.string.event_job_search_order_by), checkBoxAdapter.des[0].des), CatchLogEvent.CLICK)
                val category = checkBoxAdapter.des[0].no

                // In category mode, the sort is kept only in categoryCount and is not written to
                // searchData or searchParam.
                if (!isCate) {
                    Companion.searchData!!.fieldSort = category
                    if (null != searchParam) {
                        searchParam!!.fieldSort = category
                    }
                }
                categoryCount = category

                // Sort 1 marks the commend label and sort 3 marks the news label. Any other value
                // clears both labels.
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

                // The chosen sort is saved under JOB_LIST_FILTER after the refresh has been
                // started.
                DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, category)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        customBottomSheet.show()
    }

    private fun showWorkTreatmentBottomSheet() {
        getSearchWorkTreatmentHelper().showWorkTreatmentBottomSheet(
            this,
            searchData.advancedData?.salaryRangeStart,
            searchData.advancedData?.salaryRangeEnd,
            searchData.advancedData?.salaryData,
            workTreatmentSelectedListener()
        )
    }

    private fun workTreatmentSelectedListener() =
        object : SearchWorkTreatmentHelper.OnWorkTreatmentSelectedListener {
            override fun onSelected(
                salaryRangeStart: String,
                salaryRangeEnd: String,
                salaryTypeData: BaseMenuType
            ) {
                // When advancedData is null, these assignments are skipped, but searchData is
                // still stored.
                searchData.advancedData?.salaryRangeStart = salaryRangeStart
                searchData.advancedData?.salaryRangeEnd = salaryRangeEnd
                searchData.advancedData?.salaryData = salaryTypeData
                // Persists the shared searchData under SEARCH_DATA_WORK so the choice stays
                // available beyond this listener.
                DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, Companion.searchData)
            }
        }

    private fun updatePage(hasNextFlag: Boolean, addCount: Int, isRefresh: Boolean) {
        try {
            // A new adapter is built when the recycler view has none yet, or when a filter change
            // set isFilter. Otherwise the existing adapter is reused and only told what changed.
            if (null == stickyView!!.getmRecyclerView().adapter || isFilter) {

                // A categoryCount of 0 means no sort has been chosen yet, so it falls back to sort
                // 3, which matches the default used for match data.
                if (categoryCount == 0) {
                    categoryCount = 3
                }
                val isMatchFun = null != mMatchData
                setApplicationBoxState(mJobList)

                val newAdapter = JobSearchListRecycleAdapter(
                    baseActivity, mJobList,
                    isMatchFun, this, this, this
                )

                newAdapter.setOnApplicationBoxButtonClickListener { pos: Int, data: JobData ->
                    if (!isLogin) {
                        gotoNextPage(LoginFragment())
                        return@setOnApplicationBoxButtonClickListener
                    }
                    // positionID is converted with toInt(), so an ID that does not parse makes the
                    // outer catch swallow the click handling.
                    val finalId = data.positionID.toInt()
                    ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
                        baseActivity, finalId, data.isDeliverFolder,
                        { isSuccess, des ->
                            if (isSuccess) {
                                showBaseSnackBar(des, SnackBarType.SUCCESS)
                                ApplicationBoxDataHolder.INSTANCE.addJobId(finalId)
                                // The local flag is toggled only after the server reports success,
                                // so a failed call leaves the row unchanged.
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
                // Once an adapter exists, it is replaced only when isFilter is set. In any other
                // case newAdapter is built but left unused.
                if (null == adapter || isFilter) {
                    adapter = newAdapter
                }
                // isFilter is cleared here, so the next call reuses this adapter unless a filter
                // change sets the flag again.
                isFilter = false
                if (Companion.isCate) {
                    adapter!!.fieldSort = categoryCount
                }

                // This runs after the isCate assignment and overrides it whenever searchData is
                // present. For categories or pushes, fieldSort still ends up as categoryCount;
                // otherwise it takes the sort stored in searchData.
                if (null != Companion.searchData) {
                    adapter!!.fieldSort = if (isCate || isFromPush) categoryCount else Companion.searchData!!.fieldSort
                }

                // FROM_PAGE is checked last, so its fieldSort and menu settings override the ones
                // made above. Page 2 hides the menu and sets fieldSort to -1, which matches no
                // sort entry.
                when (FROM_PAGE) {
                    3 -> adapter!!.fieldSort = categoryCount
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
                adapter!!.fieldSort = if (isCate) categoryCount else Companion.searchData!!.fieldSort
                adapter!!.setNextFlag(hasNextFlag)
                setApplicationBoxState(mJobList)
                try {
                    //刷新
                    if (isRefresh) {
                        adapter!!.notifyDataSetChanged()
                    } else {
                        // Position of the first newly appended row: for example, 25 jobs with 5
                        // just added gives 20, so rows 20 through 24 are refreshed.
                        val i = mJobList!!.size - addCount
                        // The appended-range notify runs 750 ms later, on the recycler view's
                        // handler. If addCount is 0, the whole list is refreshed instead.
                        stickyView!!.getmRecyclerView().postDelayed({
                            if (addCount == 0)
                                adapter!!.notifyDataSetChanged()
                            else
                                adapter!!.notifyItemRangeChanged(i, addCount)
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
     * This state is held in the companion, so it is shared by every instance and outlives the
     * fragment until it is reset.
     */
    companion object {
        private var mMatchData: MatchCategoryData? = null
        private var isCate = false
        private var FROM_PAGE = 0
        private var searchData: SearchData?= null
        private var isFromPush = false


        /**
         * Resets category and match mode together, so later sort lookups in showSortSelector and
         * fieldSort choices in updatePage fall back to searchData.
         */
        private fun clearCate() {
            mMatchData = null
            isCate = false
        }
    }


}
