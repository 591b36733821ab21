/*
 * Describes, as Apollo compiled selections, the field tree a transmission fragment requests. The
 * public root list holds the scalar id and url plus two object fields, and each object field
 * points at its own private sub-list through selections(). Only __root is public; the nested lists
 * are declared above it so Kotlin's top-down initialization of the object has set them before
 * __root reads them.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.BroadcastStatus
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.Period

object TransmissionFragmentSelections {
  /**
   * Both sub-fields are wrapped in notNull(), matching non-null strings in the schema.
   */
  private val __broadcastStatus: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "label",
          type = GraphQLString.type.notNull()
      ).build()
  )

  private val __period: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "label",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "abbreviation",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * broadcastStatus is non-null while period and url are nullable, so a transmission may come back
   * without a period; when a period is present, all three of its sub-fields are non-null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "broadcastStatus",
          type = BroadcastStatus.type.notNull()
      ).selections(__broadcastStatus)
      .build(),
      CompiledField.Builder(
          name = "period",
          type = Period.type
      ).selections(__period)
      .build(),
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build()
  )
}
