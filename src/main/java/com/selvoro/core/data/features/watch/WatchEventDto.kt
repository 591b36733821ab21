package com.selvoro.core.data.features.watch

import com.google.gson.annotations.SerializedName as b_2

/**
 * Scores are split by host and guest, official and penalty. All default to null, so a missing
 * score reads as null, never zero.
 */
data class WatchEventDto(
        @b_2("tipo") val type: String? = null,
        @b_2("id") val id: Int? = null,
        @b_2("hora") val hour: String? = null,
        @b_2("placar_oficial_visitante") val officialScoreGuest: Int? = null,
        @b_2("placar_oficial_mandante") val officialScoreHost: Int? = null,
        @b_2("placar_penaltis_visitante") val penaltyScoreGuest: Int? = null,
        @b_2("placar_penaltis_mandante") val penaltyScoreHost: Int? = null,
        @b_2("equipe_mandante") val hostTeam: WatchTeamDto? = null,
        @b_2("equipe_visitante") val guestTeam: WatchTeamDto? = null,
        @b_2("campeonato") val championship: ChampionshipDto? = null,
        @b_2("transmissao") val transmission: TransmissionDto? = null
)
