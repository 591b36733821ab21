/*
 * Describes the fields read for a phase object and its championship chain. The root nests
 * championshipEdition, which in turn nests championship, giving three levels. The lists are
 * declared bottom-up so each one is initialized before the list that uses it.
 * FeaturedMatchFragmentSelections pulls this root in through its Phase fragment.
 */
package com.apollographql.apollo.highlightheader.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.highlightheader.type.Championship
import com.apollographql.apollo.highlightheader.type.ChampionshipEdition
import com.apollographql.apollo.highlightheader.type.GraphQLInt
import com.apollographql.apollo.highlightheader.type.GraphQLString

@StabilityInferred(parameters = 0)
object PhaseFragmentSelections {
  /**
   * Every championship field is a nullable scalar with no arguments or sub-selections, so this
   * level ends the tree.
   */
  private val __championship: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "alternativeName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logoUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Here id and name are non-null, unlike the nullable fields of the same names in __championship
   * and __root, so an edition object must carry both.
   */
  private val __championshipEdition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "championship",
      type = Championship.type
    ).selections(
      selections = __championship
    ).build()
  )

  /**
   * Every root field is nullable, including championshipEdition. A phase without an edition
   * therefore stops the tree at this level.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "championshipEdition",
      type = ChampionshipEdition.type
    ).selections(
      selections = __championshipEdition
    ).build()
  )
}
