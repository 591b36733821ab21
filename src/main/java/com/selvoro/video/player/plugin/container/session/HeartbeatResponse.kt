/*
 * Holds the code and reason fields read from a heartbeat reply.
 */
package com.selvoro.video.player.plugin.container.session

data class HeartbeatResponse(
    val code: String,
    val reason: String,
)
