/*
 * Receives a tapped team together with its group's name.
 */
package com.selvoro.myteam.teamsgrid

import com.selvoro.core.domain.entity.mosaicteams.Team

interface TeamsGridUiEvent {
    fun onTeamSelected(groupName: String, team: Team)
}
