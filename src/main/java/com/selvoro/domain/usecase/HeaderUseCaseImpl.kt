/*
 * Forwards both tooltip calls to PersonalizationRepository, so showing and completing the tooltip
 * read and write through that one repository rather than any state held here.
 */
package com.selvoro.domain.usecase

import com.selvoro.domain.repository.PersonalizationRepository

class HeaderUseCaseImpl(private val personalizationRepository: PersonalizationRepository) : HeaderUseCase {

    override fun setPersonalizationTooltipToDone() {
        personalizationRepository.setTooltipToDone()
    }

    override fun shouldPersonalizationShowTooltip(): Boolean {
        return personalizationRepository.shouldShowTooltip()
    }
}
