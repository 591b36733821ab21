/*
 * Describes the dispute-event fragment: non-null sport and category names, optional editorial
 * data, and a non-null dispute whose fields come from DisputeDataSelections. Its shape matches
 * ConfrontationEventDataSelections except for the last root field, so changes to the shared sport,
 * category or editorial parts may need repeating in the sibling objects. The private lists come
 * before __root because object properties initialize in declaration order.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.CategoryEvent
import com.apollographql.apollo.schedule.data.type.Dispute
import com.apollographql.apollo.schedule.data.type.EditorialData
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.SportEvent

object DisputeEventDataSelections {
  private val __sport: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __editorialData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EditorialData",
      possibleTypes = listOf("EditorialData")
    ).selections(
      selections = com.apollographql.apollo.schedule.data.fragment.selections.EditorialDataFragmentSelections.__root
    )
     .build()
  )

  /**
   * The Dispute type condition lists a single possible type, so DisputeDataSelections.__root
   * applies only when the returned __typename is Dispute.
   */
  private val __dispute: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Dispute",
      possibleTypes = listOf("Dispute")
    ).selections(
      selections = com.apollographql.apollo.schedule.data.fragment.selections.DisputeDataSelections.__root
    )
     .build()
  )

  /**
   * Sport and category have no aliases here, unlike in the ceremony fragment, so their response
   * keys are the plain field names.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sport",
      type = SportEvent.type.notNull()
    ).selections(
      selections = __sport
    )
     .build(),
    CompiledField.Builder(
      name = "category",
      type = CategoryEvent.type.notNull()
    ).selections(
      selections = __category
    )
     .build(),
    CompiledField.Builder(
      name = "editorialData",
      type = EditorialData.type
    ).selections(
      selections = __editorialData
    )
     .build(),
    CompiledField.Builder(
      name = "dispute",
      type = Dispute.type.notNull()
    ).selections(
      selections = __dispute
    )
     .build()
  )
}
