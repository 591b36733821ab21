/*
 * Holds the schema descriptor for the GraphQL object type MatchReferee, which declares no
 * interfaces.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class MatchReferee {
  companion object {
    val type: ObjectType = ObjectType.Builder("MatchReferee").build()
  }
}
