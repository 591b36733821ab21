package com.selvoro.settings.domain.usecase

/**
 * What the settings screen reads and changes: the onboarding and preference center flags and the
 * preference center's id from remote config, and the user's push opt-in.
 */
interface SettingsUseCase {
    fun getOnboardingEnabled(): Boolean

    fun isPreferenceCenterAvailable(): Boolean

    fun getPreferenceCenterId(): String

    fun getUserNotifications(): Boolean

    fun setUserNotifications(isEnabled: Boolean)
}
