/*
 * Contract for loading custom news filtered by editorial or by team, with failures carried in the
 * result.
 */
package com.selvoro.appsplatform.main.newhome.heartteamblock.domain

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.newhome.model.CustomNewsModel

interface CustomNewsBlockRepository {
    suspend fun getCustomNews(
        filterType: FilterType,
        searchQuery: String
    ): SuspendableResult<CustomNewsModel, Exception>
}
