/*
 * Describes the root Mutation type and the input arguments of its two save operations.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class Mutation {
  public companion object {
    /**
     * Each operation keeps its own definition even though both arguments are named input.
     */
    public val __saveOnboardingPreferencesByGloboID_input: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input")
        .build()

    public val __savePreferencesScopeByGloboID_input: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input")
        .build()

    public val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
