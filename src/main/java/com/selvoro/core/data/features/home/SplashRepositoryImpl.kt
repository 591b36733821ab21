/*
 * Reads the app-update settings from Firebase Remote Config: getUpdateType returns the string
 * stored under one key and shouldUpdate the boolean under another, taken from whatever values the
 * injected instance currently holds.
 */
package com.selvoro.core.data.features.home

import com.selvoro.core.domain.repository.SplashRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class SplashRepositoryImpl(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : SplashRepository {

    override suspend fun getUpdateType(): String =
        firebaseRemoteConfig.getString(
            APP_UPDATE_TYPE
        )

    override suspend fun shouldUpdate(): Boolean =
        firebaseRemoteConfig.getBoolean(
            APP_SHOULD_UPDATE
        )

    companion object {
        private const val APP_UPDATE_TYPE = "app_update_type"
        private const val APP_SHOULD_UPDATE = "app_should_update"
    }
}
