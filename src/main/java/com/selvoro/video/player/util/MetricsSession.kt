/*
 * Each instance defaults to a fresh random UUID string as its session id.
 */
package com.selvoro.video.player.util

import java.util.UUID

data class MetricsSession(
    val videoSessionId: String = UUID.randomUUID().toString(),
)
