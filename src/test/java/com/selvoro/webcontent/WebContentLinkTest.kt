package com.selvoro.webcontent

import android.webkit.WebView
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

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

    companion object {
        const val LINK = "https://sports.example/futebol/times/aurora/"
        const val SITE_LINK = "https://ge.selvoro.com/futebol/"
    }
}
