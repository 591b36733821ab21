/*
 * Reports a tapped team, its group, and new selected state.
 */
package com.selvoro.myteam.teamsgrid

import com.selvoro.core.domain.entity.mosaicteams.Team

interface TeamsGridSelectionUiEvent {
    fun onTeamSelection(
        teamGroupName: String,
        team: Team,
        hasItemSelected: Boolean
    )
}
