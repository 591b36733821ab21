/*
 * Chooses which side of a featured match toTeam reads team, score and penalty fields from.
 */
package com.selvoro.hometeams.data.repository.impl

internal enum class TeamSide { HOME, AWAY }
