/*
 * Holds the "MatchTransmission" union descriptor, whose only member is the TRTransmission type.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.UnionType

public class MatchTransmission {
  public companion object {
    public val type: UnionType = UnionType("MatchTransmission",
        TRTransmission.type)
  }
}
