/*
 * Suspending contract for loading mosaics as a SuspendableResult of a list or Exception.
 */
package com.selvoro.core.domain.usecase.mosaicteams

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.mosaicteams.Mosaic

interface MosaicTeamsUseCase {
    suspend fun execute(): SuspendableResult<List<Mosaic>, Exception>
}
