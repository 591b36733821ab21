/*
 * Registers the GraphQL object type Multicontent by name only, without interfaces or key fields.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.ObjectType

public class Multicontent {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Multicontent").build()
  }
}
