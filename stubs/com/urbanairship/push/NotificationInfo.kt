// Stand-in for the Urban Airship SDK's notification info and action button info, which no registry
// serves: a posted notification with the push it came from, and a tapped button.
package com.urbanairship.push

class NotificationInfo(val message: PushMessage, val notificationId: Int, val notificationTag: String?)

class NotificationActionButtonInfo(val buttonId: String, val isForeground: Boolean)
