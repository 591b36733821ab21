package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

/**
 * Exposes one GraphQL object type descriptor, named "SoccerEvent", through its companion.
 */
class SoccerEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SoccerEvent").build()
  }
}
