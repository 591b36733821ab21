/*
 * Registers the GraphQL object type Aggregator by name only, with no interfaces or key fields.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.ObjectType

public class Aggregator {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Aggregator").build()
  }
}
