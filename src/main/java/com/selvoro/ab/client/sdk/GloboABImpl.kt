/*
 * Calls an A/B testing service over HTTPS at the host given by the chosen environment. It fetches
 * the alternative selected for an experiment and reports impressions and conversions for it. Each
 * request runs inside withContext on the injected dispatcher and sets expectSuccess, so a non-2xx
 * status throws. The outcome is wrapped in GloboABResponse: Success when the call completes, or
 * Error carrying the exception message when any Throwable is caught. All three calls share the one
 * client held by api, which close releases.
 */
package com.selvoro.ab.client.sdk

import com.selvoro.ab.client.sdk.api.GloboABResponse
import com.selvoro.ab.client.sdk.api.KtorHttpClient
import com.selvoro.ab.client.sdk.model.GloboABExperiment
import com.selvoro.ab.client.sdk.model.GloboABExperiments
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.path
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * ioDispatcher defaults to Dispatchers.Default; passing another dispatcher changes where the
 * request and the JSON work run.
 */
class GloboABImpl(
    private val api: KtorHttpClient = KtorHttpClient(),
    private val environment: GloboABEnvironments = GloboABEnvironments.PROD,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.Default
) : GloboAB {

    /**
     * Asks for a single experiment, so the experiments parameter carries only that one key.
     */
    override suspend fun sorting(
        experiment: String,
        skipImpression: Boolean
    ): GloboABResponse<GloboABExperiment?> = withContext(ioDispatcher) {
        return@withContext try {
            // The body is read as text and decoded with the default Json, so an unknown field or a
            // malformed payload throws and ends in the Error branch.
            val response: GloboABExperiments = Json.decodeFromString(GloboABExperiments.serializer(), api.client.get {
                // A 4xx or 5xx reply throws here, before bodyAsText, so error bodies are never
                // decoded.
                expectSuccess = true
                url {
                    protocol = URLProtocol.HTTPS
                    host = environment.url
                    path("v2/selected-alternatives")
                    parameter("experiments", experiment)
                    parameter("skipImpression", skipImpression)
                }
            }.bodyAsText())
            // Returns Success(null) when the map lacks the key; for experiment "home" and a reply
            // mapping only "cart", the result is Success(null).
            GloboABResponse.Success(response.experiments[experiment])
        } catch (exception: Throwable) {
            // The message may be null, so an Error can carry no text.
            GloboABResponse.Error(exception.message)
        }
    }

    /**
     * Posts the whole experiment as JSON to a path built from its testId; the reply body is never
     * read.
     */
    override suspend fun registerImpression(experiment: GloboABExperiment): GloboABResponse<Unit> {
        return withContext(ioDispatcher) {
            return@withContext try {
                api.client.post {
                    expectSuccess = true
                    url {
                        protocol = URLProtocol.HTTPS
                        host = environment.url
                        path("v2/tests/${experiment.testId}/impression")
                    }
                    contentType(ContentType.Application.Json)
                    setBody(Json.encodeToString(GloboABExperiment.serializer(), experiment))
                }
                GloboABResponse.Success(Unit)
            } catch (exception: Throwable) {
                GloboABResponse.Error(exception.message)
            }
        }
    }

    /**
     * Same request as registerImpression, differing only in the conversion path segment.
     */
    override suspend fun registerConversion(experiment: GloboABExperiment): GloboABResponse<Unit> {
        return withContext(ioDispatcher) {
            return@withContext try {
                api.client.post {
                    expectSuccess = true
                    url {
                        protocol = URLProtocol.HTTPS
                        host = environment.url
                        path("v2/tests/${experiment.testId}/conversion")
                    }
                    contentType(ContentType.Application.Json)
                    setBody(Json.encodeToString(GloboABExperiment.serializer(), experiment))
                }
                GloboABResponse.Success(Unit)
            } catch (exception: Throwable) {
                GloboABResponse.Error(exception.message)
            }
        }
    }

    /**
     * Closes the shared client; nothing reopens it, so any later call uses the closed client.
     */
    @Throws(IOException::class)
    override fun close() {
        api.close()
    }
}
