/*
 * Builds one card for each followed team that is not the favourite. Each team's news is fetched in
 * turn and each success becomes an item with the team's colours, badges, a highlight and
 * post-match data. A failed fetch drops only that team. An exception from getUserEntities or from
 * building an item fails the whole result.
 */
package com.selvoro.appsplatform.main.newhome.heartteamblock.domain

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.appsplatform.main.newhome.otherteamblock.domain.OtherTeamItem
import com.selvoro.core.data.features.newhome.model.CustomNewsModel
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.entity.newhome.domain.HighLightItem
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.core.domain.usecase.heartTeamPostMatch.HeartTeamPostMatchUseCase
import com.selvoro.core.extensions.filterNewsRules

/**
 * Caps the rail. With 8 news passing the rules, the first becomes the highlight and items 2 to 6
 * fill the rail, 5 in all.
 */
private const val MAX_NEWS = 5

class CustomNewsBlockUseCaseImpl(
    private val repository: CustomNewsBlockRepository,
    private val personalizationRepository: PersonalizationRepository,
    private val heartTeamPostMatchUseCase: HeartTeamPostMatchUseCase
) : CustomNewsBlockUseCase {

    /**
     * The teams keep the user's order; a team whose news fail to load is left out.
     */
    override suspend fun getCustomNewsByTeams(): SuspendableResult<List<OtherTeamItem>, Exception> =
        SuspendableResult.of {
            personalizationRepository.getUserEntities()
                .filter { it.type == EntityType.TEAM && !it.isFavorite }
                .mapNotNull { team ->
                    repository.getCustomNews(FilterType.TEAM, team.id)
                        .getValueOrNull()
                        ?.let { news -> toOtherTeamItem(team, news) }
                }
        }

    /**
     * The first news item that passes the rules is the highlight and the next ones fill the rail.
     */
    private suspend fun toOtherTeamItem(team: Entity, news: CustomNewsModel): OtherTeamItem {
        // Filtering runs before the split, so news dropped by the rules never becomes the
        // highlight. An empty list gives a highlight built from null and an empty rail.
        val items = news.lastNews.filterNewsRules()
        // matchHighlight is requested only when the team id parses as an Int: "262" gives 262,
        // while "abc" gives null and skips the call.
        return OtherTeamItem(
            id = team.id,
            urlEditorial = news.urlEditorial,
            lastNews = items.drop(1).take(MAX_NEWS),
            lastVideos = news.lastVideos,
            trendingVideos = news.trendingVideos,
            teamName = team.name,
            badgeSvg = team.badgeSvg.orEmpty(),
            badgePng = team.badgePng.orEmpty(),
            primaryColor = team.colors?.primary.orEmpty(),
            secondaryColor = team.colors?.secondary.orEmpty(),
            editorialColor = team.editorialColors?.primary.orEmpty(),
            highlight = HighLightItem(items.firstOrNull()),
            matchHighlight = team.id.toIntOrNull()?.let { heartTeamPostMatchUseCase.getOtherTeamPostMatch(it) }
        )
    }
}
