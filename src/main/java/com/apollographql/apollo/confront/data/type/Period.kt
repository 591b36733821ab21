/*
 * Holds the schema descriptor for the GraphQL object type Period, which declares no interfaces.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class Period {
  companion object {
    val type: ObjectType = ObjectType.Builder("Period").build()
  }
}
