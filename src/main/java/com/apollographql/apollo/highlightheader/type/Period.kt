/*
 * Holds the ObjectType descriptor for the GraphQL object type named Period.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.ObjectType

class Period {
  companion object {
    val type: ObjectType = ObjectType.Builder("Period").build()
  }
}
