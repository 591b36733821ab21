/*
 * Describes, as Apollo compiled selections, everything the teamTransfermarket query reads: title,
 * live video id, and per transaction its poll, related content, player or coach, and origin and
 * destination teams. The tree has the same shape as TranferMarketQuerySelections, with two
 * differences. The team fragments here select no id. The root takes one filter object assembled
 * from two operation variables. Nested lists are declared before the lists that embed them, ending
 * in the public __root. Inline fragments keyed on a non-null __typename pick the fields for each
 * concrete type.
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
 * Property initializers run in the order written. Each private list must therefore stay above
 * every list that embeds it, and __root must stay last.
 */
object TransferMarketFilterQuerySelections {
  /**
   * Poll id and url are nullable strings inside a nullable poll object, so any of them may be
   * absent.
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
   * Used only by the Multicontent fragment in __relatedContent. These fields are read only when
   * __typename is Multicontent.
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
   * The non-null __typename decides whether the Multicontent fields apply. Any other
   * related-content type yields just __typename.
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
   * Only name is non-null for a player. Position and the two photo URLs can be null.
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
   * Coach branch: name is non-null, and the two photo URLs are nullable. No position field is
   * selected.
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
   * Dispatches on __typename. TransferMarketPlayer takes the player fields and TransferMarketCoach
   * takes the coach fields. Any other entity type returns only __typename.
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
   * Nullable primary and secondary colours, embedded only by the comingFrom team fragment.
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
   * Unlike the team fragment in TranferMarketQuerySelections, no id is selected, so popularName is
   * the only non-null team field. badge is requested twice with formats SVG and x60. The aliases
   * badge_svg and badge_png keep the two results apart, since one response key cannot hold two
   * differently-argued values.
   */
  private val __onTransferMarketTeam: List<CompiledSelection> = listOf(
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
   * Team fields apply only when the TransferMove value has __typename TransferMarketTeam.
   * Otherwise only __typename is read.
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
   * Identical fields to __colors but a distinct list, used only on the goingTo side.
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
   * Mirror of __onTransferMarketTeam for goingTo, also without id and using __colors1. A change
   * meant for both teams in a transfer must be made in both lists.
   */
  private val __onTransferMarketTeam1: List<CompiledSelection> = listOf(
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
   * Destination team, selected exactly as __comingFrom but through the goingTo copies of the team
   * lists.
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
   * Per-transaction fields, all nullable. The final five nest poll, relatedContent, entity,
   * comingFrom and goingTo, using the lists declared above.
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
   * The market object's fields. transactions is a nullable list of nullable elements, each read
   * with __transactions.
   */
  private val __teamTransfermarket: List<CompiledSelection> = listOf(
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
   * The single filter argument is an object whose entries are bound to operation variables, and
   * the variable named id feeds the transfermarketId entry. For example, teamId = 10 and id = 5
   * give filter {teamId: 10, transfermarketId: 5}. The resulting market is read with
   * __teamTransfermarket.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "teamTransfermarket",
          type = TransferMarket.type
      ).arguments(listOf(
          CompiledArgument.Builder(Query.__teamTransfermarket_filter).value(
              mapOf("teamId" to CompiledVariable("teamId"), "transfermarketId" to CompiledVariable("id"))
          ).build()
      )).selections(__teamTransfermarket).build()
  )
}
