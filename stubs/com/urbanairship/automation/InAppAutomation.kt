// Stand-in for the Urban Airship SDK's in-app automation, which no registry serves: holds the one
// in-app message manager.
package com.urbanairship.automation

import com.urbanairship.iam.InAppMessageManager

class InAppAutomation private constructor() {

    val inAppMessageManager = InAppMessageManager()

    companion object {
        private val instance = InAppAutomation()

        @JvmStatic
        fun shared(): InAppAutomation = instance
    }
}
