/*
 * Turns a live-event carousel item into an analytics content payload: football events become a
 * detailed TR record, and coverage events become a URL-plus-status record.
 */
package com.selvoro.homelive.analytics

import com.selvoro.domain.mappers.BaseMapper
import com.selvoro.googletagmanager.properties.EventInteractionsProp
import com.selvoro.homelive.CoverageLiveEventPO
import com.selvoro.homelive.FootballLiveEventPO
import com.selvoro.homelive.LiveEventPO

class EventContentMapper : BaseMapper<LiveEventPO, EventInteractionsProp.Content>() {

    override fun transform(entity: LiveEventPO): EventInteractionsProp.Content {
        // Only FINISHED maps to post-match; LIVE, LIVE_NO_VIDEO and REAL_TIME all count as
        // ongoing.
        val status = when (entity.transmissionStatus) {
            LiveEventPO.STATUS.FINISHED -> EventInteractionsProp.Status.POST_MATCH
            else -> EventInteractionsProp.Status.ONGOING_MATCH
        }

        // A preMatch football event reports PRE_MATCH whatever its transmission status; for
        // example, a LIVE event still flagged preMatch reports pre-match.
        return if (entity is FootballLiveEventPO) {
            EventInteractionsProp.Content.TR(
                url = entity.url,
                id = entity.id,
                startingTime = entity.eventStartTime.toString(),
                status = if (entity.preMatch) EventInteractionsProp.Status.PRE_MATCH else status,
                hostTeamSlug = entity.hostSlug,
                guestTeamSlug = entity.guestSlug,
                contestants = listOf(entity.hostSlug, entity.guestSlug),
                hasLiveVideo = entity.hasVideo,
                hasPremiumContent = entity.hasSubscriberOnlyContent,
                subscription = if (entity.hasSubscriberOnlyContent) {
                    // A subscription is set only for subscriber-only content and is null
                    // otherwise.
                    EventInteractionsProp.Subscription.PREMIERE
                } else {
                    null
                }
            )
        } else {
            // Any subclass other than football or coverage makes this cast throw
            // ClassCastException.
            entity as CoverageLiveEventPO
            EventInteractionsProp.Content.Coverage(
                url = entity.url,
                status = status
            )
        }
    }
}
