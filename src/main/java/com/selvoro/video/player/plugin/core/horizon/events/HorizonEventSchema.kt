/*
 * Holds one player event and flattens it into the payload map for the "player-events" schema,
 * version 2.2. A missing session id, subject or playhead time gets a fixed default, while liveTs
 * and value are added only when present.
 */
package com.selvoro.video.player.plugin.core.horizon.events

import com.selvoro.video.player.plugin.core.horizon.HorizonSchema2

data class HorizonEventSchema(
    val videoSessionId: String?,
    val event: String,
    val value: String?,
    val playHeadTime: Int?,
    val counter: Int,
    val liveTs: Int?,
    val subject: String?
): HorizonSchema2 {

    override val name: String = "player-events"
    override val version: String = "2.2"

    override val payload: Map<String, Any> = mutableMapOf<String, Any>(
        "videoSessionId" to (videoSessionId ?: ""),
        "subject" to (subject ?: "unknown"),
        "event" to event,
        "playheadTime" to (playHeadTime ?: -1),
        "counter" to counter
    ).apply {
        liveTs?.run { put("liveTs", this) }
        // An empty value is dropped just like null, so the payload never carries an empty "value"
        // entry.
        if (!value.isNullOrEmpty()) {
            put("value", value)
        }
    }
}
