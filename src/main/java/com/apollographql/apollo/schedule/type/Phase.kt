/*
 * Exposes one GraphQL object type descriptor, named "Phase", through its companion.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class Phase {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Phase").build()
  }
}
