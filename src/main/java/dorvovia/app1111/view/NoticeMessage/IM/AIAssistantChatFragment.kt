/*
 * Connects the chat page to the shared AIAssistantDataHolder and to the socket service owned by
 * MainActivity. Once the view exists, a lifecycle-bound collector copies messageList into the
 * adapter and scrolls to the end, and a second collector marks unread messages as read as they
 * arrive. Sending goes through the socket service and reconnects first if needed; when the
 * activity isn't MainActivity there is no service, so connecting and sending both do nothing. The
 * click listener turns adapter events into navigation, feedback calls, application-box changes or
 * event messages.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.newapi.core.DataScienceApiRepository
import com.lorderel.newapi.core.DataScienceRetrofitApiManager
import com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketFactory
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.AIAssistantEvents
import com.lorderel.newapi.model.AIAssistantQuestions
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel

import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Service.AIAssistantWebSocketService
import dorvovia.app1111.core_lib.widget.model.LinkType
import dorvovia.app1111.databinding.FragmentAiAssistantChatBinding
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.TestHelper
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant.AIAssistantMarkdownMessageAdapter
import dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant.AIAssistantPlainTextMessageAdapter
import dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant.BaseAIAssistantMessageAdapter

import kotlinx.coroutines.launch


/**
 * The chat with the AI assistant. The conversation lives in AIAssistantDataHolder, which the
 * socket service of MainActivity fills; this page shows it (as markdown or plain text, as the
 * function switch says), sends what the member types, and acts on the links, job cards and
 * suggested questions of the replies.
 */
class AIAssistantChatFragment : JobBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = AIAssistantChatFragment()
    }

    private var binding: FragmentAiAssistantChatBinding? = null
    // made as the app's other callers make it (Koin holds none)
    private val dataScienceApiRepository = DataScienceApiRepository(DataScienceRetrofitApiManager)

    /**
     * The adapter type is chosen once, on first use, from the function switch; a later change to
     * the switch doesn't affect this page instance.
     */
    private val messageAdapter: BaseAIAssistantMessageAdapter by lazy {
        if (FunSwitchDataHolder.INSTANCE.aiAssistantReplyType == AIAssistantWebSocketFactory.ReplyType.MARKDOWN) {
            AIAssistantMarkdownMessageAdapter()
        } else {
            AIAssistantPlainTextMessageAdapter()
        }
    }

    /**
     * This is read again on every use, so it gives null while the fragment is detached or hosted
     * by another activity.
     */
    private val socketService: AIAssistantWebSocketService?
        get() = (activity as? MainActivity)?.aiAssistantWebSocketService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentAiAssistantChatBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.tvTitle.text = getTranslatedText(R.string.resume_aiAssistant)
        binding.imgBack.setOnClickListener { gotoBack() }
        binding.btnDebugTools.isVisible = TestHelper.isTestAccount()
        // stackFromEnd keeps a short conversation at the bottom of the list, next to the input.
        binding.rvMsg.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.rvMsg.adapter = messageAdapter
        // clickListener is declared further down, but as a property it is set when the fragment is
        // constructed, so it already exists here.
        messageAdapter.clickListener = clickListener
        binding.imgSend.setOnClickListener { send(binding.edMessage.text?.toString().orEmpty()) }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view stops and starts them again
            // on start, so nothing is collected while the page is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This runs in its own child coroutine because the messageList collect below never
                // returns; each emission while the page is visible marks the messages as read.
                launch { AIAssistantDataHolder.INSTANCE.unreadMessage.collect { AIAssistantDataHolder.INSTANCE.readMessages() } }
                AIAssistantDataHolder.INSTANCE.messageList.collect { list ->
                    messageAdapter.submitList(list) {
                        // The scroll happens in submitList's commit callback, after the diff has
                        // been applied. The binding is read again here because the view may
                        // already be gone by then.
                        if (list.isNotEmpty()) this@AIAssistantChatFragment.binding?.rvMsg?.scrollToPosition(list.size - 1)
                    }
                }
            }
        }
        // onViewCreated and send both call connectIfNeeded, so the chat connects as soon as the
        // page opens.
        connectIfNeeded()
    }

    private fun connectIfNeeded() {
        val service = socketService ?: return
        // connect is called only when the service reports that it isn't connected.
        if (!service.isConnected()) service.connect(baseActivity)
    }

    /** A member's message, or a suggested question with its hidden prompt. */
    private fun send(message: String, secretText: String = "") {
        // A blank message returns before anything else, so the input is not cleared.
        if (message.isBlank()) return
        val service = socketService ?: return
        connectIfNeeded()
        // The message is trimmed. secretText is empty for typed messages and carries the hidden
        // prompt of a suggested question.
        service.sendMessage(baseActivity, message.trim(), secretText)
        // The input is cleared after a suggested question too, even though that text never came
        // from it.
        binding?.edMessage?.setText("")
    }

    private val clickListener = object : BaseAIAssistantMessageAdapter.ClickListener {
        override fun onFeedbackClick(chatId: String, state: AIAssistantMessage.FeedbackState, fullText: String) {
            // The holder is updated before the request is made, so the chosen feedback shows at
            // once; the request runs in the view's lifecycle scope.
            AIAssistantDataHolder.INSTANCE.setFeedbackState(chatId, state)
            viewLifecycleOwner.lifecycleScope.launch {
                dataScienceApiRepository.aiAssistantFeedback(chatId, state == AIAssistantMessage.FeedbackState.POSITIVE)
            }
        }

        override fun onJobCardApplyJob(jobCard: AIAssistantReceiveMessageModel.JobCard) {
            gotoNextPage(JobDetailPageFragment().apply { setId(jobCard.jobId) })
        }

        override fun onJobCardApplicationBox(msgId: Int, jobCard: AIAssistantReceiveMessageModel.JobCard) {
            if (!isLogin) {
                gotoNextPage(LoginFragment())
                return
            }
            // A job id that isn't a number is ignored. Whether the job is already in the box is
            // passed to the holder along with the id, and both success paths just show the
            // returned message.
            val jobId = jobCard.jobId.toIntOrNull() ?: return
            ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
                baseActivity, jobId, ApplicationBoxDataHolder.INSTANCE.containsJobId(jobId),
                addSuccess = { _, message -> showBaseSnackBar(message) },
                removeSuccess = { _, message -> showBaseSnackBar(message) }
            )
        }

        override fun onJobCardClick(jobCard: AIAssistantReceiveMessageModel.JobCard, fullText: String) {
            // A card tap is logged to analytics before the job opens; the apply button opens the
            // same page without logging.
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_ai_assistant_receive_message), CatchLogEvent.CLICK)
            gotoNextPage(JobDetailPageFragment().apply { setId(jobCard.jobId) })
        }

        override fun onLinkClick(type: LinkType, link: String, fullText: String) {
            DeepLinkHelper.INSTANCE.handleAIAssistantDeepLink(this@AIAssistantChatFragment, link, fullText)
        }

        override fun onShowMoreText(message: String) {
            showSingleCustomDialog(getTranslatedText(R.string.resume_aiAssistant), message, null, true)
        }

        override fun onQuestionClick(needLogin: Boolean, title: String, question: AIAssistantQuestions.QuestionList) {
            // A question that needs login sends a guest to the login page instead of sending the
            // question.
            if (needLogin && !isLogin) {
                gotoNextPage(LoginFragment())
                return
            }
            send(question.questionText, question.secretText.orEmpty())
        }

        override fun onSatisfactionClick(satisfaction: AIAssistantEvents.AISatisfaction) {
            // Satisfaction choices go out as event messages and not as chat text; without a
            // service nothing is sent.
            socketService?.sendEventMessage(baseActivity, satisfaction.action)
        }
    }

    override fun onDestroyView() {
        // The adapter is detached from the list before the binding is dropped, since the lazy
        // adapter lives as long as the fragment and would otherwise keep pointing at the old list.
        binding?.rvMsg?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
