/*
 * Converts a HeartTeamBlockQuery.CustomNews response into a HighlightItemModel. transform sends
 * the trendingVideo list to two helpers: its first entry becomes the headline item, and the whole
 * list becomes an auto-next playlist with durations. lastNews goes through transformListNews,
 * which flattens several fragment variants into one Item shape. The mapper keeps no state, so each
 * call stands alone.
 */
package com.selvoro.core.data.features.newhome.model

import com.apollographql.apollo.personalization.HeartTeamBlockQuery
import com.apollographql.apollo.personalization.fragment.SportEventFeed
import com.selvoro.core.domain.mappers.BaseMapper
import com.selvoro.core.utils.durationToMinutes

class HighlightItemMapper : BaseMapper<HeartTeamBlockQuery.CustomNews, HighlightItemModel>() {
    /**
     * A null entity is accepted: each helper then gets null and returns null, so all three fields
     * are null. urlNews is never set here and keeps its default.
     */
    override fun transform(entity: HeartTeamBlockQuery.CustomNews?): HighlightItemModel {
        return HighlightItemModel(
            trendingVideoItem = transformTrendingVideoItem(entity?.trendingVideo),
            listNews = transformListNews(entity?.lastNews),
            autoNextPlaylist = transformAutoNextList(entity?.trendingVideo)
        )
    }

    /**
     * Each entry maps to exactly one Item, so the output is as long as the input. A null entry
     * still yields an Item with null fields, type ARTICLE and isLive false.
     */
    private fun transformListNews(listEntity: List<HeartTeamBlockQuery.LastNew?>?): List<Item>? {
        return listEntity?.map {
            var title: String? = null
            var url : String? = null
            // ARTICLE is what an entry gets when none of the fragments below is present.
            var feedType = FeedType.ARTICLE
            var imageUrl : String? = null
            var summary : String? = null
            var isLive = false

            // Fragments are applied in this fixed order and each present one overwrites the
            // earlier values, so the last one wins. For example, an entry with both a news feed
            // and a video fragment ends up as VIDEO with the video fragment's title.
            it?.teamCustomNewsDefaultFeed?.let {
                title = it.title
                summary = it.summary
                url = it.url
                feedType = FeedType.fromString(it.feedType)
                imageUrl = it.image?.url
            }

            it?.teamCustomNewsNewsFeed?.let {
                // A null or empty title falls back to postTitle. For example, title "" with
                // postTitle "Goal" gives "Goal".
                title = it.title.takeIf { it.isNullOrEmpty().not() } ?: it.postTitle
                summary = it.summary
                url = it.url
                feedType = FeedType.fromString(it.feedType)
                imageUrl = it.image?.url
            }

            it?.teamCustomNewsLiveFeed?.let {
                title = it.title.takeIf { it.isNullOrEmpty().not() } ?: it.postTitle
                summary = it.summary
                url = it.url
                feedType = FeedType.fromString(it.feedType)
                // A null isLive counts as false. Later fragments never touch isLive, so a true
                // value survives even when a video fragment overrides the type.
                isLive = it.isLive ?: false
                imageUrl = it.image?.url
            }

            // Kept apart so the home and away teams below can be built from the sport event's
            // match.
            var match: SportEventFeed.Match? = null
            it?.sportEventFeed?.let {
                title = it.title
                url = it.url
                summary = it.summary
                // The type is forced here instead of being read from the fragment's own feedType.
                feedType = FeedType.SPORTS_EVENT
                imageUrl = it.image?.url
                match = it.match
            }

            it?.teamCustomNewsVideoFeedFragment?.let {
                title = it.title.takeIf { it.isNullOrEmpty().not() } ?: it.postTitle
                summary = it.summary
                url = it.url
                feedType = FeedType.VIDEO
                imageUrl = it.image?.url
            }

            return@map Item(
                title = title,
                url = url,
                feedType = feedType,
                summary = summary,
                isLive = isLive,
                image = Item.Image(
                    url = imageUrl
                ),
                video = it?.video?.teamCustomNewsVideoFragment?.let {
                    // This stays null unless the entry's video carries the fragment, unlike
                    // trending items, which always get a Video.
                    Item.Video(
                        id = it.id,
                        url = it.url,
                    )
                },
                // The match is always built, with null fields when the entry is no sport event
                match = it?.sportEventFeed?.match.let { eventMatch ->
                    Item.Match(
                        id = eventMatch?.id,
                        image = Item.Image(
                            url = imageUrl
                        ),
                        championship = eventMatch?.championship,
                        status = eventMatch?.status,
                        description = eventMatch?.description,
                        title = eventMatch?.title,
                        spectors = eventMatch?.spectors,
                        url = eventMatch?.url,
                        homeTeam = match?.homeTeam?.team.let { team ->
                            Item.Team(
                                id = team?.id,
                                name = team?.name,
                                shortName = team?.shortName,
                                score = team?.score,
                                penalties = team?.penalties,
                                logoUrl = team?.logoUrl
                            )
                        },
                        awayTeam = match?.awayTeam?.team.let { team ->
                            Item.Team(
                                id = team?.id,
                                name = team?.name,
                                shortName = team?.shortName,
                                score = team?.score,
                                penalties = team?.penalties,
                                logoUrl = team?.logoUrl
                            )
                        }
                    )
                }
            )
        }
    }

    /**
     * Only the first trending entry is used. A null or empty list, or a null first element, gives
     * null. Missing strings become "" and the id becomes 0, and unlike the auto-next list no
     * duration is set.
     */
    private fun transformTrendingVideoItem(listEntity: List<HeartTeamBlockQuery.TrendingVideo?>?): Item? {
        val it = listEntity?.firstOrNull()
        return it?.let {
            val fragment = it.video?.teamCustomNewsVideoFragment
            Item(
                title = it.title ?: "",
                url = it.url ?: "",
                feedType = FeedType.VIDEO,
                image = Item.Image(
                    url = it.image?.url ?: ""
                ),
                video = Item.Video(
                    id = fragment?.id ?: 0,
                    url = fragment?.url ?: ""
                )
            )
        }
    }

    /**
     * Every trending entry becomes a VIDEO item, null entries included, with "" and 0 defaults. So
     * this list is as long as the input and repeats the headline item as its first element.
     */
    private fun transformAutoNextList(listEntity: List<HeartTeamBlockQuery.TrendingVideo?>?): List<Item>? {
        return listEntity?.map {
            val fragment = it?.video?.teamCustomNewsVideoFragment
            Item(
                title = it?.title ?: "",
                url = it?.url ?: "",
                feedType = FeedType.VIDEO,
                image = Item.Image(
                    url = it?.image?.url ?: ""
                ),
                video = Item.Video(
                    id = fragment?.id ?: 0,
                    url = fragment?.url ?: "",
                    duration = durationToMinutes(fragment?.duration)
                )
            )
        }
    }
}
