/*
 * Splits the settings use case over two sources. The remote config flags and the preference center
 * id come from the settings repository. The push opt-in is read from and written to the urban
 * repository.
 */
package com.selvoro.settings.domain.usecase

import com.selvoro.domain.usecase.urban.UrbanRepository
import com.selvoro.settings.domain.repository.SettingsRepository

class SettingsUseCaseImpl(
    private val settingsRepository: SettingsRepository,
    private val urbanRepository: UrbanRepository
) : SettingsUseCase {
    override fun getOnboardingEnabled(): Boolean = settingsRepository.getOnboardingEnabled()

    override fun isPreferenceCenterAvailable(): Boolean = settingsRepository.isPreferenceCenterAvailable()

    override fun getPreferenceCenterId(): String = settingsRepository.getPreferenceCenterId()

    override fun getUserNotifications(): Boolean = urbanRepository.isUserNotificationsEnabled()

    override fun setUserNotifications(isEnabled: Boolean) {
        urbanRepository.setUserNotificationsEnabled(isEnabled)
    }
}
