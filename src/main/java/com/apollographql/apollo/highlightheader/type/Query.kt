/*
 * Holds schema descriptors for Query: its ObjectType and an argument definition named "id".
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()

    /**
     * Argument descriptor built once and shared through the companion object.
     */
    val __teamFeaturedMatches_id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()
  }
}
