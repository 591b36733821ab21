/*
 * Answers each settings query by reading a Firebase Remote Config key at call time, so results
 * follow whatever config is currently activated.
 */
package com.selvoro.settings.domain.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class SettingsRepositoryImpl(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : SettingsRepository {

    companion object {
        private const val ENABLE_PREFERENCE_CENTER = "enable_preference_center"
        private const val PREFERENCE_CENTER_ID = "preference_center_id"
    }

    override fun getOnboardingEnabled(): Boolean = firebaseRemoteConfig.getBoolean("enable_onboarding")
    /**
     * A key with no value yields Remote Config's static default instead of throwing.
     */
    override fun getPreferenceCenterId(): String = firebaseRemoteConfig.getString(PREFERENCE_CENTER_ID)
    override fun isPreferenceCenterAvailable(): Boolean = firebaseRemoteConfig.getBoolean(ENABLE_PREFERENCE_CENTER)
}
