/*
 * Declares the MatchTransmission union type, whose only member is TRTransmission.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.UnionType

class MatchTransmission {
  companion object {
    val type: UnionType = UnionType("MatchTransmission", 
          TRTransmission.type)
  }
}
