/*
 * Answers isOnboardingEnabled by delegating to PersonalizationRepository and returning its result
 * unchanged.
 */
package com.selvoro.core.domain.usecase

import com.selvoro.core.domain.repository.PersonalizationRepository

class PreFeedUseCaseImpl(private val personalizationRepository: PersonalizationRepository) :
    PreFeedUseCase {

    override fun isOnboardingEnabled(): Boolean = personalizationRepository.isOnboardingEnabled()
}
