package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

/**
 * Exposes one GraphQL object type descriptor, named "TeamChampionshipEdition", through its
 * companion.
 */
class TeamChampionshipEdition {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "TeamChampionshipEdition").build()
  }
}
