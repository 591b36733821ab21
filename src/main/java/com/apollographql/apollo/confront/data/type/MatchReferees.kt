/*
 * Holds the schema descriptor for the GraphQL object type MatchReferees, which declares no
 * interfaces.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class MatchReferees {
  companion object {
    val type: ObjectType = ObjectType.Builder("MatchReferees").build()
  }
}
