/*
 * Exposes the TransferMarketTransaction object type descriptor as a single companion constant,
 * built once.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.ObjectType

public class TransferMarketTransaction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TransferMarketTransaction").build()
  }
}
