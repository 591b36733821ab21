package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

/**
 * Exposes one GraphQL object type descriptor, named "TRTransmission", through its companion.
 */
class TRTransmission {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "TRTransmission").build()
  }
}
