/*
 * Holds the schema descriptor for the GraphQL object type Penalty, built once.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.ObjectType

public class Penalty {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Penalty").build()
  }
}
