/*
 * Receiving side of the event bus, with one subscribe overload per event kind, each registering a
 * callback for events that share the given key.
 */
package com.selvoro.globoid.connect.analytics.events

import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType

internal interface EventSubscriber {
    /**
     * Errors are subscribed by ErrorEventType, but callbacks receive the published ErrorEvent
     * whose value matches that type's value.
     */
    fun subscribe(error: ErrorEventType, callback: (ErrorEvent) -> Unit)
    fun subscribe(operation: OperationEventType, callback: (OperationEventType) -> Unit)
    fun subscribe(success: SuccessEventType, callback: (SuccessEventType) -> Unit)
    fun subscribe(screenView: ScreenViewEventType, callback: (ScreenViewEventType) -> Unit)
    fun subscribe(hit: HitEventType, callback: (HitEventType) -> Unit)
}
