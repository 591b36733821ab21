/*
 * Shows the web page named by the content URI given to newInstance inside a WebView, with a
 * loading spinner, an error view and a dark-mode notice banner. After the view is created,
 * setupView reads the first app-theme value from the view model and only then configures the
 * WebView. It then subscribes to the view model's error and URI LiveData and asks the view model
 * to load the content URI. Each emitted URI goes through startUri, which shows the spinner; the
 * WebViewClientBridge finish and error callbacks hide it again. The host can use canGoBack and
 * goBack for back navigation, and onPause resets the WebView to the starting URI.
 */
package com.selvoro.appsplatform.webcontent

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import androidx.lifecycle.lifecycleScope
import com.selvoro.appsplatform.webcontent.utils.WebContentTracking
import com.selvoro.core.BaseFragment
import com.selvoro.core.R
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible
import com.selvoro.core.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.core.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.core.utils.getDarkValueWithoutCompose
import com.selvoro.core.utils.WebViewUtils
import com.selvoro.ge.app.databinding.FragmentWebContentBinding
import com.selvoro.myteam.MyTeamUtils
import com.google.android.gms.ads.MobileAds
import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent

class WebContentFragment : BaseFragment(), KoinComponent {

    private lateinit var binding: FragmentWebContentBinding

    private val webContentTracking: WebContentTracking by inject()

    private val viewModel: WebContentViewModel by viewModel()
    /**
     * Falls back to an empty string when there are no arguments, the key is absent, or the stored
     * value is not a String. A Boolean stored under this key, for example, yields "".
     */
    private val contentUri: String by lazy {
        arguments?.let { args ->
            (if (args.containsKey(ARGUMENT_CONTENT_URI)) args.get(ARGUMENT_CONTENT_URI) as? String else null) ?: ""
        } ?: ""
    }
    /**
     * Resolves the same way as contentUri: any missing or non-Boolean value becomes false, so the
     * status-bar colour is not changed.
     */
    private val isFullScreen: Boolean by lazy {
        arguments?.let { args ->
            (if (args.containsKey(IS_FULL_SCREEN)) args.get(IS_FULL_SCREEN) as? Boolean else null) ?: false
        } ?: false
    }


    companion object {
        private const val ARGUMENT_CONTENT_URI = "ARGUMENT_CONTENT_URI"
        private const val IS_FULL_SCREEN = "IS_FULL_SCREEN"
        private const val DELAY_TIME_DARKMODE_WARNING_BANNER = 10000L
        private const val GE_URL = "https://sports-portal.example/"
        private const val HEADER_REFERER = "Referer"
        private const val JAVASCRIPT_INTERFACE_NAME = "Android"
        /**
         * Sent as the Referer header only when onPause reloads the starting URI.
         */
        private val extraHeaders = mapOf(HEADER_REFERER to GE_URL)
        @JvmStatic
        fun newInstance(
            contentUri: String,
            isFullScreen: Boolean = false,
        ): WebContentFragment {
            // The bundle is attached after construction, so the lazy properties read it on first
            // access.
            return WebContentFragment().apply {
                arguments = Bundle().also {
                    it.putString(ARGUMENT_CONTENT_URI, contentUri)
                    it.putBoolean(IS_FULL_SCREEN, isFullScreen)
                }
            }
        }
    }

    init {
        arguments?.remove(ARGUMENT_CONTENT_URI)
    }

    init {
        arguments?.remove(IS_FULL_SCREEN)
    }

    /**
     * Either the close button or a 10-second timer can hide the banner. The timer runs in
     * lifecycleScope, so it is cancelled if the fragment is destroyed before it fires.
     */
    private fun dismissDarkModeWarningBar() {
        binding.bannerClose.setOnClickListener { binding.darkModeUnavailableBanner.visibility = View.GONE }
        lifecycleScope.launch {
            delay(DELAY_TIME_DARKMODE_WARNING_BANNER)
            // This check skips the assignment when the user has already closed the banner.
            if (binding.darkModeUnavailableBanner.visibility == View.VISIBLE) {
                binding.darkModeUnavailableBanner.visibility = View.GONE
            }
        }
    }

    /**
     * Uses only the first theme value the flow emits, so a later theme change does not call action
     * again. The action runs inside the coroutine, after the view has been created.
     */
    private fun isDark(action: (Boolean) -> Unit) {
        lifecycleScope.launch {
            getDarkValueWithoutCompose(viewModel.getAppTheme().first(), resources).apply {
                action(this)
            }
        }
    }

    /**
     * The error and URI observers use viewLifecycleOwner, so they stop when the view is destroyed
     * and do not pile up across view recreations.
     */
    private fun prepareObservers(isDarkModeEnabled: Boolean = false) {
        binding.webContentFragmentWebView.visible()
        binding.webContentFragmentErrorView.gone()
        setDarkModeWarningBar(isDarkModeEnabled)
        viewModel.showErrorLv().observe(viewLifecycleOwner) {
            showErrorMessage()
        }
        viewModel.uriLv().observe(viewLifecycleOwner) {
            startUri(it)
        }
    }

    private fun setDarkModeWarningBar(isDarkMode: Boolean) {
        if (isDarkMode) {
            // Bold covers offsets 0 to 11 exclusive, which are the eleven characters "Modo
            // escuro".
            SpannableString("Modo escuro indispon\u00edvel nesta p\u00e1gina.").apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    11,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.also { binding.bannerText.text = it }
            binding.darkModeUnavailableBanner.visibility = View.VISIBLE
            dismissDarkModeWarningBar()
        }
    }

    private fun setupView() {
        // All WebView setup waits for the theme lookup, so nothing is loaded until the coroutine
        // in isDark runs the action.
        isDark(action = { isDarkMode ->
            var isDark = isDarkMode
            // No dark mode on the Flamengo ticket pages
            if (contentUri.contains("flamengo", true) && contentUri.contains("ingressos", true)) {
                // Forcing false here also hides the dark-mode banner for these pages, because
                // prepareObservers passes this value on.
                isDark = false
            }
            val javascriptInterface = WebContentJavascript(onMyTeamSet = { newTeam ->
                MyTeamUtils.saveTeam(newTeam)
            })
            val customWebViewClient = WebViewClientBridge(viewModel, onFinish = {
                dismissLoading()
            }, onError = {
                dismissLoading()
            })
            val customWebChromeClient = WebChromeClient()
            binding.webContentFragmentWebView.apply {
                webViewClient = customWebViewClient
                webChromeClient = customWebChromeClient
                // Page scripts can reach this bridge under the name "Android"; a team chosen on
                // the page is saved through MyTeamUtils.
                addJavascriptInterface(javascriptInterface, JAVASCRIPT_INTERFACE_NAME)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
            }
            if (isFullScreen) {
                setStatusBarColor(R.color.surface_neutral_lighter, binding.root)
            }
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webContentFragmentWebView, true)
            MobileAds.registerWebView(binding.webContentFragmentWebView)
            prepareObservers(isDark)
            viewModel.onLoadUri(contentUri)
            trackGA(contentUri)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The progress view goes into baseProgress, which showLoading and dismissLoading toggle.
        binding = FragmentWebContentBinding.inflate(inflater, container, false)
        baseProgress = binding.baseProgress
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Hides the WebView and shows the error view with a fixed image, title and body.
     */
    private fun showErrorMessage() {
        binding.webContentFragmentWebView.gone()
        binding.webContentFragmentErrorView.apply {
            setImageId(R.drawable.deflated_ball)
            setTitleText(R.string.error_title)
            setBodyText(R.string.error_body)
            visible()
        }
    }

    override fun showLoading() {
        super.showLoading()
        baseProgress.visible()
    }

    override fun dismissLoading() {
        super.dismissLoading()
        baseProgress.gone()
    }

    private fun startUri(uri: String) {
        Logger.log("Webview loading url $uri")
        // A URI containing "/jogo/" is opened by whatever activity handles ACTION_VIEW, not by
        // this WebView. The spinner below is still shown in that case.
        if (uri.contains("/jogo/")) {
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).also(::startActivity)
        } else {
            WebViewUtils.loadUrlWithGlbIdCookie(binding.webContentFragmentWebView, uri)
        }
        showLoading()
    }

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

    /**
     * Returns false before onCreateView has set binding, so a host may call it at any time.
     */
    fun canGoBack() = if (this::binding.isInitialized) binding.webContentFragmentWebView.canGoBack() else false

    fun goBack() {
        // The spinner is expected to be hidden again by the WebViewClientBridge onFinish or
        // onError callback once the previous page loads.
        showLoading()
        binding.webContentFragmentWebView.goBack()
    }

    override fun onPause() {
        super.onPause()
        binding.webContentFragmentWebView.apply {
            // The history is cleared before the starting URI is reloaded, so back navigation from
            // this WebView starts over after a pause.
            clearHistory()
            loadUrl(contentUri, extraHeaders)
        }
    }
}
