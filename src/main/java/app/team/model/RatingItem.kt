/*
 * An ItemCard holding a nullable TeamInfoGiveYourRating and a nullable PlayerInfo.
 */
package app.team.model

data class RatingItem(
    val team: TeamInfoGiveYourRating?,
    val player: PlayerInfo?
) : ItemCard()
