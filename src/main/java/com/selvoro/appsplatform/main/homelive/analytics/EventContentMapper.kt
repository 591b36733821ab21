/*
 * Builds the analytics content property for a presentation live event. A FINISHED transmission
 * status becomes post-match and every other status becomes ongoing. Football events become the TR
 * content, which carries team slugs, timing, live and gate flags. Any other event is treated as
 * coverage and carries only its slug and status.
 */
package com.selvoro.appsplatform.main.homelive.analytics

import com.selvoro.appsplatform.main.homelive.CoverageLiveEventPO
import com.selvoro.appsplatform.main.homelive.FootballLiveEventPO
import com.selvoro.appsplatform.main.homelive.LiveEventPO
import com.selvoro.core.domain.mappers.BaseMapper
import com.selvoro.core.googletagmanager.properties.EventInteractionsProp

class EventContentMapper : BaseMapper<LiveEventPO, EventInteractionsProp.Content>() {
    override fun transform(entity: LiveEventPO): EventInteractionsProp.Content {
        // Only FINISHED counts as post-match, so LIVE, LIVE_NO_VIDEO and REAL_TIME are all
        // reported as ongoing.
        val status = when (entity.transmissionStatus) {
            LiveEventPO.STATUS.FINISHED -> EventInteractionsProp.Status.POST_MATCH
            else -> EventInteractionsProp.Status.ONGOING_MATCH
        }
        return if (entity is FootballLiveEventPO) {
            // A pre-match flag overrides the computed status, so an event with preMatch set
            // reports PRE_MATCH even if its transmission is FINISHED; subscription stays null
            // unless the event is gated.
            EventInteractionsProp.Content.TR(
                contentSlug = entity.url,
                contentId = entity.id,
                contentTimestampStart = entity.eventStartTime.toString(),
                status = if (entity.preMatch) EventInteractionsProp.Status.PRE_MATCH else status,
                homeTeamSlug = entity.hostSlug,
                awayTeamSlug = entity.guestSlug,
                teams = listOf(entity.hostSlug, entity.guestSlug),
                isLive = entity.hasVideo,
                isGate = entity.hasSubscriberOnlyContent,
                subscription = if (entity.hasSubscriberOnlyContent) EventInteractionsProp.Subscription.PREMIERE else null
            )
        } else {
            // Every non-football event is assumed to be coverage, and an entity of any other
            // subtype makes this cast throw ClassCastException.
            entity as CoverageLiveEventPO
            EventInteractionsProp.Content.Coverage(
                contentSlug = entity.url,
                status = status,
            )
        }
    }
}
