/*
 * Keeps one persisted flag recording whether team-selection onboarding has finished. Onboarding
 * shows until setOnboardingToDone writes the flag.
 */
package com.selvoro.data.features.onboardingteamselection

import android.content.SharedPreferences

import com.selvoro.domain.repository.OnboardingTeamSelectionRepository

class OnboardingTeamSelectionRepositoryImpl(
    private val sharedPreferences: SharedPreferences
) : OnboardingTeamSelectionRepository {

    override fun shouldShowOnboarding(): Boolean {
        // An absent key reads as false, so a fresh install shows onboarding.
        val wasOnBoardingDone = sharedPreferences.getBoolean(KEY_ONBOARDING_DONE, false)
        return !wasOnBoardingDone
    }

    override fun setOnboardingToDone() {
        // apply writes to disk asynchronously, but the in-memory value updates at once, so the
        // next read sees true.
        sharedPreferences.edit().putBoolean(KEY_ONBOARDING_DONE, true).apply()
    }

    private companion object {
        const val KEY_ONBOARDING_DONE = "onboarding_team_selection_done"
    }

}
