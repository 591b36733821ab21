/*
 * Holds the schema descriptor for the GraphQL object type MatchAthletePosition, which declares no
 * interfaces.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class MatchAthletePosition {
  companion object {
    val type: ObjectType = ObjectType.Builder("MatchAthletePosition").build()
  }
}
