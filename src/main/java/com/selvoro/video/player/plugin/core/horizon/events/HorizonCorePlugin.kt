/*
 * Registers listeners on the core for a fixed set of UI, lifecycle and playback event names and
 * passes each one to handleEvent with an optional string value. For most events the value is the
 * long-press flag from the event's data, with a per-event fallback when that is absent. The
 * foreground-service error is handled on its own and reports the event's message instead. The
 * companion exposes a core plugin entry whose factory wraps HorizonBasePlugin.horizonClient in a
 * new HorizonEventReporter.
 */
package com.selvoro.video.player.plugin.core.horizon.events

import androidx.annotation.Keep
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import io.meltaria.player.base.Event
import io.meltaria.player.base.EventData
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin
import com.selvoro.video.player.base.InternalEvent as PlayerInternalEvent

class HorizonCorePlugin(core: Core, horizonClientWrapper: HorizonEventReporter) :
  HorizonEventPlugin(core, horizonClientWrapper, "horizoncoreplugin") {

  /**
   * Pairs each event name with the value reported when the event brings no long-press string. Only
   * the fullscreen pair has non-null fallbacks: entering fullscreen with no data reports "true",
   * and exiting reports "false".
   */
  private val eventMappings: List<Pair<String, String?>> = listOf(
    InternalEvent.DID_ENTER_FULLSCREEN.value to "true",
    InternalEvent.DID_EXIT_FULLSCREEN.value to "false",
    PlayerInternalEvent.WILL_BEGIN_SCRUBBING.value to null,
    PlayerInternalEvent.DID_FINISH_SCRUBBING.value to null,
    PlayerInternalEvent.WILL_SHOW_QUICK_SEEK_HINT.value to null,
    PlayerInternalEvent.WILL_HIDE_QUICK_SEEK_HINT.value to null,
    InternalEvent.DID_OPEN_LANGUAGE_MENU.value to null,
    InternalEvent.DID_CLOSE_LANGUAGE_MENU.value to null,
    PlayerInternalEvent.DID_OPEN_SETTINGS.value to null,
    PlayerInternalEvent.DID_CLOSE_SETTINGS.value to null,
    InternalEvent.DID_ENTER_BACKGROUND.value to null,
    InternalEvent.DID_ENTER_FOREGROUND.value to null,
    Event.DID_ENTER_PIP.value to null,
    Event.DID_EXIT_PIP.value to null,
    PlayerInternalEvent.DID_PRESS_FAST_FORWARD.value to null,
    PlayerInternalEvent.DID_PRESS_REWIND.value to null,
    Event.DID_TAP_PAUSE.value to null,
    Event.DID_REACH_LIVE_STOP_TIME.value to null
  )

  init {
    // This works only because eventMappings is declared above this block: Kotlin runs initializers
    // in declaration order, so moving init higher would make the forEach see an uninitialized
    // list.
    listenToActivePlayback(core)
  }

  private fun listenToActivePlayback(core: Core) {
    eventMappings.forEach { (key, defaultValue) ->
      listenTo(core, key) {
        // The same long-press key is read for every mapped event. If the data is null or lacks the
        // key, the pair's fallback is used, so a supplied value overrides even the fullscreen
        // "true" or "false".
        val eventValue = it?.getString(EventData.INPUT_KEY_IS_LONG_PRESS.value) ?: defaultValue
        handleEvent(key, eventValue)
      }
    }
    // Kept out of eventMappings because it reads "message" and falls back to an empty string
    // rather than null.
    listenTo(core, InternalEvent.START_FOREGROUND_SERVICE_ERROR.value) {
      handleEvent(
        InternalEvent.START_FOREGROUND_SERVICE_ERROR.value,
        it?.getString("message") ?: ""
      )
    }
  }

  @Keep
  companion object {
    val entry = PluginEntry.Core("horizoncoreplugin") {
      create(it)
    }

    /**
     * A new reporter is built for each plugin instance, but all of them wrap the horizonClient
     * held on HorizonBasePlugin.
     */
    private fun create(core: Core): CorePlugin = HorizonCorePlugin(
      core, HorizonEventReporter(
        HorizonBasePlugin.horizonClient
      )
    )
  }
}
