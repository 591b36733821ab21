/*
 * Lists what is read for an event whose concrete type is known only at run time: the non-null
 * __typename, then one inline fragment per event kind, each reusing the root list of that kind's
 * own selections object.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.GraphQLString

object EventSelections {
  /**
   * Only the fragment whose possibleTypes contains the returned __typename is applied, so a new
   * event kind needs its own entry here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MatchEventKind",
      possibleTypes = listOf("MatchEventKind")
    )
    .selections(MatchEventDataSelections.__root)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ConfrontationEventKind",
      possibleTypes = listOf("ConfrontationEventKind")
    )
    .selections(ConfrontationEventDataSelections.__root)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "DisputeEventKind",
      possibleTypes = listOf("DisputeEventKind")
    )
    .selections(DisputeEventDataSelections.__root)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "CeremonyEventKind",
      possibleTypes = listOf("CeremonyEventKind")
    )
    .selections(CeremonyEventDataSelections.__root)
    .build()
  )
}
