/*
 * Keeps a session alive by sending heartbeats while the current playback plays, and stops that
 * playback with an error when the heartbeat reports too many simultaneous sessions. Whenever the
 * container's playback changes, the old per-playback listeners are dropped and new ones are bound.
 * Resource loads and renewals set the session, PLAYING starts polling, and stop, error or
 * completion end it. Polling sends one heartbeat at once and then lets the periodic timer repeat
 * it. Each heartbeat runs as a coroutine on the main dispatcher and does nothing while the session
 * is null.
 */
package com.selvoro.video.player.plugin.container.session

import android.os.Bundle
import androidx.annotation.Keep
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.InternalOption
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.extensions.videoSessionId
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.plugin.container.Resource2
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.plugin.container.session.WebMediaSimultaneousAccessApi.SimultaneousAccessExceededException
import com.selvoro.video.player.security.SessionHolder
import com.selvoro.video.player.threading.DispatcherProvider
import com.selvoro.video.player.time.PeriodicTimer
import com.selvoro.video.player.util.EnvironmentConfig
import com.selvoro.video.player.util.SingleThreadScope
import io.meltaria.player.base.ErrorInfo
import io.meltaria.player.base.Event
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.meltaria.player.base.InternalEvent as MeltariaInternalEvent

/**
 * Each dependency defaults to an instance taken from the shared dependency graph and cast to its
 * type; passing an argument skips that lookup. The base URL comes from the environment config
 * resolved from the container options.
 */
internal class SimultaneousAccessPlugin(
    container: Container,
    private val timeScheduler: PeriodicTimer =
        SharedDependencyGraph.dependencies.getValue(PeriodicTimer::class)() as PeriodicTimer,
    private val dispatcherProvider: DispatcherProvider =
        SharedDependencyGraph.dependencies.getValue(DispatcherProvider::class)() as DispatcherProvider,
    private val simultaneousAccessApi: SimultaneousAccessApi =
        SharedDependencyGraph.dependencies.getValue(SimultaneousAccessApi::class)() as SimultaneousAccessApi,
    private val sessionStorage: SessionHolder =
        SharedDependencyGraph.dependencies.getValue(SessionHolder::class)() as SessionHolder,
    private val baseUrl: String = EnvironmentConfig
        .resolve(container.options)
        .simultaneousAccess,
) : ContainerPlugin(container, name = CONTAINER_ID) {

    /**
     * The fields declared below are initialised after this block in declaration order. Code here
     * must not read them directly; these listeners only reach them when they fire later.
     */
    init {
        // The scheduler repeats the heartbeat only while it is started by startPolling()
        timeScheduler.schedule(DEFAULT_HEARTBEAT_PERIOD, ::heartbeat)

        // A new source makes the running heartbeat stale, so polling stops before loading. The old
        // session value stays until a resource event replaces it.
        listenTo(container, MeltariaInternalEvent.WILL_LOAD_SOURCE.value) {
            stopPolling()
        }

        // The playback object can be replaced, so the per-playback listeners are rebound each time
        // it changes.
        listenTo(container, MeltariaInternalEvent.DID_CHANGE_PLAYBACK.value) {
            handlePlaybackChange()
        }
    }

    /**
     * Session id sent with each heartbeat; while it is null, heartbeats send nothing and
     * startPolling leaves the timer stopped.
     */
    private var session: String? = null
    /**
     * Listener ids registered on the current playback, kept so they can be removed when the
     * playback changes.
     */
    private val listeners = mutableListOf<String>()

    /**
     * Holds only the most recently launched heartbeat coroutine; each heartbeat call overwrites
     * it.
     */
    private var heartbeatJob: Job? = null

    @Keep
    companion object {
        private const val CONTAINER_ID = "simultaneousAccessPlugin"
        /**
         * Interval passed to the periodic timer between repeated heartbeats.
         */
        private const val DEFAULT_HEARTBEAT_PERIOD = 20000L

        /**
         * Entry the plugin host uses to build this plugin from a container with default
         * dependencies.
         */
        val entry = PluginEntry.Container(CONTAINER_ID, ::SimultaneousAccessPlugin)
    }

    private fun cancelAllTasks() {
        heartbeatJob?.cancel()
    }

    /**
     * Does nothing when the container has no playback. Otherwise the old listeners are removed
     * first, so events from a previous playback no longer change the session or polling.
     */
    private fun handlePlaybackChange() {
        this.currentPlayback()?.let {
            stopPlaybackListeners()

            this.listeners.addAll(
                listOf(
                    listenTo(it, InternalEvent.DID_LOAD_RESOURCE.value, ::updateSessionByVideoInfo),
                    listenTo(
                        it,
                        MeltariaInternalEvent.DID_RENEW_RESOURCE.value,
                        ::updateSessionByRenewResource,
                    ),
                    listenTo(it, Event.PLAYING.value) { startPolling() },
                    listenTo(it, Event.DID_STOP.value) { stopPolling() },
                    listenTo(it, Event.ERROR.value) { stopPolling() },
                    listenTo(it, Event.DID_COMPLETE.value) { stopPolling() },
                ),
            )
        }
    }

    /**
     * Clearing after removal keeps the same ids from being removed again on the next playback
     * change.
     */
    private fun stopPlaybackListeners() {
        this.listeners.forEach {
            stopListening(it)
        }
        this.listeners.clear()
    }

    /**
     * The timer is stopped and the pending heartbeat cancelled before the base cleanup runs.
     */
    override fun destroy() {
        timeScheduler.stop()
        cancelAllTasks()
        super.destroy()
    }

    private fun currentPlayback(): Playback? {
        return this.container.playback
    }

    private fun heartbeat() {
        // Launches the heartbeat without waiting for it. The session is read when the coroutine
        // runs, not when it is launched.
        heartbeatJob = SingleThreadScope.instance.launch(
            dispatcherProvider.main,
        ) {
            try {
                session?.let {
                    PlayerLog.debug(CONTAINER_ID, "heartbeat")
                    simultaneousAccessApi.sendHeartbeat(baseUrl, session = it)
                }
            } catch (e: SimultaneousAccessExceededException) {
                PlayerLog.debug(CONTAINER_ID, "heartbeatError: SimultaneousAccessExceededException")
                sessionStorage.lastSessionId = null
                stopWithAccessExceededError()
            } catch (e: Exception) {
                PlayerLog.debug(
                    CONTAINER_ID,
                    "heartbeatError: ${e.stackTraceToString()}",
                )
            }
        }
    }

    private fun startPolling() {
        PlayerLog.debug(CONTAINER_ID, "startPolling: Heartbeat")
        heartbeat()
        // With no session yet, the immediate heartbeat sends nothing and the timer is not started.
        // Polling then waits for the next PLAYING event.
        if (session != null) {
            timeScheduler.start()
        }
    }

    /**
     * Called on several events, including ones that can arrive before polling ever started.
     */
    private fun stopPolling() {
        PlayerLog.debug(CONTAINER_ID, "stopPolling: Heartbeat")
        cancelAllTasks()
        timeScheduler.stop()
    }

    /**
     * A missing bundle or resource sets the session to null, so later heartbeats send nothing
     * until a session is set again.
     */
    private fun updateSessionByRenewResource(bundle: Bundle?) {
        session = (bundle?.getParcelable(InternalOption.RESOURCE_RENEWED.value) as Resource2?)
            ?.session
        PlayerLog.debug(CONTAINER_ID, "Renew resource. Session: $session")
    }

    /**
     * A null anywhere along the chain, from bundle to selected resource, leaves the session null.
     */
    private fun updateSessionByVideoInfo(bundle: Bundle?) {
        session = (bundle?.getParcelable("videoInfo") as VideoInfo2?)
            ?.selectedResource
            ?.session
        PlayerLog.debug(CONTAINER_ID, "Update resource. Session: $session")
    }

    /**
     * The error carries the container's video session id. It is dropped when the container has no
     * playback.
     */
    private fun stopWithAccessExceededError() {
        val errorInfo = ErrorInfo(
            "simultaneous-access-exceeded",
            "There are many active sessions using this account.",
            null,
            container.options.videoSessionId,
        )
        this.currentPlayback()?.let {
            it.stopWithError(errorInfo)
        }
    }
}
