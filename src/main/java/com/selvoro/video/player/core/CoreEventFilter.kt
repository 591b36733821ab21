/*
 * Starts from one exit-player event name and lets subclasses reshape that set by overriding
 * filterEvents.
 */
package com.selvoro.video.player.core

import com.selvoro.video.player.base.PlayerEvent

abstract class CoreEventFilter {

    val eventsToListen: Set<String>
        get() =
            filterEvents(setOf(PlayerEvent.REQUEST_EXIT_PLAYER.value))

    open fun filterEvents(coreEventsToListen: Set<String>): Set<String> = coreEventsToListen
}
