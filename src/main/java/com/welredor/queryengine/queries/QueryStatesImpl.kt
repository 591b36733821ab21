package com.welredor.queryengine.queries

internal class QueryStatesImpl(
  override val states: Map<String, QueryState>,
) : QueryStates() {
  /**
   * Only accepted queries count as keys.
   */
  override fun getKeys(): Set<String> = states.filter { (_, v) -> v.isAccepted }.map { (k, _) -> k }.toSet()

  /**
   * Queries without activations are left out of the map.
   */
  override fun getActivations(): Map<String, Activations> =
    states
      .filter { (_, v) -> v.activations.isNotEmpty() }
      .mapValues { (_, v) -> v.activations }
}
