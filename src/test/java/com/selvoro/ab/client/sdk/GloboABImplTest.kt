/*
 * Tests GloboABImpl against an in-memory Ktor engine that gives every request the same status and
 * body and records each requested URL. The success test asks for an experiment the body lists and
 * then for one it doesn't. It checks both results, then checks the first recorded request's
 * scheme, host, path and query parameters. The failure test only checks that a 500 answer comes
 * back as an Error result.
 */
package com.selvoro.ab.client.sdk

import com.selvoro.ab.client.sdk.api.GloboABResponse
import com.selvoro.ab.client.sdk.api.KtorHttpClient
import com.selvoro.ab.client.sdk.model.GloboABExperiment
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.callContext
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.headersOf
import io.ktor.util.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GloboABImplTest {

    // The A/B server: answers every request with one status and body, and keeps the URLs asked.
    @OptIn(InternalAPI::class)
    private class AbServer(private val status: HttpStatusCode, private val body: String) : HttpClientEngineBase("ab-server") {
        /**
         * URLs are appended in call order, so index 0 is the first sorting call's request.
         */
        val urls = mutableListOf<Url>()
        override val config = HttpClientEngineConfig()

        /**
         * The request is never inspected: both sorting calls in one test read the same body.
         */
        override suspend fun execute(data: HttpRequestData): HttpResponseData {
            urls += data.url
            // callContext() gives the response the context of the coroutine that made the call.
            return HttpResponseData(status, GMTDate(), headersOf(), HttpProtocolVersion.HTTP_1_1, ByteReadChannel(body), callContext())
        }
    }

    /**
     * Each call builds a new GloboABImpl over the same server, so that server's urls keeps the
     * requests of every sorting call.
     */
    private fun ab(server: AbServer) = GloboABImpl(KtorHttpClient(HttpClient(server)), GloboABEnvironments.QA, Dispatchers.Unconfined)

    @Test
    fun sortingTakesTheAlternativeDrawnForTheAskedExperiment() = runBlocking {
        val server = AbServer(
            HttpStatusCode.OK,
            """{"experiments": {"home-feed": {"experiment": "home-feed", "alternative": "cards", "testId": "t-9"}}}""",
        )

        // skipImpression = true is what the check on the "skipImpression" query parameter below
        // reads back as "true".
        assertEquals(GloboABResponse.Success(GloboABExperiment("home-feed", "cards", "t-9")), ab(server).sorting("home-feed", skipImpression = true))
        // An experiment the server drew nothing for has no alternative.
        assertEquals(GloboABResponse.Success(null), ab(server).sorting("player"))

        // This is the "home-feed" request, made before the "player" one.
        val url = server.urls.first()
        assertEquals(URLProtocol.HTTPS, url.protocol)
        // The host follows from GloboABEnvironments.QA, the environment ab passes.
        assertEquals("globo-ab.qa.globoi.com", url.host)
        assertEquals("/v2/selected-alternatives", url.encodedPath)
        assertEquals("home-feed", url.parameters["experiments"])
        assertEquals("true", url.parameters["skipImpression"])
    }

    @Test
    fun aRefusedSortingIsAnError() = runBlocking {
        // The test asserts only the Error type, not anything it carries.
        val result = ab(AbServer(HttpStatusCode.InternalServerError, "{}")).sorting("home-feed")

        assertTrue(result is GloboABResponse.Error)
    }
}
