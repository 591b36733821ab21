package com.selvoro.data.features.watch

import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object of a Watch Event
 */
data class WatchEventDto(
  /**
   * The type of the event
   */
  @SerializedName("tipo")
  val type: String? = null,

  /**
   * Id of the event
   */
  @SerializedName("id")
  val id: Int? = null,

  /**
   * Hour
   */
  @SerializedName("hora")
  val hour: String? = null,

  /**
   * Official score of guest team
   */
  @SerializedName("placar_oficial_visitante")
  val officialScoreGuest: Int? = null,

  /**
   * Official score of host team
   */
  @SerializedName("placar_oficial_mandante")
  val officialScoreHost: Int? = null,

  /**
   * Penalties score of guest team
   */
  @SerializedName("placar_penaltis_visitante")
  val penaltyScoreGuest: Int? = null,

  /**
   * Penalties score of host team
   */
  @SerializedName("placar_penaltis_mandante")
  val penaltyScoreHost: Int? = null,

  /**
   * Host Team
   */
  @SerializedName("equipe_mandante")
  val hostTeam: WatchTeamDto? = null,

  /**
   * Guest team
   */
  @SerializedName("equipe_visitante")
  val guestTeam: WatchTeamDto? = null,

  /**
   * Championship of this event
   */
  @SerializedName("campeonato")
  val championship: ChampionshipDto? = null,

  /**
   * Transmission info
   */
  @SerializedName("transmissao")
  val transmission: TransmissionDto? = null
)
