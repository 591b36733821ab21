package com.selvoro.player

import androidx.mediarouter.media.MediaRouter
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import com.selvoro.videocontent.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.cast.CastDeviceRouteProvider
import java.io.File

/** A video opens on the video screen with the server's video info, from the home feed, a pushed link or an article. */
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
        assertTrue(File("target/start/video.txt").readLines().contains(video(9002).getString("title")))
    }

    @Test
    fun articleVideoBlockOpensTheVideo() {
        val article = AppHost.start(ARTICLE, "video-article", push = true)
        val screen = AppHost.tap(article, "Assistir vídeo", "video-article-video")
        assertEquals(VideoContentActivity::class.java, screen.javaClass)
        // The article's video block names video 9002.
        assertTrue(AppHost.texts(screen.window.decorView).contains(video(9002).getString("title")))
    }

    @Test
    fun pushedVideoLinkOpensTheVideoAndItsCastButtonTheDeviceList() {
        val app = RuntimeEnvironment.getApplication()
        // A cast device on the network: its route reaches the app's media router, as Play services' provider hands it on.
        MediaRouter.getInstance(app).addProvider(CastDeviceRouteProvider(app))
        val video = video(9001)
        val screen = AppHost.start(video.getString("url"), "video-push", push = true)
        assertEquals(VideoContentActivity::class.java, screen.javaClass)
        assertTrue(AppHost.texts(screen.window.decorView).contains(video.getString("title")))

        AppHost.tap(screen, screen.getString(R.string.chromecast_icon_description), "cast-devices")
        // The device list shows what the app's discovery found: the cast device.
        assertTrue(File("target/start/cast-devices.txt").readLines().contains(CastDeviceRouteProvider.NAME))
    }

    private fun video(id: Int): JSONObject {
        val videos = JSONArray(File("stubs/server/data/videos.json").readText())
        return (0 until videos.length()).map { videos.getJSONObject(it) }.first { it.getInt("id") == id }
    }

    companion object {
        const val ARTICLE = "https://ge.portal.example/futebol/noticia/p2.ghtml"
    }
}
