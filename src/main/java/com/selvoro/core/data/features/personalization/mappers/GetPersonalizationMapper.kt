/*
 * Turns nullable personalization query data into one flat Entity list, ordered primary team, other
 * teams, championships, then sports. Teams are copied field by field from the team fragment, while
 * championships and sports are looked up in local enums for their API url, each with a fixed
 * fallback entry when nothing matches. Null data, or data without a personalization block, yields
 * an empty list.
 */
package com.selvoro.core.data.features.personalization.mappers

import com.selvoro.core.domain.entity.Colors
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.entity.personalization.Championship
import com.selvoro.core.domain.entity.personalization.Sport
import com.selvoro.core.domain.mappers.BaseMapper
import w1.PersonalizationQuery
import x1.TeamFragment

class GetPersonalizationMapper : BaseMapper<PersonalizationQuery.Data?, List<Entity>>() {

    private fun transformChampionship(queryChampionship: PersonalizationQuery.QueryChampionship): Entity {
        // Matched by id; an unknown id, say 999, falls back to BRASILEIRAO_SERIE_A, so the entity
        // keeps id "999" and the query's name and image but takes that entry's url.
        val championship =
            Championship.values().firstOrNull { it.id == queryChampionship.id() }
                ?: Championship.BRASILEIRAO_SERIE_A
        return championship.run {
            Entity(
                id = queryChampionship.id().toString(),
                type = EntityType.CHAMPIONSHIP,
                name = queryChampionship.name() ?: "",
                urlApi = url,
                imageUrl = queryChampionship.imageUrl()
            )
        }
    }

    private fun transformSports(querySport: PersonalizationQuery.QuerySport): Entity {
        // Matched by name; unlike championships, an unmatched sport becomes a full ATHLETICS
        // entity, with id, name and url all from that enum entry.
        val sport = Sport.values().firstOrNull { it.sportName == querySport.name() } ?: Sport.ATHLETICS
        return sport.run {
            Entity(
                id = id,
                type = EntityType.SPORT,
                name = sportName,
                urlApi = url
            )
        }
    }

    /**
     * Abbreviation falls back to the full name, and each color is null when the fragment has no
     * colors.
     */
    private fun TeamFragment.transformTeam(isPrimaryTeam: Boolean = false): Entity {
        return Entity(
            id = id().toString(),
            type = EntityType.TEAM,
            name = popularName(),
            abbreviation = abbreviation() ?: name(),
            urlApi = url(),
            imageUrl = imageUrl(),
            isFavoriteUpdatedVolatile = isPrimaryTeam,
            colors = Colors(
                primary = colors()?.primary(),
                secondary = colors()?.secondary(),
                third = colors()?.tertiary()
            )
        )
    }

    override fun transform(d: PersonalizationQuery.Data?): List<Entity> {
        // The return inside run exits transform, so the empty list below is reached only when data
        // or personalization is null.
        d?.personalization()?.run {
            // Null if any link in the chain is null; listOfNotNull then drops it.
            val primaryTeam: Entity? = teams()?.teamWrapper()?.team?.transformTeam(
                isPrimaryTeam = true
            )
            val slaveTeams: MutableList<Entity> = mutableListOf()
            otherTeams()?.let { teams ->
                teams.forEach {
                    slaveTeams.add(
                        it.fragments().teamFragment.transformTeam()
                    )
                }
            }
            val transformedChampionships: List<Entity> = championships()?.let {
                it.map { championship ->
                    transformChampionship(championship)
                }
            } ?: emptyList()

            val transformedSport: List<Entity> = sports()?.let {
                it.map { sport ->
                    transformSports(sport)
                }
            } ?: emptyList()

            return listOfNotNull(primaryTeam) + slaveTeams + transformedChampionships + transformedSport
        }
        return emptyList()
    }
}
