/*
 * Describes the object type NormalTransmissionPlay, which is declared as implementing the
 * TransmissionPlay interface type.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class NormalTransmissionPlay {
  companion object {
    val type: ObjectType = ObjectType.Builder("NormalTransmissionPlay").interfaces(listOf(
        TransmissionPlay.type
    )).build()
  }
}
