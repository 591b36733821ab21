package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTMerger
import com.welredor.queryengine.state.CRDTState
import events.Event
import events.QueryConverter

/**
 * A [QueryWorker] runs a set of queries defined by [queries]. It knows how to apply each type of callback
 * and produce a final result
 *
 * @property queries The set of queries that should be executed
 * @property checksums Checksums for all queries
 * @property queriesByEvent A map from event name to the names of the queries who listen to it
 * @property converter A [QueryConverter] that allows the raw data in events to be converted
 * into the corresponding runtime types to be processed
 * @property stateMerger A [CRDTMerger] used within the state related operations (e.g. merging)
 */
class QueryWorker internal constructor(
    private val queries: Map<String, QueryDefinition>,
    private val checksums: Map<String, String>,
    private val queriesByEvent: Map<String, List<String>>,
    private val converter: QueryConverter,
    private val stateMerger: CRDTMerger,
) {

    data class Result(val queries: Map<String, QueryState>, val errors: List<String>) {
        /** Factory functions used to construct [Result] instances */
        companion object {
            /**
             * Construct a new [Result]
             * @param queries The [QueryState] per query from this run of processing the queries
             * @param errors Any errors that occurred
             * @return A new instance of [Result]
             */
            fun create(queries: Map<String, QueryState>, errors: List<String> = emptyList()): Result =
                Result(
                    queries,
                    errors,
                )
        }
    }

    /**
     * Represents a particular strategy used for executing queries
     */
    enum class QueryProcessStrategy {
        /** Processes queries based on the event received */
        Event,

        /** Used to process queries for the first time */
        Bootstrap,

        /** Used to update the query state based on changes to external state */
        UpdateExternalState,

        /** Used to update the environment */
        UpdateEnvironment,
    }

    private val unnamedQuery = object : Event {
        override fun getProperty(path: List<String>): Any? = null

        override fun lookupProperty(path: List<String>): Any? = null

        override val name = ""
    }

    private class MapMerger : Monoid<Map<String, Map<String, Boolean>>> {
        override val identity: Map<String, Map<String, Boolean>>
            get() = emptyMap()

        /**
         * The result holds only the keys of b, so a category absent from b is dropped.
         */
        override fun merge(a: Map<String, Map<String, Boolean>>, b: Map<String, Map<String, Boolean>>): Map<String, Map<String, Boolean>> =
            b.mapValues { (key, bmap) ->
                val amap = a[key]
                amap?.combineLeftBias(bmap) ?: bmap
            }
    }

    private val mapMerger = MapMerger()

    /**
     * Runs one event against the selected queries and returns the input states with every
     * processed query replaced. A missing checksum for a selected id throws out of the whole call,
     * because that lookup sits outside the try.
     */
    private fun processQuery(
        queryStates: Map<String, QueryState>,
        crdtState: Map<String, CRDTState>,
        globalState: QueryEffect,
        event: Event,
        strategy: QueryProcessStrategy,
    ): Result {
        val errors = mutableListOf<String>()
        val modifiedQueries: MutableMap<String, QueryState> = mutableMapOf()

        val queryIdsToProcess = selectQueryIds(
            strategy,
            queriesByEvent,
            queryStates,
            crdtState,
            event,
        )

        // The segment update happens before any query runs, so queries handling a SegmentEntry or
        // SegmentExit event already see the new attributes.
        addSegmentEntry(event, globalState)

        queryIdsToProcess.forEach { id ->
            var queryState = queryStates[id]
                ?: QueryState(
                    checksums[id] ?: error("No checksum found for id: $id"),
                    CRDTState.empty(),
                    QueryResult(false),
                    emptyMap(),
                )

            // If interpretation fails, the query keeps its previous or freshly created state. It
            // is still written to the result, and the failure is only reported in the errors.
            try {
                queryState = interpretQuery(event, globalState, crdtState, id, queryState)
            } catch (e: Throwable) {
                errors += "Failed to interpret query $id, Got $e"
            }

            modifiedQueries[id] = queryState
        }

        return Result.create(queryStates combineLeftBias modifiedQueries, errors)
    }

    private fun interpretQuery(
        event: Event,
        globalState: QueryEffect,
        crdtState: Map<String, CRDTState>,
        id: String,
        queryState: QueryState,
    ): QueryState {
        // A selected id without a definition throws here, and processQuery records that as an
        // error.
        val queryDefinition = queries[id] ?: error("No query found with id: $id")

        val queryCrdtState =
            queryDefinition.processEvent(
                event,
                globalState,
            ) ?: CRDTState.empty()

        val combinedCrdtState = stateMerger.merge(queryState.state, queryCrdtState)

        val queryState2 =
            crdtState[id]
                ?.let { stateMerger.merge(combinedCrdtState, it) }
                ?: combinedCrdtState

        val localCacheState = queryState2

        // The result takes the external state into account, but only the combined query state is stored
        return QueryState(
            queryState.checksum,
            combinedCrdtState,
            queryDefinition.computeResult(localCacheState, globalState),
            queryState.activations,
        )
    }

    private fun selectQueryIds(
        strategy: QueryProcessStrategy,
        queriesByEvent: Map<String, List<String>>,
        queryStates: Map<String, QueryState>,
        crdtState: Map<String, CRDTState>,
        event: Event,
    ) = when (strategy) {
        QueryProcessStrategy.Event ->
            queriesByEvent[event.name].orEmpty()

        // During bootstrap, queryStates holds only the queries reset by bootstrap plus states from
        // earlier events, so queries that were not reset are never replayed.
        QueryProcessStrategy.Bootstrap ->
            // Only bootstrap queries for checksums that are new and have the event being processed
            (queriesByEvent[event.name]?.filter { queryStates.containsKey(it) } ?: listOf())

        // A query that has external state but no stored state starts from a fresh empty state in
        // processQuery.
        QueryProcessStrategy.UpdateExternalState ->
            // Only update existing checksums
            crdtState.keys.filter { checksums.containsKey(it) }.toList()

        // A query listening to several of these events is listed once per event. Each run starts
        // from the same input state, so this only repeats work and any error messages.
        QueryProcessStrategy.UpdateEnvironment ->
            // Find all queries that listen to any of the update special events
            buildList {
                addAll(queriesByEvent["!UpdateLookalikeModels"].orEmpty())
                addAll(queriesByEvent["!UpdateSecondPartyData"].orEmpty())
                addAll(queriesByEvent["!UpdateThirdPartyData"].orEmpty())
            }
    }

    /**
     * Sets the environment on [globalState], resets the queries whose checksum changed and,
     * if there are [events], replays them for those queries.
     */
    fun bootstrap(
        queryState: Map<String, QueryState>,
        crdtState: Map<String, CRDTState>,
        globalState: QueryEffect,
        environment: PartialEnvironment,
        events: List<Event>,
    ): Result {
        globalState.name = environment.sessionId
        globalState.description = environment.viewId
        val segments = environment.segments ?: emptyMap()
        globalState.metadata = segments
        globalState.attributes = segmentMapToArray(segments)
        globalState.tags = environment.lookalikeModels ?: emptyMap()
        // Segment activations raised while bootstrapping go to a no-op handler.
        globalState.segmentActivationHandler = { _, _, _ -> }

        // An id is reset when its stored checksum is missing or differs. Ids without a definition
        // are skipped.
        val toUpdate = checksums.mapNotNull { (id, checksum) ->
            if (queryState[id]?.checksum != checksum) {
                val queryDefinition = queries[id] ?: return@mapNotNull null

                id to QueryState(
                    checksum,
                    CRDTState.empty(),
                    queryDefinition.computeResult(
                        CRDTState.empty(),
                        globalState,
                    ),
                    emptyMap(),
                )
            } else {
                null
            }
        }.toMap()

        // With no events to replay, the reset states are returned with their results computed from
        // empty state.
        if (events.isEmpty()) {
            return Result.create(queryState combineLeftBias toUpdate)
        }

        return if (toUpdate.isNotEmpty()) {
            val (queryStates, errors) = processQueries(
                toUpdate,
                crdtState,
                globalState,
                events,
                QueryProcessStrategy.Bootstrap,
            )
            Result.create(queryState combineLeftBias queryStates, errors)
        } else {
            Result.create(queryState)
        }
    }

    /**
     * Processes the provided list of [events] against the current queries. The current
     * [queryStates] are passed in along with the [globalState]. Any data updates are recorded
     * in [globalState] which the caller can then persist to the cache afterwards if necessary.
     *
     * @param queryStates The current query states (i.e. checksums, crdt states, results and activations)
     * @param crdtState External CRDT state per query, merged in before the results are computed
     * @param globalState A [QueryEffect] to apply changes to
     * @param events The list of events to be processed
     * @param strategy How the queries to run are selected for each event
     *
     * @return The updated query states along with any errors
     */
    fun processQueries(
        queryStates: Map<String, QueryState>,
        crdtState: Map<String, CRDTState>,
        globalState: QueryEffect,
        events: List<Event>,
        strategy: QueryProcessStrategy = QueryProcessStrategy.Event,
    ): Result {
        val allErrors = mutableListOf<String>()
        val queryState = mutableMapOf<String, QueryState>()
        // Each event sees the states produced by the previous events. With an empty event list,
        // the result holds no query states at all.
        events.forEach { event ->
            val (newQueryState, newErrors) =
                processQuery(
                    queryStates combineLeftBias queryState,
                    crdtState,
                    globalState,
                    event,
                    strategy,
                )
            queryState.putAll(newQueryState)
            allErrors.addAll(newErrors)
        }

        return Result.create(queryState, allErrors)
    }

    /**
     * Keeps only the segments set to true, e.g. {"1p": {"1": true, "2": false}} becomes {"1p":
     * ["1"]}.
     */
    private fun segmentMapToArray(segments: Map<String, Map<String, Boolean>>): Map<String, List<String>> =
        segments.mapValues { (_, segment) ->
            segment
                .asSequence()
                .filter { it.value }
                .map { it.key }
                .toList()
        }

    fun updateEnvironment(
        queryStates: Map<String, QueryState>,
        crdtState: Map<String, CRDTState>,
        globalState: QueryEffect,
        environment: PartialEnvironment,
        setSegmentActivation: SegmentActivationSetter,
    ): Result {
        // Supplied segments are merged into the current metadata, and categories missing from
        // environment.segments are dropped.
        val newSegments =
            environment.segments?.let { mapMerger.merge(globalState.metadata, it) }
                ?: globalState.metadata

        // Update the environment so the attributes are set
        environment.viewId?.let { globalState.description = it }
        environment.sessionId?.let { globalState.name = it }
        environment.lookalikeModels?.let { globalState.tags = it }
        globalState.metadata = newSegments
        // Attributes are recomputed only when segments were supplied. Otherwise the previous
        // attributes stay.
        globalState.attributes = if (environment.segments == null) {
            globalState.attributes
        } else {
            segmentMapToArray(newSegments)
        }
        globalState.segmentActivationHandler = setSegmentActivation

        return processQuery(
            queryStates,
            crdtState,
            globalState,
            unnamedQuery,
            QueryProcessStrategy.UpdateEnvironment,
        )
    }

    fun updateExternalState(
        queryStates: Map<String, QueryState>,
        crdtState: Map<String, CRDTState>,
        globalState: QueryEffect,
    ): Result {
        return processQuery(
            queryStates,
            crdtState,
            globalState,
            unnamedQuery,
            QueryProcessStrategy.UpdateExternalState,
        )
    }

    /**
     * A SegmentEntry with segment_number 12.0 sets metadata["1p"]["12"] to true and adds "12" to
     * attributes["1p"]. A SegmentExit sets it to false and removes it from the list. Other events,
     * or a missing number, change nothing.
     */
    private fun addSegmentEntry(event: Event, effect: QueryEffect) {
        val segmentNumber = segmentNumberOf(event) ?: return
        // Records the segment as entered (true) or exited (false)
        val newSegments = (
            effect.metadata + mapOf(
                "1p" to (effect.metadata["1p"] ?: emptyMap()) + mapOf(
                    segmentNumber.toString() to (event.name == "SegmentEntry"),
                ),
            )
            )
            .toMap()
        effect.metadata = newSegments
        effect.attributes = segmentMapToArray(newSegments)
    }

    private fun segmentNumberOf(event: Event) =
        if (event.name == "SegmentEntry" || event.name == "SegmentExit") {
            // The number is read as a Double and truncated toward zero, so 12.7 becomes 12.
            event.getProperty(listOf("segment_number"))?.let { converter.asDouble(it) }?.toInt()
        } else {
            null
        }
}
