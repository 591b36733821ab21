/*
 * Callback that gets transmission, play and statistics events as three lists per delivery, plus
 * separate error and close notifications.
 */
package com.selvoro.confront.domain.entity

interface ConfrontUpdateBufferedEvents {
    fun onEventsReceived(
            transmissionInfo: List<PushStreamTransmission>,
            playInfo: List<PushStreamPlay>,
            statistics: List<PushStreamStatistics>
    )
    fun onError(throwable: Throwable?, stillRetrying: Boolean)
    fun onClosed()
}
