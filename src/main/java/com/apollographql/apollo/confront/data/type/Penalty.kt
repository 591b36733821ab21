/*
 * Holds the schema descriptor for the GraphQL object type Penalty, which declares no interfaces.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class Penalty {
  companion object {
    val type: ObjectType = ObjectType.Builder("Penalty").build()
  }
}
