// Stand-in for the Urban Airship SDK's push manager, which no registry serves: keeps whether the
// user wants notifications, and hands each push to the push listeners and each notification event
// to the notification listener. A push is posted as a notification only when the user wants
// notifications and the system allows them.
package com.urbanairship.push

import com.urbanairship.permission.Permission
import com.urbanairship.permission.PermissionStatus
import com.urbanairship.permission.PermissionsManager
import java.util.concurrent.CopyOnWriteArrayList

class PushManager(private val permissionsManager: PermissionsManager) {

    @get:Synchronized @set:Synchronized
    var isUserNotificationsEnabled: Boolean = false

    var notificationListener: NotificationListener? = null

    private val pushListeners = CopyOnWriteArrayList<PushListener>()
    private var nextNotificationId = 1

    fun addPushListener(listener: PushListener) {
        pushListeners.add(listener)
    }

    fun areNotificationsOptedIn(): Boolean =
        isUserNotificationsEnabled &&
            permissionsManager.status(Permission.DISPLAY_NOTIFICATIONS) == PermissionStatus.GRANTED

    /** Takes a push as it arrives; returns the info of the notification posted for it, if any. */
    fun onPushReceived(message: PushMessage): NotificationInfo? {
        val info = if (areNotificationsOptedIn() && !message.alert.isNullOrEmpty()) {
            NotificationInfo(message, synchronized(this) { nextNotificationId++ }, null)
        } else {
            null
        }
        info?.let { notificationListener?.onNotificationPosted(it) }
        pushListeners.forEach { it.onPushReceived(message, info != null) }
        return info
    }

    /** The user opened a posted notification; true when the listener handled it. */
    fun onNotificationOpened(info: NotificationInfo): Boolean = notificationListener?.onNotificationOpened(info) ?: false

    fun onNotificationDismissed(info: NotificationInfo) {
        notificationListener?.onNotificationDismissed(info)
    }
}
