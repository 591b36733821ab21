package com.selvoro.core.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult

interface MosaicTeamsRepository {

    /**
     * The success value is star-projected, so callers must cast the returned data.
     */
    suspend fun getData(): SuspendableResult<*, Exception>
}
