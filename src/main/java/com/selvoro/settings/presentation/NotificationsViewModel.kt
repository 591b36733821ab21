package com.selvoro.settings.presentation

import androidx.lifecycle.ViewModel
import com.selvoro.settings.domain.usecase.SettingsUseCase

/**
 * View model of the notifications screen: the user's push opt-in, read and changed through the
 * settings use case.
 */
class NotificationsViewModel(private val settingsUseCase: SettingsUseCase) : ViewModel()
