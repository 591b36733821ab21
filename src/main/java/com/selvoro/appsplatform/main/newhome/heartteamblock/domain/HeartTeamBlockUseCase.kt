/*
 * Loads the block of the user's heart team, which is the first favourite entity, and turns the
 * repository's model into a HeartItemBlock that carries that team's colours.
 */
package com.selvoro.appsplatform.main.newhome.heartteamblock.domain

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.github.kittinunf.result.coroutines.map
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.newhome.domain.HighLightItem
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.core.extensions.filterNewsRules

class HeartTeamBlockUseCase(
    private val repository: HeartTeamBlockRepository,
    private val personalizationRepository: PersonalizationRepository
) {
    /**
     * Asks the repository again on each call. When several entities are favourites, the first one
     * wins.
     */
    private fun heartTeam(): Entity? =
        personalizationRepository.getUserEntities().firstOrNull(Entity::isFavorite)

    /**
     * Without a heart team the block is empty, so nothing is shown; a failed request is a failure.
     */
    suspend fun getItems(): SuspendableResult<HeartItemBlock, Exception> {
        val team = heartTeam() ?: return SuspendableResult.Success(HeartItemBlock())
        // map runs only on a success, so a repository failure passes through unchanged. News are
        // filtered by the same filterNewsRules used for the other teams' cards.
        return repository.getHeartTeamBlock(team.id).map { model ->
            HeartItemBlock(
                highLightItem = model.trendingVideoItem?.let(::HighLightItem),
                listItems = model.listNews?.filterNewsRules(),
                autoNextPlaylist = model.autoNextPlaylist,
                teamColorPrimary = team.colors?.primary,
                teamColorSecondary = team.colors?.secondary,
                editorialColor = team.editorialColors?.primary
            )
        }
    }

    /**
     * The heart team's feed, or null without a heart team.
     */
    fun getFeedUrlUrl(): String? = heartTeam()?.feedUrl
}
