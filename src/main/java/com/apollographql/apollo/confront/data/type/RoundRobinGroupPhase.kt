/*
 * Exposes one Apollo `ObjectType` descriptor for RoundRobinGroupPhase, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class RoundRobinGroupPhase {
  companion object {
    val type: ObjectType = ObjectType.Builder("RoundRobinGroupPhase").build()
  }
}
