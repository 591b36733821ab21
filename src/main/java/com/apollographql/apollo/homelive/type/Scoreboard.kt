/*
 * Exposes the GraphQL object type "Scoreboard" as one shared ObjectType descriptor.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class Scoreboard {
  companion object {
    val type: ObjectType = ObjectType.Builder("Scoreboard").build()
  }
}
