/*
 * Lists the user's resumes, lets the user mark one as the match source, and opens the
 * recruit-condition editor for any listed resume. On view creation it logs a screen view, shows
 * the no-data layout, then requests the resume list. A usable response swaps the no-data layout
 * for a `RecyclerView`, wires the adapter's selection callback, and seeds a stored selection if
 * none exists yet. The selected GUID is kept in `PreferenceHelper`. A new selection is logged,
 * saved and forwarded through the companion listener, which `HomeLabelSourceFragment` sets. An
 * `"update_data_success"` result reloads the list and also pushes the current selection to that
 * listener.
 */
package dorvovia.app1111.view.home.labelSource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogName
import dorvovia.app1111.Data.LabelSource
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Type.LabelType
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentLabelSourceSubBinding
import dorvovia.app1111.databinding.NoDataLayoutBinding
import dorvovia.app1111.extension.handlerResponse
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.home.labelSource.adapter.SourcePageAdapter
import dorvovia.app1111.view.newResume.RecruitConditionFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment
import org.json.JSONObject

class ResumeMatchSourceFragment : JobBaseFragment() {

    /**
     * Non-null only between `onCreateView` and `onDestroyView`; `noDataBinding` derives from it
     * and is null at the same times.
     */
    private var _binding: FragmentLabelSourceSubBinding? = null
    private val binding get() = _binding
    private val noDataBinding: NoDataLayoutBinding? get() = binding?.includeNoData
    /**
     * Replaced by a new adapter on every successful load. `onItemSelectListener` and the
     * `isNotifyOnce` path both read whichever adapter is current.
     */
    private var sourcePageAdapter: SourcePageAdapter? = null

    companion object {
        const val REQUEST_KEY_RESUME_MATCH = "request_key_resume_match"
        const val BUNDLE_KEY_RESUME_MATCH = "bundle_key_resume_match"
        /**
         * A single static slot shared by all instances; the last call to
         * `addResumeItemSelectListener` wins.
         */
        private var onSelectItemListener: ((ResumeData) -> Unit)? = null

        fun addResumeItemSelectListener(callback: (resumeData: ResumeData) -> Unit) {
            onSelectItemListener = callback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in `onCreate`, so one listener exists per fragment instance, not per view.
        // Each result triggers a reload with `isNotifyOnce = true`.
        setFragmentResultListener("update_data_success") { _, _ ->
            callApiGetResumeList(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLabelSourceSubBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged before `initView` starts the request, so the screen view is recorded even when
        // loading fails.
        callApiCatchLog(
            _event = CatchLogEvent.SCREEN_VIEW,
            _itemName = R.string.event_job_resumepairselect_screen_view
        )
        initView()
    }

    /**
     * `_event` defaults to `CLICK` and `_itemName` is resolved to text here. `_otd` carries an
     * optional JSON string of extra fields.
     */
    private fun callApiCatchLog(
        _event: CatchLogEvent = CatchLogEvent.CLICK,
        @StringRes _itemName: Int,
        _otd: String? = null
    ) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            getBaseActivity(),
            CatchLogName.JOB_RESUME_PAIR_SELECT,
            _event,
            getString(_itemName),
            _otd
        )
    }

    /**
     * The progress view is dismissed before the response is handled, on both success and failure.
     * `isNotifyOnce` is passed through only to `handleResumeDataLayout`.
     */
    private fun callApiGetResumeList(isNotifyOnce: Boolean = false) {
        showProgressView()
        ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, userId, 2) {
            dismissProgressView()
            it.handlerResponse(
                activity = getBaseActivity(),
                onSuccess = {
                    handleResumeDataLayout(it, isNotifyOnce)
                },
                onFailure = {
                    showNoDataLayout()
                }
            )
        }
    }

    private fun getNoDataInfo(): LabelSource.NoData {
        return LabelSource.NoData(
            imageView = ContextCompat.getDrawable(
                getBaseActivity(),
                R.drawable.img_ill_10_invite
            ),
            content = getBaseActivity().getString(R.string.label_resume_match_no_data_content),
            buttonText = getBaseActivity().getString(R.string.label_resume_match_no_data_button_text)
        )
    }

    /**
     * Shows the no-data layout when `rtnData` is null or not an array, or when the array holds no
     * `ResumeData`, because the inner chain yields null and the elvis runs. Resumes with an error
     * message are dropped after that. For example, three resumes with one error are listed as two,
     * and three with all errors fall into the no-data branch.
     */
    private fun handleResumeDataLayout(data: ResultHttpData, isNotifyOnce: Boolean = false) {
        (data.rtnData as? Array<*>)?.let { responseData ->
            responseData.mapNotNull { it as? ResumeData }
                .takeIf { it.isNullOrEmpty().not() }
                ?.let { resumeDataList ->
                    // Resumes with an error message are not listed
                    val validResumeList = resumeDataList.filter { it.resumeErrMsg.isNullOrEmpty() }
                    if (validResumeList.isNotEmpty()) {
                        setRecycleView(validResumeList)
                        // Receives the unfiltered list, which is used for the GUID lookup and for
                        // picking a default selection.
                        onItemSelectListener(resumeDataList)
                        if (isNotifyOnce) {
                            // Uses the adapter's selected row, or 0 when there is no adapter, as
                            // an index into the filtered list.
                            val currentIndex = sourcePageAdapter?.selectedPosition ?: 0
                            onSelectItemListener?.invoke(validResumeList[currentIndex])
                        }
                    } else {
                        showNoDataLayout()
                    }
                }
        } ?: run {
            showNoDataLayout()
        }
    }

    private fun initView() {
        binding?.apply {
            tvHint?.visibility = View.GONE
        }
        showNoDataLayout()
        callApiGetResumeList()
    }

    private fun onItemEditClick(resumeData: ResumeData) {
        openJobConditionPage(resumeData)
    }

    /**
     * The callback acts only when the tapped GUID differs from the stored one; tapping the
     * already-selected resume does nothing. A new pick is logged with the GUID and the row count
     * (1 if there is no adapter), confirmed with a snackbar, then saved.
     */
    private fun onItemSelectListener(resumeData: List<ResumeData>) {
        sourcePageAdapter?.apply {
            addResumeItemSelectListener { resumeGuid ->
                if (readLastSelectedData() != resumeGuid) {
                    val jsonObject = JSONObject()
                    jsonObject.put("resumeGUID", resumeGuid)
                    jsonObject.put("resumeCount", sourcePageAdapter?.itemCount ?: 1)
                    callApiCatchLog(
                        _itemName = R.string.event_job_resumepairselect_pick,
                        _otd = jsonObject.toString()
                    )
                    showSnackBar()
                    saveSelectedData(resumeGuid)
                    // Looked up by GUID. If nothing matches, the selection is still saved but the
                    // listener is not invoked.
                    val resumeItem = resumeData.find { it.resumeGuid == resumeGuid }
                    resumeItem?.let {
                        onSelectItemListener?.invoke(resumeItem)
                    }
                }
            }
        }
        // On first use nothing is stored yet, so the first listed resume becomes the saved
        // selection. This is saved without logging or invoking the listener.
        if (readLastSelectedData().isEmpty()) {
            // Safe here because the caller passes a list holding at least one listed resume.
            val defaultResumeGuid = resumeData.first { it.resumeErrMsg.isNullOrEmpty() }.resumeGuid
            saveSelectedData(defaultResumeGuid)
        }
    }

    /**
     * Logs the edit with the GUID and row count, and stores the resume in `DataManager` under
     * `RESUME_DATA` before navigating. The same count is passed to the next page through
     * `FromPage.ResumeMatchSource`.
     */
    private fun openJobConditionPage(resumeData: ResumeData) {
        val resumeCount = sourcePageAdapter?.itemCount ?: 1
        val jsonObject = JSONObject()
        jsonObject.put("resumeGUID", resumeData.resumeGuid)
        jsonObject.put("resumeCount", resumeCount)
        callApiCatchLog(
            _itemName = R.string.event_job_resumepairselect_edit,
            _otd = jsonObject.toString()
        )
        val dataManager = DataManager.getInstance(getBaseActivity())
        dataManager.setData(DataManagerKey.RESUME_DATA, resumeData)
        val fragment =
            RecruitConditionFragment.newInstance(
                resumeData.resumeGuid,
                RecruitConditionFragment.FromPage.ResumeMatchSource(resumeCount)
            )
        gotoNextPage(fragment)

    }

    private fun readLastSelectedData(): String {
        return PreferenceHelper.getSelectedResumeGuid()
    }

    private fun saveSelectedData(data: String) {
        PreferenceHelper.setSelectedResumeGuid(data)
    }

    /**
     * Hides the no-data layout and rebuilds the adapter each time. The edit callback maps a row
     * position back into this same filtered list.
     */
    private fun setRecycleView(resumeDataList: List<ResumeData>) {
        val layoutManager = LinearLayoutManager(getBaseActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        noDataBinding?.apply {
            noDataMainLayout?.visibility = View.GONE
        }
        // The stored GUID is read when the adapter is built. On a first load this happens before
        // `onItemSelectListener` seeds a default, so the adapter gets the value stored at that
        // moment.
        sourcePageAdapter = SourcePageAdapter(
            type = LabelType.RESUME_MATCH,
            dataList = resumeDataList,
            lastSelectItem = readLastSelectedData(),
            onItemEditClickListener = { position ->
                onItemEditClick(resumeDataList[position])
            }
        )
        binding?.apply {
            with(recycleView) {
                this.layoutManager = layoutManager
                adapter = sourcePageAdapter
                // The divider decoration is added only once, even when a reload calls this again.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
                    )
                }
            }
        }
    }

    /**
     * Used both as the initial placeholder and after any failed or empty response. Its button
     * opens the resume main page when logged in, otherwise the login page.
     */
    private fun showNoDataLayout() {
        noDataBinding?.apply {
            noDataMainLayout?.visibility = View.VISIBLE
            image.setImageDrawable(getNoDataInfo().imageView)
            tvContent.text = getNoDataInfo().content
            btnToResume.text = getNoDataInfo().buttonText
            btnToResume.setOnClickListener {
                // 前往我的履歷頁面
                if (isLogin) {
                    val resumeMainFragment = ResumeMainFragment()
                    gotoNextPage(resumeMainFragment)
                } else {
                    val loginFragment = LoginFragment()
                    gotoNextPage(loginFragment)
                }
            }
        }
    }

    /**
     * Shown only after a selection that differs from the stored one.
     */
    private fun showSnackBar() {
        val message = getString(R.string.label_resume_match_change_select_hint)
        showBaseSnackBar(message, SnackBarType.SUCCESS)
    }
}
