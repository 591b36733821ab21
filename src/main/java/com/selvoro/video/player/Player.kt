/*
 * Wraps the library player, resolving its event filters, plugin module and cookie installer from
 * SharedDependencyGraph. configure publishes the options and a lazily built VideoService to that
 * graph, sets up plugins and playback entries, tears down the core when switching into or out of
 * audio, starts loading settings in the background, and then hands the enriched options to the
 * base class. destroy undoes the per-configuration state. The three Boolean properties read and
 * write flags on the current core's options and fall back to false or no-op when there is no core.
 */
package com.selvoro.video.player

import androidx.annotation.Keep
import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.container.ContainerEventFilter
import com.selvoro.video.player.core.CoreEventFilter
import com.selvoro.video.player.device.DeviceData
import com.selvoro.video.player.di.LazyProvider
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.extensions.disableBackgroundPlayback
import com.selvoro.video.player.extensions.skipFrameAd
import com.selvoro.video.player.extensions.disablePictureInPictureMode
import com.selvoro.video.player.extensions.currentActivityClass
import com.selvoro.video.player.http.CookieHandlerInstaller
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.playback.AndyExoplayerPlayback
import com.selvoro.video.player.playback.IdPlayback
import com.selvoro.video.player.playback.PlaybackEventFilter
import com.selvoro.video.player.plugin.PluginModule
import com.selvoro.video.player.settings.PlayerSettings
import com.selvoro.video.player.util.EnvironmentConfig
import com.selvoro.video.player.util.EnvironmentOption
import com.selvoro.video.player.util.SingleThreadScope
import com.selvoro.video.sdk.service.VideoService
import com.selvoro.video.sdk.service.VideoServiceFactory
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Options
import io.meltaria.player.playback.AudioExoPlayerPlayback
import io.meltaria.player.plugin.Loader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The graph must already hold CoreEventFilter, ContainerEventFilter and PlaybackEventFilter when a
 * Player is constructed, because getValue throws NoSuchElementException for a missing key.
 */
@Keep
/**
 * Play media content.
 */
open class Player : io.meltaria.player.Player(
    coreEventsToListen = (SharedDependencyGraph.instance.dependencies.getValue(CoreEventFilter::class)
        .invoke() as CoreEventFilter).eventsToListen,
    containerEventsToListen = (SharedDependencyGraph.instance.dependencies.getValue(ContainerEventFilter::class)
        .invoke() as ContainerEventFilter).eventsToListen,
    playbackEventsToListen = (SharedDependencyGraph.instance.dependencies.getValue(PlaybackEventFilter::class)
        .invoke() as PlaybackEventFilter).eventsToListen
) {

    private val pluginConfig: PluginModule =
        SharedDependencyGraph.instance.dependencies.getValue(PluginModule::class).invoke() as PluginModule
    /**
     * Mime type of the last configure call, compared on the next call to decide whether the core
     * must be rebuilt.
     */
    private var currentMimeType: String? = null
    private var playerSettingsJob: Job? = null

    /**
     * Returns true only when a previous mime type exists, differs from the new one, and one of the
     * two is PlayerMimeType.AUDIO.value. For example, audio then a different type gives true; the
     * same type twice, a null previous value, or two different non-audio types give false.
     */
    private fun shouldDestroyCore(mimeType: String?): Boolean {
        currentMimeType?.let { currentValue ->
            if (currentValue != mimeType
                && (currentValue == PlayerMimeType.AUDIO.value || mimeType == PlayerMimeType.AUDIO.value)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Initialize the player with the given options
     *
     * @param options -- The options to configure the playback
     *
     */
    override fun configure(options: Options) {
        // Publishes these options in the shared graph before the remaining configuration steps
        // run.
        updateDependencies(options)

        pluginConfig.initialize()
        Loader.register(AndyExoplayerPlayback.entry)
        Loader.register(IdPlayback.entry)
        Loader.register(AudioExoPlayerPlayback.entry)

        // The comparison needs the previous mime type, so currentMimeType is overwritten only
        // after this check.
        if (shouldDestroyCore(options.mimeType)) {
            destroyCore()
        }
        currentMimeType = options.mimeType

        // Settings load on SingleThreadScope, so configure returns without waiting; the job is
        // kept so destroy can cancel it.
        playerSettingsJob = SingleThreadScope.instance.launch {
            PlayerSettings.initializeFromContext(BaseObject.applicationContext)
        }

        // Stores the hosting activity's class in the options, or null when there is no activity.
        options.currentActivityClass = activity?.javaClass

        // Logging related to the user environment
        options[EnvironmentOption.ENVIRONMENT.value]?.let { environment ->
            PlayerLog.info(TAG, "User Environment: ${environment as String}")
        }

        PlayerLog.info(
            TAG,
            "DISABLE_ADS: ${options[PlayerOption.DISABLE_ADS.value]}"
        )

        // Add Player plugins to the media control.
        options.put(MeltariaOption.MEDIA_CONTROL_PLUGINS.value, pluginConfig.pluginNames.joinToString())

        // Called last so the base configuration sees the plugin names and activity class added
        // above.
        super.configure(options)
    }

    /**
     * Destroys Player.
     *
     */
    fun destroy() {
        playerSettingsJob?.cancel()
        // Clearing the mime type means the next configure never destroys the core based on a type
        // from before this destroy.
        currentMimeType = null
        destroyCore()
    }

    /**
     * Sets/Gets to disable background playback.
     */
    var disableBackgroundPlayback: Boolean
        get() {
            // Returns false when there is no core or its options are absent.
            return core?.options?.disableBackgroundPlayback ?: false
        }
        set(value) {
            // Without a core the assignment is dropped and nothing is stored for later.
            core?.let { core ->
                val options = core.options
                options.disableBackgroundPlayback = value
                // Assigns the options back through the core's options property so the change
                // passes through its setter.
                core.options = options
            }
        }

    /**
     * Sets/Gets to disable picture in picture mode.
     */
    var disablePictureInPictureMode: Boolean
        get() {
            return core?.options?.disablePictureInPictureMode ?: false
        }
        set(value) {
            core?.let { core ->
                val options = core.options
                options.disablePictureInPictureMode = value
                core.options = options
            }
        }

    /*
    * Sets/Gets skip frame ad.
    */
    var skipFrameAd: Boolean
        get() {
            return core?.options?.skipFrameAd ?: false
        }
        set(value) {
            core?.let { core ->
                val options = core.options
                options.skipFrameAd = value
                core.options = options
            }
        }

    @Keep
    companion object {
        private const val TAG = "Player"

        /**
         * Returns currently setted device data values.
         */
        @JvmStatic
        val deviceData = DeviceData

        /**
         * Resolved during companion initialization, so the graph must contain
         * CookieHandlerInstaller before the Player class is first used.
         */
        val cookieManager: CookieHandlerInstaller =
            SharedDependencyGraph.instance.dependencies.getValue(CookieHandlerInstaller::class)
                .invoke() as CookieHandlerInstaller

        /**
         * Installs the cookie manager and logs the player version and default environment.
         */
        init {
            // Runs once when the companion object is initialized, before any Player instance
            // exists.
            cookieManager.install()
            PlayerLog.info(TAG, "Player Version: 48.0.0", force = true)
            PlayerLog.info(TAG, "Default Environment: production")
        }

        /**
         * Return the chromecast domain for channels usage
         */
        @JvmStatic
        val chromecastDomain: String
            get() {
                // Appends "_android" to the package name, so "com.example.app" yields
                // "com.example.app_android"; a null package name yields "undefined".
                return BaseObject.applicationContext.packageName?.let { packageName ->
                    "${packageName}_android"
                } ?: "undefined"
            }
    }

    private fun updateDependencies(options: Options) {

        val sharedDependency = SharedDependencyGraph.instance

        // Replaces any earlier Options provider, so later lookups get the options from the most
        // recent configure call.
        sharedDependency.dependencies[Options::class] = {
            options
        }
        // The lazy block runs only on first resolution and captures this call's options; each
        // configure installs a new provider, so the service is rebuilt from the latest options.
        sharedDependency.dependencies[VideoService::class] = LazyProvider(lazy {
            val videoServiceFactory = VideoServiceFactory()
            val environment = EnvironmentConfig.resolve(options = options).environmentLib
            // Needs a String entry in the shared graph; getValue throws if none has been
            // registered.
            videoServiceFactory.create(
                environment,
                sharedDependency.dependencies.getValue(String::class).invoke() as String
            )
        })
    }
}
