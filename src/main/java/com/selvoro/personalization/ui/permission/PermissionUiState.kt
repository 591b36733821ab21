/*
 * Names which permission prompt to show: notifications or location.
 */
package com.selvoro.personalization.ui.permission

sealed class PermissionUiState {
    object NotificationScreen : PermissionUiState()
    object LocationScreen : PermissionUiState()
}
