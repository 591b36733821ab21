package tn

import android.content.Context
import app.device.VolumeInfo
import mn.Language
import mn.LanguageSettings
import mn.MediaInfo2
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

/**
 * One kind of cast service (Google Cast, ...) with its discovery, connection and playback parts.
 */
interface DeviceService2 {
    val discoveryService: DiscoveryService
    val playbackService: PlaybackService
    val authService: AuthService?
    val connectionService: ConnectionService?

    fun getServiceName(): String

    fun isCompatibleWith(castDevice: CastDevice2): Boolean

    interface DiscoveryService {
        val serviceName: String

        fun beginDiscover()

        fun stopDiscover()

        fun setListener(listener: DiscoveryListener?)
    }

    interface ConnectionService {
        /** Starts connecting; true when this service handles the device. */
        fun canConnect(device: CastDevice2): Boolean

        /** Drops the device's session; true when this service handles the device. */
        fun checkDevice(device: CastDevice2): Boolean

        fun setListener(listener: DeviceEventListener?)
    }

    interface AuthService

    interface PlaybackService {
        fun play()
        fun pause()
        fun stop()
        fun setMute(mute: Boolean)
        fun setVolume(volume: Float)
        fun getMedia(): MediaInfo2?
        fun seek(progress: Float)
        fun setListener(listener: PlaybackListener?)
        fun requestMuteState()
        fun changeLanguage(language: Language?)
        fun selectLanguage(language: Language)
        fun getLanguage(): LanguageSettings?
        fun getPlaybackInfo(): PlaybackInfo?
        fun applySeconds(seconds: Int)
        fun castMedia(media: MediaInfo2)
        fun getVolumeInfo(): VolumeInfo
    }

    /** Builds a service from its settings. */
    interface Config {
        fun createService(context: Context): DeviceService2?
    }
}
