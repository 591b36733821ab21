/*
 * Exposes the GraphQL object type named Colors as a companion value, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

public class Colors {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Colors").build()
  }
}
