package tv.com.selvoro.chromecastdeviceservice

import app.device.VolumeInfo
import castmedia.Language
import castmedia.LanguageSettings
import castmedia.MediaInfo
import castdevice.CastDevice
import castdevice.DeviceEventListener
import castdevice.DeviceService
import castdevice.DiscoveryListener
import castdevice.PlaybackListener
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.commons.threading.TaskLauncher

/**
 * Commands are handed to TaskLauncher's UI runner. Getters and listener registration run directly
 * on the calling thread.
 */
object GoogleCastThreadManager {
    private fun runOnUi(function: () -> Unit) {
        TaskLauncher.instance.runOnUI(function)
    }

    class PlaybackService(private val delegate: DeviceService.PlaybackService) : DeviceService.PlaybackService {
        override fun play() {
            runOnUi(delegate::play)
        }

        override fun pause() {
            runOnUi(delegate::pause)
        }

        override fun stop() {
            runOnUi(delegate::stop)
        }

        override fun c(mute: Boolean) {
            runOnUi { delegate.c(mute) }
        }

        /**
         * Reads go straight to the delegate, so a command still waiting on the UI runner may not
         * show up here yet.
         */
        override fun e(): MediaInfo? = delegate.e()

        override fun i(progress: Float) {
            runOnUi { delegate.i(progress) }
        }

        override fun b(listener: PlaybackListener?) {
            delegate.b(listener)
        }

        override fun f() {
            runOnUi(delegate::f)
        }

        override fun l(language: Language?) {
            runOnUi { delegate.l(language) }
        }

        override fun o(language: Language) {
            runOnUi { delegate.o(language) }
        }

        override fun w(): LanguageSettings = delegate.w()

        override fun x(): PlaybackInfo = delegate.x()

        override fun y(seconds: Int) {
            runOnUi { delegate.y(seconds) }
        }

        override fun t(media: MediaInfo) {
            runOnUi { delegate.t(media) }
        }

        override fun setVolume(volume: Float) {
            runOnUi { delegate.setVolume(volume) }
        }

        override fun v(): VolumeInfo = delegate.v()
    }

    class DiscoverService(private val delegate: DeviceService.DiscoveryService) : DeviceService.DiscoveryService {
        override val serviceName: String?
            get() = delegate.serviceName

        /**
         * The delegate call is handed to the UI runner again from inside a UI-runner task.
         */
        override fun beginDiscover() {
            runOnUi {
                runOnUi {
                    delegate.beginDiscover()
                }
            }
        }

        override fun m(listener: DiscoveryListener?) {
            delegate.m(listener)
        }

        override fun stopDiscover() {
            runOnUi {
                delegate.stopDiscover()
            }
        }
    }

    class ConnectorService(private val delegate: DeviceService.ConnectionService, private val deviceService: GoogleDeviceService) : DeviceService.ConnectionService {
        /**
         * The delegate's own result is discarded. The answer always comes from deviceService.c,
         * which may run before delegate.a does.
         */
        override fun a(device: CastDevice): Boolean {
            runOnUi {
                delegate.a(device)
            }
            return deviceService.c(device)
        }

        override fun n(listener: DeviceEventListener?) {
            delegate.n(listener)
        }

        override fun q(device: CastDevice): Boolean {
            runOnUi {
                delegate.q(device)
            }
            return deviceService.c(device)
        }

    }
}
