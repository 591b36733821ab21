/*
 * Routes analytics events from publishers to callbacks registered for the same event key. Each of
 * the five event kinds has its own map from the event's value string to its callbacks, and its own
 * lock, so subscribe and publish for one kind never contend with another kind. Publishing looks up
 * the list for the event's value and calls each callback in subscription order on the caller's
 * thread. Events with no callbacks are dropped, and nothing is replayed to later subscribers. The
 * companion exposes one shared instance as both publisher and subscriber.
 */
package com.selvoro.globoid.connect.analytics.events

import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType

internal class EventBus: EventPublisher, EventSubscriber {
    /**
     * Keyed by value string, so an ErrorEvent reaches the callbacks registered with any
     * ErrorEventType whose value is equal.
     */
    private val errorSubscriptions: MutableMap<String, MutableList<(ErrorEvent) -> Unit>> = mutableMapOf()
    private val operationSubscriptions: MutableMap<String, MutableList<(OperationEventType) -> Unit>> = mutableMapOf()
    private val successSubscriptions: MutableMap<String, MutableList<(SuccessEventType) -> Unit>> = mutableMapOf()
    private val screenViewSubscriptions: MutableMap<String, MutableList<(ScreenViewEventType) -> Unit>> = mutableMapOf()
    private val hitSubscriptions: MutableMap<String, MutableList<(HitEventType) -> Unit>> = mutableMapOf()

    override fun publish(error: ErrorEvent) {
        // Callbacks run while the lock is held, so a slow callback delays every other publish or
        // subscribe for errors.
        synchronized(errorSubscriptions) {
            errorSubscriptions[error.value]?.forEach { subscription ->
                subscription(error)
            }
        }
    }

    override fun subscribe(error: ErrorEventType, callback: (ErrorEvent) -> Unit) {
        synchronized(errorSubscriptions) {
            // Registering the same callback twice adds it twice, and it then runs twice per
            // matching event; nothing removes callbacks.
            val group = errorSubscriptions.getOrPut(error.value, defaultValue= {mutableListOf()})
            group.add(callback)
        }
    }

    override fun publish(operation: OperationEventType) {
        synchronized(operationSubscriptions) {
            operationSubscriptions[operation.value]?.forEach { subscription ->
                subscription(operation)
            }
        }
    }

    override fun subscribe(operation: OperationEventType, callback: (OperationEventType) -> Unit) {
        synchronized(operationSubscriptions) {
            val group = operationSubscriptions.getOrPut(operation.value, defaultValue= {mutableListOf()})
            group.add(callback)
        }
    }

    override fun publish(success: SuccessEventType) {
        synchronized(successSubscriptions) {
            successSubscriptions[success.value]?.forEach { subscription ->
                subscription(success)
            }
        }
    }

    override fun subscribe(success: SuccessEventType, callback: (SuccessEventType) -> Unit) {
        synchronized(successSubscriptions) {
            val group = successSubscriptions.getOrPut(success.value, defaultValue= {mutableListOf()})
            group.add(callback)
        }
    }

    override fun publish(screenView: ScreenViewEventType) {
        synchronized(screenViewSubscriptions) {
            screenViewSubscriptions[screenView.value]?.forEach { subscription ->
                subscription(screenView)
            }
        }
    }

    override fun publish(hit: HitEventType) {
        synchronized(hitSubscriptions) {
            hitSubscriptions[hit.value]?.forEach { subscription ->
                subscription(hit)
            }
        }
    }

    override fun subscribe(screenView: ScreenViewEventType, callback: (ScreenViewEventType) -> Unit) {
        synchronized(screenViewSubscriptions) {
            val group = screenViewSubscriptions.getOrPut(screenView.value, defaultValue= {mutableListOf()})
            group.add(callback)
        }
    }

    override fun subscribe(hit: HitEventType, callback: (HitEventType) -> Unit) {
        synchronized(hitSubscriptions) {
            val group = hitSubscriptions.getOrPut(hit.value, defaultValue= {mutableListOf()})
            group.add(callback)
        }
    }

    companion object {
        /**
         * Both fields start as this single instance, so events published through publisher reach
         * callbacks added through subscriber; reassigning only one of them separates the two.
         */
        private val shared = EventBus()
        var publisher: EventPublisher = shared
        var subscriber: EventSubscriber = shared
    }
}
