/*
 * Loads the editorial custom-news feed for the Olympics filter and, on success, reshapes it into
 * one highlight block model. A failure passes through map unchanged. The first news item left
 * after filterNewsRules becomes the highlight, all-uppercase titles are capitalized word by word,
 * and the trending videos are reversed.
 */
package com.selvoro.appsplatform.main.newhome.specialblock.domain

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.github.kittinunf.result.coroutines.map
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.CustomNewsBlockRepository
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.FilterType
import com.selvoro.core.compose.extensions.capitalizeWords
import com.selvoro.core.compose.extensions.isAllUpperCase
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.HighlightItemModel
import com.selvoro.core.extensions.filterNewsRules

private const val OLYMPICS_FILTER = "olimpiadas"

private const val MAX_NEWS = 5

class GetNewsFromOlympicsUseCaseImpl(
    private val repository: CustomNewsBlockRepository
) : GetNewsFromOlympicsUseCase {
    override suspend fun invoke(): SuspendableResult<HighlightItemModel, Exception> {
        return repository.getCustomNews(FilterType.EDITORIAL, OLYMPICS_FILTER).map { customNews ->
            val trendingVideos = customNews.trendingVideos.toMutableList()
            trendingVideos.reverse()
            val allNews = customNews.lastNews.filterNewsRules()

            // The first item is removed from allNews before the rail filtering below, so the
            // highlight never reappears in the list; an empty list leaves the highlight null.
            val topNews = allNews.firstOrNull()?.also { allNews.removeAt(0) }?.let { topNews ->
                with(topNews) {
                    if (topNews.title?.isAllUpperCase() == true) {
                        topNews.copy(title = topNews.title?.capitalizeWords())
                    } else {
                        topNews
                    }
                }
            }

            // Only these five feed types reach the rail, and take(MAX_NEWS) runs after filtering,
            // so eight items of which six qualify yield five.
            val listNews = allNews.filter {
                it.feedType in listOf(
                    FeedType.ARTICLE, FeedType.COVERAGE, FeedType.VIDEO, FeedType.SPORTS_EVENT, FeedType.PLAYLIST
                )
            }.map {
                if (it.title?.isAllUpperCase() == true) {
                    it.copy(title = it.title?.capitalizeWords())
                } else {
                    it
                }
            }.take(MAX_NEWS)

            HighlightItemModel(
                highlight = topNews,
                news = listNews,
                trendingVideos = trendingVideos,
                urlEditorial = customNews.urlEditorial
            )
        }
    }
}
