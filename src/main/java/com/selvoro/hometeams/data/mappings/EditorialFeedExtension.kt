/*
 * Turns the editorial feed query result into the app's EditorialFeed model. toEditorialFeed walks
 * the feed edges and hands each node to toFeedItem. That function builds the FeedItem subtype for
 * whichever of the news, live, sport event or video fragments it finds first. Ad insertions go
 * through toAdType, sport events build a Match through toMatchFromSDE, and each video fragment
 * type has its own converter. Missing text mostly becomes an empty string, missing flags become
 * false and missing lists become empty, so the model receives non-null text. The functions keep no
 * state and can be called in any order.
 */
package com.selvoro.hometeams.data.mappings

import app.feed.FeedItemVideoFragment
import app.feed.NewsFeedFragment
import app.feed.SportEventFeedFragment
import app.feed.query.GetEditorialFeedCompleteQuery
import com.selvoro.hometeams.data.model.AggregatedPostMC
import com.selvoro.hometeams.data.model.EditorialFeed
import com.selvoro.hometeams.data.model.FeedConfig
import com.selvoro.hometeams.data.model.FeedItem
import com.selvoro.hometeams.data.model.ImageInfo
import com.selvoro.hometeams.data.model.Match
import com.selvoro.hometeams.data.model.PageInfo
import com.selvoro.hometeams.data.model.Team
import com.selvoro.hometeams.data.model.Video

/**
 * Every non-null value is turned into text with toString, so 42 becomes "42" and a String comes
 * back unchanged; null gives an empty string rather than failing.
 */
private fun asStringId(value: Any?): String = when (value) {
    null -> ""
    is String -> value
    is Number -> value.toString()
    else -> value.toString()
}

/**
 * totalCount falls back to the number of mapped items only when the server sends none. For
 * example, 3 surviving items and a null totalCount give 3. A missing pageInfo gives hasNextPage
 * false, which reads as no further page, and a missing config gives a null feedConfig.
 */
fun GetEditorialFeedCompleteQuery.Data.toEditorialFeed(): EditorialFeed {
    val g = this.editorialFeed
    val i = g?.feedItems
    // Null edges, null nodes and nodes that toFeedItem cannot classify are all dropped here, so
    // items can be shorter than the edge list.
    val items = i?.edges?.mapNotNull { e -> e?.node?.toFeedItem() } ?: emptyList()
    // Each insertion maps to exactly one AdType; a missing feed or insertion list yields an empty
    // list.
    val ads = i?.adInsertions?.mapNotNull { it.toAdType() } ?: emptyList()
    val k = i?.pageInfo
    return EditorialFeed(
        adType = ads,
        items = items,
        pageInfo = PageInfo(k?.hasNextPage ?: false, k?.endCursor),
        totalCount = i?.totalCount ?: items.size,
        feedConfig = g?.feedConfig?.let { c ->
            FeedConfig(
                c.category?.primaryColor,
                c.category?.secondaryColor,
                c.teamInfo?.url
            )
        }
    )
}

/**
 * Returns null only when all three values are missing. A partial image such as width 100 with no
 * height and no url still produces an ImageInfo.
 */
private fun toImageInfo(width: Int?, height: Int?, url: String?): ImageInfo? {
    if (width == null && height == null && url == null) return null
    return ImageInfo(width, height, url)
}

/**
 * Copies the post the ad follows and the fields of its advertising item.
 */
fun GetEditorialFeedCompleteQuery.AdInsertion.toAdType(): FeedItem.AdType {
    return FeedItem.AdType(
        injectedAfterPostID = this.injectedAfterPostID,
        tvgPos = this.advertisingItem.tvgPos,
        type = this.advertisingItem.type,
        cmsID = this.advertisingItem.cmsID,
        accountID = this.advertisingItem.accountID,
        unit = this.advertisingItem.unit
    )
}

/**
 * Fragments are checked in a fixed order: news, live, sport event, video. The first non-null
 * fragment decides the subtype, so a node carrying several fragments becomes the earliest match.
 */
fun GetEditorialFeedCompleteQuery.Node.toFeedItem(): FeedItem? {
    val j = this.newsFeedFragment
    if (j != null) {
        // Null posts are skipped and a missing list becomes empty. Each post gets an image only if
        // at least one image field is present.
        val posts = j.aggregatedPosts?.mapNotNull { it?.let { post ->
            AggregatedPostMC(
                id = post.id,
                title = post.title.orEmpty(),
                summary = post.summary.orEmpty(),
                feedType = post.feedType.orEmpty(),
                url = post.url.orEmpty(),
                image = toImageInfo(post.image?.width, post.image?.height, post.image?.url),
                firstPublicationDate = post.firstPublicationDate.orEmpty(),
                lastPublicationDate = post.lastPublicationDate.orEmpty(),
                video = post.video?.toVideoFromNews()
            )
        } } ?: emptyList()
        return FeedItem.News(
            title = j.title.orEmpty(),
            postTitle = j.postTitle.orEmpty(),
            summary = j.summary.orEmpty(),
            feedType = j.feedType.orEmpty(),
            url = j.url.orEmpty(),
            image = toImageInfo(j.image?.width, j.image?.height, j.image?.url),
            aggregatedPostMCS = posts,
            firstPublicationDate = j.firstPublicationDate.orEmpty(),
            lastPublicationDate = j.lastPublicationDate.orEmpty(),
            id = asStringId(j.id)
        )
    }

    // A missing isLive flag is treated as not live.
    val c = this.liveFeedFragment
    if (c != null) return FeedItem.Live(
        title = c.title.orEmpty(),
        postTitle = c.postTitle.orEmpty(),
        summary = c.summary.orEmpty(),
        feedType = c.feedType.orEmpty(),
        isLive = c.isLive ?: false,
        url = c.url.orEmpty(),
        image = toImageInfo(c.image?.width, c.image?.height, c.image?.url),
        firstPublicationDate = c.firstPublicationDate.orEmpty(),
        lastPublicationDate = c.lastPublicationDate.orEmpty(),
        id = asStringId(c.id)
    )

    val l1 = this.sportEventFeedFragment
    if (l1 != null) return FeedItem.SportEvent(
        title = l1.title.orEmpty(),
        postTitle = l1.postTitle.orEmpty(),
        summary = l1.summary.orEmpty(),
        feedType = l1.feedType.orEmpty(),
        url = l1.url.orEmpty(),
        image = toImageInfo(l1.image?.width, l1.image?.height, l1.image?.url),
        match = l1.toMatchFromSDE(),
        video = l1.video.toVideoFromSportEvent(),
        firstPublicationDate = l1.firstPublicationDate.orEmpty(),
        lastPublicationDate = l1.lastPublicationDate.orEmpty(),
        id = asStringId(l1.id)
    )

    // Unlike the other branches, url, video and id come from the node's own video field rather
    // than from videoFeedFragment.
    val e = this.videoFeedFragment
    if (e != null) return FeedItem.Video(
        title = e.title.orEmpty(),
        summary = e.summary.orEmpty(),
        feedType = e.feedType.orEmpty(),
        url = this.video?.feedItemVideoFragment?.url.orEmpty(),
        image = toImageInfo(e.image?.width, e.image?.height, e.image?.url),
        video = this.video?.feedItemVideoFragment.toVideoFromFeedItem(),
        postTitle = e.postTitle.orEmpty(),
        firstPublicationDate = e.firstPublicationDate.orEmpty(),
        lastPublicationDate = e.lastPublicationDate.orEmpty(),
        section = e.section.orEmpty(),
        id = this.video?.feedItemVideoFragment?.id.toString()
    )

    // Reached when the node has none of the four fragments; toEditorialFeed drops the null.
    return null
}

/**
 * Helper local para montar Match a partir do fragment de Sport Event
 * Mapeia os campos SDE do SportEventFeedFragment para o modelo interno Match
 */
private fun SportEventFeedFragment.toMatchFromSDE(): Match? {
    // Without matchSDE there is no Match, and the sport event item gets a null match.
    val j = this.matchSDE ?: return null

    // Nome da competição (prioriza championship popularName, senão name)
    val championshipName = j.match.phase?.championshipEdition?.championship?.let { champ ->
        if (!champ.popularName.isNullOrEmpty()) champ.popularName else champ.name
    }.orEmpty()

    // Status do broadcast
    val broadcastLabel = j.match.transmission?.onTRTransmission?.broadcastStatus?.label

    // Scores become text, so 2 becomes "2"; a missing scoreboard or side leaves the score null.
    val homeCard = j.match.scoreboard?.home?.toString()
    val awayCard = j.match.scoreboard?.away?.toString()

    // Placar de pênaltis, se existir
    val homePenaltyScore = j.match.scoreboard?.penalty?.home?.toString()
    val awayPenaltyScore = j.match.scoreboard?.penalty?.away?.toString()

    // The name prefers popularName, then name, then an empty string.
    val homeTeam = j.match.homeTeam?.let { team ->
        Team(
            id = asStringId(team.id),
            name = team.popularName ?: team.name ?: "",
            score = homeCard,
            logoUrl = team.badge_svg,
            penalties = homePenaltyScore
        )
    }
    // Built the same way as the home team; a missing team object yields a null Team instead of a
    // placeholder.
    val awayTeam = j.match.awayTeam?.let { team ->
        Team(
            id = asStringId(team.id),
            name = team.popularName ?: team.name ?: "",
            score = awayCard,
            logoUrl = team.badge_svg,
            penalties = awayPenaltyScore
        )
    }

    // The title, description and url come from the surrounding fragment, while the ids, teams and
    // start time come from the SDE match. startHour is passed through without conversion.
    return Match(
        id = asStringId(j.match.id),
        title = this.title.orEmpty(),
        championship = championshipName,
        status = broadcastLabel.orEmpty(),
        description = this.summary.orEmpty(),
        url = this.url.orEmpty(),
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        startDateTime = j.match.startHour,
        genderMatch= j.category.name,
        logoMatch = j.sport.name,
    )
}

/**
 * A null fragment gives a null Video; otherwise every field is copied as is, including the url.
 */
fun NewsFeedFragment.Video?.toVideoFromNews(): Video? {
    return this?.let { d ->
        Video(
            id = d.id,
            duration = d.duration,
            kind = d.kind,
            url = d.url,
            previewUrl = d.previewUrl,
            programTitle = d.programTitle,
            isTrendingVideo = d.isTrendingVideo
        )
    }
}

/**
 * Helpers para converter fragments de vídeo específicos para o modelo local Video
 */
fun SportEventFeedFragment.Video?.toVideoFromSportEvent(): Video? {
    // This fragment has no url, so url is always null for sport event videos.
    return this?.let { q ->
        Video(
            id = q.id,
            duration = q.duration,
            kind = q.kind,
            url = null,
            previewUrl = q.previewUrl,
            programTitle = q.programTitle,
            isTrendingVideo = q.isTrendingVideo
        )
    }
}

/**
 * Used by the video branch of toFeedItem. A null fragment yields null, and the url is copied as
 * is.
 */
fun FeedItemVideoFragment?.toVideoFromFeedItem(): Video? {
    return this?.let { a ->
        Video(
            id = a.id,
            duration = a.duration,
            kind = a.kind,
            url = a.url,
            previewUrl = a.previewUrl,
            programTitle = a.programTitle,
            isTrendingVideo = a.isTrendingVideo
        )
    }
}
