/*
 * Registers the GraphQL object type Colors by name, with no interfaces or key fields.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.ObjectType

public class Colors {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Colors").build()
  }
}
