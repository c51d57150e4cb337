/*
 * Plays one YouTube video inside a WebView by loading an HTML snippet that embeds the player in an
 * iframe. newInstance stores the video id in the arguments. onViewCreated reads it back, wires the
 * close button and then configures the WebView. When the id is null or empty, no HTML is loaded
 * and the WebView stays blank.
 */
package dorvovia.app1111.UtilsView

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.YoutubeFragmentBinding

class YoutubeFragment : JobBaseFragment(){

    /**
     * Replaced in onViewCreated by the argument value, which getString returns as null when the
     * key is missing.
     */
    private var videoId: String? = ""
    private var _binding : YoutubeFragmentBinding? = null

    companion object {
        private const val VIDEO_ID = "VIDEO_ID"

        @JvmStatic
        fun newInstance(
            videoId: String,
        ): YoutubeFragment {
            val bundle = Bundle().apply {
                putString(VIDEO_ID, videoId)
            }
            val youtubeFragment = YoutubeFragment()
            youtubeFragment.arguments = bundle
            return youtubeFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = YoutubeFragmentBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id must be read before initView, because building the iframe markup depends on it.
        getArgumentsValue()
        initView()
    }

    private fun getArgumentsValue(){
        arguments?.apply {
            videoId = this.getString(VIDEO_ID)
        }
    }

    private fun initView(){
        _binding?.closeYoutube?.setOnClickListener {
            gotoBack()
        }
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(){
        _binding?.webView?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            // Together with autoplay=1 in the embed URL, this lets playback start without a tap.
            settings.mediaPlaybackRequiresUserGesture = false
            settings.userAgentString = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.137 Safari/537.36"
            // Remote WebView debugging is enabled only when the app is built as debuggable.
            if (0 != (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            // loadData renders the markup as text/html directly. Nothing is loaded when
            // getIframePlayer returns null.
            getIframePlayer()?.let { loadData(it, "text/html", "utf-8") }
        }
    }

    private fun getIframePlayer(): String?{
        if(!videoId.isNullOrEmpty()){
            // The padding-bottom percentage is taken from the container's width, so the box's
            // height is 75% of its width: 400 px wide gives 300 px tall. The absolutely positioned
            // iframe fills that box, and the CSS overrides its width and height attributes.
            // Uri.encode percent-encodes the id before it goes into the URL path.
            return "<style>\n" +
                    "    .youtube-player {\n" +
                    "        position: relative;\n" +
                    "        padding-bottom: " + 75 + "%;\n" +
                    "        overflow: hidden;\n" +
                    "    }\n" +
                    "    .youtube-player iframe {\n" +
                    "        position: absolute;\n" +
                    "        top: 0;\n" +
                    "        left: 0;\n" +
                    "        width: 100% !important;\n" +
                    "        height: 100% !important;\n" +
                    "    }\n" +
                    "</style>\n" +
                    "\n" +
                    "<div class=\"youtube-player\">\n" +
                    "<iframe " +
                    "id=\"ytplayer" + " " + "iframe-16x9 " +
                    "type=\"text/html\"" +
                    "width=\"600\"" +
                    "height=\"350\"" +
                    "src=\"https://www.youtube.com/embed/" + Uri.encode(videoId) + "?autoplay=1&cc_load_policy= 1&controls=0&disablekb=1&enablejsapi=1&fs=0&playsinline=1&iv_load_policy=3\"" +
                    "frameborder=\"0\" allowfullscreen></iframe>" +
                    "</div>"
        }
        return null
    }
}
