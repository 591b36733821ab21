/*
 * Connects a query engine to reactive observers: it holds one QueryManager and the current
 * UserState, feeds events, environment data and external state into the manager, and republishes
 * every result. Mutating calls go through doOperation or handleQueryResult, which replace
 * userState with the result, log and report errors, and push the new QueryStates into
 * queryStatesSubject. Observers see those states only after startEngine has published a user id,
 * paired with that id. Calls need the order initialize, setInternalState, then start, after which
 * the update and event methods act on the live state; close drops the manager, so later calls that
 * reach it throw IllegalStateException.
 */
package com.welredor.android.rhinoengine

import accessors.Context
import accessors.PropertyObject
import com.welredor.android.common.moshi.DateAdapter
import com.welredor.android.engine.ColorsAdapter
import com.welredor.android.engine.DeviceListView
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.extractActivations
import com.welredor.android.logging.Logger
import com.welredor.queryengine.queries.Environment2
import com.welredor.queryengine.queries.QueryConfig
import com.welredor.queryengine.queries.QueryEffect
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.UserState
import com.welredor.queryengine.state.CRDTState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import option.None
import option.Option
import option.Some
import option.none
import option.some
import reporting.ErrorReporter

class NativeStateSyncEngine(
    moshi: Moshi,
    private val engineScheduler: Scheduler,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    deviceListView: DeviceListView?
) : ColorsAdapter {

    private val eventsAdapter: JsonAdapter<List<Event>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java))
    private val mapAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val anyAdapter = moshi.adapter(Any::class.java)
    private val environmentAdapter = moshi.adapter(Environment::class.java)

    private var queryManager: QueryManager? = null
    /**
     * Assigned only by start and then replaced by each operation result; updateUser never creates
     * it, so start must have run first or startEngine's first doOperation throws.
     */
    private var userState: UserState? = null
    /**
     * Read only by start to build the UserState; the empty value updateUser stores here takes
     * effect only on a later start.
     */
    private var internalState: QueryStates? = null
    private val userIdSubject = BehaviorSubject.createDefault<Option<String>>(none())
    private val queryStatesSubject =
        BehaviorSubject.createDefault(QueryStates.create(mapOf()))
    /**
     * switchMap drops the previous user's subscription on every new id, and None yields an empty
     * stream, so nothing is emitted while startEngine rebuilds the state. Because the
     * BehaviorSubject replays its latest value, a new Some emits the current states at once; for
     * example, after startEngine finishes for "u1", subscribers get ("u1", states after the
     * environment update), and distinctUntilChanged suppresses an equal pair that follows.
     */
    private val queryStatesObservable: Observable<Pair<String, QueryStates>> =
        userIdSubject.switchMap { userId ->
            when (userId) {
                is Some -> queryStatesSubject
                    .map { Pair(userId.value, it) }.distinctUntilChanged()

                is None -> Observable.empty<Pair<String, QueryStates>>()

            }
        }

    private val valueConverter = ScriptValueConverter()

    /**
     * Replayed by startEngine's "init" step; updateUser clears it first so a new user starts
     * without the previous events.
     */
    private var cachedEvents: List<Event> = emptyList()

    /**
     * These three hold the last applied inputs for updateData's unchanged check and stay null
     * until startEngine sets them.
     */
    private var thirdParty: Map<String, List<String>>? = null
    private var lookalike: LookalikeData? = null
    private var segments: Set<String>? = null
    private var crdtStates: Map<String, CRDTState> = emptyMap()

    /**
     * Each model id maps to a one-entry map, e.g. id "m" with value 0.4 becomes {"m": {"1p":
     * 0.4}}; with duplicate ids, associate keeps the last model.
     */
    private fun lookalikeToMap(data: LookalikeData): Map<String, Map<String, Double>> =
        data.models.associate { it.id to mapOf("1p" to it.value) }

    private fun doOperation(
        operation: String,
        function: (QueryManager, UserState) -> QueryManager.Result
    ): Unit {
        // Both checks run before the function, so a missing manager or state throws without
        // touching any state.
        val manager = queryManager ?: throw IllegalStateException("Query manager is null")
        val state = userState ?: throw IllegalStateException("User state is null")
        val result = function(manager, state)
        logger.log { "Operation: $operation" }
        logger.log { "result: $result" }
        handleQueryResult(operation, result)
    }

    private fun handleQueryResult(operation: String, result: QueryManager.Result) {
        // The state is replaced and emitted even when errors are present; errors are reported
        // together as one newline-joined string.
        userState = result.userState
        result.errors.forEach { logger.logError { "Got error ($operation): $it" } }

        if (result.errors.isNotEmpty()) {
            errorReporter.report(result.errors.joinToString("\n"))
        }
        queryStatesSubject.onNext(result.userState.toQueryStates())
    }

    /**
     * Returns false while the subject holds None, i.e. before the first startEngine completes.
     */
    private fun isCurrentUser(userId: String): Boolean = userIdSubject.value?.getOrNull() == userId

    private fun buildState(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ): Environment2 = Environment2(
        segments = mergeSegments(thirdParty, segments),
        lookalikes = lookalikeToMap(lookalike)
    )

    // First-party segments are stored under the "1p" key next to the third-party ones
    private fun mergeSegments(
        thirdParty: Map<String, List<String>>,
        segments: Set<String>
    ): Map<String, Map<String, Boolean>> = thirdParty
        .mapValues { l -> l.value.map { it to true }.toMap() }
        .toMutableMap()
        .also {
            // A third-party key named "1p" is overwritten here; e.g. thirdParty {"x": ["a","b"]}
            // with segments {"c"} gives {"x": {"a": true, "b": true}, "1p": {"c": true}}.
            it["1p"] = segments.map { it to true }.toMap()
        }

    private fun startEngine(
        manager: QueryManager,
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        // The order matters: clearing the id first detaches observers from the old user, the
        // states are reset, cached events and the environment are applied, and only then is the
        // new id published, so the first emission carries the fully built state.
        userIdSubject.onNext(none())
        queryStatesSubject.onNext(QueryStates.create(mapOf()))
        doOperation("init") { _, userState ->
            manager.processEvent(userState, sessionId, cachedEvents)
        }

        this.thirdParty = thirdParty
        this.lookalike = lookalike
        // The stored set adds the manager's query ids, so updateData's unchanged check compares
        // against this larger set, while the environment built next uses the passed set alone.
        this.segments = segments + (queryManager?.getQueryIds() ?: emptySet())

        doOperation("updateEnvironment (init)") { manager, userState ->
            manager.handleEvent(userState, buildState(thirdParty, lookalike, segments))
        }

        userIdSubject.onNext(some(userId))
    }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ) {
        // Calls for any user other than the current one are ignored, as are calls whose three
        // inputs equal the stored ones.
        if (!isCurrentUser(userId)) return
        if (thirdParty == this.thirdParty &&
            lookalike == this.lookalike &&
            segments == this.segments
        ) return

        this.thirdParty = thirdParty
        this.lookalike = lookalike
        this.segments = segments

        logger.log { "JAVASCRIPT: updateData(userId = $userId, segments = $segments" }
        doOperation("updateData") { manager, userState ->
            manager.handleEvent(userState, buildState(thirdParty, lookalike, segments))
        }
    }

    @Synchronized
    override fun setCachedEvents(events: List<Event>) {
        // Only affects the next startEngine; the live state is not changed.
        cachedEvents = events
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
        logger.log { "JAVASCRIPT: updateUser(userId = $userId, sessionId = $sessionId, segments = $segments)" }
        val manager = queryManager ?: throw IllegalStateException("Engine not initialized")
        // Clears cached events and internal state, resolves the external state without an
        // environment update, then restarts; the JSON returned by updateExternalState is not used
        // here.
        setCachedEvents(emptyList())
        setInternalState(QueryStates.create(mapOf()))
        updateExternalState(externalQueryState, false)
        startEngine(manager, userId, sessionId, thirdParty, segments, lookalike)
        logger.log { "JAVASCRIPT: updateUser($sessionId) end" }
    }

    @Synchronized
    override fun processEvents(events: List<Event>) {
        logger.log { "JAVASCRIPT: processEvents(${events.size})" }
        // Unlike updateData and updateSession there is no user-id check; events apply to whatever
        // userState currently holds.
        doOperation("processEvents") { manager, userState ->
            manager.processEvents(userState, events)
        }
    }

    @Synchronized
    override fun calculateDelta(
        queryState: QueryStates,
        lastSentState: QueryStates
    ): String {
        logger.log {
            "JAVASCRIPT: calculateDelta($queryState, $lastSentState)"
        }
        // Only computes a diff and leaves userState untouched; an OutOfMemoryError is rethrown
        // wrapped in WelredorOutOfMemoryException.
        return try {
            queryManager?.diff(queryState, lastSentState) ?: throw IllegalStateException("Engine not initialised.")
        } catch (ex: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(ex)
        }
    }

    @Synchronized
    override fun close() {
        queryManager = null
    }

    override val scheduler: Scheduler
        get() = engineScheduler

    override fun observeQueryStates(): Observable<Pair<String, QueryStates>> {
        return queryStatesObservable
    }

    @Synchronized
    override fun initialize(script: String) {
        // Malformed JSON throws from the decoder before any field changes; a successful parse
        // replaces the manager but keeps userState.
        val queryConfig = Json.decodeFromString<QueryConfig>(script)

        queryManager = QueryManager.create(queryConfig, valueConverter)
    }

    override fun querySegmentsObservable(): Observable<Pair<String, List<String>>> =
        observeQueryStates().map { Pair(it.first, it.second.extractActivations()) }

    @Synchronized
    override fun updateSession(userId: String, sessionId: String) {
        if (!isCurrentUser(userId)) return

        logger.log { "JAVASCRIPT: updateSession" }
        // The session change is applied as an environment event carrying only the session id.
        doOperation("updateSession") { manager, userState ->
            manager.handleEvent(userState, Environment2(sessionId))
        }
    }

    @Synchronized
    override fun updateExternalState(
        externalState: String,
        updateEnvironment: Boolean,
        userId: String,
        deviceId: String
    ): String {
        logger.log { "JAVASCRIPT: updateExternalState($externalState)" }
        val manager = queryManager ?: throw IllegalStateException("Engine not initialised.")
        // resolveState yields a pair: the first element is handled like any operation result, the
        // second is a JSON map of CRDT states that is decoded into crdtStates and returned. With a
        // null userState nothing is resolved, an error is reported and "{}" is returned.
        val result = userState?.let { manager.resolveState(it, externalState) }
            ?.also {
                handleQueryResult("updateExternalState", it.first)
                if (updateEnvironment) {
                    doOperation("updateEnvironment (externalState)") { manager, userState ->
                        manager.handleEvent(userState, Environment2())
                    }
                }
            }
        return if (result != null) {
            // This decode runs after userState has already been replaced, so a decode failure
            // leaves the resolved state in place.
            crdtStates = Json.decodeFromString<Map<String, CRDTState>>(result.second)
            result.second
        } else {
            errorReporter.report(
                "QueryManager is null when attempting to updateExternalState",
                IllegalStateException("QueryManager is not initialised")
            )
            "{}"
        }
    }

    @Synchronized
    override fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        externalStateMap: String
    ) {
        logger.log { "JAVASCRIPT: updateScript(userId = $userId, sessionId = $sessionId)" }
        // Parsing first means malformed JSON throws before userState changes; this map is local,
        // and the crdtStates field is set only by updateExternalState.
        val crdtStates: Map<String, CRDTState> = Json.decodeFromString<Map<String, CRDTState>>(externalStateMap)

        val manager = queryManager ?: throw IllegalStateException("Engine not initialized")
        userState = UserState.fromQueryStates(
            internalState = internalState ?: throw IllegalStateException("Internal state is null"),
            externalState = crdtStates,
            effect = QueryEffect.DEFAULT.create { System.currentTimeMillis() }
        )

        startEngine(manager, userId, sessionId, thirdParty, segments, lookalike)
        logger.log { "JAVASCRIPT: updateScript($sessionId) end" }
    }

    @Synchronized
    override fun setInternalState(newValue: QueryStates) {
        internalState = newValue
    }

    /**
     * Converts loosely typed values (numbers, strings, booleans, lists and maps) for the query
     * engine; each method returns null for an unsupported type instead of throwing.
     */
    class ScriptValueConverter : Context {

        /**
         * Numbers truncate (3.9 gives 3); a String is never read as a number but passed to
         * DateAdapter.fromDateString, and an unparsable date gives null.
         */
        override fun toLong(p: Any): Long? =
            when (p) {
                is Number -> p.toLong()
                is String -> DateAdapter.fromDateString(p)?.time
                else -> null
            }

        /**
         * Booleans map to 1.0 or 0.0; strings give null.
         */
        override fun toDouble(p: Any): Double? =
            when (p) {
                is Number -> p.toDouble()
                is Boolean -> if (p) 1.0 else 0.0
                else -> null
            }

        /**
         * Any nonzero number is true, e.g. 0.5; strings give null.
         */
        override fun toBoolean(p: Any): Boolean? =
            when (p) {
                is Boolean -> p
                is Number -> p.toDouble() != 0.0
                else -> null
            }

        /**
         * Only Strings pass; numbers and booleans are not turned into text.
         */
        override fun toText(p: Any): String? = p as? String

        override fun size(p: Any): Int? = (p as? List<*>)?.size

        /**
         * An out-of-range index yields null through getOrNull rather than throwing.
         */
        override fun elementAt(p: Any, i: Int): Any? =
            (p as? List<*>)?.getOrNull(i)

        /**
         * The accessor wraps the same map instance.
         */
        override fun toPropertyObject(p: Any): PropertyObject? = (p as? Map<*, *>)
            ?.let { ScriptMapAccessor(it) }

        /**
         * Each key is looked up only while the current value is a map; once a non-map is hit the
         * result stays null. With {"a": {"b": 2}}, path ["a","b"] gives 2 and ["a","b","c"] gives
         * null; an empty path returns p.
         */
        override fun resolvePath(p: Any, path: List<String>): Any? {
            if (p !is Map<*, *>) return null
            var current: Any? = p
            for (key in path) {
                current = if (current is Map<*, *>) {
                    current[key]
                } else {
                    null
                }
            }
            return current
        }

        class ScriptMapAccessor(private val map: Map<*, *>) : PropertyObject {

            /**
             * Walks the path the same way as resolvePath; an empty path returns the wrapped map
             * itself.
             */
            override fun getAt(path: List<String>): Any? {
                var current: Any? = map
                for (key in path) {
                    current = if (current is Map<*, *>) {
                        current[key]
                    } else {
                        null
                    }
                }
                return current
            }

            override fun setAt(path: List<String>): Any? {
                TODO("Should not be implemented")
            }
        }
    }
}
