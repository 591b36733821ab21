/*
 * Converts one home section from the network response into a HighlightItemModel for the home
 * screen. transform uses the section's video list twice: its first entry becomes the single
 * highlighted item, and the whole list becomes the auto-next playlist. The news list is mapped
 * entry by entry, with each item's kind and fields taken from whichever content block the entry
 * carries. A null section produces a default model instead of failing.
 */
package com.selvoro.core.data.features.home.mappers

import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.HighlightItemModel
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.mappers.BaseMapper
import com.selvoro.core.utils.durationToMinutes
import p1.HomeResponse
import q1.SportsEventFragment

class HomeCustomNewsMapper : BaseMapper<HomeResponse.HomeSection?, HighlightItemModel>() {

    /**
     * Only the first video is used, so a null or empty list gives a null item; missing id and
     * externalId become empty strings and a missing category becomes 0.
     */
    private fun transformTrendingVideoItem(listEntity: List<HomeResponse.VideoEntity>?): Item? {
        return listEntity?.firstOrNull()?.let { entity ->
            Item(
                id = entity.id ?: "",
                externalId = entity.externalId ?: "",
                kind = FeedType.VIDEO,
                image = Item.Image(entity.image?.url.orEmpty()),
                video = Item.Video(
                    category = entity.media?.fragments?.videoInfo?.category ?: 0,
                    thumbnail = entity.externalId ?: "",
                    duration = durationToMinutes(entity.media?.fragments?.videoInfo?.duration)
                )
            )

        }
    }

    /**
     * Maps every video, including the one already used as the highlighted item, and leaves
     * nullable fields as they are instead of defaulting them; a null list gives a null playlist.
     */
    private fun transformAutoNextPlaylist(listEntity: List<HomeResponse.VideoEntity>?): List<Item>? {
        return listEntity?.map { entity ->
            Item(
                id = entity.id,
                externalId = entity.externalId,
                kind = FeedType.VIDEO,
                image = Item.Image(entity.image?.url),
                video = Item.Video(
                    category = entity.media?.fragments?.videoInfo?.category,
                    thumbnail = entity.externalId,
                    duration = durationToMinutes(entity.media?.fragments?.videoInfo?.duration)
                )
            )
        }
    }

    /**
     * Checks the article, video, gallery and sports event blocks in that order, so when an entry
     * carries more than one, later blocks overwrite the fields set by earlier ones. kind stays
     * ARTICLE only when no block is present.
     */
    private fun transformListNews(listEntity: List<HomeResponse.NewsEntity>?): List<Item>? {
        return listEntity?.map { entity ->
            var kind: FeedType = FeedType.ARTICLE
            var isPaywall = false
            var externalId: String? = null
            var id: String? = null
            var url: String? = null
            var urlImage: String? = null
            var sportsEventEntity: SportsEventFragment.SportsEventEntity? = null
            // Article
            entity.content.article?.let {
                // For articles the id holds the title, not a separate identifier.
                id = it.title
                externalId = it.externalId
                kind = FeedType.fromString(it.type)
                urlImage = it.image?.url
            }
            // Video
            entity.content.video?.let {
                // Falls back to the title when the headline is missing or empty
                id = it.headline.takeUnless { headline -> headline.isNullOrEmpty() } ?: it.title
                externalId = it.externalId
                kind = FeedType.fromString(it.type)
                urlImage = it.image?.url
            }
            // Gallery
            entity.content.gallery?.let {
                // Same fallback as for video, e.g. headline "" and title "Final" gives id "Final".
                id = it.headline.takeUnless { headline -> headline.isNullOrEmpty() } ?: it.title
                externalId = it.externalId
                kind = FeedType.fromString(it.type)
                // Only galleries can mark an item as paywalled, and a null flag counts as not
                // paywalled.
                isPaywall = it.isPaywall ?: false
                urlImage = it.image?.url
            }
            // Sports Event
            entity.content.sportsEvent?.let {
                id = it.title
                url = it.url
                sportsEventEntity = it.event
                externalId = it.externalId
                // The kind is fixed here instead of being read from a type field, and only this
                // block supplies url and the event used for the teams below.
                kind = FeedType.SPORTS_EVENT
                urlImage = it.image?.url
            }

            Item(
                id = id.orEmpty(),
                externalId = externalId.orEmpty(),
                kind = kind,
                isPaywall = isPaywall,
                image = urlImage?.let { image ->
                    Item.Image(image)
                },
                video = entity.media?.fragments?.videoInfo?.let {
                    Item.Video(
                        category = it.category,
                        thumbnail = it.thumbnail,
                        duration = durationToMinutes(duration = it.duration)
                    )
                },
                url = url,
                match = entity.content.sportsEvent?.event.let {
                    // Built with a plain let on a nullable value, so every item gets a Match and
                    // two Teams even without a sports event, with all their fields null; the match
                    // image reuses the item's image URL.
                    Item.Match(
                        matchStatus = it?.matchStatus,
                        title = it?.title,
                        subTitle = it?.subTitle,
                        hashTags = it?.hashTags,
                        startDate = it?.startDate,
                        startHour = it?.startHour,
                        constructor = it?.constructorName,
                        teamA = sportsEventEntity?.teamA?.fragments?.team.let { team ->
                            Item.Team(
                                name = team?.name,
                                score = team?.score,
                                teamId = team?.teamId,
                                abbreviation = team?.abbreviation,
                                constructor = team?.constructorId,
                                flag = team?.flag
                            )
                        },
                        teamB = sportsEventEntity?.teamB?.fragments?.team.let { team ->
                            Item.Team(
                                name = team?.name,
                                score = team?.score,
                                teamId = team?.teamId,
                                abbreviation = team?.abbreviation,
                                constructor = team?.constructorId,
                                flag = team?.flag
                            )
                        },
                        image = Item.Image(urlImage)
                    )
                },
            )

        }
    }

    /**
     * The trending item and the playlist both read entity.videos, while collection is passed
     * through without mapping.
     */
    override fun transform(entity: HomeResponse.HomeSection?): HighlightItemModel {
        return entity?.let {
            HighlightItemModel(
                item = transformTrendingVideoItem(entity.videos),
                listNews = transformListNews(entity.news),
                collection = entity.collection,
                listNewsCollection = transformAutoNextPlaylist(entity.videos)
            )
        } ?: HighlightItemModel()
    }

}
