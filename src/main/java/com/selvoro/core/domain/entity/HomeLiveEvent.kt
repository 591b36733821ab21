/*
 * Models a live event for the home screen as immutable data. Every field has a default of an empty
 * string, zero, null or an empty nested object, so partial instances can be built. The event holds
 * one transmission of the sealed Transmission type: either a TRTransmission carrying a match with
 * teams and scoreboard, or a HomeLiveDefaultTransmission carrying an info box.
 */
package com.selvoro.core.domain.entity

/**
 * With no transmission given, an empty TRTransmission is used.
 */
data class HomeLiveEvent(
    val header: String = "",
    val title: String = "",
    val portraitImageUrl: String = "",
    val headline: Headline = Headline(),
    val transmission: Transmission = Transmission.TRTransmission(),
) {

    sealed class Transmission {
        data class TRTransmission(
            val id: String = "",
            val title: String = "",
            val url: String = "",
            val period: IdLabel = IdLabel(),
            val currentTime: String = "",
            val broadcastStatus: IdLabel = IdLabel(),
            val match: Match = Match(),
        ) : Transmission()

        data class HomeLiveDefaultTransmission(
            val url: String = "",
            val status: IdLabel = IdLabel(),
            val infoBox: InfoBox = InfoBox(),
            val competitionType: String = "",
        ) : Transmission()
    }

    data class Headline(
        val title: String = "",
        val link: String = "",
    )

    data class IdLabel(
        val id: String = "",
        val label: String = "",
    )

    data class InfoBox(
        val title: String = "",
        val header: String = "",
    )

    data class Match(
        val hostTeam: Team = Team(),
        val guestTeam: Team = Team(),
        val championshipName: String = "",
        val startTimeStamp: Long = 0,
        val scoreboard: Scoreboard = Scoreboard(),
    )

    data class Team(
        val popularName: String = "",
        val abbreviation: String = "",
        val slug: String = "",
        val badge: String = "",
    )

    /**
     * Penalty counts are nullable, so a missing value stays distinct from zero, unlike host and
     * guest, which default to 0.
     */
    data class Scoreboard(
        val host: Int = 0,
        val guest: Int = 0,
        val hostPenalty: Int? = null,
        val guestPenalty: Int? = null,
    )
}
