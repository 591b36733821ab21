/*
 * Declares a suspending mosaic load that reports failure as a result value.
 */
package com.selvoro.domain.usecase.mosaicteams

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.mosaicteams.Mosaic

interface MosaicTeamsUseCase {
    suspend fun execute(): SuspendableResult<List<Mosaic>, Exception>
}
