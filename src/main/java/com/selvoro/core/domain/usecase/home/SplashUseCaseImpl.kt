/*
 * Turns the repository's update-type string into a Play Core AppUpdateType code and reports
 * whether an update should happen.
 */
package com.selvoro.core.domain.usecase.home

import com.selvoro.core.domain.repository.SplashRepository
import com.google.android.play.core.install.model.AppUpdateType

class SplashUseCaseImpl(
    private val splashRepository: SplashRepository
) : SplashUseCase {

    /**
     * The match is exact, so "flexivel" gives FLEXIBLE, while "imediato" and any other or
     * differently cased value give IMMEDIATE.
     */
    override suspend fun getUpdateType(): Int = when (splashRepository.getUpdateType()) {
        IMMEDIATE -> AppUpdateType.IMMEDIATE
        FLEXIBLE -> AppUpdateType.FLEXIBLE
        // TODO: Garantir que o tipo de update default seja flexível na configuração do Firebase
        else -> AppUpdateType.IMMEDIATE
    }

    override suspend fun shouldUpdate(): Boolean =
        true

    companion object {
        private const val IMMEDIATE = "imediato"
        private const val FLEXIBLE = "flexivel"
    }
}
