package com.selvoro.core.domain.usecase.zalnoza

/**
 * Records that shorts were seen; counterpart to HasZalnozaBeenShownYetUseCase.
 */
interface MarkZalnozaAsSeenUseCase {
    suspend operator fun invoke()
}
