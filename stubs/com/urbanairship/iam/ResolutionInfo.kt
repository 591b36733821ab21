// Stand-in for the Urban Airship SDK's resolution info, which no registry serves: how an in-app
// message was finished.
package com.urbanairship.iam

class ResolutionInfo private constructor(val type: String) {
    companion object {
        const val RESOLUTION_MESSAGE_CLICK = "message_click"
        const val RESOLUTION_USER_DISMISSED = "user_dismissed"
        const val RESOLUTION_TIMED_OUT = "timed_out"

        @JvmStatic
        fun messageClicked() = ResolutionInfo(RESOLUTION_MESSAGE_CLICK)

        @JvmStatic
        fun dismissed() = ResolutionInfo(RESOLUTION_USER_DISMISSED)

        @JvmStatic
        fun timedOut() = ResolutionInfo(RESOLUTION_TIMED_OUT)
    }
}
