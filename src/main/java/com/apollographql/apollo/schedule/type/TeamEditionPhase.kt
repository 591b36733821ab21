package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

/**
 * Exposes one GraphQL object type descriptor, named "TeamEditionPhase", through its companion.
 */
class TeamEditionPhase {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "TeamEditionPhase").build()
  }
}
