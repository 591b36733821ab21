/*
 * Builds and runs one shared analytics client that turns app calls into events, checks them
 * against schemas and hands them to an event queue. useSettings stores the settings in companion
 * state, and get, the identity helpers and the advertising-id methods throw
 * ClientNotConfiguredException until it has run. get creates the client once through
 * HorizonClientFactory with a Room-backed repository, and the factory's ready callback sets
 * isReady. Each send runs in the coroutine scope and wraps the event with a sequence number, a
 * context id and the current user. While the client is not ready the event is only parked in the
 * queue; once ready, a batch of earlier queued events goes first, then this event is validated and
 * queued for delivery.
 */
package com.selvoro.horizonclient

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.Keep
import app.horizon.setup.HorizonClientFactory
import logging.Logger
import callbacks.ReadyCallback
import callbacks.ResultCallback
import callbacks.SuccessCallback
import com.selvoro.horizonclient.bus.EventCallback
import com.selvoro.horizonclient.bus.EventQueue
import com.selvoro.horizonclient.config.ClientNotConfiguredException
import com.selvoro.horizonclient.config.HorizonEnvironment
import com.selvoro.horizonclient.database.HorizonRoomDatabase
import com.selvoro.horizonclient.exceptions.ClientNotInitializedException
import com.selvoro.horizonclient.exceptions.TokenNotValidException
import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.identification.provider.IdentityDetailsReadyListener
import com.selvoro.horizonclient.identification.provider.IdentityReadyListener
import com.selvoro.horizonclient.identification.provider.StaticTokenProvider
import com.selvoro.horizonclient.identification.provider.TokenProvider
import com.selvoro.horizonclient.identification.provider.TokenProviderNotReadyException
import com.selvoro.horizonclient.metrics.MetricReason
import com.selvoro.horizonclient.metrics.MetricType
import com.selvoro.horizonclient.model.InternalEvent
import com.selvoro.horizonclient.schema.SchemaStore
import com.selvoro.horizonclient.schema.SchemaResolver
import com.selvoro.horizonclient.schema.ValidationReport
import com.selvoro.horizonclient.ticker.Ticker
import data.storage.EventsRepository2
import horizon.analytics.Event
import horizon.analytics.SamplingConfig
import priretix.PrireTix
import com.selvoro.horizonclient.exceptions.EventNotQueuedError
import com.selvoro.horizonclient.exceptions.HorizonClientError
import com.selvoro.horizonclient.exceptions.InvalidDataForSpecifiedSchemaError
import identification.manager.HorizonIdentityManager
import identification.manager.IdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import metrics.PrireTixFetcher
import metrics.MetricSource
import metrics.MetricsCollector
import metrics.MetricsEvent
import java.util.UUID

/**
 * Instance methods read and write the companion's settings, repository, metrics collector,
 * sequence counter and context id, so every instance shares that state.
 */
@Keep
class HorizonClient(
    private val schemaProvider: SchemaResolver,
    private val eventBus: EventQueue,
    private val schemaValidator: SchemaStore,
    private val idManager: IdManager,
    private val coroutineScope: CoroutineScope,
    private val metric: MetricSource,
    private val ticker: Ticker,
    private val logger: Logger? = null,
) {

    /**
     * Used only for the periodic metrics events; the outcome is only logged at debug level and
     * nothing is retried.
     */
    private fun getEventCallback(): ResultCallback {
        return object : ResultCallback {
            override fun onSuccess(event: Event) {
                logger?.debug(tag, "Metric event sent! $event")
            }
            override fun onFailure(event: Event, error: HorizonClientError) {
                logger?.debug(tag, "Metric event not sent!")
            }
        }
    }

    /**
     * Wraps from Int.MAX_VALUE back to 0 before the pre-increment, so the sequence goes MAX_VALUE,
     * 1, 2 and never returns 0 or a negative number.
     */
    private fun incrementHorizonActionSequence(): Int {
        if (Int.MAX_VALUE == horizonActionSequence) {
            horizonActionSequence = 0
        }
        return ++horizonActionSequence
    }

    /**
     * The tick listener sends a metrics event; the 60000 ms value goes to setInterval and the
     * 180000 ms value to start.
     */
    private fun prepareTicker(ticker: Ticker) {
        ticker.setTickListener { sendMetrics() }
        ticker.setInterval(metricsInitialInterval)
        ticker.start(metricsInterval)
    }

    /**
     * Returns false when no settings are stored. Otherwise it compares the sampling value fetched
     * for this process's samplingID with the first sample entry whose schema equals actionId, and
     * returns true when the entry's sampling is at least that value. With an entry of 50, a value
     * of 30 gives true and 70 gives false; no matching entry gives false.
     */
    private fun checkSamplingForMetrics(actionId: String): Boolean {
        prireTix?.let { config ->
            val horizonSdkConfig = PrireTixFetcher(config.tenant, config.horizonEnvironment.horizonTrackHost)
            val samplingValue = horizonSdkConfig.getSamplingValue(samplingID)
            schemasSample = schemasSample ?: horizonSdkConfig.getConfig()
            // The cached config is filled once and reused by later checks; a second getConfig call
            // happens only if the cache is still null.
            return (schemasSample?.sample ?: horizonSdkConfig.getConfig().sample).firstOrNull { it.schema == actionId }?.let {
                it.sampling >= samplingValue
            } ?: false
        } ?: run {
            return false
        }
    }

    /**
     * Copies every field through createEvent and replaces the relation id, so a null relationId
     * also clears an existing one.
     */
    private fun addRelationId(event: Event, relationId: String?): Event {
        return createEvent(
            event.schemaId,
            event.schemaVersion,
            event.contentType,
            event.url,
            event.referer,
            event.properties,
            relationId
        )
    }

    /**
     * Process-wide state that all calls and the single client share.
     */
    @Keep
    companion object {

        private const val tag = "HorizonClient"

        /**
         * Sampling config cached lazily by the first sampling check and never cleared here.
         */
        private var schemasSample: SamplingConfig? = null

        /**
         * Made once per process and passed to getSamplingValue, so each sampling check in this
         * process asks with the same id.
         */
        private var samplingID = UUID.randomUUID().toString()

        private var metricsCollector = MetricsCollector()

        /**
         * Passed to Ticker.start once metrics sampling passes.
         */
        private var metricsInterval = 180000L // 3 * 60 * 1000 3 minutes

        private var metricsInitialInterval = 60000L // 60 * 1000 1 minute

        /**
         * Null until useSettings runs; most entry points throw ClientNotConfiguredException while
         * it is null.
         */
        private var prireTix: PrireTix? = null

        private const val anonymousTokenName = "Anonymous"

        /**
         * Last sequence number handed out by incrementHorizonActionSequence.
         */
        private var horizonActionSequence: Int = 0
        /**
         * Attached to each internal event as it is built; newContextId replaces it.
         */
        private var horizonClientContextID = UUID.randomUUID().toString()

        /**
         * Assigned only inside get, and read by the identity helpers and advertising-id methods,
         * so calling those before get fails with Kotlin's uninitialized lateinit error.
         */
        private lateinit var roomRepository: EventsRepository2

        /**
         * Set and cleared by the factory's ready callback; enqueueEvent uses it to choose between
         * parking an event and sending it.
         */
        var isReady = false

        /**
         * The single client; stays null if creation throws, so a later get tries again.
         */
        private var client: HorizonClient? = null

        /**
         * Null and empty strings are both invalid.
         */
        private fun isTokenValid(token: String?): Boolean {
            return !token.isNullOrEmpty()
        }

        /**
         * Forwards onReady only when both the primary and the secondary token are non-empty. A
         * null secondary token therefore fails with TokenNotValidException.
         */
        internal fun getTokenCallback(callback: IdentityDetailsReadyListener): IdentityDetailsReadyListener {
            return object : IdentityDetailsReadyListener {
                override fun onReady(type: String, value: String, secondaryTokenValue: String?) {
                    if (isTokenValid(value) && isTokenValid(secondaryTokenValue)) {
                        callback.onReady(type, value, secondaryTokenValue)
                    } else {
                        callback.onError(TokenNotValidException("HorizonClient", type, value, secondaryTokenValue))
                    }
                }
                override fun onError(e: Exception) {
                    callback.onError(e)
                }
            }
        }

        /**
         * Drops the secondary token and forwards the rest without checking token values.
         */
        internal fun getTokenHsidCallback(callback: IdentityReadyListener): IdentityDetailsReadyListener {
            return object : IdentityDetailsReadyListener {
                override fun onReady(type: String, value: String, secondaryTokenValue: String?) {
                    callback.onReady(type, value)
                }
                override fun onError(e: Exception) {
                    callback.onError(e)
                }
            }
        }

        /**
         * Creates an event according to:
         *
         * @param schemaId:         test.json
         * @param schemaVersion:    1-0-0
         * @param contentType:      application/json
         * @param url:              https://page.url
         * @param referer:          https://any.referer
         * @param properties:       JSON properties validated against the schema
         */
        fun createEvent(
            schemaId: String,
            schemaVersion: String,
            contentType: String,
            url: Any,
            referer: String,
            properties: Map<String, Any?>,
            relationId: String? = null
        ): Event {
            // Only packs the fields; schema validation happens later in sendInternalEvent.
            return Event(schemaId, schemaVersion, contentType, url, referer, properties, relationId, null)
        }

        /**
         * Creates a Horizon Client instance configured with settings
         *
         * @param context: Context
         *
         * @return Horizon Client instance
         */
        @Throws(ClientNotConfiguredException::class, ClientNotInitializedException::class)
        fun get(context: Context, readyCallback: ReadyCallback? = null): HorizonClient {
            // Needs settings. When a client is cached it is returned at once, and
            // readyCallback.onReady is called whatever isReady currently holds.
            prireTix?.let { config ->
                client?.let {
                    readyCallback?.onReady()
                    return it
                }
                val storage = HorizonClientFactory.getLogger()
                // The repository is stored in the companion so the identity helpers reuse it after
                // get.
                val database = HorizonRoomDatabase.getDatabase(context)

                roomRepository = EventsRepository2(
                    database.eventDao(), database.anonymousDao(), database.schemaDao()
                )

                try {
                    // Any exception from the factory is logged and rethrown as
                    // ClientNotInitializedException, and client keeps its previous value.
                    client = HorizonClientFactory.createClient(context, config, metricsCollector, roomRepository, object : ReadyCallback {
                        override fun onReady() {
                            isReady = true
                            readyCallback?.onReady()
                        }
                        override fun onEvent(error: HorizonClientError) {
                            isReady = false
                            readyCallback?.onEvent(error)
                        }
                    })
                } catch (e: Exception) {
                    storage.error(tag, "Error on create HorizonClient", e)
                    throw ClientNotInitializedException(e)
                }
                storage.debug(tag, "Version: 1.0, BuildType: {release}")
                // Non-null here because the assignment above completed without throwing.
                return client!!
            } ?: run {
                throw ClientNotConfiguredException()
            }
        }

        /**
         * Retrieve the tokens already added to the SDK.
         *
         * A token provider will be searched for the Glbuid tokenType value. If found,
         * an interface event of {@link IdentityDetailsReadyListener#onReady(String, String, String)} will be called.
         *
         * @param callback:  a callback that receives the token or an error
         *
         * @see IdentityDetailsReadyListener#onReady(String, String, String)
         */
        fun getAnonymousUser(context: Context, callback: IdentityDetailsReadyListener) {
            // Builds a fresh identity manager on each call and looks for the GLBUID provider.
            val config = prireTix ?: throw ClientNotConfiguredException()
            var glbuidProvider: TokenProvider? =
                HorizonIdentityManager.create(context, metricsCollector, config, roomRepository = roomRepository).findProvider {
                    it.tokenType == TokenType.GLBUID
                }

            // The error does not return early: the wrapped listener is still registered below. If
            // no GLBUID provider exists, the callback is never called.
            if (glbuidProvider != null && !glbuidProvider.isReady) {
                callback.onError(TokenProviderNotReadyException(glbuidProvider.javaClass.simpleName))
            }

            glbuidProvider?.addCallback(getTokenCallback(callback))
        }

        /**
         * Returns the clients' unique id for the current context.
         *
         * @return context id
         */
        val contextId: String
            get() = horizonClientContextID

        /**
         * Retrieve the tokens already added to the SDK.
         *
         * A token provider will be searched for the Hsid tokenType value. If found,
         * an interface event of {@link IdentityReadyListener#onReady(String, String)} will be called.
         *
         * @param callback:  a callback that receives the token or an error
         *
         * @see IdentityReadyListener#onReady(String, String)
         */
        @Throws(ClientNotConfiguredException::class)
        fun getHsid(context: Context, callback: IdentityReadyListener) {
            // Same lookup as getAnonymousUser for the HSID provider, but with the adapter that
            // does not validate tokens.
            val config = prireTix ?: throw ClientNotConfiguredException()
            val hsidProvider: TokenProvider? =
                HorizonIdentityManager.create(context, metricsCollector, config, roomRepository = roomRepository)
                    .findProvider {
                        it.tokenType == TokenType.HSID
                    }

            if (hsidProvider != null && !hsidProvider.isReady) {
                callback.onError(TokenProviderNotReadyException(hsidProvider.javaClass.simpleName))
            }

            hsidProvider?.addCallback(getTokenHsidCallback(callback))
        }

        /**
         * Generates a new context id.
         *
         */
        fun newContextId() {
            // Only events built after this call carry the new id.
            horizonClientContextID = UUID.randomUUID().toString()
        }

        /**
         * Removes the token providers of the logged user token types.
         *
         */
        fun removeLoggedUser(context: Context) {
            // Removes the four logged-in token types that getCurrentUser looks for; GLBUID and
            // HSID providers stay.
            prireTix?.let { config ->
                HorizonIdentityManager.create(context, metricsCollector, config, roomRepository = roomRepository)
                    .removeProviders {
                        it.tokenType == TokenType.GLOBOID ||
                            it.tokenType == TokenType.GLBID ||
                            it.tokenType == TokenType.GST ||
                            it.tokenType == TokenType.EXT_ID
                    }
            } ?: run {
                throw ClientNotConfiguredException()
            }
        }

        /**
         * Adds a static token provider for the logged user.
         *
         * @param tokenType:           Token Type
         * @param token:               Token value
         *
         */
        fun setLoggedUser(
            context: Context,
            tokenType: TokenType,
            token: String
        ) {
            // Once added, getCurrentUser can report this token if its type is one of the four
            // logged-in types.
            prireTix?.let { config ->
                HorizonIdentityManager
                    .create(
                        context,
                        metricsCollector,
                        config,
                        roomRepository = roomRepository
                    ).addProvider(
                        StaticTokenProvider(tokenType, token)
                    )
            } ?: run {
                throw ClientNotConfiguredException()
            }
        }

        /**
         * Sets the PrireTix used to configure the client.
         *
         * @param tenant:                Tenant name
         * @param horizonEnvironment:    HorizonEnvironment
         * @param eventsBulkSize:        Events bulk size
         * @param eventsSenderInterval:  Events Sender Interval
         * @param eventsBufferSize:      Events buffer size
         * @param advertisingId:         Advertising id;
         */
        fun useSettings(
            context: Context,
            tenant: String,
            horizonEnvironment: HorizonEnvironment,
            eventsBulkSize: Int? = null,
            eventsSenderInterval: Long? = null,
            eventsBufferSize: Int? = null,
            advertisingId: String? = null,
        ) {
            // Replaces the whole settings object, so any optional argument left out becomes null.
            // The advertising id is stored in the userAgent field.
            prireTix = PrireTix(
                getDeviceGroup(context),
                tenant,
                horizonEnvironment,
                bulkSize = eventsBulkSize,
                senderInterval = eventsSenderInterval,
                bufferSize = eventsBufferSize,
                userAgent = advertisingId,
            )
        }

        private fun getDeviceGroup(context: Context): String {
            // Masks uiMode down to its type bits. Television maps to tv, watch maps to watch, and
            // every other type maps to mobile.
            return when (context.resources.configuration.uiMode.and(Configuration.UI_MODE_TYPE_MASK)) {
                Configuration.UI_MODE_TYPE_TELEVISION -> "tv"
                Configuration.UI_MODE_TYPE_WATCH -> "watch"
                else -> "mobile"
            }
        }
    }

    /**
     * The sampling check runs once per construction, and the ticker starts only when it passes.
     */
    init {
        if (checkSamplingForMetrics( actionId = "horizon-sdk-metrics" )) {
            logger?.debug(tag, "Metrics Sampling validated, preparing Ticket")
            prepareTicker(ticker)
        }
    }

    /**
     * Building and queueing run inside a launched coroutine, so this returns at once and results
     * arrive only through eventCallback.
     */
    fun send(
        schemaId: String,
        schemaVersion: String,
        contentType: String,
        url: Any,
        referer: String,
        properties: Map<String, Any>,
        relationId: String? = null,
        eventCallback: ResultCallback,
    ) {
        coroutineScope.launch {
            val event = createEvent(
                schemaId,
                schemaVersion,
                contentType,
                url,
                referer,
                properties,
                relationId
            )
            enqueueEvent(event, eventCallback)
        }
    }

    /**
     * Each event gets its relation id replaced and is queued in list order, and the same callback
     * receives each event's outcome.
     */
    fun send(events: List<Event>, relationId: String? = null, callback: ResultCallback) {
        coroutineScope.launch {
            events.map {
                addRelationId(it, relationId)
            }.forEach { event -> enqueueEvent(event, callback) }
        }
    }

    /**
     * Removes the advertising id from the settings and from the identity manager.
     *
     */
    @Throws(ClientNotConfiguredException::class)
    fun removeAdvertisingId(context: Context) {
        // Rebuilds the settings with a null advertising id and keeps every other field. The
        // identity manager below gets the previous settings object captured as config.
        prireTix?.let { config ->
            prireTix = PrireTix(
                config.deviceGroup,
                config.tenant,
                config.horizonEnvironment,
                config.eventsBulkSize,
                config.eventsSenderInterval,
                config.eventsBufferSize,
                null
            )

            HorizonIdentityManager
                .create(
                    context,
                    metricsCollector,
                    config,
                    roomRepository = roomRepository
                ).resetAdvertisingId()
        } ?: run {
            throw ClientNotConfiguredException()
        }
    }

    /**
     * Set a new Advertising id.
     *
     */
    @Throws(ClientNotConfiguredException::class)
    fun setAdvertisingId(context: Context, advertisingId: String) {
        // Same rebuild as removeAdvertisingId but with the new id; the identity manager again
        // receives the previous settings object.
        prireTix?.let { config ->
            prireTix = PrireTix(
                config.deviceGroup,
                config.tenant,
                config.horizonEnvironment,
                config.eventsBulkSize,
                config.eventsSenderInterval,
                config.eventsBufferSize,
                advertisingId
            )

            HorizonIdentityManager
                .create(
                    context,
                    metricsCollector,
                    config,
                    roomRepository = roomRepository
                ).setAdvertisingId(advertisingId)
        } ?: run {
            throw ClientNotConfiguredException()
        }
    }

    /**
     * Both entries default to "Anonymous". The first provider of the four logged-in types
     * overrides them with its token name and current token value.
     */
    private fun getCurrentUser(): MutableMap<String, String> {
        val user = mutableMapOf(
            "type" to anonymousTokenName,
            "token" to anonymousTokenName
        )

        val provider = idManager.findProvider {
            (
                it.tokenType == TokenType.GLOBOID ||
                    it.tokenType == TokenType.GLBID ||
                    it.tokenType == TokenType.GST ||
                    it.tokenType == TokenType.EXT_ID
                )
        }

        provider?.let {
            user["type"] = it.tokenType.tokenName
            user["token"] = it.getToken().value
        }
        return user
    }

    private fun enqueueEvent(event: Event, eventCallback: ResultCallback) {
        val url = event.url as? String
            ?: "mobileapp://" + event.url::class.toString().replace("class ", "")
        // The sequence number is taken here, so an event uses up a number even if validation later
        // rejects it.
        val internalEvent = InternalEvent(
            event.schemaId, event.schemaVersion, event.contentType, url, event.properties,
            event.referer, "1.0", event.relationId, incrementHorizonActionSequence(),
            horizonClientContextID, "", user = getCurrentUser()
        )

        // Writes the resolved user back onto the caller's Event so callbacks see which user it was
        // sent as.
        event.user = internalEvent.user

        // Not ready: the event is queued with the false flag, and the caller always gets
        // onFailure, carrying the text the enqueue callback set.
        if (!isReady) {
            var errorMessage = ""
            eventBus.enqueue(internalEvent, false, object: EventCallback {
                override fun onSuccess() {
                    errorMessage = "Event queued to be sent later: ${event.schemaId}."
                }
                override fun onFailure(error: String) {
                    errorMessage = "Event not queued: ${event.schemaId}."
                }
            })
            eventCallback.onFailure(event, HorizonClientError(message = errorMessage))
        } else {
            // Ready: up to the configured bulk size of earlier queued events are sent before this
            // one, so older events go out first.
            prireTix?.let { config ->
                sendEarlyEvents(config.eventsBulkSize)
            }
            sendInternalEvent(internalEvent, object : SuccessCallback {
                override fun onSuccess() {
                    eventCallback.onSuccess(event)
                }
                override fun onEvent(error: HorizonClientError) {
                    eventCallback.onFailure(event, error)
                }
            })
        }
    }

    private fun sendMetrics() {
        // The metrics event goes through the public send, so it takes the same validation and
        // queueing path as app events.
        val it: MetricsEvent = metric.getMetricsEvent()
        send(
            it.id, it.version, it.contentType, it.url,
            it.referer, it.properties, eventCallback = getEventCallback()
        )
    }

    /**
     * Takes up to eventsBulkSize events from the queue and passes each through validation again;
     * outcomes are only logged.
     */
    private fun sendEarlyEvents(eventsBulkSize: Int = 10) {
        val events = eventBus.takeBatch(eventsBulkSize)
        events.forEach { event ->
            sendInternalEvent(event, object: SuccessCallback {
                override fun onSuccess() {
                    logger?.debug(tag, "Queued event: ${event.id}")
                }
                override fun onEvent(error: HorizonClientError) {
                    logger?.error(tag, "Event not queued: ${event.id}")
                }
            })
        }
    }

    private fun sendInternalEvent(
        event: InternalEvent,
        eventCallback: SuccessCallback
    ) {
        // Any exception from schema lookup or validation becomes an invalid report holding its
        // message, so it ends in the rejection path below instead of escaping the coroutine.
        val schemaValidation = try {
            val schema = schemaProvider.resolveSchema(event.id, event.version)
            schemaValidator.loadSchema(schema, event.properties)
        } catch (e: Exception) {
            ValidationReport(false, listOf(e.message ?: e.toString()))
        }

        // Invalid events are logged, counted as VALIDATION_FAILED and reported as
        // InvalidDataForSpecifiedSchemaError, and they are never queued.
        if (!schemaValidation.isValid) {
            val message = "Invalid data. ${event.id}, ${event.version}. ${schemaValidation.errors.joinToString(",")}."
            logger?.error(tag, message)
            metricsCollector.recordReason(
                MetricType.VALIDATION_STATUS,
                MetricReason.VALIDATION_FAILED
            )
            eventCallback.onEvent(InvalidDataForSpecifiedSchemaError(reason =  message))
            return
        } else {
            logger?.debug(tag, "Enqueued $event to eventBus.")
            metricsCollector.recordReason(
                MetricType.VALIDATION_STATUS,
                MetricReason.VALIDATION_SUCCESS
            )
            // Valid events are queued with the true flag; a queue failure reaches the caller as
            // EventNotQueuedError.
            eventBus.enqueue(event, true, object: EventCallback {
                override fun onSuccess() {
                    eventCallback.onSuccess()
                }
                override fun onFailure(error: String) {
                    eventCallback.onEvent(EventNotQueuedError())
                }
            })
        }
    }
}
