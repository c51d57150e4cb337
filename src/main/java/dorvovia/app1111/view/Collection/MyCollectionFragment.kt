/*
 * Shows the user's saved jobs and saved companies as two tabs of a ViewPager, each tab title
 * carrying a count. Each time the fragment resumes it requests the collect folder from the API,
 * and onResult either builds the pages from the returned lists or, on failure, sets up the pager
 * with the lists and counts it already holds. Each child fragment is given this fragment through
 * setData and gets its list through createCategorizeList, while JobCollectionDelete and
 * CompanyCollectionDelete replace a count and retitle the matching tab. The page field remembers
 * the selected tab between reloads, and setData lets a caller choose the tab before the result
 * arrives.
 */
package dorvovia.app1111.view.Collection

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectFolderResultItem
import com.lorderel.function.connect.ResultHttpData
import com.google.android.material.tabs.TabLayout
import dorvovia.app1111.InterViewCallback.MyCollectionDeleteCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.Search.SearchAdapter.ViewPagerAdapter

class MyCollectionFragment : JobBaseFragment(), MyCollectionDeleteCallback {

    var dataManager: DataManager? = null
    private var mView: View? = null
    private var jobList: ArrayList<CollectFolderResultItem>? = null
    private var corpList: ArrayList<CollectFolderResultItem>? = null
    private var job_count = 0
    private var company_count = 0
    private var adapter: ViewPagerAdapter? = null
    private var mJobCollectionFragmentK = MyJobCollectFragment()
    private var mCompanyCollectionFragmentK = MyCompanyCollectFragment()
    private var page=0

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.my_collection_fragment, container, false)
        // The layout resource id is reused as the root view's id, which is why the ResourceType
        // lint check is suppressed.
        mView?.id = R.layout.my_collection_fragment

        // The view returned by setTitleBar replaces mView and is what this method returns, so the
        // tab and pager lookups are made on it.
        mView = setTitleBar(mView, container, inflater)
        tableLayout = mView?.findViewById(R.id.tabs)
        viewPager = mView?.findViewById(R.id.viewpager)

        return mView
    }

    private var tableLayout: TabLayout? = null
    private var viewPager: ViewPager? = null

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // A null data throws here. Only code 200 with data builds from the response; any other
        // result keeps the earlier lists and counts, which on a first load are null and 0.
        if (data!!.rtnCode == 200 && data.rtnData != null) {
            buildViewPager(data.rtnData as CollectFolderResult)
            dismissProgressView()
        } else {
            setupViewPager()
            dismissProgressView()
        }
    }

    private fun buildViewPager(collectFolderResult: CollectFolderResult) {
        corpList= collectFolderResult.corpList
        jobList= collectFolderResult.jobList

        // Counts are sums of totalCount, so items with 3 and 5 give job_count 8; a null list
        // leaves the previous count in place.
        jobList?.let {
            job_count = 0
            for (i in 0 until it.size) {
                job_count += it[i].totalCount
            }
        }
        corpList?.let {
            company_count = 0
            for (i in 0 until it.size) {
                company_count += it[i].totalCount
            }
        }
        // Both lists are stored in DataManager on every successful load, even when one of them is
        // null.
        DataManager.getInstance(baseActivity).setData(
            DataManagerKey.MY_COLLECT_JOB_LIST,
            jobList
        )
        DataManager.getInstance(baseActivity).setData(
            DataManagerKey.MY_COLLECT_COM_LIST,
            corpList
        )
        setupViewPager()
        // The remembered tab is restored only on this success path, after the adapter exists.
        viewPager!!.currentItem = page
        // The same listener is removed before it is added, so repeated onResume calls keep only
        // one on the pager.
        viewPager!!.removeOnPageChangeListener(pageChangeListener)
        viewPager!!.addOnPageChangeListener(pageChangeListener)
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the user's tab so the next reload reopens it.
                page=position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }

    /**
     * The first call creates the adapter with the job tab at index 0 and the company tab at index
     * 1, then links the TabLayout; later calls only retitle those two indexes. Any exception is
     * printed and swallowed, leaving the pager as it was.
     */
    private fun setupViewPager() {
        try {
            if (viewPager == null) viewPager = mView!!.findViewById(R.id.viewpager)

            if (mJobCollectionFragmentK == null) mJobCollectionFragmentK =
                MyJobCollectFragment()
            mJobCollectionFragmentK!!.setData(this)
            if (mCompanyCollectionFragmentK == null)
                mCompanyCollectionFragmentK =
                    MyCompanyCollectFragment()
            mCompanyCollectionFragmentK!!.setData(this)
            if (viewPager!!.adapter == null) {
                adapter = ViewPagerAdapter(childFragmentManager)
                adapter!!.addFragment(mJobCollectionFragmentK!!,
                    String.format(getString(R.string.job_vacancies_num), job_count))
                adapter?.addFragment(mCompanyCollectionFragmentK!!, String.format(getString(R.string.company_num),company_count))
                viewPager!!.setAdapter(adapter)
                tableLayout!!.setupWithViewPager(viewPager)

            } else {
                val pagerAdapter = viewPager!!.adapter as ViewPagerAdapter?
                pagerAdapter!!.changeTitle(0,  String.format(getString(R.string.job_vacancies_num),job_count))
                pagerAdapter.changeTitle(1,  String.format(getString(R.string.company_num), company_count))
                pagerAdapter.notifyDataSetChanged()
            }
            // The lists go to the child fragments on every call, including the failure path, so
            // they may be null.
            mJobCollectionFragmentK!!.createCategorizeList(jobList)
            mCompanyCollectionFragmentK!!.createCategorizeList(corpList)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Retitles only once the adapter exists, after the first setupViewPager; before that only the
     * stored count changes.
     */
    override fun CompanyCollectionDelete(count: Int) {
        company_count = count
        if (adapter != null) {
            adapter?.changeTitle(1,  String.format(getString(R.string.company_num), company_count))
            adapter?.notifyDataSetChanged()
        }
    }

    override fun JobCollectionDelete(count: Int) {
        job_count = count
        if (adapter != null) {
            adapter?.changeTitle(0,  String.format(getString(R.string.job_vacancies_num), job_count))
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reloads on every resume; the response arrives in onResult.
     */
    override fun onResume() {
        super.onResume()
        setTitle(
            baseActivity.resources.getString(R.string.item_collection))
        ApiManager.getInstance().getCollectFolder(ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER, userId, this)
    }

     /**
      * true selects the job tab (0) and false the company tab (1); the choice takes effect at the
      * next successful load.
      */
     fun setData(isJob: Boolean) {
        if (isJob) {
            page = 0
        } else {
            page = 1
        }
    }
}
