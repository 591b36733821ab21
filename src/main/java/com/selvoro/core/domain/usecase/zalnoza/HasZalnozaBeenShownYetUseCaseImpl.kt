/*
 * Returns the repository's Flow unchanged. Because invoke is suspend, callers need a coroutine to
 * obtain the flow itself.
 */
package com.selvoro.core.domain.usecase.zalnoza

import com.selvoro.core.domain.repository.ZalnozaRepository
import kotlinx.coroutines.flow.Flow

class HasZalnozaBeenShownYetUseCaseImpl(
    private val zalnozaRepository: ZalnozaRepository
) : HasZalnozaBeenShownYetUseCase {

    override suspend operator fun invoke(): Flow<Boolean> {
        return zalnozaRepository.hasZalnozaBeenShownYet()
    }
}
