/*
 * Supplies the four ad events that playback listens to, passed through filterEvents, which
 * subclasses may override to narrow or extend the set; by default the set is returned unchanged.
 */
package com.selvoro.video.player.playback

import com.selvoro.video.player.base.PlayerEvent

abstract class PlaybackEventFilter {
    open fun filterEvents(playbackEventsToListen: Set<String>): Set<String> = playbackEventsToListen

    /**
     * Built again and filtered on every access.
     */
    val eventsToListen: Set<String>
        get() = filterEvents(
            setOf(
                PlayerEvent.WILL_PLAY_AD.value,
                PlayerEvent.PLAYING_AD.value,
                PlayerEvent.DFP_DID_REMOVE_AD_CONTENT.value,
                PlayerEvent.DID_COMPLETE_ALL_ADS.value,
            )
        )
}
