/*
 * Exposes the GraphQL object type "Match" as one shared ObjectType descriptor.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class Match {
  companion object {
    val type: ObjectType = ObjectType.Builder("Match").build()
  }
}
