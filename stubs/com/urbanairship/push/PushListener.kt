// Stand-in for the Urban Airship SDK's push listener, which no registry serves.
package com.urbanairship.push

fun interface PushListener {
    fun onPushReceived(message: PushMessage, notificationPosted: Boolean)
}
