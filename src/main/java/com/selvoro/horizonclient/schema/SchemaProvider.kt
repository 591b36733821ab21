/*
 * Keeps the current schema set in memory and answers lookups by id and version. Construction at
 * once starts a background download from the remote schemas host, and a successful download is
 * saved to the repository. If the download fails, the last saved copy is recovered, and
 * downloading is retried at a fixed interval until it succeeds or a non-empty local copy is found.
 * The ready callback and error events report the outcome.
 */
package com.selvoro.horizonclient.schema

import callbacks.ReadyCallback
import com.selvoro.horizonclient.metrics.MetricType
import com.selvoro.horizonclient.network.BadResponseCodeException
import com.selvoro.horizonclient.storage.SchemasRepository
import priretix.PrireTix
import com.selvoro.horizonclient.exceptions.SchemasInitializationError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import metrics.MetricsCollector
import com.selvoro.horizonclient.network.RestClient
import org.json.JSONObject
import java.net.SocketTimeoutException
import java.net.URL

internal class SchemaProvider(
    private val repository: SchemasRepository,
    private val restClient: RestClient,
    private val prireTix: PrireTix,
    private val metricCollector: MetricsCollector,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val logger: Logger? = null,
    private var listener: ReadyCallback? = null
) : SchemaResolver {

    /**
     * Replaced whole by each successful download or recovery; it starts empty, so lookups before
     * the first load throw.
     */
    private var schemas: JSONObject = JSONObject()
    private val scope = CoroutineScope(dispatcher)

    init {
        // Runs during construction, so the fields declared above must already be initialized.
        retrySchemas()
    }

    @Throws(SchemaNotFoundException::class)
    override fun resolveSchema(
        schemaId: String,
        schemaVersion: String
    ): String {
        // Keys join id and version with a hyphen, e.g. id "page" and version "2" look up "page-2".
        val schemaKey = "$schemaId-$schemaVersion"
        if (schemas.has(schemaKey)) {
            return schemas.getJSONObject(schemaKey).toString()
        }
        throw SchemaNotFoundException(schemaId, schemaVersion)
    }

    private suspend fun recoverLocalSchemas(): Boolean {
        return try {
            repository.recoverROOM()
            val e = repository.queue
            // Only the first queued entry is parsed; an empty queue leaves an empty schema set.
            schemas = if (e.isNotEmpty()) JSONObject(
                e.first().toString()
            ) else JSONObject()
            // An empty set counts as failure, so the retry loop in retrySchemas keeps going.
            if (schemas.length() == 0) {
                listener?.onEvent(SchemasInitializationError())
                false
            } else {
                listener?.onReady()
                true
            }
        } catch (e: Throwable) {
            logger?.warn(TAG, "could not recover schema file ${e.message}.")
            listener?.onEvent(SchemasInitializationError())
            false
        }
    }

    private fun retrySchemas() {
        scope.launch {
            if (updateSchemas() == null) {
                // Recovery is tried before each wait, so a usable local copy ends the loop without
                // a successful download.
                while (!recoverLocalSchemas()) {
                    delay(PrireTix.FLUSH_INTERVAL)
                    if (updateSchemas() != null) {
                        listener?.onReady()
                        break
                    }
                }
            } else {
                listener?.onReady()
            }
        }
    }

    private suspend fun updateSchemas(): JSONObject? = withContext(dispatcher) {
        try {
            val url =
                URL("${prireTix.horizonEnvironment.horizonSchemasHost}/${PrireTix.SCHEMAS_KEY}")
            val response = restClient.get(url)
            metricCollector.recordStatusCode(MetricType.SCHEMAS_STATUS, response.code)
            // Any code below 300 counts as success; higher codes are thrown as
            // BadResponseCodeException, caught below, and yield null.
            if (response.code < 300) {
                schemas = JSONObject(response.body)
                repository.persistROOM(schemas.toString())
                logger?.debug(TAG, "Successfully updated schemas to the most recent version.")
                schemas
            } else {
                throw BadResponseCodeException(response.code)
            }
        } catch (e: Exception) {
            // Timeouts are recorded with status code -1 because no response code exists.
            if (e is SocketTimeoutException) {
                metricCollector.recordStatusCode(MetricType.SCHEMAS_STATUS, -1)
            }
            logger?.error(TAG, "could not download schemas. ${e.message}.", e)
            null
        }
    }

    companion object {
        private const val TAG = "SchemaProvider"
    }
}
