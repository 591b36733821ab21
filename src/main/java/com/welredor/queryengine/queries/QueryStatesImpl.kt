/*
 * Wraps a map of query states, recomputing accepted keys and non-empty activations on every read.
 */
package com.welredor.queryengine.queries

internal class QueryStatesImpl(
  override val states: Map<String, QueryState>,
) : QueryStates() {
  override val keys: Set<String> get() = states.filter { (_, v) -> v.isAccepted }.map { (k, _) -> k }.toSet()

  /**
   * Queries whose activations are empty are left out.
   */
  override val activations: Map<String, Activations> get() =
    states
      .filter { (_, v) -> v.activations.isNotEmpty() }
      .mapValues { (_, v) -> v.activations }
}
