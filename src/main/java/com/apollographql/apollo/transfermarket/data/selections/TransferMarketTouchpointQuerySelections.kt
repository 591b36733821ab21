/*
 * Describes, as a tree of compiled selections, which fields the transfer-market query reads: a
 * market looked up by id, its url, and its transactions with status, origin team, destination team
 * and the transferred entity. Each private list is one nesting level and is handed to the level
 * above through selections(...), ending at __root. Polymorphic fields pair a __typename field with
 * an inline fragment so a reader can tell whether the returned object matched the fragment's type
 * condition. Kotlin initializes object properties top to bottom, so each list must be declared
 * before any list that uses it, or it would still be null when read.
 */
package com.apollographql.apollo.transfermarket.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.compat.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.transfermarket.data.type.GraphQLInt
import com.apollographql.apollo.transfermarket.data.type.GraphQLString
import com.apollographql.apollo.transfermarket.data.type.Query
import com.apollographql.apollo.transfermarket.data.type.TransferEntity
import com.apollographql.apollo.transfermarket.data.type.TransferMarket
import com.apollographql.apollo.transfermarket.data.type.TransferMarketTeam
import com.apollographql.apollo.transfermarket.data.type.TransferMarketTransaction
import com.apollographql.apollo.transfermarket.data.type.TransferMove
import com.apollographql.apollo.transfermarket.data.type.TransferStatus

public object TransferMarketTouchpointQuerySelections {
  /**
   * Team fields read when comingFrom resolves to a TransferMarketTeam. The same badge field is
   * requested twice with different format arguments, and the aliases badgeSvg and badgePng give
   * each its own response key, since GraphQL rejects two fields that share a response name but
   * differ in arguments.
   */
  private val __onTransferMarketTeamComingFrom: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type,
    ).alias("badgeSvg")
      .arguments(listOf(
        CompiledArgument.Builder(TransferMarketTeam.__badge_format).value("SVG")
            .build(),
      ))
      .build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type,
    ).alias("badgePng")
      .arguments(listOf(
        CompiledArgument.Builder(TransferMarketTeam.__badge_format).value("x60")
            .build(),
      ))
      .build()
  )

  /**
   * The fragment applies only when __typename is TransferMarketTeam; for any other concrete type
   * only __typename is selected.
   */
  private val __comingFrom: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TransferMarketTeam",
      possibleTypes = listOf("TransferMarketTeam"),
    ).selections(__onTransferMarketTeamComingFrom)
      .build()
  )

  /**
   * Repeats the comingFrom team selections field for field; a change to one list is not picked up
   * by the other.
   */
  private val __onTransferMarketTeamGoingTo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type,
    ).alias("badgeSvg")
      .arguments(listOf(
        CompiledArgument.Builder(TransferMarketTeam.__badge_format).value("SVG")
            .build(),
      ))
      .build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type,
    ).alias("badgePng")
      .arguments(listOf(
        CompiledArgument.Builder(TransferMarketTeam.__badge_format).value("x60")
            .build(),
      ))
      .build()
  )

  private val __goingTo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TransferMarketTeam",
      possibleTypes = listOf("TransferMarketTeam"),
    ).selections(__onTransferMarketTeamGoingTo)
      .build()
  )

  private val __onTransferMarketPlayer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "photoURL",
      type = GraphQLString.type
    ).build()
  )

  /**
   * TransferEntity unites TransferMarketPlayer and TransferMarketCoach, but only the player
   * fragment is selected, so a coach entity yields just its __typename.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TransferMarketPlayer",
      possibleTypes = listOf("TransferMarketPlayer"),
    ).selections(__onTransferMarketPlayer)
      .build()
  )

  /**
   * Per-transaction fields: unlike the Int team ids, the transaction id is a nullable String, and
   * status, comingFrom, goingTo and entity are all nullable too.
   */
  private val __transactions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = TransferStatus.type
    ).build(),
    CompiledField.Builder(
      name = "comingFrom",
      type = TransferMove.type
    ).selections(__comingFrom)
      .build(),
    CompiledField.Builder(
      name = "goingTo",
      type = TransferMove.type
    ).selections(__goingTo)
      .build(),
    CompiledField.Builder(
      name = "entity",
      type = TransferEntity.type
    ).selections(__entity)
      .build()
  )

  private val __transferMarketById: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "transactions",
      type = CompiledGraphQL._list_2(TransferMarketTransaction.type)
    ).selections(__transactions)
      .build()
  )

  /**
   * Entry point: transferMarketById takes its id argument from the operation variable named id,
   * bound through CompiledVariable instead of a literal, so the same selections serve any market
   * id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transferMarketById",
      type = TransferMarket.type
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__transferMarketById_id).value(CompiledVariable("id"))
            .build(),
      )).selections(__transferMarketById)
      .build()
  )
}
