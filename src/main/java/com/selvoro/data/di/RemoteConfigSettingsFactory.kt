/*
 * Builds the Remote Config settings that RemoteConfigFactory resolves from the scope, setting only
 * the minimum fetch interval.
 */
package com.selvoro.data.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigSettingsFactory: (Scope, DefinitionParameters) -> FirebaseRemoteConfigSettings {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FirebaseRemoteConfigSettings {
        return FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(MINIMUM_FETCH_INTERVAL_IN_SECONDS)
            .build()
    }

    /**
     * Read in seconds; a fetch requested sooner than this after the last one is answered from
     * cached values.
     */
    private const val MINIMUM_FETCH_INTERVAL_IN_SECONDS = 1300L
}
