// Stand-in for the Urban Airship SDK's resolution info, which no registry serves: how an in-app
// message was finished.
package com.urbanairship.iam

class ResolutionInfo private constructor(val type: String) {
    companion object {
        const val RESOLUTION_MESSAGE_CLICK = "message_click"

        @JvmStatic
        fun messageClicked() = ResolutionInfo(RESOLUTION_MESSAGE_CLICK)
    }
}
