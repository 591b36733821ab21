/*
 * Records whether onboarding team selection has finished, using a single SharedPreferences boolean
 * that defaults to false, so onboarding shows until it is marked done.
 */
package com.selvoro.core.data.features.onboardingteamselection

import android.content.SharedPreferences

import com.selvoro.core.domain.repository.OnboardingTeamSelectionRepository

class OnboardingTeamSelectionRepositoryImpl(
    private val sharedPreferences: SharedPreferences
) : OnboardingTeamSelectionRepository {
    override fun setOnboardingToDone() {
        sharedPreferences.edit()
            .putBoolean(KEY_ONBOARDING_DONE, true)
            .apply()
    }

    override fun shouldShowOnboarding(): Boolean {
        return sharedPreferences.getBoolean(KEY_ONBOARDING_DONE, false).not()
    }

    companion object {
        private const val KEY_ONBOARDING_DONE = "onboarding_team_selection_done"
    }
}
