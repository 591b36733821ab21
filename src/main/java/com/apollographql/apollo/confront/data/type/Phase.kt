/*
 * Holds the schema descriptor for the GraphQL object type Phase, which declares no interfaces.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class Phase {
  companion object {
    val type: ObjectType = ObjectType.Builder("Phase").build()
  }
}
