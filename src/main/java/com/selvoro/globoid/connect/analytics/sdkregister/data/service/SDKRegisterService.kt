/*
 * Sends one SDK registration record as a JSON POST to the register endpoint from
 * DevicesConfiguration and reports, as a Boolean, whether the call went through. buildPostRequest
 * builds the request, the callback-based HttpClient runs it, and the suspending function resumes
 * from inside that callback.
 */
package com.selvoro.globoid.connect.analytics.sdkregister.data.service

import com.selvoro.globoid.connect.analytics.sdkregister.data.model.SDKRegisterRequest
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.networking.Request
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.serialization.Serializer
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Headers.Companion.headersOf

/**
 * If no configuration is passed, the endpoint comes from the environment in the global
 * GloboIdSettingsInstance at the time of construction.
 */
internal class SDKRegisterService (private val httpClient: HttpClient, private val devicesConfiguration: DevicesConfiguration = DevicesConfiguration(GloboIdSettingsInstance.globoIdSettings.environment)) {
    private fun buildPostRequest(request: SDKRegisterRequest): okhttp3.Request {
        return with(Request) {
            buildPost(
                endpoint = devicesConfiguration.sdkRegisterEndpoint(),
                body = Serializer().toRequest(request),
                headers = headersOf("Content-Type", "application/json")
            )
        }
    }

    /**
     * Resumes with true whenever the client reports success, without looking at the body, and with
     * false on failure. The failure message is printed, not thrown.
     */
    suspend fun sendSDKInitializationRegister(sdkRegisterRequest: SDKRegisterRequest): Boolean =
        suspendCoroutine { continuation ->
            val request = buildPostRequest(sdkRegisterRequest)

            httpClient.request(request) { result ->
                result.onSuccess {
                    // Reading the body as a string consumes it, and here it is only printed.
                    val response = result.getOrNull()?.body?.string()

                    println(response)

                    continuation.resume(true)
                }

                result.onFailure { error ->
                    println(error.message)
                    continuation.resume(false)
                }
            }
        }
}
