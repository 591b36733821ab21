/*
 * Declares the interface type TransmissionPlay, which SubstitutionTransmissionPlay lists among its
 * interfaces.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.InterfaceType

class TransmissionPlay {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("TransmissionPlay").build()
  }
}
