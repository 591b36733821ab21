/*
 * Forwards analytics events from the shared event bus to a HorizonService. During construction the
 * class subscribes one callback to each value of five event enums: error, operation, success,
 * screen view and hit. Each callback wraps the event in the matching params object and passes its
 * category, action, label and extras to sendEvent, with the event's type string sent twice between
 * them. The only state is the injected service, and all work runs inside the callbacks that the
 * bus invokes.
 */
package com.selvoro.globoid.connect.analytics.sinks

import analytics.Analytics
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import events.ErrorEvent
import horizon.HorizonService
import params.ErrorEventParams
import params.HitEventParams
import params.OperationEventParams
import params.ScreenViewEventParams
import params.SuccessEventParams

internal class HorizonClientSink(private val horizonService: HorizonService) {

    /**
     * Subscribing is a side effect of construction, so creating an instance is what starts
     * forwarding events to Horizon.
     */
    init {
        // The callback factory runs inside the loop, so each enum value is registered with its own
        // new lambda instead of one shared lambda.
        ErrorEventType.values().forEach { eventType ->
            Analytics.eventBus().subscribeError(eventType, errorEventCallback())
        }

        OperationEventType.values().forEach { eventType ->
            Analytics.eventBus().subscribeOperation(eventType, operationEventCallback())
        }

        SuccessEventType.values().forEach { eventType ->
            Analytics.eventBus().subscribeSuccess(eventType, successEventCallback())
        }

        ScreenViewEventType.values().forEach { eventType ->
            Analytics.eventBus().subscribeScreenView(eventType, screenViewEventCallback())
        }

        HitEventType.values().forEach { eventType ->
            Analytics.eventBus().subscribeHit(eventType, hitEventCallback())
        }
    }

    /**
     * Builds params from the error's type and the message of error.throwable(). Then error.type()
     * fills the two slots that the other callbacks fill with eventType.value.
     */
    private fun errorEventCallback(): (ErrorEvent) -> Unit {
        return { error: ErrorEvent ->
            val eventParams = ErrorEventParams(error.type(), error.throwable().message)
            horizonService.sendEvent(
                eventParams.category(),
                eventParams.action(),
                eventParams.label(),
                error.type(),
                error.type(),
                eventParams.extras()
            )
        }
    }

    /**
     * The enum's value string is both the input to HitEventParams and the two repeated arguments.
     * For example, a value "x" is sent as the params fields followed by "x", "x".
     */
    private fun hitEventCallback(): (HitEventType) -> Unit {
        return { eventType ->
            val eventParams = HitEventParams(eventType.value)
            horizonService.sendEvent(
                eventParams.category(),
                eventParams.action(),
                eventParams.label(),
                eventType.value,
                eventType.value,
                eventParams.extras()
            )
        }
    }

    /**
     * This callback has the same shape as the hit callback and differs only in the params class,
     * so any change to the sendEvent argument order must be made in all five callbacks.
     */
    private fun operationEventCallback(): (OperationEventType) -> Unit {
        return { eventType ->
            val eventParams = OperationEventParams(eventType.value)
            horizonService.sendEvent(
                eventParams.category(),
                eventParams.action(),
                eventParams.label(),
                eventType.value,
                eventType.value,
                eventParams.extras()
            )
        }
    }

    /**
     * A screen view carries nothing beyond its enum value, so the params are built from that value
     * alone.
     */
    private fun screenViewEventCallback(): (ScreenViewEventType) -> Unit {
        return { eventType ->
            val eventParams = ScreenViewEventParams(eventType.value)
            horizonService.sendEvent(
                eventParams.category(),
                eventParams.action(),
                eventParams.label(),
                eventType.value,
                eventType.value,
                eventParams.extras()
            )
        }
    }

    private fun successEventCallback(): (SuccessEventType) -> Unit {
        return { eventType ->
            val eventParams = SuccessEventParams(eventType.value)
            horizonService.sendEvent(
                eventParams.category(),
                eventParams.action(),
                eventParams.label(),
                eventType.value,
                eventType.value,
                eventParams.extras()
            )
        }
    }
}
