/*
 * Receives pushed play, transmission and statistics updates, plus close and error events; errors
 * report whether retrying continues.
 */
package com.selvoro.confront.domain.entity

interface ConfrontUpdateEvents {
    fun onPlayInfoReceived(playInfo: PushStreamPlay)
    fun onTransmissionInfoReceived(transmissionInfo: PushStreamTransmission)
    fun onStatisticsInfoReceived(statistics: PushStreamStatistics)
    fun onClosed()
    fun onError(t: Throwable, stillRetrying: Boolean)
}
