/*
 * Builds the home highlight block from the custom news fetched for a HomeType. A successful,
 * non-empty news list goes through filterNewsRules, and its first surviving item becomes the
 * highlight. The remaining items are limited to allowed feed types, their titles are reformatted,
 * and the list is capped at MAX_NEWS. The auto-next playlist is copied with its first entry
 * dropped. A failed fetch or an empty list yields null.
 */
package com.selvoro.core.domain.usecase.home

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.compose.extensions.needsFormatting
import com.selvoro.compose.extensions.toFormattedText
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.HighlightItemModel
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.entity.home.HomeType
import com.selvoro.core.domain.repository.HomeCustomNewsRepository
import com.selvoro.core.extensions.filterNewsRules

class GetHomeCustomNewsUseCaseImpl(
    private val repository: HomeCustomNewsRepository,
) : GetHomeCustomNewsUseCase {
    override suspend fun invoke(homeType: HomeType): HighlightItemModel? {
        val news = repository.fetchCustomNews(homeType)
        if (news is SuspendableResult.Success) {
            val model = news.value
            // A null or empty listNews returns null. If filterNewsRules drops every item, a model
            // is still returned, with a null highlight and an empty list.
            if (!model.listNews.isNullOrEmpty()) {
                var highlight: Item? = null
                val filteredNews = model.listNews?.filterNewsRules()
                // toMutableList makes a copy, so removing the first entry leaves
                // model.autoNextPlaylist unchanged; a null playlist stays null.
                val autoNextPlaylist = model.autoNextPlaylist?.toMutableList()
                autoNextPlaylist?.removeFirstOrNull()

                // The first filtered item becomes the highlight and is left out of the news list
                if (filteredNews != null) {
                    val first = filteredNews.firstOrNull()
                    if (first != null) {
                        highlight = first
                        filteredNews.removeFirst()
                    }
                }

                // The highlight only gets its title reformatted; it is not checked against
                // allowedFeedTypes.
                highlight?.let { item ->
                    val title = item.title
                    if (title != null && title.needsFormatting()) {
                        highlight = item.copy(title = item.title?.toFormattedText())
                    }
                }

                val allowedFeedTypes = listOf(
                    FeedType.ARTICLE,
                    FeedType.COVERAGE,
                    FeedType.VIDEO,
                    FeedType.SPORTS_EVENT,
                    FeedType.PLAYLIST,
                )
                // Filtering by type runs before take, so up to MAX_NEWS allowed items are kept:
                // with 8 filtered items, the first is the highlight and up to 5 of the other 7
                // make the list.
                val newsList = filteredNews
                    ?.filter { it.feedType in allowedFeedTypes }
                    ?.map { item ->
                        val title = item.title
                        if (title != null && title.needsFormatting()) {
                            item.copy(title = title.toFormattedText())
                        } else {
                            item
                        }
                    }
                    ?.take(MAX_NEWS)

                return HighlightItemModel(highlight, newsList, autoNextPlaylist, model.urlNews)
            }
        }
        // Reached for a non-Success result and for a null or empty listNews.
        return null
    }

    companion object {
        /**
         * The cap applies after the highlight is removed, so at most six items appear in total.
         */
        private const val MAX_NEWS = 5
    }
}
