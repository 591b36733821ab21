/*
 * Describes one team; every field has a default (id null, text empty), so TeamInfo() needs no
 * arguments.
 */
package com.selvoro.hometeams.data.model

import com.selvoro.core.domain.entity.Colors

data class TeamInfo(
    val id : Int? = null,
    val agendaUrl : String = "",
    val name : String? = "",
    val nickname : String? = "",
    val logoUrl : String? = "",
    val teamColors : Colors? = Colors(),
    val isHeartTeam : Boolean? = false
)
