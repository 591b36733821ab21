// Stand-in for the Urban Airship SDK's permissions manager, which no registry serves: the
// notification permission state comes from the system; a request shows no dialog of its own, it
// records the answer the system gives (not determined before the first request, after it granted
// or denied).
package com.urbanairship.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class PermissionsManager(private val context: Context) {

    private val requested = HashSet<Permission>()

    private fun systemAllows(permission: Permission): Boolean = when (permission) {
        Permission.DISPLAY_NOTIFICATIONS ->
            NotificationManagerCompat.from(context).areNotificationsEnabled() &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                    context, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED)
    }

    @Synchronized
    fun status(permission: Permission): PermissionStatus = when {
        systemAllows(permission) -> PermissionStatus.GRANTED
        permission in requested -> PermissionStatus.DENIED
        else -> PermissionStatus.NOT_DETERMINED
    }

    fun checkPermissionStatus(permission: Permission, callback: (PermissionStatus) -> Unit) {
        callback(status(permission))
    }

    fun requestPermission(permission: Permission, callback: (PermissionRequestResult) -> Unit) {
        synchronized(this) { requested.add(permission) }
        callback(PermissionRequestResult(status(permission)))
    }
}
