/*
 * Holds the schema descriptor for the GraphQL object type PenaltyDetails, which declares no
 * interfaces.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class PenaltyDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("PenaltyDetails").build()
  }
}
