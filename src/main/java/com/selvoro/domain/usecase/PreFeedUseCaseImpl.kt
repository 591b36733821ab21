/*
 * Forwards each pre-feed call to PersonalizationRepository. The tooltip calls use the same
 * repository methods that HeaderUseCaseImpl uses, so both screens read and write the tooltip
 * through identical calls.
 */
package com.selvoro.domain.usecase

import com.selvoro.domain.repository.PersonalizationRepository

class PreFeedUseCaseImpl(private val personalizationRepository: PersonalizationRepository) : PreFeedUseCase {

    override fun setTooltipToDone() {
        personalizationRepository.setTooltipToDone()
    }

    override fun shouldShowTooltip(): Boolean {
        return personalizationRepository.shouldShowTooltip()
    }

    override fun isOnboardingEnabled(): Boolean {
        return personalizationRepository.isOnboardingEnabled()
    }
}
