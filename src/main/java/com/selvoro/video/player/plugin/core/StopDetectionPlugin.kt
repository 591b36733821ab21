/*
 * When the app goes to the background, stops the active playback if background playback is
 * disabled or the device is Android TV. Before stopping, it saves the audio track, subtitle,
 * position and DVR use into the core options so a later load can pick them up.
 */
package com.selvoro.video.player.plugin.core

import android.os.Bundle
import com.selvoro.video.player.base.InternalOption
import com.selvoro.video.player.extensions.disableBackgroundPlayback
import com.selvoro.video.player.util.isAndroidTv
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class StopDetectionPlugin(
    core: Core
) : CorePlugin(core, name = "StopDetectionPlugin") {

    companion object {
        val entry = PluginEntry.Core("StopDetectionPlugin", ::StopDetectionPlugin)
    }

    init {
        listenTo(core, InternalEvent.DID_ENTER_BACKGROUND.value, ::onEnterBackground)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEnterBackground(bundle: Bundle?) {
        stopPlaybackIfNeeded()
    }

    private fun savePlaybackState() {
        val activePlayback = core.activePlayback ?: return
        // An idle playback has nothing to save, and the earlier options are left untouched.
        if (activePlayback.state == Playback.State.IDLE) {
            return
        }
        val selectedAudio = activePlayback.selectedAudio
        val selectedSubtitle = activePlayback.selectedSubtitle
        // A zero or negative position is not stored, so START_AT keeps any earlier value.
        val position = activePlayback.position.takeIf { it > 0 }
        selectedAudio?.let {
            core.options[MeltariaOption.DEFAULT_AUDIO.value] = it
        }
        // Unlike audio, the subtitle is written even when it is null, so having no selected
        // subtitle overwrites an earlier default.
        core.options[MeltariaOption.DEFAULT_SUBTITLE.value] = selectedSubtitle
        position?.let {
            core.options[MeltariaOption.START_AT.value] = it.toInt()
        }
        if (activePlayback.isDvrInUse) {
            core.options[InternalOption.RESTORE_LIVE_POSITION.value] = true
        }
    }

    private fun stopPlaybackIfNeeded() {
        if (core.options.disableBackgroundPlayback || isAndroidTv()) {
            savePlaybackState()
            core.activePlayback?.stop()
        }
    }
}
