/*
 * Builds the version 1.0 interaction event from a screen tag and the described element, source and
 * target content. Unlike the common schemas, it takes its content type from the screen tag rather
 * than a fixed string, and its referrer is empty. Required values are always written, while each
 * optional value is written only when present, so a missing key, not a null, marks absent data.
 */
package com.selvoro.googletagmanager.horizon

import com.selvoro.googletagmanager.EventType
import com.selvoro.googletagmanager.properties.EventInteractionsProp
import com.selvoro.googletagmanager.properties.InteractionType
import com.selvoro.googletagmanager.tag.ScreenNameTag

class EventInteractionsSchema(
    screenNameTag: ScreenNameTag,
    interactionType: InteractionType,
    elementType: EventInteractionsProp.Element,
    eventSource: EventInteractionsProp.Source,
    content: EventInteractionsProp.Content,
    elementInfo: EventInteractionsProp.ElementInfo? = null,
    isMyTeamContent : Boolean? = null
) : HorizonSchema(
    EventType.EVENT_INTERACTIONS.key,
    "1.0",
    screenNameTag.contentType,
    screenNameTag.keyTagPair().second,
    EMPTY
) {

    init {
        mutableProperties["interactionType"] = interactionType.value
        mutableProperties["elementType"] = elementType.forHorizon().value
        mutableProperties["urlType"] = eventSource.value
        mutableProperties["targetContentUrl"] = content.url
        mutableProperties["targetContentType"] = content.type
        content.id?.let {mutableProperties["targetContentId"] = it}
        content.startingTime?.let {mutableProperties["targetContentStartingTime"] = it}
        // Written only when both the status and its value are non-null.
        content.status?.let {
            it.value?.let { status -> mutableProperties["targetContentStatus"] = status}
        }
        isMyTeamContent?.let {mutableProperties["targetContentTimeCoracao"] = it}
        elementInfo?.maxElementPosition?.let { mutableProperties["maxElementPosition"] = it }
        // Position and time on screen are converted with toInt() before being stored.
        elementInfo?.elementPosition?.let { mutableProperties["elementPosition"] = it.toInt() }
        elementInfo?.elementTimeOnScreen?.let { mutableProperties["elementTimeOnScreen"] = it.toInt() }
        content.hasLiveVideo?.let {mutableProperties["targetContentLiveVideo"] = it}
        content.hasPremiumContent?.let { mutableProperties["targetContentPremium"] = it}
        content.subscription?.let { mutableProperties["targetContentPremiumProduct"] = it.value}
        // An empty list is skipped; otherwise the items are joined with a bare comma, e.g. [a, b]
        // gives "a,b".
        content.contestants?.let {
            if(it.isNotEmpty()) mutableProperties["targetContentContestants"] = it.joinToString(",")
        }
        // Each slug is stored only when it is non-null and non-empty, so an empty string is
        // dropped.
        if(content.hostTeamSlug?.isNotEmpty() == true) {
            mutableProperties["targetContentTimeMandante"] = content.hostTeamSlug
        }
        if(content.guestTeamSlug?.isNotEmpty() == true) {
            mutableProperties["targetContentTimeVisitante"] = content.guestTeamSlug
        }
    }
}
