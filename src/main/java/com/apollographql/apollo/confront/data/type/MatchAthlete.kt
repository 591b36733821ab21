/*
 * Holds the schema descriptor for the object type MatchAthlete and two argument definitions. Both
 * arguments are named filter, but they are kept as separate values under distinct member names.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class MatchAthlete {
  companion object {
    val __photoURL_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("filter").build()

    val __contextualPhoto_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("filter").build()

    val type: ObjectType = ObjectType.Builder("MatchAthlete").build()
  }
}
