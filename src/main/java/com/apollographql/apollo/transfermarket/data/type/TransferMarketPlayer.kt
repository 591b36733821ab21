/*
 * Exposes the TransferMarketPlayer object type descriptor as a single companion constant, built
 * once.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.ObjectType

public class TransferMarketPlayer {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TransferMarketPlayer").build()
  }
}
