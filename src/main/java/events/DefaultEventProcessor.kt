package events

import com.selvoro.ab.client.sdk.util.model.event.EventType
import experiment.events.EventProcessor

/**
 * The processor used before any experiment has been chosen: no draw rule is known yet, so every
 * event is sent.
 */
class DefaultEventProcessor : EventProcessor {
    override suspend fun process(type: EventType, valueOrEvent: String, function: suspend () -> Unit) {
        function.invoke()
    }
}
