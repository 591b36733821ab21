/*
 * Describes the TransferMarketTeam object type along with a format argument definition held as
 * __badge_format, each built once as a companion constant.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class TransferMarketTeam {
  public companion object {
    public val __badge_format: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("format")
          .build()

    public val type: ObjectType = ObjectType.Builder("TransferMarketTeam").build()
  }
}
