/*
 * Describes the GraphQL union MatchTransmission, whose only listed possible type is
 * TRTransmission.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.UnionType

public class MatchTransmission {
  public companion object {
    public val type: UnionType = UnionType(name = "MatchTransmission", TRTransmission.type)
  }
}
