/*
 * Shows a single web page, passed in as a fragment argument, inside a WebView, and keeps the view
 * in step with WebContentViewModel. setupView configures the WebView and its bridges, subscribes
 * to the view model's LiveData, then asks the view model to load the page. The view model answers
 * with a URI to open, an error signal or a load-finished signal. The fragment reacts to these by
 * loading the page, showing the error view or hiding the progress indicator.
 */
package com.selvoro.webcontent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import com.selvoro.baseviews.BaseFragment
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.visible
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.myteam.MyTeamUtils
import com.selvoro.webcontent.databinding.FragmentWebContentBinding
import com.selvoro.webcontent.utils.WebContentTracking
import com.google.android.gms.ads.MobileAds
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import timber.log.Timber

class WebContentFragment : BaseFragment(), KoinComponent {

    private val webContentTracking: WebContentTracking by inject()

    private lateinit var binding: FragmentWebContentBinding

    private val viewModel by viewModel<WebContentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebContentBinding.inflate(inflater, container, false)
        // baseProgress must be assigned here, before the showLoading and dismissLoading overrides
        // below touch it.
        baseProgress = binding.baseProgress
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onPause() {
        super.onPause()
        // On pause the back stack is wiped and the original content URI is reloaded with a Referer
        // header, so the page starts over from its first screen.
        binding.webContentFragmentWebView.apply {
            clearHistory()
            loadUrl(contentUri, extraHeaders)
        }
    }

    fun setupView() {
        binding.webContentFragmentWebView.apply {
            webViewClient = WebViewClientBridge(viewModel)
            webChromeClient = WebChromeClient()
            // Pages can call Android.setUserTeamCallback(json), and a parsed team is handed to
            // MyTeamUtils.saveTeam.
            addJavascriptInterface(
                WebContentJavascript { newTeam ->
                    MyTeamUtils.saveTeam(newTeam)
                },
                JAVASCRIPT_INTERFACE_NAME
            )
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webContentFragmentWebView, true)
        MobileAds.registerWebView(binding.webContentFragmentWebView)

        // Observers are registered before onLoadUri, so the URI the view model posts is routed
        // through startUri.
        prepareObservers()
        viewModel.onLoadUri(contentUri)

        trackGA(contentUri)
    }

    /**
     * Attaches screen-time and screen-view trackers to an in-app-browser screen tag, using GA4
     * extras built from the same URI.
     */
    private fun trackGA(contentUri: String) {
        ScreenNameTag.InAppBrowser(contentUri).apply {
            setupTimeTracking(ScreenTimeTracker(this))
            setupViewTracking(
                ScreenViewTracker(
                    screenNameTag = this,
                    pathEditoria = PathEditoriaTag.Empty(),
                    extras = webContentTracking.trackInAppScreenViewGA4(contentUri)
                )
            )
        }
    }

    private fun prepareObservers() {
        // Resets visibility first, so a fresh setup never starts out showing an earlier error
        // state.
        binding.webContentFragmentWebView.visible()
        binding.webContentFragmentErrorView.gone()

        viewModel.showErrorLv().observe(viewLifecycleOwner) { showErrorMessage() }
        viewModel.uriLv().observe(viewLifecycleOwner) { uri -> startUri(uri) }
        viewModel.finishedLoadLv().observe(viewLifecycleOwner) { dismissLoading() }
    }

    private fun startUri(uri: String) {
        Timber.d("Webview loading url $uri")
        // Any URI with a "/jogo/" segment, for example ".../jogo/123", is handed to an external
        // ACTION_VIEW activity rather than loaded here; the spinner is still shown in both
        // branches.
        if (uri.contains("/jogo/")) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } else {
            GloboIdManager.loadUrlWithGlbIdCookie(binding.webContentFragmentWebView, uri)
        }
        showLoading()
    }

    private fun showErrorMessage() {
        binding.webContentFragmentWebView.gone()
        binding.webContentFragmentErrorView.apply {
            setImageId(R.drawable.deflated_ball)
            setTitleText(R.string.error_title)
            setBodyText(R.string.error_body)
            visible()
        }
    }

    /**
     * Returns false before onCreateView has run, so callers can query it at any time without
     * touching an uninitialized binding.
     */
    fun canGoBack() = ::binding.isInitialized && binding.webContentFragmentWebView.canGoBack()

    fun goBack() {
        // The spinner is hidden again when the view model reports the page load has finished.
        showLoading()
        binding.webContentFragmentWebView.goBack()
    }

    override fun showLoading() {
        super.showLoading()
        baseProgress.visible()
    }

    override fun dismissLoading() {
        super.dismissLoading()
        baseProgress.gone()
    }

    companion object {

        private const val ARGUMENT_CONTENT_URI = "ARGUMENT_CONTENT_URI"
        private const val HEADER_REFERER = "Referer"
        private const val GE_URL = "https://sports.example/"
        /**
         * This header is sent only with the reload in onPause, not with URIs loaded through
         * startUri.
         */
        private val extraHeaders = mapOf(HEADER_REFERER to GE_URL)
        private const val JAVASCRIPT_INTERFACE_NAME = "Android"

        @JvmStatic
        fun newInstance(contentUri: String) = WebContentFragment().apply {
            arguments = Bundle().apply { putString(ARGUMENT_CONTENT_URI, contentUri) }
        }
    }

    /**
     * Resolved on first use; falls back to an empty string when the argument is missing or is not
     * a String.
     */
    private val contentUri: String by lazy {
        (arguments?.get(ARGUMENT_CONTENT_URI) as? String) ?: ""
    }

    init {
        /**
         * Remove the argument from the bundle as soon as we can
         */
        arguments?.remove(ARGUMENT_CONTENT_URI)
    }
}
