package com.selvoro.appsplatform.main.newhome.heartteamblock.domain

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.newhome.model.HighlightItemModel

interface HeartTeamBlockRepository {
    /**
     * The team's latest news and trending videos; failures arrive as the result's exception.
     */
    suspend fun getHeartTeamBlock(teamId: String): SuspendableResult<HighlightItemModel, Exception>
}
