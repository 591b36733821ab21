/*
 * Declares the operations for resolving, diffing and updating per-user query states from events,
 * and builds the implementation from configuration. The factory parses the configured queries with
 * an interpreter built from the event encoders. It then hands the parsed queries, the configured
 * initial states and the effects to the implementation.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.Interpreter

interface QueryManager {
    /**
     * Bundles the updated user state with the errors collected while processing.
     */
    data class Result(
        val userState: UserState,
        val errors: List<QueryProcessingError>,
    )
    fun resolveState(effects: UserState, query: String): Pair<UserState, QueryState?>
    fun processEvent(effects: UserState, userId: String, events: List<EventModels>): Result
    fun diff(initialState: QueryStates, final: QueryStates): String
    fun processEvents(effects: UserState, events: List<Environment>): Result
    fun getQueryIds(): Set<String>

    fun handleEvent(
        externalState: UserState,
        event: Environment,
    ): Result

    companion object {
        fun create(config: QueryConfig, eventEncoders: EventModels.QueryConfig): QueryManager {
            val queries = Interpreter(eventEncoders).parse(config.queries)
            val effects = config.effects
            val initialState = config.queries.initialStates
            return QueryManagerImpl(
                queries = queries,
                states = initialState,
                eventEncoders = eventEncoders,
                effects = effects,
            )
        }
    }
}
