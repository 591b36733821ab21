/*
 * Exposes the GraphQL object type named AdsData as a companion value, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

public class AdsData {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "AdsData").build()
  }
}
