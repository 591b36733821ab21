/*
 * Exposes the TransferMarketCoach object type descriptor as a single companion constant, built
 * once.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.ObjectType

public class TransferMarketCoach {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TransferMarketCoach").build()
  }
}
