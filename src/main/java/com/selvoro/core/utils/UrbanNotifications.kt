/*
 * Keeps Airship's user-notifications flag in line with the OS display-notification permission.
 * checkIfUserHasPermission checks the status and, when it is undetermined or denied, asks for the
 * permission. It writes the outcome to the push manager and then calls onFinish inside the Airship
 * callback, so onFinish runs only after the flag is set.
 */
package com.selvoro.core.utils

import com.urbanairship.UAirship
import com.urbanairship.permission.Permission
import com.urbanairship.permission.PermissionStatus

object UrbanNotifications {
    fun setUrbanNotification(hasPermission: Boolean) {
        UAirship.shared().pushManager.isUserNotificationsEnabled = hasPermission
    }

    fun getUrbanNotification(): Boolean {
        return UAirship.shared().pushManager.isUserNotificationsEnabled
    }

    /**
     * Only GRANTED counts as permission; every other status maps to false.
     */
    private fun PermissionStatus.hasPermission(): Boolean {
        return when (this) {
            PermissionStatus.GRANTED -> true
            else -> false
        }
    }

    // Checa a permissão do SO Android para notificações e atualiza a permissão de notificação do Airship
    fun checkIfUserHasPermission(onFinish: () -> Unit) {
        val permissionManager = UAirship.shared().permissionsManager

        // The status arrives in a callback, so this function returns before onFinish is called.
        permissionManager.checkPermissionStatus(Permission.DISPLAY_NOTIFICATIONS) { status ->
            if (status == PermissionStatus.NOT_DETERMINED || status == PermissionStatus.DENIED) {
                // The request's result is written to the flag, so denying it again turns Airship
                // notifications off.
                permissionManager.requestPermission(
                    Permission.DISPLAY_NOTIFICATIONS
                ) { permissionResult ->
                    val hasPermission = permissionResult?.permissionStatus?.let { permissionStatus ->
                        permissionStatus.hasPermission()
                    }
                        ?: false
                    // A null result or null status is treated as no permission.
                    setUrbanNotification(hasPermission)
                    onFinish()
                }
            } else {
                // This branch handles any status other than NOT_DETERMINED or DENIED, and it
                // enables notifications without requesting anything.
                setUrbanNotification(true)
                onFinish()
            }
        }
    }
}
