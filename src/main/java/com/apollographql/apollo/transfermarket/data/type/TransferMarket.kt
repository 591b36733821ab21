/*
 * Exposes a schema object type descriptor named TransferMarket as a companion constant.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.ObjectType

public class TransferMarket {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TransferMarket").build()
  }
}
