/*
 * Holds the parsed shape of the event fragment: required sport, category and dispute objects plus
 * optional editorial data, the last two pairing a type name with a nested fragment.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

data class DisputeEventData(
    val sport: Sport,
    val category: Category,
    val editorialData: EditorialData?,
    val dispute: Dispute,
) : Fragment.Data {
    data class Sport(
        val name: String,
    )

    data class Category(
        val name: String,
    )

    data class EditorialData(
        val __typename: String,
        val editorialDataFragment: EditorialDataFragment,
    )

    data class Dispute(
        val __typename: String,
        val disputeData: DisputeData,
    )
}
