/*
 * Declares the suspending contract for sending one tracking request.
 */
package com.selvoro.globoid.connect.tracking.data.service

import com.selvoro.globoid.connect.tracking.data.model.TrackingRequest

internal interface TrackingService {
    suspend fun track(trackingRequest: TrackingRequest)
}
