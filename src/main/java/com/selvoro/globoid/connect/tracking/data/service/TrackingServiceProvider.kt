/*
 * Hands out one lazily created TrackingServiceImpl per provider instance.
 */
package com.selvoro.globoid.connect.tracking.data.service

import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider

internal class TrackingServiceProvider {

    /**
     * Built on the first provide() call and reused by every later call on this provider.
     */
    private val service: TrackingService by lazy { TrackingServiceImpl(HttpClientProvider.provideHttpClient()) }

    fun provide(): TrackingService {
        return service
    }
}
