/*
 * Describes the object type PenaltyTransmissionPlay, which is declared as implementing the
 * TransmissionPlay interface type.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class PenaltyTransmissionPlay {
  companion object {
    val type: ObjectType = ObjectType.Builder("PenaltyTransmissionPlay").interfaces(listOf(
        TransmissionPlay.type
    )).build()
  }
}
