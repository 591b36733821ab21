/*
 * Contract that says whether onboarding should show and marks it as done.
 */
package com.selvoro.domain.repository

interface OnboardingTeamSelectionRepository {

    fun shouldShowOnboarding(): Boolean

    fun setOnboardingToDone()
}
