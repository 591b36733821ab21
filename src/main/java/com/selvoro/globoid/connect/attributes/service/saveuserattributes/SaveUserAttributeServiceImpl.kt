/*
 * Saves one attribute for a user over HTTP and reports the outcome to the callback as a
 * Result<Unit>. execute takes the environment and client ID from the settings and the glbID and
 * attribute from the parameters. It builds the request and sends it through the HttpClient. Any
 * successful response counts as saved without its body being read, and every failure is wrapped in
 * SaveUserAttributeException.
 */
package com.selvoro.globoid.connect.attributes.service.saveuserattributes

import com.selvoro.globoid.connect.attributes.exception.InvalidBackstageTokenException
import com.selvoro.globoid.connect.attributes.exception.SaveUserAttributeException
import com.selvoro.globoid.connect.attributes.model.GloboIDAttributesSettings
import com.selvoro.globoid.connect.attributes.networking.AttributesConfiguration
import com.selvoro.globoid.connect.attributes.networking.SaveUserAttributeRequest
import com.selvoro.globoid.connect.attributes.networking.SaveUserAttributeRequestParameters
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.error.HttpResponseException
import java.net.HttpURLConnection

class SaveUserAttributeServiceImpl(
    private val httpClient: HttpClient,
    private val settings: GloboIDAttributesSettings
) : SaveUserAttributeService {
    override fun execute(
        parameters: SaveUserAttributeParameters,
        callback: (Result<Unit>) -> Unit
    ) {
        // Unlike the fetch, this endpoint is built without a glbID, so the user is identified only
        // through the request parameters.
        val uri = AttributesConfiguration(settings.environment).attributeEndpoint()

        // The client ID sent here comes from the settings.
        val httpParameters = SaveUserAttributeRequestParameters(
            endpoint = uri,
            clientID = settings.clientID,
            glbID = parameters.glbID,
            attribute = parameters.userAttribute
        )

        val request = SaveUserAttributeRequest.build(httpParameters)

        httpClient.request(request) { result ->
            result.fold(onSuccess = { _ ->
                callback.invoke(Result.success(Unit))
            }, onFailure = { throwable ->
                if (throwable is HttpResponseException) {
                    // Only 403 gets a distinct cause, InvalidBackstageTokenException. A 400 and
                    // every other status wrap the HttpResponseException itself, so callers must
                    // read the status code from that cause.
                    when (throwable.response.code) {
                        // A 400 produces the same failure shape as the else branch below.
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            callback(
                                Result.failure(
                                    SaveUserAttributeException(
                                        throwable
                                    )
                                )
                            )
                        }
                        HttpURLConnection.HTTP_FORBIDDEN -> {
                            callback(
                                Result.failure(
                                    SaveUserAttributeException(
                                        InvalidBackstageTokenException(
                                            throwable
                                        )
                                    )
                                )
                            )
                        }
                        else -> {
                            callback(
                                Result.failure(
                                    SaveUserAttributeException(
                                        throwable
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // A failure without an HTTP response is wrapped the same way, so every failure
                    // the callback receives is a SaveUserAttributeException.
                    callback(
                        Result.failure(
                            SaveUserAttributeException(
                                throwable
                            )
                        )
                    )
                }
            })
        }
    }
}
