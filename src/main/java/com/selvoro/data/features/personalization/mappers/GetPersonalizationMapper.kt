/*
 * Flattens the user's saved sports preferences from the GraphQL query into one list of domain
 * Entity values: the favorite team, other followed teams, championships and sports. Teams are
 * copied from their fragment fields. Championships and sports are matched against local enums to
 * pick an image resource and a feed URL, and a fixed enum value is used when no match exists.
 */
package com.selvoro.data.features.personalization.mappers

import com.apollographql.apollo.personalization.UserPreferencesWithGloboIdQuery
import com.apollographql.apollo.personalization.fragment.TeamFragment
import com.selvoro.domain.entity.Colors
import com.selvoro.domain.entity.Entity
import com.selvoro.domain.entity.EntityType
import com.selvoro.domain.entity.personalization.Championship
import com.selvoro.domain.entity.personalization.Sport
import com.selvoro.domain.mappers.BaseMapper

class GetPersonalizationMapper : BaseMapper<UserPreferencesWithGloboIdQuery.Data?, List<Entity>>() {
    override fun transform(entity: UserPreferencesWithGloboIdQuery.Data?): List<Entity> {
        return entity?.userSportsData?.let {

            val mainTeam =
                it.team?.teamFragment?.let { teamFragment ->
                    transformTeam(teamFragment, isFavorite = true)
                }

            val otherTeams = mutableListOf<Entity>()
            it.otherTeams?.forEach { team ->
                val teamFragment = team.teamFragment
                val teamModel = transformTeam(teamFragment)
                otherTeams.add(teamModel)
            }

            val championships = it.championships?.filterNotNull()?.map { championshipFragment ->
                transformChampionship(championshipFragment)
            } ?: emptyList()
            val sports = it.sports?.filterNotNull()?.map { sportFragment ->
                transformSports(sportFragment)
            } ?: emptyList()

            // The order is fixed: favorite team, then other teams, then championships, then
            // sports. With no favorite, two other teams and one championship, the result has three
            // entries and starts with the other teams.
            listOfNotNull(mainTeam) + otherTeams + championships + sports
        } ?: emptyList()
    }

    private fun transformTeam(
        queryTeam: TeamFragment,
        isFavorite: Boolean = false
    ): Entity {
        // The SVG badge falls back to the PNG badge when missing, so badgeSvg may hold a PNG URL.
        return Entity(
            type = EntityType.TEAM,
            id = "${queryTeam.id}",
            name = queryTeam.popularName,
            feedUrl = queryTeam.url,
            slug = queryTeam.slug,
            badgeSvg = queryTeam.badgeSvg ?: queryTeam.badgePng,
            colors = Colors(
                primary = queryTeam.colors?.primary,
                secondary = queryTeam.colors?.secondary,
                tertiary = queryTeam.colors?.tertiary,
            ),
            isFavorite = isFavorite
        )
    }

    private fun transformChampionship(
        queryChampionship: UserPreferencesWithGloboIdQuery.Championship
    ): Entity {
        // A championship id that is not in the enum still keeps the query's id, name and slug, but
        // it takes the image and feed URL of BRASILEIRAO_SERIE_A.
        val championship = Championship.values()
            .firstOrNull { it.id == queryChampionship.id }
            ?: Championship.BRASILEIRAO_SERIE_A

        return Entity(
            type = EntityType.CHAMPIONSHIP,
            id = "${queryChampionship.id}",
            name = queryChampionship.name ?: "",
            slug = queryChampionship.slug,
            imageResId = championship.imgResId,
            feedUrl = championship.url
        )
    }

    private fun transformSports(querySports: UserPreferencesWithGloboIdQuery.Sport): Entity {
        // Sports are matched only by name. An unknown name becomes ATHLETICS entirely, including
        // its id and name, so two unknown sports produce two identical entries.
        val sport = Sport.values()
            .firstOrNull { it.sportName == querySports.name }
            ?: Sport.ATHLETICS

        return Entity(
            type = EntityType.SPORT,
            id = sport.id,
            name = sport.sportName,
            imageResId = sport.imgResId,
            feedUrl = sport.url
        )
    }
}
