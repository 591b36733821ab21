/*
 * Declares the GraphQL union MatchTransmission, with TRTransmission's type as its only listed
 * possible member.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.UnionType

class MatchTransmission {
  companion object {
    val type: UnionType = UnionType("MatchTransmission", TRTransmission.type)
  }
}
