/*
 * Declares a check for whether onboarding should show and a setter marking it done.
 */
package com.selvoro.core.domain.repository

interface OnboardingTeamSelectionRepository {
    fun shouldShowOnboarding(): Boolean
    fun setOnboardingToDone()
}
