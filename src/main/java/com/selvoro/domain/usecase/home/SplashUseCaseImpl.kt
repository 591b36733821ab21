/*
 * Answers the splash update questions: an update is always requested, and the repository's string
 * setting is mapped to a numeric update type.
 */
package com.selvoro.domain.usecase.home

import com.selvoro.domain.repository.SplashRepository

class SplashUseCaseImpl(
    private val splashRepository: SplashRepository
) : SplashUseCase {
    override suspend fun shouldUpdate(): Boolean = true

    // 1 = immediate update, 0 = flexible update
    override suspend fun getUpdateType(): Int {
        val updateType = splashRepository.getUpdateType()
        // Matching is exact string equality, and any other value falls back to 1, the immediate
        // type.
        return when (updateType) {
            IMMEDIATE -> 1
            FLEXIBLE -> 0
            else -> 1
        }
    }

    companion object {
        private const val FLEXIBLE = "flexivel"
        private const val IMMEDIATE = "imediato"
    }
}
