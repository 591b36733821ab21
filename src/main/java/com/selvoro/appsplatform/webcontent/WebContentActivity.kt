/*
 * Shows one web page in an in-app WebView, taking its URL from the launching intent's
 * FINAL_CONTENT_URI extra. Setup waits for the view model's first app-theme value, and only then
 * inflates the layout, binds the views and configures the WebView. The view model is given the
 * URI. Its URI LiveData decides what gets loaded, and its error LiveData swaps the WebView for the
 * error view.
 */
package com.selvoro.appsplatform.webcontent

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.selvoro.core.BaseActivity
import com.selvoro.core.R
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.core.utils.WebViewUtils
import com.selvoro.core.utils.getDarkValueWithoutCompose
import com.selvoro.core.viewcomponents.ErrorView
import com.selvoro.ge.app.databinding.ActivityWebContentBinding
import com.google.android.gms.ads.MobileAds
import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebContentActivity : BaseActivity() {
    private val viewModel: WebContentViewModel by viewModel()

    /**
     * These are assigned only inside the theme callback in onCreate, so they stay unset until the
     * theme flow's first value arrives.
     */
    private lateinit var webView: WebView
    private lateinit var webViewError: ErrorView
    private lateinit var binding: ActivityWebContentBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything in this block runs later in a coroutine, after the theme resolves, not
        // synchronously within onCreate.
        isDark { isDark ->
            binding = ActivityWebContentBinding.inflate(layoutInflater)
            setContentView(binding.root)

            webView = binding.webContentWebView
            webViewError = binding.webContentErrorView
            prepareToolbar()

            setWebViewConfiguration(isDark)
            applyCodexTheme()
        }
    }

    // Resolves the app theme asynchronously and reports whether dark mode is active
    private fun isDark(action: (Boolean) -> Unit) {
        lifecycleScope.launch {
            // first() suspends until the flow emits once and then stops collecting, so later theme
            // changes never re-run this setup.
            val appTheme = viewModel.getAppTheme().first()
            action(getDarkValueWithoutCompose(appTheme, resources))
        }
    }

    private fun prepareToolbar() {
        appToolbar.resetToolbar()

        // The HIDE_TOOLBAR extra is honoured only when getStyleWorldCup is false, while the left
        // button is shown in both branches.
        if (sharedPreferences.getStyleWorldCup()) {
            appToolbar.showToolbarLeftButton()
            this.cupTheme()
        } else {
            appToolbar.showToolbarLeftButton()
            appToolbar.setColoredToolbar(ContextCompat.getColor(this, R.color.green_theme_ge))

            if (intent.getBooleanExtra(HIDE_TOOLBAR, false))
                appToolbar.hideToolbar()
        }
    }

    private fun setDarkModeWarningBar(isDarkMode: Boolean) {
        if (isDarkMode) {
            val text = "Modo escuro indisponível nesta página."
            val spannable = SpannableString(text)
            val style = StyleSpan(Typeface.BOLD)
            // Bolds the leading "Modo escuro": its length is 11, so characters 0 to 10 get the
            // span.
            spannable.setSpan(style, 0,"Modo escuro".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.bannerText.text = spannable
            binding.darkModeUnavailableBanner.visibility = View.VISIBLE

            dismissDarkModeWarningBar()
        }
    }

    private fun dismissDarkModeWarningBar() {
        // The close button hides the banner at once. The coroutine below hides it after 10000 ms
        // (10 s) if it is still showing, and it is cancelled along with the activity's lifecycle
        // scope.
        binding.bannerClose.setOnClickListener {
            binding.darkModeUnavailableBanner.visibility = View.GONE
        }
        lifecycleScope.launch {
            delay(DELAY_TIME_DARKMODE_WARNING_BANNER)
            if (binding.darkModeUnavailableBanner.isVisible) {
                binding.darkModeUnavailableBanner.visibility = View.GONE
            }
        }
    }

    companion object {
        const val HIDE_TOOLBAR = "HIDE_TOOLBAR"
        private const val DELAY_TIME_DARKMODE_WARNING_BANNER = 10000L
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewConfiguration(isDarkModeEnabled: Boolean) {
        webView.webViewClient =
            WebViewClientBridge(
                webClient = viewModel,
                onFinish = {},
                onError = {},
                activity = this
            )
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            // This lets page script open windows without a user gesture.
            javaScriptCanOpenWindowsAutomatically = true
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        MobileAds.registerWebView(webView)

        // Observers are registered before the load is requested.
        prepareObservers()

        setDarkModeWarningBar(isDarkModeEnabled)
        viewModel.onLoadUri(contentUri)
        // The event is sent right after requesting the load, with label value 0 and fixed text,
        // whatever the load's outcome.
        trackGA(contentUri)
    }

    private fun prepareObservers() {
        // Resets to the WebView-visible state; showErrorMessage is the only path here that
        // reverses it.
        webView.visible()
        webViewError.gone()

        viewModel.showErrorLv().observe(this) {
            // Any emission counts as an error; the emitted value is ignored.
            showErrorMessage()
        }

        viewModel.uriLv().observe(this) { url ->
            Logger.instance.debug("Webview loading url $url")
            if (url.contains("/jogo/")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } else {
                WebViewUtils.loadUrlWithGlbIdCookie(webView, url)
            }
        }
    }

    private fun showErrorMessage() {
        webView.gone()
        webViewError.run {
            setImageId(R.drawable.deflated_ball)
            setTitleText(R.string.error_title)
            setBodyText(R.string.error_body)
            visible()
        }
    }

    private fun trackGA(contentUri: String){
        googleTagManager.trackAnalyticsEvent(
            screenName = ScreenNameTag.InAppBrowser(contentUri),
            category = EventCategoryTag.WebView(),
            action = EventActionTag.WebView(),
            label = EventLabelTag.WebView(0, "WebView carregada com sucesso")
        )
    }

    override fun onBackPressed() {
        // Back steps through the page history first and leaves the activity only once the WebView
        // has nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Read lazily on first use, in setWebViewConfiguration; a missing extras bundle or key yields
     * an empty string.
     */
    private val contentUri: String by lazy { intent.extras?.getString("FINAL_CONTENT_URI").orEmpty() }
}
