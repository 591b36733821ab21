package com.selvoro.appsplatform.main.newhome.heartteamblock.domain

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.appsplatform.main.newhome.otherteamblock.domain.OtherTeamItem

interface CustomNewsBlockUseCase {
    /**
     * One item per followed team other than the heart team.
     */
    suspend fun getCustomNewsByTeams(): SuspendableResult<List<OtherTeamItem>, Exception>
}
