/*
 * Exposes one Apollo `ObjectType` descriptor for TransmissionPlayEdge, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class TransmissionPlayEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("TransmissionPlayEdge").build()
  }
}
