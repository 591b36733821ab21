package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.confront.data.type.CardType

/**
 * Representation of a single card that is played during game.
 */
data class CardPlayDetails(
    val cardDetails: CardDetails
) : Fragment.Data {
  /**
   * Details for the card.
   */
  data class CardDetails(
    val team: Team?,
    val athlete: Athlete?,
    /**
     * An enumeration that represents the type of card the player received.
     */
    val kind: CardType
  )

  /**
   * __typename carries the concrete GraphQL type name next to the fields selected through the
   * TeamDetails fragment.
   */
  data class Team(
    val __typename: String,
    val teamDetails: TeamDetails
  )

  data class Athlete(
    val __typename: String,
    val athleteDetails: AthleteDetails
  )
}
