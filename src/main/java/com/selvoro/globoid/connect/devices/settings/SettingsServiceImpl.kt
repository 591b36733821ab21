/*
 * Fetches the settings from the environment's settings endpoint once and serves later calls from a
 * process-wide cache. fetch returns the cached value when present; otherwise it issues a GET, then
 * handleResponse reads the body and deserializeBody parses it with Gson, stores it in the cache
 * and reports success. Every failure reaches the callback wrapped in GloboIDConnectException, with
 * unreadable, empty or malformed bodies reported as InvalidResponseBodyException.
 */
package com.selvoro.globoid.connect.devices.settings

import android.net.Uri
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.exception.GloboIDConnectException
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider
import com.selvoro.globoid.connect.core.networking.error.InvalidResponseBodyException
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import com.selvoro.globoid.connect.devices.settings.dto.SettingsResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.Response

/**
 * Both dependencies default to shared instances; passing others replaces them.
 */
internal class SettingsServiceImpl(
    private val connectSetting: GloboIdConnectSettings = GloboIdSettingsInstance.globoIdSettings,
    private val httpClient: HttpClient = HttpClientProvider.provideDeviceValidationHttpClient()
) : SettingsService {

    override fun fetch(callback: (Result<SettingsResponse>) -> Unit) {
        // A cache hit answers synchronously on the caller's thread and skips the network.
        if (SettingsCache.isInitialized()) {
            callback(Result.success(SettingsCache.settings))
            return
        }

        val uri: Uri = DevicesConfiguration(connectSetting.environment).settingsEndpoint()
        val request = Request.buildGet(endpoint = uri)
        this.httpClient.request(request = request) { result ->
            result.exceptionOrNull()?.let { exception ->
                callback(Result.failure(exception = GloboIDConnectException(cause = exception)))
                // Returns only from the lambda, so the success path below is skipped after a
                // failure.
                return@request
            }
            try {
                val response: Response = result.getOrThrow()
                handleResponse(response = response, callback)
            } catch (exception: JsonSyntaxException) {
                callback(Result.failure(GloboIDConnectException(InvalidResponseBodyException())))
            } catch (exception: Exception) {
                // Errors from reading the body, such as I/O failures, end here.
                callback(Result.failure(exception = GloboIDConnectException(cause = exception)))
            }
        }
    }

    /**
     * Handle the response
     */
    private fun handleResponse(response: Response, callback: (Result<SettingsResponse>) -> Unit) {
        // The body is consumed here in full, so it cannot be read again later.
        val body = response.body?.string()

        if (body == null) {
            callback(Result.failure(GloboIDConnectException(InvalidResponseBodyException())))
        } else {
            // Handle an empty body before parsing
            if (body.isEmpty()) {
                callback(Result.failure(GloboIDConnectException(InvalidResponseBodyException())))
            } else {
                deserializeBody(body = body, callback)
            }
        }
    }

    /**
     * Parse body to SettingsResponse
     */
    private fun deserializeBody(body: String, callback: (Result<SettingsResponse>) -> Unit) {
        val gson = Gson()

        try {
            val response = gson.fromJson(body, SettingsResponse::class.java)
            // Only a successful parse fills the cache, so failures are retried on the next fetch.
            SettingsCache.settings = response
            callback(Result.success(response))
        } catch (exception: JsonSyntaxException) {
            callback(Result.failure(GloboIDConnectException(InvalidResponseBodyException())))
        }
    }
}
