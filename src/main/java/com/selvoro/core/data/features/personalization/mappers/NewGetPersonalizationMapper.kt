/*
 * Flattens a user's sports preferences into one list of Entity objects: the main team first, then
 * the other teams, championships and sports. transform and transformScopeUser run the same steps
 * on two query result types. Both share transformTeam and setTeamImage, since each query returns
 * teams as TeamFragment. Championships and sports need one overload per query type. Only the main
 * team is marked as a favorite.
 */
package com.selvoro.core.data.features.personalization.mappers

import com.apollographql.apollo.personalization.UserPreferencesScopeQuery
import com.apollographql.apollo.personalization.UserPreferencesWithGloboIdQuery
import com.apollographql.apollo.personalization.fragment.TeamFragment
import com.selvoro.core.domain.entity.Colors
import com.selvoro.core.domain.entity.EditorialColors
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.mappers.BaseMapper

class NewGetPersonalizationMapper :
    BaseMapper<UserPreferencesWithGloboIdQuery.Data, List<Entity>>() {

    // Prefers the SVG badge and falls back to the PNG one when it is empty
    private fun setTeamImage(queryTeam: TeamFragment): String {
        // ifEmpty reacts only to an empty string, not to null, so the PNG badge is used only when
        // the SVG value arrives as an empty string.
        return queryTeam.badgeSvg.ifEmpty { queryTeam.badgePng }
    }

    override fun transform(entity: UserPreferencesWithGloboIdQuery.Data?): List<Entity> {
        // with lets the body read the user block as this. When the result or the block is null,
        // every this?. chain stops and the function returns an empty list.
        return with(entity?.userSportsData) {
            // The main team is passed as favorite. When it is missing, listOfNotNull below drops
            // it instead of adding a null.
            val entityTeam = this?.team?.teamFragment?.let { transformTeam(it, true) }
            val otherTeams = mutableListOf<Entity>()
            // Other team items are added without a null check, while null championship and sport
            // items below are skipped.
            this?.otherTeams?.forEach { otherTeam ->
                otherTeams.add(transformTeam(otherTeam.teamFragment))
            }
            val championships = mutableListOf<Entity>()
            this?.championships?.forEach { championship ->
                championship?.let { championships.add(transformChampionship(championship)) }
            }
            val sports = mutableListOf<Entity>()
            this?.sports?.forEach { sport ->
                sport?.let { sports.add(transformSports(sport)) }
            }

            // The order is fixed: a main team, two other teams, one championship and no sports
            // give four entities, with the favorite first.
            return@with listOfNotNull(entityTeam) +
                    otherTeams +
                    championships +
                    sports
        }
    }

    /**
     * A null id becomes the text "null" through toString. feedUrl stays null when the championship
     * has no current edition.
     */
    private fun transformChampionship(
        queryChampionship: UserPreferencesWithGloboIdQuery.Championship
    ): Entity {
        return Entity(
            type = EntityType.CHAMPIONSHIP,
            id = queryChampionship.id.toString(),
            name = queryChampionship.name.orEmpty(),
            slug = queryChampionship.slug,
            badgeSvg = queryChampionship.logoUrl,
            feedUrl = queryChampionship.currentEdition?.url
        )
    }

    /**
     * Sports have no id of their own here, so the slug is used as the id, or an empty string when
     * it is missing.
     */
    private fun transformSports(querySports: UserPreferencesWithGloboIdQuery.Sport): Entity {
        return Entity(
            type = EntityType.SPORT,
            id = querySports.slug.orEmpty(),
            name = querySports.name.orEmpty(),
            badgeSvg = querySports.logoUrl,
            feedUrl = querySports.url.orEmpty()
        )
    }

    /**
     * name, feedUrl and slug are passed through without orEmpty. The editorial color comes from
     * the fragment's own editorialColors, not from its main colors.
     */
    private fun transformTeam(queryTeam: TeamFragment, isFavorite: Boolean = false): Entity {
        return Entity(
            type = EntityType.TEAM,
            id = queryTeam.id.toString(),
            name = queryTeam.popularName,
            feedUrl = queryTeam.url,
            slug = queryTeam.slug,
            badgeSvg = setTeamImage(queryTeam),
            colors = Colors(
                primary = queryTeam.colors?.primary,
                secondary = queryTeam.colors?.secondary,
                tertiary = queryTeam.colors?.tertiary
            ),
            editorialColors = EditorialColors(
                primary = queryTeam.editorialColors?.primary
            ),
            isFavorite = isFavorite
        )
    }

    /**
     * Returns the same ordering and favorite rule as transform, but reads from the scope query's
     * scopeUser block.
     */
    fun transformScopeUser(entity: UserPreferencesScopeQuery.Data?): List<Entity> {
        return with(entity?.scopeUser) {
            val entityTeam = this?.team?.teamFragment?.let { transformTeam(it, true) }
            val otherTeams = mutableListOf<Entity>()
            this?.otherTeams?.forEach { otherTeams.add(transformTeam(it.teamFragment)) }
            val championships = mutableListOf<Entity>()
            this?.championships?.forEach { championship ->
                championship?.let { championships.add(transformChampionship(it)) }
            }
            val sports = mutableListOf<Entity>()
            this?.sports?.forEach { sport -> sport?.let { sports.add(transformSports(it)) } }

            return@with listOfNotNull(entityTeam) +
                    otherTeams +
                    championships +
                    sports
        }
    }

    /**
     * Maps fields exactly as the other transformChampionship overload does, for the scope query's
     * championship type.
     */
    private fun transformChampionship(
        queryChampionship: UserPreferencesScopeQuery.Championship
    ): Entity {
        return Entity(
            type = EntityType.CHAMPIONSHIP,
            id = queryChampionship.id.toString(),
            name = queryChampionship.name.orEmpty(),
            slug = queryChampionship.slug,
            badgeSvg = queryChampionship.logoUrl,
            feedUrl = queryChampionship.currentEdition?.url
        )
    }

    /**
     * Uses the slug as the id, as in the other overload, for the scope query's sport type.
     */
    private fun transformSports(querySports: UserPreferencesScopeQuery.Sport): Entity {
        return Entity(
            type = EntityType.SPORT,
            id = querySports.slug.orEmpty(),
            name = querySports.name.orEmpty(),
            badgeSvg = querySports.logoUrl,
            feedUrl = querySports.url.orEmpty()
        )
    }
}
