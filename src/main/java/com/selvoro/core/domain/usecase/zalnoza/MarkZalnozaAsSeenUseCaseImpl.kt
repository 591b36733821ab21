/*
 * Suspends until ZalnozaRepository.markZalnozaAsSeen returns, and only forwards the call without
 * adding anything of its own.
 */
package com.selvoro.core.domain.usecase.zalnoza

import com.selvoro.core.domain.repository.ZalnozaRepository

class MarkZalnozaAsSeenUseCaseImpl(
    private val zalnozaRepository: ZalnozaRepository
) : MarkZalnozaAsSeenUseCase {

    override suspend operator fun invoke() {
        zalnozaRepository.markZalnozaAsSeen()
    }
}
