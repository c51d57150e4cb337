package dorvovia.app1111.view.home

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.DeclarationData
import com.lorderel.api.data.JobData.WantedInfoVisionData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.OtherAdBannerResponse
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogName

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.dialog.DeclarationDialog
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantViewMasaLogEvent
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.Search.VoiceSearchNewFragment

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * What the two home tabs (HomeFragment, full-time, and PartTimeHomeFragment) share: the data
 * versions of the home lists, the home's click log, the application-box badge and the notice bar
 * that JobBaseFragment refreshes when the notice counts change.
 */
abstract class HomeBaseFragment : JobBaseFragment() {

    val mDataManager: DataManager
        get() = DataManager.getInstance(baseActivity)

    /** The versions of the home lists (recommendations, famous companies...) last fetched. */
    var wantedInfoVisionData: WantedInfoVisionData? = null

    protected val mWantedVersionHelper get() = wantedVersionHelper
    protected val mPersonalSearchHelper get() = personalSearchHelper

    /** Logs a click on the home page under the app mode's group. */
    fun callApiCatchLog(@StringRes event: Int, detail: String? = null) {
        callApiCatchLog(getString(event), detail)
    }

    /** Logs an event of another kind (an API call...) on the home page. */
    fun callApiCatchLog(event: CatchLogEvent, @StringRes itemName: Int, detail: String? = null) {
        runCatching {
            I18nApiLogHelper.INSTANCE.callApiCatchLog(
                baseActivity, CatchLogName.JOB_HOME, event, getString(itemName), detail
            )
        }
    }

    fun callApiCatchLog(event: String, detail: String? = null) {
        // A failed log must never break the home page.
        runCatching {
            I18nApiLogHelper.INSTANCE.callApiCatchLog(
                baseActivity, CatchLogName.JOB_HOME, CatchLogEvent.CLICK, event, detail
            )
        }
    }

    /** Shows the number of jobs in the application box on its tab. */
    protected fun setApplicationBoxCount() {
        sharedViewModel.updateApplicationBoxNotifyCount(ApplicationBoxDataHolder.INSTANCE.getApplicationBoxCount())
    }

    private var mainView: View? = null

    /** The page's view, inflated by the subclass; onCreateView hands it to the fragment. */
    protected fun provideMainView(view: View?) {
        mainView = view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return mainView
    }

    /** The assistant's floating button: opens the chat, and logs its clicks like the home's. */
    protected fun setAIAssistantView(view: AIAssistantAndMessageView?) {
        view?.apply {
            setAIAssistantClickListener {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.resume_aiAssistant), CatchLogEvent.CLICK)
                gotoNextPage(AIAssistantChatFragment.newInstance())
            }
            setAIAssistantViewMasaLogEvent(object : AIAssistantViewMasaLogEvent {
                override fun onAIAssistantClickEvent(event: CatchLogEvent, @StringRes itemName: Int) {
                    callApiCatchLog(event, itemName)
                }
            })
        }
    }

    /** The jobs in the member's application box, for the box's badge and the job cards' state. */
    protected fun callApiGetApplicationBoxJobIds() {
        val accessToken = getUserData()?.ncAccessToken ?: return
        ApplicationBoxDataHolder.INSTANCE.getApplicationBoxList(viewLifecycleOwner.lifecycleScope, accessToken)
    }

    /** The member's collected jobs and companies and applied jobs (20025), kept for every list. */
    protected fun parseCollectData(data: ResultHttpData) {
        val collect = data.rtnData as? CropAndJobStatusData ?: return
        collect.setup()
        mDataManager.setData(DataManagerKey.CORP_AND_JOB, collect)
        JobCollectHelper.INSTANCE.collectJobIds = collect.jobCollectionList.map { it.id.toString() }
        CompanyCollectHelper.INSTANCE.collectCompanyIds = collect.companyCollectionList.map { it.id.toString() }
    }

    /** The outlined background of the full-time / part-time switch in the remote theme's colour. */
    protected fun createRoleTypeTabBackground(@ColorInt color: Int): GradientDrawable = GradientDrawable().apply {
        cornerRadius = 16.DP.toFloat()
        setColor(Color.TRANSPARENT)
        setStroke(1.DP, color)
    }

    /** A declaration waiting for the home page is shown once, as a dialog. */
    protected fun checkCampaignAndDeclaration() {
        val declaration = mDataManager.getData(DataManagerKey.DECLARATION_DATA) as? DeclarationData ?: return
        mDataManager.removeData(DataManagerKey.DECLARATION_DATA)
        DeclarationDialog.newInstance(getUserData(), declaration, true, false, true).show(childFragmentManager)
    }

    /** The search box: opens the job search page, its keyword field focused or not. */
    protected fun clickSearch(isNeedFocus: Boolean) {
        gotoNextPage(SearchFragment.newInstance(0, false, isNeedFocus))
    }

    /** The keyboard's search action searches the typed keyword. */
    protected fun setEditTextSearchActionListener(editText: EditText?, onSearch: (String) -> Unit) {
        editText?.setOnEditorActionListener { v, _, _ ->
            onSearch(v.text.toString())
            true
        }
    }

    /** The voice search button shows only where the device can recognise speech. */
    protected fun needToShowSpeechBtn(): Boolean = SpeechRecognizer.isRecognitionAvailable(baseActivity)

    protected val onSpeechBtnClick = View.OnClickListener {
        gotoNextPage(VoiceSearchNewFragment())
    }

    /** Asks once for the overlay permission (ACTION_MANAGE_OVERLAY_PERMISSION) when the app lacks it. */
    protected fun setPermission() {
        if (!Settings.canDrawOverlays(baseActivity)) {
            startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + baseActivity.packageName))
            )
        }
    }

    /** A banner's link opens as a deep link. */
    fun onAdBottomSheetClick(linkUrl: String?) {
        DeepLinkHelper.INSTANCE.handleDeepLink(this, linkUrl)
    }

    fun onAdBannerClick(banner: OtherAdBannerResponse.Data.AdBanner) {
        onAdBottomSheetClick(banner.linkUrl)
    }

    /** The member's application records (50015). */
    suspend fun callApiUserApplyRecordList(): ResultHttpData = suspendCoroutine { continuation ->
        ApiManager.getInstance().getApplyRecordList(ApiAction.API_JOB_ACTION_GET_APPLY_RECORD_LIST, 1, getUserData(), ConnectListener { continuation.resume(it) }, false)
    }

    /** The member's resumes (20044). */
    suspend fun callApiGetResumeList(): ResultHttpData = suspendCoroutine { continuation ->
        ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, userId, 2) { continuation.resume(it) }
    }

    /** The first page of company mail (50002). */
    suspend fun callApiGetCompanyNoticeList(): ResultHttpData = suspendCoroutine { continuation ->
        ApiManager.getInstance().getCompanyNoticeList(ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST, getUserData(), 1, 4, -1) { continuation.resume(it) }
    }

    /** The search conditions of the member's resumes, kept in ResumeDataHolder. */
    suspend fun callApiGetResumeSearchConditionData() {
        ResumeDataHolder.INSTANCE.fetchResumeSearchConditionData(baseActivity)
    }

    /** The new jobs of every job match (30024). */
    suspend fun getMatchNewJobCount(): ResultHttpData = suspendCoroutine { continuation ->
        ApiManager.getInstance().getMatchNewJobCount(ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT, userId, "") { continuation.resume(it) }
    }

    /** Called when the notice counts change, so the page redraws its notice bar. */
    open fun updateNoticeBar() {}

    /** The number of unread job-subscription notices. */
    open fun onGetUnReadCount(unReadCount: Int) {}

    override fun onResume() {
        super.onResume()
        (mDataManager.getData(DataManagerKey.WORK_NOTIFY_COUNT) as? Int)?.let { onGetUnReadCount(it) }
    }
}
