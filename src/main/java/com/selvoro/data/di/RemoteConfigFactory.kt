/*
 * Configures the default Firebase Remote Config instance with settings from the scope and bundled
 * XML defaults, then starts a fetch and activation.
 */
package com.selvoro.data.di

import com.selvoro.data.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigFactory: (Scope, DefinitionParameters) -> FirebaseRemoteConfig {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FirebaseRemoteConfig {
        // All three calls run asynchronously, so the instance is returned before the settings,
        // defaults or fetched values apply.
        return FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(scope.get<FirebaseRemoteConfigSettings>())
            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate()
        }
    }
}
