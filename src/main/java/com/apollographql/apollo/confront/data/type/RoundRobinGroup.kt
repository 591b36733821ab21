/*
 * Exposes one Apollo `ObjectType` descriptor for RoundRobinGroup, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class RoundRobinGroup {
  companion object {
    val type: ObjectType = ObjectType.Builder("RoundRobinGroup").build()
  }
}
