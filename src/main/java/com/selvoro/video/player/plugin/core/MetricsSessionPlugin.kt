/*
 * On each source load, gives the active container a fresh metrics session for offline media and
 * none otherwise, and copies that session's video session id into the container's options.
 */
package com.selvoro.video.player.plugin.core

import android.os.Bundle
import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.extensions.metricsSession
import com.selvoro.video.player.extensions.videoSessionId
import com.selvoro.video.player.util.MetricsSession
import com.selvoro.video.player.util.hasMimeType
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class MetricsSessionPlugin(
    core: Core
) : CorePlugin(core, name = "MetricsSessionPlugin") {

    companion object {
        val entry = PluginEntry.Core("MetricsSessionPlugin", ::MetricsSessionPlugin)
    }

    init {
        listenTo(core, InternalEvent.WILL_LOAD_SOURCE.value, ::onWillLoadSource)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onWillLoadSource(bundle: Bundle?) {
        // With no active container, nothing is changed.
        core.activeContainer?.let { applySessionData(it) }
    }

    private fun isOfflineMedia(): Boolean {
        return core.options.hasMimeType(PlayerMimeType.VIDEO_ID, PlayerMimeType.OFFLINE)
    }

    private fun applySessionData(container: Container) {
        // Online media sets both values to null, so a session left from an earlier offline source
        // is cleared rather than reused.
        container.sharedData.metricsSession = if (isOfflineMedia()) MetricsSession() else null
        container.options.videoSessionId = container.sharedData.metricsSession?.videoSessionId
    }
}
