/*
 * Forwards WebView callbacks to a WebClient, using the view's id as the request id. Start and
 * finish events pass on only when the URL is non-blank, and all error callbacks, SSL errors
 * included, go to onWebPageReceivedError. URL overrides return whatever the WebClient answers. SSL
 * errors also show a dialog on the attached activity, if one is set. Each time a page commit
 * becomes visible, the user's team is written to the page's localStorage, or removed from it.
 */
package com.selvoro.webcontent

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selvoro.myteam.MyTeamUtils
import org.json.JSONObject

internal class WebViewClientBridge(
    private val webClient: WebClient,
    var activity: Activity? = null
) : WebViewClient() {

    /**
     * Serves only as the log tag for SSL error URLs.
     */
    private var sslError = "SSL ERROR"

    companion object {
        private const val USER_TEAM_PARAMETER = "userTeam"
        private const val USER_TEAM_LOCAL_STORAGE_PARAMETER = "userTeam"
        private const val USER_TEAM_ID_KEY = "id"
        private const val USER_TEAM_NAME_KEY = "name"
        private const val USER_TEAM_URL_KEY = "url"
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // With a null view or blank URL the WebClient is not told, and only the superclass runs.
        if (view != null && url.isNotBlank() && url.isNotEmpty()) {
            webClient.onWebPageStartedLoading(view.id, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        if (view != null && url.isNotBlank() && url.isNotEmpty()) {
            webClient.onWebPageFinishedLoading(view.id, url)
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        if (view != null) {
            // A null description is sent as an empty string.
            webClient.onWebPageReceivedError(view.id, errorCode, description ?: "")
        }
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        error?.apply {
            url?.let {
                Log.e(sslError, it)
            }
        }

        // With a null error the code falls back to SSL_EXPIRED and an empty certificate name.
        if (view != null) {
            webClient.onWebPageReceivedError(
                view.id,
                error?.primaryError ?: SslError.SSL_EXPIRED,
                error?.certificate?.issuedTo?.cName ?: ""
            )
        }

        // Tells the user about the certificate problem; both buttons cancel the load, Cancel also goes back
        activity?.let { currentActivity ->
            val builder = AlertDialog.Builder(currentActivity)

            builder.apply {
                setMessage(R.string.ssl_error)
                setPositiveButton(R.string.button_OK) { _, _ ->
                    handler?.cancel()
                }

                setNegativeButton(R.string.button_Cancel) { _, _ ->
                    handler?.cancel()
                    currentActivity.onBackPressed()
                }
                // This checks the activity property, not the captured one; while it is finishing
                // no dialog is shown and the handler is left untouched.
                if ((activity?.isFinishing == true).not()) {
                    create()
                    show()
                }
            }
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // The WebResourceError accessors need API 23. A null error is sent as code -1 with
        // description "null", because toString on null gives that text.
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webClient.onWebPageReceivedError(
                view.id,
                error?.errorCode ?: -1,
                error?.description.toString()
            )
        }
    }


    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Without a view or URL the default superclass decision applies.
        return if (view != null && url != null) {
            webClient.onWebPageShouldOverrideUrlLoading(view.id, url)
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The request URL is turned into a string so both override paths give the WebClient the
        // same input.
        return if (view != null && request != null) {
            webClient.onWebPageShouldOverrideUrlLoading(view.id, request.url.toString())
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        // This runs on every visible commit, so the page sees the team as it is at that moment.
        view?.let { setupMyTeamLocalStorage(it) }
    }

    // Shares the user's team with the page through localStorage, or clears it when no team is set
    private fun setupMyTeamLocalStorage(webView: WebView) {
        val myTeam = MyTeamUtils.getMyTeam()
        if (myTeam != null) {
            // A team with id 7, slug "abc" and url "u" gives {"id":7,"name":"abc","url":"u"}, and
            // a null id is stored as JSON null.
            val userTeam = JSONObject().put(USER_TEAM_ID_KEY, myTeam.id ?: JSONObject.NULL).put(USER_TEAM_NAME_KEY, myTeam.slug).put(USER_TEAM_URL_KEY, myTeam.url)
            // The team is wrapped under the key userTeam and serialized. JSONObject.quote then
            // makes it a JavaScript string literal, so setItem stores text like
            // {"userTeam":{"id":7,...}}.
            webView.evaluateJavascript("localStorage.setItem('$USER_TEAM_PARAMETER',${JSONObject.quote(JSONObject().put(USER_TEAM_LOCAL_STORAGE_PARAMETER, userTeam).toString())});", null)
        } else {
            // Removing the key keeps an earlier team from lingering in the page after the user's
            // team is cleared.
            webView.evaluateJavascript("localStorage.removeItem('$USER_TEAM_PARAMETER');", null)
        }
    }
}
