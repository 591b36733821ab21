/*
 * Holds the Query root type descriptor and the definition of editorialByURL's url argument. The
 * query selections pass that definition to CompiledArgument.Builder to bind url.
 */
package com.apollographql.apollo.editorialtabs.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
  companion object {
    val __editorialByURL_url: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
      name = "url"
    ).build()

    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
