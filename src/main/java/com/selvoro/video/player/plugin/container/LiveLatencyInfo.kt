package com.selvoro.video.player.plugin.container

import java.io.Serializable

/**
 * Where a live playback stands, sent with each simulcast ping: the end of the live playlist (ms),
 * whether it plays at the live edge, with DVR, after a DAI ad and in low latency.
 */
data class LiveLatencyInfo(
    val liveEndOfPlaylist: Long,
    val liveEdge: Boolean,
    val isDvrInUse: Boolean,
    val hasDaiPlayed: Boolean,
    val isLowLatencyPlaying: Boolean
) : Serializable
