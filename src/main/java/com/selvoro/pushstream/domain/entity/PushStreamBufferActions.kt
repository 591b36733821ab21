/*
 * Callbacks like the single-event ones, but events arrive as a list.
 */
package com.selvoro.pushstream.domain.entity

interface PushStreamBufferActions {
    fun onEvent(eventDataList: List<PushStreamData>)
    fun onError(t: Throwable?, stillRetrying: Boolean)
    fun onClosed()
}
