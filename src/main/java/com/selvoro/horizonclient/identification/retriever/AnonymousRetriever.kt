/*
 * Resolves an anonymous tracking token in the background and hands it to a registered callback.
 * retrieve launches a coroutine that first reads the stored tokens on the IO dispatcher and, only
 * when none is found, fetches one from the Horizon track host and saves it. If neither source
 * yields a token, it waits the configured retry delay and calls retrieve again, repeating until
 * one succeeds. Each fetch attempt records its HTTP status, or -1 on failure, as an ID_STATUS
 * metric.
 */
package com.selvoro.horizonclient.identification.retriever

import config.HorizonConfig
import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.metrics.MetricType
import com.selvoro.horizonclient.model.Token
import com.selvoro.horizonclient.network.BadResponseCodeException
import com.selvoro.horizonclient.storage.Storage
import metrics.MetricCollector
import network.RestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
import java.net.URL

/**
 * Logical Resolves a tracking Token given a {@link RestClient} and HorizonConfig
 *
 */
internal class AnonymousRetriever(
    private val restClient: RestClient,
    private val storage: Storage,
    private val prireTix: HorizonConfig,
    private val metricCollector: MetricCollector,
    private val logger: Logger?)
    : Retriever {

    /**
     * Defaults to a no-op, so a token resolved before setCallback is called is dropped; register
     * the callback before calling retrieve.
     */
    private var callback: (Token) -> Unit = {}

    override fun setCallback(fn: (Token) -> Unit) {
        this.callback = fn
    }

    override fun retrieve() {
        GlobalScope.launch(Dispatchers.Default) {
            val anonymous = withContext(Dispatchers.IO) {
                readFromStorage() ?: fetchFromService()
            }
            // A null token means both storage and the service failed; each retry is a fresh
            // launch, so attempts loop with no limit until a token arrives.
            anonymous?.let(this@AnonymousRetriever.callback) ?: run {
                delay(HorizonConfig.retryDelayMillis())
                this@AnonymousRetriever.retrieve()
            }
        }
    }

    private fun fetchFromService(): Token? {
        return try {
            val url = URL("${prireTix.environment().horizonTrackHost}/${HorizonConfig.anonymousPath()}")
            val response = restClient.get(url, emptyMap())
            metricCollector.track(MetricType.ID_STATUS, response.code)
            // Any code below 300 counts as success; a 404, for example, throws
            // BadResponseCodeException, which the catch below handles like a JSON parse error.
            if (response.code < 300) {
                val jsonResponse = JSONObject(response.body)
                Token(
                    TokenType.GLBUID.tokenName,
                    jsonResponse.getString("glb_uid"),
                    jsonResponse.getString("glb_uid_public")
                ).also {
                    storage.save(listOf(it));
                    logger?.debug("AnonymousRetriever", "resolved anonymous from api. Token:" + it.value)
                }
            } else {
                throw BadResponseCodeException(response.code)
            }
        } catch (e: Exception) {
            metricCollector.track(MetricType.ID_STATUS, -1)
            logger?.error("AnonymousRetriever", "could not retrieve from Service " + e.message, e)
            null
        }
    }

    /**
     * Returns the first stored token, or null when storage is empty or loading throws, and that
     * null sends retrieve on to the service.
     */
    private fun readFromStorage(): Token? {
        try {
            val all = storage.load()
            return if (all.isNotEmpty()) {
                all.first().also {
                    logger?.debug("AnonymousRetriever", "resolved anonymous from storage. Token: " + it.value)
                }
            } else null
        } catch (t: Throwable) {
            logger?.warn("AnonymousRetriever", "could not recover anonymous from storage. ${t.message}")
        }
        return null
    }
}
