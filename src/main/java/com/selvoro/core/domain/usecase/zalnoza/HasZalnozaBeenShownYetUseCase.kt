/*
 * Contract that exposes, as a Flow, whether zalnoza has been shown yet.
 */
package com.selvoro.core.domain.usecase.zalnoza

import kotlinx.coroutines.flow.Flow

interface HasZalnozaBeenShownYetUseCase {
    suspend operator fun invoke(): Flow<Boolean>
}
