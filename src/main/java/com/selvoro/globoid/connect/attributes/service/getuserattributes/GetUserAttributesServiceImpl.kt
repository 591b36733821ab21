/*
 * Fetches a user's attributes over HTTP and turns the outcome into a Result for the caller's
 * callback. execute builds the endpoint from the settings' environment and the glbID, sends the
 * request through the HttpClient, and on success parses the JSON body with Gson into
 * GloboIDUserAttribute objects. HTTP and other request failures reach the callback wrapped in
 * GetUserAttributesException. An exception thrown while reading or parsing the body is passed on
 * as thrown.
 */
package com.selvoro.globoid.connect.attributes.service.getuserattributes

import com.selvoro.globoid.connect.attributes.exception.GetUserAttributesException
import com.selvoro.globoid.connect.attributes.exception.InvalidBackstageTokenException
import com.selvoro.globoid.connect.attributes.exception.InvalidSessionTokenException
import com.selvoro.globoid.connect.attributes.model.GloboIDAttributesSettings
import com.selvoro.globoid.connect.attributes.model.GloboIDUserAttribute
import com.selvoro.globoid.connect.attributes.networking.AttributesConfiguration
import com.selvoro.globoid.connect.attributes.networking.GetUserAttributeRequest
import com.selvoro.globoid.connect.attributes.networking.GetUserAttributeRequestParameters
import com.selvoro.globoid.connect.core.networking.client.HttpClient
import com.selvoro.globoid.connect.core.networking.error.HttpResponseException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody

/**
 * Both dependencies are fixed at construction, and each execute call builds a fresh configuration
 * and request from them.
 */
class GetUserAttributesServiceImpl(
    private val httpClient: HttpClient,
    private val settings: GloboIDAttributesSettings
) : GetUserAttributesService {

    override fun execute(
        parameters: GetUserAttributesParameters,
        callback: (Result<List<GloboIDUserAttribute>>) -> Unit
    ) {

        // The glbID goes into the endpoint path and is also passed again in the request
        // parameters.
        val uri = AttributesConfiguration(settings.environment).attributeEndpoint(parameters.glbID)

        val httpParameters = GetUserAttributeRequestParameters(
            endpoint = uri,
            glbID = parameters.glbID
        )

        val request = GetUserAttributeRequest.build(httpParameters)

        // The outcome is reported only inside this handler, and execute itself returns nothing.
        httpClient.request(request) { result ->
            result.fold(onSuccess = { response ->
                val attributesResult = try {
                    // If the body is missing, the !! throws. That exception, like any thrown while
                    // reading or parsing, is caught below and delivered as a failure instead of
                    // escaping the handler.
                    Result.success(response.body!!.toAttributes())
                } catch (e: Exception) {
                    Result.failure(e)
                }
                callback.invoke(attributesResult)
            }, onFailure = { throwable ->
                if (throwable is HttpResponseException) {
                    // Each status code maps to a cause inside GetUserAttributesException: 400 to
                    // InvalidSessionTokenException, 403 to InvalidBackstageTokenException, and any
                    // other code to the raw HttpResponseException.
                    when (throwable.response.code) {
                        400 -> {
                            callback(Result.failure(
                                GetUserAttributesException(
                                    InvalidSessionTokenException(
                                        throwable
                                    )
                                )
                            ))
                        }
                        403 -> {
                            callback(Result.failure(
                                GetUserAttributesException(
                                    InvalidBackstageTokenException(
                                        throwable
                                    )
                                )
                            ))
                        }
                        else -> {
                            callback(
                                Result.failure(
                                    GetUserAttributesException(
                                        throwable
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // A failure that carries no HTTP response is wrapped directly.
                    callback(Result.failure(GetUserAttributesException(throwable)))
                }
            })
        }
    }

    // Each attribute's "value" may be a single string or a list of strings
    private fun ResponseBody.toAttributes(): List<GloboIDUserAttribute> {
        // string() reads the whole body into memory, and an OkHttp body can be consumed only once.
        val json = string()

        // The anonymous TypeToken subclass keeps the generic map type at runtime, so Gson builds
        // nested maps rather than an untyped object.
        val type = object : TypeToken<Map<String, Map<String, Any>>>() {

        }.type

        // Gson reads a JSON object such as {"a":{"value":"x"}} into nested maps. Strings come out
        // as String, arrays as List and numbers as Double.
        val attributesMap: Map<String, Map<String, Any>> = Gson().fromJson(json, type)

        return attributesMap.map { entry ->
            val name = entry.key
            // Only the "value" key of each attribute object is read, and any other keys are
            // ignored.
            val values = (entry.value as Map<String, Any>)["value"]

            // {"a":{"value":"x"}} gives a with ["x"], and {"b":{"value":["y","z"]}} gives b with
            // ["y","z"]. A number, a null, a nested object or a missing "value" falls to the else
            // branch and fails the whole parse.
            val valuesList = when (values) {
                is List<*> -> values
                is String -> {
                    listOf(values)
                }
                else -> throw GetUserAttributesException(null)
            }
            // One attribute is produced per top-level key, in the order Gson's map holds them.
            GloboIDUserAttribute(name = name, value = valuesList as List<String>)
        }
    }
}
