/*
 * Exposes the GraphQL root type "Query" as one shared ObjectType descriptor.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
