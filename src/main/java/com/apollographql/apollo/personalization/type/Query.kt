/*
 * Describes the root Query type together with the argument definitions its fields accept, each
 * field named by field and argument.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class Query {
  public companion object {
    public val __customNews_newsType: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("newsType")
      .build()

    public val __customNews_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("filter")
      .build()

    /**
     * userSportsData and scopeUser each get a separate globoID definition, so changing one leaves
     * the other untouched.
     */
    public val __userSportsData_globoID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("globoID")
        .build()

    public val __scopeUser_globoID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("globoID")
        .build()

    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
