/*
 * Shows a push-notification settings screen with a master switch stored locally through
 * DataManager and six per-type switches held in a SettingNoticeAdapter. When the view is created,
 * the texts are translated, the list is filled with six entries that are all off, the master
 * switch is read, and the server flags are requested. The getPushFlag response reaches onResult,
 * which sets each row from the first PushSetData. When a row is toggled, the list is rebuilt and
 * all six flags are sent back through updatePushFlag.
 */
package dorvovia.app1111.view.home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.PushSetData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Service.ShortCutKey
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import dorvovia.app1111.databinding.FragmentSettingNoticeBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.home.setting.settingAdapter.SettingNoticeAdapter

class SettingNoticeFragment : JobBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Because the getter is nullable, every
     * binding?.apply helper does nothing once the view is gone.
     */
    private var _binding: FragmentSettingNoticeBinding? = null

    private val binding: FragmentSettingNoticeBinding?
        get() = _binding

    /**
     * Lazy and owned by the fragment, so it outlives each view. It is attached in doInitialized
     * and detached in onDestroyView.
     */
    private val settingNoticeAdapter: SettingNoticeAdapter by lazy {
        SettingNoticeAdapter()
    }

    private val dataManager: DataManager by lazy {
        DataManager.getInstance(baseActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container and not attached to a parent; the fragment framework
        // attaches the returned root.
        _binding = FragmentSettingNoticeBinding
            .inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the adapter unregisters the RecyclerView from an adapter that lives longer than
        // the view.
        binding?.rvNotifyManager?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * The progress view is dismissed for every result, including results from updatePushFlag,
     * which never shows it.
     */
    override fun onResult(resultHttpData: ResultHttpData?) {
        super.onResult(resultHttpData)
        dismissProgressView()
        if (resultHttpData?.rtnCode == 200 && resultHttpData.tag == ApiAction.API_JOB_ACTION_PUSH_FLAG) {
            // A non-array rtnData gives null, which becomes an empty list and turns every row off
            // in setSwitchCheck.
            val result = resultHttpData.rtnData as? Array<*>
            val data =
                result?.mapNotNull { it as? PushSetData }.orEmpty()
            setSwitchCheck(data)
        } else if (resultHttpData?.rtnCode == 200 && resultHttpData.tag == ApiAction.API_JOB_ACTION_UPDATE_PUSH_FLAG) {
            val result = resultHttpData.rtnDataString
            "通知管理更新：$result"
        } else if (resultHttpData != null
            && resultHttpData.rtnCode != -5
            && resultHttpData.rtnCode != -2
        ) {
            // A null result does nothing, and codes -5 and -2 skip the dialog.
            showResultFailDialog(resultHttpData.rtnCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // doInitialized must run before setListener, so that setting swAllowNotify.isChecked does
        // not fire the listener, write DataManager again or make a second flag request.
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    private fun doInitialized() = binding?.apply{
        val defaultNoticeList = getDefaultNoticeList()
        rvNotifyManager.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.Direction.VERTICAL,  1.getDP(),
                    drawable = R.drawable.recyclerview_divider)
        )
        rvNotifyManager.adapter = settingNoticeAdapter
        settingNoticeAdapter.submitList(defaultNoticeList)

        // When nothing is stored yet, the master switch defaults to on, so a first visit shows the
        // row group.
        if (dataManager.getData(ShortCutKey.ALL, true) == null) {
            dataManager.setData(ShortCutKey.ALL, true, true)
        }

        val hasNotify = dataManager.getData(ShortCutKey.ALL, true)
        // Comparing with true makes null or any non-true stored value count as off.
        swAllowNotify.isChecked = hasNotify == true
        groupNotifyManager.visibility = if (hasNotify == true) View.VISIBLE else View.GONE
        // The flags are fetched whatever the master switch holds; only the row group's visibility
        // depends on it.
        callAPIJobActionPushFlag()
    }

    private fun setListener(): FragmentSettingNoticeBinding? = binding?.apply{
        // Turning the switch on fetches the server flags again. Turning it off only hides the rows
        // and stores false; no request is sent.
        swAllowNotify.setOnCheckedChangeListener { _, isChecked ->
            dataManager.setData(ShortCutKey.ALL, isChecked, true)
            groupNotifyManager.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (isChecked) {
                val eventTag = getString(R.string.event_set_allow_open)
                FirebaseAnalyticsManager.sendEvent(eventTag, CatchLogEvent.CLICK)
                callAPIJobActionPushFlag()
            } else {
                val eventTag = getString(R.string.event_set_allow_close)
                FirebaseAnalyticsManager.sendEvent(eventTag, CatchLogEvent.CLICK)
            }
        }

        // Without both a non-empty userID and a deviceId the tap is ignored. The adapter list then
        // stays unchanged and no request or event is sent.
        settingNoticeAdapter.onSwitchChanged = { notice: SettingNoticeAdapter.Notice, isChecked: Boolean ->
            if (!getUserData()?.userID.isNullOrEmpty() && PreferenceHelper.deviceId.isNotEmpty()) {
                // The list is rebuilt with a copied Notice for the tapped id instead of mutating
                // currentList. Every other item keeps its identity.
                val list = settingNoticeAdapter.currentList
                    .map { noticeItem ->
                        if (noticeItem.id == notice.id) {
                            noticeItem.copy(isCheck = isChecked)
                        } else noticeItem
                    }
                settingNoticeAdapter.submitList(list)

                // Each known id maps to an open or close event name. An unknown id yields "",
                // which the check below skips.
                val eventTag =
                    when (notice.id) {
                        "IV" -> if (isChecked) getString(R.string.event_set_company_open) else
                            getString(R.string.event_set_company_close)
                        "OB" -> if (isChecked) getString(R.string.event_set_24h_open) else
                            getString(R.string.event_set_24h_close)
                        "MP" -> if (isChecked) getString(R.string.event_set_new_open) else
                            getString(R.string.event_set_new_close)
                        "NP" -> if (isChecked) getString(R.string.event_set_subscription_open) else
                            getString(R.string.event_set_subscription_close)
                        "CV" -> if (isChecked) getString(R.string.event_set_company_view_open) else
                            getString(R.string.event_set_company_view_close)
                        "AT" -> if (isChecked) getString(R.string.event_set_activity_open) else
                            getString(R.string.event_set_activity_close)
                        else -> ""
                    }
                if (eventTag.isNotEmpty()) {
                    FirebaseAnalyticsManager.sendEvent(eventTag, null, "observation")
                }
                // The whole rebuilt list is sent, so the server receives all six flags and not
                // just the changed one.
                callAPIJobActionUpdatePushFlag(list)
            }
        }
    }

    private fun translatedTextOnView(): FragmentSettingNoticeBinding? = binding?.apply{
        tvAllowNotify.text = getTranslatedText(R.string.setting_allowNotifications)
        tvNotifyManager.text = getTranslatedText(R.string.setting_notificationManagement)
    }

    /**
     * Fixes the display order. These ids must match the ones handled in setSwitchCheck, the event
     * mapping and callAPIJobActionUpdatePushFlag, because each of them matches by id string.
     */
    private fun getDefaultNoticeList(): List<SettingNoticeAdapter.Notice> {
        return buildList {
            add(
                SettingNoticeAdapter.Notice(
                    id = "IV",
                    title = getTranslatedText(R.string.setting_companyNotification),
                    isCheck = false
                )
            )
            add(
                SettingNoticeAdapter.Notice(
                    id = "OB",
                    title = getTranslatedText(R.string.setting_interviewJobNotification),
                    isCheck = false
                )
            )
            add(
                SettingNoticeAdapter.Notice(
                    id = "MP",
                    title = getTranslatedText(R.string.setting_newJobNotification),
                    isCheck = false
                )
            )
            add(
                SettingNoticeAdapter.Notice(
                    id = "NP",
                    title = getTranslatedText(R.string.setting_matchNotification),
                    isCheck = false
                )
            )
            add(
                SettingNoticeAdapter.Notice(
                    id = "CV",
                    title = getTranslatedText(R.string.setting_whoViewedMeNotification),
                    isCheck = false
                )
            )
            add(
                SettingNoticeAdapter.Notice(
                    id = "AT",
                    title = getTranslatedText(R.string.setting_latestActivityNotification),
                    isCheck = false
                )
            )
        }
    }

    /**
     * Only the first PushSetData counts, and a field turns its row on only when it equals "1". For
     * example, iv="1" and ob="0" turn IV on and OB off, while an empty list turns all six off.
     * Rows with unknown ids are kept as they are.
     */
    private fun setSwitchCheck(value: List<PushSetData>) {
        settingNoticeAdapter.currentList
            .toMutableList()
            .map { notice ->
                when (notice.id) {
                    "IV" -> notice.copy(isCheck = value.firstOrNull()?.iv == "1")
                    "OB" -> notice.copy(isCheck = value.firstOrNull()?.ob == "1")
                    "MP" -> notice.copy(isCheck = value.firstOrNull()?.mp == "1")
                    "NP" -> notice.copy(isCheck = value.firstOrNull()?.np == "1")
                    "CV" -> notice.copy(isCheck = value.firstOrNull()?.cv == "1")
                    "AT" -> notice.copy(isCheck = value.firstOrNull()?.at == "1")
                    else -> notice
                }
            }
            .let(settingNoticeAdapter::submitList)
    }

    /**
     * The request is made only when userID is neither null nor empty and deviceId is not empty;
     * otherwise no progress view appears. The userId passed to the API is a separate property from
     * getUserData()?.userID.
     */
    private fun callAPIJobActionPushFlag() {
        getUserData()?.userID
            .isNullOrEmpty()
            .takeIf { !it }
            ?.apply {
                PreferenceHelper.deviceId
                    .isEmpty()
                    .takeIf { !it }
                    ?.apply {
                        // This is hidden again by dismissProgressView in onResult.
                        showProgressView()
                        ApiManager.getInstance().getPushFlag(
                            ApiAction.API_JOB_ACTION_PUSH_FLAG,
                            userId, PreferenceHelper.deviceId, this@SettingNoticeFragment
                        )
                    }
            }
    }

    /**
     * Each flag comes from the row with the matching id. A missing row or an unchecked one becomes
     * "0". This is reached only from the row callback, after its userID and deviceId checks.
     */
    private fun callAPIJobActionUpdatePushFlag(list: List<SettingNoticeAdapter.Notice>) {
        val pushSetData = PushSetData()
        pushSetData.iv =
            checkStatus(list.firstOrNull { it.id == "IV" }?.isCheck == true)
        pushSetData.ob =
            checkStatus(list.firstOrNull { it.id == "OB" }?.isCheck == true)
        pushSetData.mp =
            checkStatus(list.firstOrNull { it.id == "MP" }?.isCheck == true)
        pushSetData.np =
            checkStatus(list.firstOrNull { it.id == "NP" }?.isCheck == true)
        pushSetData.cv =
            checkStatus(list.firstOrNull { it.id == "CV" }?.isCheck == true)
        pushSetData.at =
            checkStatus(list.firstOrNull { it.id == "AT" }?.isCheck == true)

        ApiManager.getInstance().updatePushFlag(
            ApiAction.API_JOB_ACTION_UPDATE_PUSH_FLAG, userId,
            PreferenceHelper.deviceId
            , pushSetData, this
        )
    }

    /**
     * Gives "1" or "0", the same encoding that setSwitchCheck reads back when it tests for "1".
     */
    private fun checkStatus(status: Boolean) = if (status) "1" else "0"

}
