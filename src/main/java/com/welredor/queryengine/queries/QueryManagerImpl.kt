package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTMerger
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import com.welredor.queryengine.state.Serialize
import events.Event2
import events.EventType
import events.QueryConfig
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Implementation of QueryManager that handles the core query engine operations.
 *
 * This class serves as the main entry point for query processing, handling:
 * - Event processing and state updates
 * - State diffing and resolution
 * - Environment handling and segment activation
 *
 * @property segmentStateKeys Map of query ID to state key
 */
internal class QueryManagerImpl(
  queries: Map<String, Query>,
  eventTypes: Map<String, EventType>,
  config: QueryConfig,
  private val segmentStateKeys: Map<String, String>,
) : QueryManager {
  private val merger = CRDTMerger.instance()

  // Core worker for handling query operations
  private val worker =
    QueryWorker(
      queriesMap = queries,
      segmentStateMap = segmentStateKeys,
      eventTypesMap = eventTypes,
      config = config,
      merger = merger,
    )

  /**
   * Filters out any keys that don't match known segments.
   */
  private fun UserState.filterKnownKeys(
    segmentStateKeys: Map<String, String>
  ): UserState {
    val filtered = buildMap {
      internalQueryStates.forEach { (key, value) ->
        if (segmentStateKeys.containsKey(key)) {
          put(key, value)
        }
      }
    }
    // Only internal query states are filtered. External state and effects are carried over
    // unchanged.
    return this.copy(internalQueryStates = filtered)
  }

  /**
   * Executes a worker operation and combines its result with the current state.
   * Wraps any errors as internal error results.
   */
  private fun runWorkerOperation(
    userState: UserState,
    operation: () -> QueryWorker.WorkerResult,
  ): QueryManager.Result =
    try {
      operation()
    } catch (t: Throwable) {
      // Any throwable becomes an error with no state changes, so the caller gets the input state
      // back plus the message.
      QueryWorker.WorkerResult.create(
        mapOf(),
        listOf("Error executing operation: $t"),
      )
    }.let { workerResult ->
      QueryManager.Result(
        userState = userState.copy(internalQueryStates = mergeMaps(userState.internalQueryStates, workerResult.states)),
        errors = workerResult.errors,
      )
    }

  /**
   * Creates a callback for setting segment activations.
   */
  private fun createActivationSetter(userState: UserState): (String, String, String) -> Unit =
    userState::setSegmentActivation

  /**
   * Resolves external state by filtering and merging input with existing state.
   *
   * This method:
   * - Deserializes the input CRDT state map from JSON
   * - Filters out unknown segments
   * - Merges new CRDT state with existing CRDT state
   * - Produces a result that includes any merge errors
   * - Serializes the new merged CRDT state map to JSON
   */
  override fun resolveState(userState: UserState, jsonExternalState: String): Pair<QueryManager.Result, String> {
    val crdtStateMap: Map<String, Map<String, CRDTState>?> =
      if (jsonExternalState == "null") {
        emptyMap()
      } else {
        Json.decodeFromString(
          MapSerializer(
            String.serializer(),
            MapSerializer(String.serializer(), CRDTStateSerializer).nullable,
          ),
          jsonExternalState,
        )
      }

    val newCRDTStateMap: Map<String, CRDTState> =
      buildMap {
        // An entry survives only if its query ID is known and its inner map holds that query's
        // state key. Null inner maps and other state keys are dropped.
        crdtStateMap.forEach { (k, v) ->
          segmentStateKeys[k]?.let { stateKey ->
            v?.get(stateKey)?.let { n -> put(k, n) }
          }
        }
      }

    val errors = mutableListOf<String>()

    val currentCRDTStateMap = userState.externalStateMap

    val mergedCRDTStateMap: Map<String, CRDTState> =
      buildMap {
        mergeMaps(currentCRDTStateMap, newCRDTStateMap).forEach { (key, newState) ->
          val mergedState =
            currentCRDTStateMap[key]?.let { currentState ->
              try {
                // A failed join keeps the current state and records an error, so one bad entry
                // does not abort the whole resolve.
                merger.join(newState, currentState)
              } catch (t: Throwable) {
                // return old state as well as error
                errors.add("Failed to join external state. Had $currentState, received $newState. $t")
                currentState
              }
            } ?: newState

          put(key, mergedState)
        }
      }

    val result =
      QueryManager.Result(
        userState = userState.copy(externalStateMap = mergedCRDTStateMap),
        errors = errors,
      )

    // This encodes the merged result, not the received input, so the caller gets back the full
    // state now held.
    val serializedExternalStateMap =
      Json.encodeToString(
        MapSerializer(String.serializer(), JsonElement.serializer()),
        mergedCRDTStateMap.mapValues { (_, v) -> Serialize.serialize(v) },
      )

    return result to serializedExternalStateMap
  }

  /**
   * Processes new events and updates the state accordingly.
   */
  override fun processEvent(
    userState: UserState,
    sessionId: String,
    events: List<Event2>,
  ): QueryManager.Result {
    // Unlike processEvents, states for unknown query IDs are dropped before the worker sees them,
    // and they are absent from the returned state.
    val filteredUserState = userState.filterKnownKeys(segmentStateKeys)

    return runWorkerOperation(filteredUserState) {
      worker.processEvent(
        currentState = filteredUserState.internalQueryStates,
        externalState = filteredUserState.externalStateMap,
        effectiveState = filteredUserState.effects,
        environment = Environment2(
          sessionId = sessionId,
        ),
        events = events,
      )
    }
  }

  /**
   * Processes events against the given user state without setting an environment.
   */
  override fun processEvents(
    userState: UserState,
    events: List<Event2>,
  ): QueryManager.Result =
    runWorkerOperation(userState) {
      worker.processEvents(
        currentState = userState.internalQueryStates,
        externalState = userState.externalStateMap,
        effectiveState = userState.effects,
        events = events,
      )
    }

  /**
   * Calculates differences between two sets of query states.
   */
  override fun diff(
    oldStates: QueryStates,
    newStates: QueryStates,
  ): String {
    val newCRDTStateMap =
      buildMap {
        oldStates.states.forEach { (queryId, state) ->
          segmentStateKeys[queryId]?.let { srKey ->
            val newState = newStates.states[queryId]

            val newCRDTState =
              if (newState?.checksum == srKey) {
                merger.diff(state.state, newState.state)
              } else {
                state.state
              }

            // Queries whose diff is empty are omitted entirely rather than sent as empty entries.
            if (newCRDTState != CRDTState.empty) {
              put(queryId, mapOf(srKey to newCRDTState))
            }
          }
        }
      }

    // This is the same map shape that resolveState decodes, so its output can be fed back there.
    return Json.encodeToString(
      MapSerializer(
        String.serializer(),
        MapSerializer(String.serializer(), CRDTStateSerializer).nullable,
      ),
      newCRDTStateMap,
    )
  }

  /**
   * Returns the set of all query IDs that this manager can handle.
   */
  override fun getQueryIds(): Set<String> = segmentStateKeys.keys

  /**
   * Applies the given environment to the state; an empty environment clears it.
   */
  override fun handleEvent(
    userState: UserState,
    environment: Environment2,
  ): QueryManager.Result =
    runWorkerOperation(userState) {
      // Comparing with the default-constructed environment is what selects clearing over updating.
      if (environment == Environment2()) {
        worker.clearEnvironment(
          currentState = userState.internalQueryStates,
          externalState = userState.externalStateMap,
          effectiveState = userState.effects,
        )
      } else {
        worker.updateEnvironment(
          currentState = userState.internalQueryStates,
          externalState = userState.externalStateMap,
          effectiveState = userState.effects,
          environment = environment,
          segmentActivationSetter = createActivationSetter(userState),
        )
      }
    }
}
