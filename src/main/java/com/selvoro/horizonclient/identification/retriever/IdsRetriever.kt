/*
 * Fetches an HSID token and an anonymous GLBUID token from the track host at a path named by the
 * device group, parsing both from one JSON body so they share its glb_uid_public value.
 * retrieveIdentity sends any known ids as a Cookie header and returns a fresh pair.
 * retrieveDefaultIdentity goes through fetchTokensFromApi, which also records status metrics, and
 * keeps the first successful pair under a mutex. All requests run on the injected dispatcher, IO
 * by default.
 */
package com.selvoro.horizonclient.identification.retriever

import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.metrics.MetricType
import com.selvoro.horizonclient.model.Token
import com.selvoro.horizonclient.network.BadResponseCodeException
import priretix.PrireTix
import java.net.SocketTimeoutException
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger
import metrics.MetricsCollector
import com.selvoro.horizonclient.network.RestClient
import org.json.JSONObject

internal class IdsRetriever(
    private val restClient: RestClient,
    private val prireTix: PrireTix,
    private val metricCollector: MetricsCollector,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val logger: Logger? = null
): IdentityRetriever {

    companion object {
        private const val LOG_TAG = "IdsRetriever"
    }

    /**
     * Serialises retrieveDefaultIdentity, so concurrent callers wait for one fetch instead of each
     * calling the service; cachedTokens is only read or written while it is held.
     */
    private val mutex = Mutex()
    /**
     * Null until the first successful default fetch, and nothing in this class resets it
     * afterwards.
     */
    private var cachedTokens: Pair<Token, Token>? = null

    private suspend fun fetchTokensFromApi(): Pair<Token, Token> {
        return withContext(dispatcher) {
            try {
                val url =
                    URL("${prireTix.horizonEnvironment.horizonTrackHost}/${prireTix.deviceGroup}")
                val response = restClient.get(url, emptyMap())

                // Recorded before the success check, so failing codes are counted too.
                metricCollector.recordStatusCode(MetricType.ID_STATUS, response.code)

                // Any code below 300 is treated as success; 300 and above throws and is handled by
                // the catch below.
                if (response.code < 300) {
                    // getString throws if a key is missing, and that exception also goes through
                    // the catch, which logs and rethrows it.
                    val jsonResponse = JSONObject(response.body)
                    val hsid = Token(
                        type = TokenType.HSID.tokenName,
                        value = jsonResponse.getString("hsid"),
                        publicValue = jsonResponse.getString("glb_uid_public")
                    )
                    val anonymousId = Token(
                        type = TokenType.GLBUID.tokenName,
                        value = jsonResponse.getString("glb_uid"),
                        publicValue = jsonResponse.getString("glb_uid_public")
                    )

                    logger?.debug(
                        LOG_TAG,
                        "Resolved tokens from API. HSID:${hsid.value}, Anonymous:${anonymousId.value}"
                    )
                    hsid to anonymousId
                } else {
                    throw BadResponseCodeException(response.code)
                }
            } catch (exception: Exception) {
                // A timeout has no response code, so -1 is recorded in its place; other failures
                // were either recorded at the status step or are not recorded.
                if (exception is SocketTimeoutException) {
                    metricCollector.recordStatusCode(MetricType.ID_STATUS, -1)
                }
                logger?.error(LOG_TAG, "Could not retrieve tokens from service ${exception.message}", exception)
                // Rethrown so that retrieveDefaultIdentity can turn it into nulls and skip
                // caching.
                throw exception
            }
        }
    }

    override suspend fun retrieveIdentity(hsid: String?, glbUid: String?): Pair<Token, Token> {
        return withContext(dispatcher) {
            val url =
                URL("${prireTix.horizonEnvironment.horizonTrackHost}/${prireTix.deviceGroup}")

            // For example, hsid "a" with glbUid "b" gives a Cookie of "hsid=a; glb_uid=b", while
            // hsid "a" alone gives "hsid=a".
            val params = buildList {
                hsid?.let { add("hsid=$it") }
                glbUid?.let { add("glb_uid=$it") }
            }

            val headers = buildMap<String, String> {
                // With neither id given, no Cookie header is sent.
                if (params.isNotEmpty()) {
                    put("Cookie", params.joinToString("; "))
                }
            }

            // Unlike fetchTokensFromApi, this records no metric and catches nothing, so failures
            // reach the caller.
            val response = restClient.get(url, headers)
            if (response.code < 300) {
                val jsonResponse = JSONObject(response.body)
                val hsid = Token(
                    type = TokenType.HSID.tokenName,
                    value = jsonResponse.getString("hsid"),
                    publicValue = jsonResponse.getString("glb_uid_public")
                )
                val anonymousId = Token(
                    type = TokenType.GLBUID.tokenName,
                    value = jsonResponse.getString("glb_uid"),
                    publicValue = jsonResponse.getString("glb_uid_public")
                )

                logger?.debug(
                    LOG_TAG,
                    "Resolved tokens from API. HSID:${hsid.value}, Anonymous:${anonymousId.value}"
                )
                hsid to anonymousId
            } else {
                throw BadResponseCodeException(response.code)
            }
        }
    }

    override suspend fun retrieveDefaultIdentity(): Pair<Token?, Token?> {
        return withContext(dispatcher) {
            mutex.withLock {
                // withLock is inline, so returning from here still releases the lock.
                cachedTokens?.let { return@withContext it }

                // Only successful results are cached; failures yield a pair of nulls
                try {
                    val tokens = fetchTokensFromApi()
                    cachedTokens = tokens
                    tokens
                } catch (exception: Exception) {
                    // The failure is not cached, so the next call tries the service again.
                    null to null
                }
            }
        }
    }
}
