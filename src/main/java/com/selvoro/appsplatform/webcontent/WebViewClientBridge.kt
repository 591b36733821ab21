/*
 * Adapts WebViewClient callbacks into WebClient calls keyed by the WebView's id, and tells the
 * host about page finishes and some errors through the onFinish and onError lambdas. When an
 * activity is set, an SSL error opens a dialog that cancels the request. Each time a page becomes
 * visible, the user's team is written into, or removed from, the page's localStorage. The activity
 * is a mutable, nullable property, so the host can attach it after construction.
 */
package com.selvoro.appsplatform.webcontent

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selvoro.core.R
import com.selvoro.myteam.MyTeamUtils
import org.json.JSONObject

class WebViewClientBridge(
    private val webClient: WebClient,
    private val onFinish: () -> Unit,
    private val onError: () -> Unit,
    var activity: Activity? = null
) : WebViewClient() {

    /**
     * Both overloads send the decision to the WebClient. The default behaviour is used only when
     * the view or the request is null.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return if (view != null && request != null) {
            webClient.onWebPageShouldOverrideUrlLoading(view.id, request.url.toString())
        } else super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (view != null && url != null) {
            webClient.onWebPageShouldOverrideUrlLoading(view.id, url)
        } else super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * Used only as the Log tag for the failing URL.
     */
    private var sslError = "SSL ERROR"

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        error?.url?.let { Log.e(sslError, it) }
        if (view != null)
            // A null error is reported with SSL_EXPIRED as the code and an empty description.
            webClient.onWebPageReceivedError(
                view.id,
                error?.primaryError ?: SslError.SSL_EXPIRED,
                error?.certificate?.issuedTo?.cName ?: ""
            )
        activity?.let {
            val alert: AlertDialog.Builder = AlertDialog.Builder(it)
            alert.setMessage(R.string.ssl_error)
            // Both buttons cancel the handler, so the insecure load never goes ahead. Cancel also
            // backs out of the activity.
            alert.setPositiveButton(R.string.button_OK) { _, _ -> handler?.cancel() }
            alert.setNegativeButton(R.string.button_Cancel) { _, _ -> handler?.cancel()
                it.onBackPressed()}
            // The dialog is skipped when the activity is finishing, because its window may already
            // be going away.
            if (activity?.isFinishing == true) {
                return
            }
            alert.create()
            alert.show()
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // For this overload, a null error reports code -1 and the description "null", because
        // toString is called on a null value. This is the only error path that calls onError.
        super.onReceivedError(view, request, error)
        if (view != null)
            webClient.onWebPageReceivedError(
                view.id,
                error?.errorCode ?: -1,
                error?.description.toString()
            )
        onError()
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        if (view != null)
            // This older overload reports the error but does not call onError.
            webClient.onWebPageReceivedError(
                view.id,
                errorCode,
                description ?: ""
            )
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Blank URLs are not reported as page starts.
        if (view != null && url.isNotBlank() && url.isNotEmpty()) {
            webClient.onWebPageStartedLoading(view.id, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        if (view != null && url.isNotBlank() && url.isNotEmpty()) {
            webClient.onWebPageFinishedLoading(view.id, url)
        }
        // onFinish runs on every finish, even when the view is null or the URL is blank and the
        // WebClient was not told.
        onFinish()
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)

        if (view != null) {
            // This runs on every commit, so each page shown sees the current team state.
            setupMyTeamLocalStorage(view)
        }
    }

    // Stores the user's team in the page's localStorage, or clears it when no team is set.
    private fun setupMyTeamLocalStorage(view: WebView) {
        val myTeam = MyTeamUtils.getMyTeam()

        if (myTeam != null) {
            val id: Int? = myTeam.id
            val name: String = myTeam.slug
            val url: String = myTeam.url
            // A null id becomes JSON null. Example: id 7, slug "abc" and url "u" store the string
            // {"userTeam":{"id":7,"name":"abc","url":"u"}} under the key userTeam.
            val userTeam = JSONObject().put(USER_TEAM_ID_KEY, id ?: JSONObject.NULL).put(USER_TEAM_NAME_KEY, name).put(USER_TEAM_URL_KEY, url)
            // JSONObject.quote turns the JSON into a quoted JavaScript string literal. The null
            // callback means the script's result is ignored.
            view.evaluateJavascript(
                "localStorage.setItem('$USER_TEAM_LOCAL_STORAGE_PARAMETER'," +
                        "${JSONObject.quote(JSONObject().put(USER_TEAM_PARAMETER, userTeam).toString())});",
                null
            )
        } else {
            val valueToRemove: String = USER_TEAM_LOCAL_STORAGE_PARAMETER
            // Removing the key stops an earlier page's team from staying in storage after the team
            // is cleared.
            view.evaluateJavascript("localStorage.removeItem('$valueToRemove');", null)
        }
    }

    companion object {
        /**
         * The storage key and the wrapping JSON field share the same name, "userTeam".
         */
        private const val USER_TEAM_LOCAL_STORAGE_PARAMETER = "userTeam"
        private const val USER_TEAM_ID_KEY = "id"
        private const val USER_TEAM_NAME_KEY = "name"
        private const val USER_TEAM_URL_KEY = "url"
        private const val USER_TEAM_PARAMETER = "userTeam"
    }
}
