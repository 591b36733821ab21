/*
 * Adapts a RhinoEngine to the StateSyncEngine interface. Every entry point is @Synchronized, and
 * each OutOfMemoryError raised by the engine is turned into a WelredorOutOfMemoryException. create
 * installs the engine, and the engine-backed operations throw IllegalStateException until it has
 * run or after close. The engine reports query-state JSON through onStateChange into
 * queryStatesSubject, and that stream is paired with the user id in userIdSubject before observers
 * receive it. startEngineSession resets the user and states, rebuilds the environment and records
 * the data that updateData later compares against, so repeated identical updates are skipped.
 */
package com.welredor.android.rhinoengine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.engine.EngineFactory
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.RhinoEngine
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState.StateSyncQueryState
import com.welredor.android.engine.model.toSegmentIds
import com.welredor.android.logging.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import errorreporting.ErrorReporter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException

/**
 * optimisedRhinoChance is handed to engineFactory.createEngine on every create call; which engine
 * kind results is only visible in the log.
 */
class RhinoStateSyncEngine constructor(
    moshi: Moshi,
    private val engineFactory: EngineFactory,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val optimisedRhinoChance: Int
) : StateSyncEngine {
    /**
     * Null before the first create and after close; every operation below checks it and throws
     * IllegalStateException when it is null.
     */
    private var engine: RhinoEngine? = null

    /**
     * The last third-party, lookalike and segment data applied by startEngineSession or
     * updateData; updateData compares new input against these to decide whether the engine needs
     * an update.
     */
    private var thirdPartyData: Map<String, List<String>>? = null
    private var lookalikeData: LookalikeData? = null
    private var segments: Set<String>? = null

    // Adapter used to deserialize queries states
    private val stateAdapter = moshi.adapter<Map<String, StateSyncQueryState>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            StateSyncQueryState::class.java
        )
    )

    /**
     * BehaviorSubject so isCurrentUser can read the latest value synchronously; it holds an empty
     * Option while a session is being started, which makes queryStatesObservable emit nothing
     * during setup.
     */
    private val userIdSubject = BehaviorSubject.createDefault(Option.empty<String>())
    /**
     * Latest query states decoded from the engine's state-change callback, starting as an empty
     * map.
     */
    private val queryStatesSubject =
        BehaviorSubject.createDefault<Map<String, StateSyncQueryState>>(emptyMap())

    // Emits the query states of the current user; nothing while no user is set
    private val queryStatesObservable = userIdSubject
        .switchMap { maybeUserId ->
            when(maybeUserId) {
                is Some<String> -> {
                    // switchMap drops the previous user's inner stream, and subscribing to the
                    // BehaviorSubject replays its latest map straight away, which
                    // startEngineSession empties before publishing the new user.
                    val userId = maybeUserId.value
                    // distinctUntilChanged compares the whole (userId, states) pair, so an equal
                    // map emitted again for the same user is dropped.
                    queryStatesSubject
                        .map { userId to it }
                        .distinctUntilChanged()
                }
                // An empty user id yields an observable that completes at once, so nothing reaches
                // subscribers until a user is set.
                None -> Observable.empty()
            }
        }

    //region StateSyncEngine
    override val scheduler: Scheduler
        get() = engineFactory.scheduler()

    override fun observeQueryStates(): Observable<Pair<String, Map<String, StateSyncQueryState>>> {
        return queryStatesObservable
    }

    /**
     * Same stream as observeQueryStates, with each state map reduced to segment ids by
     * toSegmentIds.
     */
    override fun querySegmentsObservable(): Observable<Pair<String, List<Int>>> {
        return queryStatesObservable
            .map { (userId, queryState) ->
                userId to queryState.toSegmentIds()
            }
    }

    @Synchronized
    override fun create(script: String) {
        // The previous engine is closed before a new one is built.
        engine?.close()

        val rhinoEngine = engineFactory.createEngine(optimisedRhinoChance)
        // Callbacks are attached before the script runs so that state changes and errors produced
        // during creation are already routed to queryStatesSubject and the error reporter.
        rhinoEngine.setCallbacks(::onStateChange, ::onErrors)

        try {
            rhinoEngine.create(script)
        } catch (e: OutOfMemoryError) {
            // An OutOfMemoryError from the engine is rethrown as WelredorOutOfMemoryException
            // here and in every engine call below.
            throw WelredorOutOfMemoryException(e)
        }

        // The type check only selects the log message; behaviour is the same for both engine
        // kinds.
        if (rhinoEngine is OptimisedRhinoEngineImplementation) {
            logger.log(message = { "Optimised Rhino engine created" })
        } else {
            logger.log(message = { "Standard Rhino engine created" })
        }

        // The field is set only after the script was created without throwing.
        engine = rhinoEngine
    }

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        engine?.close()
        engine = null
    }

    @Synchronized
    override fun updateExternalState(
        externalState: String,
        evaluate: Boolean,
        userId: String,
        deviceId: String
    ): String {
        // The full external state string is written to the log.
        logger.log(message = { "StateSyncEngine: updateExternalState($externalState)" })

        return when {
            engine != null -> {
                val result = try {
                    // A null result from the engine is reported below as "Engine not initialised."
                    // even though an engine exists.
                    engine!!.updateExternalState(externalState)
                } catch (e: OutOfMemoryError) {
                    throw WelredorOutOfMemoryException(e)
                }

                // When evaluate is true, an Environment built with its defaults is passed to
                // updateEnvironment after the state is applied; the result returned is still the
                // one from updateExternalState.
                if (evaluate) {
                    try {
                        engine!!.updateEnvironment(Environment())
                    } catch (e: OutOfMemoryError) {
                        throw WelredorOutOfMemoryException(e)
                    }
                }

                result ?: throw IllegalStateException("Engine not initialised.")
            }
            else -> throw IllegalStateException("Engine not initialised.")
        }
    }
    //endregion

    //region Lifecycle
    @Synchronized
    override fun updateSession(userId: String, sessionId: String) {
        // Calls for any other user are ignored silently; this includes every call while no user is
        // set, because orNull then gives null.
        if (!isCurrentUser(userId)) return

        logger.log(message = { "StateSyncEngine: updateSession" })
        return when {
            engine != null -> {
                try {
                    (engine!!.updateEnvironment(
                        Environment(
                            sessionId = sessionId
                        )
                    ))
                } catch (e: OutOfMemoryError) {
                    throw WelredorOutOfMemoryException(e)
                }
            }
            else -> throw IllegalStateException("Engine not initialized")
        }
    }

    @Synchronized
    override fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        logger.log(message = { "StateSyncEngine: updateUser($userId, $sessionId, $segments)" })
        when {
            engine != null -> {
                // Cached events and query states are cleared first so nothing from the previous
                // user survives into the new session.
                engine!!.cacheEvents(emptyList())
                engine!!.setQueryStates(emptyMap())
                // evaluate is false because startEngineSession updates the environment right
                // afterwards; the returned string is discarded.
                updateExternalState(externalQueryState, evaluate = false)
                startEngineSession(engine!!, userId, sessionId, thirdParty, segments, lookalike)
            }
            else -> throw IllegalStateException("Engine not initialized")
        }
        logger.log(message = { "StateSyncEngine: user updated, session $sessionId" })
    }

    @Synchronized
    override fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        logger.log(message = { "StateSyncEngine: start($userId, $sessionId)" })
        when {
            // start differs from updateUser only in not clearing events and states or loading
            // external state first.
            engine != null -> startEngineSession(engine!!, userId, sessionId, thirdParty, segments, lookalike)
            else -> throw IllegalStateException("Engine not initialized")
        }
        logger.log(message = { "StateSyncEngine: started session $sessionId" })
    }

    private fun startEngineSession(engine: RhinoEngine, userId: String, sessionId: String, thirdParty: Map<String, List<String>>, segments: Set<String>, lookalike: LookalikeData) {
        // Clearing the user before anything else makes isCurrentUser false and silences observers
        // until the session is fully set up.
        userIdSubject.onNext(Option.empty())
        queryStatesSubject.onNext(emptyMap())
        val pool = engine.queryIds()

        // Only segments the engine has queries for go into the environment, e.g. segments
        // {"a","b"} with pool {"b","c"} gives {"b"}; the unfiltered set is what gets stored in
        // this.segments.
        val environmentSegments = segments.intersect(pool)

        try {
            // The environment is first set with the session id and empty third-party and lookalike
            // maps, then the data is added by updateEnvironment below.
            engine.setEnvironment(
                Environment(
                    sessionId = sessionId,
                    thirdPartyData = emptyMap(),
                    lookalikeData = emptyMap()
                )
            )
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }

        thirdPartyData = thirdParty
        lookalikeData = lookalike
        this.segments = segments

        try {
            engine.updateEnvironment(buildEnvironment(thirdParty, lookalike, environmentSegments))
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
        // Publishing the user last lets queryStatesObservable start emitting only after the
        // environment is in place.
        userIdSubject.onNext(Option.just(userId))
    }

    /**
     * Unlike updateData, this does not check the current user, does not update the stored data
     * fields, does not filter segments against the engine's query ids, and uses replaceEnvironment
     * instead of updateEnvironment.
     */
    @Synchronized
    override fun updateEnvironment(userId: String, sessionId: String, thirdParty: Map<String, List<String>>, segments: Set<String>, lookalike: LookalikeData) {

        if (engine != null) {
            val finalLookalike = buildLookalikeMap(lookalike)

            val finalThirdParty = buildThirdPartyMap(thirdParty, segments)

            val environment = Environment(
                sessionId = sessionId,
                thirdPartyData = finalThirdParty,
                lookalikeData = finalLookalike
            )
            try {
                engine!!.replaceEnvironment(environment)
            } catch (e: OutOfMemoryError) {
                throw WelredorOutOfMemoryException(e)
            }


        } else {
            throw IllegalStateException("Engine not initialised.")
        }
    }
    //endregion

    //region Operations
    @Synchronized
    override fun setQueryStates(internal: Map<String, StateSyncQueryState>) {
        when {
            engine != null -> {
                try {
                    val pool = engine!!.queryIds()
                    // States for query ids the engine does not know are dropped, e.g. keys
                    // {"q1","q9"} with pool {"q1"} keep only "q1".
                    val filteredQueryStates = internal.filterKeys(pool::contains)
                    engine!!.setQueryStates(filteredQueryStates)
                } catch (e: OutOfMemoryError) {
                    throw WelredorOutOfMemoryException(e)
                }
            }
            else -> throw IllegalStateException("Engine not initialized")
        }
    }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) {
        if (!isCurrentUser(userId)) return

        // Inputs are compared with equals against the stored values; if all three match, no log
        // entry is written and the engine is not called.
        if (thirdParty != thirdPartyData || lookalike != lookalikeData || segments != this.segments) {

            this.thirdPartyData = thirdParty
            this.lookalikeData = lookalike
            this.segments = segments

            logger.log(message = { "StateSyncEngine: updateData($userId, $segments)" })
            when {
                engine != null -> {
                    try {
                        // Segments are passed as given here, without the intersection
                        // startEngineSession applies.
                        engine!!.updateEnvironment(buildEnvironment(thirdParty, lookalike, segments))
                    } catch (e: OutOfMemoryError) {
                        throw WelredorOutOfMemoryException(e)
                    }
                }
                else -> throw IllegalStateException("Engine not initialized")
            }
        }
    }

    @Synchronized
    override fun processEvents(events: List<Event>) {
        // The full event list is written to the log.
        logger.log(message = { "StateSyncEngine: processEvents($events)" })
        when {
            engine != null -> {
                try {
                    engine!!.processEvents(events)
                } catch (e: OutOfMemoryError) {
                    throw WelredorOutOfMemoryException(e)
                }
            }
            else -> throw IllegalStateException("Engine not initialized")
        }
    }

    @Synchronized
    override fun cacheEvents(cachedEvents: List<Event>) {
        when {
            engine != null -> {
                try {
                    engine!!.cacheEvents(cachedEvents)
                } catch (e: OutOfMemoryError) {
                    throw WelredorOutOfMemoryException(e)
                }
            }
            else -> throw IllegalStateException("Engine not initialized")
        }
    }

    @Synchronized
    override fun updateLegacyState(legacyState: Map<String, StateSyncQueryState>) {
        if (engine != null) {
            try {
                engine!!.updateLegacyState(legacyState)
            } catch (e: OutOfMemoryError) {
                throw WelredorOutOfMemoryException(e)
            }
        } else {
            throw IllegalStateException("Engine not initialised.")
        }
    }

    @Synchronized
    override fun calculateDelta(
        queryState: Map<String, StateSyncQueryState>,
        lastSentState: Map<String, StateSyncQueryState>
    ): String {
        logger.log(message = { "StateSyncEngine: calculateDelta($queryState, $lastSentState)" })
        try {
            return when {
                // A null delta from the engine is reported as "Engine not initialised.".
                engine != null -> engine!!.calculateDelta(queryState, lastSentState)
                        ?: throw IllegalStateException("Engine not initialised.")
                else -> throw IllegalStateException("Engine not initialised.")
            }
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    @Synchronized
    override fun getState(): Pair<Map<String, StateSyncQueryState>, String> {
        try {
            return when {
                // The engine returns the state JSON with an etag; the JSON is decoded with
                // stateAdapter, and a JSON null makes the !! throw NullPointerException.
                engine != null -> engine!!.getState()?.let { (stateJson, etag) ->
                    stateAdapter.fromJson(stateJson)!! to etag
                } ?: throw IllegalStateException("Engine not initialised.")
                else -> throw IllegalStateException("Engine not initialised.")
            }
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }
    //endregion

    //region Helpers
    private fun isCurrentUser(userId: String) = userIdSubject.value?.orNull() == userId

    /**
     * Each model becomes one entry keyed by its id, e.g. model "m1" with weights w gives {"m1":
     * {"1p": w}}.
     */
    private fun buildLookalikeMap(lookalike: LookalikeData) =
        lookalike.models.associate { lookalikeModel ->
            lookalikeModel.id to mapOf(Tag.FIRST to lookalikeModel.weights)
        }

    private fun buildEnvironment(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ): Environment =
        Environment(
            thirdPartyData = buildThirdPartyMap(thirdParty, segments),
            lookalikeData = buildLookalikeMap(lookalike)
        )

    private fun buildThirdPartyMap(
        thirdParty: Map<String, List<String>>,
        segments: Set<String>
    ): Map<String, Map<String, Boolean>> {
        // Every value list becomes a set of true flags, e.g. {"x": ["s1","s2"]} gives {"x": {"s1":
        // true, "s2": true}}.
        val mapped = thirdParty.mapValues { (_, values) -> values.associateWith { true } }
        // The segments are added under the "1p" key, replacing any third-party entry with that
        // key; with segments {"a"} the example gains "1p" → {"a": true}.
        return  mapped.toMutableMap().apply {
            set(
                key = Tag.FIRST,
                value = segments.associateWith { true }
            )
        }
    }

    /**
     * Error strings from the engine are forwarded unchanged to the error reporter.
     */
    private fun  onErrors(errors: String) = errorReporter.report(errors)

    /**
     * A JSON null decodes to null and is published as an empty map; malformed JSON makes Moshi
     * throw out of the callback instead.
     */
    private fun onStateChange(updatedQueries: String) =
        stateAdapter.fromJson(updatedQueries).let {
            queryStatesSubject.onNext(it ?: emptyMap())
        }

    /**
     * "1p" is the key used both for first-party segments in the third-party map and for weights
     * inside each lookalike entry.
     */
    object Tag {
        const val FIRST = "1p"
    }
    //endregion
}
