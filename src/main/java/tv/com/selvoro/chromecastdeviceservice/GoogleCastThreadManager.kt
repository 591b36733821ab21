/*
 * Wraps the playback, discovery and connection parts of DeviceService2 so that commands reach the
 * delegate through TaskLauncher.instance.runOnUI. Getters and setListener calls go straight to the
 * delegate on the caller's thread. A wrapped command may therefore return before the delegate has
 * acted, and a getter called right after it can still show the old state.
 */
package tv.com.selvoro.chromecastdeviceservice

import app.device.VolumeInfo
import mn.Language
import mn.LanguageSettings
import mn.MediaInfo2
import tn.CastDevice2
import tn.DeviceEventListener
import tn.DeviceService2
import tn.DiscoveryListener
import tn.PlaybackListener
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.commons.threading.TaskLauncher

object GoogleCastThreadManager {
    /**
     * This is the single hand-off point to the UI thread, and every wrapper below uses it.
     */
    private fun runOnUi(function: () -> Unit) {
        TaskLauncher.instance.runOnUI(function)
    }

    class PlaybackService(private val delegate: DeviceService2.PlaybackService) : DeviceService2.PlaybackService {
        override fun play() {
            runOnUi(delegate::play)
        }

        override fun pause() {
            runOnUi(delegate::pause)
        }

        override fun stop() {
            runOnUi(delegate::stop)
        }

        override fun setMute(mute: Boolean) {
            // The lambda captures mute, so the posted call uses the value passed at call time.
            runOnUi { delegate.setMute(mute) }
        }

        /**
         * Read directly rather than posted, so the result may not yet reflect a preceding seek or
         * castMedia.
         */
        override fun getMedia(): MediaInfo2? = delegate.getMedia()

        override fun seek(progress: Float) {
            runOnUi { delegate.seek(progress) }
        }

        /**
         * Not posted: the listener is set on the calling thread, possibly before earlier posted
         * commands have run.
         */
        override fun setListener(listener: PlaybackListener?) {
            delegate.setListener(listener)
        }

        override fun requestMuteState() {
            runOnUi(delegate::requestMuteState)
        }

        override fun changeLanguage(language: Language?) {
            runOnUi { delegate.changeLanguage(language) }
        }

        override fun selectLanguage(language: Language) {
            runOnUi { delegate.selectLanguage(language) }
        }

        override fun getLanguage(): LanguageSettings? = delegate.getLanguage()

        override fun getPlaybackInfo(): PlaybackInfo? = delegate.getPlaybackInfo()

        override fun applySeconds(seconds: Int) {
            runOnUi { delegate.applySeconds(seconds) }
        }

        override fun castMedia(media: MediaInfo2) {
            runOnUi { delegate.castMedia(media) }
        }

        override fun setVolume(volume: Float) {
            runOnUi { delegate.setVolume(volume) }
        }

        override fun getVolumeInfo(): VolumeInfo = delegate.getVolumeInfo()
    }

    class DiscoverService(private val delegate: DeviceService2.DiscoveryService) : DeviceService2.DiscoveryService {
        override val serviceName: String
            get() = delegate.serviceName

        override fun beginDiscover() {
            // The outer task only schedules the inner one, so beginDiscover runs after a second
            // pass through TaskLauncher rather than the first.
            runOnUi {
                runOnUi {
                    delegate.beginDiscover()
                }
            }
        }

        override fun setListener(listener: DiscoveryListener?) {
            delegate.setListener(listener)
        }

        override fun stopDiscover() {
            runOnUi {
                delegate.stopDiscover()
            }
        }
    }

    /**
     * Connection checks are posted to the delegate but answered from the GoogleDeviceService
     * passed in.
     */
    class ConnectorService(private val delegate: DeviceService2.ConnectionService, private val deviceService: GoogleDeviceService) : DeviceService2.ConnectionService {
        /**
         * The delegate's own result is discarded. The answer always comes from deviceService.isCompatibleWith,
         * which may run before delegate.canConnect does.
         */
        override fun canConnect(device: CastDevice2): Boolean {
            runOnUi {
                delegate.canConnect(device)
            }
            return deviceService.isCompatibleWith(device)
        }

        override fun setListener(listener: DeviceEventListener?) {
            delegate.setListener(listener)
        }

        override fun checkDevice(device: CastDevice2): Boolean {
            // As in canConnect, the delegate's Boolean is dropped and
            // deviceService.isCompatibleWith decides the answer.
            runOnUi {
                delegate.checkDevice(device)
            }
            return deviceService.isCompatibleWith(device)
        }

    }
}
