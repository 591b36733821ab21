/*
 * Builds the set of event names a container listens to: four fixed core names pass through
 * filterEvents, which subclasses may override to add or drop names.
 */
package com.selvoro.video.player.container

import com.selvoro.video.player.base.PlayerEvent
import io.meltaria.player.base.Event

abstract class ContainerEventFilter {
    val eventsToListen: Set<String>
        get() =
            filterEvents(
                setOf(
                    PlayerEvent.AUTHORIZED.value,
                    Event.DID_UPDATE_POSTER.value,
                    Event.REQUEST_POSTER_UPDATE.value,
                    Event.PLAYBACK_NOT_SUPPORTED.value
                )
            )

    open fun filterEvents(coreEventsToListen: Set<String>): Set<String> = coreEventsToListen
}
