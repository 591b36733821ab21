/*
 * Describes one event in the watch response lists, with host and guest scores split into official
 * and penalty values, plus nested team, championship and transmission objects. Every field is
 * nullable with a null default, so a key missing from the JSON stays null and consumers must
 * handle it.
 */
package com.selvoro.core.data.features.watch

import com.google.gson.annotations.SerializedName

data class WatchEventDto(
        @SerializedName("tipo") val type: String? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("hora") val hour: String? = null,
        @SerializedName("placar_oficial_visitante") val officialScoreGuest: Int? = null,
        @SerializedName("placar_oficial_mandante") val officialScoreHost: Int? = null,
        @SerializedName("placar_penaltis_visitante") val penaltyScoreGuest: Int? = null,
        @SerializedName("placar_penaltis_mandante") val penaltyScoreHost: Int? = null,
        @SerializedName("equipe_mandante") val hostTeam: WatchTeamDto? = null,
        @SerializedName("equipe_visitante") val guestTeam: WatchTeamDto? = null,
        @SerializedName("campeonato") val championship: ChampionshipDto? = null,
        @SerializedName("transmissao") val transmission: TransmissionDto? = null
)
