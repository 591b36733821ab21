/*
 * Records a tracked event as a timestamped ActionButton entry. It holds no server result, unlike
 * EventPublished.
 */
package com.welredor.android.debug

import app.event.EventEntity
import java.util.Date

data class EventTracked(
    val name: String,
    override val time: Date,
    val viewId: String?,
    val properties: Map<String, Any>
) : ActionButton {
    companion object {
        /**
         * Copies the entity's fields, mapping visitId onto viewId.
         */
        fun create(event: EventEntity): EventTracked {
            return EventTracked(
                name = event.name,
                time = event.time,
                viewId = event.visitId,
                properties = event.properties
            )
        }
    }
}
