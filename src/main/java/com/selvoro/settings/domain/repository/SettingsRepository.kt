/*
 * Feature flags and an identifier for onboarding and the preference center.
 */
package com.selvoro.settings.domain.repository

interface SettingsRepository {
    fun getOnboardingEnabled(): Boolean
    fun getPreferenceCenterId(): String
    fun isPreferenceCenterAvailable(): Boolean
}
