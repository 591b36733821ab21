/*
 * Declares a suspending, invocable use case that produces a HeartTeamResult.
 */
package com.selvoro.core.domain.usecase.widgets

import com.selvoro.core.domain.entity.widgets.HeartTeamResult

interface GetHeartTeamDataUseCase {
    suspend operator fun invoke(): HeartTeamResult
}
