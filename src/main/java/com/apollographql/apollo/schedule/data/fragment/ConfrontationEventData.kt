/*
 * Holds a parsed ConfrontationEventData fragment: the sport and category names, optional editorial
 * data, and the confrontation.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

data class ConfrontationEventData(
  val sport: Sport,
  val category: Category,
  val editorialData: EditorialData?,
  val confrontation: Confrontation
) : Fragment.Data {
  data class Sport(
    val name: String
  )

  data class Category(
    val name: String
  )

  data class EditorialData(
    val __typename: String,
    val editorialDataFragment: EditorialDataFragment
  )

  /**
   * Pairs the __typename with the ConfrontationData fragment read from the same object.
   */
  data class Confrontation(
    val __typename: String,
    val confrontationData: ConfrontationData
  )
}
