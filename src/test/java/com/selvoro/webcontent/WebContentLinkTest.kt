package com.selvoro.webcontent

import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import com.selvoro.ge.app.ScriptedWebView
import com.selvoro.myteam.MyTeamUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Date

/** A link to a page the app has no native screen for opens that page in the app's web-content screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebContentLinkTest : AppJobTest() {

    @Test
    fun pushedLinkToOtherPageOpensInWebContent() {
        val screen = AppHost.start(LINK, "webcontent", push = true)
        assertEquals(WebContentActivity::class.java, screen.javaClass)
        val loaded = shadowOf(screen.findViewById<WebView>(R.id.web_content_web_view)).lastLoadedUrl
        assertTrue("loaded $loaded", loaded.orEmpty().startsWith(LINK))
    }

    @Test
    fun siteLinkOpenedInAppOpensThatPage() {
        // A link of the app's site that the person opens elsewhere (the launcher's VIEW intent) opens that page.
        val screen = AppHost.start(SITE_LINK, "webcontent-site-link")
        assertEquals(WebContentActivity::class.java, screen.javaClass)
        val loaded = shadowOf(screen.findViewById<WebView>(R.id.web_content_web_view)).lastLoadedUrl
        assertTrue("loaded $loaded", loaded.orEmpty().startsWith(SITE_LINK))
    }

    @Test
    fun okOnACertificateWarningLoadsNothing() {
        // The page's certificate has expired; the person taps OK in the warning the screen shows.
        val screen = AppHost.start(LINK, "webcontent-ssl", push = true)
        val webView = screen.findViewById<WebView>(R.id.web_content_web_view)
        val handler = SslErrorHandler()
        val expired = SslError(SslError.SSL_EXPIRED, SslCertificate("sports.example", "Sports CA", Date(0), Date(0)), LINK)
        shadowOf(webView).webViewClient.onReceivedSslError(webView, handler, expired)
        AppHost.tap(AppHost.save(screen, "webcontent-ssl-warning"), "OK", "webcontent-ssl-ok")
        assertTrue(shadowOf(handler).wasCancelCalled())
        assertFalse(shadowOf(handler).wasProceedCalled())
    }

    @Test
    @Config(shadows = [ScriptedWebView::class])
    fun teamSavedByAPageReachesTheNextPage() {
        val screen = AppHost.start(LINK, "webcontent-team", push = true)
        // A page saves the person's team through the app's JavaScript interface; its name holds an apostrophe.
        WebContentJavascript { MyTeamUtils.saveTeam(it) }.setUserTeamCallback(
            """{"id": 7, "name": "estrela-d'alva", "popularName": "Estrela d'Alva", "badgeSvg": "", "badgePng": ""}"""
        )
        AppHost.run()
        val webView = screen.findViewById<WebView>(R.id.web_content_web_view)
        val stored = HashMap<String, String>()
        webView.addJavascriptInterface(stored, "stored")
        webView.evaluateJavascript("var localStorage = { setItem: function (key, value) { stored.put(key, value); } };", null)
        // The next page the screen shows gets the team in its localStorage.
        shadowOf(webView).webViewClient.onPageCommitVisible(webView, SITE_LINK)
        val team = stored["userTeam"]?.let { JSONObject(it).getJSONObject("userTeam") }
        assertEquals("estrela-d'alva", team?.getString("name"))
    }

    companion object {
        const val LINK = "https://sports.example/futebol/times/aurora/"
        const val SITE_LINK = "https://ge.selvoro.com/futebol/"
    }
}
