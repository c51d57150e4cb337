/*
 * Shows a workplace-information page with six sections: a paged news carousel on top and five
 * lists below, each filled from one entry of a supply list. When the view is created, the fragment
 * inflates its binding, sets the default texts, attaches the adapters and layout managers, and
 * then loads the data. It uses a Gson-serialized copy cached in DataManager when that copy's
 * version matches the wanted supply version; otherwise it calls the API and caches the result
 * under that version. setupInfoData maps list entry n to section n and keeps the whole result, so
 * each "more" button can look up its entry by the same index. Item clicks open web links, and
 * video clicks open a YoutubeFragment or fall back to the link.
 */
package dorvovia.app1111.view.home.workInformation

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ContentItemNew
import com.lorderel.api.data.JobData.WantedInfoVisionData
import com.lorderel.api.data.JobData.newUnitData
import com.lorderel.newapi.element.CatchLogEvent
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

import dorvovia.app1111.Data.WorkInformationData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.YoutubeFragment
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentWorkInformationBinding
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager

import kotlin.jvm.JvmStatic

class WorkInformationFragment : JobBaseFragment() {

    private var _binding: FragmentWorkInformationBinding? = null
    /**
     * Nullable because onDestroyView clears it; every use goes through binding?.run, so a late
     * call such as an API callback arriving after the view is gone does nothing.
     */
    private val binding get() = _binding
    /**
     * The last data passed to setupInfoData; it stays null until then, so "more" clicks made
     * before any data arrives return without action.
     */
    private var mUnitData: newUnitData? = null

    private val dataManager: DataManager by lazy { DataManager.getInstance(baseActivity) }
    /**
     * Lazy, so it is read once per fragment instance and later changes to the wanted version are
     * not seen here.
     */
    private val wantedVersionData: WantedInfoVisionData? by lazy { wantedVersionHelper.getWantedVersionData() }

    private val gson by lazy { Gson() }
    /**
     * Each section has its own adapter instance of the same type; they differ only in the item
     * wrapper type they receive and the click handlers set in setListener.
     */
    private val workInfoNewsAdapter by lazy { WorkInformationAdapter() }
    private val workplaceExperienceAdapter by lazy { WorkInformationAdapter() }
    private val workplaceInfoAdapter by lazy { WorkInformationAdapter() }
    private val laborPlatformAdapter by lazy { WorkInformationAdapter() }
    private val workplaceEnglishAdapter by lazy { WorkInformationAdapter() }
    private val companyInfoVideoAdapter by lazy { WorkInformationAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no container, leaving the fragment
        // to attach the returned root.
        _binding = FragmentWorkInformationBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // doInitialized can already show cached data synchronously, and setListener runs after it;
        // the "more" listeners read mUnitData only when clicked, so this order loses nothing.
        doInitialized()
        setListener()
    }

    override fun onResume() {
        //firebase紀錄-進入頁面
        mFireBaseEvent = getString(R.string.event_workplace)
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun doInitialized() {
        binding?.run {
            setupDefaultText()
            //-----------分隔線顏色-----------
            workplaceExperience.root.background = ColorDrawable(ContextCompat.getColor(baseActivity, R.color.sub_line))
            //--------職場資訊最新消息--------
            vpInfoNews.run {
                adapter = workInfoNewsAdapter
            }
            // The empty configure lambda gives the tabs no text, so the tab strip only marks the
            // current carousel page.
            TabLayoutMediator(tabInfoNewsDots, vpInfoNews) { _, _ -> }.attach()
            setupRecyclerView()
            // Runs last because setupInfoData submits to the adapters attached just above.
            checkCacheData()
        }
    }

    private fun checkCacheData() {
        val cacheData = dataManager.getData(DataManagerKey.JOB_REPLENISHMENT_DATA, true) as? String
        // A missing cache gives null from Gson, and malformed JSON throws and is turned into null,
        // so both cases fall through to the network request.
        val data = try { gson.fromJson(cacheData, newUnitData::class.java) } catch (e: Throwable) { null }
        val wantedVersion = wantedVersionData
        // All three conditions must hold to skip the network. For example, a cached version of 3
        // with a wanted supplyVision of 3 shows the cache, while 2 against 3 refetches; with no
        // wanted version the request is always made.
        if (wantedVersion != null && data != null && data.version == wantedVersion.supplyVision) {
            setupInfoData(data)
            return
        }

        ApiManager.getInstance().getNewSupplyList(ApiAction.API_APP_ACTION_GET_NEW_SUPPLY_LIST) {
            // Any result whose rtnData is not newUnitData is dropped, and the page keeps whatever
            // it showed before.
            val unitData = it.rtnData as? newUnitData ?: return@getNewSupplyList

            // Stamps the wanted version on the result so the next checkCacheData finds a match; if
            // no wanted version exists, the returned version is kept and the cache is written but
            // never matched.
            wantedVersionData?.let { version ->
                unitData.version = version.supplyVision
            }

            dataManager.setData(DataManagerKey.JOB_REPLENISHMENT_DATA, gson.toJson(unitData), true)
            setupInfoData(unitData)
        }
    }

    private fun setupRecyclerView() = binding?.run {
        workplaceExperience.rvInfo.run {
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
            // The vertical lists hand scrolling to their parent instead of scrolling on their own.
            isNestedScrollingEnabled = false
            addItemDecoration(SpacesItemDecoration(SpacesItemDecoration.Direction.VERTICAL,
                                                   10.getDP(),
                                                   0,
                                                   0,
                                                   22.getDP()))
            adapter = workplaceExperienceAdapter
        }

        workplaceInfo.rvInfo.run {
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
            // Lets horizontally scrolled items draw into the list's padding instead of being cut
            // at its edge.
            clipToPadding = false
            addItemDecoration(SpacesItemDecoration(SpacesItemDecoration.Direction.HORIZONTAL,
                                                   10.getDP()))
            adapter = workplaceInfoAdapter
        }

        laborPlatform.rvInfo.run {
            // The single-argument constructor defaults to vertical, matching the experience list
            // above.
            layoutManager = LinearLayoutManager(baseActivity)
            isNestedScrollingEnabled = false
            addItemDecoration(SpacesItemDecoration(SpacesItemDecoration.Direction.VERTICAL,
                                                   10.getDP(),
                                                   0,
                                                   0,
                                                   22.getDP()))
            adapter = laborPlatformAdapter
        }

        workplaceEnglish.rvInfo.run {
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
            clipToPadding = false
            addItemDecoration(SpacesItemDecoration(SpacesItemDecoration.Direction.HORIZONTAL,
                                                   10.getDP()))
            adapter = workplaceEnglishAdapter
        }

        companyInfoVideo.rvInfo.run {
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
            clipToPadding = false
            addItemDecoration(SpacesItemDecoration(SpacesItemDecoration.Direction.HORIZONTAL,
                                                   10.getDP()))
            adapter = companyInfoVideoAdapter
        }
    }

    private fun setupDefaultText() = binding?.run {
        tvTitle.text =  getString(R.string.workplace_info)
        workplaceExperience.tvInfoMoreBtn.text = getString(R.string.more)
        workplaceInfo.tvInfoMoreBtn.text = getString(R.string.more)
        laborPlatform.tvInfoMoreBtn.text = getString(R.string.more)
        workplaceEnglish.tvInfoMoreBtn.text = getString(R.string.more)
        companyInfoVideo.tvInfoMoreBtn.text = getString(R.string.more)
    }

    /**
     * Missing entries leave their section as it was, and a null jobSupplySub submits null, which
     * empties that section. For example, a list of three entries fills the carousel, experience
     * and info sections, while labor, English and video keep their previous content. The sections
     * are capped at 5, 3, 5, 3, 5 and 5 items.
     */
    private fun setupInfoData(unitData: newUnitData) = binding?.run {
        // Stored even when the list is empty, so the "more" buttons then find no entries and
        // return.
        mUnitData = unitData //用來判斷更多按鈕事件用的

        //-----------防呆 處理新的一筆都沒有的資料-----------
        val list = unitData.list ?: emptyList()

        list.getOrNull(0)?.let {
            //------取得上方輪播資料------
            workInfoNewsAdapter.submitList(
                it.jobSupplySub
                    ?.take(5)
                    ?.map { job -> WorkInformationData.WorkInfoNews(job) }
                    ?.let { data -> ArrayList<WorkInformationData>(data) })
        }

        list.getOrNull(1)?.let { // 職場經驗-快訊
            workplaceExperience.tvInfoTitle.text = it.name

            workplaceExperienceAdapter.submitList(
                it.jobSupplySub
                    ?.take(3)
                    ?.map { job -> WorkInformationData.WorkplaceExperience(job) }
                    ?.let { data -> ArrayList<WorkInformationData>(data) })
        }

        list.getOrNull(2)?.let { // 職場情報
            workplaceInfo.tvInfoTitle.text = it.name

            // Sections 2, 4 and 5 use the WorkplaceVideo wrapper; these are the same adapters that
            // receive onVideoClick in setListener.
            workplaceInfoAdapter.submitList(
                it.jobSupplySub
                    ?.take(5)
                    ?.map { job -> WorkInformationData.WorkplaceVideo(job) }
                    ?.let { data -> ArrayList<WorkInformationData>(data) })
        }

        list.getOrNull(3)?.let { // 勞動平台
            laborPlatform.tvInfoTitle.text = it.name

            laborPlatformAdapter.submitList(
                it.jobSupplySub
                    ?.take(3)
                    ?.map { job -> WorkInformationData.WorkplaceLaborPlatform(job) }
                    ?.let { data -> ArrayList<WorkInformationData>(data) })
        }

        list.getOrNull(4)?.let { // 職場EN
            workplaceEnglish.tvInfoTitle.text = it.name

            workplaceEnglishAdapter.submitList(
                it.jobSupplySub
                    ?.take(5)
                    ?.map { job -> WorkInformationData.WorkplaceVideo(job) }
                    ?.let { data -> ArrayList<WorkInformationData>(data) })
        }

        list.getOrNull(5)?.let { // 企業徵才影片
            companyInfoVideo.tvInfoTitle.text = it.name

            companyInfoVideoAdapter.submitList(
                it.jobSupplySub
                    ?.take(5)
                    ?.map { job -> WorkInformationData.WorkplaceVideo(job) }
                    ?.let { data -> ArrayList<WorkInformationData>(data) })
        }
    }

    private fun setListener() = binding?.run {
        // Method references keep a single handler for all adapters; each adapter passes the
        // clicked ContentItemNew.
        workInfoNewsAdapter.onItemClick = this@WorkInformationFragment::handleItemClick
        workplaceExperienceAdapter.onItemClick = this@WorkInformationFragment::handleItemClick
        workplaceInfoAdapter.onItemClick = this@WorkInformationFragment::handleItemClick
        workplaceInfoAdapter.onVideoClick = this@WorkInformationFragment::handleItemVideoClick
        laborPlatformAdapter.onItemClick = this@WorkInformationFragment::handleItemClick
        workplaceEnglishAdapter.onItemClick = this@WorkInformationFragment::handleItemClick
        workplaceEnglishAdapter.onVideoClick = this@WorkInformationFragment::handleItemVideoClick
        companyInfoVideoAdapter.onItemClick = this@WorkInformationFragment::handleItemClick
        companyInfoVideoAdapter.onVideoClick = this@WorkInformationFragment::handleItemVideoClick

        // Each index passed here matches the getOrNull index used for the same section in
        // setupInfoData.
        workplaceExperience.tvInfoMoreBtn.setOnClickListener { handleMoreClick(mUnitData, 1) }
        workplaceInfo.tvInfoMoreBtn.setOnClickListener { handleMoreClick(mUnitData, 2) }
        laborPlatform.tvInfoMoreBtn.setOnClickListener { handleMoreClick(mUnitData, 3) }
        workplaceEnglish.tvInfoMoreBtn.setOnClickListener { handleMoreClick(mUnitData, 4) }
        companyInfoVideo.tvInfoMoreBtn.setOnClickListener { handleMoreClick(mUnitData, 5) }
    }

    internal fun handleItemClick(data: ContentItemNew) {
        // A null link or title is passed as an empty string.
        DeepLinkHelper.INSTANCE.openWebLink(this,
                                            data.web.orEmpty(),
                                            data.title.orEmpty())
    }

    internal fun handleItemVideoClick(data: ContentItemNew) {
        if (data.video.isNullOrBlank()) {
            //沒有影片連結就導回網站
            handleItemClick(data)
            return
        }
        //取出影片網址最後方特定id -> 去youtube撈影片播出
        val youTubeId = data.video!!.substring(data.video!!.lastIndexOf("/") + 1)
        gotoNextPage(YoutubeFragment.newInstance(youTubeId), null, true)
    }

    private fun handleMoreClick(data: newUnitData?, row: Int) {
        val rtnItems = data?.list ?: return
        // Returns when no data has been loaded or the list has no entry at this row.
        val item = rtnItems.getOrNull(row) ?: return
        // row 0 (latest news) has no click event
        when (row) {
            1 -> getString(R.string.event_workplace_exp)
            2 -> getString(R.string.event_workplace_quick)
            3 -> getString(R.string.event_workplace_place)
            4 -> getString(R.string.event_workplace_english)
            5 -> getString(R.string.event_workplace_video)
            else -> ""
        }.takeIf { it.isNotEmpty() }?.let { event -> FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK) }
        // Uses the section entry's name as the page title, whereas item clicks use the item's
        // title.
        DeepLinkHelper.INSTANCE.openWebLink(this, item.web.orEmpty(), item.name.orEmpty())
    }

    companion object {
        @JvmStatic
        fun newInstance() = WorkInformationFragment().apply { arguments = bundleOf() }
    }
}
