/*
 * Derives boolean state from a Playback: whether it is idle, whether live media is at the live
 * edge because DVR is not in use, and whether live media has no DVR available.
 */
package io.meltaria.player.utils

import io.meltaria.player.components.Playback

val Playback.isIdle: Boolean
    get() = this.state == Playback.State.IDLE

val Playback.isInLiveEdge: Boolean
    get() = this.mediaType == Playback.MediaType.LIVE && !this.isDvrInUse

/**
 * Unlike isInLiveEdge, this tests whether DVR is available, not whether it is in use.
 */
val Playback.isLiveWithoutDvr: Boolean
    get() = this.mediaType == Playback.MediaType.LIVE && !this.isDvrAvailable
