/*
 * Lists the fields read for a Team fragment as a fixed tree of compiled selections, each typed and
 * marked non-null or nullable. Other selection objects reuse __root by nesting it under a Team
 * fragment, so a change here reaches every query that embeds it.
 */
package com.apollographql.apollo.schedule.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.type.GraphQLInt
import com.apollographql.apollo.schedule.type.GraphQLString
import com.apollographql.apollo.schedule.type.Team

public object TeamFieldsSelections {
  /**
   * Only abbreviation and gender are nullable, and id is an integer. Badge always sends its format
   * argument as "60x60", so a different size would need its own badge selection.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledField.Builder("id", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("name", GraphQLString.type.notNull()).build(), CompiledField.Builder("popularName",
      GraphQLString.type.notNull()).build(), CompiledField.Builder("slug", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("abbreviation", GraphQLString.type).build(), CompiledField.Builder("badge",
      GraphQLString.type.notNull()).arguments(listOf(CompiledArgument.Builder(Team.__badge_format).value("60x60").build()))
      .build(), CompiledField.Builder("gender", GraphQLString.type).build())
}
