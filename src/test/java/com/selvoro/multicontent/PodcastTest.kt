package com.selvoro.multicontent

import android.app.Notification
import android.media.AudioManager
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import com.selvoro.audiopubplayer.PlayerManager
import com.selvoro.audiopubplayer.presentation.view.bottomsheet.PlaybackSpeedBottomSheetFragment
import com.selvoro.audiopubplayer.service.AlroTorPlayerService
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioTrack
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/** Play on an article's podcast block starts the episode in the player service, which keeps it going in the background. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PodcastTest : AppJobTest() {

    @Test
    fun playOnPodcastBlockStartsEpisodeInPlayerService() {
        val podcast = podcast()
        val article = AppHost.start(LINK, "podcast-article", push = true)
        assertEquals(MultiContentActivity::class.java, article.javaClass)

        // What the player hands to the audio output, in seconds of sound.
        val played = AtomicReference(0.0)
        ShadowAudioTrack.addAudioDataListener { _, data, format ->
            played.accumulateAndGet(data.size.toDouble() / (format.sampleRate * format.channelCount * 2), Double::plus)
        }
        val screen = AppHost.tap(article, podcast.getString("episode"), "podcast-playing")
        val texts = AppHost.texts(screen.window.decorView)
        assertTrue(texts.toString(), texts.count { it == podcast.getString("episode") } >= 2)
        // The player has played the server's audio of the episode: as long as the episode.
        assertEquals(podcast.getDouble("duration"), played.get(), 0.5)

        // The player service, started with the episode, shows it in its foreground notification while the app is away.
        val started = startedPlayerService()
        assertEquals(podcast.getString("episode"), started?.getStringExtra("episode_title"))
        val service = Robolectric.buildService(AlroTorPlayerService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(podcast.getString("title"), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(podcast.getString("episode"), notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun speedSheetComesBackWhenTheSystemRemakesTheArticle() {
        val episode = podcast().getString("episode")
        val playing = AppHost.tap(AppHost.start(LINK, "podcast-article", push = true), episode, "podcast-playing")
        val speeds = AppHost.tap(playing, "1x", "podcast-speeds")
        // The system ends the screen with the speed sheet open, keeping its state, and makes it again from that state.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(speeds, it) }
        val remade = Robolectric.buildActivity(MultiContentActivity::class.java, playing.intent).setup(state).get()
        assertTrue(remade.supportFragmentManager.fragments.any { it is PlaybackSpeedBottomSheetFragment })
    }

    @Test
    fun removingTheAppFromTheRecentsGivesTheAudioFocusBack() {
        val episode = podcast().getString("episode")
        val app = RuntimeEnvironment.getApplication()
        // The podcast player is held process-wide: one that an earlier case left in this JVM ends first, as in a new process.
        PlayerManager.destroyPlayer(app)
        AppHost.tap(AppHost.start(LINK, "podcast-article", push = true), episode, "podcast-playing")
        val started = startedPlayerService()
        // The person swipes the app away from the recent apps, and the system tells the player service, which ends the player.
        Robolectric.buildService(AlroTorPlayerService::class.java, started).create().startCommand(0, 1).get().onTaskRemoved(null)
        // The player's audio focus goes back to the system, so the sound of other apps can come back.
        assertNotNull(shadowOf(app.getSystemService(AudioManager::class.java)).lastAbandonedAudioFocusRequest)
    }

    /** The podcast block of the article at [LINK], as the stand-in server holds it. */
    private fun podcast(): JSONObject {
        val posts = JSONArray(File("stubs/server/data/posts.json").readText())
        return (0 until posts.length()).map { posts.getJSONObject(it) }.first { it.getString("url") == LINK }.getJSONObject("podcast")
    }

    /** The last start of the player service that the app asked for. */
    private fun startedPlayerService() =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .lastOrNull { it.component?.className == AlroTorPlayerService::class.java.name }

    companion object {
        const val LINK = "https://ge.portal.example/futebol/noticia/p8.ghtml"
    }
}
