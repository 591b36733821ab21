/*
 * Passes user interactions with playback controls to the inherited handleEvent, each paired with
 * an optional string value read from the event's Bundle. Orientation changes and double taps come
 * from the core, so they are bound once at construction. Quick seeks, skip-button clicks and recap
 * skips come from the active container, so they are rebound each time the core reports a new
 * active container. The ids of these container subscriptions are kept so that the previous
 * container's listeners can be stopped before new ones are added.
 */
package com.selvoro.video.player.plugin.core.horizon.events

import android.os.Bundle

import androidx.annotation.Keep

import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.base.PlayerEventData
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import com.selvoro.video.player.plugin.core.quickseek.isInLeftHalf

import io.meltaria.player.base.Event
import io.meltaria.player.base.EventData
import io.meltaria.player.base.InternalEventData
import io.meltaria.player.base.InternalEvent as MeltariaInternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Orientation
import io.meltaria.player.plugin.PluginEntry

import java.util.Locale

class HorizonMediaControlEventsPlugin(
    core: Core,
    horizonClientWrapper: HorizonEventReporter
) : HorizonEventPlugin(core, horizonClientWrapper, "HorizonMediaControlEventsPlugin") {

    /**
     * Holds the ids of the current container subscriptions. It is emptied and refilled on each
     * active-container change.
     */
    private val containerListenerIds = mutableListOf<String>()

    // Event name paired with the extractor of the value reported for it
    private val containerEventMap: List<Pair<String, (Bundle) -> String?>>  = listOf(
        InternalEvent.DID_QUICK_SEEK.value to ::extractNothing,
        PlayerEvent.SKIP_BUTTON_CLICKED.value to ::extractSkipButtonLabel,
        PlayerEvent.WILL_SKIP_RECAP.value to ::extractNothing
    )

    /**
     * These events are heard on the core itself, so they survive container switches and need no
     * rebinding.
     */
    private val coreEventsMap: List<Pair<String, (Bundle) -> String?>> = listOf(
        Event.DID_CHANGE_SCREEN_ORIENTATION.value to ::extractOrientation,
        MeltariaInternalEvent.DID_DOUBLE_TOUCH_MEDIA_CONTROL.value to ::extractPosition

    )

    init {
        bindCoreEvents()
    }

    private fun extractNothing(bundle: Bundle): String? = null

    private fun bindContainerEvents(){
        // Stopping the old container's listeners first keeps its handlers from firing after the
        // switch.
        stopContainerEvents()
        // With no active container, on() is not called and no ids are added.
        containerListenerIds += containerEventMap.mapNotNull { (eventName, body) ->
            core.activeContainer?.on(eventName){ data: Bundle? ->
                handleEvent(eventName, data?.let(body))
            }
        }
    }

    private fun bindCoreEvents() {
        coreEventsMap.forEach { (eventName, body) ->
            listenTo(core, eventName) { data ->
                handleEvent(eventName, data?.let(body))

            }
        }

        // Container events are only bound once this fires, so none are handled before the first
        // container change.
        listenTo(core, MeltariaInternalEvent.DID_CHANGE_ACTIVE_CONTAINER.value) { _ ->
            bindContainerEvents()
        }
    }

    private fun stopContainerEvents(){
        containerListenerIds.forEach(::stopListening)
        containerListenerIds.clear()
    }

    private fun extractOrientation(bundle: Bundle): String? =
        (bundle.get(EventData.ORIENTATION.value) as Orientation?)?.name?.lowercase(Locale.getDefault())

    private fun extractPosition(bundle: Bundle): String {
        val rawWidth = bundle.getInt(InternalEventData.WIDTH.value)
        // The float touch coordinate is truncated to fit isInLeftHalf's int arguments; a missing
        // key reads as 0.
        val touchedX = bundle.getFloat(InternalEventData.TOUCH_X_AXIS.value).toInt()
        return if (isInLeftHalf(rawWidth, touchedX)) "left" else "right"
    }

    /**
     * Only the two known button labels map to localized strings. Any other label, or a missing
     * one, reports null.
     */
    private fun extractSkipButtonLabel(bundle: Bundle): String? =
        bundle.getString(PlayerEventData.SKIP_BUTTON_LABEL.value)?.let { name ->
            when (name) {
                "skipRecapButton" -> applicationContext.getString(R.string.skip_recap)
                "skipOpeningButton" -> applicationContext.getString(R.string.skip_intro)
                else -> null
            }
        }

    @Keep
    companion object {
        val entry = PluginEntry.Core("HorizonMediaControlEventsPlugin") { core ->
            HorizonMediaControlEventsPlugin(core, HorizonEventReporter(HorizonBasePlugin.horizonClient))
        }
    }
}
