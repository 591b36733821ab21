/*
 * Holds the schema descriptor for the GraphQL object type GenderData, built once.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.ObjectType

public class GenderData {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "GenderData").build()
  }
}
