package com.selvoro.domain.entity

/**
 * Every property has a default, so HomeLiveEvent() yields an empty event whose transmission is a
 * TRTransmission built entirely from defaults.
 */
data class HomeLiveEvent(
    val header: String = "",
    val title: String = "",
    val portraitImageUrl: String = "",
    val headline: Headline = Headline(),
    val transmission: Transmission = Transmission.TRTransmission()
) {

    data class Headline(
        val title: String = "",
        val link: String = ""
    )

    /**
     * Being sealed, Transmission lets a when expression branch on its subclasses by type check
     * rather than by a flag field.
     */
    sealed class Transmission {
        data class TRTransmission(
            val id: String = "",
            val title: String = "",
            val url: String = "",
            val period: IdLabel = IdLabel(),
            val currentTime: String = "",
            val broadcastStatus: IdLabel = IdLabel(),
            val match: Match = Match()
        ) : Transmission()

        /**
         * Holds no Match, so teams and scores are reachable only through the TRTransmission
         * branch.
         */
        data class HomeLiveDefaultTransmission(
            val url: String = "",
            val status: IdLabel = IdLabel(),
            val infoBox: InfoBox = InfoBox(),
            val competitionType: String = ""
        ) : Transmission()
    }

    data class IdLabel(
        val id: String = "",
        val label: String = ""
    )

    /**
     * Defaults give empty teams, a 0L start time and a 0–0 scoreboard.
     */
    data class Match(
        val hostTeam: Team = Team(),
        val guestTeam: Team = Team(),
        val championshipName: String = "",
        val startTimeStamp: Long = 0L,
        val scoreboard: Scoreboard = Scoreboard()
    )

    data class InfoBox (
        val title: String = "",
        val header: String = ""
    )

    data class Team(
        val popularName: String = "",
        val abbreviation: String = "",
        val slug: String = "",
        val badge: String = ""
    )

    /**
     * Penalty counts default to null rather than 0, so an absent value stays distinguishable from
     * a zero.
     */
    data class Scoreboard(
        val host: Int = 0,
        val guest: Int = 0,
        val hostPenalty: Int? = null,
        val guestPenalty: Int? = null
    )
}
