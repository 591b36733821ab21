/*
 * Fetches an identifier token from a remote service and hands it to a registered callback on the
 * main dispatcher. retrieve launches a coroutine on Dispatchers.Main and runs the blocking request
 * on Dispatchers.IO. A null result waits for an interval and calls retrieve again. requestToken
 * builds the URL from the host config and a fixed path, records the status code as a metric,
 * rejects failing codes and reads "hsid" from the JSON body. Any exception is turned into a null
 * result.
 */
package com.selvoro.horizonclient.identification.retriever

import a7.PrireTix
import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.metrics.MetricType
import com.selvoro.horizonclient.model.Token
import com.selvoro.horizonclient.network.BadResponseCodeException
import h7.MetricCollector
import j7.RestClient
import logging.Logger
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class HSIDRetriever(private val restClient: RestClient,
                    private val prireTix: PrireTix,
                    private val metricCollector: MetricCollector,
                    private val logger: Logger?) : Retriever {
    /**
     * Read only when a token arrives, so setCallback must run before the first successful request
     * completes, or the token goes to this no-op.
     */
    private var callback: (Token) -> Unit = {}

    override fun setCallback(fn: (Token) -> Unit) {
        this.callback = fn
    }

    override fun retrieve() {
        GlobalScope.launch(Dispatchers.Main) {
            val token = withContext(Dispatchers.IO) {
                requestToken()
            }

            if (token != null) {
                callback(token)
            } else {
                // Retry after the configured interval until a token is obtained
                delay(PrireTix.getRetrievingInterval())
                // Each retry launches a fresh coroutine rather than looping inside this one.
                retrieve()
            }
        }
    }

    private fun requestToken(): Token? {
        return try {
            val url = URL(prireTix.hostConfig().horizonTrackHost + "/" + PrireTix.hsIdPath)
            val response = restClient.request(url, emptyMap())

            // Recorded before the range check, so failing codes are counted too; the catch block
            // records -1 when no usable status exists.
            metricCollector.collect(MetricType.ID_STATUS, response.statusCode())

            // Any code of 300 or above, redirects included, is treated as failure and ends up as a
            // null token.
            if (response.statusCode() >= 300) {
                throw BadResponseCodeException(response.statusCode())
            }

            val jsonResponse = JSONObject(response.body())
            Token(TokenType.HSID.tokenName, jsonResponse.getString("hsid"), jsonResponse.getString("hsid")).also {
                logger?.debug("HSIDRetriever", "resolved hsid from api. Token:${it.value}")
            }
        } catch (e: Exception) {
            metricCollector.collect(MetricType.ID_STATUS, -1)
            logger?.error("HSIDRetriever", "could not retrieve from service ${e.message}", e)
            null
        }
    }

    companion object
}
