// Stand-in for the Connect SDK's launcher capability, which no registry serves: a TV service that
// tells its listeners which app runs in the foreground.
package com.connectsdk.service.capability

import com.connectsdk.core.AppInfo
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceSubscription

interface Launcher {

    interface AppInfoListener : ResponseListener<AppInfo>

    fun subscribeRunningApp(listener: AppInfoListener): ServiceSubscription<AppInfoListener>
}
