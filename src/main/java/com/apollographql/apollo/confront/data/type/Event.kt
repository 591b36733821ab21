/*
 * Exposes the GraphQL object type Event and, as a separate companion value, an argument definition
 * named first.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class Event {
  public companion object {
    /**
     * The argument definition is built from its name only, so no default value is attached here.
     */
    public val __plays_first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name =
        "first").build()

    public val type: ObjectType = ObjectType.Builder(name = "Event").build()
  }
}
