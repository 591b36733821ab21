/*
 * Rebinds frame-ad listeners to the core's active playback on every playback change. It first
 * removes the listeners it registered earlier, then adds new ones. A config event is answered with
 * a JSON payload built here. The GAM and skip events report one string field from their data, and
 * sixteen other frame-ad events are reported by name. Listener ids live in this class's own
 * activeListenerIds list, separate from the inherited playbackListenerIds.
 */
package com.selvoro.video.player.plugin.core.horizon.events

import androidx.annotation.Keep
import com.selvoro.video.player.extensions.controlTime
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import com.selvoro.video.player.util.isAndroidTv
import io.meltaria.player.base.FrameAdEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin
import org.json.JSONObject

/**
 * A plugin for forwarding Frame events to Horizon.
 */
class HorizonFrameAdEventsPlugin(core: Core, horizonClientWrapper: HorizonEventReporter) :
    HorizonEventPlugin(core, horizonClientWrapper, "horizonframeadeventsplugin") {

  /**
   * Holds the ids of listeners bound to the current playback, so stopPlaybackListeners can
   * unregister exactly these before rebinding.
   */
  private val activeListenerIds: MutableList<String> = mutableListOf()

  /**
   * Holds the string names of events that carry no payload. CONFIG, WILL_GAM and SKIP are left out
   * because they need their own handlers.
   */
  private val frameAdEventNames: List<String> = listOf(
      FrameAdEvent.WILL_FRAME_AD,
      FrameAdEvent.DID_FRAME_AD,
      FrameAdEvent.DID_GAM_FRAME_AD,
      FrameAdEvent.WILL_URL_FRAME_AD,
      FrameAdEvent.DID_URL_FRAME_AD,
      FrameAdEvent.WILL_IMAGE_FRAME_AD,
      FrameAdEvent.DID_IMAGE_FRAME_AD,
      FrameAdEvent.WILL_QR_CODE_FRAME_AD,
      FrameAdEvent.DID_QR_CODE_FRAME_AD,
      FrameAdEvent.WILL_PIXEL_FRAME_AD,
      FrameAdEvent.DID_PIXEL_FRAME_AD,
      FrameAdEvent.WILL_DISPLAY_FRAME_AD,
      FrameAdEvent.DID_DISPLAY_FRAME_AD,
      FrameAdEvent.WILL_HIDE_FRAME_AD,
      FrameAdEvent.DID_HIDE_FRAME_AD,
      FrameAdEvent.BUTTON_CLICKED_FRAME_AD).map { it.value }

  private fun bindPlaybackEvents() {
    // With no active playback the method returns before stopPlaybackListeners runs, so listeners
    // from the earlier playback stay registered.
    val playback = core.activePlayback ?: return
    // Without this step, ids from earlier playbacks would pile up and their listeners would stay
    // active alongside the new ones.
    stopPlaybackListeners()
    // This handler ignores the event's data and reports the config payload built by
    // sendFrameAdConfig.
    activeListenerIds.add(once(FrameAdEvent.CONFIG_FRAME_AD.value, {
      sendFrameAdConfig()
    }, playback))
    activeListenerIds.add(listenTo(playback, FrameAdEvent.WILL_GAM_FRAME_AD.value) {
      // The value is null when the event has no data or no adManagerUrl string.
      handleEvent(FrameAdEvent.WILL_GAM_FRAME_AD.value, it?.getString("adManagerUrl"))
    })
    activeListenerIds.addAll(frameAdEventNames.map { event ->
      listenTo(playback, event) {
        handleEvent(event)
      }
    })
    activeListenerIds.add(listenTo(playback, FrameAdEvent.SKIP_FRAME_AD.value) {
      // The value is null when the data or its reason string is missing.
      handleEvent(FrameAdEvent.SKIP_FRAME_AD.value, it?.getString("reason"))
    })
  }

  private fun stopPlaybackListeners() {
    activeListenerIds.forEach { stopListening(it) }
    activeListenerIds.clear()
  }

  override fun onPlaybackChanged(playback: Playback) {
    super.onPlaybackChanged(playback)
    // Runs after the base handling and binds to core.activePlayback, not to the playback
    // parameter.
    bindPlaybackEvents()
  }

  private fun sendFrameAdConfig() {
    // Falls back to -1 when the controlTime option is absent or yields no timestamp. For example,
    // a phone without controlTime sends version "0.2", player "Android" and timestamp -1.
    val currentTimestamp = core.options.controlTime?.currentTimestamp() ?: -1
    val adConfigPayload = JSONObject().apply {
      put("version", "0.2")
      put("player", if (isAndroidTv()) "Android_TV" else "Android")
      put("timestamp", currentTimestamp)
    }.toString()
    handleEvent(FrameAdEvent.CONFIG_FRAME_AD.value, adConfigPayload)
  }

  @Keep
  companion object {
    val entry = PluginEntry.Core("horizonframeadeventsplugin") {
      create(it)
    }

    private fun create(core: Core): CorePlugin = HorizonFrameAdEventsPlugin(
        core,
        HorizonEventReporter(HorizonBasePlugin.horizonClient)
    )
  }
}
