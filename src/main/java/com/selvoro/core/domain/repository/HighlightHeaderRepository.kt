package com.selvoro.core.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult

interface HighlightHeaderRepository {

    /**
     * The success value is untyped, so callers must cast it; failures arrive as Exception.
     */
    suspend fun getTeamHighlights(teamId: Int): SuspendableResult<*, Exception>
}
