/*
 * Shows the AI-written autobiography drafts for the current resume as date tabs, and lets the user
 * generate a new draft or copy the selected draft back to the edit page. The first list comes from
 * the fragment arguments. Later lists come from the list API, which runs whenever the fragment
 * becomes visible again and after a create call succeeds. Each list replaces autobiographyListData
 * through refreshData. That list then drives the read-marking call, the tab rebuild and the jump
 * to the generating page while any draft is still pending. The directions dialog starts creation
 * by posting a fragment result under AI_AUTOBIOGRAPHY_LIST_FRAGMENT_REQUEST_KEY.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.UserAiDataStep
import com.lorderel.newapi.model.CreateGptAutobiographyResponse
import com.lorderel.newapi.model.GptAutobiography
import com.lorderel.newapi.model.GptAutobiographyResponseV5
import com.google.android.material.tabs.TabLayout
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.FragmentAiAutobiographyListBinding
import dorvovia.app1111.extension.accessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.AutobiographyHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.BindingPhoneEmailFragment
import dorvovia.app1111.view.newResume.data.AiAutobiographyListData
import dorvovia.app1111.view.newResume.data.convertToAiAutobiographyDirectionsData
import dorvovia.app1111.view.newResume.data.convertToAiAutobiographyListData
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AiAutobiographyListFragment : JobBaseFragment() {
    /**
     * Null outside the onCreateView to onDestroyView window, so every view access uses safe calls.
     * A network callback that lands after the view is destroyed then updates nothing.
     */
    private var _binding: FragmentAiAutobiographyListBinding? = null
    private val binding get() = _binding

    private val apiRepository by inject<ApiRepository>()

    /**
     * Current list state, seeded from arguments and replaced on every successful fetch; while it
     * is null the add button does nothing and tab lookups find no draft.
     */
    private var autobiographyListData: AiAutobiographyListData? = null
    /**
     * Taken from the shared resume data; when it stays null, the list and create requests send an
     * empty string instead.
     */
    private var resumeGuid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Get arguments
        if (arguments?.containsKey(ARG_AI_AUTOBIOGRAPHY_DATA) == true) {
            // Reads the Parcelable that newInstance stores under the same key.
            autobiographyListData = arguments?.getParcelable(ARG_AI_AUTOBIOGRAPHY_DATA)
        }

        // Get resume guid
        val dataManager = DataManager.getInstance(baseActivity)
        // A missing entry or a value of another type fails the safe cast, leaving resumeGuid null.
        val resumeData = dataManager.getData(DataManagerKey.RESUME_DATA) as? ResumeData
        if (resumeData != null) {
            resumeGuid = resumeData.resumeGuid
        }

        // Only the presence of the confirm key matters, not its value, so any result under this
        // request key that carries it starts a creation call.
        setFragmentResultListener(AI_AUTOBIOGRAPHY_LIST_FRAGMENT_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey(AI_AUTOBIOGRAPHY_DIRECTIONS_DIALOG_CONFIRM_BUTTON_CLICK)) {
                callCreateGptAutobiographyApi(createGptAutobiographyListener)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentAiAutobiographyListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fires when the fragment is shown again after being hidden, for example on return from
        // the verification page. The initial display uses the argument data and does not fetch.
        if (!hidden) {
            callGetGptAutobiographyListApi(getGptAutobiographyListListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Use data from arguments
        autobiographyListData?.let {
            val autobiographyList = it.autobiographyList ?: emptyList()
            readGptAutobiography(autobiographyList)
            updateTemplateView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun handleOnBackPressed() {
        // show leave dialog
        showLeaveDialog()
    }

    private fun initView() {
        binding?.title?.text = getTranslatedText(R.string.resume_autobiographySecretary)
        binding?.applyButton?.text = getTranslatedText(R.string.resume_applyTemplate)
        binding?.backButton?.setOnClickListener {
            // Navigate back to previous page
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
        binding?.tabLayout?.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tags are the index into the filtered list of finished items, so the same
                    // filter is applied before the lookup. A tab without an Int tag
                    // throws here.
                    val tag = tab?.tag as Int
                    val autobiography = autobiographyListData?.autobiographyList?.filter { it.status != 0 }?.getOrNull(tag)
                    binding?.templateContent?.text = autobiography?.memoir
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            },
        )
        binding?.addButton?.setOnClickListener {
            onAddButtonClick()
        }
        binding?.applyButton?.setOnClickListener {
            val dataManager = DataManager.getInstance(baseActivity)
            // Only an explicit true picks the apply-template dialog; false or a missing flag shows
            // the overwrite warning, and both confirm into the same hand-back.
            val isEmpty = dataManager.getData("is_autobiography_empty") as? Boolean
            if (isEmpty == true) {
                AutobiographyHelper.createApplyTemplateDialog(
                    baseActivity,
                    AutobiographyHelper.getApplyTemplateDialogWidth(baseActivity),
                    { navigationToEditAutobiographyFragment() },
                ).show(baseActivity.supportFragmentManager)
            } else {
                AutobiographyHelper.createOverwriteContentDialog(
                    baseActivity,
                    { navigationToEditAutobiographyFragment() },
                ).show()
            }
        }
    }

    private fun navigationToAutobiographyAiDirectionsFragment(response: AiAutobiographyListData) {
        val data = response.convertToAiAutobiographyDirectionsData()
        val dialog = AiAutobiographyDirectionsDialogFragment.newInstance(data)
        // The dialog is shown on the parent manager, the same one whose results reach the listener
        // registered in onCreate.
        dialog.show(parentFragmentManager, "")
    }

    private fun navigationToEditAutobiographyFragment() {
        // Hand the selected template text back to the edit page
        val text = binding?.templateContent?.text
        // The result is set before gotoBack, so the listener on the edit side receives the chosen
        // text once it is active again.
        setFragmentResult(
            "edit_autobiography_fragment_request_key",
            bundleOf("use_template" to "$text"),
        )
        gotoBack()
    }

    /**
     * Checks run in a fixed order. A pending draft (status 0) opens the generating page first,
     * whatever the quota says. Otherwise a gptCount of zero shows the limit dialog if email is
     * verified, or the verification prompt if not. Any other count, including a negative one,
     * opens the directions dialog.
     */
    private fun onAddButtonClick() {
        autobiographyListData?.let {
            val hasEmailVerified = UserAiDataStep.isMatch(UserAiDataStep.EMAIL_VERIFIED, it.dataStep)
            val list = autobiographyListData?.autobiographyList
            if (list != null && list.isNotEmpty()) {
                list.forEach { gptAutobiography ->
                    if (gptAutobiography.status == 0) {
                        gotoNextPage(AiAutobiographyGeneratingFragment(), null, true)
                        // This return leaves onAddButtonClick itself, not just the forEach lambda,
                        // so no quota check follows.
                        return
                    }
                }
            }

            if (it.gptCount == 0) {
                if (hasEmailVerified) {
                    // show reach limit dialog
                    showReachUsageLimitDialog(it.gptMaxCount)
                } else {
                    // show verify email dialog
                    showEmailVerificationDialog {
                        // Hides this fragment instead of removing it, which is why onHiddenChanged
                        // reloads the list on return.
                        hideAndGoToNextPage(BindingPhoneEmailFragment())
                    }
                }
            } else {
                navigationToAutobiographyAiDirectionsFragment(it)
            }
        }
    }

    private fun refreshData(data: AiAutobiographyListData) {
        autobiographyListData = data
        val autobiographyList = data.autobiographyList ?: emptyList()
        readGptAutobiography(autobiographyList)
        updateTemplateView()
    }

    /**
     * All unread ids go out in one request, and no request is made when every draft is already
     * read.
     */
    private fun readGptAutobiography(autobiographyList: List<GptAutobiography>) {
        // opt=0 表示未標記為已讀的職涯小祕書
        val unreadIdList =
            autobiographyList
                .filter { it.opt == 0 }
                .map { it.id }

        if (unreadIdList.isNotEmpty()) {
            // Local opt values are not changed here, so the same ids are sent again if this list
            // is reused before a new fetch.
            callReadGptAutobiography(unreadIdList)
        }
    }

    private fun updateTemplateView() {
        val autobiographyList = autobiographyListData?.autobiographyList ?: emptyList()

        if (autobiographyList.isNotEmpty()) {
            // The break pushes at most one generating page even when several drafts are pending;
            // tab rebuilding still runs afterwards.
            for (autobiography in autobiographyList) {
                if (autobiography.status == 0) {
                    gotoNextPage(AiAutobiographyGeneratingFragment(), null, true)
                    break
                }
            }
        }

        // Tab tag i maps to finished[i], not to the full list. For statuses [1, 0, 2], the
        // finished list is [item0, item2], so tab 1 shows item2's memoir.
        val finishAutobiographyList = autobiographyList.filter { it.status != 0 }

        binding?.tabLayout?.let {
            updateTabLayout(it, finishAutobiographyList)
            setTabItemMargin(it)
        }

        if (finishAutobiographyList.isNotEmpty()) {
            // With no finished drafts, the text view keeps whatever it showed before.
            binding?.templateContent?.text = finishAutobiographyList[0].memoir
        }
    }

    private fun updateTabLayout(
        tabLayout: TabLayout,
        autobiographyList: List<GptAutobiography>,
    ) {
        // Tabs are rebuilt from scratch. TabLayout selects the first tab added to an empty layout,
        // which fires onTabSelected against the already updated list.
        tabLayout.removeAllTabs()
        autobiographyList.forEachIndexed { index, gptAutobiography ->
            val tab = tabLayout.newTab()
            tab.text = formatDate(gptAutobiography.dateChange)
            tab.tag = index
            tabLayout.addTab(tab)
        }
    }

    private fun setTabItemMargin(tabLayout: TabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            // Assumes the layout's first child is the strip holding one view per tab, in tab
            // order. Each view gets an 8dp right margin.
            val tabStrip = tabLayout.getChildAt(0) as ViewGroup
            val tabView = tabStrip.getChildAt(i)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, Utils.dpToPx(8), 0)
            tabView.requestLayout()
        }
    }

    /**
     * Turns a value in "yyyy/MM/dd HH:mm:ss" form into "MM/dd HH:mm", dropping the year and
     * seconds; a null or unparsable value gives an empty tab label.
     */
    private fun formatDate(date: String?): String {
        if (date == null) return ""

        return try {
            val inputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
            val dateObj: Date = inputFormat.parse(date)
            outputFormat.format(dateObj)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Informational only, since both callbacks are empty. The max count is inserted into the limit
     * message.
     */
    private fun showReachUsageLimitDialog(maxCount: Int) {
        showSingleCustomDialog(
            getTranslatedText(R.string.g_tips),
            getTranslatedText(R.string.resume_usageLimitExceeded, maxCount),
            getTranslatedText(R.string.resume_iGotIt),
            object : CustomDialogCallBack {
                override fun dataCallBack() {
                }

                override fun dataCallBack(editstr: String) {
                }
            },
            true,
        )
    }

    /**
     * Only the confirm button runs the passed action; cancel does nothing.
     */
    private fun showEmailVerificationDialog(onConfirmButtonClick: () -> Unit) {
        showCustomDialog(
            getTranslatedText(R.string.g_tips),
            getTranslatedText(R.string.resume_usageLimitReached),
            getTranslatedText(R.string.resume_goToVerification),
            object : CustomDialogCallBack {
                override fun dataCallBack() = onConfirmButtonClick.invoke()

                override fun dataCallBack(editstr: String) {
                }
            },
            getTranslatedText(R.string.g_cancel),
            {},
        )
    }

    private fun callGetGptAutobiographyListApi(connectListener: ConnectListener) {
        // The progress view is dismissed by the listener when the response arrives, or by the
        // missing-token branch below.
        showProgressView()

        lifecycleScope.launch {
            // Without a stored access token the request never starts, and the progress view shown
            // above is dismissed here, as no listener runs to dismiss it.
            val accessToken = UserPreference.getUserData()?.accessToken ?: run { dismissProgressView(); return@launch }
            apiRepository.getGptAutobiographyListV5(accessToken, resumeGuid ?: "", connectListener)
        }
    }

    private fun callCreateGptAutobiographyApi(connectListener: ConnectListener) {
        // Same pattern as the list call; the result flows into createGptAutobiographyListener.
        showProgressView()

        lifecycleScope.launch {
            val accessToken = UserPreference.getUserData()?.accessToken ?: run { dismissProgressView(); return@launch }
            apiRepository.createGptAutobiographyV5(accessToken, resumeGuid ?: "", connectListener)
        }
    }

    private fun callReadGptAutobiography(idList: List<String>) {
        // Runs without a progress view, and a missing token skips the call silently. The response
        // only goes to the shared handler, with no local state change.
        lifecycleScope.launch {
            val accessToken = UserPreference.getUserData()?.accessToken ?: return@launch
            apiRepository.readGptAutobiographyV5(accessToken, idList) { jsonData ->
                jsonData.handler(baseActivity)
            }
        }
    }

    private fun showLeaveDialog() {
        // Confirming leaves via gotoBack; the stay button does nothing.
        showCustomDialog(
            getTranslatedText(R.string.resume_backToPreviousPage),
            getTranslatedText(R.string.resume_noAutobiographyTemplate),
            getTranslatedText(R.string.g_sure),
            object : CustomDialogCallBack {
                override fun dataCallBack() {
                    gotoBack()
                }

                override fun dataCallBack(editstr: String) {
                }
            },
            getTranslatedText(R.string.resume_stayOnPage),
            {},
        )
    }

    // Connect Listener
    private val getGptAutobiographyListListener =
        ConnectListener { jsonData ->
            dismissProgressView()
            // The progress view is dismissed before handling, so it clears whatever the outcome. A
            // payload of another type fails the cast and leaves the current list and tabs as they
            // are.
            jsonData.handler(
                baseActivity,
                {
                    val response = jsonData.rtnData as? GptAutobiographyResponseV5
                    if (response != null) {
                        // refresh data and view
                        val data = response.convertToAiAutobiographyListData()
                        refreshData(data)
                    }
                },
            )
        }

    private val createGptAutobiographyListener =
        ConnectListener { jsonData ->
            dismissProgressView()
            // Progress is cleared before the result is read. Only status 1 counts as success; any
            // other status, or a payload of another type, ends the flow without a reload.
            jsonData.handler(
                baseActivity,
                {
                    val response = jsonData.rtnData as? CreateGptAutobiographyResponse
                    if (response != null) {
                        val callSuccess = response.status == 1
                        if (callSuccess) {
                            // call API get gpt autobiography list
                            callGetGptAutobiographyListApi(getGptAutobiographyListListener)
                        }
                    }
                },
            )
        }

    companion object {
        @JvmStatic
        fun newInstance(data: AiAutobiographyListData): AiAutobiographyListFragment =
            AiAutobiographyListFragment().apply {
                // The data is stored as a Parcelable under the private key that onCreate reads
                // back.
                arguments =
                    bundleOf(
                        ARG_AI_AUTOBIOGRAPHY_DATA to data,
                    )
            }

        private const val ARG_AI_AUTOBIOGRAPHY_DATA = "ai_autobiography_data"

        /**
         * Public so the directions dialog can post its confirm result under this key with the
         * confirm-click key below.
         */
        const val AI_AUTOBIOGRAPHY_LIST_FRAGMENT_REQUEST_KEY = "ai_autobiography_list_fragment_request_key"
        const val AI_AUTOBIOGRAPHY_DIRECTIONS_DIALOG_CONFIRM_BUTTON_CLICK = "ai_autobiography_directions_dialog_confirm_button_click"
    }
}
