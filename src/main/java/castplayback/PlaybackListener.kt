package castplayback

import mn.LanguageSettings
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

/**
 * Media updates of the cast device that [globocast.GlobocastManager]'s playback controller passes on.
 */
interface PlaybackListener {
    fun onGlobocastEndPlayingMedia(lastPlaybackInfo: PlaybackInfo?)

    fun onGlobocastChangeLanguageSettings(languageSettings: LanguageSettings)

    fun onGlobocastMediaStateUpdate(state: PlaybackInfo.State)
}
