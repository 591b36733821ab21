package com.selvoro.data.features.watch

import com.google.gson.annotations.SerializedName

/**
 * Watch Team entity
 */
data class WatchTeamDto(
  /**
   * ID of the team
   */
  @SerializedName("id")
  val id: Int? = null,

  /**
   * Initials of the team
   */
  @SerializedName("sigla")
  val initials: String? = null,

  /**
   * Team popular name
   */
  @SerializedName("nome_popular")
  val popularName: String? = null,

  /**
   * Shields of the team
   */
  @SerializedName("escudos")
  val shields: ShieldsDto? = null,

  /**
   * Colors of the team
   */
  @SerializedName("cores")
  val colors: ColorsDto? = null
)
