/*
 * Talks to the A/B service at the host taken from the given environment, which defaults to PROD.
 * choose sends the requested experiments to the choose path, times the round trip, decodes the
 * chosen experiments and reports latency metrics. event posts one chosen experiment's event to the
 * event path. Each call builds its own HTTP client and closes it after the response is handled.
 * Both requests set expectSuccess, so a non-success status throws instead of returning a response.
 */
package com.selvoro.ab.client.sdk.ab.api

import ab.api.model.ChooseResponse
import ab.model.Choose
import ab.model.ChosenExperiment
import ab.model.toChooseRequest
import ab.model.toChosenExperiments
import ab.model.toHttpRequest
import com.selvoro.ab.client.sdk.http.createHttpClient
import com.selvoro.ab.client.sdk.GloboABEnvironments
import com.selvoro.ab.client.sdk.util.http.addExperimentsQuery
import com.selvoro.ab.client.sdk.util.http.addHeaders
import com.selvoro.ab.client.sdk.util.http.addQueryParams
import com.selvoro.ab.client.sdk.util.model.event.EventType
import com.selvoro.ab.client.sdk.util.model.metrics.ChooseType
import com.selvoro.ab.client.sdk.util.model.metrics.sendMetrics
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.encodedPath
import kotlin.time.TimeSource

internal class Api(private val environment: GloboABEnvironments = GloboABEnvironments.PROD) {

    suspend fun choose(experiments: Choose): List<ChosenExperiment> {
        val httpClient = createHttpClient()
        // A monotonic mark is taken before the request, so wall-clock changes cannot skew the
        // reported latency.
        val timestamp = TimeSource.Monotonic.markNow()

        // A body is needed when any experiment has context or impression data, or the request has metadata
        val hasBackForWeb = experiments.experiments.any {
            // The metadata check sits inside the lambda, so with an empty experiments list any
            // returns false and the GET path is used even when metadata is present.
            it.context.any() || it.generateImpression || experiments.metadata.any()
        }

        val response = if (hasBackForWeb) {
            httpClient.post {
                expectSuccess = true
                url {
                    host = environment.url
                    encodedPath = "choose"
                    addHeaders(experiments.context)
                    setBody(experiments.toChooseRequest())
                }
            }
        } else {
            // Without a body, experiment names and identifiers travel as query parameters on the
            // same choose path.
            httpClient.get {
                expectSuccess = true
                url {
                    host = environment.url
                    encodedPath = "choose"
                    addHeaders(experiments.context)
                    addExperimentsQuery(experiments.experiments) { it.name }
                    addQueryParams("userId", experiments.serializers)
                    addQueryParams("userIdType", experiments.userIdType)
                    addQueryParams("glbExpIdToken", experiments.glbExpIdToken)
                    addQueryParams("hsIdToken", experiments.metadata)
                }
            }
        }

        // Elapsed time is read before decoding, so it covers the request and response but not the
        // deserialization of ChooseResponse.
        val latencyInMillis = timestamp.elapsedNow()

        val listChosen = response.body<ChooseResponse>().toChosenExperiments()
        response.body<HttpResponse>().sendMetrics(latencyInMillis, ChooseType.ab)
        httpClient.close()
        return listChosen
    }

    suspend fun event(type: EventType, experimentChosen: ChosenExperiment) {
        // The event body is built before the client exists, so a conversion failure never creates
        // a client.
        val request = experimentChosen.toHttpRequest(type)
        val httpClient = createHttpClient()
        httpClient.post {
            expectSuccess = true
            url {
                host = environment.url
                encodedPath = "event"
                // Headers come from the chosen experiment's attributes, not from a request context
                // as in choose.
                addHeaders(experimentChosen.attributes)
            }
            setBody(request)
        }
        httpClient.close()
    }
}
