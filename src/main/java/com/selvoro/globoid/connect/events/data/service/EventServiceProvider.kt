/*
 * Hands out one EventServiceImpl per provider object, created lazily on the first provide() call
 * and reused after that.
 */
package com.selvoro.globoid.connect.events.data.service

import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider

internal class EventServiceProvider {

    // Created on first access
    private val service: EventService by lazy {
        EventServiceImpl(
            HttpClientProvider.provideHttpClient(),
        )
    }

    fun provide(): EventService {
        return service
    }
}
