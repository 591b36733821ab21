/*
 * Sends a user-update request and reports the outcome both to the analytics event bus and to the
 * caller. execute publishes an operation event, takes the endpoint from the configured
 * environment, builds the request and hands it to the HTTP client. The client's callback then
 * publishes an error or success event before calling back.
 */
package com.selvoro.globoid.connect.devices.updateuser

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider
import com.selvoro.globoid.connect.devices.DevicesConfiguration
import com.selvoro.globoid.connect.devices.updateuser.dto.UpdateUserParameters
import com.selvoro.globoid.connect.devices.updateuser.dto.UpdateUserRequest

class UpdateUserServiceImpl(
    private val httpClient: HttpClient = HttpClientProvider.provideDeviceValidationHttpClient(),
    private val settings: GloboIdConnectSettings = GloboIdSettingsInstance.getGloboIdSettings()
) : UpdateUserService {

    override fun execute(
        parameters: UpdateUserParameters,
        callback: (Result<Unit>) -> Unit
    ) {
        // The operation event is published before the request is built, so it is recorded even if
        // building the request throws.
        EventBus.publisher.publish(OperationEventType.UPDATE_USER)
        val endpoint = DevicesConfiguration(settings.environment).updateUserEndpoint()
        val request = UpdateUserRequest.build(
            parameters.payload,
            parameters.accessToken,
            endpoint
        )
        // Success depends only on the result holding no exception. The response value is ignored,
        // and the caller receives Unit.
        httpClient.request(request) { result ->
            result.exceptionOrNull()?.let { exception ->
                EventBus.publisher.publish(ErrorEvent(ErrorEventType.UPDATE_USER_ERROR.value, exception))
                // For both outcomes, the analytics event goes out before the caller is notified.
                callback(Result.failure(exception))
            } ?: run {
                EventBus.publisher.publish(SuccessEventType.UPDATE_USER)
                callback(Result.success(Unit))
            }
        }
    }
}
