/*
 * Returns the repository's SuspendableResult unchanged; it neither unwraps failures nor retries,
 * so callers handle the Exception branch themselves.
 */
package com.selvoro.core.domain.usecase.mosaicteams

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.mosaicteams.Mosaic
import com.selvoro.core.domain.repository.MosaicTeamsRepository

class MosaicTeamsUseCaseImpl(
    private val mosaicTeamsRepository: MosaicTeamsRepository,
) : MosaicTeamsUseCase {
    override suspend fun execute(): SuspendableResult<List<Mosaic>, Exception> {
        return mosaicTeamsRepository.getData()
    }
}
