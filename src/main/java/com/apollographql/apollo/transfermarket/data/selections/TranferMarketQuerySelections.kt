/*
 * Describes, as a tree of Apollo compiled selections, every field the transferMarketById query
 * reads. It covers the market's title and live video id, then each transaction with its poll,
 * related content, the player or coach involved, and the teams it moves between. Leaf lists come
 * first, and each larger list embeds lists declared above it. The chain ends at the public __root,
 * the only member visible outside the object. Polymorphic fields pair a non-null __typename with
 * inline fragments, so only the branch matching the returned type contributes fields.
 */
package com.apollographql.apollo.transfermarket.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.transfermarket.data.type.Colors
import com.apollographql.apollo.transfermarket.data.type.GraphQLInt
import com.apollographql.apollo.transfermarket.data.type.GraphQLString
import com.apollographql.apollo.transfermarket.data.type.Query
import com.apollographql.apollo.transfermarket.data.type.TransactionPoll
import com.apollographql.apollo.transfermarket.data.type.TransferEntity
import com.apollographql.apollo.transfermarket.data.type.TransferKind
import com.apollographql.apollo.transfermarket.data.type.TransferMarket
import com.apollographql.apollo.transfermarket.data.type.TransferMarketTeam
import com.apollographql.apollo.transfermarket.data.type.TransferMarketTransaction
import com.apollographql.apollo.transfermarket.data.type.TransferMove
import com.apollographql.apollo.transfermarket.data.type.TransferRelatedContent
import com.apollographql.apollo.transfermarket.data.type.TransferStatus

/**
 * Holds only immutable lists. Property initializers run top to bottom, so each private list must
 * stay above every list that embeds it. Moving a list below its user breaks that order.
 */
object TranferMarketQuerySelections {
  /**
   * Both poll fields are nullable strings, and the poll field itself is nullable
   * (TransactionPoll.type has no notNull). Any part of a poll may therefore come back as null.
   */
  private val __poll: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Reached only through the Multicontent fragment in __relatedContent, so these fields apply only
   * when __typename is Multicontent.
   */
  private val __onMulticontent: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build()
  )

  /**
   * __typename is non-null because it selects the branch. For Multicontent the result gets title
   * and url. For any other related-content type it gets only __typename.
   */
  private val __relatedContent: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Multicontent",
          possibleTypes = listOf("Multicontent")
      ).selections(__onMulticontent).build()
  )

  /**
   * name is the only non-null field for a player. Position and both photo URLs may be null.
   */
  private val __onTransferMarketPlayer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "position",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "photoURL",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "contextualPhotoURL",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Same shape as the player branch but without position; only name is non-null.
   */
  private val __onTransferMarketCoach: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "photoURL",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "contextualPhotoURL",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Picks a branch by __typename. TransferMarketPlayer adds name, position and two photo URLs, and
   * TransferMarketCoach adds name and two photo URLs. Any other type yields just __typename.
   */
  private val __entity: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "TransferMarketPlayer",
          possibleTypes = listOf("TransferMarketPlayer")
      ).selections(__onTransferMarketPlayer).build(),
      CompiledFragment.Builder(
          typeCondition = "TransferMarketCoach",
          possibleTypes = listOf("TransferMarketCoach")
      ).selections(__onTransferMarketCoach).build()
  )

  /**
   * Both colour values are nullable. This list is embedded only by __onTransferMarketTeam, which
   * belongs to the comingFrom side.
   */
  private val __colors: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "primary",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "secondary",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Team fields for comingFrom; id and popularName are non-null. badge is selected twice with
   * different format arguments, SVG and x60. Each copy carries an alias, badge_svg or badge_png,
   * so the two values land under separate response keys instead of clashing on the shared name
   * badge.
   */
  private val __onTransferMarketTeam: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "popularName",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "nickname",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "badge",
          type = GraphQLString.type
      ).alias("badge_svg").arguments(listOf(
          CompiledArgument.Builder(TransferMarketTeam.__badge_format).value("SVG").build()
      )).build(),
      CompiledField.Builder(
          name = "badge",
          type = GraphQLString.type
      ).alias("badge_png").arguments(listOf(
          CompiledArgument.Builder(TransferMarketTeam.__badge_format).value("x60").build()
      )).build(),
      CompiledField.Builder(
          name = "colors",
          type = Colors.type
      ).selections(__colors).build()
  )

  /**
   * comingFrom is typed TransferMove, so the team fields apply only when __typename is
   * TransferMarketTeam. Any other move type carries only __typename.
   */
  private val __comingFrom: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "TransferMarketTeam",
          possibleTypes = listOf("TransferMarketTeam")
      ).selections(__onTransferMarketTeam).build()
  )

  /**
   * Same two fields as __colors, kept as a separate list that feeds only the goingTo branch.
   * Editing one list leaves the other unchanged.
   */
  private val __colors1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "primary",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "secondary",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Same selection as __onTransferMarketTeam but nested under goingTo and pointing at __colors1.
   * Keep the two in step if both ends of a transfer must expose the same team data.
   */
  private val __onTransferMarketTeam1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "popularName",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "nickname",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "badge",
          type = GraphQLString.type
      ).alias("badge_svg").arguments(listOf(
          CompiledArgument.Builder(TransferMarketTeam.__badge_format).value("SVG").build()
      )).build(),
      CompiledField.Builder(
          name = "badge",
          type = GraphQLString.type
      ).alias("badge_png").arguments(listOf(
          CompiledArgument.Builder(TransferMarketTeam.__badge_format).value("x60").build()
      )).build(),
      CompiledField.Builder(
          name = "colors",
          type = Colors.type
      ).selections(__colors1).build()
  )

  /**
   * Destination side of a transfer, resolved the same way as __comingFrom: team fields are read
   * only when __typename is TransferMarketTeam.
   */
  private val __goingTo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "TransferMarketTeam",
          possibleTypes = listOf("TransferMarketTeam")
      ).selections(__onTransferMarketTeam1).build()
  )

  /**
   * Fields of one transaction. Every field here is nullable, including id. status and transferKind
   * take the schema types TransferStatus and TransferKind. The last five fields nest the object
   * selections declared above: poll, relatedContent, entity, comingFrom and goingTo.
   */
  private val __transactions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "videoId",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "modifiedDate",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "status",
          type = TransferStatus.type
      ).build(),
      CompiledField.Builder(
          name = "transferKind",
          type = TransferKind.type
      ).build(),
      CompiledField.Builder(
          name = "transferValue",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "poll",
          type = TransactionPoll.type
      ).selections(__poll).build(),
      CompiledField.Builder(
          name = "relatedContent",
          type = TransferRelatedContent.type
      ).selections(__relatedContent).build(),
      CompiledField.Builder(
          name = "entity",
          type = TransferEntity.type
      ).selections(__entity).build(),
      CompiledField.Builder(
          name = "comingFrom",
          type = TransferMove.type
      ).selections(__comingFrom).build(),
      CompiledField.Builder(
          name = "goingTo",
          type = TransferMove.type
      ).selections(__goingTo).build()
  )

  /**
   * transactions is a nullable list with nullable elements, since list() is applied without
   * notNull. Each non-null element is read with __transactions.
   */
  private val __transferMarketById: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "liveVideoId",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "transactions",
          type = TransferMarketTransaction.type.list()
      ).selections(__transactions).build()
  )

  /**
   * The transferMarketById field's id argument is bound to the operation variable named id. A call
   * with id = 42 therefore asks for transferMarketById(id: 42), and the returned market is read
   * with __transferMarketById.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "transferMarketById",
          type = TransferMarket.type
      ).arguments(listOf(
          CompiledArgument.Builder(Query.__transferMarketById_id).value(CompiledVariable("id")).build()
      )).selections(__transferMarketById).build()
  )
}
