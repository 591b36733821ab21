/*
 * Declares how the header asks whether to show the personalization tooltip and marks it done.
 */
package com.selvoro.domain.usecase

interface HeaderUseCase {

    fun shouldPersonalizationShowTooltip(): Boolean
    fun setPersonalizationTooltipToDone()
}
