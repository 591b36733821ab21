/*
 * Koin definition function that builds the installation manager repository from SharedPreferences
 * already registered in the scope, ignoring the call parameters.
 */
package com.selvoro.data.di

import android.content.SharedPreferences
import com.selvoro.data.features.installationmanager.InstallationManagerRepositoryImpl
import com.selvoro.domain.repository.InstallationManagerRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object InstallationManagerRepositoryFactory :
    (Scope, DefinitionParameters) -> InstallationManagerRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstallationManagerRepository {
        with(scope) {
            // The qualifier must match a SharedPreferences definition registered under exactly
            // this name, or Koin fails to resolve it when this factory runs.
            val sharedPreferences = get<SharedPreferences>(
                named("INSTALLATION_MANAGER_PREFERENCES"))
            return InstallationManagerRepositoryImpl(sharedPreferences)
        }
    }

}
