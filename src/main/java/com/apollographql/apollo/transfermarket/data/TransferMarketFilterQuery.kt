/*
 * Describes a GraphQL query for one team's transfer market, selected by a transfer market id and a
 * team id, with nested transaction details. The query object gives the Apollo runtime its
 * operation id, document text and name. It passes its two variables to the generated variables
 * adapter. It also names the response adapter and compiled selections that parse the reply into
 * the nested Data classes. Each polymorphic field keeps __typename plus one nullable block per
 * inline fragment.
 */
package com.apollographql.apollo.transfermarket.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.transfermarket.data.adapter.TransferMarketFilterQuery_ResponseAdapter
import com.apollographql.apollo.transfermarket.data.adapter.TransferMarketFilterQuery_VariablesAdapter
import com.apollographql.apollo.transfermarket.data.selections.TransferMarketFilterQuerySelections
import com.apollographql.apollo.transfermarket.data.type.TransferKind
import com.apollographql.apollo.transfermarket.data.type.TransferStatus

/**
 * id fills the document's UUID! variable and is typed Any, so how it is written depends on the
 * custom scalar adapters passed to serializeVariables; teamId fills Int!.
 */
data class TransferMarketFilterQuery(
  val id: Any,
  val teamId: Int,
) : Query<TransferMarketFilterQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named "data", typed as the schema's Query root, and carries the generated
   * selection tree that mirrors OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.transfermarket.data.type.Query.type
  ).selections(TransferMarketFilterQuerySelections.__root)
  .build()

  override fun adapter(): Adapter<Data> = TransferMarketFilterQuery_ResponseAdapter.Data.obj()

  /**
   * Both variables are non-null in the document, so both must always be written; withDefaultValues
   * is passed through unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = TransferMarketFilterQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  data class Data(
    val teamTransfermarket: TeamTransfermarket?,
  ) : Query.Data

  /**
   * transactions is a nullable list of nullable entries, so callers must handle both a missing
   * list and null items inside it.
   */
  data class TeamTransfermarket(
    val title: String?,
    val liveVideoId: Int?,
    val transactions: List<Transaction?>?,
  )

  data class Transaction(
    val id: String?,
    val videoId: Int?,
    val url: String?,
    val modifiedDate: String?,
    val status: TransferStatus?,
    val transferKind: TransferKind?,
    val transferValue: String?,
    val poll: Poll?,
    val relatedContent: RelatedContent?,
    val entity: Entity?,
    val comingFrom: ComingFrom?,
    val goingTo: GoingTo?,
  )

  data class Poll(
    val id: String?,
    val url: String?,
  )

  data class RelatedContent(
    val __typename: String,
    val onMulticontent: OnMulticontent?,
  )

  data class OnMulticontent(
    val title: String?,
    val url: String?,
  )

  /**
   * At most one on-type field matches __typename; both stay null when the returned type is neither
   * player nor coach.
   */
  data class Entity(
    val __typename: String,
    val onTransferMarketPlayer: OnTransferMarketPlayer?,
    val onTransferMarketCoach: OnTransferMarketCoach?,
  )

  data class OnTransferMarketPlayer(
    val name: String,
    val position: String?,
    val photoURL: String?,
    val contextualPhotoURL: String?,
  )

  data class OnTransferMarketCoach(
    val name: String,
    val photoURL: String?,
    val contextualPhotoURL: String?,
  )

  data class ComingFrom(
    val __typename: String,
    val onTransferMarketTeam: OnTransferMarketTeam?,
  )

  /**
   * badge_svg and badge_png are aliases for the same badge field, requested in SVG and x60
   * formats.
   */
  data class OnTransferMarketTeam(
    val popularName: String,
    val nickname: String?,
    val badge_svg: String?,
    val badge_png: String?,
    val colors: Colors?,
  )

  data class Colors(
    val primary: String?,
    val secondary: String?,
  )

  data class GoingTo(
    val __typename: String,
    val onTransferMarketTeam: OnTransferMarketTeam1?,
  )

  /**
   * Repeats the comingFrom team shape because goingTo has its own selection; the numeric suffix
   * keeps the class names distinct.
   */
  data class OnTransferMarketTeam1(
    val popularName: String,
    val nickname: String?,
    val badge_svg: String?,
    val badge_png: String?,
    val colors: Colors1?,
  )

  data class Colors1(
    val primary: String?,
    val secondary: String?,
  )

  companion object {
    const val OPERATION_ID: String = "bff55eada6dec1b34a54050a13e9c5b48270af6afbccd84d0c5b84cf210367d9"

    // The text is split into concatenated literals, and \$ stops Kotlin from treating the GraphQL
    // variables as string templates; it must stay in step with the selections and response
    // adapter.
    val OPERATION_DOCUMENT: String =
        "query TransferMarketFilterQuery(\$id: UUID!, \$teamId: Int!) { teamTransfermarket(filter: { transfermarketId: "+
          "\$id teamId: \$teamId } ) { title liveVideoId transactions { id videoId url modifiedDate status transferKind transferValue poll { id url } relatedContent { __typename ... on Multicontent { title url } } entity { __typename ... on TransferMarketPlayer { name position photoURL contextualPhotoURL } ... on TransferMarketCoach { name photoURL contextualPhotoURL } } comingFrom { "+
          "__typename ... on TransferMarketTeam { popularName nickname badge_svg: badge(format: SVG) badge_png: badge(format: x60) colors { primary secondary } } } goingTo { __typename ... on TransferMarketTeam { popularName nickname badge_svg: badge(format: SVG) badge_png: badge(format: x60) colors { primary secondary } } } } } }"

    const val OPERATION_NAME: String = "TransferMarketFilterQuery"
  }
}
