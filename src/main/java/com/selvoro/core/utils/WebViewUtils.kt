/*
 * Opens a URL in a WebView after storing the current user's GLBID as a cookie for the configured
 * domain. loadUrlWithGlbIdCookie reads the user through GloboIdManager and builds a cookie string
 * that expires 90 days from now. It then writes that string into the process-wide CookieManager
 * and flushes it. Only after that does it call loadUrl, so the cookie is stored before the page
 * request starts.
 */
package com.selvoro.core.utils

import android.webkit.CookieManager
import android.webkit.WebView
import com.selvoro.core.globoid.manager.GloboIdManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object WebViewUtils {

    private const val GLOBO_ID_COOKIE_NAME = "GLBID"
    private const val GLOBO_ID_COOKIE_DOMAIN = ".portal.example"
    private const val GLOBO_ID_COOKIE_PATH = "/"
    private const val GLOBO_ID_COOKIE_EXPIRATION_DAYS = 90
    private const val GLOBO_ID_COOKIE_EXPIRATION_DATE_PATTERN = "EEE, dd-MMM-yyyy HH:mm:ss z"

    private fun buildGlbIdCookie(glbId: String): String {

        // Expiry is the current time plus GLOBO_ID_COOKIE_EXPIRATION_DAYS calendar days. It is
        // formatted with the device's default locale and time zone.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, GLOBO_ID_COOKIE_EXPIRATION_DAYS)
        val expiresDate = SimpleDateFormat(
            GLOBO_ID_COOKIE_EXPIRATION_DATE_PATTERN,
            Locale.getDefault()
        ).format(calendar.time)

        // Attributes are joined with "; " in the Set-Cookie form that CookieManager.setCookie
        // parses.
        val cookieString = "$GLOBO_ID_COOKIE_NAME=$glbId; " +
                "expires=$expiresDate; " +
                "domain=$GLOBO_ID_COOKIE_DOMAIN; " +
                "path=$GLOBO_ID_COOKIE_PATH; "

        return cookieString
    }

    fun loadUrlWithGlbIdCookie(webView: WebView, url: String, extraHeaders: Map<String, String> = emptyMap()) {
        val ctx = webView.context
        val globoId = GloboIdManager.getGloboIdUser(ctx)?.glbId ?: ""

        val cookieString = buildGlbIdCookie(globoId)

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        CookieManager.setAcceptFileSchemeCookies(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        cookieManager.setCookie(GLOBO_ID_COOKIE_DOMAIN, cookieString)
        // flush writes the cookie store to persistent storage.
        cookieManager.flush()

        webView.loadUrl(url, extraHeaders)
    }
}
