/*
 * Describes the fields of a transmission-data fragment: url, pre-game flag, current time, and
 * three nested objects (featured video, period, broadcast status). Each nested object's fields sit
 * in a private list that is declared before __root so it exists when __root is built. Nullability
 * differs by level: period itself may be null, but when present all three of its string fields are
 * required. broadcastStatus is the only top-level field marked non-null.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.BroadcastStatus
import com.apollographql.apollo.schedule.data.type.GraphQLBoolean
import com.apollographql.apollo.schedule.data.type.GraphQLInt
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.Period
import com.apollographql.apollo.schedule.data.type.PlayVideo

public object TransmissionDataSelections {
  /**
   * Same shape as the featuredVideo list in TeamCardTransmissionSelections but a separate
   * instance, so changes to one do not affect the other.
   */
  private val __featuredVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * id, label and abbreviation are all non-null. A present period missing any of them breaks its
   * contract, while an absent period does not.
   */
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
   * Both id and label are required whenever a broadcast status is returned.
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

  /**
   * broadcastStatus is wrapped in notNull(), unlike every other field here, so a response must
   * always include it. hasPreGame is a nullable Boolean, so null is distinct from false.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasPreGame",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "currentTime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "featuredVideo",
      type = PlayVideo.type
    ).selections(__featuredVideo).build(),
    CompiledField.Builder(
      name = "period",
      type = Period.type
    ).selections(__period).build(),
    CompiledField.Builder(
      name = "broadcastStatus",
      type = BroadcastStatus.type.notNull()
    ).selections(__broadcastStatus).build()
  )
}
