/*
 * Describes the fields read for a team, shared by the homeTeam and awayTeam selections of
 * FeaturedMatchFragmentSelections. The root list holds scalar identity fields, the badge field
 * requested twice, and two small nested objects whose sub-selections are declared above it.
 */
package com.apollographql.apollo.highlightheader.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.highlightheader.type.Colors
import com.apollographql.apollo.highlightheader.type.GenderAbbreviation
import com.apollographql.apollo.highlightheader.type.GenderArticle
import com.apollographql.apollo.highlightheader.type.GenderData
import com.apollographql.apollo.highlightheader.type.GraphQLInt
import com.apollographql.apollo.highlightheader.type.GraphQLString
import com.apollographql.apollo.highlightheader.type.Team

@StabilityInferred(parameters = 0)
object TeamFragmentSelections {
  /**
   * Only the primary colour is requested from the colors object.
   */
  private val __colors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primary",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both gender fields have their own types and no sub-selections, so each is read as a single
   * value.
   */
  private val __genderData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "definiteArticle",
      type = GenderArticle.type
    ).build(),
    CompiledField.Builder(
      name = "abbreviation",
      type = GenderAbbreviation.type
    ).build()
  )

  /**
   * badge appears twice, with the format arguments "svg" and "30x30". Each copy therefore gets an
   * alias, badge_svg or badge_png, which becomes its response key, because GraphQL does not allow
   * two selections of one field under the same key with different arguments. id, popularName and
   * both badges are non-null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "abbreviation",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "nickname",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    ).alias("""badge_svg""").arguments(
      listOf(
          CompiledArgument.Builder(
            Team.__badge_format
          ).value("svg").build()
      )
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    ).alias("""badge_png""").arguments(
      listOf(
          CompiledArgument.Builder(
            Team.__badge_format
          ).value("30x30").build()
      )
    ).build(),
    CompiledField.Builder(
      name = "colors",
      type = Colors.type
    ).selections(
      selections = __colors
    ).build(),
    CompiledField.Builder(
      name = "genderData",
      type = GenderData.type
    ).selections(
      selections = __genderData
    ).build()
  )
}
