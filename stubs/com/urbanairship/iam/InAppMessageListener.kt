// Stand-in for the Urban Airship SDK's in-app message listener, which no registry serves.
package com.urbanairship.iam

interface InAppMessageListener {
    fun onMessageDisplayed(scheduleId: String, message: InAppMessage)

    fun onMessageFinished(scheduleId: String, message: InAppMessage, resolutionInfo: ResolutionInfo)
}
