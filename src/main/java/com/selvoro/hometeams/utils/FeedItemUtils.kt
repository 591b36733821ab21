package com.selvoro.hometeams.utils

import com.selvoro.hometeams.data.model.AggregatedPostMC
import com.selvoro.hometeams.data.model.FeedItem
import com.selvoro.hometeams.domain.entity.AdPost
import com.selvoro.hometeams.domain.entity.PostMulticontent
import com.selvoro.hometeams.domain.entity.PostTR
import com.selvoro.hometeams.domain.entity.PostVideo

/**
 * Missing fields become empty strings, so the post never holds nulls. The tag is always the
 * literal "tag".
 */
fun FeedItem.News.toMulticontent(): PostMulticontent {
    return PostMulticontent(
        body = url ?: "",
        contentId = id ?: "",
        imageUrl = image?.url ?: "",
        title = title ?: "",
        summary = summary ?: "",
        publicationDate = lastPublicationDate ?: "",
        tag = "tag"
    )
}

/**
 * Summary and tag are always empty here, whatever the source holds.
 */
fun AggregatedPostMC.toMulticontentPost(): PostMulticontent {
    return PostMulticontent(
        body = url ?: "",
        contentId = id ?: "",
        imageUrl = image?.url ?: "",
        summary = "",
        title = title ?: "",
        publicationDate = lastPublicationDate ?: "",
        tag = ""
    )
}

fun FeedItem.Live.toMulticontent(): PostMulticontent {
    return PostMulticontent(
        body = url ?: "",
        contentId = id ?: "",
        imageUrl = image?.url ?: "",
        title = title ?: "",
        summary = summary ?: "",
        publicationDate = lastPublicationDate ?: "",
        tag = "tag"
    )
}

/**
 * matchStatus is true when either team has non-blank penalties. The match status text is stored in
 * matchScore instead.
 */
fun FeedItem.SportEvent.toPostTR(): PostTR {
    val match = this.match
    val hasPenalties =
        match?.homeTeam?.penalties?.isNotBlank() == true || match?.awayTeam?.penalties?.isNotBlank() == true

    return PostTR(
        postId = "",
        dateTime = match?.startDateTime ?: "",
        poolList = match?.logoMatch ?: "",
        eventName = match?.championship ?: "",
        matchScore = match?.status ?: "",
        matchDescription = match?.genderMatch ?: "",
        matchStatus = hasPenalties,

        homeTeamLogo = match?.homeTeam?.logoUrl ?: "",
        homeTeamName = match?.homeTeam?.name ?: "",
        homeTeamScoreList = match?.homeTeam?.score ?: "",
        homeTeamPlayoffScoreList = match?.homeTeam?.penalties ?: "",

        awayTeamLogo = match?.awayTeam?.logoUrl ?: "",
        awayTeamName = match?.awayTeam?.name ?: "",
        awayTeamScoreList = match?.awayTeam?.score ?: "",
        awayTeamPlayoffScoreList = match?.awayTeam?.penalties ?: "",

        body = url ?: "",
        contentId = id ?: "",
        imageUrl = image?.url ?: "",
        summary = summary ?: "",
        title = title ?: "",
        publicationDate = lastPublicationDate ?: "",
        subtitle = "",
        tag = "tag"
    )
}

/**
 * A null video turns assetId into the text "null", not an empty string. Tag comes from section.
 */
fun FeedItem.Video.toVideo(): PostVideo {
    return PostVideo(
        assetId = video?.id.toString(),
        imageUrl = image?.url ?: "",
        title = title ?: "",
        subtitle = "",
        pubDate = lastPublicationDate ?: "",
        summary = "",
        url = video?.url ?: "",
        tag = section ?: ""
    )
}

/**
 * Fields are copied as they are, with no defaults applied.
 */
fun FeedItem.AdType.toAdPost(): AdPost {
    return AdPost(
        injectedAfterPostId = this.injectedAfterPostID,
        tvgPos = this.tvgPos,
        type = this.type,
        cmsID = this.cmsID,
        accountID = this.accountID,
        unit = this.unit
    )
}
