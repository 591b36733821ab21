package com.selvoro.player

import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 16: a tap on a video post of the home feed opens the video screen with that video from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatchVideoTest : AppJobTest() {

    @Test
    fun videoPostOpensTheVideo() {
        val home = AppHost.startHome("video-home")
        // The consent banner over the foot of the feed is accepted first; the video post comes further down, below the
        // shorts rail: the feed is scrolled until it shows.
        AppHost.tap(home, "Prosseguir", "video-home-consent")
        val post = "Veja os gols de Serrano 2 x 0 Costeira"
        repeat(6) { if (post !in AppHost.texts(home.window.decorView)) AppHost.scroll(home) }
        val screen = AppHost.tap(home, post, "video")
        assertEquals(VideoContentActivity::class.java, screen.javaClass)
        // The post's video (9002): its title as the server's video info gives it.
        val videos = JSONArray(File("stubs/server/data/videos.json").readText())
        val title = (0 until videos.length()).map { videos.getJSONObject(it) }.first { it.getInt("id") == 9002 }.getString("title")
        assertTrue(File("target/start/video.txt").readLines().contains(title))
    }
}
