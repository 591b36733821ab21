/*
 * Describes a fragment's fields as nested compiled selections. The root list holds scalar fields
 * plus two object fields, period and broadcastStatus, whose sub-lists are built earlier in this
 * object. Kotlin initializes object properties in order, so __period and __broadcastStatus must
 * stay declared above __root to be set when __root embeds them.
 */
package com.apollographql.apollo.schedule.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.type.BroadcastStatus
import com.apollographql.apollo.schedule.type.GraphQLBoolean
import com.apollographql.apollo.schedule.type.GraphQLString
import com.apollographql.apollo.schedule.type.Period

public object TrFieldsSelections {
  /**
   * Read under the nullable period field; unlike Team's integer id, the id here is a string.
   */
  private val __period: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("label", GraphQLString.type.notNull()).build())

  /**
   * The non-null broadcastStatus selects only id, with no __typename, so only that one value is
   * read back from the object.
   */
  private val __broadcastStatus: List<CompiledSelection> = listOf(CompiledField.Builder("id",
      GraphQLString.type.notNull()).build())

  /**
   * Every field except __typename, id and broadcastStatus is nullable, so a missing title, url,
   * timer value or period is accepted. hasTimer is the only boolean.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(), CompiledField.Builder("subtitle", GraphQLString.type).build(),
      CompiledField.Builder("url", GraphQLString.type).build(), CompiledField.Builder("timerStatus",
      GraphQLString.type).build(), CompiledField.Builder("period", Period.type).selections(__period).build(),
      CompiledField.Builder("timerStart", GraphQLString.type).build(), CompiledField.Builder("currentTime",
      GraphQLString.type).build(), CompiledField.Builder("hasTimer", GraphQLBoolean.type).build(),
      CompiledField.Builder("broadcastStatus", BroadcastStatus.type.notNull()).selections(__broadcastStatus).build())
}
