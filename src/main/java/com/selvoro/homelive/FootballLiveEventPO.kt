/*
 * Holds one football match for a live list and supports list diffing: items match by id alone, and
 * when two matches with the same id differ, a Bundle payload flags which of the four scores
 * changed.
 */
package com.selvoro.homelive

import android.os.Bundle

data class FootballLiveEventPO(
    override val id: String,
    override val url: String,
    override val transmissionStatus: LiveEventPO.STATUS,
    override val isLive: Boolean,
    override val editorialText: String,
    override val headlineTitle: String,
    override val headlineUrl: String,
    override val eventImageUrl: String,
    override val header: String? = null,
    override val isOlimpic: Boolean,
    val eventName: String,
    val eventTimePeriod: String,
    val eventTimePeriodId: String,
    val eventStartTime: Long,
    val hasVideo: Boolean,
    val hasSubscriberOnlyContent: Boolean,
    val hostName: String,
    val hostShortName: String,
    val hostSlug: String,
    val hostScore: Int,
    val hostShieldUrl: String,
    val guestName: String,
    val guestShortName: String,
    val guestSlug: String,
    val guestShieldUrl: String,
    val guestScore: Int,
    val onGoingMatch: Boolean,
    val hostPenaltyScore: Int? = null,
    val guestPenaltyScore: Int? = null,
    val preMatch: Boolean =false,
    val postMatch: Boolean =false
) : LiveEventPO() {

    /**
     * Keys written into the change payload Bundle; each is set to true only when its score
     * differs.
     */
    companion object {
        const val HOST_SCORE_DIFF = "HOST_SCORE_DIFF"
        const val GUEST_SCORE_DIFF = "GUEST_SCORE_DIFF"
        const val HOST_PENALTY_SCORE_DIFF = "HOST_PENALTY_SCORE_DIFF"
        const val GUEST_PENALTY_SCORE_DIFF = "GUEST_PENALTY_SCORE_DIFF"
    }

    /**
     * Matches compare by id alone, so a match whose score or status changed still counts as the
     * same item.
     */
    override fun areItemsTheSame(otherItem: Any): Boolean {
        if (otherItem is FootballLiveEventPO) {
            return id == otherItem.id
        }
        return false
    }

    override fun getChangePayload(otherItem: Any): Any? {
        if (otherItem is FootballLiveEventPO) {
            val diff = Bundle()
            if (hostScore != otherItem.hostScore) {
                diff.putBoolean(HOST_SCORE_DIFF, true)
            }

            if (guestScore != otherItem.guestScore) {
                diff.putBoolean(GUEST_SCORE_DIFF, true)
            }

            // Penalty scores are nullable, so null against any number, even 0, counts as a change.
            if (hostPenaltyScore != otherItem.hostPenaltyScore) {
                diff.putBoolean(HOST_PENALTY_SCORE_DIFF, true)
            }

            if (guestPenaltyScore != otherItem.guestPenaltyScore) {
                diff.putBoolean(GUEST_PENALTY_SCORE_DIFF, true)
            }

            // Example: if only guestScore went from 1 to 2, the Bundle holds GUEST_SCORE_DIFF
            // alone; with no score change it returns null, not an empty Bundle.
            return if (diff.size() != 0) {
                diff
            } else null
        }

        return null
    }


}
