/*
 * Exposes one Apollo `ObjectType` descriptor for RoundRobinPhase, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class RoundRobinPhase {
  companion object {
    val type: ObjectType = ObjectType.Builder("RoundRobinPhase").build()
  }
}
