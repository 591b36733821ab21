/*
 * Converts feed items from the data layer into the domain post entities the UI shows, with one
 * extension function per item kind. Most nullable source fields fall back to empty strings, so
 * those fields in the results hold no nulls. The ad mapping is the exception and copies its values
 * unchanged.
 */
package com.selvoro.hometeams.utils

import com.selvoro.hometeams.data.model.AggregatedPostMC
import com.selvoro.hometeams.data.model.FeedItem
import com.selvoro.hometeams.domain.entity.AdPost
import com.selvoro.hometeams.domain.entity.PostMulticontent
import com.selvoro.hometeams.domain.entity.PostTR
import com.selvoro.hometeams.domain.entity.PostVideo

/**
 * The summary lands in imgDescription and tagTitle is always the literal "tag". The Live mapping
 * below builds the same fields the same way.
 */
fun FeedItem.News.toMulticontent(): PostMulticontent {
    return PostMulticontent(
        url = url ?: "",
        id = id ?: "",
        imageUrl = image?.url ?: "",
        title = title ?: "",
        imgDescription = summary ?: "",
        timeStamp = lastPublicationDate ?: "",
        tagTitle = "tag"
    )
}

/**
 * Only url, id, image, title and publication date are copied, while imgDescription and tagTitle
 * are left empty.
 */
fun AggregatedPostMC.toMulticontentPost(): PostMulticontent {
    return PostMulticontent(
        url = url ?: "",
        id = id ?: "",
        imageUrl = image?.url ?: "",
        imgDescription = "",
        title = title ?: "",
        timeStamp = lastPublicationDate ?: "",
        tagTitle = ""
    )
}

fun FeedItem.Live.toMulticontent(): PostMulticontent {
    return PostMulticontent(
        url = url ?: "",
        id = id ?: "",
        imageUrl = image?.url ?: "",
        title = title ?: "",
        imgDescription = summary ?: "",
        timeStamp = lastPublicationDate ?: "",
        tagTitle = "tag"
    )
}

fun FeedItem.SportEvent.toPostTR(): PostTR {
    val match = this.match
    // Penalties count only when a team's value has non-whitespace text. "3" gives true, while
    // null, "" or "  " give false, and a null match yields false plus empty strings in every match
    // field.
    val hasPenalties =
        match?.homeTeam?.penalties?.isNotBlank() == true || match?.awayTeam?.penalties?.isNotBlank() == true

    return PostTR(
        type = "",
        eventTime = match?.startDateTime ?: "",
        sportBadge = match?.logoMatch ?: "",
        championship = match?.championship ?: "",
        status = match?.status ?: "",
        gender = match?.genderMatch ?: "",
        hasPenalty = hasPenalties,

        homeTeamBadge = match?.homeTeam?.logoUrl ?: "",
        homeTeamName = match?.homeTeam?.name ?: "",
        homeTeamScore = match?.homeTeam?.score ?: "",
        homeTeamScorePenalty = match?.homeTeam?.penalties ?: "",

        awayTeamBadge = match?.awayTeam?.logoUrl ?: "",
        awayTeamName = match?.awayTeam?.name ?: "",
        awayTeamScore = match?.awayTeam?.score ?: "",
        awayTeamScorePenalty = match?.awayTeam?.penalties ?: "",

        url = url ?: "",
        id = id ?: "",
        imageUrl = image?.url ?: "",
        sumary = summary ?: "",
        title = title ?: "",
        timeStamp = lastPublicationDate ?: "",
        imgDescription = "",
        tagTitle = "tag"
    )
}

/**
 * A null video turns videoIdOrUrl into the text "null", not an empty string. Tag comes from section.
 */
fun FeedItem.Video.toVideo(): PostVideo {
    // A video that exists but has a null id also becomes "null" here.
    return PostVideo(
        videoIdOrUrl = video?.id.toString(),
        imageUrl = image?.url ?: "",
        title = title ?: "",
        imgDescription = "",
        timeStamp = lastPublicationDate ?: "",
        tagTitle = section ?: ""
    )
}

fun FeedItem.AdType.toAdPost(): AdPost {
    // Values are copied as they are, without the empty-string defaults used by the other mappings.
    return AdPost(
        injectedAfterPostID = this.injectedAfterPostID,
        tvgPos = this.tvgPos,
        type = this.type,
        cmsID = this.cmsID,
        accountID = this.accountID,
        unit = this.unit
    )
}
