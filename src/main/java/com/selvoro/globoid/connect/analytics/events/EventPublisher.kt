/*
 * Sending side of the event bus, with one publish overload per event kind; EventBus implements
 * each one by calling the callbacks registered under the event's value.
 */
package com.selvoro.globoid.connect.analytics.events

import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType

internal interface EventPublisher {
    fun publish(error: ErrorEvent)
    fun publish(operation: OperationEventType)
    fun publish(success: SuccessEventType)
    fun publish(screenView: ScreenViewEventType)
    fun publish(hit: HitEventType)
}
