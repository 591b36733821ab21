/*
 * Defines a GraphQL query that takes one non-null `$id: UUID!` variable and fetches a transfer
 * market's url and transactions. The Apollo runtime writes `$id` through `serializeVariables`,
 * sends the document, name or id, and parses the reply with the `Data` adapter from `adapter()`.
 * The nested data classes follow the shape of the selection set. For `comingFrom`, `goingTo` and
 * `entity`, the `on...` property is filled only when the returned `__typename` matches the inline
 * fragment's type.
 */
package com.apollographql.apollo.transfermarket.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.transfermarket.data.adapter.TransferMarketTouchpointQuery_ResponseAdapter
import com.apollographql.apollo.transfermarket.data.adapter.TransferMarketTouchpointQuery_VariablesAdapter
import com.apollographql.apollo.transfermarket.data.selections.TransferMarketTouchpointQuerySelections
import com.apollographql.apollo.transfermarket.data.type.TransferStatus

@StabilityInferred(parameters = 0)
data class TransferMarketTouchpointQuery(
  val id: Any,
) : Query<TransferMarketTouchpointQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The variables adapter does the writing and receives `withDefaultValues` unchanged, so this
    // query decides nothing about defaults.
    TransferMarketTouchpointQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      TransferMarketTouchpointQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data", typed as the schema's Query type and carrying the compiled
   * selections, so code can walk the selection tree without parsing the document string.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.apollographql.apollo.transfermarket.data.type.Query.type
    ).selections(TransferMarketTouchpointQuerySelections.__root).build()
  }

  @StabilityInferred(parameters = 0)
  data class Data(
    val transferMarketById: TransferMarketById?,
  ) : Query.Data

  @StabilityInferred(parameters = 0)
  data class TransferMarketById(
    val url: String?,
    val transactions: List<Transaction?>?,
  )

  @StabilityInferred(parameters = 1)
  data class Transaction(
    val id: String?,
    val status: TransferStatus?,
    val comingFrom: ComingFrom?,
    val goingTo: GoingTo?,
    val entity: Entity?,
  )

  @StabilityInferred(parameters = 1)
  data class ComingFrom(
    val __typename: String,
    val onTransferMarketTeam: OnTransferMarketTeam?,
  )

  /**
   * It has the same fields as `ComingFrom`, but each inline fragment gets its own class, so the
   * team type here is `OnTransferMarketTeam1`.
   */
  @StabilityInferred(parameters = 1)
  data class GoingTo(
    val __typename: String,
    val onTransferMarketTeam: OnTransferMarketTeam1?,
  )

  @StabilityInferred(parameters = 1)
  data class Entity(
    val __typename: String,
    val onTransferMarketPlayer: OnTransferMarketPlayer?,
  )

  @StabilityInferred(parameters = 1)
  data class OnTransferMarketPlayer(
    val name: String,
    val photoURL: String?,
  )

  /**
   * `badgeSvg` and `badgePng` are aliases for the one `badge` field, requested with `format: SVG`
   * and `format: x60`.
   */
  @StabilityInferred(parameters = 1)
  data class OnTransferMarketTeam(
    val id: Int,
    val popularName: String,
    val badgeSvg: String?,
    val badgePng: String?,
  )

  @StabilityInferred(parameters = 1)
  data class OnTransferMarketTeam1(
    val id: Int,
    val popularName: String,
    val badgeSvg: String?,
    val badgePng: String?,
  )

  companion object {
    const val OPERATION_ID: String = "b82d214e4638ead18289567750166595bda26965dcfc691808a7bf1c75b5078b"

    const val OPERATION_NAME: String = "TransferMarketTouchpointQuery"

    /**
     * `${'$'}` puts a literal dollar sign into the string, because a bare `$id` would be read as a
     * Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query TransferMarketTouchpointQuery(${'$'}id: UUID!) { transferMarketById(id: ${'$'}id) { url transactions { id status comingFrom { __typename ... on TransferMarketTeam { id popularName badgeSvg: badge(format: SVG) badgePng: badge(format: x60) } } goingTo { __typename ... on TransferMarketTeam { id popularName badgeSvg: badge(format: SVG) badgePng: badge(format: x60) } } entity { __typename ... on TransferMarketPlayer { name photoURL } } } } }"
  }
}
