/*
 * Wraps the shared CastManager. Play, pause and load commands go straight to its
 * playbackController, and the media events it reports are passed on to each registered
 * PlaybackControllerListener under that interface's own method names.
 */
package app.playback

import app.cast.CastManager
import app.castmodel.LanguageSettings
import app.castmodel.MediaInfo2
import app.util3.ListenerList
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

class PlaybackController() {

    private val listeners: ListenerList<PlaybackControllerListener> = ListenerList()

    /**
     * Read from CastManager.instance on every access instead of being stored.
     */
    private val player: CastManager
        get() = CastManager.instance

    private val listener = object : CastManager.MediaListener {
        override fun onStateChanged(state: PlaybackInfo.State) {
            // An entry whose get() returns null is skipped and the rest are still notified.
            listeners.references().forEach { it.get()?.onGlobocastMediaStateUpdate(state) }
        }

        override fun onPlaybackInfo(info: PlaybackInfo?) {
            // Playback info, which may be null, is passed on as onGlobocastEndPlayingMedia.
            listeners.references().forEach { it.get()?.onGlobocastEndPlayingMedia(info) }
        }

        override fun onLanguageChanged(languageSettings: LanguageSettings) {
            listeners.references().forEach { it.get()?.onGlobocastChangeLanguageSettings(languageSettings) }
        }
    }

    /**
     * The listener is registered at construction, so listeners added later through addListener
     * receive events as soon as they join.
     */
    init {
        player.addMediaListener(listener)
    }

    fun addListener(listener: PlaybackControllerListener) {
        listeners.add(listener)
    }

    fun loadMedia(media: MediaInfo2) {
        player.playbackController.loadMedia(media)
    }

    fun play() {
        player.playbackController.play()
    }

    fun pause() {
        player.playbackController.pause()
    }
}
