/*
 * Exposes one Apollo `ObjectType` descriptor for TRTransmission, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class TRTransmission {
  companion object {
    val type: ObjectType = ObjectType.Builder("TRTransmission").build()
  }
}
