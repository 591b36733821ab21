/*
 * Builds an interaction-event schema saying which element on a screen was acted on and what
 * content it leads to. The header content type and url both come from the screen tag. The property
 * map always gets the interaction, element, url type and target url and type, and gets each
 * optional key only when its source value is present.
 */
package com.selvoro.core.googletagmanager.horizon

import com.selvoro.core.googletagmanager.EventType
import com.selvoro.core.googletagmanager.properties.EventInteractionsProp
import com.selvoro.core.googletagmanager.properties.InteractionType
import com.selvoro.googletagmanager.tag.ScreenNameTag

class EventInteractionsSchema(
    screenNameTag: ScreenNameTag,
    interactionType: InteractionType,
    elementType: EventInteractionsProp.Element,
    eventSource: EventInteractionsProp.Source,
    content: EventInteractionsProp.Content,
    elementInfo: EventInteractionsProp.ElementInfo? = null,
    isMyTeamContent: Boolean? = null
) : HorizonSchema(
    schemaId = EventType.EVENT_INTERACTIONS.key,
    schemaVersion = "1.0",
    contentType = screenNameTag.contentType,
    url = screenNameTag.keyTagPair().second,
    referrer = EMPTY
) {

    init {
        mutableProperties["interactionType"] = interactionType.value
        // The element is first mapped with forHorizon(), and the mapped value is what gets stored.
        mutableProperties["elementType"] = elementType.forHorizon().value
        mutableProperties["urlType"] = eventSource.value
        mutableProperties["targetContentUrl"] = content.url
        mutableProperties["targetContentType"] = content.type

        content.id?.let {
            mutableProperties["targetContentId"] = it
        }
        content.startingTime?.let {
            mutableProperties["targetContentStartingTime"] = it
        }
        // Status and its value are both nullable, and the key is skipped if either is null.
        content.status?.value?.let {
            mutableProperties["targetContentStatus"] = it
        }
        isMyTeamContent?.let {
            mutableProperties["targetContentTimeCoracao"] = it
        }
        // maxElementPosition is written whenever elementInfo exists, while position and time on
        // screen below are each skipped on their own when null.
        elementInfo?.let {
            mutableProperties["maxElementPosition"] = it.maxElementPosition
        }
        // Stored as an Int through toInt().
        elementInfo?.elementPosition?.let {
            mutableProperties["elementPosition"] = it.toInt()
        }
        elementInfo?.elementTimeOnScreen?.let {
            mutableProperties["elementTimeOnScreen"] = it.toInt()
        }
        content.hasLiveVideo?.let {
            mutableProperties["targetContentLiveVideo"] = it
        }
        content.hasPremiumContent?.let {
            mutableProperties["targetContentPremium"] = it
        }
        content.subscription?.let {
            mutableProperties["targetContentPremiumProduct"] = it.value
        }
        // An empty list adds no key; otherwise entries are joined by a comma with no space, so [a,
        // b] gives "a,b".
        content.contestants?.let { contestants ->
            if (contestants.isNotEmpty()) {
                mutableProperties["targetContentContestants"] = contestants.joinToString(",")
            }
        }
        // An empty slug is treated like null and leaves the key out, and the guest slug below
        // follows the same rule.
        content.hostTeamSlug?.let { hostTeamSlug ->
            if (hostTeamSlug.isNotEmpty()) {
                mutableProperties["targetContentTimeMandante"] = hostTeamSlug
            }
        }
        content.guestTeamSlug?.let { guestTeamSlug ->
            if (guestTeamSlug.isNotEmpty()) {
                mutableProperties["targetContentTimeVisitante"] = guestTeamSlug
            }
        }
    }
}
