package com.selvoro.globoid.connect.core.networking.di

import com.selvoro.globoid.connect.core.networking.client.DeviceValidationHttpClient
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.client.HttpClientImpl

/**
 * Used to provide [HttpClient] instances.
 */
object HttpClientProvider {

    /**
     * @param requestTimeOut The timeout for complete calls; 0 by default.
     * @return [HttpClient]
     */
    fun provideHttpClient(requestTimeOut: Long = 0L): HttpClient {
        // requestTimeOut is passed to HttpClientImpl unchanged; it is 0 by default.
        return HttpClientImpl(requestTimeOut)
    }

    fun provideDeviceValidationHttpClient(): HttpClient {
        // Wraps a client with the default timeout so that every request carries the app id header.
        return DeviceValidationHttpClient(provideHttpClient())
    }
}
