/*
 * Models one football match entry for the home live list, adding match, team, score and penalty
 * fields to the shared LiveEventPO fields it overrides. Two entries count as the same item when
 * their ids match. getChangePayload then reports which of the four score values differ, as a
 * Bundle keyed by the companion constants.
 */
package com.selvoro.appsplatform.main.homelive

import android.os.Bundle

data class FootballLiveEventPO(
        override val id: String,
        override val url: String,
        override val transmissionStatus: STATUS,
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
        val preMatch: Boolean = false,
        val postMatch: Boolean = false
) : LiveEventPO() {

    /**
     * Only another FootballLiveEventPO can match. Any other type returns false, even when it has
     * an equal id.
     */
    override fun areItemsTheSame(otherItem: Any): Boolean {
        (otherItem as? FootballLiveEventPO)?.let {
            return this.id == it.id
        }
        return false
    }

    /**
     * Compares only the four score fields, so a change in another field, such as eventTimePeriod,
     * yields no payload here.
     */
    override fun getChangePayload(otherItem: Any): Any? {
        (otherItem as? FootballLiveEventPO)?.let {
            with(Bundle()) {
                if (hostScore != it.hostScore) {
                    putBoolean(HOST_SCORE_DIFF, true)
                }
                if (guestScore != it.guestScore) {
                    putBoolean(GUEST_SCORE_DIFF, true)
                }
                // A null penalty against a number counts as changed (null vs 4 sets the flag),
                // while two nulls do not.
                if (hostPenaltyScore != it.hostPenaltyScore) {
                    putBoolean(HOST_PENALTY_SCORE_DIFF, true)
                }
                if (guestPenaltyScore != it.guestPenaltyScore) {
                    putBoolean(GUEST_PENALTY_SCORE_DIFF, true)
                }
                // Returns null rather than an empty Bundle when no score differs.
                return if (size() != 0) this else null
            }
        }
        return null
    }

    /**
     * Bundle keys written by getChangePayload; each present key is always set to true.
     */
    companion object {
        const val GUEST_SCORE_DIFF = "GUEST_SCORE_DIFF"
        const val HOST_SCORE_DIFF = "HOST_SCORE_DIFF"
        const val GUEST_PENALTY_SCORE_DIFF = "GUEST_PENALTY_SCORE_DIFF"
        const val HOST_PENALTY_SCORE_DIFF = "HOST_PENALTY_SCORE_DIFF"
    }
}
