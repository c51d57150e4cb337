/*
 * Shows the user's chat list, built from a chat-list request plus an AI assistant row, and keeps
 * that row current from the assistant data holder's flows. onViewCreated sets up the list, checks
 * the chat option status and the tutorial, then starts the flow observer and click listeners.
 * onResume requests the chat list and registers a local broadcast receiver that onPause removes
 * again. Replies from both ApiRepository and ApiManager come back through onResult, which branches
 * on the action: chat-list data is turned into adapter rows, and chat-option results are either
 * stored or answered with an update request.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ChatOptionResult
import com.lorderel.api.data.JobData.GetChatList
import com.lorderel.api.data.JobData.Token
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogGroup
import com.lorderel.newapi.element.CatchLogName
import com.google.gson.Gson
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.Data.ImListData
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import dorvovia.app1111.databinding.NoticeImListLayoutBinding
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.NoticeMessage.NoticeBaseFragment
import dorvovia.app1111.view.NoticeMessage.adapter.ImListAdapter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class IMListFragment : NoticeBaseFragment() {
    /**
     * Set only between onCreateView and onDestroyView; every use goes through a safe call, so
     * replies or broadcasts that arrive after the view is gone touch nothing.
     */
    private var _binding: NoticeImListLayoutBinding? = null

    private val apiRepository: ApiRepository by inject()
    /**
     * Lazy, so one adapter instance is shared: doInitialized attaches it, setListener sets its
     * clicks, setIMListSetAdapter fills it, and the observer rewrites its currentList.
     */
    internal val imListAdapter by lazy { ImListAdapter() }

    private fun callAPIGetChatList() {
        // Without a user or a usable access token the request is skipped, and the refresh
        // spinner set by refreshPage is turned off.
        if (getUserData() == null || TextUtils.isEmpty(accessToken)) {
            _binding?.noticeImRefreshLayout?.isRefreshing = false
            return
        }
        // The fragment is passed as the callback, and the reply reaches onResult with action
        // API_JOB_ACTION_GET_CHAT_LIST.
        apiRepository.getChatList(accessToken, this)
    }

    private val accessToken: String
        /**
         * Computed on each read, so the stored token JSON is parsed again by onResume and again by
         * callAPIGetChatList.
         */
        private get() {
            val userData: UserData? = UserPreference.getUserData()
            if (userData != null && userData.tokenJson != null) {
                val token: Token =
                    Gson().fromJson(userData.tokenJson, Token::class.java) ?: return ""
                // The check is on refresh_token but access_token is what gets returned, so a token
                // with a refresh token and no access token yields an empty string here.
                if (token != null && token.result != null && token.result.refresh_token != null) {
                    return token.result.access_token ?: ""
                }
            }
            return ""
        }

    /**
     * 判斷目前是否為縮短形式
     */
    private fun callAPIGetChatOptionIMStatus() {
        if (isLogin && getUserData() != null) {
            // The progress view shown here is dismissed in onResult, in the chat-option branch or
            // in either failure branch.
            showProgressView()
            ApiManager.getInstance().getChatOption(ApiAction.API_JOB_ACTION_CHAT_OPTION, userId, true, this)
        }
    }

    private fun callAPIGetUpdateChatOption() {
        if (getUserData() == null) {
            return
        }
        // The reply is handled by the same onResult branch as getChatOption, so a reply whose
        // status is false leads to another update request.
        ApiManager.getInstance().updateChatOption(ApiAction.API_JOB_ACTION_UPDATE_CHAT_OPTION, userId, this)
    }

    private fun doInitialized() : NoticeImListLayoutBinding? {
        return _binding?.apply {
            // The swipe-refresh spinner cycles through these four colors in this order.
            noticeImRefreshLayout.setColorSchemeColors(
                    ContextCompat.getColor(baseActivity, R.color.refresh_blue),
                    ContextCompat.getColor(baseActivity, R.color.refresh_green),
                    ContextCompat.getColor(baseActivity, R.color.refresh_yellow),
                    ContextCompat.getColor(baseActivity, R.color.refresh_red)
            )
            // Draws a vertical divider 1 dp thick between rows, using the chat-room divider
            // drawable.
            noticeImRecycler.addItemDecoration(
                    DividerItemDecoration(
                            requireContext(),
                            DividerItemDecoration.Direction.VERTICAL,
                            size = 1.getDP(),
                            drawable = R.drawable.bg_chatroom_list_divider
                    )
            )
            noticeImRecycler.adapter = imListAdapter
            // 判斷目前狀態
            callAPIGetChatOptionIMStatus()

            // 教學
            checkTutorial()
        }
    }

    private fun setListener() = _binding?.apply {
        // Passing true keeps the spinner visible until onResult, or the early return in
        // callAPIGetChatList, clears it.
        noticeImRefreshLayout.setOnRefreshListener { refreshPage(true) }

        imListAdapter.apply {
            // AI助理
            setOnAssistantItemClick {
                // The same event string goes to both the catch-log API and Firebase Analytics, so
                // both record one click under one name.
                I18nApiLogHelper.INSTANCE.callApiCatchLog(
                    baseActivity,
                    CatchLogName.APP_JOB,
                    CatchLogEvent.CLICK,
                    CatchLogGroup.AI_SECRETARY,
                    getString(R.string.event_ai_assistant_notification_enter)
                )
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_ai_assistant_notification_enter),
                    CatchLogEvent.CLICK
                )
                gotoNextPage(AIAssistantChatFragment.newInstance())
            }
            // 公司
            setOnCompanyItemClick { checkId, friendId ->
                IMDetailFragment.newInstance(false, checkId.toString(), friendId.toString()).let {
                    gotoNextPage(it)
                }
            }
        }
    }

    /**
     * 顯示 IM 列表，判斷是否顯示 AI 助理
     */
    private fun setIMListSetAdapter(chatDataList: List<GetChatList.Data.ChatData>?) = _binding?.apply {
        noticeImRefreshLayout.isRefreshing = false

        // Merges the chat rows with the holder's last assistant item into one list; the result is
        // changed in place below before it is submitted.
        ImListData.converterToImListData(
            chatDataList?.toMutableList(),
            AIAssistantDataHolder.INSTANCE.lastMessageItem
        ).apply {
            if (FunSwitchDataHolder.INSTANCE.isHideAIAssistant()) {
                // When the feature switch hides the assistant, every assistant row is dropped, so
                // only chat rows reach the adapter.
                removeIf { item -> item is ImListData.AssistantMessage }
            }

            imListAdapter.submitList(this)
        }
    }

    /**
     * Only a broadcast whose flagType is "IM" reloads the list, and it passes false so the reload
     * runs without a visible spinner.
     */
    private val mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val flagType = intent.getStringExtra("flagType")
            if (flagType != null) {
                if (flagType == "IM") refreshPage(false)
            }
        }
    }

    /**
     * Sets the spinner state first, then requests; if the request is skipped, callAPIGetChatList
     * turns the spinner back off.
     */
    private fun refreshPage(needFlash: Boolean) {
        _binding?.run {
            noticeImRefreshLayout?.isRefreshing = needFlash
        }
        callAPIGetChatList()
    }

    /**
     * Bound to the view lifecycle, collection starts at each STARTED and is cancelled at STOPPED,
     * so no updates are submitted while the list is off screen.
     */
    private fun setObserver() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Emits again whenever either flow changes, pairing the last message (null when it
                // is not a Message) with the unread count. For example, three unread entries and a
                // last Message with endTimestamp 0 yields a pair, but the check below skips it.
                combine(
                    AIAssistantDataHolder.INSTANCE.messageList,
                    AIAssistantDataHolder.INSTANCE.unreadMessage
                ) { messageList, unreadMessage ->
                    messageList.lastOrNull() as? AIAssistantMessage.Message to unreadMessage.size
                }.collect { (lastMessage, unreadMessageSize) ->
                    if (lastMessage != null && lastMessage.endTimestamp != 0L){
                        // Builds a new list in which only the assistant row is replaced by a copy,
                        // so the adapter's diff sees that row as changed; all other rows are kept
                        // as the same objects.
                        imListAdapter.currentList.map { item ->
                            if (item is ImListData.AssistantMessage) {
                                item.copy(
                                    message = lastMessage.message.trim(),
                                    date = lastMessage.endTimestamp,
                                    unreadCount = unreadMessageSize
                                )
                            } else {
                                item
                            }
                        }.let { imListAdapter.submitList(it) }
                    }
                }
            }
        }
    }

    private fun checkTutorial() {
        // The true argument and the callback are passed to the tutorial helper, which calls back
        // with picture and text resource ids that are then shown.
        tutorialHelper.getTutorialData(
            TutorialHelper.Type.NOTIFY_CHAT,
            true,
            { tutorialPicsResIds, tutorialTextResIds ->
                tutorialUIUseCase.showTutorial(tutorialPicsResIds, tutorialTextResIds, true, null)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent container, rather than the
        // inflater passed in.
        _binding = NoticeImListLayoutBinding.inflate(layoutInflater)

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the receiver is active only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(mRegistrationBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()

        // The spinner is dismissed in onResult, so it is shown only when callAPIGetChatList
        // will send a request.
        if (getUserData() != null && !TextUtils.isEmpty(accessToken)) {
            showProgressView();
        }

        callAPIGetChatList()

        // Listens only for the "receive_inter_view_num" action; the receiver then filters further
        // on flagType.
        LocalBroadcastManager.getInstance(baseActivity)
            .registerReceiver(
                mRegistrationBroadcastReceiver,
                IntentFilter("receive_inter_view_num")
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        doInitialized()
        setObserver()
        setListener()
    }

    override fun onResult(data: ResultHttpData?) {
        // The base class handles the result first, then this fragment dispatches on the action.
        super.onResult(data)
        if (data != null) {
            if (data.rtnCode == 200 && data.rtnData != null) {
                when (data.action) {
                    ApiAction.API_JOB_ACTION_GET_CHAT_LIST -> {
                        val getChatList = data.rtnData as GetChatList
                        // Only the first entry of data is read; its dataList, which may be null,
                        // becomes the rows.
                        val chatData = getChatList.data[0]
                        val chatDataList = chatData.dataList
                        setIMListSetAdapter(chatDataList)
                        dismissProgressView()
                    }
                    ApiAction.API_JOB_ACTION_CHAT_OPTION, ApiAction.API_JOB_ACTION_UPDATE_CHAT_OPTION -> {
                        val chatOptionResult = data.rtnData as ChatOptionResult
                        // A true status is stored under IM_SHORT_STATUS; a false one is not stored
                        // and instead starts an update request, while the progress view is
                        // dismissed either way.
                        if (chatOptionResult.isStatus) {
                            DataManager.getInstance(baseActivity)
                                .setData(DataManagerKey.IM_SHORT_STATUS, chatOptionResult.isStatus)
                        } else {
                            callAPIGetUpdateChatOption()
                        }
                        dismissProgressView()
                    }
                }
            } else {
                // A non-200 code or missing rtnData stops both the spinner and the progress view,
                // so neither is left showing after a failed request.
                _binding?.noticeImRefreshLayout?.isRefreshing = false
                dismissProgressView()
            }
        } else {
            _binding?.noticeImRefreshLayout?.isRefreshing = false
            dismissProgressView()
        }
    }
    
}
