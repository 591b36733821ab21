/*
 * Declares the TransferEntity union, with TransferMarketPlayer and TransferMarketCoach as its
 * possible member types.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.UnionType

public class TransferEntity {
  public companion object {
    public val type: UnionType = UnionType("TransferEntity", TransferMarketPlayer.type,
      TransferMarketCoach.type)
  }
}
