/*
 * Contract that loads the mosaic list, or an Exception, through a suspending call.
 */
package com.selvoro.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.mosaicteams.Mosaic

interface MosaicTeamsRepository {
    suspend fun getData(): SuspendableResult<List<Mosaic>, Exception>
}
