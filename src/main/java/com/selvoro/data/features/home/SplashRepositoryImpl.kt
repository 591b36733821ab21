/*
 * Answers the splash screen's update checks by reading two keys from the Firebase Remote Config
 * instance it is given.
 */
package com.selvoro.data.features.home

import com.selvoro.domain.repository.SplashRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class SplashRepositoryImpl(private val firebaseRemoteConfig: FirebaseRemoteConfig) : SplashRepository {

    /**
     * Returns the currently active value, because nothing here fetches or activates new config.
     */
    override suspend fun shouldUpdate(): Boolean = firebaseRemoteConfig.getBoolean(APP_SHOULD_UPDATE)

    override suspend fun getUpdateType(): String = firebaseRemoteConfig.getString(APP_UPDATE_TYPE)

    companion object {
        private const val APP_SHOULD_UPDATE = "app_should_update"
        private const val APP_UPDATE_TYPE = "app_update_type"
    }
}
