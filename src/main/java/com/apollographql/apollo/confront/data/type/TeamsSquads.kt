/*
 * Exposes one Apollo `ObjectType` descriptor for TeamsSquads, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class TeamsSquads {
  companion object {
    val type: ObjectType = ObjectType.Builder("TeamsSquads").build()
  }
}
