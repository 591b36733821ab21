/*
 * Declares the TransferRelatedContent union, with Multicontent as its single listed possible type.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.UnionType

public class TransferRelatedContent {
  public companion object {
    public val type: UnionType = UnionType("TransferRelatedContent", Multicontent.type)
  }
}
