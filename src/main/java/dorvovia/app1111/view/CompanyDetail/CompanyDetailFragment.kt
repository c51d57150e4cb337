/*
 * Shows one company's detail screen. It fetches the company by the id in its arguments, fills the
 * header views, builds a sectioned content list in a RecyclerView, and then fetches similar
 * companies. Tabs are added for titled sections. Selecting a tab scrolls the NestedScrollView to
 * that section, and scrolling while the recycler moves highlights the matching tab without
 * scrolling again. Sharing, reporting, content taps and the map all read the loaded CompanyDetail
 * field, so they have nothing to work with until the fetch succeeds. Tapping the address opens a
 * map mode, and back press leaves it first.
 */
package dorvovia.app1111.view.CompanyDetail

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyData
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogName
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dorvovia.app1111.Data.MoreBottomSheetViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.CompanyDetailMoreType
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.ShareHelper
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.dialog.moreDialog.MoreBottomSheetDialogFragment
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.CompanyDetailLayoutBinding
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.CompanyDetail.DetailAdapter.CompanyDetailContentAdapter
import dorvovia.app1111.view.CompanyDetail.DetailAdapter.SimilarCompanyAdapter
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobDetailContentData
import dorvovia.app1111.view.JobDetail.OtherJobFragment
import dorvovia.app1111.view.JobDetail.ReportBottomSheet
import dorvovia.app1111.view.Login.LoginFragment
import org.json.JSONObject

/**
 * Implements OnMapReadyCallback so the fragment can be handed to getMapAsync in showMode;
 * onMapReady then finishes the switch into map mode.
 */
class CompanyDetailFragment : JobBaseFragment(), OnMapReadyCallback {

    /**
     * Read once, on first access. Missing arguments or a null id become an empty string, which is
     * then sent to both the company and similar-company requests.
     */
    private val companyId: String by lazy {
        arguments?.getString(ARG_COMPANY_ID).orEmpty()
    }
    /**
     * How many detail pages deep this one was opened through similar-company taps. Each tap opens
     * the next page at depthLevel + 1, and the value defaults to 0 without arguments.
     */
    private val depthLevel: Int by lazy { arguments?.getInt(ARG_DEPTH_LEVEL) ?: 0 }
    /**
     * Holds titlebarLayout's params, captured by getKeyLP. setKeyWordCollapseMode mutates this
     * same object and reassigns it, so that method does nothing until getKeyLP has run.
     */
    private var newParams: CollapsingToolbarLayout.LayoutParams? = null
    private var mapFrag: SupportMapFragment? = null
    /**
     * True while the map is shown. It is flipped by switchMode and by back press, and showMode
     * reads it to decide which way to switch.
     */
    private var isMapMode: Boolean = false
    private var locationManager: LocationManager? = null
    /**
     * Assigned only after a successful company fetch and never set back to null. Before that,
     * share, the report text, content callbacks and the map marker have nothing to use.
     */
    private var companyDetail: CompanyDetail? = null
    /**
     * True while the RecyclerView reports a non-idle scroll state; mOnScrollListener syncs tabs
     * only while this is true.
     */
    private var isRecyclerScroll = false
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding is null outside the view's
     * lifetime and every binding?.apply helper then does nothing.
     */
    private var _binding: CompanyDetailLayoutBinding? = null
    private val binding: CompanyDetailLayoutBinding?
        get() = _binding
    
    /**
     * Sends a catch log under JOB_DETAIL_COMPANY, resolving the string resource into the item
     * name. otd is an optional extra payload, which callers here pass as JSON text.
     */
    private fun callApiCatchLog(event: CatchLogEvent, @StringRes itemName: Int, otd: String? = null) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            CatchLogName.JOB_DETAIL_COMPANY,
            event,
            getString(itemName),
            otd
        )
    }
    
    /**
     * Loads the company and drives the rest of the setup. On success it stores the detail, saves
     * preference data, fills the header, builds the content list and only then starts the
     * similar-company request, so similar companies always load after the detail.
     */
    private fun callApiGetCompany() {
        showProgressView()
        ApiManager.getInstance().getCompany(ApiAction.API_JOB_ACTION_COMPANY, companyId, "") { result ->
            onResult(result)
            dismissProgressView()
            // A 200 whose rtnData is not a CompanyDetail ends the callback silently; the progress
            // view has already been dismissed.
            if (result.rtnCode == 200) {
                val companyDetailResult = result.rtnData as? CompanyDetail ?: return@getCompany
                companyDetail = companyDetailResult
                saveCompanyPreference(companyDetailResult)
                handleCompanyDetail(companyDetailResult)
                setupContentRecycler(companyDetailResult)
                callApiGetSimilarCompany()
            } else if (result.rtnCode != -5 && result.rtnCode != -2) {
                val rtnDataString = result.rtnDataString
                if (rtnDataString.isNullOrEmpty()) {
                    return@getCompany
                }
                // The message is cut to its first 100 characters, and the single button leaves the
                // screen through gotoBack.
                PromptMessageDialog.newInstanceWithDefaultStyle(
                    requireContext(),
                    baseActivity.getString(R.string.system_title),
                    result.rtnDataString.take(100),
                    "",
                    baseActivity.getString(R.string.btn_ok),
                    true,
                    false
                ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                    override fun onSingleButton() {
                        gotoBack()
                    }
                }).show(childFragmentManager)
            }
        }
    }
    
    /**
     * Requests companies similar to the same companyId. It is only started after the detail has
     * loaded.
     */
    private fun callApiGetSimilarCompany() {
        ApiManager.getInstance().getSimilarCompany(ApiAction.API_JOB_ACTION_SAME_COMPANY, "", companyId) { result ->
            onResult(result)
            if (result.rtnCode == 200) {
                if (result.rtnData == null) {
                    return@getSimilarCompany
                }
                // A result that is not an array, and any element that is not CompanyData, are
                // dropped. An empty list then hides the similar-company title.
                val companyData = (result.rtnData as? Array<*>)?.filterIsInstance<CompanyData>() ?: emptyList()
                setupSimilarCompanyView(companyData)
            }
        }
    }
    
    /**
     * Shows the related-news text only when the loaded detail has a non-empty newsLink. While
     * companyDetail is still null, the text is hidden.
     */
    private fun checkIsNewsLink() = binding?.apply {
        tvRelatedNews.isSelected = true
        if (TextUtils.isEmpty(companyDetail?.newsLink)) {
            tvRelatedNews.visibility = View.GONE
        } else {
            tvRelatedNews.visibility = View.VISIBLE
        }
    }
    
    /**
     * Builds a content row (contentType true). A null title or content leaves the
     * JobDetailContentData default untouched instead of writing null.
     */
    private fun getContentData(title: String?, content: String?) =
        JobDetailContentData().apply {
            
            if (title != null) {
                this@apply.title = title
            }
            if (content != null) {
                this@apply.content = content
            }
            
            contentType = true
        }
    
    /**
     * Captures titlebarLayout's params as CollapsingToolbarLayout params. It reuses the same
     * object when it already is that type; otherwise it wraps it in a new object that is not yet
     * attached to the view.
     */
    private fun getKeyLP() = binding?.apply {
        val oldParams = titlebarLayout.layoutParams
        newParams = when (oldParams) {
            is CollapsingToolbarLayout.LayoutParams -> {
                oldParams
            }
            else -> CollapsingToolbarLayout.LayoutParams(oldParams)
        }
    }
    
    /**
     * Fills the header from a freshly loaded detail and stores it in DataManager under
     * COMPANYDETAILDATA. It must run after the companyDetail field is assigned, because
     * checkIsNewsLink and updateCompanyBannerLayout read the field, not this parameter.
     */
    private fun handleCompanyDetail(companyDetail: CompanyDetail) = binding?.apply {
        checkIsNewsLink()
        DataManager.getInstance(baseActivity).setData(DataManagerKey.COMPANYDETAILDATA, companyDetail)
        companyLogo.text = companyDetail.companyName
        companyLogo.setImage(companyDetail.companyLogo, 1)
        companyNameText.text = companyDetail.companyName
        updateBrands(companyDetail.brands)
        updateVacancies(companyDetail.positionCount)
        updateCompanyBannerLayout()
        
        // Without a stamp the image is hidden. With one the image is set, but its visibility is
        // not changed here.
        if (!companyDetail.stamp.isNullOrEmpty()) {
            stampImg.setImage(companyDetail.stamp)
        } else {
            stampImg.visibility = View.GONE
        }
        
        // The handpicked entry appears only when there is a URL. Its click logs the URL and
        // company id, then opens the URL in WebViewFragment.
        if (!companyDetail.handpickedUrl.isNullOrEmpty()) {
            handpickedLayout.root.visibility = View.VISIBLE
            handpickedLayout.handpickedView.setOnClickListener {
                callApiCatchLog(
                    CatchLogEvent.CLICK,
                    R.string.event_handpicked,
                    JSONObject().apply {
                        // Reads the field at click time rather than the detail passed in when the
                        // listener was set.
                        put("weburl", this@CompanyDetailFragment.companyDetail?.handpickedUrl)
                        put("companyId", companyId)
                    }.toString()
                )
                gotoNextPage(
                    WebViewFragment.newInstance(this@CompanyDetailFragment.companyDetail?.handpickedUrl, "", true),
                    null,
                    true
                )
            }
        } else {
            handpickedLayout.root.visibility = View.GONE
        }
    }
    
    /**
     * Wires listeners, sets the collect icon from the locally known collected state, starts the
     * company request and prepares collapse handling. It runs once per view, from onViewCreated.
     */
    private fun initView() = binding?.apply {
        locationManager = baseActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        
        // Similar companies are shown for depths 0 to 3 and hidden from depth 4. For example,
        // after four similar-company taps the next page offers no more.
        sameLayout.isVisible = shouldShowSimilarCompany()
        titleName.text = getString(R.string.company_detail)
        icBack.setOnClickListener { gotoBack() }
        detailContentRecycler.addOnScrollListener(mScrollListener)
        nestedScrollView.setOnScrollChangeListener(mOnScrollListener)
        tabs.addOnTabSelectedListener(onTabSelectedListener)
        if (CompanyCollectHelper.INSTANCE.isCompanyCollected(companyId)) {
            collectButton.setImageResource(R.drawable.list_heart_selected)
        } else {
            collectButton.setImageResource(R.drawable.list_heart)
        }
        // The request is asynchronous, so getKeyLP below still runs before any result arrives.
        callApiGetCompany()
        getKeyLP()
        // Every app bar offset change re-evaluates how the title bar collapses; this relies on
        // newParams captured just above.
        titleLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
            setKeyWordCollapseMode()
        })
    }
    
    /**
     * Pins the title bar once bodyLayout is fully scrolled away, and switches it back to parallax
     * while bodyLayout is still partly visible. It then keeps companyBrand just below the body and
     * title bar, and makes the toolbar as tall as the title bar. Each part writes only when the
     * mode or size differs, and posts the change so it applies after the current layout pass
     * rather than inside the offset callback.
     */
    private fun setKeyWordCollapseMode() = binding?.apply {
        try {
            newParams?.let { param ->
                val rect = Rect()
                // getLocalVisibleRect returns false once bodyLayout has no visible part on screen.
                val globalRect = bodyLayout.getLocalVisibleRect(rect)
                if (!globalRect) {
                    if (param.collapseMode != CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN) {
                        param.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                        toolbar.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.transparent))
                        // With brands shown, the pinned bar gets a 0 dp top margin; otherwise its
                        // top margin stays equal to bodyLayout's height.
                        val topMargin = if (companyBrand.isVisible) {
                            Utils.getdp(baseActivity, 0F)
                        } else {
                            bodyLayout.height
                        }
                        param.setMargins(0, topMargin, 0, 0)
                        titlebarLayout.post { titlebarLayout.layoutParams = newParams }
                    }
                } else {
                    if (param.collapseMode != CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX) {
                        // A multiplier of 0 makes the bar scroll along with the content, with no
                        // parallax lag.
                        param.parallaxMultiplier = 0f
                        param.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX
                        toolbar.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.transparent))
                        param.setMargins(0, bodyLayout.height, 0, 0)
                        titlebarLayout.post { titlebarLayout.layoutParams = newParams }
                    }
                }
                val companyBrandParam = companyBrand.layoutParams
                var leftMargin: CollapsingToolbarLayout.LayoutParams? = null
                if (companyBrandParam is CollapsingToolbarLayout.LayoutParams) {
                    leftMargin = companyBrandParam
                }
                // Example: a 300 px body and a 56 px title bar give a brand top margin of 356 px.
                // New params are built only when the current margin differs, which avoids a
                // relayout on every offset tick.
                val topMargin = bodyLayout.height + titlebarLayout.height
                if (leftMargin == null || leftMargin.topMargin != topMargin) {
                    val companyBrandLP = CollapsingToolbarLayout.LayoutParams(
                        CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                        CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Gives the brand text 80 dp side margins and a 5 dp bottom margin.
                        setMargins(
                            Utils.getdp(baseActivity, 80F),
                            topMargin,
                            Utils.getdp(baseActivity, 80F),
                            Utils.getdp(baseActivity, 5F)
                        )
                    }
                    companyBrand.post {
                        companyBrand.layoutParams = companyBrandLP
                    }
                }
                val toolbarLP = toolbar.layoutParams
                val toolbarHeight = titlebarLayout.height
                // Rebuilds the toolbar params only when its height differs from the title bar's,
                // for example 48 px against 56 px.
                if (toolbarLP == null || toolbarLP.height != toolbarHeight) {
                    val toolbarNewLp = CollapsingToolbarLayout.LayoutParams(
                        CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                        toolbarHeight
                    )
                    toolbar.post {
                        toolbar.layoutParams = toolbarNewLp
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
    
    /**
     * Registers click handlers and fragment result listeners; onViewCreated runs this after
     * initView.
     */
    private fun setListener() = binding?.apply {
        // Opens the company's other jobs. updateVacancies makes this view unclickable when the
        // count is 0.
        vacancies.setOnClickListener {
            gotoNextPage(OtherJobFragment.newInstance(companyId))
        }
        
        // Uses the server's news link when there is one. Otherwise it builds a news URL from
        // companyId, and a detail that has not loaded yet also takes this fallback.
        tvRelatedNews.setOnClickListener {
            val newsLink = companyDetail?.newsLink
            if (newsLink != null) {
                DeepLinkHelper.INSTANCE.openWebLink(this@CompanyDetailFragment, newsLink, null, false)
            } else {
                val newsUrl = "https://news.example/news/job-news.php?type=11&sk=$companyId"
                DeepLinkHelper.INSTANCE.openWebLink(this@CompanyDetailFragment, newsUrl, null, false)
            }
        }
        
        // Guests are sent to login with IS_FROM_JOB_LIST set. For logged-in users the tap toggles
        // between removing and adding the company. The icon changes only after the helper reports
        // success, and a failed add shows its message as an error snackbar.
        collectButton.setOnClickListener {
            if (!isLogin) {
                DataManager.getInstance(requireContext()).setData(DataManagerKey.IS_FROM_JOB_LIST, true)
                gotoNextPage(LoginFragment())
            } else {
                if (CompanyCollectHelper.INSTANCE.isCompanyCollected(companyId)) {
                    CompanyCollectHelper.INSTANCE.delCollectCompany(baseActivity, companyId) { isSuccess ->
                        if (isSuccess) {
                            collectButton.setImageResource(R.drawable.list_heart)
                            CompanyCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                        }
                    }
                } else {
                    CompanyCollectHelper.INSTANCE.collectCompany(
                        baseActivity, companyId
                    ) { isSuccess: Boolean, message: String ->
                        if (isSuccess) {
                            collectButton.setImageResource(R.drawable.list_heart_selected)
                            showFavoriteSnackbar(message)
                        } else {
                            showBaseSnackBar(message, SnackBarType.ERROR)
                        }
                    }
                }
            }
        }
        
        // Offers share and report in a bottom sheet. The choice comes back as a type code through
        // the fragment result listener below.
        moreButton.setOnClickListener {
            val data = arrayListOf<MoreBottomSheetViewData>()
            data.add(
                MoreBottomSheetViewData(
                    CompanyDetailMoreType.SHARE.code,
                    getString(R.string.share_company)
                )
            )
            data.add(
                MoreBottomSheetViewData(
                    CompanyDetailMoreType.REPORT.code,
                    getString(R.string.report_company)
                )
            )
            MoreBottomSheetDialogFragment.newInstance(data).show(childFragmentManager, "")
        }
        
        // The sheet returns the chosen code under on_click, and a bundle without that key is
        // ignored. fromCode maps the code back to SHARE or REPORT.
        childFragmentManager.setFragmentResultListener(
            "more_bottom_sheet_dialog_fragment_request_key", this@CompanyDetailFragment) { _, bundle ->
            if (bundle.containsKey("on_click")) {
                when (bundle.getInt("on_click").let { CompanyDetailMoreType.fromCode(it) }) {
                    CompanyDetailMoreType.SHARE -> shareCompany()
                    CompanyDetailMoreType.REPORT -> reportCompany()
                }
            }
        }
        
        // Three folder callbacks from the collect helper: move the company into a chosen folder,
        // open the new-folder name dialog, and create a folder with the entered name. Both request
        // paths toggle the progress view and finish with the favorite snackbar.
        CompanyCollectHelper.INSTANCE.setFragmentResultListener(
            this@CompanyDetailFragment,
            { folderItem ->
                CompanyCollectHelper.INSTANCE.moveCollectFolder(
                    this@CompanyDetailFragment,
                    folderItem,
                    { isShow ->
                        if (isShow) showProgressView() else dismissProgressView()
                    },
                    { message ->
                        showFavoriteSnackbar(message)
                    }
                )
            },
            {
                CompanyCollectHelper.INSTANCE.showFolderNameInputDialog(this@CompanyDetailFragment)
            },
            { collectFolderName ->
                CompanyCollectHelper.INSTANCE.createCompanyCollectFolder(
                    this@CompanyDetailFragment,
                    collectFolderName,
                    { isShow ->
                        if (isShow) showProgressView() else dismissProgressView()
                    },
                    { message ->
                        showFavoriteSnackbar(message)
                    }
                )
            }
        )
    }
    
    /**
     * Builds a section title row (contentType false) and adds a tab for it. The tab is tagged with
     * the row's index in the content list, so tab handling can find that row. The product and
     * service title gets a row but no tab.
     */
    private fun addTitleData(title: String, titleId: Int): JobDetailContentData {
        return JobDetailContentData().apply {
            contentType = false
            this@apply.title = title
        }.let {
            if (title != getString(R.string.product_service)) {
                binding?.tabs?.let { tabs ->
                    tabs.addTab(tabs.newTab().setText(title).setTag(titleId))
                }
            }
            it
        }
    }
    
    private val mScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 0 is RecyclerView.SCROLL_STATE_IDLE, so any dragging or settling state counts as
            // scrolling.
            isRecyclerScroll = newState != 0
        }
    }
    
    /**
     * Highlights the tab whose section has been scrolled past, but only while isRecyclerScroll is
     * true. For each tab it finds the row by the tab's tag, falling back to the tab index. It
     * selects the tab when scrollY has reached the recycler's y plus that row's y. Tabs are
     * checked in order, so the last section reached wins.
     */
    private val mOnScrollListener = NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
        if (!isRecyclerScroll) return@OnScrollChangeListener
        val tabs = binding?.tabs?: return@OnScrollChangeListener
        
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i) ?: continue
            val index = (tab.tag as? Int) ?: i
            val recycler = binding?.detailContentRecycler?: return@OnScrollChangeListener
            // getChildAt counts only views that are currently laid out, so a row that is not
            // attached gives null and its tab is skipped.
            val view = recycler.getChildAt(index)
            
            if (view != null) {
                try {
                    recycler.post {
                        if (scrollY >= recycler.y + view.y) {
                            // The tab listener is removed around selectTab so that selecting here
                            // does not smooth-scroll the page back to the section.
                            tabs.removeOnTabSelectedListener(onTabSelectedListener)
                            tabs.selectTab(tab, true)
                            tabs.addOnTabSelectedListener(onTabSelectedListener)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
    
    /**
     * Reporting needs a login. Guests get LOGIN_DATA_REPORT set before they are sent to the login
     * page.
     */
    private fun reportCompany() {
        if (isLogin) {
            showReportDialog()
        } else {
            DataManager.getInstance(requireContext()).setData(DataManagerKey.LOGIN_DATA_REPORT, true)
            gotoNextPage(LoginFragment())
        }
    }
    
    /**
     * Clears the stored job detail data and stores this company as JSON, for example
     * {"id":"123","companyName":"X"}. It then sets SHOW_JOB_OR_COMPANY_FLAG, which onDestroy
     * removes again.
     */
    private fun saveCompanyPreference(companyDetail: CompanyDetail) {
        PreferenceHelper.setJobDetailFragmentData("")
        
        val companyObject = JSONObject().apply {
            put("id", companyId)
            put("companyName", companyDetail.companyName)
        }
        
        val prefStr = companyObject.toString()
        PreferenceHelper.setCompanyDetailFragmentData(prefStr)
        DataManager.getInstance(context).setData(
            DataManagerKey.SHOW_JOB_OR_COMPANY_FLAG, true, true
        )
    }
    
    /**
     * Sends a report with the stored user's profile, the device model, the OS release, a version
     * string, and the company name and id as text. It does nothing when there is no stored user
     * data, and the result only shows a success or failure snackbar.
     */
    private fun sendReport(subject: String, question: String, happenDate: String) {
        val data = UserPreference.getUserData() ?: return
        showProgressView()
        
        ApiManager.getInstance().suggestReply(
            ApiAction.API_JOB_ACTION_SUGGEST_REPORT,
            data.userID,
            subject,
            question,
            data.name,
            data.email,
            data.mobilePhone,
            Build.MODEL,
            Build.VERSION.RELEASE,
            String.format(getString(R.string.job_version), "5.9.22.2", 786),
            """
            ${companyDetail?.companyName}
            ${getString(R.string.company_id)}${arguments?.getString(ARG_COMPANY_ID)}
            """.trimIndent(),
            "",
            happenDate
        ) { info ->
            dismissProgressView()
            
            if (info.rtnCode == 200) {
                showBaseSnackBar(getString(R.string.submit_success), SnackBarType.SUCCESS)
            } else {
                showBaseSnackBar(getString(R.string.submit_failure), SnackBarType.ERROR)
            }
        }
    }
    
    /**
     * Builds the content rows in a fixed order, skipping each empty field. Title rows use the
     * current list size as their index, so each tab's tag equals its row position. For example,
     * with trade present the company-detail title is row 0 and trade is row 1. Each call replaces
     * the adapter and adds a divider decoration.
     */
    private fun setupContentRecycler(data: CompanyDetail) = binding?.apply {
        val contentArrayList = ArrayList<JobDetailContentData>()
        
        if (!data.trade.isNullOrEmpty()) {
            contentArrayList.add(addTitleData(getString(R.string.title_company_detail), contentArrayList.size))
            contentArrayList.add(getContentData(getString(R.string.trade_type), data.trade))
        }
        
        if (!data.tradeDescription.isNullOrEmpty()) {
            contentArrayList.add(getContentData(getString(R.string.trade_description_type), data.tradeDescription))
        }
        
        // A single address row carries the coordinates when both exist. Its second line joins the
        // non-empty industrial park and MRT names with ", ", for example "Park A, Station B".
        if (!data.address.isNullOrEmpty() || !data.industrailParkName.isNullOrEmpty() || !data.mrtDisplayName.isNullOrEmpty()) {
            contentArrayList.add(JobDetailContentData().apply {
                if (data.xpoint != null && data.ypoint != null) {
                    setxPoint(data.xpoint)
                    setyPoint(data.ypoint)
                }
                title = getString(R.string.company_address)
                content = data.address
                val content2List = listOfNotNull(data.industrailParkName, data.mrtDisplayName)
                    .filter { it.isNotEmpty() }
                content2 = content2List.joinToString(", ")
                contentType = true
            })
        }
        
        if (!data.tel.isNullOrEmpty()) {
            contentArrayList.add(getContentData(getString(R.string.phone), data.tel))
        }
        
        if (!data.fax.isNullOrEmpty()) {
            contentArrayList.add(getContentData(getString(R.string.fax), data.fax))
        }
        
        // The interview row shows a fixed label; the link itself is opened through
        // contentCallback's InterView type.
        if (!data.interViewFileWeb.isNullOrEmpty()) {
            contentArrayList.add(getContentData(getString(R.string.interview_notice), getString(R.string.looking_for)))
        }
        
        if (!data.capital.isNullOrEmpty()) {
            contentArrayList.add(getContentData(getString(R.string.capital), data.capital))
        }
        
        if (!data.chairman.isNullOrEmpty()) {
            contentArrayList.add(getContentData(getString(R.string.principal), data.chairman))
        }
        
        if (!data.staff.isNullOrEmpty()) {
            contentArrayList.add(getContentData(getString(R.string.company_employee_count), data.staff))
        }
        
        if (!data.web.isNullOrEmpty()) {
            contentArrayList.add(getContentData(getString(R.string.company_web_url), data.web))
        }
        
        if (!data.linkInfo.isNullOrEmpty()) {
            contentArrayList.add(JobDetailContentData().apply {
                title = getString(R.string.link_info)
                infoArrayList = data.linkInfo
                contentType = true
            })
        }
        
        if (!data.brief.isNullOrEmpty()) {
            contentArrayList.add(addTitleData(getString(R.string.company_profile), contentArrayList.size))
            contentArrayList.add(getContentData("", data.brief))
        }
        
        if (!data.products.isNullOrEmpty()) {
            contentArrayList.add(addTitleData(getString(R.string.product_service), contentArrayList.size))
            contentArrayList.add(getContentData("", data.products))
        }
        
        if (!data.benefit.isNullOrEmpty()) {
            contentArrayList.add(addTitleData(getString(R.string.policy_benefit), contentArrayList.size))
            contentArrayList.add(getContentData("", data.benefit))
        }
        
        if (!data.benefitTip.isNullOrEmpty()) {
            contentArrayList.add(
                JobDetailContentData().apply {
                    contentType = true
                    benefitTip = data.benefitTip
                }
            )
        }
        
        // Introduction entries and linked places are shown together
        val placeList = data.introductionArray.orEmpty() + data.linkPlace.orEmpty()
        
        // The title row and the content row after it each carry their own ArrayList copy of the
        // combined places.
        if (placeList.isNotEmpty()) {
            contentArrayList.add(addTitleData(getString(R.string.company_stay), contentArrayList.size).apply {
                placeArrayList = ArrayList(placeList)
            })
            contentArrayList.add(JobDetailContentData().apply {
                placeArrayList = ArrayList(placeList)
                contentType = true
            })
        }
        
        // The adapter gets a shallow copy of the list. The first lambda opens a row's linkUrl in
        // an outside app when it is not blank, and records any failure, such as no app to handle
        // it, in Crashlytics. The second lambda opens CompanyPlaceFragment with the place list.
        val contentAdapter = CompanyDetailContentAdapter(
            contentArrayList.clone() as ArrayList<JobDetailContentData>,
            contentCallback,
            { data ->
                val link = data.linkUrl
                try {
                    if (link != null) {
                        if (link.trim().isNotEmpty()) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            val content_url = Uri.parse(link)
                            intent.data = content_url
                            startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            },
            { introduceList ->
                FragmentSwitchManager.gotoNextPage(
                    baseActivity,
                    CompanyPlaceFragment.newInstance(
                        getString(R.string.company_stay),
                        ArrayList(introduceList)
                    ),
                    true
                )
            }
        )
        
        detailContentRecycler.adapter = contentAdapter
        detailContentRecycler.layoutManager = LinearLayoutManager(baseActivity)
        // Orientation 0 is HORIZONTAL for DividerItemDecoration.
        detailContentRecycler.addItemDecoration(DividerItemDecoration(baseActivity, 0))
    }
    
    /**
     * Lists at most MAX_SIMILAR_COMPANIES (6) entries horizontally. Each tap opens another detail
     * page one level deeper, where shouldShowSimilarCompany reads the new depth.
     */
    private fun setupSimilarCompanyView(data: List<CompanyData>) = binding?.apply {
        if (data.isNotEmpty()) {
            sameCompanyText.visibility = View.VISIBLE
            val adapter = SimilarCompanyAdapter(
                ArrayList(data.take(MAX_SIMILAR_COMPANIES)),
                { info ->
                    gotoNextPage(newInstance(info.companyId, depthLevel + 1))
                }
            )
            val layoutManager = LinearLayoutManager(baseActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            sameCompanyRecycle.itemAnimator = DefaultItemAnimator()
            sameCompanyRecycle.layoutManager = layoutManager
            sameCompanyRecycle.adapter = adapter
            Utils.setRecyclerViewPadding(
                sameCompanyRecycle,
                adapter,
                1,
                getDP(10),
                getDP(38)
            )
        } else {
            sameCompanyText.visibility = View.GONE
        }
    }
    
    /**
     * Does nothing until the detail has loaded.
     */
    private fun shareCompany() {
        companyDetail?.let {
            ShareHelper(
                activity,
                it.shareTitle,
                it.shareContent,
                it.shareLink,
                it.shareImg
            ).share()
        }
    }
    
    /**
     * Handles taps from content rows by type string. TEL dials the phone, WEB and InterView open
     * their URLs, and MAP switches to map mode only for a valid position. Unknown types and a
     * detail that has not loaded yet do nothing; the other callbacks are left empty.
     */
    private val contentCallback: DetailConentCallback = object : DetailConentCallback {
        override fun ShowSameList(pos: Int) = Unit
        
        override fun DetailConentCallback(type: String) {
            val companyDetail = this@CompanyDetailFragment.companyDetail ?: return
            when (type) {
                "TEL" ->  {
                    actionToCallPhone(companyDetail.tel)
                }
                "WEB" -> {
                    openActivityWeb(companyDetail.web, false)
                }
                "MAP" -> {
                    if (Utils.isValidPosition(companyDetail.xpoint, companyDetail.ypoint)) {
                        switchMode()
                    }
                }
                "InterView" -> {
                    openActivityWeb(companyDetail.interViewFileWeb, false)
                }
            }
        }
        
        override fun DetailContentMailCallback(mail: String) = Unit
        
        override fun SalaryWebView(url: String) = Unit
    }
    
    /**
     * True for depths 0 through 3.
     */
    private fun shouldShowSimilarCompany(): Boolean {
        return depthLevel < SIMILAR_COMPANY_MAX_VISIBLE_DEPTH
    }
    
    /**
     * Shows the favorite snackbar. Its action loads the collect folders and then offers the folder
     * chooser with the data that request returns.
     */
    private fun showFavoriteSnackbar(message: String) {
        CompanyCollectHelper.INSTANCE.showFavoriteSnackbar(view, message) {
            CompanyCollectHelper.INSTANCE.callApiGetCompanyCollectFolder(
                this,
                { isShow -> if (isShow) showProgressView() else dismissProgressView() },
                { limitCountNameIcon -> CompanyCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, limitCountNameIcon) }
            )
        }
    }
    
    /**
     * Applies isMapMode. Leaving removes the map fragment, restores the title and back handler,
     * and hides the layout. Entering creates a new SupportMapFragment in mapContainer and shows
     * progress; the layout stays hidden until onMapReady makes it visible and dismisses progress.
     */
    private fun showMode() = binding?.apply {
        if (!isMapMode) {
            mapFrag?.let {
                // commitAllowingStateLoss lets the change run even after state is saved, but the
                // change may be lost if that state is later restored.
                childFragmentManager.beginTransaction().remove(it)
                    .commitAllowingStateLoss()
            }
            titleName.text = getString(R.string.company_detail)
            mapLayout.visibility = View.GONE
            icBack.setOnClickListener { gotoBack() }
        } else {
            mapFrag = SupportMapFragment()
            mapFrag!!.getMapAsync(this@CompanyDetailFragment)
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.mapContainer, mapFrag!!
                ).commitAllowingStateLoss()
            showProgressView()
        }
    }
    
    /**
     * Opens a full-height report sheet. Its right button checks login again, then checks subject,
     * happen time and question in that order and shows a tip for the first one missing. A question
     * under 5 characters counts as missing. Only a complete form is sent, and only then does the
     * sheet close.
     */
    private fun showReportDialog() {
        val reportBottomSheet = ReportBottomSheet(baseActivity)
        reportBottomSheet.setHeight(Utils.getHeightPixels(baseActivity))
        reportBottomSheet.rightTextView.setOnClickListener {
            
            if (!isLogin) {
                DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_FROM_JOB_LIST, true)
                gotoNextPage(LoginFragment())
            } else {
                val subject = reportBottomSheet.subject
                val isNullOrEmptyType = subject.isNullOrEmpty()
                
                val happenTime = reportBottomSheet.happenTime
                val isNullOrEmptyTime = happenTime.isNullOrEmpty()
                
                val question = reportBottomSheet.question
                val isNullOrEmptyQuestion = question.isNullOrEmpty() || question.length < 5
                
                if (isNullOrEmptyType) {
                    showCustomDialog(
                        getString(R.string.title_tip),
                        getString(R.string.choseType),
                        object : CustomDialogCallBack {
                            override fun dataCallBack() = Unit
                            override fun dataCallBack(editstr: String?) = Unit
                        },
                        true
                    )
                } else if (isNullOrEmptyTime) {
                    showCustomDialog(
                        getString(R.string.title_tip),
                        getString(R.string.please_full_happen_time),
                        object : CustomDialogCallBack {
                            override fun dataCallBack() = Unit
                            override fun dataCallBack(editstr: String?) = Unit
                        },
                        true
                    )
                } else if (isNullOrEmptyQuestion) {
                    showCustomDialog(
                        getString(R.string.title_tip),
                        getString(R.string.please_input_content),
                        object : CustomDialogCallBack {
                            override fun dataCallBack() = Unit
                            override fun dataCallBack(editstr: String?) = Unit
                        },
                        true
                    )
                } else {
                    // Each value was checked as non-empty above, so the non-null assertions hold
                    // here.
                    sendReport(
                        subject = reportBottomSheet.subject!!,
                        question = reportBottomSheet.question!!,
                        happenDate = reportBottomSheet.happenTime!!
                    )
                    
                    reportBottomSheet.dismiss()
                }
            }
        }
        
        reportBottomSheet.show()
    }
    
    /**
     * Both this and back press flip isMapMode before calling showMode.
     */
    private fun switchMode() {
        isMapMode = !isMapMode
        showMode()
    }
    
    private fun translatedTextOnView() = binding?.apply {
        handpickedLayout.text.text = getTranslatedText(R.string.home_handPickJob)
    }
    
    /**
     * Joins brands with "/", so ["A","B"] shows "A/B". With no brands the view is hidden, which
     * also changes the pinned title bar's top margin in setKeyWordCollapseMode.
     */
    private fun updateBrands(brands: List<String>?) = binding?.apply {
        val tvCompanyBrands = companyBrand
        tvCompanyBrands.isVisible = (!brands.isNullOrEmpty())
        if (!brands.isNullOrEmpty()) {
            tvCompanyBrands.text = brands.joinToString(separator = "/")
        }
    }
    
    /**
     * Loads a non-empty banner URL with Glide; otherwise the banner is hidden.
     */
    private fun updateCompanyBannerLayout() = binding?.apply {
        val url = companyDetail?.companyBanner
            ?.takeIf { it.isNotEmpty() }
        
        if (!url.isNullOrEmpty()) {
            companyBanner.isVisible = true
            
            val glideRequest = Glide.with(requireContext())
                .load(url)
                .into(companyBanner)
            if (glideRequest != null) return@apply
        }
        
        companyBanner.isGone = true
    }
    
    /**
     * A zero count makes the vacancies view unselected and unclickable. The text is the label, a
     * space and the count, for example "label 0".
     */
    private fun updateVacancies(count: Int) = binding?.apply {
        vacancies.isSelected = count > 0
        vacancies.isClickable = count > 0
        vacancies.text = getString(R.string.job_vacancies) + " " + count
    }
    
    /**
     * While the map layout is visible, back press leaves map mode instead of the screen.
     */
    override fun handleOnBackPressed() {
        val mapLayout = binding?.mapLayout
        if ((mapLayout?.visibility == View.VISIBLE)) {
            isMapMode = !isMapMode
            showMode()
        } else {
            super.handleOnBackPressed()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = CompanyDetailLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }
    
    /**
     * Removes the flag set by saveCompanyPreference when the fragment itself is destroyed, not
     * just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        DataManager.getInstance(context).removeData(DataManagerKey.SHOW_JOB_OR_COMPANY_FLAG, true)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    
    /**
     * Finishes the switch into map mode. The back icon goes through the back dispatcher, so
     * handleOnBackPressed leaves map mode. The camera zooms to level 17 and a company marker is
     * placed; its callback opens directions to xpoint,ypoint.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        binding?.apply {
            titleName.text = getString(R.string.title_collect_map)
            mapLayout.visibility = View.VISIBLE
            icBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        
        if (Utils.checkHasMyLocationPermission(activity)) {
            googleMap.setMyLocationEnabled(false)
        }
        
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(17f))
        
        companyDetail?.let { detail ->
            val title = detail.companyName
            val lat = detail.xpoint
            val lng = detail.ypoint
            
            Utils.setMap(
                googleMap,
                title,
                lat,
                lng
            ) {
                // Reads the field again when the callback fires; it is only ever assigned a
                // non-null detail.
                val navigationAddress = "${companyDetail!!.xpoint},${companyDetail!!.ypoint}"
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$navigationAddress")
                )
                startActivity(intent)
            }
        }
        dismissProgressView()
    }
    
    /**
     * A true OPEN_REPORT_DIALOG flag opens the report dialog once and is then removed. A false
     * flag is left in place.
     */
    override fun onResume() {
        mFireBaseEvent = getString(R.string.event_company_detail)
        super.onResume()
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.OPEN_REPORT_DIALOG) != null) {
            val open_report: Boolean = DataManager.getInstance(baseActivity).getData(DataManagerKey.OPEN_REPORT_DIALOG) as Boolean
            if (open_report) {
                DataManager.getInstance(baseActivity).removeData(DataManagerKey.OPEN_REPORT_DIALOG)
                showReportDialog()
            }
        }
    }
    
    /**
     * Logs the screen view with the company id, then builds the view, applies translated text and
     * sets listeners, in that order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callApiCatchLog(
            CatchLogEvent.SCREEN_VIEW,
            R.string.event_job_detail_company_screen_view,
            JSONObject().apply {
                put("companyId", arguments?.getString(ARG_COMPANY_ID))
            }.toString()
        )
        
        initView()
        translatedTextOnView()
        setListener()
    }
    
    /**
     * Scrolls the NestedScrollView to the section whose row index is in the tab's tag. The target
     * is the recycler's y plus the row's y, for example 400 + 1200 = 1600. Rows not currently laid
     * out are skipped, and the scroll is posted so positions are read after layout.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            try {
                val position = tab.tag as Int
                if (binding?.detailContentRecycler?.getChildAt(position) == null) {
                    return
                }
                
                if (binding?.detailContentRecycler == null || binding?.nestedScrollView == null) {
                    return
                }
                
                binding?.detailContentRecycler?.post {
                    val multiPointValue = binding?.detailContentRecycler?.y?: 0F
                    val floatValue = binding?.detailContentRecycler?.getChildAt(position)?.y ?: 0F
                    binding?.nestedScrollView?.smoothScrollTo(0, (multiPointValue + floatValue).toInt())
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    }
    
    /**
     * Defines the argument keys and limits: similar companies stop showing at depth 4, and at most
     * 6 are listed.
     */
    companion object {
        private const val SIMILAR_COMPANY_MAX_VISIBLE_DEPTH = 4
        private const val MAX_SIMILAR_COMPANIES = 6
        private const val ARG_COMPANY_ID = "company_id"
        private const val ARG_DEPTH_LEVEL = "depth_level"
        
        /**
         * JvmOverloads gives Java callers a one-argument form that uses depth 0. A null companyId
         * is stored as is and later read as an empty string.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(companyId: String?, depthLevel: Int = 0): CompanyDetailFragment {
            return CompanyDetailFragment().apply {
                arguments = bundleOf(
                    ARG_COMPANY_ID to companyId,
                    ARG_DEPTH_LEVEL to depthLevel
                )
            }
        }
    }
}
