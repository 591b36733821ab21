/*
 * Carries the notification id and notification from startNotificationService to the service.
 */
package com.selvoro.video.player.plugin.core.notification

import android.app.Notification

class MediaNotificationHolder {
    var notificationPair: Pair<Int, Notification>? = null
}
