/*
 * Wraps another HttpClient and adds the app id header to every request before passing the request
 * and callback on unchanged.
 */
package com.selvoro.globoid.connect.core.networking.client

import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings

import okhttp3.Request
import okhttp3.Response

/**
 * [HttpClient] that adds the app id header to each request before delegating it to [httpClient].
 */
class DeviceValidationHttpClient(private val httpClient: HttpClient) : HttpClient {

    /**
     * The settings are read once, when the client is created.
     */
    private val globoIDSettings: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings

    override fun request(request: Request, callback: (Result<Response>) -> Unit) {
        // addHeader appends, so a request that already carries X-APP-ID ends up with two values.
        val requestWithAppId = request.newBuilder().addHeader(APP_ID_HEADER, globoIDSettings.appId).build()
        httpClient.request(requestWithAppId, callback)
    }

    companion object {
        private const val APP_ID_HEADER = "X-APP-ID"
    }
}
