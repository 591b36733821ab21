/*
 * Names the GraphQL object type RegexRoute, the element type of regexRouterList.
 */
package com.apollographql.apollo.navigation.type

import com.apollographql.apollo.api.ObjectType

public class RegexRoute {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RegexRoute")
      .build()
  }
}
