/*
 * Loads the editorial block for a fixed slug from the repository and, on success, reshapes it into
 * a HighlightItemModel; a failed result passes through map unchanged. The first news item left by
 * the news rules becomes the highlight and is removed, the rest feed the rail, and titles written
 * fully in capitals are recapitalized in both.
 */
package com.selvoro.appsplatform.main.newhome.gatomestreblock.domain

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.github.kittinunf.result.coroutines.map
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.CustomNewsBlockRepository
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.FilterType
import com.selvoro.core.compose.extensions.capitalizeWords
import com.selvoro.core.compose.extensions.isAllUpperCase
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.HighlightItemModel
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.extensions.filterNewsRules

private const val GATO_MESTRE_SLUG = "gato-mestre"
private const val MAX_NEWS = 5

class GetNewsFromGatoMestreUseCaseImpl(
    private val repository: CustomNewsBlockRepository
) : GetNewsFromGatoMestreUseCase {

    override suspend operator fun invoke(): SuspendableResult<HighlightItemModel, Exception> {
        val customNews = repository.getCustomNews(FilterType.EDITORIAL, GATO_MESTRE_SLUG)

        return customNews.map { newsBlockModel ->
            val trendingList = newsBlockModel.trendingVideos.toMutableList().also { it.reverse() }

            val items = newsBlockModel.lastNews.filterNewsRules()
            val highlight = items.firstOrNull()?.run {
                // Removing the highlight here keeps it out of the rail built below; an empty list
                // gives a null highlight and removes nothing.
                items.removeAt(0)
                when {
                    title?.isAllUpperCase() == true -> copy(title = title?.capitalizeWords())
                    else -> this
                }
            }

            val acceptedFeedTypes = listOf(
                FeedType.ARTICLE,
                FeedType.COVERAGE,
                FeedType.VIDEO,
                FeedType.SPORTS_EVENT,
                FeedType.PLAYLIST
            )

            val railItemsList = items
                ?.filter { acceptedFeedTypes.contains(it.feedType) }
                ?.map { item ->
                    when {
                        item.title?.isAllUpperCase() == true -> item.copy(
                            title = item.title?.capitalizeWords()
                        )
                        else -> item
                    }
                }
                ?.take(MAX_NEWS)

            HighlightItemModel(
                highlightItem = highlight,
                railItems = railItemsList,
                trendingVideos = trendingList,
                urlEditorial = newsBlockModel.urlEditorial
            )
        }
    }
}
