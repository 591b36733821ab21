/*
 * Exposes the GraphQL object type "Phase" as one shared ObjectType descriptor.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class Phase {
  companion object {
    val type: ObjectType = ObjectType.Builder("Phase").build()
  }
}
