/*
 * Exposes the GraphQL object type "TRTransmission" as one shared ObjectType descriptor.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.ObjectType

class TRTransmission {
  companion object {
    val type: ObjectType = ObjectType.Builder("TRTransmission").build()
  }
}
