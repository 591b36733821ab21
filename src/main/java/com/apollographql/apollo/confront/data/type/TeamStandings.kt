/*
 * Exposes one Apollo `ObjectType` descriptor for TeamStandings, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class TeamStandings {
  companion object {
    val type: ObjectType = ObjectType.Builder("TeamStandings").build()
  }
}
