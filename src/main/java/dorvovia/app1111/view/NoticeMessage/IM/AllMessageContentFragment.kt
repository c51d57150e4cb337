/*
 * Shows the full text of one instant message on its own screen. newInstance stores the text in the
 * arguments, onCreateView inflates the binding, and onViewCreated sets the title, renders the
 * message with clickable links and wires up the listeners. Each link is routed by its type to the
 * deep-link helper, a phone call or an email chooser. The binding exists only between onCreateView
 * and onDestroyView, so every helper goes through the nullable _binding and does nothing once it
 * is null.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.widget.model.LinkType
import dorvovia.app1111.databinding.FragmentAllMessageContentBinding
import dorvovia.app1111.helper.DeepLinkHelper

class AllMessageContentFragment : JobBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(message: String): AllMessageContentFragment {
            return AllMessageContentFragment().apply {
                // Storing the text in the arguments lets the framework restore it when it
                // recreates the fragment.
                arguments = bundleOf(Pair(ARG_MESSAGE, message))
            }
        }

        private const val ARG_MESSAGE = "arg_message"
    }


    // View Binding
    private val message: String by lazy { requireArguments().getString(ARG_MESSAGE) ?: "" }

    private var _binding: FragmentAllMessageContentBinding? = null

    // Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAllMessageContentBinding.inflate(layoutInflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // tvMessage is released first, while the binding can still reach it.
        _binding?.tvMessage?.release()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTExtOnView()
        doInitialized()
        setListener()
    }


    // Method
    private fun doInitialized() = _binding?.apply {
        // The first access to message reads it lazily from the arguments, and it falls back to an
        // empty string if the argument is missing.
        tvMessage.setClickableText(message = message, linkColor = ContextCompat.getColor(requireContext(), R.color.core_chatroom_message_link_text))
    }

    private fun setListener() = _binding?.apply {
        imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                gotoBack()
            }
        })

        tvMessage.setLinkClickListener { type: LinkType, link: String ->
            when (type) {
                // The whole message is passed along with the link.
                LinkType.WEBSITE -> DeepLinkHelper.INSTANCE.handleAIAssistantDeepLink(this@AllMessageContentFragment, link, message)

                LinkType.PHONE -> actionToCallPhoneWithoutAlert(link)

                LinkType.EMAIL -> {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    // The mailto URI limits the chooser to apps that handle email addresses.
                    intent.data = Uri.parse("mailto:$link")
                    intent.putExtra(Intent.EXTRA_EMAIL, link)
                    startActivity(Intent.createChooser(intent, getTranslatedText(R.string.g_pleaseSelect)))
                }
            }
        }
    }

    private fun translatedTExtOnView() = _binding?.apply {
        tvTitle.text = getTranslatedText(R.string.instantMessage_fullContent)
    }
}
