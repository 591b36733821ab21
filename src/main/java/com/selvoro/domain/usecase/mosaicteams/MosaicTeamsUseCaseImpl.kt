/*
 * Returns the repository's getData result unchanged, so its success or failure passes straight
 * through.
 */
package com.selvoro.domain.usecase.mosaicteams

import com.selvoro.domain.repository.MosaicTeamsRepository

internal class MosaicTeamsUseCaseImpl(
    private val mosaicTeamsRepository: MosaicTeamsRepository
) : MosaicTeamsUseCase {
    override suspend fun execute() = mosaicTeamsRepository.getData()
}
