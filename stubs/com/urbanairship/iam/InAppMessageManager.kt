// Stand-in for the Urban Airship SDK's in-app message manager, which no registry serves: tells the
// registered listeners when a message is shown and when it is finished.
package com.urbanairship.iam

import java.util.concurrent.CopyOnWriteArrayList

class InAppMessageManager {

    private val listeners = CopyOnWriteArrayList<InAppMessageListener>()

    fun addListener(listener: InAppMessageListener) {
        listeners.add(listener)
    }

    fun display(scheduleId: String, message: InAppMessage) {
        listeners.forEach { it.onMessageDisplayed(scheduleId, message) }
    }

    fun finish(scheduleId: String, message: InAppMessage, resolutionInfo: ResolutionInfo) {
        listeners.forEach { it.onMessageFinished(scheduleId, message, resolutionInfo) }
    }
}
