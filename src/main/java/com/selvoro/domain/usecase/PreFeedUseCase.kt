/*
 * Declares the pre-feed queries for tooltip display and onboarding, plus marking the tooltip done.
 */
package com.selvoro.domain.usecase

interface PreFeedUseCase {

    fun shouldShowTooltip(): Boolean
    fun isOnboardingEnabled(): Boolean
    fun setTooltipToDone()
}
