/*
 * Pairs a chosen team with the name of its group.
 */
package com.selvoro.myteam.model

import com.selvoro.core.domain.entity.mosaicteams.Team

data class TeamSelected(
    val groupName: String,
    val team: Team
)
