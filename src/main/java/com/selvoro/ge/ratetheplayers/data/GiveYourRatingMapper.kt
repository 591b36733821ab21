/*
 * Turns a GraphQL rating query result into a GiveYourRatingModel holding a map of public-vote
 * range values to ids, a flat list of rating items for the athletes and the coach, and the match
 * scoreboard. transform builds the coach and the scoreboard first. It then passes the editorial
 * rating block and the coach to transformToRatingItems, which builds one shared team info and maps
 * each athlete through transformEntityPlayerData. Missing text defaults to "" and missing ratings
 * to 0.0.
 */
package com.selvoro.ge.ratetheplayers.data

import app.team.model.Colors2
import app.team.model.EditorialRatingInfo
import app.team.model.PlayerInfo
import app.team.model.RatingItem
import app.team.model.TeamInfoGiveYourRating
import com.apollographql.apollo.ratetheplayers.data.GiveYourRatingQuery
import com.selvoro.core.data.mapper.BaseMapper

internal class GiveYourRatingMapper : BaseMapper<GiveYourRatingQuery.Data, GiveYourRatingModel>() {

    /**
     * Name, position and photo fall back to "" when the athlete is absent. The photo is read only
     * when photos is a Map, using the string form of its "300x300" entry. The pollId default of 0
     * applies only when the argument is omitted, so a null passed by the caller stays null.
     */
    private fun transformEntityPlayerData(
        playerInfo: GiveYourRatingQuery.Athlete1?,
        pollId: Int? = 0,
        ratings: List<EditorialRatingInfo>
    ) = PlayerInfo(
        pollId = pollId,
        name = playerInfo?.onAthlete?.popularName ?: "",
        position = playerInfo?.onAthlete?.position?.description ?: "",
        photoUrl = (playerInfo?.onAthlete?.photos as? Map<*, *>)?.get("300x300")?.toString() ?: "",
        editorialRating = ratings
    )

    /**
     * Returns an empty list when entity is null. Otherwise every athlete item and the coach item
     * share one team info.
     */
    private fun transformToRatingItems(
        entity: GiveYourRatingQuery.EditorialRating?,
        teamPlayerInfo: PlayerInfo
    ): List<RatingItem> {
        val ratingItem = mutableListOf<RatingItem>()

        entity?.let {
            val teamInfo = TeamInfoGiveYourRating(
                name = entity.team?.onTeam?.name ?: "",
                popularName = entity.team?.onTeam?.popularName ?: "",
                editorialColors = Colors2(
                    primary = entity.team?.onTeam?.editorialColors?.primary,
                    secondary = entity.team?.onTeam?.editorialColors?.secondary
                ),
                badgeUrl = entity.team?.onTeam?.badge_svg ?: entity.team?.onTeam?.badge_png ?: ""
            )

            // Each player gets two ratings: index 0 is the editorial resume and rating, and index
            // 1 is the public vote with an empty resume. A null athletes list adds nothing, but
            // the coach item is still appended.
            ratingItem += entity.athletes?.map { athlete ->
                RatingItem(
                    team = teamInfo,
                    player = transformEntityPlayerData(
                        playerInfo = athlete?.onRatingAthlete?.athlete,
                        pollId = athlete?.onRatingAthlete?.pollId,
                        ratings = listOf(
                            EditorialRatingInfo(
                                athlete?.onRatingAthlete?.editorialRating?.onEditorialRating?.resume
                                    ?: "",
                                athlete?.onRatingAthlete?.editorialRating?.onEditorialRating?.rating
                                    ?: 0.0
                            ),
                            EditorialRatingInfo(
                                "",
                                athlete?.onRatingAthlete?.publicVote
                                    ?: 0.0
                            )
                        )
                    )
                )
            }.orEmpty()

            // Appended after the athletes, so the coach always ends the list. For example, 3
            // athletes give 4 items with the coach at index 3. This happens inside let, so when
            // the editorial block is null the coach is dropped too.
            ratingItem += RatingItem(team = teamInfo, player = teamPlayerInfo)
        }
        return ratingItem
    }

    /**
     * Only the first coach is used. Unlike the athletes, the coach's public-vote entry reuses the
     * editorial resume rather than "".
     */
    override fun transform(entity: GiveYourRatingQuery.Data): GiveYourRatingModel {

        // The map is null when editorialRating or rangePublicVotes is null. When two entries share
        // the same value, the later id replaces the earlier one.
        val rangePublicVote = entity.editorialRating?.rangePublicVotes?.associate {
            it?.onRangePublicVote?.value as String to it?.onRangePublicVote?.id as Int
        }

        //transform coach data to PlayerInfo for rating item list of the coach
        val coach = PlayerInfo(
            pollId = entity.editorialRating?.coachs?.firstOrNull()?.onRatingCoach?.pollId,
            name = entity.editorialRating?.coachs?.firstOrNull()?.onRatingCoach?.coach?.onCoach?.popularName
                ?: "",
            position = "Técnico",
            editorialRating = listOf(
                EditorialRatingInfo(
                    entity.editorialRating?.coachs?.firstOrNull()?.onRatingCoach?.editorialRating?.onEditorialRating?.resume
                        ?: "",
                    entity.editorialRating?.coachs?.firstOrNull()?.onRatingCoach?.editorialRating?.onEditorialRating?.rating
                        ?: 0.0
                ),
                EditorialRatingInfo(
                    entity.editorialRating?.coachs?.firstOrNull()?.onRatingCoach?.editorialRating?.onEditorialRating?.resume
                        ?: "",
                    entity.editorialRating?.coachs?.firstOrNull()?.publicVote
                        ?: 0.0
                )
            ),

        )

        // Badges prefer svg over png. Scores and penalty scores stay nullable, so a missing score
        // is not turned into 0.
        val scoreBoardInfo = ScoreboardInfo(
            matchUrl = entity.eventByMatchID?.url ?: "",

            homeTeamAbbreviation = entity.eventByMatchID?.match?.homeTeam?.abbreviation ?: "",
            homeTeamName = entity.eventByMatchID?.match?.homeTeam?.name ?: "",
            homeTeamPopularName = entity.eventByMatchID?.match?.homeTeam?.popularName ?: "",
            homeTeamBadgeUrl = entity.eventByMatchID?.match?.homeTeam?.badge_svg
                ?: entity.eventByMatchID?.match?.homeTeam?.badge_png
                ?: "",
            homeTeamScore = entity.eventByMatchID?.match?.scoreboard?.home,
            homeTeamScorePenalty = entity.eventByMatchID?.match?.scoreboard?.penalty?.home,

            awayTeamAbbreviation = entity.eventByMatchID?.match?.awayTeam?.abbreviation ?: "",
            awayTeamName = entity.eventByMatchID?.match?.awayTeam?.name ?: "",
            awayTeamPopularName = entity.eventByMatchID?.match?.awayTeam?.popularName ?: "",
            awayTeamBadgeUrl = entity.eventByMatchID?.match?.awayTeam?.badge_svg
                ?: entity.eventByMatchID?.match?.awayTeam?.badge_png
                ?: "",
            awayTeamScore = entity.eventByMatchID?.match?.scoreboard?.away,
            awayTeamScorePenalty = entity.eventByMatchID?.match?.scoreboard?.penalty?.away
        )

        // The coach built above is handed in so it becomes the last rating item.
        val ratingItems = transformToRatingItems(entity.editorialRating, coach)

        return GiveYourRatingModel(
            ratingMap = rangePublicVote,
            teamItem = ratingItems,
            scoreboardItem = scoreBoardInfo
        )
    }
}
