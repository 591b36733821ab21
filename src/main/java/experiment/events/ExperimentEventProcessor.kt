/*
 * Gates event handling per experiment: process runs the supplied action only when canProcess
 * allows that experiment, and otherwise throws UnprocessableEventException.
 */
package experiment.events

import ab.api.extra.DrawRule
import com.selvoro.ab.client.sdk.util.model.event.EventType
import com.selvoro.ab.client.sdk.util.model.exception.UnprocessableEventException

class ExperimentEventProcessor(private val canProcessEvents: Map<String, DrawRule?>) :
    EventProcessor {
    init {
        if (canProcessEvents.isNotEmpty()) {
            canProcessEvents.entries.forEach {
                // Every draw rule must be non-null, so a lookup yields null only for names absent
                // from the map.
                require(it.value != null) { "canProcessEvents map cannot contain null values" }
            }
        }
    }

    override suspend fun process(type: EventType, valueOrEvent: String, function: suspend () -> Unit) {
        when {
            canProcess(valueOrEvent) -> function.invoke()
            else -> throw UnprocessableEventException(
                canProcessEvents[valueOrEvent]?.name ?: "UNKNOWN",
                type.eventValue, valueOrEvent
            )
        }
    }

    fun canProcess(experimentName: String): Boolean {
        // Unlisted experiments default to true, while a rule whose processEvent is false blocks
        // its experiment.
        return canProcessEvents[experimentName]?.processEvent ?: true
    }
}
