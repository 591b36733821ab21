/*
 * Keeps a Media3 MediaSession in step with the core's active playback. The session is built when
 * that playback reports DID_SETUP_PLAYER. It is released on source load, on error, on destroy, and
 * on entering the background on TV. Core and playback events set the flags drawerVisible,
 * contentPaused, inBackground and playbackReady. isSessionSuppressed and buildLayout read those
 * flags, and refreshSession pushes the result as player availability plus quick-seek buttons. Each
 * new session's platform token is broadcast through the core as MEDIA_SESSION_TOKEN.
 */
package com.selvoro.video.player.plugin.core.mediasession

import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.extensions.exoPlayer
import com.selvoro.video.player.extensions.disableBackgroundPlayback
import com.selvoro.video.player.plugin.core.quickseek.QuickSeekManager
import com.selvoro.video.player.util.isAndroidTv
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.Event
import io.meltaria.player.base.Options
import io.meltaria.player.components.Core
import io.meltaria.player.extensions.isChromeless
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin
import io.meltaria.player.base.InternalEvent as MeltariaInternalEvent

class MediaSessionPlugin(
    core: Core,
    manager: QuickSeekManager = QuickSeekManager()
) : CorePlugin(core, name = "MediaSessionPlugin") {

    /**
     * Decides which seek directions are offered, and is handed to each session callback so button
     * presses use the same rules.
     */
    private val quickSeekManager = manager
    /**
     * These three are assigned together in createSession and cleared together in releaseSession,
     * so all are null whenever no session exists.
     */
    private var mediaSession: MediaSession? = null
    private var sessionPlayer: PlaybackControlPlayer? = null
    private var sessionCallback: MediaSessionCallback? = null
    private var drawerVisible = false
    private var contentPaused = false
    private var inBackground = false
    /**
     * Set by READY and cleared on WILL_LOAD_SOURCE; while false, buildLayout turns both seek
     * buttons off whatever quickSeekManager says.
     */
    private var playbackReady = false
    /**
     * Ids of listeners on the current playback, so a playback switch can drop them before binding
     * the new one.
     */
    private val playbackListenerIds = mutableListOf<String>()

    init {
        listenTo(core, MeltariaInternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) {
            bindPlaybackEvents()
        }
        // The old session never outlives its source; the next one is built only when the new
        // playback sends DID_SETUP_PLAYER.
        listenTo(core, MeltariaInternalEvent.WILL_LOAD_SOURCE.value) {
            playbackReady = false
            releaseSession()
        }
        listenTo(core, MeltariaInternalEvent.DID_UPDATE_OPTIONS.value) {
            refreshSession()
        }
        listenTo(core, InternalEvent.WILL_SHOW_DRAWER.value) {
            drawerVisible = true
            refreshSession()
        }
        listenTo(core, InternalEvent.DID_HIDE_DRAWER.value) {
            drawerVisible = false
            refreshSession()
        }
        listenTo(core, Event.DID_ENTER_PIP.value) {
            refreshSession()
        }
        listenTo(core, Event.DID_EXIT_PIP.value) {
            refreshSession()
        }
        // On TV the session is dropped outright; the following refresh then does nothing, since
        // sessionPlayer and mediaSession are both null.
        listenTo(core, MeltariaInternalEvent.DID_ENTER_BACKGROUND.value) {
            inBackground = true
            if (isAndroidTv()) {
                releaseSession()
            }
            refreshSession()
        }
        listenTo(core, MeltariaInternalEvent.DID_ENTER_FOREGROUND.value) {
            inBackground = false
            refreshSession()
        }
        listenTo(core, MeltariaInternalEvent.DID_OPEN_AMAZON_HUD.value) {
            updateCustomLayout()
        }
        listenTo(core, MeltariaInternalEvent.DID_CLOSE_AMAZON_HUD.value) {
            updateCustomLayout()
        }
    }

    /**
     * The session is released before the base teardown.
     */
    override fun destroy() {
        releaseSession()
        super.destroy()
    }

    private fun bindPlaybackEvents() {
        // With no active playback, the listeners already bound stay in place.
        val playback = core.activePlayback ?: return
        // Without this, events from a replaced playback would keep changing the flags and
        // rebuilding sessions.
        playbackListenerIds.forEach { stopListening(it) }
        playbackListenerIds.clear()
        playbackListenerIds.add(listenTo(playback, InternalEvent.DID_SETUP_PLAYER.value) { rebuildSession() })
        playbackListenerIds.add(listenTo(playback, PlayerEvent.DFP_DID_PAUSE_CONTENT.value) {
            contentPaused = true
            refreshSession()
        })
        playbackListenerIds.add(listenTo(playback, PlayerEvent.DFP_DID_RESUME_CONTENT.value) {
            contentPaused = false
            refreshSession()
        })
        playbackListenerIds.add(listenTo(playback, Event.PLAYING.value) {
            // Passes the READY state to the player, then refreshes the buttons on the main thread
            // 1,100 ms later.
            sessionPlayer?.setReady(playbackReady)
            Handler(Looper.getMainLooper()).postDelayed({ updateCustomLayout() }, 1_100)
        })
        playbackListenerIds.add(listenTo(playback, Event.DID_SEEK.value) {
            updateCustomLayout()
        })
        playbackListenerIds.add(listenTo(playback, Event.ERROR.value) {
            releaseSession()
        })
        playbackListenerIds.add(listenTo(playback, Event.READY.value) {
            playbackReady = true
        })
    }

    /**
     * For example, if the session is not suppressed, playbackReady is true and the manager allows
     * only backward seeks, this yields back=true and forward=false. If playbackReady is false,
     * both are false.
     */
    private fun buildLayout(): QuickSeekCommand.AvailableCommands {
        return if (isSessionSuppressed()) {
            QuickSeekCommand.Default.createEmptyAvailableCommands()
        } else {
            val canSeekBack = quickSeekManager.canSeekBackward(core.activePlayback) && playbackReady
            val canSeekForward = quickSeekManager.canSeekForward(core.activePlayback) && playbackReady
            QuickSeekCommand.Default.createAvailableCommands(
                BaseObject.applicationContext,
                canSeekBack,
                canSeekForward
            )
        }
    }

    private fun updateMediaSessionState() {
        sessionPlayer?.setAvailable(!isSessionSuppressed())
    }

    private fun notifySessionToken() {
        // With no session the token is null, and the bundle is still sent carrying null.
        val token = mediaSession?.platformToken
        core.trigger(InternalEvent.MEDIA_SESSION_TOKEN.value, bundleOf("mediaSessionToken" to token))
    }

    // Session controls are withheld in the background (off TV, when the option says so),
    // while the drawer or an ad break is showing on TV, and in chromeless mode.
    private fun isSessionSuppressed(): Boolean {
        // For example, in the background on a phone with disableBackgroundPlayback false, the
        // first term is false, so the session stays available unless chromeless.
        return (inBackground && !isAndroidTv() && options.disableBackgroundPlayback) ||
            (drawerVisible && isAndroidTv()) ||
            (contentPaused && isAndroidTv()) ||
            isChromeless(options)
    }

    private fun updateCustomLayout() {
        // Does nothing when no session exists.
        mediaSession?.setCustomLayout(buildLayout().getButtons())
    }

    private fun refreshSession() {
        updateMediaSessionState()
        updateCustomLayout()
    }

    /**
     * Media3 rejects a second live session with the same id, so the old one must be released
     * before createSession. setAvailable follows because createSession never sets it.
     */
    private fun rebuildSession() {
        releaseSession()
        createSession()
        updateMediaSessionState()
    }

    private fun createSession() {
        val playback = core.activePlayback ?: return
        // Without an ExoPlayer, no session is made until the next setup event.
        val exoPlayer = playback.exoPlayer() ?: return
        val player = PlaybackControlPlayer(core, exoPlayer)
        val layout = buildLayout()
        // Commands and buttons come from one layout, so the callback's command list matches the
        // first buttons. Later updates replace only the buttons.
        val sessionCommands: List<SessionCommand> = layout.sessionCommands
        val commandButtons: List<CommandButton> = layout.getButtons()
        val callback = MediaSessionCallback(core, quickSeekManager, sessionCommands)
        mediaSession = MediaSession.Builder(BaseObject.applicationContext, player).apply {
            setId("PlayerMediaSession")
            setCallback(callback)
            setCustomLayout(commandButtons)
        }.build()
        sessionPlayer = player
        sessionCallback = callback
        // Sent after the fields are assigned, so anyone reacting to the token sees a live session.
        notifySessionToken()
    }

    private fun releaseSession() {
        mediaSession?.release()
        mediaSession = null
        sessionCallback = null
        sessionPlayer = null
    }

    companion object {
        val pluginEntry = PluginEntry.Core("MediaSessionPlugin", ::MediaSessionPlugin)
    }

    /**
     * Read from the core on each access, so option updates are picked up by the next refresh.
     */
    private val options: Options
        get() = core.options
}
