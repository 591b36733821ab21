package com.selvoro.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.nativesdk.LGPDBanner
import com.selvoro.touchpoint.TouchPointBanner
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.net.URLEncoder

/** What the home shows from the stand-in's backends on a later run: the consent banner, the post images, and its Horizon hit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeContentTest : AppJobTest() {

    @Test
    fun consentBannerGoesOnceAccepted() {
        val terms = JSONObject(File("stubs/server/data/lgpd-banner.json").readText()).getString("lgpdText")
        val home = AppHost.startHome("consent")
        assertTrue("banner on the first home", terms in AppHost.texts(home.window.decorView))
        AppHost.tap(home, "Prosseguir", "consent-accepted")
        assertFalse("banner after its button", terms in AppHost.texts(home.window.decorView))
        assertTrue(home.findViewById<LGPDBanner>(R.id.LGPDBanner).hasConsent())
        // The consent is kept: the next run's home shows no banner.
        assertFalse("banner on the next home", terms in AppHost.texts(AppHost.start("", "consent-next").window.decorView))
    }

    @Test
    fun postImagesShowOnTheHome() {
        val home = AppHost.startHome("images")
        // The picture the server serves for a post's image, and how much of the home shows it.
        val image = JSONArray(File("stubs/server/data/posts.json").readText()).getJSONObject(0).getString("image")
        val served = URL(image).openStream().use(BitmapFactory::decodeStream).getPixel(0, 0)
        val root = home.window.decorView
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val pixels = IntArray(screen.width * screen.height).also { screen.getPixels(it, 0, screen.width, 0, 0, screen.width, screen.height) }
        assertTrue("an image on the home", pixels.count { it == served } > pixels.size / 20)
    }

    @Test
    fun homeViewReachesHorizon() {
        AppHost.startHome("horizon")
        // The client sends its queued hits every few seconds.
        val hits = { JSONObject(URL("https://horizon.video.example/event/ge?url=" + URLEncoder.encode(ScreenNameTag.Home().tag, "UTF-8")).readText()).optInt("common-hit") }
        repeat(10) { if (hits() == 0) AppHost.run() }
        assertTrue("the home's screen view at Horizon", hits() > 0)
    }

    /** Loading the home's touchpoint banner, as a scroll down the feed does, leaves one layout in it. */
    @Test
    fun touchpointLoadKeepsOneLayout() {
        val banner = AppHost.startHome("touchpoint").findViewById<TouchPointBanner>(R.id.touchpoint_banner_home)
        banner.load()
        assertEquals(1, banner.childCount)
    }
}
