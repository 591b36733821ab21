package experiment.events

import com.selvoro.ab.client.sdk.util.model.event.EventType

/**
 * Decides whether an event of an experiment is sent: process runs function when it may be, and
 * throws otherwise.
 */
interface EventProcessor {
    suspend fun process(type: EventType, valueOrEvent: String, function: suspend () -> Unit)
}
