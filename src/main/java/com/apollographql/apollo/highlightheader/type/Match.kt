/*
 * Holds the schema descriptor for the GraphQL object type Match, built once.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.ObjectType

public class Match {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Match").build()
  }
}
