package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

/**
 * Exposes one GraphQL object type descriptor, named "Scoreboard", through its companion.
 */
class Scoreboard {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Scoreboard").build()
  }
}
