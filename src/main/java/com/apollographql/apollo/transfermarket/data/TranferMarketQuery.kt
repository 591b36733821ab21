/*
 * Describes a GraphQL query that fetches one transfer market by id, with its title, live video and
 * list of transactions. The nested data classes mirror the query's selection set one to one. The
 * response adapter reads the server's JSON into Data, rootField gives the same selection tree for
 * the cache, and serializeVariables writes the single id variable. The query text, name and id in
 * the companion object are what gets sent to the server.
 */
package com.apollographql.apollo.transfermarket.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.transfermarket.data.adapter.TranferMarketQuery_ResponseAdapter
import com.apollographql.apollo.transfermarket.data.adapter.TranferMarketQuery_VariablesAdapter
import com.apollographql.apollo.transfermarket.data.selections.TranferMarketQuerySelections
import com.apollographql.apollo.transfermarket.data.type.TransferKind
import com.apollographql.apollo.transfermarket.data.type.TransferStatus

/**
 * The id is declared as UUID! in the query text, so it is typed Any and written through the custom
 * scalar adapters during variable serialization.
 */
data class TranferMarketQuery(
  val id: Any
) : Query<TranferMarketQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = TranferMarketQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query, so cache normalization walks
   * the same tree that the response adapter parses.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.transfermarket.data.type.Query.type
  ).selections(TranferMarketQuerySelections.__root)
      .build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Delegates to the variables adapter, which receives this instance and writes its id.
    TranferMarketQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * transferMarketById is null when the server returns no market for the given id.
   */
  data class Data(
    val transferMarketById: TransferMarketById?
  ) : Query.Data

  data class TransferMarketById(
    val title: String?,
    val liveVideoId: Int?,
    val transactions: List<Transaction?>?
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
    val goingTo: GoingTo?
  )

  data class Poll(
    val id: String?,
    val url: String?
  )

  /**
   * __typename is always present, while onMulticontent is filled only when the object is a
   * Multicontent; for any other type it is null.
   */
  data class RelatedContent(
    val __typename: String,
    val onMulticontent: OnMulticontent?
  )

  /**
   * At most one of the two fragment fields is set, chosen by __typename: TransferMarketPlayer or
   * TransferMarketCoach.
   */
  data class Entity(
    val __typename: String,
    val onTransferMarketPlayer: OnTransferMarketPlayer?,
    val onTransferMarketCoach: OnTransferMarketCoach?
  )

  data class OnTransferMarketPlayer(
    val name: String,
    val position: String?,
    val photoURL: String?,
    val contextualPhotoURL: String?
  )

  data class ComingFrom(
    val __typename: String,
    val onTransferMarketTeam: OnTransferMarketTeam?
  )

  /**
   * badge_svg and badge_png are aliases of the same badge field, requested with the SVG and x60
   * formats.
   */
  data class OnTransferMarketTeam(
    val id: Int,
    val popularName: String,
    val nickname: String?,
    val badge_svg: String?,
    val badge_png: String?,
    val colors: Colors?
  )

  data class Colors(
    val primary: String?,
    val secondary: String?
  )

  data class GoingTo(
    val __typename: String,
    val onTransferMarketTeam: OnTransferMarketTeam1?
  )

  /**
   * Same shape as OnTransferMarketTeam but a separate class because it belongs to the goingTo path
   * rather than comingFrom.
   */
  data class OnTransferMarketTeam1(
    val id: Int,
    val popularName: String,
    val nickname: String?,
    val badge_svg: String?,
    val badge_png: String?,
    val colors: Colors1?
  )

  data class Colors1(
    val primary: String?,
    val secondary: String?
  )

  data class OnMulticontent(
    val title: String?,
    val url: String?
  )

  data class OnTransferMarketCoach(
    val name: String,
    val photoURL: String?,
    val contextualPhotoURL: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "bade13ae25be4a62222766cdd5f58a02773d7c73493e9352314fa91bccfadb4b"

    const val OPERATION_NAME: String = "TranferMarketQuery"

    // ${'$'} puts a literal dollar sign into the string, so the text reads $id rather than
    // interpolating a Kotlin value.
    val OPERATION_DOCUMENT: String
      get() = "query TranferMarketQuery(${'$'}id: UUID!) { transferMarketById(id: ${'$'}id) { title liveVideoId transactions { id videoId url modifiedDate status transferKind transferValue poll { id url } relatedContent { __typename ... on Multicontent { title url } } entity { __typename ... on TransferMarketPlayer { name position photoURL contextualPhotoURL } ... on TransferMarketCoach { name photoURL contextualPhotoURL } } comingFrom { __typename ... on TransferMarketTeam { id popularName nickname badge_svg: badge(format: SVG) badge_png: badge(format: x60) colors { primary secondary } } } goingTo { __typename ... on TransferMarketTeam { id popularName nickname badge_svg: badge(format: SVG) badge_png: badge(format: x60) colors { primary secondary } } } } } }"
  }
}
