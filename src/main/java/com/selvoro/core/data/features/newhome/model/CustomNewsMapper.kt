/*
 * Maps the custom news GraphQL query result into a CustomNewsModel made of flat Item lists.
 * transform sends the latest news, last videos and trending videos each through its own private
 * converter, and any list that comes back null becomes empty. A news entry may arrive as one of
 * several feed fragments. The converter copies fields from whichever fragment is present into
 * shared locals, then builds a single Item, with article as the default type.
 */
package com.selvoro.core.data.features.newhome.model

import com.apollographql.apollo.personalization.CustomNewsBlockQuery
import com.apollographql.apollo.personalization.fragment.SportEventFeed
import com.selvoro.core.domain.mappers.BaseMapper
import com.selvoro.core.utils.durationToMinutes

class CustomNewsMapper : BaseMapper<CustomNewsBlockQuery.CustomNews, CustomNewsModel>() {
    /**
     * A null entry is not skipped: it still yields a VIDEO Item with an empty title and an empty
     * video URL.
     */
    private fun transformLastVideos(entity: List<CustomNewsBlockQuery.LastVideo?>?): List<Item>? = entity?.map {
        val video = it?.video?.videoFragment
        Item(
            title = it?.feedPostFragment?.title.orEmpty(),
            url = it?.feedPostFragment?.url,
            feedType = FeedType.VIDEO,
            video = Item.Video(
                id = video?.id,
                url = video?.url.orEmpty(),
                duration = video?.duration.toString()
            )
        )
    }

    private fun transformListNews(listEntity: List<CustomNewsBlockQuery.LastNew?>?): List<Item>? = listEntity?.map {
        var title: Any? = null
        var summary: String? = null
        var url: String? = null
        var type: FeedType? = FeedType.ARTICLE
        var isLive = false
        var urlImage: String? = null
        var match: SportEventFeed.Match? = null

        // The fragment blocks run in this order, and each overwrites the locals it sets, so when
        // several fragments are present the later one wins; for example, a video feed fragment
        // after a news feed leaves the type as VIDEO.
        it?.teamCustomNewsDefaultFeed?.run {
            title = this.title
            summary = this.summary
            url = this.url
            type = FeedType.fromString(this.feedType)
            urlImage = this.image?.url
        }

        it?.teamCustomNewsNewsFeed?.run {
            // A null or empty title falls back to postTitle, so title "" with postTitle "Derby
            // recap" yields "Derby recap".
            title = this.title.takeUnless { title -> title.isNullOrEmpty() } ?: this.postTitle
            summary = this.summary
            url = this.url
            type = FeedType.fromString(this.feedType)
            urlImage = this.image?.url
        }

        it?.teamCustomNewsLiveFeed?.run {
            title = this.title.takeUnless { title -> title.isNullOrEmpty() } ?: this.postTitle
            summary = this.summary
            url = this.url
            type = FeedType.fromString(this.feedType)
            // A null isLive counts as not live, and only this fragment ever sets isLive.
            isLive = this.isLive ?: false
            urlImage = this.image?.url
        }

        // Sport event entries set no URL, so url keeps the value from an earlier fragment or stays
        // null, and the match is kept for the team fields below.
        it?.sportEventFeed?.run {
            title = this.title
            summary = this.summary
            match = this.match
            type = FeedType.SPORTS_EVENT
            urlImage = this.image?.url
        }

        it?.teamCustomNewsVideoFeedFragment?.run {
            title = this.title.takeUnless { title -> title.isNullOrEmpty() } ?: this.postTitle
            summary = this.summary
            url = this.url
            type = FeedType.VIDEO
            urlImage = this.image?.url
        }

        // A null type from fromString falls back to ARTICLE. Image and Match objects are always
        // built, even for non-sport entries, so their fields are just null there.
        Item(
            title = title as String?,
            url = url,
            feedType = type ?: FeedType.ARTICLE,
            isLive = isLive,
            image = Item.Image(url = urlImage),
            video = it?.video?.videoFragment?.let { videoFragment ->
                Item.Video(
                    id = videoFragment.id,
                    url = videoFragment.url
                )
            },
            summary = summary,
            match = Item.Match(
                id = it?.sportEventFeed?.match?.id,
                image = Item.Image(url = urlImage),
                championship = it?.sportEventFeed?.match?.championship,
                status = it?.sportEventFeed?.match?.status,
                description = it?.sportEventFeed?.match?.description,
                title = it?.sportEventFeed?.match?.title,
                spectors = it?.sportEventFeed?.match?.spectors,
                url = it?.sportEventFeed?.match?.url,
                homeTeam = Item.Team(
                    id = match?.homeTeam?.team?.id,
                    name = match?.homeTeam?.team?.name,
                    shortName = match?.homeTeam?.team?.shortName,
                    score = match?.homeTeam?.team?.score,
                    penalties = match?.homeTeam?.team?.penalties,
                    logoUrl = match?.homeTeam?.team?.logoUrl
                ),
                awayTeam = Item.Team(
                    id = match?.awayTeam?.team?.id,
                    name = match?.awayTeam?.team?.name,
                    shortName = match?.awayTeam?.team?.shortName,
                    score = match?.awayTeam?.team?.score,
                    penalties = match?.awayTeam?.team?.penalties,
                    logoUrl = match?.awayTeam?.team?.logoUrl
                )
            )
        )
    }

    /**
     * Missing title, URL and image URL become empty strings, a missing video id becomes 0, and the
     * duration goes through durationToMinutes.
     */
    private fun transformTrendingVideo(entity: List<CustomNewsBlockQuery.TrendingVideo?>?)
            : List<Item>? =
        entity?.map {
            val video = it?.video?.videoFragment
            Item(
                title = it?.title ?: "",
                url = it?.url ?: "",
                feedType = FeedType.VIDEO,
                image = Item.Image(url = it?.image?.url ?: ""),
                video = Item.Video(
                    id = video?.id ?: 0,
                    url = video?.url.orEmpty(),
                    duration = durationToMinutes(video?.duration)
                )
            )
        }

    /**
     * Accepts a null entity, in which case the editorial URL is empty and all three lists are
     * empty.
     */
    override fun transform(entity: CustomNewsBlockQuery.CustomNews?): CustomNewsModel {
        val listNews = transformListNews(entity?.lastNews?.toList())
        return CustomNewsModel(
            urlEditorial = entity?.urlNews.orEmpty(),
            lastNews = listNews.orEmpty(),
            lastVideos = transformLastVideos(entity?.lastVideos).orEmpty(),
            trendingVideos = transformTrendingVideo(entity?.trendingVideo?.toList()).orEmpty()
        )
    }
}
