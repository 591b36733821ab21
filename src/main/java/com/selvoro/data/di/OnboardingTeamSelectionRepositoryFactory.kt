/*
 * Koin factory for OnboardingTeamSelectionRepository, backed by a SharedPreferences instance
 * looked up under the qualifier named ONBOARDING_TEAM_SELECTION_PREFERENCES.
 */
package com.selvoro.data.di

import android.content.SharedPreferences
import com.selvoro.data.features.onboardingteamselection.OnboardingTeamSelectionRepositoryImpl
import com.selvoro.domain.repository.OnboardingTeamSelectionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object OnboardingTeamSelectionRepositoryFactory :
    Function2<Scope, DefinitionParameters, OnboardingTeamSelectionRepository> {
    /**
     * The qualifier must match a SharedPreferences definition exactly. An unqualified definition,
     * or one under a different name, is not picked up, and the lookup fails.
     */
    override fun invoke(
        scope: Scope,
        definitionParameter: DefinitionParameters
    ): OnboardingTeamSelectionRepository = OnboardingTeamSelectionRepositoryImpl(
        sharedPreferences = scope.get<SharedPreferences>(qualifier = named("ONBOARDING_TEAM_SELECTION_PREFERENCES"))
    )
}
