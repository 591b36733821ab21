/*
 * Declares the transmission union, whose members are TRTransmission and
 * HomeLiveDefaultTransmission.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.UnionType

class HomeLiveTransmissionSource {
  companion object {
    val type: UnionType = UnionType("HomeLiveTransmissionSource", TRTransmission.type, HomeLiveDefaultTransmission.type)
  }
}
