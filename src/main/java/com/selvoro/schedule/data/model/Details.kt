/*
 * All three fields default to null, so an absent score stays distinct from zero.
 */
package com.selvoro.schedule.data.model

data class Details(
        val firstParticipantScore: Int? = null,
        val secondParticipantScore: Int? = null,
        val kind: String? = null
)
