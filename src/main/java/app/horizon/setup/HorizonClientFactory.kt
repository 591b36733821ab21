/*
 * Builds a HorizonClient from one config, metrics collector and Room-backed events repository.
 * createClient assembles a schema provider, an event bus, a JSON schema validator and an identity
 * manager through the private helpers, then adds a new IO coroutine scope and ticker. The event
 * bus gets its own events repository, REST transport and identity manager from the same helpers,
 * all fed the caller's arguments. One HorizonLogger goes to the bus, the events repository, the
 * schema provider and the client.
 */
package app.horizon.setup

import android.content.Context
import callbacks.ReadyCallback
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.bus.EventBus
import com.selvoro.horizonclient.bus.EventQueue
import com.selvoro.horizonclient.schema.JsonSchemaValidator
import com.selvoro.horizonclient.schema.SchemaProvider
import com.selvoro.horizonclient.schema.SchemaResolver
import com.selvoro.horizonclient.schema.SchemaStore
import com.selvoro.horizonclient.storage.EventsRepository
import com.selvoro.horizonclient.storage.SchemasRepository
import com.selvoro.horizonclient.ticker.CoroutineTicker
import priretix.PrireTix
import identification.manager.HorizonIdentityManager
import identification.manager.IdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.logging.HorizonLogger
import logging.Logger
import metrics.MetricsCollector
import metrics.MetricsEventBuilder
import app.network.OkHttpTransport
import com.selvoro.horizonclient.network.RestClient
import okhttp3.OkHttpClient
import data.storage.EventsRepository2

object HorizonClientFactory {
    /**
     * getLogger returns this same instance, so outside callers log through the same HorizonLogger
     * as the built components.
     */
    private val store = HorizonLogger()
    private fun createEventBus(appContext: Context, config: PrireTix, metricsCollector: MetricsCollector, roomEventsRepository: EventsRepository2): EventQueue {
        return EventBus(
            CoroutineTicker(),
            this.createEventsRepository(config, metricsCollector, roomEventsRepository),
            this.createHttpTransport(), this.createEventTransport(appContext, config, metricsCollector, roomEventsRepository),
            config, metricCollector = metricsCollector, logger = store
        )
    }

    /**
     * The repository's buffer size comes from config.eventsBufferSize, and the Room repository is
     * passed through unchanged.
     */
    private fun createEventsRepository(config: PrireTix, metricsCollector: MetricsCollector, roomEventsRepository: EventsRepository2): EventsRepository {
        return EventsRepository(
            config.eventsBufferSize,
            roomEventsRepository,
            metricsCollector,
            logger = store
        )
    }

    /**
     * Returns the IdManager from HorizonIdentityManager.create, and is called both from
     * createEventBus and from createClient.
     */
    private fun createEventTransport(appContext: Context, config: PrireTix, metricsCollector: MetricsCollector, roomEventsRepository: EventsRepository2): IdManager {
        return HorizonIdentityManager.create(appContext, metricsCollector, config, roomRepository = roomEventsRepository)
    }

    /**
     * Each call builds a new default OkHttpClient, so the event bus and the schema provider each
     * get their own transport.
     */
    private fun createHttpTransport(): RestClient {
        return OkHttpTransport(OkHttpClient.Builder().build())
    }

    /**
     * readyCallback may be null, and this provider, as its listener, is the only place it goes.
     */
    private fun createSchemaProvider(config: PrireTix, metricsCollector: MetricsCollector, readyCallback: ReadyCallback?, roomEventsRepository: EventsRepository2): SchemaResolver {
        return SchemaProvider(
            SchemasRepository(roomEventsRepository), this.createHttpTransport(), config, metricsCollector,
            logger = store,
            listener = readyCallback
        )
    }

    private fun createSchemaStore(): SchemaStore {
        return JsonSchemaValidator()
    }

    /**
     * The scope is a fresh Dispatchers.IO CoroutineScope on every call, and this ticker is
     * separate from the event bus's.
     */
    internal fun createClient(context: Context, config: PrireTix, metricsCollector: MetricsCollector, roomRepository: EventsRepository2, readyCallback: ReadyCallback?): HorizonClient {
        return HorizonClient(
            this.createSchemaProvider(config, metricsCollector, readyCallback, roomRepository),
            this.createEventBus(context, config, metricsCollector, roomRepository),
            this.createSchemaStore(),
            this.createEventTransport(context, config, metricsCollector, roomRepository),
            CoroutineScope(Dispatchers.IO),
            MetricsEventBuilder(metricsCollector, config),
            CoroutineTicker(), store
        )
    }

    fun getLogger(): Logger = store
}
