/*
 * Declares a suspending fetch of the mosaic list, with failures carried in the result.
 */
package com.selvoro.core.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.mosaicteams.Mosaic

interface MosaicTeamsRepository {

    suspend fun getData(): SuspendableResult<List<Mosaic>, Exception>
}
