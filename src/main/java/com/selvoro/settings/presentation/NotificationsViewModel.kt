package com.selvoro.settings.presentation

import androidx.lifecycle.ViewModel
import com.selvoro.settings.domain.usecase.SettingsUseCase

/**
 * View model of the notifications screen: the id of the push preference center it shows, read
 * through the settings use case.
 */
class NotificationsViewModel(private val settingsUseCase: SettingsUseCase) : ViewModel() {

    fun getPreferenceCenterId(): String = settingsUseCase.getPreferenceCenterId()
}
