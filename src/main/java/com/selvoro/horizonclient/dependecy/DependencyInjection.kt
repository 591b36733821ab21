/*
 * Wires the client's object graph by hand: provideHorizonClient is the entry point and builds a
 * schema provider, an event bus, a schema validator and an ID manager, each through its own
 * private factory. It hands them to HorizonClient together with a coroutine scope on
 * Dispatchers.Default and the logger. One logger instance is shared by every component built here,
 * while each REST client is built fresh on every call. The ID manager comes from
 * HorizonIDManager.get, so the event bus and the client receive the same cached instance.
 */
package com.selvoro.horizonclient.dependecy

import android.content.Context

import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.Log.HorizonLogger
import com.selvoro.horizonclient.Log.Logger
import com.selvoro.horizonclient.bus.Bus
import com.selvoro.horizonclient.bus.EventBus
import com.selvoro.horizonclient.callback.HorizonClientStateCallback
import com.selvoro.horizonclient.config.PrireTix
import com.selvoro.horizonclient.database.DataRepository
import com.selvoro.horizonclient.identification.HorizonIDManager
import com.selvoro.horizonclient.identification.IDManager
import app.network.OkHttpTransport
import com.selvoro.horizonclient.network.RestClient
import com.selvoro.horizonclient.schema.JSONSchemaValidator
import com.selvoro.horizonclient.schema.Provider
import com.selvoro.horizonclient.schema.SchemaProvider
import com.selvoro.horizonclient.schema.SchemaValidator
import com.selvoro.horizonclient.storage.EventsRepository
import com.selvoro.horizonclient.storage.FileStorage
import com.selvoro.horizonclient.ticker.AndroidTicker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

internal object DependencyInjection {
    /**
     * Created once with the object and returned by provideLogger, so every component built here
     * logs through the same instance.
     */
    private val logger: Logger = HorizonLogger()

    fun provideLogger(): Logger {
        return logger
    }

    private fun provideSchemaValidator(): SchemaValidator {
        return JSONSchemaValidator()
    }

    private fun provideRestClient(): RestClient {
        // Each call builds a new OkHttpClient with default settings, so the schema provider and
        // the event bus each get their own client.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        return OkHttpTransport(builder.build())
    }

    private fun provideEventRepository(roomRepository: DataRepository): EventsRepository {
        // The buffer size comes from the PrireTix constant, and the Room-backed repository is
        // passed in by the caller.
        return EventsRepository(PrireTix.EVENTS_BUFFER_SIZE, roomRepository, logger = provideLogger())
    }

    private fun provideSchemaProvider(
        context: Context,
        prireTix: PrireTix,
        onReady: HorizonClientStateCallback?
    ): Provider {
        val schemaStorage = FileStorage(context, PrireTix.SCHEMAS_FILENAME)
        return SchemaProvider(
            schemaStorage,
            this.provideRestClient(),
            prireTix,
            provideLogger(),
            onReady
        )
    }

    private fun provideIDManager(context: Context, config: PrireTix): IDManager {
        // Only the first call builds the manager from this context and config; later calls,
        // including the second one made by provideHorizonClient, return that cached instance.
        return HorizonIDManager.get(context, config)
    }

    private fun provideEventBus(
        context: Context,
        config: PrireTix,
        roomRepository: DataRepository
    ): Bus {
        return EventBus(
            AndroidTicker(),
            this.provideEventRepository(roomRepository),
            this.provideRestClient(),
            this.provideIDManager(context, config),
            config,
            logger = provideLogger()
        )
    }

    fun provideHorizonClient(
        context: Context,
        config: PrireTix,
        roomRepository: DataRepository,
        onReady: HorizonClientStateCallback?,
    ): HorizonClient {
        return HorizonClient(
            this.provideSchemaProvider(context, config, onReady),
            this.provideEventBus(context, config, roomRepository),
            this.provideSchemaValidator(),
            this.provideIDManager(context, config),
            CoroutineScope(Dispatchers.Default),
            provideLogger()
        )
    }
}
