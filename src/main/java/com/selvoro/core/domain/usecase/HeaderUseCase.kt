/*
 * Contract to ask whether the personalization tooltip should show and to mark it done.
 */
package com.selvoro.core.domain.usecase

interface HeaderUseCase {
    fun shouldPersonalizationShowTooltip(): Boolean
    fun setPersonalizationTooltipToDone()
}
