/*
 * Koin definition function that opens the private SharedPreferences file for onboarding team
 * selection routing from the application context.
 */
package com.selvoro.data.di

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingTeamSelectionRouterPreferences : (Scope, DefinitionParameters) -> SharedPreferences {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        return scope.androidContext().getSharedPreferences(
            ONBOARDING_TEAM_SELECTION_PREFERENCES_ROUTER, MODE_PRIVATE
        )
    }

    /**
     * Renaming this points to a different file, so values stored under the old name would no
     * longer be read.
     */
    private const val ONBOARDING_TEAM_SELECTION_PREFERENCES_ROUTER =
        "ONBOARDING_TEAM_SELECTION_PREFERENCES_ROUTER"
}
