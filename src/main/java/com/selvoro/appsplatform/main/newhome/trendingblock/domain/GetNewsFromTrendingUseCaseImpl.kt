/*
 * Builds the trending block from the repository's editorial feed, queried with the "ge" filter.
 * The first item passing filterNewsRules becomes the highlight, the rest are narrowed to five
 * items of selected feed types, and the trending videos are reversed. All-caps titles go through
 * capitalizeWords.
 */
package com.selvoro.appsplatform.main.newhome.trendingblock.domain

import com.github.kittinunf.result.coroutines.map
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.CustomNewsBlockRepository
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.FilterType
import com.selvoro.core.compose.extensions.capitalizeWords
import com.selvoro.core.compose.extensions.isAllUpperCase
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.HighlightItemModel
import com.selvoro.core.extensions.filterNewsRules

private const val TRENDING_FILTER = "ge"
private const val MAX_NEWS = 5

class GetNewsFromTrendingUseCaseImpl(
    private val repository: CustomNewsBlockRepository
) : GetNewsFromTrendingUseCase {

    /**
     * Only a successful result is reshaped by map; a failure from the repository passes through
     * unchanged.
     */
    override suspend fun invoke() = repository.getCustomNews(
        filterType = FilterType.EDITORIAL,
        searchQuery = TRENDING_FILTER
    ).map { data ->
        val videos = data.trendingVideos.toMutableList()
        // The reversal happens on the copy made by toMutableList, so the repository's list is left
        // untouched.
        videos.reverse()
        val news = data.lastNews.filterNewsRules()

        val highlightNews = news.firstOrNull()?.let {
            // Removing the highlight keeps it out of lastNews. With eight news items, one becomes
            // the highlight and at most five of the other seven remain.
            news.removeAt(0)
            if (it.title?.isAllUpperCase() == true) it.copy(title = it.title?.capitalizeWords()) else it
        }

        val filterFeedItems = listOf(
            FeedType.ARTICLE,
            FeedType.COVERAGE,
            FeedType.VIDEO,
            FeedType.SPORTS_EVENT,
            FeedType.PLAYLIST
        )

        val filteredNews = news.filter { filterFeedItems.contains(it.feedType) }
            .map { newsItem ->
                if (newsItem.title?.isAllUpperCase() == true) {
                    newsItem.copy(title = newsItem.title?.capitalizeWords())
                } else {
                    newsItem
                }
            }.take(MAX_NEWS)

        HighlightItemModel(
            highlightItem = highlightNews,
            lastNews = filteredNews,
            trendingVideos = videos,
            urlEditorial = data.urlEditorial
        )
    }
}
