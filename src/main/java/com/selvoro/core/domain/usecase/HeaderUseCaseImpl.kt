/*
 * Passes both tooltip calls straight through to the injected personalization repository, adding no
 * logic of its own, so the tooltip answer depends wholly on that repository.
 */
package com.selvoro.core.domain.usecase

import com.selvoro.domain.repository.PersonalizationRepository

class HeaderUseCaseImpl(
    private val personalizationRepository: PersonalizationRepository
) : HeaderUseCase {

    override fun setPersonalizationTooltipToDone() =
        personalizationRepository.setTooltipToDone()

    override fun shouldPersonalizationShowTooltip(): Boolean =
        personalizationRepository.shouldShowTooltip()
}
