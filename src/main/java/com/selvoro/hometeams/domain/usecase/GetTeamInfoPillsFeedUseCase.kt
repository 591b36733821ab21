/*
 * Forwards team info requests to TeamInfoRepository: invoke fetches by numeric id as a Result, the
 * other method returns the repository's source unchanged.
 */
package com.selvoro.hometeams.domain.usecase

import com.selvoro.hometeams.data.model.TeamInfoNewHome
import com.selvoro.hometeams.domain.TeamInfoRepository

class GetTeamInfoPillsFeedUseCase(
    private val repository: TeamInfoRepository
){

    fun getTeamInfoFromSource() = repository.getTeamInfoFromSource()

    suspend operator fun invoke(id: Int): Result<TeamInfoNewHome> = repository.getTeamInfo(id)
}
