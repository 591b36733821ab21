/*
 * Contract for loading one team card by its numeric id.
 */
package com.selvoro.schedule.data.repository

import com.selvoro.schedule.data.model.TeamCard

interface TeamCardRepository {
    suspend fun getTeamCard(id: Int): Result<TeamCard>
}
