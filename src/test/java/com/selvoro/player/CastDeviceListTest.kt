/*
 * Checks that the video screen's device list shows only cast devices. Two route providers go into
 * the process-wide media router: CastDeviceRouteProvider and a local provider for a TV that only
 * takes remote playback. The test then opens video 9001 as a pushed link, taps the cast button and
 * reads back the text dump of the list that opens. The device list must keep the first route's
 * name and leave out the second's.
 */
package com.selvoro.player

import android.content.Context
import android.content.IntentFilter
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import com.selvoro.videocontent.R
import org.json.JSONArray
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.cast.CastDeviceRouteProvider
import java.io.File

/** The video's cast button: the device list holds cast devices only (its own class, as the media router is one per process). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CastDeviceListTest : AppJobTest() {

    @Test
    fun aTvThatIsNoCastDeviceIsNotListed() {
        val app = RuntimeEnvironment.getApplication()
        // Both providers are added before any screen starts, so their routes are already in the
        // router when the video screen and its cast button use it.
        MediaRouter.getInstance(app).addProvider(CastDeviceRouteProvider(app))
        // A TV on the network that takes remote playback but runs no cast receiver app: casting to it fails.
        MediaRouter.getInstance(app).addProvider(OtherTvRouteProvider(app))
        val videos = JSONArray(File("stubs/server/data/videos.json").readText())
        // first throws NoSuchElementException when videos.json has no entry with id 9001, so the
        // test fails before a screen opens.
        val video = (0 until videos.length()).map { videos.getJSONObject(it) }.first { it.getInt("id") == 9001 }
        val screen = AppHost.start(video.getString("url"), "video-other-tv", push = true)

        // The tap's last argument names the dump read on the next line,
        // target/start/cast-devices-other-tv.txt.
        AppHost.tap(screen, screen.getString(R.string.chromecast_icon_description), "cast-devices-other-tv")
        val listed = File("target/start/cast-devices-other-tv.txt").readLines()
        // contains compares whole lines, so each device name must stand on a line of its own in
        // the dump.
        assertTrue(listed.contains(CastDeviceRouteProvider.NAME))
        assertFalse(listed.contains(OtherTvRouteProvider.NAME))
    }

    /**
     * Publishes one enabled route with the id "other-tv", typed as a remote TV. Its only control
     * filter carries CATEGORY_REMOTE_PLAYBACK.
     */
    private class OtherTvRouteProvider(context: Context) : MediaRouteProvider(context) {
        init {
            // The descriptor is set once, in init. No discovery callback is overridden, so the
            // route stays the same for the whole test.
            descriptor = MediaRouteProviderDescriptor.Builder().addRoute(
                MediaRouteDescriptor.Builder("other-tv", NAME)
                    .addControlFilter(IntentFilter().apply { addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK) })
                    .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                    .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                    .setEnabled(true)
                    .build()
            ).build()
        }

        companion object {
            /**
             * Shared by the route descriptor and the final assertion, so the name checked is the
             * one the route carries.
             */
            const val NAME = "TV do quarto"
        }
    }
}
