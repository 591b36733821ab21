/*
 * Exposes one Apollo `ObjectType` descriptor for Scoreboard, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class Scoreboard {
  companion object {
    val type: ObjectType = ObjectType.Builder("Scoreboard").build()
  }
}
