/*
 * Exposes one Apollo `ObjectType` descriptor for TeamSquad, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class TeamSquad {
  companion object {
    val type: ObjectType = ObjectType.Builder("TeamSquad").build()
  }
}
