/*
 * Records a published event as a timestamped ActionButton entry, together with the server's
 * insertion result. The create factory copies name, time and properties from the entity.
 */
package com.welredor.android.debug

import app.event.EventEntity
import java.util.Date

data class EventPublished(
    val name: String,
    override val time: Date,
    val viewId: String?,
    val properties: Map<String, Any>,
    val serverResponse: DebugInsertionResult
) : ActionButton {
    companion object {
        fun create(
            event: EventEntity,
            serverResponse: DebugInsertionResult
        ): EventPublished {
            // viewId is taken from the entity's visitId, not from a field of the same name.
            return EventPublished(
                name = event.name,
                time = event.time,
                viewId = event.visitId,
                properties = event.properties,
                serverResponse = serverResponse
            )
        }
    }
}
