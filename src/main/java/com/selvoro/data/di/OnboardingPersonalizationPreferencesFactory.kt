/*
 * Koin factory that opens the SharedPreferences file named
 * ONBOARDING_PERSONALIZATION_PREFERENCES_ROUTER from the Android context held by Koin.
 */
package com.selvoro.data.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingPersonalizationPreferencesFactory :
    Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(
        scope: Scope,
        definitionParameter: DefinitionParameters
    ): SharedPreferences {
        // MODE_PRIVATE limits the file to this app's user ID. androidContext() fails if Koin was
        // started without an Android context.
        return scope.androidContext().getSharedPreferences(
            "ONBOARDING_PERSONALIZATION_PREFERENCES_ROUTER",
            Context.MODE_PRIVATE
        )
    }
}
