/*
 * Callbacks for a single event, errors with a retry flag, and closing.
 */
package com.selvoro.pushstream.domain.entity

interface PushStreamActions {
    fun onEvent(eventData: PushStreamData)
    fun onError(t: Throwable?, stillRetrying: Boolean)
    fun onClosed()
}
