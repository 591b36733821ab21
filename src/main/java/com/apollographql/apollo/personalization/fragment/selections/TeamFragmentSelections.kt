/*
 * Describes a team fragment: five required identity fields, an optional abbreviation, two badge
 * strings and two colour objects. The colour sublists are declared before __root, which references
 * them while the object initialises. Unlike the feed selections, most top-level fields here are
 * non-null.
 */
package com.apollographql.apollo.personalization.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.type.Colors
import com.apollographql.apollo.personalization.type.EditorialTeamColors
import com.apollographql.apollo.personalization.type.GraphQLInt
import com.apollographql.apollo.personalization.type.GraphQLString
import com.apollographql.apollo.personalization.type.Team

public object TeamFragmentSelections {
  /**
   * Three nullable colour strings under colors; the colors object itself is nullable too.
   */
  private val __colors: List<CompiledSelection> = listOf(
    CompiledField.Builder("primary", GraphQLString.type).build(),
    CompiledField.Builder("secondary", GraphQLString.type).build(),
    CompiledField.Builder("tertiary", GraphQLString.type).build()
  )

  /**
   * editorialColors selects only primary, so no other editorial colour is read.
   */
  private val __editorialColors: List<CompiledSelection> = listOf(
    CompiledField.Builder("primary", GraphQLString.type).build()
  )

  /**
   * Both badge entries name the same schema field but pass different format arguments, 60x60 and
   * svg. The aliases badgePng and badgeSvg keep the two results under separate response keys,
   * because two unaliased fields with the same name and different arguments cannot share one key.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("popularName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("url", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("slug", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("abbreviation", GraphQLString.type).build(),
    // the badge field is requested twice under aliases, once per format
    CompiledField.Builder("badge", GraphQLString.type.notNull())
      .alias("badgePng")
      .arguments(listOf(CompiledArgument.Builder(Team.__badge_format).value("60x60").build()))
      .build(),
    CompiledField.Builder("badge", GraphQLString.type.notNull())
      .alias("badgeSvg")
      .arguments(listOf(CompiledArgument.Builder(Team.__badge_format).value("svg").build()))
      .build(),
    CompiledField.Builder("colors", Colors.type).selections(__colors).build(),
    CompiledField.Builder("editorialColors", EditorialTeamColors.type)
      .selections(__editorialColors)
      .build()
  )
}
