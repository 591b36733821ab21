/*
 * Declares the TransferMove union, whose only listed member type is TransferMarketTeam.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.UnionType

public class TransferMove {
  public companion object {
    public val type: UnionType = UnionType("TransferMove", TransferMarketTeam.type)
  }
}
