/*
 * Recap version of SkipButtonPlugin that can also skip the recap by itself. On each PLAYING event
 * it skips once if the SKIP_RECAP option is true, the active playback can seek, and START_AT was
 * not positive. skipShown limits this to one skip until a container WILL_LOAD_SOURCE or a playback
 * DID_COMPLETE resets it. The load event also re-reads START_AT. The skip callback fires
 * WILL_SKIP_RECAP through the trigger it receives.
 */
package com.selvoro.video.player.plugin.control.skipButton.plugin

import androidx.annotation.Keep
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.R
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.plugin.control.skipButton.SkipButtonPlugin
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry

public class SkipRecapButton(
    core: Core
) : SkipButtonPlugin(
    core,
    name = "skipRecapButton",
    startCuepointType = "recap_start",
    endCuepointType = "recap_end",
    textContent = R.string.skip_recap,
    layoutId = R.id.skip_recap
) {
    /**
     * True when START_AT is a positive number, so playback that starts at an offset never skips by
     * itself.
     */
    private var startedFromOffset: Boolean = false
    private var skipShown = false

    init {
        val startAtValue =
            core.options[MeltariaOption.START_AT.value] as? Number
        // A missing or non-numeric START_AT counts as 0, and toInt truncates, so 0.5 counts as not
        // offset.
        startedFromOffset = (startAtValue?.toInt() ?: 0) > 0
    }

    private fun handleWillPlayEvent() {
        val shouldSkip =
            core.options[PlayerOption.SKIP_RECAP.value] as? Boolean ?: false
        // A missing playback counts as unable to seek, which blocks the skip.
        val shouldAutoplay = core.activePlayback?.canSeek ?: false
        if (shouldSkip && !startedFromOffset && !skipShown && shouldAutoplay) {
            skipShown = true
            skip { trigger ->
                trigger(PlayerEvent.WILL_SKIP_RECAP.value, null)
            }
        }
    }

    override fun setupContainerEvents() {
        super.setupContainerEvents()
        core.activeContainer?.let {
            containerListenerIds.add(
                listenTo(it, InternalEvent.WILL_LOAD_SOURCE.value) {
                    // A new source arms the automatic skip again.
                    skipShown = false
                    val startAtValue =
                        core.options[MeltariaOption.START_AT.value] as? Number
                    startedFromOffset = (startAtValue?.toInt() ?: 0) > 0
                }
            )
        }
    }

    override fun setupPlaybackEvents() {
        super.setupPlaybackEvents()
        core.activePlayback?.let {
            playbackListenerIds.add(
                listenTo(it, Event.PLAYING.value) { handleWillPlayEvent() }
            )
            playbackListenerIds.add(
                listenTo(it, Event.DID_COMPLETE.value) {
                    skipShown = false
                }
            )
        }
    }

    @Keep
    public companion object {
        public val entry: PluginEntry.Core = PluginEntry.Core(
            name = "skipRecapButton",
            factory = ::SkipRecapButton
        )
    }
}
