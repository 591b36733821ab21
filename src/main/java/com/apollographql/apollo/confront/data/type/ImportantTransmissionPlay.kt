/*
 * Describes the GraphQL object type ImportantTransmissionPlay, which is declared as implementing
 * the TransmissionPlay interface type.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class ImportantTransmissionPlay {
  companion object {
    val type: ObjectType = ObjectType.Builder("ImportantTransmissionPlay").interfaces(listOf(
        TransmissionPlay.type
    )).build()
  }
}
