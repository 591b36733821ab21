/*
 * Gives callers one overloaded subscribe entry point per analytics event family, and each overload
 * forwards every listed type, with the same callback, to the shared EventBus subscriber. The
 * overload is chosen by the array's element type. Only the error overload delivers an ErrorEvent
 * payload; the others hand the callback the event type itself.
 */
package com.selvoro.globoid.connect.analytics

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType

object GloboIdConnectEventSubscriber {

    /**
     * Subscriber for [ErrorEventType]s.
     */
    fun subscribe(error: Array<ErrorEventType>, callback: (ErrorEvent) -> Unit) {
        // An empty array registers nothing, and a type listed twice is forwarded twice with the
        // same callback.
        error.forEach {
            EventBus.subscriber.subscribe(it, callback)
        }
    }

    /**
     * Subscriber for [OperationEventType]s.
     */
    fun subscribe(operation: Array<OperationEventType>, callback: (OperationEventType) -> Unit) {
        // Unlike the error overload, this overload and the success, screen view and hit overloads
        // give the callback the event type rather than an event object.
        operation.forEach {
            EventBus.subscriber.subscribe(it, callback)
        }
    }

    /**
     * Subscriber for [SuccessEventType]s.
     */
    fun subscribe(succcess: Array<SuccessEventType>, callback: (SuccessEventType) -> Unit) {
        succcess.forEach {
            EventBus.subscriber.subscribe(it, callback)
        }
    }

    /**
     * Subscriber for [ScreenViewEventType]s.
     */
    fun subscribe(screenView: Array<ScreenViewEventType>, callback: (ScreenViewEventType) -> Unit) {
        screenView.forEach {
            EventBus.subscriber.subscribe(it, callback)
        }
    }

    /**
     * Subscriber for [HitEventType]s.
     */
    fun subscribe(hit: Array<HitEventType>, callback: (HitEventType) -> Unit) {
        hit.forEach {
            EventBus.subscriber.subscribe(it, callback)
        }
    }
}
