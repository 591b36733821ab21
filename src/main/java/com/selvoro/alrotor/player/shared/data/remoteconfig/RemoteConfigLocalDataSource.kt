/*
 * Stores one remote config as a JSON string under a single settings key and decodes it back on
 * read.
 */
package com.selvoro.alrotor.player.shared.data.remoteconfig

import com.selvoro.alrotor.player.shared.domain.model.remoteconfig.RemoteConfig
import com.russhwolf.settings.PreferencesSettings
import com.russhwolf.settings.Settings
import kotlinx.serialization.json.Json

class RemoteConfigLocalDataSource(
    private val settings: Settings = PreferencesSettings.Factory().create()
) : IRemoteConfigLocalDataSource {
    companion object {
        /**
         * There is one fixed key, so each save replaces the previously stored config.
         */
        private const val CONFIG_KEY = "configuration_key"
    }

    override fun saveRemoteConfig(remoteConfig: RemoteConfig) {
        settings.putString(CONFIG_KEY, Json.encodeToString(RemoteConfig.serializer(), remoteConfig))
    }

    override fun getRemoteConfig(): RemoteConfig? {
        // Returns null when nothing has been saved. A stored string that does not decode makes
        // decodeFromString throw instead of returning null.
        return settings.getStringOrNull(CONFIG_KEY)?.let {
            Json.decodeFromString(RemoteConfig.serializer(), it)
        }
    }
}
