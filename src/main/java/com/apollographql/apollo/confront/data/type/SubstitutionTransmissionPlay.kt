/*
 * Declares the SubstitutionTransmissionPlay object type as implementing the TransmissionPlay
 * interface. Building it therefore reads `TransmissionPlay.type`.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class SubstitutionTransmissionPlay {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("SubstitutionTransmissionPlay").interfaces(listOf(TransmissionPlay.type)).build()
  }
}
