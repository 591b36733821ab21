/*
 * Whenever the core reports a change of active playback, registers listeners for ten ad event
 * names on the new playback. Each listener passes only the event name to handleEvent, with no
 * payload. The listener ids are appended to the inherited playbackListenerIds list.
 */
package com.selvoro.video.player.plugin.core.horizon.events

import androidx.annotation.Keep
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

/**
 * A plugin for forwarding DFP events to Horizon.
 */
class HorizonDFPPlugin(core: Core, horizonClientWrapper: HorizonEventReporter) :
    HorizonEventPlugin(core, horizonClientWrapper, "HorizonDFPPlugin") {

  init {
    listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) {
      // If the core has no active playback after the change, nothing is registered for that
      // change.
      core.activePlayback?.let {
        listenToAdEvents(it)
      }
    }
  }

  private val adEventNames: List<String> = listOf(PlayerEvent.DID_LOAD_AD.value,
      PlayerEvent.PLAYING_AD.value,
      PlayerEvent.DFP_DID_REMOVE_AD_CONTENT.value,
      PlayerEvent.DID_COMPLETE_ALL_ADS.value,
      PlayerEvent.DID_RESUME_AD.value,
      PlayerEvent.DID_PAUSE_AD.value,
      PlayerEvent.DID_CLICK_AD.value,
      PlayerEvent.DID_SKIP_AD.value,
      PlayerEvent.DFP_DID_RESUME_CONTENT.value,
      PlayerEvent.DFP_DID_PAUSE_CONTENT.value)

  /**
   * Registers one listener per entry in adEventNames. The ids are appended to playbackListenerIds,
   * and this class never removes them itself.
   */
  private fun listenToAdEvents(it: Playback) {
    adEventNames.forEach { event ->
      playbackListenerIds.add(listenTo(it, event) {
        // Passes the loop's event name, not data from the callback, so every ad event is reported
        // by name alone.
        handleEvent(event)
      })
    }
  }

  @Keep
  companion object {
    val entry = PluginEntry.Core("HorizonDFPPlugin") {
      create(it)
    }

    private fun create(core: Core): CorePlugin = HorizonDFPPlugin(
        core,
        HorizonEventReporter(HorizonBasePlugin.horizonClient)
    )
  }
}
