// Stand-in for the Urban Airship SDK's notification arguments, which no registry serves: the push
// and the channel its notification goes to.
package com.urbanairship.push.notifications

import com.urbanairship.push.PushMessage

class NotificationArguments(val message: PushMessage, val notificationChannelId: String)
