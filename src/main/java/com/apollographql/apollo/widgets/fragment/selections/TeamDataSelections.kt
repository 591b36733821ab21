/*
 * Lists the four fields that the TeamData fragment selects on a Team, and
 * TeamDataImpl_ResponseAdapter then reads them under the same names.
 */
package com.apollographql.apollo.widgets.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.widgets.type.GraphQLInt
import com.apollographql.apollo.widgets.type.GraphQLString
import com.apollographql.apollo.widgets.type.Team

@StabilityInferred(parameters = 0)
object TeamDataSelections {
  /**
   * badge is requested twice with different format arguments, svg and 30x30; GraphQL needs
   * distinct aliases for that, and those aliases become the badge_svg and badge_png keys. All four
   * fields are notNull, which matches the missingField checks in the adapter.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    ).alias("badge_svg").arguments(listOf(
        CompiledArgument.Builder(Team.__badge_format).value("svg").build()
      )).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    ).alias("badge_png").arguments(listOf(
        CompiledArgument.Builder(Team.__badge_format).value("30x30").build()
      )).build()
  )
}
