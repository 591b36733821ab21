/*
 * Drives a two-step permission flow, notification first and then location, exposing the current
 * step as a StateFlow that starts on the notification screen. The notification check advances to
 * the location step through a callback. Finishing location navigates to the home activity by class
 * name and then runs the caller's finish action. Tracking and the theme flow pass straight through
 * to injected collaborators.
 */
package com.selvoro.personalization.ui.permission

import androidx.lifecycle.ViewModel
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.utils.UrbanNotifications
import com.selvoro.personalization.utils.PreferencesTracking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.KoinComponent
import org.koin.core.inject

class PermissionViewModel(
    private val newAppThemeUseCase: NewAppThemeUseCase
) : ViewModel(), KoinComponent {

    private val navigator: Navigator by inject()
    private val preferencesTracking: PreferencesTracking by inject()
    /**
     * Only onNotificationDone changes this value, and only to LocationScreen; nothing here moves
     * it back.
     */
    private val _uiState = MutableStateFlow<PermissionUiState>(PermissionUiState.NotificationScreen)

    fun checkIfUserHasPermission() {
        UrbanNotifications.checkIfUserHasPermission {
            onNotificationDone()
        }
    }

    /**
     * Each read of this property asks the use case for a new flow.
     */
    val appTheme: Flow<String>
        get() = newAppThemeUseCase.getAppTheme()

    val uiState: StateFlow<PermissionUiState>
        get() = _uiState

    fun onLocationDone(onFinish: () -> Unit) {
        navigator.navigateTo("com.selvoro.home.HomeActivity")
        onFinish()
    }

    fun onNotificationDone() {
        _uiState.value = PermissionUiState.LocationScreen
    }

    fun trackLocationPermissionScreenView() {
        preferencesTracking.trackLocationPermissionScreenView(ScreenNameTag.LocationScreen())
    }

    fun trackNotificationPermissionScreenView() {
        preferencesTracking.trackNotificationPermissionScreenView(ScreenNameTag.NotificationScreen())
    }

}
