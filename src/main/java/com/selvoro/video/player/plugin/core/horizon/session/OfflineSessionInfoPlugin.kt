/*
 * Sends a session-info report for offline playback. At construction it listens for active
 * container changes, and each new active container gets a WILL_LOAD_SOURCE listener. When that
 * listener fires with options whose mimeType is the offline type, a HorizonSessionSchema built
 * from the options and marked as a downloaded session goes to the reporter. Unlike the online
 * path, video info comes from the options rather than from a loaded resource, and no withSessionId
 * wait is involved.
 */
package com.selvoro.video.player.plugin.core.horizon.session

import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.extensions.buildVideoInfo
import com.selvoro.video.player.extensions.globoId
import com.selvoro.video.player.extensions.disableAds
import com.selvoro.video.player.extensions.isDisasterRecoveryMode
import com.selvoro.video.player.extensions.enableFrameAds
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Core
import io.meltaria.player.extensions.startMuted
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class OfflineSessionInfoPlugin(core: Core,
        private val horizonClientWrapper: HorizonEventReporter) : HorizonBasePlugin(core,
        "horizonsessioninfoplugin") {

    companion object {
        val pluginEntry = PluginEntry.Core("horizonsessioninfoofflineplugin", ::createPlugin)

        /**
         * Each plugin instance gets its own reporter around the shared horizonClient.
         */
        private fun createPlugin(core: Core): CorePlugin = OfflineSessionInfoPlugin(core,
                HorizonEventReporter(HorizonBasePlugin.horizonClient))
    }

    init {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_CONTAINER.value) {
            // A change that leaves no active container registers nothing.
            core.activeContainer?.let {
                listenForSourceLoad(it)
            }
        }
    }

    // Session info is only sent here for offline (downloaded) content
    private fun listenForSourceLoad(container: Container) {
        // The container registers the listener on itself, so it belongs to the container rather
        // than to this plugin.
        container.listenTo(container, InternalEvent.WILL_LOAD_SOURCE.value) {
            // Options are checked when the source is about to load, not when the container
            // changes; any other mimeType sends nothing.
            core.options.takeIf { it.mimeType == PlayerMimeType.OFFLINE.value }?.let { options ->

                horizonClientWrapper.send(HorizonSessionSchema(
                        sessionId,
                        options.buildVideoInfo(),
                        getPlayerId2(),
                        disableAds = options.disableAds,
                        downloadedSession = true,
                        isDisasterRecoveryMode = options.isDisasterRecoveryMode,
                        globoId = options.globoId,
                        enableFrameAds = options.enableFrameAds,
                        startMuted = options.startMuted))
            }
        }
    }
}
