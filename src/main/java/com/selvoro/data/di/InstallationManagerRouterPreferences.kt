/*
 * Koin definition function that opens the installation manager router's private SharedPreferences
 * file from the application context, ignoring the call parameters.
 */
package com.selvoro.data.di

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InstallationManagerRouterPreferences : (Scope, DefinitionParameters) -> SharedPreferences {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        return scope.androidContext().getSharedPreferences(
            INSTALLATION_MANAGER_PREFERENCES_ROUTER, MODE_PRIVATE)
    }

    /**
     * Android hands back the same SharedPreferences instance for a repeated name within a process,
     * so every call shares one store.
     */
    private const val INSTALLATION_MANAGER_PREFERENCES_ROUTER = "INSTALLATION_MANAGER_PREFERENCES_ROUTER"
}
