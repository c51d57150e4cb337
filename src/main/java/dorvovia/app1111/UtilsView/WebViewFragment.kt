package dorvovia.app1111.UtilsView

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.ViewWebsiteBinding

/**
 * A web page inside the app (view_website): a title bar with a back button, a progress bar and
 * the page. With isLogin the page opens through the member's auto-login URL. Hosts such as
 * WebBottomSheet follow its scrolling and take over a job search started from the page.
 */
class WebViewFragment : JobBaseFragment() {

    companion object {
        private const val ARG_URL = "ARG_URL"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_IS_LOGIN = "ARG_IS_LOGIN"

        /** Bundle keys and values of the pages opened for the job list's keyword and industry pickers. */
        const val WEB_FOR_SOMETHING = "WEB_FOR_SOMETHING"
        const val WEB_FOR_KEYWORD = 1
        const val WEB_FOR_INDUSTRY = 2
        const val CNO = "CNO"
        const val INDUSTRY = "INDUSTRY"
        const val RESUME_ALLSEARCH_DATA = "RESUME_ALLSEARCH_DATA"

        /** Query names that carry the keyword of a job search link. */
        private val KEYWORD_PARAMS = listOf("ks", "keyword", "kw")

        @JvmStatic
        fun newInstance(url: String?, title: String?, isLogin: Boolean): WebViewFragment =
            WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putString(ARG_TITLE, title)
                    putBoolean(ARG_IS_LOGIN, isLogin)
                }
            }
    }

    private var _binding: ViewWebsiteBinding? = null
    private var scrollListener: View.OnScrollChangeListener? = null
    private var searchJobCallback: ((String) -> Unit)? = null

    fun setScrollListener(listener: View.OnScrollChangeListener) {
        scrollListener = listener
        _binding?.webView?.setOnScrollChangeListener(listener)
    }

    /** When set, a job search link on the page hands its keyword here instead of loading. */
    fun setSearchJobCallback(callback: (String) -> Unit) {
        searchJobCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = ViewWebsiteBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        val url = arguments?.getString(ARG_URL).orEmpty()
        val title = arguments?.getString(ARG_TITLE).orEmpty()
        val isLogin = arguments?.getBoolean(ARG_IS_LOGIN) ?: false

        binding.title.text = title
        binding.backPressIcon.setOnClickListener { handleOnBackPressed() }
        scrollListener?.let { binding.webView.setOnScrollChangeListener(it) }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                _binding?.proBar?.isVisible = newProgress < 100
            }

            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // A page without a given title names the bar itself.
                if (title.isEmpty()) _binding?.title?.text = pageTitle.orEmpty()
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                takeSearchLink(request.url)

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                _binding?.proBar?.isVisible = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                _binding?.proBar?.isVisible = false
            }
        }

        if (url.isNotEmpty()) {
            val loadUrl = if (isLogin && this.isLogin) {
                Utils.getUtils(baseActivity).getAutoLoginUrl(url, getUserData())
            } else url
            binding.webView.loadUrl(loadUrl)
        }
    }

    private fun takeSearchLink(uri: Uri): Boolean {
        val callback = searchJobCallback ?: return false
        if (uri.path?.contains("/search/job") != true) return false
        val keyword = KEYWORD_PARAMS.firstNotNullOfOrNull { uri.getQueryParameter(it) }.orEmpty()
        callback(keyword)
        return true
    }

    /** Back goes back in the page's history first, then leaves the page. */
    override fun handleOnBackPressed() {
        val webView = _binding?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            gotoBack()
        }
    }

    override fun onDestroyView() {
        _binding?.webView?.run {
            stopLoading()
            destroy()
        }
        _binding = null
        super.onDestroyView()
    }
}
