package tn

import app.device.VolumeInfo
import mn.LanguageSettings
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

/**
 * Updates a playback service sends about the media playing on the device.
 */
interface PlaybackListener {
    fun onReceiveLanguage(languageSettings: LanguageSettings)

    fun onUpdatedPlaybackInfo2(playbackInfo: PlaybackInfo?)

    fun onUpdatedVolumeInfo2(volumeInfo: VolumeInfo)

    fun onEndPlayingMedia2(service: DeviceService2.PlaybackService)
}
