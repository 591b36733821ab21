package tv.com.selvoro.globocastsdk.api.connector

import mn.LanguageSettings
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

/**
 * A [GlobocastListener] that also hears about the cast media: its end, its language settings and
 * its playback state.
 */
interface GlobocastConnectionListener : GlobocastListener {
    fun onGlobocastEndPlayingMedia(lastPlaybackInfo: PlaybackInfo?)

    fun onGlobocastChangeLanguageSettings(languageSettings: LanguageSettings)

    fun onGlobocastMediaStateUpdate(state: PlaybackInfo.State)
}
