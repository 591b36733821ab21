/*
 * Posts a device ID registration as JSON to the devices endpoint and bridges the callback-based
 * HttpClient into a suspend function. buildPostRequest serialises the request and sets the content
 * type. sendDeviceId suspends until the client reports a result.
 */
package com.selvoro.globoid.connect.analytics.deviceid.data.service

import com.selvoro.globoid.connect.analytics.deviceid.data.model.DeviceIdRequest
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import okhttp3.Headers.Companion.headersOf
import okhttp3.Request as OkHttpRequest

/**
 * The default configuration reads the environment from the global settings once, when the service
 * is constructed.
 */
class UserProductDeviceService(
    private val httpClient: HttpClient,
    private val devicesConfiguration: DevicesConfiguration = DevicesConfiguration(
        environment = GloboIdSettingsInstance.getGloboIdSettings().environment
    )
) {
    private fun buildPostRequest(deviceIdRequest: DeviceIdRequest): OkHttpRequest {
        val body = Serializer().toRequest(deviceIdRequest)
        return Request.buildPost(
            endpoint = devicesConfiguration.userProductDeviceEndpoint(),
            body = body,
            headers = headersOf("Content-Type", "application/json")
        )
    }

    suspend fun sendDeviceId(deviceIdRequest: DeviceIdRequest) {
        // Success and failure both resume with Unit, so a failed request ends the suspension
        // without throwing and the caller is not told the outcome.
        suspendCancellableCoroutine<Unit> { continuation ->
            httpClient.request(buildPostRequest(deviceIdRequest)) { result ->
                result.onSuccess { response ->
                    println(response.body?.string())
                    continuation.resume(Unit)
                }
                result.onFailure {
                    println(it.message)
                    continuation.resume(Unit)
                }
            }
        }
    }
}
