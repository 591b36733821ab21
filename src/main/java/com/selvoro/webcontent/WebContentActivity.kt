/*
 * Hosts a WebView showing the page whose URI arrives in the launching intent, with toolbar,
 * analytics and error handling around it. onCreate inflates the layout, sets up the toolbar, then
 * configures the WebView, whose client forwards page events to WebContentViewModel. The view model
 * drives what happens next: its URI LiveData either loads the page or hands it to another app, and
 * its error LiveData swaps the WebView for an ErrorView. Screen time and screen view tracking are
 * both tagged with the same content URI.
 */
package com.selvoro.webcontent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.selvoro.architecture.RemoteConfigHolder
import com.selvoro.baseviews.BaseActivity
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.visible
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.core.viewcomponents.ErrorView
import com.selvoro.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.webcontent.databinding.ActivityWebContentBinding
import com.google.android.gms.ads.MobileAds
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlin.text.contains

class WebContentActivity : BaseActivity() {

    private lateinit var binding: ActivityWebContentBinding
    private lateinit var webView: WebView
    private lateinit var webViewError : ErrorView
    /**
     * Falls back to an empty string when the extra is absent, so onLoadUri and tracking always get
     * a non-null value.
     */
    private val contentUri by lazy { intent.extras?.getString("FINAL_CONTENT_URI") ?: "" }
    private val contentVideoContent by lazy { intent.extras?.getBoolean("NAVIGATE_FROM_VIDEOCONTENT_TO_WEBVIEW") ?: false }
    private val viewModel: WebContentViewModel by viewModel()

    companion object {
        const val HIDE_TOOLBAR = "HIDE_TOOLBAR"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.webView = binding.webContentWebView
        this.webViewError = binding.webContentErrorView
        prepareToolbar()
        setWebViewConfiguration()
        if (RemoteConfigHolder.isActive("enable_codex_theme")){
            theme.applyStyle(R.style.Theme_Codex,true)
        }
    }

    private fun setWebViewConfiguration(){
        // The bridge reports page events to the view model, which then decides what to show.
        webView.webViewClient = WebViewClientBridge(viewModel,this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true)
        MobileAds.registerWebView(webView)
        // Observers are attached before onLoadUri so the URI it publishes reaches the uriLv
        // observer.
        prepareObservers()
        viewModel.onLoadUri(contentUri)
        trackGA(contentUri)
    }

    private fun trackGA(uri:String) {
        ScreenNameTag.InAppBrowser(uri).also {
            setupTimeTracking(ScreenTimeTracker(it))
            setupViewTracking(ScreenViewTracker(it, PathEditoriaTag.Empty()))
        }
    }

    private fun prepareToolbar() {
        appToolbar.resetToolbar()
        // The world-cup style ignores HIDE_TOOLBAR; only the default branch can hide the toolbar.
        if (sharedPreferences.getStyleWorldCup()) {
            appToolbar.showToolbarLeftButton()
            cupTheme()
        } else {
            appToolbar.showToolbarLeftButton()
            appToolbar.setColoredToolbar(ContextCompat.getColor(this, R.color.ge))
            // Hide toolbar only in special cases
            if (intent.getBooleanExtra(HIDE_TOOLBAR, false)) {
                appToolbar.hideToolbar()
            }
        }
    }

    private fun prepareObservers(){
        webView.visible()
        webViewError.gone()
        viewModel.showErrorLv().observe(this){
            showErrorMessage()
        }
        viewModel.uriLv().observe(this){ uri->
            Timber.d("Webview loading url $uri")
            // URIs containing "/jogo/" leave the WebView and open through an ACTION_VIEW intent in
            // whichever app handles them.
            if(uri.contains("/jogo/")){
                val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(uri))
                startActivity(intent)
            }else{
                // Other URIs load inside the WebView with the GloboId cookie attached.
                GloboIdManager.loadUrlWithGlbIdCookie(webView,uri)
            }
        }
    }

    override fun onBackPressed() {
        // Back walks the WebView history first and only closes the activity once no earlier page
        // remains.
        if(webView.canGoBack()){
            webView.goBack()
        }else{
            super.onBackPressed()
        }
    }

    private fun showErrorMessage(){
        // Hides the WebView so that only the error image, title and body stay visible.
        webView.gone()
        webViewError.setImageId(R.drawable.deflated_ball)
        webViewError.setTitleText(R.string.error_title)
        webViewError.setBodyText(R.string.error_body)
        webViewError.visible()
    }

}
