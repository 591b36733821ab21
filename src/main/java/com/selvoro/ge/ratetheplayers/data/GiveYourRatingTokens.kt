/*
 * Carries nullable match and team ids, each defaulting to 0 when omitted.
 */
package com.selvoro.ge.ratetheplayers.data

data class GiveYourRatingTokens(
    val matchId: Int? = 0,
    val teamId: Int? = 0,
)
