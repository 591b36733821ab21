/*
 * Holds the schema descriptor for the GraphQL object type MatchLocation, which declares no
 * interfaces.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class MatchLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder("MatchLocation").build()
  }
}
